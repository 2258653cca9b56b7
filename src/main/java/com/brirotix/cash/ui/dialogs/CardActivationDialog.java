/*
 * Collects an expiry month and year and a CVV, and passes them to the caller as what=1107.
 * showDialog builds the dialog and keeps its views in fields. Tapping the date field opens a
 * DateDialog with this object as its listener, and onDialog writes the picked value back into
 * et_date. Sure checks that both fields are non-empty, dismisses and sends 1107 with DIALOG_FLAG,
 * DATA_DATE and DATA_data. The dismiss listener is still set then and adds a bare 1107. onDialog
 * relies on showDialog having run first, because et_date is assigned there.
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
import android.widget.EditText;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.StringUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class CardActivationDialog implements OnDialogListener {
    Context mContext;
    Dialog mDialog;
    TextView tv_error;
    EditText et_cvv;
    TextView et_date;
    private OnDialogListener mCloseListener = null;
    /**
     * Echoed back as DIALOG_FLAG. It defaults to 0 and is set only by the three-argument
     * constructor.
     */
    int flag = 0;

    /**
     * With no listener the dialog still works, but neither the entered values nor its closing
     * reach any caller.
     */
    public CardActivationDialog(Context context) {
        this.mContext = context;
        this.mCloseListener = null;
    }

    public CardActivationDialog(Context context, OnDialogListener onDialogListener) {
        this.mContext = context;
        this.mCloseListener = onDialogListener;
    }

    public CardActivationDialog(Context context, int i, OnDialogListener onDialogListener) {
        this.mContext = context;
        this.mCloseListener = onDialogListener;
        this.flag = i;
    }

    public void showDialog() {
        try {
            this.mDialog = new Dialog(this.mContext, R.style.customDialog);
            this.mDialog.setContentView(R.layout.dialog_card_activation);
            this.tv_error = (TextView) this.mDialog.findViewById(R.id.tv_card_activation_error);
            this.et_cvv = (EditText) this.mDialog.findViewById(R.id.et_card_activation_cvv);
            this.et_date = (TextView) this.mDialog.findViewById(R.id.et_card_activation_date);
            this.et_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picker reports back through this class's onDialog, which fills et_date
                    // from a 1061 message.
                    new DateDialog(CardActivationDialog.this.mContext, CardActivationDialog.this).showDatePickDialogMonthAndYear();
                }
            });
            TextView tvCancel = (TextView) this.mDialog.findViewById(R.id.tv_dialog_notice_cancel);
            this.mDialog.findViewById(R.id.view_dialog_notice_cancel_line).setVisibility(View.VISIBLE);
            // Cancel sends 1107 with no bundle. It clears the dismiss listener first, so the
            // receiver sees that 1107 only once.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        CardActivationDialog.this.mDialog.setOnDismissListener(null);
                        if (CardActivationDialog.this.mDialog.isShowing()) {
                            CardActivationDialog.this.mDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    if (CardActivationDialog.this.mCloseListener != null) {
                        Message message = new Message();
                        message.what = 1107;
                        CardActivationDialog.this.mCloseListener.onDialog(message);
                    }
                }
            });
            this.mDialog.findViewById(R.id.tv_dialog_notice_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only emptiness is checked, with no check of the date or CVV format. On
                    // failure the error text is shown, the dialog stays open and nothing is sent.
                    if (StringUtil.isEmpty(CardActivationDialog.this.et_date.getText().toString()) || StringUtil.isEmpty(CardActivationDialog.this.et_cvv.getText().toString())) {
                        CardActivationDialog.this.tv_error.setVisibility(View.VISIBLE);
                        CardActivationDialog.this.tv_error.setText(R.string.card_activation_notice);
                        return;
                    }
                    try {
                        if (CardActivationDialog.this.mDialog.isShowing()) {
                            CardActivationDialog.this.mDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    if (CardActivationDialog.this.mCloseListener != null) {
                        Message message = new Message();
                        message.what = 1107;
                        Bundle bundle = new Bundle();
                        bundle.putInt("DIALOG_FLAG", CardActivationDialog.this.flag);
                        bundle.putString("DATA_DATE", CardActivationDialog.this.et_date.getText().toString());
                        // The CVV text travels under the key "DATA_data", so receivers must read
                        // that exact key.
                        bundle.putString("DATA_data", CardActivationDialog.this.et_cvv.getText().toString());
                        message.setData(bundle);
                        CardActivationDialog.this.mCloseListener.onDialog(message);
                    }
                }
            });
            // The back key and outside touches do nothing, so only Cancel or a successful Sure
            // closes the dialog.
            this.mDialog.setCancelable(false);
            // This listener is cleared only on the Cancel path. After Sure it still fires and
            // sends a bare 1107 along with the data message.
            this.mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (CardActivationDialog.this.mCloseListener != null) {
                        Message message = new Message();
                        message.what = 1107;
                        CardActivationDialog.this.mCloseListener.onDialog(message);
                    }
                }
            });
        } catch (Exception e) {
        }
        Window window = this.mDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // y offsets the window from its gravity edge. With gravity TOP applied after show, the
        // dialog sits 350 pixels below the top of the screen.
        attributes.y = 350;
        window.setAttributes(attributes);
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(this.mContext.getResources());
        } catch (Exception e) {
        }
        try {
            this.mDialog.show();
            window.setGravity(Gravity.TOP);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDialog(Message message) {
        // Ignores every message except 1061 with a non-empty bundle. If DATA_REMARK is absent, the
        // field is set to an empty string, which then fails the Sure check.
        if (message.what != 1061 || message.getData() == null || message.getData().isEmpty()) {
            return;
        }
        this.et_date.setText(message.getData().getString("DATA_REMARK", ""));
    }
}
