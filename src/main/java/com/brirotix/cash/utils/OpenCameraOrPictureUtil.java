package com.brirotix.cash.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;

import androidx.core.content.FileProvider;

import com.brirotix.cash.constants.StaticArguments;
import com.brirotix.cash.ui.activities.CameraActivity;

import java.io.File;

/**
 * 打开相机或相册选择照片
 * Every choice answers the caller's onActivityResult with request code 1088, which hands it to
 * onResult; the chosen picture then reaches the callback given to openFileChooser.
 */
public class OpenCameraOrPictureUtil {

    private static final String FILE_PROVIDER_AUTHORITY = "com.brirotix.cash.apk.file.provider";

    private final Activity mActivity;

    private ValueCallback<Uri> mUploadMessage;

    /**
     * The file the camera writes to; null while a picture is picked from the album.
     */
    private File mCameraFile;

    public OpenCameraOrPictureUtil(Activity activity) {
        mActivity = activity;
    }

    /**
     * which 0 takes a photo with the phone's camera app, 1 picks a picture from the album.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, int which) {
        mUploadMessage = uploadMsg;
        if (which == 0) {
            mCameraFile = newCameraFile();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mActivity, FILE_PROVIDER_AUTHORITY, mCameraFile));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            mActivity.startActivityForResult(intent, StaticArguments.CAMERA_OR_PICTURE_SELECT);
        } else {
            pickPicture();
        }
    }

    /**
     * which 0 photographs a document in CameraActivity, type being its DATA_TYPE (0 id card
     * front, 1 id card back, 2 residence permit, 3 id card, 4 passport, 5 residence permit back,
     * 6 address proof); 1 picks a picture from the album.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, int which, int type) {
        openFileChooser(uploadMsg, which, type, false);
    }

    /**
     * As above; isActivation is set when a card activation asks for the residence permit, which
     * then cannot be skipped.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, int which, int type, boolean isActivation) {
        mUploadMessage = uploadMsg;
        if (which == 0) {
            mCameraFile = newCameraFile();
            mActivity.startActivityForResult(new Intent(mActivity, CameraActivity.class)
                    .putExtra("DATA_TYPE", type)
                    .putExtra("DATA_PATH", mCameraFile.getAbsolutePath())
                    .putExtra("is_activation", isActivation), StaticArguments.CAMERA_OR_PICTURE_SELECT);
        } else {
            pickPicture();
        }
    }

    /**
     * Called from onActivityResult 1088. A picked picture comes as the result's data, a photo as
     * the file the camera wrote; the callback gets null when there is neither.
     */
    public void onResult(int resultCode, Intent data, String flag) {
        if (mUploadMessage == null) {
            return;
        }
        Uri result = null;
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.getData() != null) {
                result = data.getData();
            } else if (mCameraFile != null && mCameraFile.length() > 0) {
                result = Uri.fromFile(mCameraFile);
            }
        }
        mUploadMessage.onReceiveValue(result);
        mUploadMessage = null;
    }

    private void pickPicture() {
        mCameraFile = null;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mActivity.startActivityForResult(intent, StaticArguments.CAMERA_OR_PICTURE_SELECT);
    }

    private static File newCameraFile() {
        return new File(StoreFileUtil.getStorePath("camera"), System.currentTimeMillis() + ".jpg");
    }
}
