/*
 * Shows a single-choice AlertDialog that asks where an upload should come from, then passes the
 * ValueCallback and a source code to OpenCameraOrFileUtil.openFileChooser when the user confirms.
 * Both methods use the same fields: the row handler writes whichSelect, the confirm handler reads
 * it, and the button handlers dismiss the mDialog built by the latest call. Every dismissal, from
 * confirm or cancel, reaches the dismiss listener, which reports code 1047 to the OnDialogListener
 * when one was given. Both methods send 0 for picture and 1 for file, and the three-row method
 * adds 2 for camera.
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
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.OpenCameraOrFileUtil;

import me.jessyan.autosize.AutoSizeCompat;

public class SelectUpdateFileDialog {
    AlertDialog mDialog;
    Context mContext;
    OnDialogListener mListener;
    /**
     * Source code handed to openFileChooser. Each show method resets it to match the preselected
     * first row, because the row listener fires only when the user taps a row.
     */
    int whichSelect = 0;

    public SelectUpdateFileDialog(Context context, OnDialogListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Rows are picture (0) and file (1), and the tapped index is passed on unchanged. For example,
     * tapping file and then confirming calls openFileChooser(uploadMsg, 1).
     */
    public void showChooseNumDialog(final ValueCallback<Uri> uploadMsg, final OpenCameraOrFileUtil mUploadHandler) {
        whichSelect = 0;
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(mContext);
        normalDialog.setTitle(R.string.dialog_str_update_picture_title);
        final String[] items = {mContext.getResources().getString(R.string.dialog_str_update_picture_picture), mContext.getResources().getString(R.string.dialog_str_update_file_picture)};
        normalDialog.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                whichSelect = which;
            }
        });
        normalDialog.setPositiveButton(R.string.dialog_str_sure,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Any exception from the guarded dismiss is swallowed, so the chooser call
                        // below still runs.
                        try {
                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                        } catch (Exception e) {

                        }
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
                    }
                });
        // mDialog is assigned before show. The button handlers can only run after the dialog is
        // shown, so they always find it set.
        mDialog = normalDialog.create();
        // Fires for confirm and cancel alike, so the listener receives 1047 even when a chooser is
        // being opened.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mListener != null) {
                    Message msg = new Message();
                    msg.what = 1047;
                    mListener.onDialog(msg);
                }
            }
        });
        // The back key and outside taps do not close the dialog, so only the two buttons end it.
        mDialog.setCancelable(false);
        try {
            // Density conversion runs before show so the dialog is laid out with the adjusted
            // resources. A failure here is ignored and the dialog is still shown.
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {
        }
        try {
            mDialog.show();
        } catch (Exception e) {

        }
        // AlertDialog buttons exist only once the dialog has been shown, so recoloring must follow
        // show(). If show failed, getButton can return null and the catch absorbs the error.
        try {
            mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.txt_color_blue));
            mDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.txt_color_blue));
        } catch (Exception e) {
        }
    }

    /**
     * Adds camera as the first row but keeps the codes of the two-row method: row 0 (camera) gives
     * 2, row 1 (picture) gives 0, and row 2 (file) gives 1.
     */
    public void showChooseNumWithCameraDialog(final ValueCallback<Uri> uploadMsg, final OpenCameraOrFileUtil mUploadHandler) {
        // Starts at 2 because row 0, camera, is preselected and is reported without a tap.
        whichSelect = 2;
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(mContext);
        normalDialog.setTitle(R.string.dialog_str_update_picture_title);
        final String[] items = {mContext.getResources().getString(R.string.dialog_str_update_picture_camera), mContext.getResources().getString(R.string.dialog_str_update_picture_picture), mContext.getResources().getString(R.string.dialog_str_update_file_picture)};
        normalDialog.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                LogUtil.log("which=" + which);
                if (which == 0) {
                    whichSelect = 2;
                } else {
                    // Rows 1 and 2 shift down by one. For example, tapping row 2 stores 1, the
                    // same code file has in showChooseNumDialog.
                    whichSelect = which - 1;
                }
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
                        LogUtil.log("whichSelect=" + whichSelect);
                        // The mapped code, not the raw row index, reaches the chooser.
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
                    }
                });
        mDialog = normalDialog.create();
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mListener != null) {
                    Message msg = new Message();
                    msg.what = 1047;
                    mListener.onDialog(msg);
                }
            }
        });
        mDialog.setCancelable(false);
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {
        }
        try {
            mDialog.show();
        } catch (Exception e) {

        }
        try {
            mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.txt_color_blue));
            mDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.txt_color_blue));
        } catch (Exception e) {
        }
    }
}
