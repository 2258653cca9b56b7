/*
 * Shows a two-item dropdown menu under a given view and dims the activity window while it is open.
 * A tap on an item sends message 1049 with DIALOG_FLAG set to 1 or 2 and then dismisses the popup.
 * Every dismissal restores the window's full opacity and sends another 1049 with no bundle, so the
 * listener must tell the two kinds apart by the missing data.
 */
package com.brirotix.cash.ui.dialogs;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;

import me.jessyan.autosize.AutoSizeCompat;

public class MastercardMenuPopWindow {

    FragmentActivity mContext;
    PopupWindow mPopupWindow;


    private OnDialogListener mCloseListener;

    public MastercardMenuPopWindow(FragmentActivity fragmentActivity,OnDialogListener closeListener_) {
        mContext = fragmentActivity;
        mCloseListener = closeListener_;
    }

    public void showPopupWindow(View view){
        // An open menu is closed first, and its dismiss listener restores opacity before the new
        // popup dims the window again.
        if(mPopupWindow != null && mPopupWindow.isShowing()){
            mPopupWindow.dismiss();
        }

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_main_mastercard_menu, null);

        // The popup sizes itself to its content, and the last argument makes it focusable.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);


        LinearLayout tv_records_menu_select,tv_records_menu_bill_out;

        tv_records_menu_select = contentView.findViewById(R.id.tv_records_menu_select);

        tv_records_menu_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCloseListener != null){
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    // Item values: 1 for the select row and 2 for the bill-out row, both under
                    // message 1049.
                    bundle.putInt("DIALOG_FLAG",1);
                    message.setData(bundle);
                    message.what = 1049;
                    mCloseListener.onDialog(message);
                }

                // Dismissing after the callback triggers the dismiss listener, so one tap delivers
                // two 1049 messages.
                mPopupWindow.dismiss();
            }
        });

        tv_records_menu_bill_out = contentView.findViewById(R.id.tv_records_menu_bill_out);

        tv_records_menu_bill_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCloseListener != null){
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putInt("DIALOG_FLAG",2);
                    message.setData(bundle);
                    message.what = 1049;
                    mCloseListener.onDialog(message);
                }

                mPopupWindow.dismiss();
            }
        });

        // A transparent background is set, so the popup adds no visible frame around the menu
        // layout.
        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.alpha0));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
                if(mCloseListener != null){
                    Message message = new Message();
                    message.what = 1049;
                    mCloseListener.onDialog(message);
                }
            }
        });

        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            // The offsets are in pixels, shifting the menu 120 pixels left of the anchor's left
            // edge, directly below it. Dimming happens only after the popup is shown without an
            // exception.
            mPopupWindow.showAsDropDown(view,-120,0);
            backgroundAlpha(0.5f);
        }
        catch (Exception e){

        }

    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the activity's whole window; the popup has its own window and is
        // not dimmed by this.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }
}
