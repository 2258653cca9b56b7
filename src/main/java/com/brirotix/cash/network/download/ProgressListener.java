/*
 * Callback contract for reporting byte-level download progress and completion.
 */
package com.brirotix.cash.network.download;

public interface ProgressListener {
    void onProgress(long currentBytes,long contentLength,boolean done);
}
