/*
 * Shows a non-cancelable dialog of four example photos for capturing a document, choosing the
 * passport or the ID-card image set from the argument. The only exit is the button, which
 * dismisses the dialog and then sends what=1106 with no data. The listener is called even if
 * dismissing throws, because that step has its own try.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;

import me.jessyan.autosize.AutoSizeCompat;

public class CameraNoticeDialog {
    Context mContext;
    Dialog mDialog;
    private OnDialogListener mCloseListener = null;

    public CameraNoticeDialog(Context context, OnDialogListener onDialogListener) {
        this.mContext = context;
        this.mCloseListener = onDialogListener;
    }

    /**
     * Only i == 4 selects the passport images. Any other value, including 0 or a negative number,
     * selects the ID-card set.
     */
    public void showDialog(int i) {
        this.mDialog = new Dialog(this.mContext, R.style.customDialog);
        this.mDialog.setContentView(R.layout.dialog_camera_notice);
        ImageView imgStandard = (ImageView) this.mDialog.findViewById(R.id.img_dialog_camera_notice_standard);
        ImageView imgMissingBorder = (ImageView) this.mDialog.findViewById(R.id.img_dialog_camera_notice_missing_border);
        ImageView imgPhotoBlur = (ImageView) this.mDialog.findViewById(R.id.img_dialog_camera_notice_photo_blur);
        ImageView imgStrongGlare = (ImageView) this.mDialog.findViewById(R.id.img_dialog_camera_notice_strong_glare);
        if (i == 4) {
            imgStandard.setImageResource(R.drawable.camera_icon_passport_standard);
            imgPhotoBlur.setImageResource(R.drawable.camera_icon_passport_blur);
            imgMissingBorder.setImageResource(R.drawable.camera_icon_passport_missing);
            imgStrongGlare.setImageResource(R.drawable.camera_icon_passport_strong);
        } else {
            imgStandard.setImageResource(R.drawable.camera_icon_id_card_standard);
            imgPhotoBlur.setImageResource(R.drawable.camera_icon_id_card_blur);
            imgMissingBorder.setImageResource(R.drawable.camera_icon_id_card_missing);
            imgStrongGlare.setImageResource(R.drawable.camera_icon_id_card_strong);
        }
        // The dismissal comes before the listener call. No dismiss listener is set, so 1106 comes
        // only from this button.
        this.mDialog.findViewById(R.id.tv_dialog_camera_notice_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (CameraNoticeDialog.this.mDialog.isShowing()) {
                        CameraNoticeDialog.this.mDialog.dismiss();
                    }
                } catch (Exception e) {
                }
                if (CameraNoticeDialog.this.mCloseListener != null) {
                    Message message = new Message();
                    message.what = 1106;
                    CameraNoticeDialog.this.mCloseListener.onDialog(message);
                }
            }
        });
        // The back key and outside touches cannot close the dialog, so the button is the only way
        // to reach the 1106 message.
        this.mDialog.setCancelable(false);
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(this.mContext.getResources());
        } catch (Exception e) {
        }
        try {
            this.mDialog.show();
        } catch (Exception e) {
        }
    }
}
