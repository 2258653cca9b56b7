/*
 * Callback that receives each key pressed on the password keyboard as a string.
 */
package com.brirotix.cash.listeners;

/**
 * 密码键盘监听
 * 
 */
public interface OnKeyboardsListener {
	void onInputKey(String key);
}
