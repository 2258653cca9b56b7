/*
 * Offers a bottom sheet of seven card-type rows and reports the picked row as a Message with
 * what=1052. Each row's click calls setCbSelect with its own code. That sends 1052 with
 * DATA_NUMBER and DATA_TYPE, then dismisses, and the dismiss listener adds a bare 1052. The close
 * icon only dismisses, so it produces just the bare message. Receivers therefore see either a data
 * message followed by a bare one, or a bare one alone.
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

public class ApplyCardTypeDialog {
    Context mContext;
    Dialog mDialog;
    OnDialogListener mListener;
    String currency = "EUR";
    /**
     * Never reassigned here, so DATA_NUMBER is always 1.
     */
    int flag = 1;

    public ApplyCardTypeDialog(Context context, OnDialogListener onDialogListener) {
        this.mContext = context;
        this.mListener = onDialogListener;
    }

    public void showDialog() {
        this.mDialog = new Dialog(this.mContext, R.style.masterPayDialogStyle);
        this.mDialog.setContentView(R.layout.dialog_apply_card_type);
        // The isShowing check inside try keeps a repeated tap on the close icon from throwing.
        this.mDialog.findViewById(R.id.img_dialog_apply_card_type_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (ApplyCardTypeDialog.this.mDialog.isShowing()) {
                        ApplyCardTypeDialog.this.mDialog.dismiss();
                    }
                } catch (Exception e) {
                }
            }
        });
        // All seven lookups must find LinearLayouts in dialog_apply_card_type. Any missing id
        // leaves a null, and the listener wiring below throws before the dialog is shown.
        LinearLayout layoutUnionPayVirtual = (LinearLayout) this.mDialog.findViewById(R.id.layout_dialog_apply_card_type_union_pay_virtual);
        LinearLayout layoutMastercardVirtual = (LinearLayout) this.mDialog.findViewById(R.id.layout_dialog_apply_card_type_mastercard_virtual);
        LinearLayout layoutMastercardEntity = (LinearLayout) this.mDialog.findViewById(R.id.layout_dialog_apply_card_type_mastercard_entity);
        LinearLayout layoutVisaVirtual = (LinearLayout) this.mDialog.findViewById(R.id.layout_dialog_apply_card_type_visa_virtual);
        LinearLayout layoutVisaEntity = (LinearLayout) this.mDialog.findViewById(R.id.layout_dialog_apply_card_type_visa_entity);
        LinearLayout layoutDiscoverVirtual = (LinearLayout) this.mDialog.findViewById(R.id.layout_dialog_apply_card_type_discover_virtual);
        LinearLayout layoutDiscoverEntity = (LinearLayout) this.mDialog.findViewById(R.id.layout_dialog_apply_card_type_discover_entity);
        // Rows whose ids end in virtual send codes ending in 1 (21, 31, 41, 51), and rows ending
        // in entity send codes ending in 2 (32, 42, 52). Rows of the same brand share the tens
        // digit.
        layoutDiscoverVirtual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApplyCardTypeDialog.this.setCbSelect(51);
            }
        });
        layoutDiscoverEntity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApplyCardTypeDialog.this.setCbSelect(52);
            }
        });
        layoutUnionPayVirtual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApplyCardTypeDialog.this.setCbSelect(21);
            }
        });
        layoutMastercardVirtual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApplyCardTypeDialog.this.setCbSelect(31);
            }
        });
        layoutMastercardEntity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApplyCardTypeDialog.this.setCbSelect(32);
            }
        });
        layoutVisaVirtual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApplyCardTypeDialog.this.setCbSelect(41);
            }
        });
        layoutVisaEntity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApplyCardTypeDialog.this.setCbSelect(42);
            }
        });
        // Also fires after a row tap, because setCbSelect dismisses the dialog. The bare 1052
        // therefore follows every close.
        this.mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (ApplyCardTypeDialog.this.mListener != null) {
                    Message message = new Message();
                    message.what = 1052;
                    ApplyCardTypeDialog.this.mListener.onDialog(message);
                }
            }
        });
        // The bottom gravity together with MATCH_PARENT width and WRAP_CONTENT height makes a
        // full-width sheet sized to its rows.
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
     * The listener is called before the dismiss, so the data message precedes the bare 1052. For
     * example, the visa entity row sends what=1052 with DATA_NUMBER=1 and DATA_TYPE=42. Without a
     * listener a tap just closes the sheet.
     */
    private void setCbSelect(int i) {
        if (this.mListener != null) {
            Message message = new Message();
            message.what = 1052;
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
