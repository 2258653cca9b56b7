/*
 * Callback with a single method, upLoad, for loading or refreshing list data.
 */
package com.brirotix.cash.listeners;

/**
 *  下拉刷新和上拉加载接口
 *
 */
public interface RefreshLoadListener {

    void upLoad();
}
