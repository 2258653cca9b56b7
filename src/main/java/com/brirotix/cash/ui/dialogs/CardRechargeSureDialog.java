/*
 * Shows a bottom sheet that asks the user to confirm a card recharge, listing the card number, the
 * amount received, the fee and their total. The confirm button sends the listener a 1063 message
 * carrying DATA_NUMBER 1 and then dismisses the sheet. Every dismissal, including the one after
 * confirming and one from the close icon, also sends a 1063 message with no bundle. A fee-details
 * icon opens a NoticeDialog with the given url, and it is visible only when that url is non-empty.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import me.jessyan.autosize.AutoSizeCompat;

public class CardRechargeSureDialog {
    Context mContext;
    OnDialogListener mListener;
    /**
     * Rebuilt on each showDialog call; the click and dismiss handlers below act on whichever
     * dialog this field holds when they run.
     */
    Dialog mDialog;


    public CardRechargeSureDialog(Context mContext, OnDialogListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    /**
     * The received and fee amounts are shown as given, followed by the currency_str_eur string;
     * only the total is computed.
     */
    public void showDialog(String receiveAmount, String feeAmount, String cardNumber, String url) {
        mDialog = new Dialog(mContext, R.style.masterPayDialogStyle);
        mDialog.setContentView(R.layout.dialog_card_recharge_sure);
        //总金额
        TextView tv_total_amount = mDialog.findViewById(R.id.tv_card_recharge_total_amount);
        //银行卡号
        TextView tv_card_number = mDialog.findViewById(R.id.tv_card_recharge_card_number);
        //充值到账金额
        TextView receive_amount = mDialog.findViewById(R.id.tv_card_recharge_receive_amount);
        //手续费
        TextView fee_amount = mDialog.findViewById(R.id.tv_card_recharge_fee);
        //关闭
        ImageView img_close = mDialog.findViewById(R.id.img_card_recharge_close);
        //手续费详情
        ImageView img_fee = mDialog.findViewById(R.id.img_card_recharge_fee);

        // The total comes from adding the two amount strings with Util.stringAdd and formatting
        // the sum with Util.doubleToStr, so receiveAmount and feeAmount must be text those helpers
        // accept.
        tv_total_amount.setText(Util.doubleToStr(Util.stringAdd(receiveAmount, feeAmount)) + mContext.getString(R.string.currency_str_eur));
        tv_card_number.setText(cardNumber);
        receive_amount.setText(receiveAmount + mContext.getString(R.string.currency_str_eur));
        fee_amount.setText(feeAmount + mContext.getString(R.string.currency_str_eur));

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                } catch (Exception e) {
                }
            }
        });
        // An empty url hides the fee icon with GONE, so its click handler below can only be
        // reached when a url exists.
        if (StringUtil.isEmpty(url)){
            img_fee.setVisibility(View.GONE);
        }else {
            img_fee.setVisibility(View.VISIBLE);
        }
        img_fee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new NoticeDialog(mContext).showDialog(url);

            }
        });
        Button btn_sure = mDialog.findViewById(R.id.btn_card_charge_sure);
        // The listener first gets the 1063 message with its bundle, then the dismiss below fires
        // the bundle-less 1063, so a receiver tells confirm from cancel by whether DATA_NUMBER is
        // present.
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null) {
                    Message message = new Message();
                    message.what = 1063;
                    Bundle bundle = new Bundle();
                    bundle.putInt("DATA_NUMBER", 1);
                    message.setData(bundle);
                    mListener.onDialog(message);
                }
                try{
                    if(mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }catch (Exception e){}
            }
        });
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mListener != null) {
                    Message message = new Message();
                    message.what = 1063;
                    mListener.onDialog(message);
                }
            }
        });
        // Pins the window to the bottom edge at full width, with its height wrapping the layout.
        Window mWindow = mDialog.getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp;
        lp = mDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);
        // Reapplies AndroidAutoSize's density adaptation to the context's resources before
        // showing; exceptions here and in show are ignored, so showDialog returns normally even if
        // the sheet never appears.
        try{
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        }catch (Exception e){}
        try{
            mDialog.show();
        }catch (Exception e){}
    }

}
