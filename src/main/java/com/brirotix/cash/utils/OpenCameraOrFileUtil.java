package com.brirotix.cash.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;

import com.brirotix.cash.constants.StaticArguments;

/**
 * 拍照、选择照片或文件
 * A picked picture or file answers the caller's onActivityResult 1098 itself; a photo answers
 * 1088, which the caller hands to onResult, and reaches the callback as a file Uri.
 */
public class OpenCameraOrFileUtil {

    private final Activity mActivity;

    private final OpenCameraOrPictureUtil mCameraUtil;

    public OpenCameraOrFileUtil(Activity activity) {
        mActivity = activity;
        mCameraUtil = new OpenCameraOrPictureUtil(activity);
    }

    /**
     * which 0 picks a picture, 1 a file of any type, 2 takes a photo.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, int which) {
        if (which == 2) {
            mCameraUtil.openFileChooser(uploadMsg, 0);
        } else if (which == 1) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            mActivity.startActivityForResult(intent, StaticArguments.CAMERA_OR_FILE_SELECT_FILE);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            mActivity.startActivityForResult(intent, StaticArguments.CAMERA_OR_FILE_SELECT_FILE);
        }
    }

    public void onResult(int resultCode, Intent data, String flag) {
        mCameraUtil.onResult(resultCode, data, flag);
    }

    /**
     * The file path behind a file Uri, or the media store's path for a content Uri; null when the
     * provider does not tell it.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return path;
    }
}
