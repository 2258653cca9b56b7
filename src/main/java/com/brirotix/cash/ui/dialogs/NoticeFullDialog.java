/*
 * Shows a modal notice dialog from the `R.layout.dialog_notice_full` layout, reporting clicks and
 * dismissal to an optional `OnDialogListener` with the same `Message` codes and bundle keys as the
 * smaller notice dialog. Convenience overloads resolve strings and funnel into the six-argument
 * `showDialog`. `showDialogOnlyTitle` builds its own icon-less variant with a different reporting
 * scheme. Apart from `showDialogWithTitle`, the wrappers have no null-context check or `try`, so a
 * null context or missing resource throws to the caller. `flag` and `checkFlag` are shared by
 * every dialog this instance shows, and `mDialog` is replaced on each call.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.StringUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class NoticeFullDialog {

    Dialog mDialog;
    Context mContext;
    int flag = 0;
    /**
     * Written by the checkbox listener and never reset between dialogs, so the value carries over
     * from earlier dialogs shown by this instance.
     */
    Boolean checkFlag = false;

    private OnDialogListener mCloseListener;

    public NoticeFullDialog(Context context) {
        mContext = context;
        mCloseListener = null;
    }

    public NoticeFullDialog(Context context, OnDialogListener closeListener) {
        mContext = context;
        mCloseListener = closeListener;
    }

    public NoticeFullDialog(Context context, int flag, OnDialogListener closeListener) {
        mContext = context;
        mCloseListener = closeListener;
        this.flag = flag;
    }

    /**
     * The default confirm label in these wrappers is `R.string.dialog_str_sure`, not the
     * `dialog_str_sure_1` used by `showDialogWithTitle`.
     */
    public void showDialog(int msg, int buttonCancel) {
        showDialog(R.drawable.dialog_icon_notice, mContext.getResources().getString(msg), mContext.getResources().getString(buttonCancel), mContext.getResources().getString(R.string.dialog_str_sure));
    }

    public void showDialog(int msg, String buttonCancel) {
        showDialog(R.drawable.dialog_icon_notice, mContext.getResources().getString(msg), buttonCancel, mContext.getResources().getString(R.string.dialog_str_sure));
    }

    public void showDialog(int msg, String buttonCancel, String buttonSure) {
        showDialog(R.drawable.dialog_icon_notice, mContext.getResources().getString(msg), buttonCancel, buttonSure);
    }

    public void showDialog(int title, int msg, int buttonCancel) {
        showDialog(R.drawable.dialog_icon_notice, mContext.getResources().getString(title), mContext.getResources().getString(msg), mContext.getResources().getString(buttonCancel), mContext.getResources().getString(R.string.dialog_str_sure));
    }

    /**
     * An empty cancel label gives a dialog with only the confirm button.
     */
    public void showDialog(int msg) {
        showDialog(R.drawable.dialog_icon_notice, mContext.getResources().getString(msg), "", mContext.getResources().getString(R.string.dialog_str_sure));
    }

    public void showDialog(String msg) {
        showDialog(R.drawable.dialog_icon_notice, msg, "", mContext.getResources().getString(R.string.dialog_str_sure));
    }

    public void showSuccessDialog(String msg) {
        showDialog(R.drawable.dialog_icon_sure, msg, "", mContext.getResources().getString(R.string.dialog_str_sure));
    }

    public void showSuccessDialog(int msg) {
        showDialog(R.drawable.dialog_icon_sure, mContext.getResources().getString(msg), "", mContext.getResources().getString(R.string.dialog_str_sure));
    }

    public void showNoticeDialog(int msg) {
        showDialog(R.drawable.dialog_icon_notice, mContext.getResources().getString(msg), "", mContext.getResources().getString(R.string.dialog_str_sure));
    }

    public void showNoticeDialog(String msg) {
        showDialog(R.drawable.dialog_icon_notice, msg, "", mContext.getResources().getString(R.string.dialog_str_sure));
    }

    public void showDialog(String title, String msg, String buttonCancel, String buttonSure) {
        showDialog(R.drawable.dialog_icon_notice, title, msg, buttonCancel, buttonSure);
    }

    /**
     * An `int` first argument selects the icon overload; the title is passed empty.
     */
    public void showDialog(int resId, String msg, String buttonCancel, String buttonSure) {
        showDialog(resId, "", msg, buttonCancel, buttonSure);
    }

    /**
     * The only wrapper here that guards against a null context and swallows exceptions. Icon `-1`
     * hides the image.
     */
    public void showDialogWithTitle(int titleStringId, int msgStringId) {
        try {
            if (mContext != null) showDialog(-1, mContext.getResources().getString(titleStringId), mContext.getResources().getString(msgStringId), "", mContext.getResources().getString(R.string.dialog_str_sure_1));
        } catch (Exception e) {

        }
    }

    /**
     * Supplies an empty check string, so no checkbox is shown.
     */
    public void showDialog(int resId, String title, String msg, String buttonCancel, String buttonSure) {
        showDialog(resId, title, msg, "", buttonCancel, buttonSure);
    }

    /**
     * Unlike the smaller notice dialog, setup is not wrapped in a `try`, so a missing view or null
     * context throws before anything is shown.
     */
    public void showDialog(int resId, String title, CharSequence msg, String checkString, String buttonCancel, String buttonSure) {
        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_notice_full);
        // Click handlers capture this local rather than the field, which later calls overwrite.
        final Dialog dialog = mDialog;
        ImageView imageView = (ImageView) mDialog.findViewById(R.id.img_dialog_notice_head);
        if (resId != -1) {
            imageView.setImageResource(resId);
        } else {
            imageView.setVisibility(View.GONE);
        }
        TextView txtMessage = (TextView) mDialog.findViewById(R.id.tv_dialog_notice_msg);
        txtMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
        txtMessage.setText(msg);
        if (!StringUtil.isEmpty(title)) {
            TextView textView = (TextView) mDialog.findViewById(R.id.tv_dialog_notice_title);
            textView.setText(title);
            textView.setVisibility(View.VISIBLE);
        }

        // The checkbox appears only with non-empty text, and its state ends up in `checkFlag`.
        if (!StringUtil.isEmpty(checkString)) {
            CheckBox cbNotice = mDialog.findViewById(R.id.cb_notice_select);
            cbNotice.setVisibility(View.VISIBLE);
            cbNotice.setText(checkString);
            cbNotice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    checkFlag = b;
                }
            });
        }
        // An empty label leaves the cancel button not made visible.
        if (!StringUtil.isEmpty(buttonCancel)) {
            Button btnCancel =  mDialog.findViewById(R.id.btn_dialog_notice_cancel);
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setText(buttonCancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    if (mCloseListener != null) {
                        Message msg = new Message();
                        // Cancel sends `1048` with flag and checkbox state. The `dismiss` above
                        // also leads to a `1047` from the dismiss listener.
                        msg.what = 1048;
                        Bundle data = new Bundle();
                        data.putInt("DIALOG_FLAG", flag);
                        data.putBoolean("DIALOG_CHECK_FLAG", checkFlag);
                        msg.setData(data);
                        mCloseListener.onDialog(msg);
                    }
                }
            });
        }

        // Always wired, whatever `buttonSure` contains. It sends `1046` with the same two keys.
        Button btnSure =  mDialog.findViewById(R.id.btn_dialog_notice_sure);
        btnSure.setText(buttonSure);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                }
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1046;
                    Bundle data = new Bundle();
                    data.putInt("DIALOG_FLAG", flag);
                    data.putBoolean("DIALOG_CHECK_FLAG", checkFlag);
                    msg.setData(data);
                    mCloseListener.onDialog(msg);
                }
            }
        });
        // Only the buttons, or a code-driven `dismiss`, close the dialog; back and outside touches
        // do not.
        mDialog.setCancelable(false);
        // Sends `1047` with no bundle on every dismissal, including those caused by button clicks.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1047;
                    mCloseListener.onDialog(msg);
                }
            }
        });
        // Density adaptation and `show` share one `try`, so a failure in the former skips showing,
        // and the error is dropped without logging.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * One-button variant using the default `dialog_str_sure` label.
     */
    public void showDialogOnlyTitle(String title, String msg) {
        showDialogOnlyTitle(title, msg, "", mContext.getResources().getString(R.string.dialog_str_sure));
    }

    /**
     * Always hides the icon, has no checkbox and sets no dismiss listener, so the listener hears
     * only from the buttons.
     */
    public void showDialogOnlyTitle(String title, String msg, String buttonCancel, String buttonSure) {
        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_notice_full);
        final Dialog dialog = mDialog;
        ImageView imageView = (ImageView) mDialog.findViewById(R.id.img_dialog_notice_head);
        imageView.setVisibility(View.GONE);
        TextView txtMessage = (TextView) mDialog.findViewById(R.id.tv_dialog_notice_msg);
        txtMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
        txtMessage.setText(msg);
        if (!StringUtil.isEmpty(title)) {
            TextView textView = (TextView) mDialog.findViewById(R.id.tv_dialog_notice_title);
            textView.setText(title);
            textView.setVisibility(View.VISIBLE);
        }
        if (!StringUtil.isEmpty(buttonCancel)) {
            Button btnCancel =  mDialog.findViewById(R.id.btn_dialog_notice_cancel);
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setText(buttonCancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    // Here cancel reports `1047` with no bundle, not the `1048` used by
                    // `showDialog`.
                    if (mCloseListener != null) {
                        Message msg = new Message();
                        msg.what = 1047;
                        mCloseListener.onDialog(msg);
                    }
                }
            });
        }
        Button btnSure =  mDialog.findViewById(R.id.btn_dialog_notice_sure);
        btnSure.setText(buttonSure);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                }
                // Confirm sends `1046` with only `DIALOG_FLAG`; `DIALOG_CHECK_FLAG` is absent from
                // the bundle.
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1046;
                    Bundle data = new Bundle();
                    data.putInt("DIALOG_FLAG", flag);
                    msg.setData(data);
                    mCloseListener.onDialog(msg);
                }
            }
        });
        // Non-cancelable, so the user must press a button to close it.
        mDialog.setCancelable(false);
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mDialog.show();
        } catch (Exception e) {

        }
    }
}
