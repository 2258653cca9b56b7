/*
 * Callback told whether an input field has gained or lost focus.
 */
package com.brirotix.cash.listeners;

/**
 * EditText 改变监听
 * 
 */
public interface OnItemFocusChangeListener {
	void onFocusChange(boolean hasFocus);
}
