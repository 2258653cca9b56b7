/*
 * Shows a bottom sheet offering to replace the current card or add another one, and reports the
 * choice as a 1069 message. Its bundle holds DIALOG_FLAG (the constructor's flag) and DATA_TYPE 1
 * or 2. Any dismissal, whether after a choice or from the close icon, also sends a bundle-less
 * 1069, so a choice produces two messages. The replace option exists only when showDialog receives
 * true.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;

import me.jessyan.autosize.AutoSizeCompat;

public class CardReplaceTypeDialog {
    Context mContext;
    Dialog mDialog;
    OnDialogListener mListener;
    /**
     * Echoed back unchanged as DIALOG_FLAG in every choice message.
     */
    int flag;

    public CardReplaceTypeDialog(Context mContext, int flag, OnDialogListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.flag = flag;
    }

    public void showDialog(boolean is_replace) {
        mDialog = new Dialog(mContext,R.style.searchDialog);
        mDialog.setContentView(R.layout.dialog_card_replace);

        ImageView mClose = mDialog.findViewById(R.id.img_dialog_card_replace_close);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing here sends only the bundle-less 1069 from the dismiss listener below.
                mDialog.dismiss();
            }
        });

        LinearLayout layout_replace = mDialog.findViewById(R.id.layout_dialog_card_replace);
        // When false, the replace row never gets a click handler and is hidden together with its
        // separator line, leaving only the add row.
        if (is_replace) {
            layout_replace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Making the row unclickable before dismissing stops a quick second tap from
                    // reporting the choice twice.
                    v.setClickable(false);
                    if (mListener != null) {
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putInt("DIALOG_FLAG",flag);
                        bundle.putInt("DATA_TYPE",1);//换卡
                        message.setData(bundle);
                        message.what = 1069;
                        mListener.onDialog(message);
                    }
                    mDialog.dismiss();
                }
            });
        }else {
            layout_replace.setVisibility(View.GONE);
            mDialog.findViewById(R.id.tv_card_replace_line).setVisibility(View.GONE);
        }

        LinearLayout layout_add = mDialog.findViewById(R.id.layout_dialog_card_add);
        layout_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setClickable(false);
                if (mListener != null) {
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putInt("DIALOG_FLAG",flag);
                    bundle.putInt("DATA_TYPE",2);//加卡
                    message.setData(bundle);
                    message.what = 1069;
                    mListener.onDialog(message);
                }
                // The dismiss comes after the choice message, so the listener sees the bundled
                // 1069 before the bundle-less one.
                mDialog.dismiss();
            }
        });

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mListener != null) {
                    Message message = new Message();
                    message.what = 1069;
                    mListener.onDialog(message);
                }
            }
        });
        // The window is anchored to the bottom at full width, and its height follows the layout.
        Window mWindow = mDialog.getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp;
        lp = mDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);
        // Exceptions from density adaptation and from showing are both swallowed, so showDialog
        // never throws from here.
        try{
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        }catch (Exception e){}
        try{
            mDialog.show();
        }catch (Exception e){}
    }

}
