/*
 * Shows a notice that explains two fee payment options. Each line is rendered from HTML, with the
 * option name in a fixed colour followed by its explanation. The listener gets what = 1047 when
 * the dialog closes.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.text.Html;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;

import me.jessyan.autosize.AutoSizeCompat;

public class PaymentTransferFeePayTypeNoticeDialog  {

    Context mContext;;
    OnDialogListener mListener;
    Dialog mDialog;

    public PaymentTransferFeePayTypeNoticeDialog(Context context, OnDialogListener listener){
        mContext=context;
        mListener=listener;
    }

    public void showDialog(){

        // Each call builds a new Dialog and stores it in mDialog.
        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_payment_transfer_fee_pay_type_notice);

        TextView payType1Text=(TextView) mDialog.findViewById(R.id.tv_dialog_payment_transfer_fee_pay_type_notice_1);
        // Html.fromHtml turns the font tag into a colour span: only the option name is coloured,
        // and the explanation after the space keeps the view's own text colour.
        payType1Text.setText(Html.fromHtml(
                " <font color=#1E0F47>"
                + mContext.getResources().getString(R.string.payment_transfer_str_fee_pay_type_notice_shared)
                + "</font> "
                + mContext.getString(R.string.payment_transfer_str_fee_pay_type_notice_shared_notice)));

        // The second line repeats the same pattern for the payer option.
        TextView payType2Text=(TextView) mDialog.findViewById(R.id.tv_dialog_payment_transfer_fee_pay_type_notice_2);
        payType2Text.setText(Html.fromHtml(
                        " <font color=#1E0F47>"
                        + mContext.getResources().getString(R.string.payment_transfer_str_fee_pay_type_notice_payer)
                        + "</font> "
                        + mContext.getString(R.string.payment_transfer_str_fee_pay_type_notice_payer_notice)));

        // This reports every dismissal, including the back key, since the dialog keeps its default
        // cancelable state. No data bundle is attached.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(mListener!=null) {
                    Message message = new Message();
                    message.what = 1047;
                    mListener.onDialog(message);
                }
            }
        });

        // The two try blocks are separate, so a failure in density adaptation does not stop the
        // dialog from showing.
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
