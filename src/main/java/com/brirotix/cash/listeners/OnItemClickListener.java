/*
 * Callback that receives a ClickItem for the data entry that was clicked.
 */
package com.brirotix.cash.listeners;

import com.brirotix.cash.classes.ClickItem;

/**
 * 定义数据点击监听
 * 
 */
public interface OnItemClickListener {
	void onItemClick(ClickItem clickItem);
}
