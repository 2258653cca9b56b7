/*
 * Builds and shows a modal notice dialog from the `R.layout.dialog_notice` layout and reports
 * button clicks and dismissal to an optional `OnDialogListener` as `Message` codes. The many
 * `show*` overloads only resolve string resources and pick an icon and button labels, then funnel
 * into the six-argument `showDialog`, which inflates the layout, wires the views and calls `show`.
 * Fields set in the constructor (`flag`, the listener) and the checkbox state (`checkFlag`) are
 * shared by every dialog this instance shows. Each `showDialog` call replaces `mDialog`. Most
 * wrappers skip silently when the context is null and swallow any exception, so a missing resource
 * shows nothing rather than crashing.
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
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.StringUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class NoticeDialog {

    /**
     * Holds only the most recently built dialog. Each call to the six-argument `showDialog`
     * overwrites it, so one instance tracks just its latest dialog.
     */
    Dialog mDialog;
    Context mContext;
    /**
     * Caller-chosen tag, set only through the three-argument constructor. It is echoed back as
     * `DIALOG_FLAG` so one listener can tell which dialog a click came from.
     */
    int flag = 0;
    /**
     * Updated by the checkbox listener and sent as `DIALOG_CHECK_FLAG`. It is never reset when a
     * new dialog is built, so a later dialog without a checkbox reports the last value set on this
     * instance.
     */
    Boolean checkFlag = false;

    /**
     * May be null, as with the one-argument constructor. In that case clicks just close the dialog
     * and nothing is reported.
     */
    private OnDialogListener mCloseListener;

    public NoticeDialog(Context context) {
        mContext = context;
        mCloseListener = null;
    }

    public NoticeDialog(Context context, OnDialogListener closeListener) {
        mContext = context;
        mCloseListener = closeListener;
    }

    public NoticeDialog(Context context, int flag, OnDialogListener closeListener) {
        mContext = context;
        mCloseListener = closeListener;
        this.flag = flag;
    }

    /**
     * Wrappers like this resolve resource ids through `mContext`. If the context is null or a
     * lookup throws, the exception is caught and no dialog appears.
     */
    public void showDialog(String msg, int buttonCancel) {
        try {
            if (mContext != null)
                showDialog(R.drawable.dialog_icon_notice, msg, mContext.getResources().getString(buttonCancel), mContext.getResources().getString(R.string.dialog_str_sure_1));
        } catch (Exception e) {
        }
    }

    public void showDialog(int msg, int buttonCancel) {
        try {
            if (mContext != null)
                showDialog(R.drawable.dialog_icon_notice, mContext.getResources().getString(msg), mContext.getResources().getString(buttonCancel), mContext.getResources().getString(R.string.dialog_str_sure_1));
        } catch (Exception e) {
        }
    }

    public void showDialog(int title, int msg, int buttonCancel) {
        try {
            if (mContext != null) {
                showDialog(R.drawable.dialog_icon_notice, mContext.getResources().getString(title), mContext.getResources().getString(msg), mContext.getResources().getString(buttonCancel), mContext.getResources().getString(R.string.dialog_str_sure_1));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Passes an empty cancel label, so only the confirm button is shown, labelled with
     * `buttonSure` instead of the default confirm string.
     */
    public void showTitleDialog(int title, int msg, int buttonSure) {
        try {
            if (mContext != null) {
                showDialog(R.drawable.dialog_icon_notice, mContext.getResources().getString(title), mContext.getResources().getString(msg), "", mContext.getResources().getString(buttonSure));
            }
        } catch (Exception e) {
        }
    }

    public void showTitleDialog(int title, int msg, int buttonCancel, int buttonSure) {
        try {
            if (mContext != null) {
                showDialog(R.drawable.dialog_icon_notice, mContext.getResources().getString(title), mContext.getResources().getString(msg), mContext.getResources().getString(buttonCancel), mContext.getResources().getString(buttonSure));
            }
        } catch (Exception e) {
        }
    }

    public void showDialog(int msg, String buttonCancel) {
        try {
            if (mContext != null)
                showDialog(R.drawable.dialog_icon_notice, mContext.getResources().getString(msg), buttonCancel, mContext.getResources().getString(R.string.dialog_str_sure_1));
        } catch (Exception e) {
        }
    }

    public void showDialog(int msg, String buttonCancel, String buttonSure) {
        try {
            if (mContext != null)
                showDialog(R.drawable.dialog_icon_notice, mContext.getResources().getString(msg), buttonCancel, buttonSure);
        } catch (Exception e) {
        }
    }

    /**
     * An empty cancel label here gives a one-button dialog with the notice icon and the default
     * `dialog_str_sure_1` label.
     */
    public void showDialog(int msg) {
        try {
            if (mContext != null)
                showDialog(R.drawable.dialog_icon_notice, mContext.getResources().getString(msg), "", mContext.getResources().getString(R.string.dialog_str_sure_1));
        } catch (Exception e) {
        }
    }

    public void showDialog(String msg) {
        try {
            if (mContext != null)
                showDialog(R.drawable.dialog_icon_notice, msg, "", mContext.getResources().getString(R.string.dialog_str_sure_1));
        } catch (Exception e) {

        }
    }

    /**
     * Same one-button layout as `showDialog(String)`, but with the `dialog_icon_sure` icon.
     */
    public void showSuccessDialog(String msg) {
        try {
            if (mContext != null) showDialog(R.drawable.dialog_icon_sure, msg, "", mContext.getResources().getString(R.string.dialog_str_sure_1));
        } catch (Exception e) {

        }
    }

    public void showSuccessDialog(int msg) {
        try {
            if (mContext != null) {
                showDialog(R.drawable.dialog_icon_sure, mContext.getResources().getString(msg), "", mContext.getResources().getString(R.string.dialog_str_sure_1));
            }
        } catch (Exception e) {
        }
    }


    /**
     * One-button success dialog whose confirm label comes from the caller rather than the default
     * string.
     */
    public void showSuccessDialogSure(int msg, String sureButton) {
        try {
            if (mContext != null) {
                showDialog(R.drawable.dialog_icon_sure, mContext.getResources().getString(msg), "", sureButton);
            }
        } catch (Exception e) {
        }
    }

    public void showSuccessDialog(int title, String msg) {
        try {
            if (mContext != null) showDialog(R.drawable.dialog_icon_sure, mContext.getResources().getString(title), msg, "", mContext.getResources().getString(R.string.dialog_str_sure_1));
        } catch (Exception e) {
        }
    }

    /**
     * One-button dialog with the `dialog_icon_error` icon.
     */
    public void showErrorDialog(int msg) {
        try {
            if (mContext != null) showDialog(R.drawable.dialog_icon_error, mContext.getResources().getString(msg), "", mContext.getResources().getString(R.string.dialog_str_sure_1));
        } catch (Exception e) {

        }
    }

    public void showErrorDialog(String msg) {
        try {
            if (mContext != null) showDialog(R.drawable.dialog_icon_error, msg, "", mContext.getResources().getString(R.string.dialog_str_sure_1));
        } catch (Exception e) {

        }
    }

    public void showNoticeDialog(int msg) {
        try {
            if (mContext != null)
                showDialog(R.drawable.dialog_icon_notice, mContext.getResources().getString(msg), "", mContext.getResources().getString(R.string.dialog_str_sure_1));
        } catch (Exception e) {

        }
    }

    public void showNoticeDialog(String msg) {
        try {
            if (mContext != null) showDialog(R.drawable.dialog_icon_notice, msg, "", mContext.getResources().getString(R.string.dialog_str_sure_1));
        } catch (Exception e) {
        }
    }

    public void showDialog(String msg, String buttonCancel, String buttonSure) {
        try {
            if (mContext != null) showDialog(R.drawable.dialog_icon_notice, msg, buttonCancel, buttonSure);
        } catch (Exception e) {

        }
    }

    public void showDialog(String title, String msg, String buttonCancel, String buttonSure) {
        try {
            if (mContext != null) showDialog(R.drawable.dialog_icon_notice, title, msg, buttonCancel, buttonSure);
        } catch (Exception e) {

        }
    }

    /**
     * An `int` first parameter selects this overload over the `String` title form. It passes an
     * empty title, so the title view is not made visible.
     */
    public void showDialog(int resId, String msg, String buttonCancel, String buttonSure) {
        try {
            if (mContext != null) showDialog(resId, "", msg, buttonCancel, buttonSure);
        } catch (Exception e) {

        }
    }

    /**
     * The icon id `-1` makes the core method hide the image view, giving a title-and-message
     * dialog with one confirm button.
     */
    public void showDialogWithTitle(int titleStringId, int msgStringId) {
        try {
            if (mContext != null) showDialog(-1, mContext.getResources().getString(titleStringId), mContext.getResources().getString(msgStringId), "", mContext.getResources().getString(R.string.dialog_str_sure_1));
        } catch (Exception e) {

        }
    }

    public void showDialog4ActivationMasterCard(String title, String msg, String buttonCancel, String buttonSure) {
        try {
            if (mContext != null) showDialog(-1, title, msg, buttonCancel, buttonSure);
        } catch (Exception e) {

        }
    }

    /**
     * Passes an empty check string, so no checkbox is shown. All the shorter overloads end up
     * here.
     */
    public void showDialog(int resId, String title, CharSequence msg, String buttonCancel, String buttonSure) {
        showDialog(resId, title, msg, "", buttonCancel, buttonSure);
    }

    public void showCheckDialog(int resId, String title, CharSequence msg, String checkString, String buttonCancel) {

    }

    /**
     * Builds the dialog in a fixed order: create with `customDialog` style, set the content view
     * (which must come before any `findViewById`), fill the views, attach listeners, make it
     * non-cancelable, then show. Creation errors are only logged, and `show` is still attempted
     * afterwards.
     */
    public void showDialog(int resId, String title, CharSequence msg, String checkString, String buttonCancel, String buttonSure) {
        try {
            mDialog = new Dialog(mContext, R.style.customDialog);
            final Dialog dialog = mDialog;
            mDialog.setContentView(R.layout.dialog_notice);
            ImageView imageView = (ImageView) mDialog.findViewById(R.id.img_dialog_notice_head);
            // `-1` is the sentinel for no icon. Any other value is used as a drawable resource.
            if (resId != -1) {
                imageView.setImageResource(resId);
            } else {
                imageView.setVisibility(View.GONE);
            }
            // The title view is only made visible when text is given; otherwise it keeps whatever
            // visibility the layout declares.
            if (!StringUtil.isEmpty(title)) {
                TextView txtTitle = (TextView) mDialog.findViewById(R.id.tv_dialog_notice_title);
                txtTitle.setVisibility(View.VISIBLE);
                txtTitle.setText(title);
            }
            TextView txtMessage = (TextView) mDialog.findViewById(R.id.tv_dialog_notice_msg);
            // Lets a long message scroll inside the text view instead of stretching the dialog.
            txtMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
            txtMessage.setText(msg);
            // The checkbox appears only with non-empty text. Its state goes into `checkFlag` and
            // is delivered with either button's message.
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
            // With an empty label the cancel button is never made visible, which is how the
            // one-button variants are produced.
            if (!StringUtil.isEmpty(buttonCancel)) {
                Button btnCancel = (Button) mDialog.findViewById(R.id.btn_dialog_notice_cancel);
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setText(buttonCancel);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The handler reads a local copy rather than the mDialog field. It
                            // acts on the dialog that owns this button.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } catch (Exception e) {
                        }
                        // Cancel reports code `1048` with the flag and checkbox state. The dismiss
                        // call above also triggers the dismiss listener, so the listener
                        // additionally receives `1047`.
                        if (mCloseListener != null) {
                            Message msg = new Message();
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
            // The confirm button is always wired, even when `buttonSure` is empty or null.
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
                        // Confirm reports code `1046` with the same bundle keys as cancel.
                        msg.what = 1046;
                        Bundle data = new Bundle();
                        data.putInt("DIALOG_FLAG", flag);
                        data.putBoolean("DIALOG_CHECK_FLAG", checkFlag);
                        msg.setData(data);
                        mCloseListener.onDialog(msg);
                    }
                }
            });
            // Back presses and outside touches cannot close the dialog, so only the buttons, or
            // code calling `dismiss`, end it.
            mDialog.setCancelable(false);
            // Fires on every dismissal, including those caused by the buttons. It sends `1047`
            // with no data bundle.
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
        } catch (Exception e) {
            LogUtil.log("dialog", e.getMessage());
        }
        // Kept in its own `try` so that a failure in the density adaptation is logged without
        // preventing the dialog from showing.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {
            LogUtil.log("dialog", e.getMessage());
        }
        try {
            mDialog.show();
        } catch (Exception e) {
            // If `show` fails, a `dismiss` is attempted and the error logged; any failure there is
            // ignored.
            try {
                mDialog.dismiss();
                LogUtil.log("dialog", e.getMessage());
            } catch (Exception ex) {
            }
        }
    }
}
