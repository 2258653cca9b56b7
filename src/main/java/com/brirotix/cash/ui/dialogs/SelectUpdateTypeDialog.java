/*
 * Shows a confirm/cancel AlertDialog offering camera or a second source, and on confirm passes the
 * ValueCallback and the tapped row index to OpenCameraOrPictureUtil.openFileChooser. Both methods
 * use shared fields: the row handler writes whichSelect, the confirm handler reads it, and both
 * button handlers dismiss the mDialog created by the latest call. No dismiss listener is set, so
 * the OnDialogListener hears code 1047 only from the cancel button. The second method shows an
 * album row instead and also forwards a caller-supplied type and a true flag.
 */
package com.brirotix.cash.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Message;
import android.webkit.ValueCallback;

import androidx.appcompat.app.AlertDialog;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.OpenCameraOrPictureUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class SelectUpdateTypeDialog {
    AlertDialog mDialog;
    Context mContext;
    OnDialogListener mListener;
    /**
     * Row index, 0 or 1, from the latest dialog. Each show method resets it to 0 to match the
     * preselected camera row.
     */
    int whichSelect = 0;

    public SelectUpdateTypeDialog(Context context, OnDialogListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Rows are camera (0) and picture (1), and the tapped index goes to openFileChooser unchanged.
     * For example, choosing picture and confirming calls openFileChooser(uploadMsg, 1).
     */
    public void showChooseNumDialog(final ValueCallback<Uri> uploadMsg, final OpenCameraOrPictureUtil mUploadHandler) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(mContext);
        normalDialog.setTitle(R.string.dialog_str_update_picture_title);
        final String[] items = {mContext.getResources().getString(R.string.dialog_str_update_picture_camera), mContext.getResources().getString(R.string.dialog_str_update_picture_picture)};
        // Reset before the dialog is built so an earlier dialog's choice does not carry over when
        // the camera row is left as preselected.
        whichSelect = 0;
        normalDialog.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                whichSelect = which;
            }
        });
        normalDialog.setPositiveButton(R.string.dialog_str_sure,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                        } catch (Exception e) {

                        }
                        // Runs after the dismiss attempt even if that attempt threw, because the
                        // exception is swallowed.
                        mUploadHandler.openFileChooser(uploadMsg, whichSelect);
                    }
                });
        normalDialog.setNegativeButton(R.string.dialog_str_cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                        } catch (Exception e) {

                        }
                        // Cancel is the only path that reports 1047 here, and it reports after the
                        // dismiss attempt.
                        if (mListener != null) {
                            Message msg = new Message();
                            msg.what = 1047;
                            mListener.onDialog(msg);
                        }
                    }
                });
        mDialog = normalDialog.create();
        // The back key and outside taps are ignored, so only confirm or cancel closes the dialog.
        mDialog.setCancelable(false);
        // One try block covers density conversion, show and recoloring, so a failure in any step
        // skips the steps after it. The buttons are recolored after show because they do not exist
        // before it.
        try {
	        AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
	        mDialog.show();
            mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.txt_color_blue));
            mDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.txt_color_blue));
        } catch (Exception e) {
        }
    }

    /**
     * Same flow with an album row in place of picture. The chooser receives the row index, the
     * given type and true; for example, choosing album with type 3 calls
     * openFileChooser(uploadMsg, 1, 3, true).
     */
    public void showChooseNumDialogNew(final ValueCallback<Uri> uploadMsg, final OpenCameraOrPictureUtil mUploadHandler, final int type) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(mContext);
        normalDialog.setTitle(R.string.dialog_str_update_picture_title);
        final String[] items = {mContext.getResources().getString(R.string.dialog_str_update_picture_camera), mContext.getResources().getString(R.string.scan_str_album)};
        whichSelect = 0;
        normalDialog.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                whichSelect = which;
            }
        });
        normalDialog.setPositiveButton(R.string.dialog_str_sure,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                        } catch (Exception e) {

                        }
                        mUploadHandler.openFileChooser(uploadMsg, whichSelect, type, true);
                    }
                });
        normalDialog.setNegativeButton(R.string.dialog_str_cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                        } catch (Exception e) {

                        }
                        if (mListener != null) {
                            Message msg = new Message();
                            msg.what = 1047;
                            mListener.onDialog(msg);
                        }
                    }
                });
        mDialog = normalDialog.create();
        mDialog.setCancelable(false);
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mDialog.show();
            mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.txt_color_blue));
            mDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.txt_color_blue));
        } catch (Exception e) {
        }
    }

}
