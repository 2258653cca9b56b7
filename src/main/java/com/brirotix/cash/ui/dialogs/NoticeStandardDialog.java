/*
 * Builds and shows a one- or two-button notice dialog from a shared layout, with an optional title
 * and close icon, and reports which control closed it through an OnDialogListener. Each
 * convenience overload turns string resource ids into text and chains down to the six-argument
 * showDialog, which builds a fresh Dialog on every call. A button click first dismisses the dialog
 * and then sends the listener a Message: its what code names the control (1046 sure, 1048 cancel,
 * 1047 close), and its data bundle carries the constructor's flag, so one listener can tell
 * several dialogs apart.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.StringUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class NoticeStandardDialog  {

    /**
     * Used to build each Dialog and to look up every string resource id that the int overloads
     * receive.
     */
    Context mContext;;
    /**
     * Optional receiver of click results. It is null with the one-argument constructor, and then
     * clicks only dismiss the dialog.
     */
    private OnDialogListener mCloseListener;
    /**
     * Holds only the most recently built Dialog; each showDialog call replaces it without
     * dismissing the earlier one.
     */
    Dialog mDialog;
    /**
     * Caller-chosen tag copied into every result Message under DIALOG_FLAG. It stays 0 unless the
     * three-argument constructor sets it, and it is read at click time.
     */
    int flag=0;

    public NoticeStandardDialog(Context context){
        mContext=context;
        mCloseListener=null;
    }

    public NoticeStandardDialog(Context context, OnDialogListener closeListener){
        mContext=context;
        mCloseListener=closeListener;
    }

    public NoticeStandardDialog(Context context, int dialogFlag, OnDialogListener closeListener){
        mContext=context;
        mCloseListener=closeListener;
        flag=dialogFlag;
    }

    /**
     * Both message and cancelTxt are string resource ids; the sure button gets the default label.
     */
    public void showDialogCancel(int message, int cancelTxt){

        showDialog(R.drawable.dialog_icon_notice,
                mContext.getResources().getString(message),
                mContext.getResources().getString(cancelTxt),
                mContext.getResources().getString(R.string.dialog_str_sure));
    }

    public void showDialogCancel(int message, String cancelTxt){

        showDialog(R.drawable.dialog_icon_notice,
                mContext.getResources().getString(message),
                cancelTxt,
                mContext.getResources().getString(R.string.dialog_str_sure));
    }

    /**
     * Both button labels are caller text; only the message is a resource id.
     */
    public void showDialogCancelAndSure(int message, String cancelTxt, String sureTxt){

        showDialog(R.drawable.dialog_icon_notice,
                mContext.getResources().getString(message),
                cancelTxt,
                sureTxt);
    }

    /**
     * Single-button notice: it passes an empty cancel label, so the cancel button stays hidden as
     * long as StringUtil.isEmpty rejects that label.
     */
    public void showDialog(int messageStr){

        showDialog(R.drawable.dialog_icon_notice,
                mContext.getResources().getString(messageStr),
                "",
                mContext.getResources().getString(R.string.dialog_str_sure));
    }

    public void showDialog(String messageStr){

        showDialog(R.drawable.dialog_icon_notice,
                messageStr,
                "",
                mContext.getResources().getString(R.string.dialog_str_sure));
    }

    /**
     * Same single-button form as showDialog(String), but with the success icon instead of the
     * notice icon.
     */
    public void showSuccessDialog(String messageStr){

        showDialog(R.drawable.dialog_icon_sure,
                messageStr,
                "",
                mContext.getResources().getString(R.string.dialog_str_sure));
    }

    public void showSuccessDialog(int messageStr){

        showDialog(R.drawable.dialog_icon_sure,
                mContext.getResources().getString(messageStr),
                "",
                mContext.getResources().getString(R.string.dialog_str_sure));
    }

    /**
     * Title, message and sureBtn are string resource ids. The cancel label is empty, which leaves
     * only the sure button and, if asked, the close icon.
     */
    public void showImageAndTitleDialog(boolean isShowCloseBtn, int ImageId, int title, int message, int sureBtn){

        showDialog(isShowCloseBtn, ImageId,
                mContext.getResources().getString(title),
                mContext.getResources().getString(message),
                "",
                mContext.getResources().getString(sureBtn));
    }

    public void showImageAndTitleDialog(int ImageId, int title, int message, int sureBtn){

        showDialog(ImageId,
                mContext.getResources().getString(title),
                mContext.getResources().getString(message),
                "",
                mContext.getResources().getString(sureBtn));
    }

    /**
     * Passes an empty title, so the title view keeps its layout visibility.
     */
    public void showDialog(int titleImage, String messageStr, String cancelBtn, String sureBtn){

        showDialog(titleImage,  "",
                messageStr,
                cancelBtn,
                sureBtn);
    }

    /**
     * Defaults to no close icon.
     */
    public void showDialog(int titleImage, String titleStr, String messageStr, String cancelBtn, String sureBtn){

        showDialog(false, titleImage,  titleStr,
                messageStr,
                cancelBtn,
                sureBtn);
    }
    /**
     * Strings here are final text, not resource ids. titleImage is a drawable id that is always
     * applied to the head image.
     */
    public void showDialog(boolean isShowCloseBtn, int titleImage, String titleStr, String messageStr, String cancelBtn, String sureBtn){

        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_notice_standard);
        // Click handlers capture this local instead of reading mDialog, so each handler dismisses
        // its own dialog even after a later showDialog call has replaced mDialog.
        final Dialog dialog = mDialog;

        // The close icon's container is only made visible here; without the flag it keeps the
        // visibility the layout gives it.
        if(isShowCloseBtn){
            RelativeLayout closeBtnLayout=(RelativeLayout) mDialog.findViewById(R.id.layout_dialog_notice_standard_close);
            closeBtnLayout.setVisibility(View.VISIBLE);
            ImageView closeBtnImg=(ImageView) mDialog.findViewById(R.id.img_dialog_notice_standard_close);
            closeBtnImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismiss is wrapped so that an exception from it does not stop the listener
                    // below from being notified.
                    try {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {

                    }

                    if (mCloseListener != null) {
                        // The close icon reports what = 1047 with the flag; for example, a
                        // dialogFlag of 3 arrives as DIALOG_FLAG = 3.
                        Message message = new Message();
                        message.what = 1047;

                        Bundle mData = new Bundle();
                        mData.putInt("DIALOG_FLAG", flag);
                        message.setData(mData);
                        mCloseListener.onDialog(message);
                    }

                }
            });
        }

        ImageView titleImageView=(ImageView) mDialog.findViewById(R.id.img_dialog_notice_head);
        titleImageView.setImageResource(titleImage);

        TextView messageTextView=(TextView) mDialog.findViewById(R.id.tv_dialog_notice_msg);
        // A scrolling movement method lets a long message scroll inside the text view instead of
        // being cut off.
        messageTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        messageTextView.setText(messageStr);

        // The title view is revealed only for a non-empty title; showDialog(int, String, String,
        // String) passes an empty one.
        if (!StringUtil.isEmpty(titleStr)) {
            TextView titleTextView = (TextView) mDialog.findViewById(R.id.tv_dialog_notice_title);
            titleTextView.setText(titleStr);
            titleTextView.setVisibility(View.VISIBLE);
        }

        // The cancel button and the divider between the buttons appear together, so a
        // single-button dialog shows no divider.
        if (!StringUtil.isEmpty(cancelBtn)) {
            Button cancelBtnView=(Button) mDialog.findViewById(R.id.btn_dialog_notice_cancel);
            mDialog.findViewById(R.id.tv_dialog_middle_line).setVisibility(View.VISIBLE);
            cancelBtnView.setVisibility(View.VISIBLE);
            cancelBtnView.setText(cancelBtn);
            cancelBtnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if(dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {

                    }
                    if (mCloseListener != null) {
                        Message message = new Message();
                        // Cancel reports what = 1048.
                        message.what = 1048;

                        Bundle mData = new Bundle();
                        mData.putInt("DIALOG_FLAG", flag);
                        message.setData(mData);
                        mCloseListener.onDialog(message);
                    }

                }
            });
        }

        // The sure button is always labelled and wired, even when sureBtn is empty.
        Button sureView=(Button) mDialog.findViewById(R.id.btn_dialog_notice_sure);
        sureView.setText(sureBtn);
        sureView.setOnClickListener(new View.OnClickListener()
                                      {
                                          @Override
                                          public void onClick(View v) {

                                              try {
                                                  if (dialog.isShowing()) {
                                                      dialog.dismiss();
                                                  }
                                              } catch (Exception e) {

                                              }
                                              if (mCloseListener != null) {
                                                  Message message = new Message();
                                                  // Sure reports what = 1046.
                                                  message.what = 1046;

                                                  Bundle mData = new Bundle();
                                                  mData.putInt("DIALOG_FLAG", flag);
                                                  message.setData(mData);
                                                  mCloseListener.onDialog(message);
                                              }
                                          }
                                      }

            );

        // The back key cannot cancel it, so only its buttons close it, and each button notifies
        // the listener.
        mDialog.setCancelable(false);
        try {
            // The AutoSize density is reapplied to the context's resources right before showing.
            // An exception from that step or from show() is swallowed, and the dialog then stays
            // unshown.
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mDialog.show();
        } catch (Exception e) {

        }
    }
}
