/*
 * Presents a bottom sheet of four recharge methods and reports the choice to an OnDialogListener
 * as message code 1069. Each option row sends a message whose data holds a DATA_TYPE value and
 * then dismisses the dialog. The dismiss listener sends another 1069 message without data on every
 * close. After a choice the receiver therefore gets the typed message followed by an untyped one.
 * Closing with the icon produces only the untyped one.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;

import me.jessyan.autosize.AutoSizeCompat;

//充值-选择充值方式弹框
public class RechargeTypeDialog {
    Context mContext;

    OnDialogListener mListener;
    /**
     * Replaced on each showDialog call; every click and dismiss handler reads this field, so they
     * all act on the most recently built dialog.
     */
    Dialog mDialog;

    public RechargeTypeDialog(Context mContext, OnDialogListener listener) {
        this.mContext = mContext;
        this.mListener = listener;
    }

    public void showDialog() {

        mDialog = new Dialog(mContext, R.style.searchDialog);
        mDialog.setContentView(R.layout.dialog_recharge_type);

        ImageView img_close = mDialog.findViewById(R.id.img_dialog_recharge_type_close);
        LinearLayout layout_bank = mDialog.findViewById(R.id.layout_dialog_recharge_type_bank);
        LinearLayout layout_card = mDialog.findViewById(R.id.layout_dialog_recharge_type_card);
        LinearLayout layout_cash = mDialog.findViewById(R.id.layout_dialog_recharge_type_cash);
        LinearLayout layout_union = mDialog.findViewById(R.id.layout_dialog_recharge_type_union);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        // The values do not follow the row order in the layout: bank sends 1, card 2, cash 4 and
        // union 3. A receiver must switch on the value rather than on row position.
        layout_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing clickable on the tapped row keeps a repeat tap on that row from sending
                // a second typed message.
                view.setClickable(false);
                if (mListener != null) {
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putInt("DATA_TYPE", 1);
                    message.setData(bundle);
                    message.what = 1069;
                    mListener.onDialog(message);
                }
                // Dismissing here also runs the dismiss listener below, so this typed message is
                // always followed by an untyped 1069 message.
                mDialog.dismiss();
            }
        });
        layout_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setClickable(false);
                if (mListener != null) {
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putInt("DATA_TYPE", 2);
                    message.setData(bundle);
                    message.what = 1069;
                    mListener.onDialog(message);
                }
                mDialog.dismiss();
            }
        });
        // Cash maps to 4, not 3; see the union row below for 3.
        layout_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setClickable(false);
                if (mListener != null) {
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putInt("DATA_TYPE", 4);
                    message.setData(bundle);
                    message.what = 1069;
                    mListener.onDialog(message);
                }
                mDialog.dismiss();
            }
        });
        layout_union.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setClickable(false);
                if (mListener != null) {
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putInt("DATA_TYPE", 3);
                    message.setData(bundle);
                    message.what = 1069;
                    mListener.onDialog(message);
                }
                mDialog.dismiss();
            }
        });

        // A receiver can tell this closing message from a selection because its data carries no
        // DATA_TYPE key.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mListener != null) {
                    Message message = new Message();
                    message.what = 1069;
                    mListener.onDialog(message);
                }
            }
        });

        // The window is made full-width with content height and pinned to the bottom before it is
        // shown.
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(layoutParams);
        // A failure in the AutoSize density adjustment is ignored so show() is still attempted. A
        // failure in show() is also ignored, leaving the caller unaware that nothing appeared.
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
