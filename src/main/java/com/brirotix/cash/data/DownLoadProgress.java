/*
 * Singleton that holds the byte counts of a file download, plus a progress value published through
 * LiveData.
 */
package com.brirotix.cash.data;

import androidx.lifecycle.MutableLiveData;

/**
 *
 * 文件下载进度
 */

public class DownLoadProgress {
    private static DownLoadProgress mProgress;

    private DownLoadProgress(){}

    public static DownLoadProgress getInfo(){
        if (null == mProgress){
            mProgress = new DownLoadProgress();
        }
        return mProgress;
    }

    MutableLiveData<Integer> progress = new MutableLiveData<>();

    long currentBytes = 0;
    long contentLength = 0;


    public void setContentLength(long contentLength) {
        long x = 0;
        // Negative values are clamped to 0. For example, -5 is stored as 0 and 1024 is stored as
        // 1024. The same applies to setCurrentBytes.
        this.contentLength = x>contentLength?x:contentLength;
    }

    public void setCurrentBytes(long currentBytes) {
        long x = 0;
        this.currentBytes = x>currentBytes?x:currentBytes;
    }

    public long getContentLength() {
        return contentLength;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    public int getProgress(){
        // Returns -1 until a posted progress value has been delivered.
        if (null != progress && null != progress.getValue()){
            return progress.getValue();
        }else {
            return -1;
        }
    }

    public MutableLiveData<Integer> getProgressLive(){
        return progress;
    }

    public void setProgress(int x){
        // postValue lets a background download thread report progress. Observers get the value
        // later, on the main thread.
        progress.postValue(x);
    }




}
