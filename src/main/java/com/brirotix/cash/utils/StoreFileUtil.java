/*
 * Builds file paths under a "DocVault" folder, in either the app's own external Downloads
 * directory or the shared public Downloads directory. It writes and deletes files there and
 * derives file names from paths or URLs. Most path getters call mkdirs when the directory is
 * missing, so they create it as a side effect. getStoreFilePath and getDownLoadSavePath return
 * relative paths and create nothing. Empty names fall back to a timestamp from DateUtil.
 */
package com.brirotix.cash.utils;

import android.os.Build;
import android.os.Environment;

import com.brirotix.cash.activityManager.MyApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 文件存储相关的类
 */
public class StoreFileUtil {
    /**
     * 默认的存储文件夹名称
     */
    private static String STORE_PATH_FOLDER_NAME = "DocVault";

    private static boolean isR(){
        return Build.VERSION.SDK_INT>= Build.VERSION_CODES.R;

    }

    /**
     * This is the shared public Downloads directory, unlike getBasePath, which is app-specific
     * external storage.
     */
    private static String getPublicBasePath(){
        return  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsoluteFile().toString()
                + "/"+ STORE_PATH_FOLDER_NAME;
    }

    private static String getBasePath(){
        return MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsoluteFile().toString()
                + "/"+ STORE_PATH_FOLDER_NAME;
    }

    /**
     * 判断某文件是否存在
     * @param path
     * @return
     */
    public static boolean fileIsExists(String path){
        try{
            File f=new File(path);
            if(!f.exists()){
                return false;
            }

        }catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 取得默认的存储路径, 最后不带斜杠“/”
     * @return
     */
    public static String getStorePath(){
        // Same location as getBasePath, but this method also creates the folder.
        String path = MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsoluteFile().toString()
                + "/"+ STORE_PATH_FOLDER_NAME;
        File dir = new File(path);
        if ( !dir.exists() ){
            dir.mkdirs();
        }
        return path;
    }


    /**
     * path前不带斜杠“/”
     *
     * @param path
     * @return
     */
    public static String getStoreOtherPath(String path) {
        // The argument takes the place of the DocVault folder, so "logs" gives <app
        // Downloads>/logs.
        path = MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsoluteFile().toString()
                + "/"+ path;
        File dir = new File(path);
        if ( !dir.exists() ){
            dir.mkdirs();
        }
        return path;
    }

    /**
     * 取得默认的存储路径 , path前不带斜杠“/”，手机download文件夹下
     * @param path
     * @return
     */
    public static String getPublicStorePath(String path){
        path = getPublicBasePath() + "/"+ path;
        File dir = new File(path);
        if ( !dir.exists() ){
            dir.mkdirs();
        }
        return path;
    }


     // path前不带斜杠“/”
    public static String getStorePath(String path){
        path = getBasePath() + "/"+ path;
        File dir = new File(path);
        if ( !dir.exists() ){
            dir.mkdirs();
        }
        return path;
    }



    public static String getStoreFile(String fileName){
        return getStorePath() + "/" + fileName;
    }

    public static String getStorePublicFile(String path, String fileName){
        return getPublicStorePath(path) + "/" + fileName;
    }


    //path前不带斜杠“/”
    public static String getStoreFile(String path, String fileName){
        return getStorePath(path) + "/" + fileName;
    }

    public static String getStoreFilePath(String thirdPath, String fileName){
        // Returns a relative path and creates no directory. From Android 11, thirdPath "img" and
        // file "a.png" give "DownLoad/DocVault/img/a.png"; before that they give
        // "DocVault/img/a.png".
        return isR() ? "DownLoad/" + STORE_PATH_FOLDER_NAME + "/" + thirdPath +"/" + fileName : STORE_PATH_FOLDER_NAME + "/" + thirdPath +"/" + fileName;
    }


    public static void storeFile(String path, String fileName, String content) throws Exception {
        File dir = new File(path);
        if ( !dir.exists() ){
            dir.mkdirs();
        }

        // FileOutputStream overwrites an existing file. The finally block closes the stream even
        // when the write fails, and the exception still reaches the caller. getBytes uses the
        // platform default charset.
        File f = new File(path, fileName);
        FileOutputStream fout = new FileOutputStream(f);
        try {
            fout.write(content.getBytes());
        } finally {
            fout.close();
        }
    }

    public static void clearTemp(String path){
        try{
            File dir = new File(path);  //删除目录下的文件
            // listFiles returns null for a missing path or a non-directory, and the null check
            // skips that case. Only direct children are deleted; a non-empty subdirectory stays,
            // because File.delete fails on it.
            File[] childs = dir.listFiles();
            if ( childs != null ){
                for ( int i = 0, count = childs.length; i < count; i++ ){
                    childs[i].delete();
                }
            }

        }catch(Exception e){
        }
    }

    public static boolean deleteFile(String path){
        boolean bool = false;
        try{
            File file = new File(path);
            // Directories and missing paths return false and nothing is deleted.
            if ( file.isFile() && file.exists() ){
                bool = file.delete();
            }
        }catch(Exception e){
        }
        return bool;
    }


    public static String getFileName(String path) {
        if (StringUtil.isEmpty(path)) {
            return DateUtil.getSystemFormatTime();
        }
        // Keeps the text after the last "/": "a/b/c.pdf" gives "c.pdf", and a path with no slash
        // comes back whole because lastIndexOf gives -1. A trailing slash leaves an empty name,
        // which falls back to the timestamp.
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        if (StringUtil.isEmpty(fileName)) {
            fileName = DateUtil.getSystemFormatTime();
        }
        return fileName;
    }

    public static String getPathWithName(String fileName) {
        String path = StoreFileUtil.getStoreFile("FileDownload", fileName);
        return path;
    }

    public static String getPublicPathWithName(String fileName) {
        // Unlike getPathWithName, this path goes to the public Downloads folder.
        String path = StoreFileUtil.getPublicStorePath("FileDownload") + "/" + fileName;
        return path;
    }

    public static String getPath(String url) {
        if (StringUtil.isEmpty(url)) {
            return StoreFileUtil.getStoreFile("FileDownload", DateUtil.getSystemFormatTime());
        }
        // A query string stays in the name, since only the last "/" is used; ".../f.pdf?x=1" gives
        // "f.pdf?x=1".
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        if (StringUtil.isEmpty(fileName)) {
            fileName = DateUtil.getSystemFormatTime();
        }
        String path = StoreFileUtil.getStoreFile("FileDownload", fileName);
        return path;
    }

    public static String getDownLoadSavePath(String fileName) {
        return STORE_PATH_FOLDER_NAME + "/FileDownload/" + fileName;
    }

    public static String getDownLoadSavePath() {
        return STORE_PATH_FOLDER_NAME + "/FileDownload";
    }

}
