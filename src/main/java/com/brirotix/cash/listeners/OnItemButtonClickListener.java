/*
 * Callback for a button inside a list row, given the row position and a flag.
 */
package com.brirotix.cash.listeners;

/**
 * 定义数据点击监听
 * 
 */
public interface OnItemButtonClickListener {
	void onItemButtonClick(int position, int flag);
}
