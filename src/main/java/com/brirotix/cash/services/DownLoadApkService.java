/*
 * Downloads an APK from the URL in the DATA_PATH extra through the system DownloadManager and
 * hands the finished file to InstallApkActivity. State survives across starts in preferences:
 * DOWNLOAD_PATH_2 holds the path of the last completed download, DOWNLOAD_APK_FLAG marks a
 * download in progress, and DOWNLOAD_APK_MANAGER_ID plus the URL stores the DownloadManager task
 * id. onStartCommand reuses a finished file, checks a saved task, or enqueues a new one.
 * Completion broadcasts and changes to the downloads provider both lead into checkDownloadStatus,
 * which publishes percentage progress to the DownLoadProgress singleton and launches installation
 * once.
 */
package com.brirotix.cash.services;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.brirotix.cash.R;
import com.brirotix.cash.data.DownLoadProgress;
import com.brirotix.cash.ui.activities.InstallApkActivity;
import com.brirotix.cash.utils.FileUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StoreFileUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

public class DownLoadApkService extends Service {

	/**
	 * Download URL; it is also part of the preference key for the task id and is opened with
	 * ACTION_VIEW when installation can't be started.
	 */
	String url = "";

	/**
	 * DownloadManager id that checkDownloadStatus queries; set to -1 while a new request is being
	 * built.
	 */
	long mTaskId; 
	
	/**
	 * Full public path of the expected file, compared with the saved DOWNLOAD_PATH_2 to detect an
	 * earlier completed download.
	 */
	String path = "";

	/**
	 * Highest percentage published so far; reset to -1 whenever a new download starts, so the
	 * first running report is published.
	 */
	int progress = -1;

	String fileName = "";

	/**
	 * Relative destination handed to setDestinationInExternalPublicDir under the public Downloads
	 * directory.
	 */
	String pathWithoutName = "";

	/**
	 * Runs a status check on each ACTION_DOWNLOAD_COMPLETE broadcast; it does not filter by id,
	 * because checkDownloadStatus queries only mTaskId.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent) {
			checkDownloadStatus();
		}
	};
	
	/**
	 * Guards against starting installation twice, since both the completion broadcast and the
	 * content observer can report STATUS_SUCCESSFUL for the same task.
	 */
	boolean isInstallFlag = false;


	
	/**
	 * Each change in the downloads provider triggers a status check, delivered through mHandler.
	 * Instances are only built inside methods, after the field initialisers have run, so mHandler
	 * is already set even though it is declared further down.
	 */
	class DownloadContentObserver extends ContentObserver {

		public DownloadContentObserver() {
			super(mHandler);
		}

		@Override
		public void onChange(boolean selfChange) {
			checkDownloadStatus();
		}
	}

	DownloadContentObserver mDownloadObserver;
	
	
	/**
	 * Started service only; binding returns no interface.
	 */
	@Nullable
    @Override
    public IBinder onBind(@Nullable Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {

		// If the intent has no extras, url keeps the value from the previous start.
		if(intent!=null && intent.getExtras()!=null){
			url = intent.getExtras().getString("DATA_PATH", "");
		}
		LogUtil.log("DOWNLOAD_PATH_2="+url);
		// An empty URL stops the service. If none of the three branches below match, such as a
		// download flagged as running with no saved id, nothing happens and the service stays
		// started.
		if(StringUtil.isEmpty(url)){
			stopSelf();
		}else{
			fileName = StoreFileUtil.getFileName(url);
			pathWithoutName = StoreFileUtil.getDownLoadSavePath(fileName);
			path = StoreFileUtil.getPublicPathWithName(fileName);

			LogUtil.log("path="+path);
			LogUtil.log("pathWithoutName="+pathWithoutName);
			LogUtil.log("fileName="+fileName);
			LogUtil.log("savePath="+PreferencesUtils.getString(DownLoadApkService.this,"DOWNLOAD_PATH_2",""));
			// The saved completed path equals this URL's path and the file still exists, so
			// installation starts without downloading again.
			if(PreferencesUtils.getString(DownLoadApkService.this,"DOWNLOAD_PATH_2", "").equals(path)
					&& StoreFileUtil.fileIsExists(path)){
				PreferencesUtils.putBoolean(DownLoadApkService.this,"DOWNLOAD_APK_FLAG", false);
				openAPK(path);
			}else if(PreferencesUtils.getLong(DownLoadApkService.this,"DOWNLOAD_APK_MANAGER_ID"+url, -1)>0){
				LogUtil.log("checkDownloadManagerId="+path);
				checkDownloadManagerId(PreferencesUtils.getLong(DownLoadApkService.this,"DOWNLOAD_APK_MANAGER_ID"+url, -1));
			}else if(!PreferencesUtils.getBoolean(DownLoadApkService.this,"DOWNLOAD_APK_FLAG", false)){
				progress = -1;
				PreferencesUtils.putString(DownLoadApkService.this,"DOWNLOAD_PATH_2", "");
				PreferencesUtils.putBoolean(DownLoadApkService.this,"DOWNLOAD_APK_FLAG", true);
				LogUtil.log("downloadWithDownloadManager="+path);
				downloadWithDownloadManager();
			}
		}

        return super.onStartCommand(intent, flags, startId);
    }

	/**
	 * mDownloadObserver is created only on the paths that also register the receiver, so a
	 * non-null observer means both need unregistering.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(mDownloadObserver!=null){
			unregisterReceiver(receiver);
			getContentResolver().unregisterContentObserver(mDownloadObserver);
		}
	}

	/**
	 * Created when the service is constructed, on the main thread, so observer callbacks run
	 * there.
	 */
	Handler mHandler = new Handler();

	/**
	 * Starts a fresh download only if none is flagged as running; used when the saved task id no
	 * longer resolves to a row with a usable status column.
	 */
	private void download() {

		if(!PreferencesUtils.getBoolean(DownLoadApkService.this,"DOWNLOAD_APK_FLAG", false)){
			progress = -1;
			PreferencesUtils.putString(DownLoadApkService.this,"DOWNLOAD_PATH_2", "");
			PreferencesUtils.putBoolean(DownLoadApkService.this, "DOWNLOAD_APK_FLAG", true);
			LogUtil.log("downloadWithDownloadManager="+path);
			downloadWithDownloadManager();
		}

	}

    /**
     * 使用downloadManager进行下载
     */
    private void downloadWithDownloadManager(){
		// Resetting isInstallFlag lets the new task trigger installation once.
		mTaskId = -1;
		isInstallFlag = false;
		Uri resource = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(resource);
        // Roaming downloads are disallowed; the request shows a visible notification titled with
        // the app name.
        request.setAllowedOverRoaming(false);
        //在通知栏中显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle(getString(R.string.app_name));
        request.setDescription(getString(R.string.app_downloading));
		request.setVisibleInDownloadsUi(true);

        //sdcard的目录下的download文件夹
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,pathWithoutName);

        //将下载请求加入下载队列
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        //加入下载队列后会给该任务返回一个long型的id，
        //通过该id可以取消任务，重启任务等等
        mTaskId = downloadManager.enqueue(request);
		LogUtil.log("DOWNLOAD_APK_MANAGER_ID="+mTaskId);
		// Stored under a URL-specific key so a later start with the same URL tracks this task
		// instead of enqueueing again.
		PreferencesUtils.putLong(DownLoadApkService.this, "DOWNLOAD_APK_MANAGER_ID"+url, mTaskId);
		// Android O and later use the registerReceiver overload that takes receiver flags.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			registerReceiver(receiver,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),Context.RECEIVER_EXPORTED);
		} else {
			registerReceiver(receiver,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)); //注册广播
		}
		if(mDownloadObserver==null) mDownloadObserver = new DownloadContentObserver();
		// notifyForDescendants is true so a change to any row under my_downloads reaches the
		// observer, not only a change to the base URI.
		getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"),true,mDownloadObserver);
    }

    /**
     * 查询已保存的下载任务状态
     */
    private void checkDownloadManagerId(long mTaskId){
		// Adopting the saved id makes later checkDownloadStatus calls query this task.
		this.mTaskId =mTaskId;
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById(mTaskId);
		Cursor cursor = downloadManager.query(query);
		if (cursor.moveToFirst()) {
			int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
			// A status column index of 0 or less falls through to download(), as does an empty
			// cursor.
			if(columnIndex>0){
				int status = cursor.getInt(columnIndex);
				switch (status) {
					// A paused saved task is abandoned and a new request enqueued rather than
					// resumed.
					case DownloadManager.STATUS_PAUSED://下载暂停。
						LogUtil.log(">>>下载暂停");
						progress = -1;
						PreferencesUtils.putString(DownLoadApkService.this,"DOWNLOAD_PATH_2", "");
						PreferencesUtils.putBoolean(DownLoadApkService.this,"DOWNLOAD_APK_FLAG", true);
						downloadWithDownloadManager();
						break;
					case DownloadManager.STATUS_PENDING://下载延迟。
						LogUtil.log(">>>下载延迟");
						break;
					// A new service instance has no receiver or observer yet, so both are attached
					// here before progress is published.
					case DownloadManager.STATUS_RUNNING://正在下载。
						isInstallFlag = false;
						LogUtil.log(">>>正在下载");
						//注册广播
						registerReceiver(receiver,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
						if(mDownloadObserver==null) mDownloadObserver = new DownloadContentObserver();
						getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"),true,mDownloadObserver);

						int downloadSize = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
						int allSize = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
						int presentage;
						// A total size of zero or less is shown as 100 percent.
						if (allSize <= 0) {
							presentage = 100;
						} else {
							// Percentage comes from string arithmetic helpers: 2,500,000 of
							// 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25; a result of 0
							// is raised to 1 so a started download never shows 0.
							presentage = Util.getStringInt("" + Util.stringDivide("" + Util.stringMultiply("" +downloadSize, "100"), ""
									+ allSize));
							if (presentage == 0) {
								presentage = 1;
							}
						}
						LogUtil.log(">>>正在下载:allSize="+allSize);
						LogUtil.log(">>>正在下载:downloadSize="+downloadSize);
						LogUtil.log(">>>正在下载:progress="+presentage);
						// Only increases are published, so DownLoadProgress never moves backwards
						// within this service instance.
						if (progress < presentage) {
							progress = presentage;
							DownLoadProgress.getInfo().setProgress(progress);
							DownLoadProgress.getInfo().setContentLength(allSize);
							DownLoadProgress.getInfo().setCurrentBytes(downloadSize);
						}
						break;
					// The path is recorded as completed and the running flag cleared; the content
					// URI from DownloadManager is preferred, then the file path, and if neither
					// file exists the download starts over.
					case DownloadManager.STATUS_SUCCESSFUL://下载完成。
						LogUtil.log(">>>下载完成");
						PreferencesUtils.putString(DownLoadApkService.this,"DOWNLOAD_PATH_2", path);
						PreferencesUtils.putBoolean(DownLoadApkService.this,"DOWNLOAD_APK_FLAG", false);
						Uri pathUri = downloadManager.getUriForDownloadedFile(mTaskId);
						if(pathUri!=null && FileUtil.uriFileIsExists(DownLoadApkService.this,pathUri)){
							LogUtil.log(">>>下载完成:"+pathUri);
							openAPK(pathUri);
						}else if(StoreFileUtil.fileIsExists(path)){
							LogUtil.log(">>>下载完成:"+path);
							openAPK(path);
						}else{
							progress = -1;
							PreferencesUtils.putString(DownLoadApkService.this,"DOWNLOAD_PATH_2", "");
							PreferencesUtils.putBoolean(DownLoadApkService.this,"DOWNLOAD_APK_FLAG", true);
							downloadWithDownloadManager();
						}
						break;
					// A failed saved task is re-enqueued immediately.
					case DownloadManager.STATUS_FAILED://下载失败。
						LogUtil.log(">>>下载失败");
						progress = -1;
						PreferencesUtils.putString(DownLoadApkService.this,"DOWNLOAD_PATH_2", "");
						PreferencesUtils.putBoolean(DownLoadApkService.this,"DOWNLOAD_APK_FLAG", true);
						downloadWithDownloadManager();
						break;
				}
			}else{
				download();
			}
		}else{
			download();
		}
    }

    /**
     * 查询当前下载任务状态
     */
    private void checkDownloadStatus(){
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById(mTaskId);
		Cursor cursor = downloadManager.query(query);
		if (cursor.moveToFirst()) {
			int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
			if(columnIndex>0){
				int status = cursor.getInt(columnIndex);
				switch (status) {
					// The task id stays saved, so the next start goes through
					// checkDownloadManagerId, which re-enqueues paused and failed tasks.
					case DownloadManager.STATUS_PAUSED://下载暂停。
						PreferencesUtils.putBoolean(DownLoadApkService.this,"DOWNLOAD_APK_FLAG", false);
						LogUtil.log(">>>下载暂停");
						break;
					case DownloadManager.STATUS_PENDING://下载延迟。
						LogUtil.log(">>>下载延迟");
						break;
					case DownloadManager.STATUS_RUNNING://正在下载。
						isInstallFlag = false;
						LogUtil.log(">>>正在下载");
						int downloadSize = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
						int allSize = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
						int presentage;
						if (allSize <= 0) {
							presentage = 100;
						} else {
							presentage = Util.getStringInt("" + Util.stringDivide("" + Util.stringMultiply("" +downloadSize, "100"), ""
									+ allSize));
							if (presentage == 0) {
								presentage = 1;
							}
						}
						LogUtil.log(">>>正在下载:allSize="+allSize);
						LogUtil.log(">>>正在下载:downloadSize="+downloadSize);
						LogUtil.log(">>>正在下载:progress="+presentage);
						if (progress < presentage) {
							progress = presentage;
							DownLoadProgress.getInfo().setProgress(progress);
							DownLoadProgress.getInfo().setContentLength(allSize);
							DownLoadProgress.getInfo().setCurrentBytes(downloadSize);
						}
						break;
					case DownloadManager.STATUS_SUCCESSFUL://下载完成。
						LogUtil.log(">>>下载完成");
						PreferencesUtils.putString(DownLoadApkService.this,"DOWNLOAD_PATH_2", path);
						PreferencesUtils.putBoolean(DownLoadApkService.this,"DOWNLOAD_APK_FLAG", false);
						// The completion broadcast and the observer can both arrive after success;
						// only the first one launches installation.
						if(!isInstallFlag){
							isInstallFlag = true;
							Uri pathUri = downloadManager.getUriForDownloadedFile(mTaskId);
							if(pathUri!=null && FileUtil.uriFileIsExists(DownLoadApkService.this,pathUri)){
								LogUtil.log(">>>下载完成:pathUri");
								openAPK(pathUri);
							}else if(StoreFileUtil.fileIsExists(path)){
								LogUtil.log(">>>下载完成:"+path);
								openAPK(path);
							}else{
								// When no downloaded file can be found, the URL is handed to
								// ACTION_VIEW instead and the service stops.
								if(!StringUtil.isEmpty(url)){
									Uri uri = Uri.parse(url);
									Intent intent = new Intent(Intent.ACTION_VIEW, uri);
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									startActivity(intent);
									}
								stopSelf();
							}
						}
						break;
					case DownloadManager.STATUS_FAILED://下载失败。
						LogUtil.log(">>>下载失败");
						PreferencesUtils.putBoolean(DownLoadApkService.this,"DOWNLOAD_APK_FLAG", false);
						break;
				}
			}else{
				download();
			}
		}else{
			download();
		}
		// Closed on every path here, including when moveToFirst finds no row.
		cursor.close();
    }
	/**
	 * 安装应用的入口
     */
	private void openAPK(String path) {
		try {
			Intent intent = new Intent();
			intent.setClass(DownLoadApkService.this,InstallApkActivity.class);
			intent.putExtra("DATA_PATH",path);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} catch (Exception e) {
			if(!StringUtil.isEmpty(url)){
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		}
		stopSelf();
	}
	/**
	 * 安装应用的入口
	 */
	private void openAPK(Uri pathUri) {
		try {
			Intent intent = new Intent();
			intent.setClass(DownLoadApkService.this, InstallApkActivity.class);
			intent.putExtra("DATA_PATH_1", pathUri);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} catch (Exception e) {
			if(!StringUtil.isEmpty(url)){
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		}
		stopSelf();
	}


}
