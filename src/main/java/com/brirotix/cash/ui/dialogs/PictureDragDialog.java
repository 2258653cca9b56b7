/*
 * Wraps a single reused dialog around a DragImageView: the constructor builds it once, showDialog
 * loads two bitmaps, a position and a tip into the view and shows the dialog if it is hidden, and
 * close dismisses it. A drag sends the listener what = 1045 with the position as a string under
 * DATA_CODE. Any dismissal also sends what = 1045, but with no data, so the bundle is what tells
 * the two apart.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.views.DragImageView;
import com.brirotix.cash.utils.LogUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class PictureDragDialog {

    OnDialogListener mCloseListener;
    Context mContext;;
    /**
     * Built once in initDialog and reused across showDialog calls.
     */
    DragImageView img_drag;
    Dialog mDialog;

    public PictureDragDialog(Context context, OnDialogListener closeListener){
        mContext=context;
        mCloseListener=closeListener;
        // The dialog and the view must exist before showDialog, which uses img_drag and mDialog
        // directly.
        initDialog();
    }

    public void showDialog(Bitmap firstName, Bitmap secondName, float imageCenter){
        // An empty tip is passed through to DragImageView.setUp.
        showDialog(firstName, secondName, imageCenter, "");
    }


    public void showDialog(Bitmap firstName, Bitmap secondName, float imageCenter, String FirstTips){

        // setUp runs on every call, so calling again while the dialog is showing reloads the view
        // in place without building a new dialog.
        img_drag.setUp(firstName, secondName, imageCenter , FirstTips);

        // The seek bar is re-enabled in both branches, which undoes the disable done in onDrag;
        // only a hidden dialog is shown again.
        if(mDialog.isShowing()){
            img_drag.setSeekBarEnable(true);
        }else {
            img_drag.setSeekBarEnable(true);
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

    public void close(){

        try {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    private void initDialog(){

        mDialog = new Dialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_drag_view);

        img_drag =  (DragImageView)mDialog.findViewById(R.id.img_drag_view);

        img_drag.setDragListenner(new DragImageView.DragListenner() {
            @Override
            public void onDrag(float position) {
                // Disabling the seek bar after a drag blocks further drags until showDialog
                // enables it again.
                img_drag.setSeekBarEnable(false);
                LogUtil.log("position="+position);

                if (mCloseListener != null) {
                    Message message = new Message();
                    message.what = 1045;

                    Bundle mData = new Bundle();
                    // The position is sent in its float string form; for example, 0.42f becomes
                    // "0.42".
                    mData.putString("DATA_CODE", position+"");
                    message.setData(mData);
                    mCloseListener.onDialog(message);
                }
            }

        });

        ImageView closeBtn=(ImageView)mDialog.findViewById(R.id.img_dialog_drag_view_close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                } catch (Exception e) {

                }
                if(mCloseListener!=null && mDialog.isShowing()){
                    Message message = new Message();
                    message.what = 1045;
                    mCloseListener.onDialog(message);
                }
            }
        });

        // The back key cannot close it, so it ends only through the close icon or close().
        mDialog.setCancelable(false);

        // Runs on every dismissal, from the close icon or from close(), with what = 1045 and no
        // bundle.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(mCloseListener!=null) {
                    Message message = new Message();
                    message.what = 1045;
                    mCloseListener.onDialog(message);
                }
            }
        });
    }
}
