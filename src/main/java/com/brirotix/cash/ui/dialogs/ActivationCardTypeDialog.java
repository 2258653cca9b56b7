/*
 * Offers a bottom sheet with two card-type rows and reports the choice to the caller as a Message
 * with what=1053. Tapping a row calls setCbSelect with a type code, 21 or 31. That sends a 1053
 * carrying DATA_NUMBER and DATA_TYPE and then dismisses, and the dismiss listener follows with a
 * second, bare 1053. The close icon only dismisses, so it yields just the bare 1053. A receiver
 * tells a choice from a plain close by whether the message has data.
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
import android.widget.LinearLayout;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;

import me.jessyan.autosize.AutoSizeCompat;

public class ActivationCardTypeDialog {
    Context mContext;
    Dialog mDialog;
    OnDialogListener mListener;
    /**
     * Never changed in this class, so DATA_NUMBER is always 1.
     */
    int flag = 1;

    public ActivationCardTypeDialog(Context context, OnDialogListener onDialogListener) {
        this.mContext = context;
        this.mListener = onDialogListener;
    }

    public void showDialog() {
        this.mDialog = new Dialog(this.mContext, R.style.masterPayDialogStyle);
        this.mDialog.setContentView(R.layout.dialog_activation_card_type);
        // The isShowing check inside try keeps a second tap, or a window already gone, from
        // throwing.
        this.mDialog.findViewById(R.id.img_dialog_apply_card_type_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (ActivationCardTypeDialog.this.mDialog.isShowing()) {
                        ActivationCardTypeDialog.this.mDialog.dismiss();
                    }
                } catch (Exception e) {
                }
            }
        });
        // Both ids must resolve to LinearLayouts in the layout. A missing id gives null, and the
        // setOnClickListener calls below then throw.
        LinearLayout layoutUnionPayVirtual = (LinearLayout) this.mDialog.findViewById(R.id.layout_dialog_apply_card_type_union_pay_virtual);
        LinearLayout layoutMastercardVirtual = (LinearLayout) this.mDialog.findViewById(R.id.layout_dialog_apply_card_type_mastercard_virtual);
        layoutUnionPayVirtual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivationCardTypeDialog.this.setCbSelect(21);
            }
        });
        layoutMastercardVirtual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivationCardTypeDialog.this.setCbSelect(31);
            }
        });
        // Fires for every close, including the dismiss inside setCbSelect, so every close ends
        // with a 1053 that has no bundle.
        this.mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (ActivationCardTypeDialog.this.mListener != null) {
                    Message message = new Message();
                    message.what = 1053;
                    ActivationCardTypeDialog.this.mListener.onDialog(message);
                }
            }
        });
        this.mDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = this.mDialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.mDialog.getWindow().setAttributes(attributes);
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(this.mContext.getResources());
        } catch (Exception e) {
        }
        try {
            this.mDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Calls the listener before dismissing, so the message with data comes before the bare 1053
     * from the dismiss listener. For example, a tap on the second row sends what=1053 with
     * DATA_NUMBER=1 and DATA_TYPE=31, and then a 1053 with no bundle. With a null listener the tap
     * only closes the dialog.
     */
    private void setCbSelect(int i) {
        if (this.mListener != null) {
            Message message = new Message();
            message.what = 1053;
            Bundle bundle = new Bundle();
            bundle.putInt("DATA_NUMBER", this.flag);
            bundle.putInt("DATA_TYPE", i);
            message.setData(bundle);
            this.mListener.onDialog(message);
        }
        try {
            if (this.mDialog.isShowing()) {
                this.mDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }
}
