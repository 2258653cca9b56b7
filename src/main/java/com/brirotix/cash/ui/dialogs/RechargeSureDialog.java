/*
 * Shows a full-width confirmation sheet at the bottom of the screen for a recharge. It fills its
 * text fields from the Bundle passed to showDialog and reports back through OnDialogListener with
 * message code 1064. The Next button sends a message whose data carries DATA_TYPE 2 and then
 * dismisses the dialog. Every dismissal, whether from Next or the close icon, sends a further 1064
 * message with no data. So a receiver gets two messages after Next and one after a close.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;

import me.jessyan.autosize.AutoSizeCompat;

//充值-下一步确认信息弹框
public class RechargeSureDialog {

    Context mContext;

    OnDialogListener mListener;
    /**
     * Replaced on each showDialog call; the click and dismiss handlers read this field rather than
     * a local, so they act on whichever dialog was built most recently.
     */
    Dialog mDialog;

    public RechargeSureDialog(Context mContext, OnDialogListener listener) {
        this.mContext = mContext;
        this.mListener = listener;
    }

    public void showDialog(Bundle data) {

        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_recharge_sure);

        ImageView img_close = mDialog.findViewById(R.id.img_dialog_recharge_sure_close);

        TextView tv_amount = mDialog.findViewById(R.id.tv_dialog_recharge_sure_amount);
        TextView tv_total = mDialog.findViewById(R.id.tv_dialog_recharge_sure_total);
        TextView tv_fee = mDialog.findViewById(R.id.tv_dialog_recharge_sure_fee);
        TextView tv_account = mDialog.findViewById(R.id.tv_dialog_recharge_sure_account);

        Button btn_next = mDialog.findViewById(R.id.btn_dialog_recharge_sure_next);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        // Amount, total and fee are each shown as the string value followed directly by the
        // currency string, with no separator. A missing key yields null, which string
        // concatenation prints as the text null.
        tv_amount.setText(data.getString("DATA_amount") + data.getString("DATA_CURRENCY"));
        tv_total.setText(data.getString("DATA_TOTAL_AMOUNT") + data.getString("DATA_CURRENCY"));
        tv_fee.setText(data.getString("DATA_FEE") + data.getString("DATA_CURRENCY"));
        tv_account.setText(data.getString("DATA_ACCOUNT_NUMBER"));

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling the button before dismissing stops a repeat tap from sending a second
                // DATA_TYPE message.
                view.setClickable(false);
                if (mListener != null) {
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putInt("DATA_TYPE", 2);
                    message.setData(bundle);
                    message.what = 1064;
                    mListener.onDialog(message);
                }

                // Dismissing here also runs the dismiss listener below, which sends the second,
                // data-less 1064 message.
                mDialog.dismiss();
            }
        });

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mListener != null) {
                    Message message = new Message();
                    message.what = 1064;
                    mListener.onDialog(message);
                }
            }
        });

        // Bottom gravity, MATCH_PARENT width and WRAP_CONTENT height are set on the window before
        // show, so the sheet spans the screen width and is only as tall as its content.
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(layoutParams);
        // Exceptions from the AutoSize density adjustment and from show() are both swallowed, so
        // showDialog returns normally even when the dialog does not appear.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {
        }
        try {
            mDialog.show();
        } catch (Exception e) {
        }

    }
}
