/*
 * Shows a full-width menu anchored to the bottom of the screen and reports the user's choice to an
 * OnDialogListener. showDialog builds a new Dialog, shows one of the two region entries depending
 * on its argument, and wires each entry. Tapping an entry first sends a Message with what 1067 and
 * an int DATA_NUMBER (0 to 3), then dismisses the dialog. Every dismissal, including cancel, sends
 * another 1067 message without a bundle, so a caller normally receives the choice message and the
 * dismiss message.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;

import me.jessyan.autosize.AutoSizeCompat;

public class UnionCodeMoreDialog {

    Context mContext;
    OnDialogListener mListener;
    /**
     * Replaced by each showDialog call; the click handlers read this field when clicked rather
     * than capturing a local.
     */
    Dialog mDialog;

    public UnionCodeMoreDialog(Context mContext, OnDialogListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    /**
     * ifChina decides which region entry is visible; the other is GONE, so a single showing can
     * send DATA_NUMBER 0 or 1 but not both.
     */
    public void showDialog(boolean ifChina) {
        mDialog = new Dialog(mContext, R.style.masterPayDialogStyle);
        mDialog.setContentView(R.layout.dialog_union_code_more);

        TextView tv_china = mDialog.findViewById(R.id.tv_dialog_union_code_more_china);
        TextView tv_world = mDialog.findViewById(R.id.tv_dialog_union_code_more_world);
        TextView tv_settings = mDialog.findViewById(R.id.tv_dialog_union_code_more_settings);
        TextView tv_refresh = mDialog.findViewById(R.id.tv_dialog_union_code_more_refresh);
        TextView tv_cancel = mDialog.findViewById(R.id.tv_dialog_union_code_more_cancel);

        if (ifChina) {
            tv_china.setVisibility(View.GONE);
            tv_world.setVisibility(View.VISIBLE);
        } else {
            tv_china.setVisibility(View.VISIBLE);
            tv_world.setVisibility(View.GONE);
        }

        // Cancel sends nothing itself; the caller only gets the data-less message from the dismiss
        // listener.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                } catch (Exception ignored) {}
            }
        });

        // Visible only when ifChina is false; reports DATA_NUMBER 0 before closing the dialog.
        tv_china.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    Message message = new Message();
                    message.what = 1067;
                    Bundle bundle = new Bundle();
                    bundle.putInt("DATA_NUMBER", 0);
                    message.setData(bundle);
                    mListener.onDialog(message);
                }

                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                } catch (Exception ignored) {}
            }
        });

        // Visible only when ifChina is true; reports DATA_NUMBER 1.
        tv_world.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    Message message = new Message();
                    message.what = 1067;
                    Bundle bundle = new Bundle();
                    bundle.putInt("DATA_NUMBER", 1);
                    message.setData(bundle);
                    mListener.onDialog(message);
                }

                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                } catch (Exception ignored) {}
            }
        });

        // Shown in both modes; settings reports 2 and refresh below reports 3, using the same
        // message shape.
        tv_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    Message message = new Message();
                    message.what = 1067;
                    Bundle bundle = new Bundle();
                    bundle.putInt("DATA_NUMBER", 2);
                    message.setData(bundle);
                    mListener.onDialog(message);
                }

                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                } catch (Exception ignored) {}
            }
        });

        tv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    Message message = new Message();
                    message.what = 1067;
                    Bundle bundle = new Bundle();
                    bundle.putInt("DATA_NUMBER", 3);
                    message.setData(bundle);
                    mListener.onDialog(message);
                }

                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                } catch (Exception ignored) {}
            }
        });

        // Runs for every dismissal, whether from a menu tap, cancel, back key or outside touch.
        // The message has no DATA_NUMBER key, so a receiver can tell it apart from a menu choice
        // only by checking for that key.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mListener != null) {
                    Message message = new Message();
                    message.what = 1067;
                    mListener.onDialog(message);
                }
            }
        });

        // Window layout is set after the content view and before show: the menu spans the screen
        // width, sits at the bottom and is only as tall as its content.
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(params);

        try {
            // Density is adjusted through AutoSize just before showing, so the layout is measured
            // with the converted density; a failure here is ignored and the dialog is still shown.
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception ignored) {}

        try {
            // Any exception from show, for example when the context can no longer host a window,
            // is swallowed and the dialog simply does not appear.
            mDialog.show();
        } catch (Exception ignored) {}
    }
}
