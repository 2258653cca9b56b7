/*
 * Shows the app version, opens the user agreement page and checks the server for a newer version.
 * A version request is sent silently on creation and again when the user taps the update row. Both
 * answers return to onPostGet under request code 1024, which stores the server fields in the view
 * model and passes the version to checkUpdate. Choices in the update dialogs come back through
 * onDialog. Download progress published by DownLoadProgress drives a progress dialog until the
 * finished file is handed to UpdateUtil.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.brirotix.cash.R;
import com.brirotix.cash.data.DownLoadProgress;
import com.brirotix.cash.data.PhoneInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.DownloadProgressDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.NoticeFullDialog;
import com.brirotix.cash.ui.dialogs.NoticeStandardDialog;
import com.brirotix.cash.ui.viewmodels.VersionUpdateViewModel;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.PhoneInfoUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StoreFileUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.UpdateUtil;

import java.net.HttpURLConnection;
import java.util.Map;

/**
 * 关于app
 */

public class AboutActivity extends BaseActivity implements OnHttpConnectListener, OnDialogListener{
	LinearLayout layout_update;
	/**
	 * Becomes true on the first tap of the update row and is not reset here. From then on, "latest
	 * version" and error notices are shown; the silent check from onCreate shows only the
	 * new-version prompt.
	 */
	boolean isCheckFlag = false;
	VersionUpdateViewModel model;
	/**
	 * Set when the agreement page is opened, so that onResume can re-enable the service row that
	 * onClick disabled.
	 */
	boolean isAgreeClick = false;
	/**
	 * Created on the first progress value and cleared when the download ends or the dialog reports
	 * flag 1048, so a later download builds a fresh dialog.
	 */
	DownloadProgressDialog mProgressDialog;


	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_about);
		LanguageUtil.getAppLocale(this).getLanguage();
		model = ViewModelProviders.of(this).get(VersionUpdateViewModel.class); //update view model
		setTitle(R.string.about_str_title);
		showActionLeft();
		findViewById(R.id.layout_activity_about_service).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_activity_about_app_version)).setText(getResources().getString(R.string.about_str_version)+PhoneInfo.getPhoneInfo().getVersionName());
		layout_update = (LinearLayout) findViewById(R.id.layout_activity_about_check_update);
		layout_update.setOnClickListener(this);

		setDownloadLive();//set download
		//get version
		HttpConnect.getAPPVersion(this,  1024);
	}


	private void setDownloadLive() {
		/*
		设置下载的监听
		 */
		Observer<Integer> observer = new Observer<Integer>() {
			@Override
			public void onChanged(Integer value) {
				/*
				大于等于0 下载中
				-2 下载结束
				 */
				if(model != null && !StringUtil.isEmpty(model.getUpdateUrl())) {
					// Values of 0 and above show or update the dialog, and -2 means finished; any
					// other value, such as the -1 written below, is ignored.
					if (value >= 0) {
						if(mProgressDialog == null){
							//去下载了
							mProgressDialog = new DownloadProgressDialog(AboutActivity.this, 1050, AboutActivity.this);
							mProgressDialog.show();
						}
						mProgressDialog.setProgress(value);
					}else if(value == -2){
						//下载结束
						if(mProgressDialog != null){
							mProgressDialog.close();
							mProgressDialog = null;
						}
						// Resetting to -1 keeps the finished state from being handled twice if the
						// live value is delivered again to a new observer.
						DownLoadProgress.getInfo().setProgress(-1);   //reset progress
						UpdateUtil.updateWithWeb(AboutActivity.this,model.getUpdateUrl());
					}
				}
			}
		};
		// Observed with this activity as lifecycle owner, so callbacks stop when it is destroyed.
		DownLoadProgress.getInfo().getProgressLive().observe(this,observer);
	}

	@Override
	protected void onResume() {
		// The service row stays disabled until the user comes back from the agreement page.
		if(isAgreeClick){
			isAgreeClick = false;
			findViewById(R.id.layout_activity_about_service).setEnabled(true);
			findViewById(R.id.layout_activity_about_service).setClickable(true);
		}
		super.onResume();
	}

	/**
	 * control click
	 */
	public void onClick(View v) {
		// Each tapped view is disabled first to block repeated taps. The update row is re-enabled
		// in onPostGet and the service row in onResume.
		v.setClickable(false);
		v.setEnabled(false);
		switch (v.getId()) {
			case R.id.img_action_left:
				finish();
				break;
			case R.id.layout_activity_about_service:
				//service
				startActivity(new Intent(this, WebActivity.class).putExtra("DATA_data","https://www.provider.example/privacyprotocol.html").putExtra("DATA_NAME",getResources().getString(R.string.about_str_service_user_agreement)));
				isAgreeClick = true;
				break;
			case R.id.layout_activity_about_check_update:
				//检查更新
				isCheckFlag = true;
				// The loading dialog is closed in onPostGet when the 1024 answer arrives.
				LoadingDialog.showDialog(AboutActivity.this, R.string.dialog_str_progress_wait, false);
				//search version
				HttpConnect.getAPPVersion(this,	1024);
				break;
			default:
				super.onClick(v);
				break;
		}
	}

	/**
	 * 检查更新
	 * @param downloadVersion 服务器上的版本
	 */
	private void checkUpdate(String downloadVersion) {
		/*
		如果服务器上的版本大于本地的版本，则提示更新
		 */
		int download = -1;
		// A missing or non-numeric server version leaves download at -1, which is never above a
		// valid local code, so it counts as up to date. For example, server "12" with local 11
		// prompts an update, while "11" or "abc" does not.
		try {
			download = Integer.valueOf(downloadVersion);
		}catch (Exception e){}

		int local = PhoneInfoUtil.getVerCode(this);
		if (local == -1 || download <= local) {		//本地版本号无效或不小于服务器上的版本号
			//提示已是最新版本
			((TextView) findViewById(R.id.tv_activity_about_app_update)).setText(R.string.about_str_show_last_version);
			if(isCheckFlag){
				new NoticeDialog(this).showSuccessDialog(R.string.about_str_last_version);
			}
		} else {
			//提示有新版本，进行更新操作
			((TextView) findViewById(R.id.tv_activity_about_app_update)).setText(R.string.about_str_new_version);
			//检测是否需要强制更新，1为强制更新
			if("1".equals(model.getIsPower())) {
				// An isPower value of "1" gets the full dialog with an empty cancel label; any
				// other value, null included, gets the standard dialog. In both, "||" becomes a
				// line break, and flag 1024 is what onDialog matches.
				NoticeFullDialog dialog = new NoticeFullDialog(this, 1024, this);
				dialog.showDialog(R.drawable.new_version,getResources().getString(R.string.about_find_new_version),
						model.getUpdateMsg().replace("||", "\n"), "",
						getResources().getString(R.string.dialog_str_version_update));
			} else {
				NoticeStandardDialog dialog = new NoticeStandardDialog(this,1024,this);
				dialog.showDialog(R.drawable.new_version,getResources().getString(R.string.about_find_new_version),
						model.getUpdateMsg().replace("||", "\n"),
						getResources().getString(R.string.dialog_str_cancel),
						getResources().getString(R.string.dialog_str_version_update));
			}
		}
	}


	/**
	 * 结果
	 */
	public void onPostGet(Message message) {
		// Only the version request is handled here. The loading dialog is closed and the update
		// row re-enabled whatever the outcome.
		if (message.what == 1024) {
			LoadingDialog.closeDialog();
			findViewById(R.id.layout_activity_about_check_update).setEnabled(true);
			findViewById(R.id.layout_activity_about_check_update).setClickable(true);
			if(message.getData() != null){
				if(HttpURLConnection.HTTP_OK == message.getData().getInt("http_flag")){
					Map<String, Object> map = HttpConnectResult.getResultMap(message.getData().getString("http_message"));
					// A null map means the body could not be read as a result. Like every failure
					// below, it is shown only after a manual check.
					if (map == null) {
						//查询错误，请重试
						if(isCheckFlag){
							new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
						}
					} else {
						if ("00".equals(map.get("respCode"))) {
							//成功
							model.setUpdateUrl((String) map.get("downloadUrl"));
							model.setUpdateMsg(map.get("msg") == null ? getResources().getString(R.string.about_str_new_version_notice) :(String) map.get("msg"));
							model.setIsPower((String) map.get("isPower"));  //1是必须更新，0是其他值，都是不必要更新
							model.setFlag(map.get("webFlag") == null ? "" :(String) map.get("webFlag"));  //如果是空时，是Android的更新
							model.setVersion((String) map.get("appVersion"));
							checkUpdate((String) map.get("appVersion"));
						} else if ("99".equals(map.get("respCode"))) {
							if(isCheckFlag){
								new NoticeDialog(this).showDialog(R.string.http_connect_str_format_error);
							}
						} else {
							if(isCheckFlag){
								new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg"))  ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
							}
						}
					}
				}else if(HttpURLConnection.HTTP_BAD_METHOD == message.getData().getInt("http_flag")){
					if(isCheckFlag){
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					}
				}else if(HttpURLConnection.HTTP_NOT_FOUND == message.getData().getInt("http_flag")){
					String str = message.getData().getString("http_message");
					if(!StringUtil.isEmpty(str) && (str.contains("Failed to connect") || str.contains("Time_out"))){
						if(isCheckFlag){
							new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
						}
					} else {
						if(isCheckFlag){
							new NoticeDialog(this).showDialog(str);
						}
					}
				}
			}
		}
	}

	/**
	 * 对话框
	 */
	public void onDialog(Message message) {
		switch (message.what) {
			case 1046:
				/*
				更新
				 */
				if(1024 == message.getData().getInt("DIALOG_FLAG", 0)){
					// Flag 1024 comes from either update dialog, and the update starts with the
					// stored URL and webFlag value.
					UpdateUtil.update(AboutActivity.this, model.getUpdateUrl(), model.getFlag());
				}
				break;

			case 1050:
				// Flag 1048 clears the downloading preference, deletes the file stored for the URL
				// and drops the dialog reference.
				if (1048 == message.getData().getInt("DIALOG_FLAG", 0) ){
					PreferencesUtils.putBoolean(this, "DOWNLOAD_APK_FLAG", false);  //是否正在下载APK, true是， false是不
					StoreFileUtil.deleteFile(StoreFileUtil.getPath(model.getUpdateUrl()));
					mProgressDialog = null;
				}
				break;

			default:
				break;
		}
	}

}
