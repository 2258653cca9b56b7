/*
 * Callback through which a dialog returns its result as an Android Message.
 */
package com.brirotix.cash.listeners;

import android.os.Message;

/**
 * 定义dialog返回监听
 * 
 */
public interface OnDialogListener {
	void onDialog(Message msg);
}
