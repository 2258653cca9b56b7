/*
 * Callback that receives the outcome of an HTTP request packed into an Android Message.
 */
package com.brirotix.cash.listeners;

import android.os.Message;

/**
 * handle 返回数据
 * 
 */
public interface OnHttpConnectListener {
	void onPostGet(Message msg);
}
