/*
 * Saves a bitmap as a PNG into the shared image collection under DCIM/Acmewallet through
 * MediaStore and returns whether it worked. mkDir first creates each folder level of a
 * slash-separated path.
 */
package com.brirotix.cash.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class MediaStoreUtil {

    public static boolean saveImage(Context context, Bitmap bmp, String fileName) {
        String dirPath = Environment.DIRECTORY_DCIM + File.separator + "Acmewallet";
        LogUtil.log("存储的路径：" + dirPath);
        mkDir(dirPath);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.TITLE, fileName);
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, fileName);
        // RELATIVE_PATH places the new MediaStore entry in DCIM/Acmewallet instead of writing to a
        // file path directly.
        values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, dirPath);
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = null;
        OutputStream out = null;
        try {
            uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            out = contentResolver.openOutputStream(uri);
            // PNG is lossless, so the quality of 100 is ignored. A false return becomes an
            // exception so that the catch removes the half-created entry.
            if (!bmp.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("Bitmap compression failed");
            }
            out.flush();
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (uri != null) {
                // 如果发生异常，删除创建的 文件
                contentResolver.delete(uri, null, null);
            }
            return false;
        } finally {
            // The bitmap is recycled on every path, success or failure, so the caller must not
            // draw or reuse it afterwards.
            bmp.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 逐级创建文件夹
     *
     * @param dirPath 文件夹路径
     */
    public static void mkDir(String dirPath) {
        // Starting from index 1, each pass appends the next segment to the first one.
        // "DCIM/Acmewallet" creates only "DCIM/Acmewallet", and "a/b/c" creates "a/b" then
        // "a/b/c"; the first segment on its own is never created.
        String[] strs = dirPath.split("/");
        String path = "";
        for (int i = 1; i < strs.length; i++) {
            path += "/" + strs[i];
            File file = new File(strs[0] + path);
            if (!file.exists()) {
                file.mkdir();
            }
        }
    }

}
