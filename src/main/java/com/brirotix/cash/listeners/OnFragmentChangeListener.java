/*
 * Callback that receives an Android Message when the shown fragment should change.
 */
package com.brirotix.cash.listeners;

import android.os.Message;

/**
 * 切换fragment 监听器
 * 
 */
public interface OnFragmentChangeListener {
	void onChange(Message msg);
}
