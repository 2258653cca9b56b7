/*
 * Picks a local file name for a download, then passes the URL, the file from StoreFileUtil, the
 * listener and the handle code to HttpConnectUtil.HttpDownLoadGet.
 */
package com.brirotix.cash.network;

import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.StoreFileUtil;
import com.brirotix.cash.utils.StringUtil;

/**
 * 文件下载类
 * 
 */
public class HttpConnectDownload {

	public static void download(String downURL,final OnHttpConnectListener onHttpConnectListener,final int handleWhat){
		// Takes the text after the last slash, so "a/b/app.apk" gives "app.apk". A URL ending in
		// "/" gives "", and the formatted system time is used as the name instead.
		String fileName = downURL.substring(downURL.lastIndexOf("/") + 1);
		HttpConnectUtil.HttpDownLoadGet(downURL, StoreFileUtil.getStoreFile(StringUtil.isEmpty(fileName)?DateUtil.getSystemFormatTime():fileName), onHttpConnectListener,handleWhat);
	}

	public static void download(String downURL,String saveName,final OnHttpConnectListener onHttpConnectListener,final int handleWhat){
		String fileName;
		// A given saveName wins; only an empty one falls back to the URL's last segment and then
		// to the time.
		if(StringUtil.isEmpty(saveName)){
			fileName = downURL.substring(downURL.lastIndexOf("/") + 1);
		}else{
			fileName = saveName;
		}
		HttpConnectUtil.HttpDownLoadGet(downURL, StoreFileUtil.getStoreFile(StringUtil.isEmpty(fileName)?DateUtil.getSystemFormatTime():fileName), onHttpConnectListener,handleWhat);
	}

}
