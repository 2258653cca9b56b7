/*
 * Collects a photo, a country, a city, a street line and a code, then uploads the photo and
 * records the photo type with the server before moving on. onCreate first asks for cloud upload
 * settings (request 1031), and onPostGet stores them in AliCloudInfo. The four validity flags are
 * set by the text watchers, the picker results and the image callback, and isCanNext reads them.
 * Pressing the sure button runs isCanNext, then updatePicture, then onUpdateCallback, which calls
 * updatePhotosTypes (request 1035). A 1035 reply with respCode "00" opens BusinessNameActivity
 * with the entered values.
 */
package com.brirotix.cash.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.aliyun.AliCloudInfo;
import com.brirotix.cash.aliyun.PictureUpdateUtil;
import com.brirotix.cash.aliyun.UpdateCallback;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.DES;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.OpenCameraOrPictureUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * Registers itself as every callback it uses: HTTP replies arrive in onPostGet, notice dialog
 * messages in onDialog, upload results in onUpdateCallback, and the chosen image Uri in
 * onReceiveValue.
 */
public class BusinessEuropeActivity extends BaseDealActivity implements OnHttpConnectListener,
		OnDialogListener, UpdateCallback, ValueCallback<Uri> {
	// 照片
	ImageView img_picture;
	RelativeLayout layout_picture;
	
	// 照片错误
	TextView tv_picture_error;
	// 居住地址机关错误
	TextView tv_address_error;
	// 街道错误
	TextView tv_detail_error;
	// 邮编类型错误
	TextView tv_code_error;
	// 城市类型错误
	TextView tv_city_error;
	
	// 居住地址机关
	TextView tv_address;
	TextView tv_address_hint;
	// 街道
	EditText et_address_detail;
	TextView tv_detail_hint;
	
	// 邮编类型
	EditText et_code;
	TextView tv_code_hint;
	
	// 城市类型
	TextView tv_city;
	TextView tv_city_hint;
	
	Button btn_sure;
	
	
	// 照片选择
	OpenCameraOrPictureUtil openCameraOrPictureUtil;
	
	/**
	 * Each flag turns true only when its field passes its own check, and isCanNext refuses to
	 * continue while any flag is false.
	 */
	boolean pictureFlag;
	boolean addressFlag; 
	boolean detailFlag;
	boolean codeFlag;
	boolean cityFlag;
	
	/**
	 * Empty until a country is picked, and the city picker refuses to open while it is empty.
	 * Picking a different country replaces it and clears the chosen city.
	 */
	String countryCode = "";
	String cityCode = "";
	/**
	 * Set true just before the first settings request and cleared by the first 1031 reply. Any
	 * later 1031 reply, such as one that follows an upload result 1083, also shows the
	 * upload-again notice.
	 */
	boolean isFirst = false;// 首次获取阿里云信息时不提示
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_europe);
		setTitle(R.string.business_str_europe_title);
		showActionLeft();
		
		
		// 照片
		img_picture = findViewById(R.id.img_activity_business_europe_picture);
		layout_picture = findViewById(R.id.layout_activity_business_europe_photo);
		layout_picture.setOnClickListener(this);
		
		// 照片错误
		tv_picture_error = findViewById(R.id.tv_activity_business_europe_picture_error);
		// 居住地址机关错误
		tv_address_error = findViewById(R.id.tv_activity_business_europe_address_error);
		// 街道错误
		tv_detail_error = findViewById(R.id.tv_activity_business_europe_address_detail_error);
		// 邮编类型错误
		tv_code_error = findViewById(R.id.tv_activity_business_europe_code_error);
		// 城市类型错误
		tv_city_error = findViewById(R.id.tv_activity_business_europe_city_error);
		
		// 城市
		tv_city = findViewById(R.id.tv_activity_business_europe_city);
		tv_city_hint = findViewById(R.id.tv_activity_business_europe_city_hint);
		new EditTextShowUtil(tv_city_hint, tv_city);
		tv_city.setOnClickListener(this);
		
		// 居住地址机关
		tv_address = findViewById(R.id.tv_activity_business_europe_address);
		tv_address_hint = findViewById(R.id.tv_activity_business_europe_address_hint);
		new EditTextShowUtil(tv_address_hint, tv_address);
		tv_address.setOnClickListener(this);
		
		// 街道
		et_address_detail = findViewById(R.id.et_activity_business_europe_address_detail);
		tv_detail_hint = findViewById(R.id.tv_activity_business_europe_address_detail_hint);
		new EditTextShowUtil(tv_detail_hint, et_address_detail);
		
		// 邮编类型
		et_code = findViewById(R.id.et_activity_business_europe_code);
		tv_code_hint = findViewById(R.id.tv_activity_business_europe_code_hint);
		new EditTextShowUtil(tv_code_hint, et_code);
		
		// 下一步
		btn_sure = findViewById(R.id.btn_activity_business_europe_sure);
		btn_sure.setOnClickListener(this);

		setWatcher();
		
		// Must be set before the request is sent so that the reply handler sees it.
		isFirst = true;
		// 获取信息
		HttpConnect.getAliYunInfo(UserInfo.getInfo().getMobileWithCountryCode(), BusinessEuropeActivity.this, 1031);
	}
	
	/**
	 * 类型watcher
	 */
	private void setWatcher() {
		// A street entry is valid only when its trimmed text is longer than 5 characters. For
		// example, "  Main " trims to "Main" (4) and fails, while "Main St" (7) passes.
		et_address_detail.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if (StringUtil.isEmpty(s.toString().trim())) {
					detailFlag = false;
				} else {
					// A failing entry only resets the hint style and leaves the error label as it
					// is. The error text itself is shown only by isCanNext.
					if (s.toString().trim().length() > 5) {
						detailFlag = true;
						TextHintShowUtil.TextHintShowUtil(BusinessEuropeActivity.this, tv_detail_hint, true);
						tv_detail_error.setVisibility(View.INVISIBLE);
					} else {
						detailFlag = false;
						TextHintShowUtil.TextHintShowUtil(BusinessEuropeActivity.this, tv_detail_hint, false);
					}
				}
			}
		});
		
		// Uses the same rule as the street field: the trimmed text must be 6 or more characters.
		// For example, "12345" sets codeFlag false and "123456" sets it true.
		et_code.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if (StringUtil.isEmpty(s.toString().trim())) {
					codeFlag = false;
				} else {
					if (s.toString().trim().length() > 5) {
						codeFlag = true;
						TextHintShowUtil.TextHintShowUtil(BusinessEuropeActivity.this, tv_code_hint, true);
						tv_code_error.setVisibility(View.INVISIBLE);
					} else {
						codeFlag = false;
						TextHintShowUtil.TextHintShowUtil(BusinessEuropeActivity.this, tv_code_hint, false);
					}
				}
			}
		});
	}

	/**
	 * Counts camera permission requests made since the last reset, so the system prompt is shown
	 * at most once before the notice dialog takes over.
	 */
	int checkFlag = 0;
	// 查看权限
	private boolean checkPermissions() {
		boolean flag = false;
		// Returns true only if CAMERA is already granted. Otherwise the first call requests it
		// (checkFlag goes 0 to 1), and the next call resets the counter and shows the notice
		// dialog with flag 1106.
		if (ContextCompat.checkSelfPermission(BusinessEuropeActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			if (checkFlag < 1) {
				ActivityCompat.requestPermissions(BusinessEuropeActivity.this, new String[]{Manifest.permission.CAMERA}, 1106);
				checkFlag++;
			} else {
				checkFlag = 0;
				new NoticeDialog(this, 1106, this).showDialog(R.string.permission_camera_notice);
			}
		} else {
			checkFlag = 0;
			flag = true;
		}
		return flag;
	}
	
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// The 1106 result calls openCamera without reading grantResults. openCamera checks again
		// through checkPermissions: after a denial checkFlag is 1, so the notice dialog appears.
		// Confirming that dialog (onDialog, flag 1106) requests the permission again.
		switch (requestCode) {
		case 1106:
			openCamera();
			break;
			
		default:
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			break;
		}
	}
	
	// 打开相机
	private void openCamera() {
		if (checkPermissions()) {
			// Created lazily and reused. onActivityResult passes camera results to it only after
			// it exists.
			if (openCameraOrPictureUtil == null) {
				openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
			}
			// Passes this activity, which implements ValueCallback<Uri>, so a chosen image can be
			// delivered to onReceiveValue.
			openCameraOrPictureUtil.openFileChooser(this, 0);
		}
	}

	@Override
	public void onClick(View v) {
		// Disables the tapped view at once to block repeat taps. Every path enables it again
		// later: the photo branch right away, the pickers when their result arrives, and the sure
		// button on a failed check or in onUpdateCallback.
		v.setClickable(false);
		v.setEnabled(false);
		switch (v.getId()) {
		case R.id.layout_activity_business_europe_photo:
			openCamera();
			v.setEnabled(true);
			v.setClickable(true);
			break;
		case R.id.tv_activity_business_europe_address:// 居住地址
			Intent countryIntent = new Intent().setClass(BusinessEuropeActivity.this, SearchCountryListActivity.class);
			startActivityForResult(countryIntent, 1067);
			break;
		case R.id.tv_activity_business_europe_city://城市
			// A city list depends on the country, so without countryCode the error is shown and
			// the view is enabled again here.
			if (StringUtil.isEmpty(countryCode)) {
				tv_city_error.setText(R.string.resident_address_str_city_error);
				tv_city_error.setVisibility(View.VISIBLE);
				v.setEnabled(true);
				v.setClickable(true);
				break;
			}
			Intent intent = new Intent().setClass(BusinessEuropeActivity.this, SearchCityListActivity.class)
					.putExtra("DATA_CODE", countryCode);
			startActivityForResult(intent, 1063);
			break;
		case R.id.btn_activity_business_europe_sure:// 下一步
			// The button stays disabled during a valid submit until onUpdateCallback enables it.
			if (isCanNext()) {
				updatePicture(4);
			} else {
				v.setEnabled(true);
				v.setClickable(true);
			}
			break;
		default:
			super.onClick(v);
			break;
		}
	}
	
	
	/**
	 * 判断选项
	 */
	private boolean isCanNext() {
		// Checks run in a fixed order (picture, address, city, street, code) and stop at the first
		// failure, so only one error label is shown at a time. Checks that passed hide their own
		// labels.
		if (!pictureFlag) {
			tv_picture_error.setText(R.string.error_str_business_europe_picture_no);
			tv_picture_error.setVisibility(View.VISIBLE);
			return false;
		} else {
			tv_picture_error.setVisibility(View.INVISIBLE);
		}
		
		if (!addressFlag) {
			tv_address_error.setText(R.string.error_str_business_europe_address_error);
			tv_address_error.setVisibility(View.VISIBLE);
			return false;
		} else {
			tv_address_error.setVisibility(View.INVISIBLE);
		}
		
		if (!cityFlag) {
			tv_city_error.setText(R.string.error_str_city_error);
			tv_city_error.setVisibility(View.VISIBLE);
			return false;
		} else {
			tv_city_error.setVisibility(View.INVISIBLE);
		}
		
		if (!detailFlag) {
			tv_detail_error.setText(R.string.error_str_business_europe_detail_error);
			tv_detail_error.setVisibility(View.VISIBLE);
			return false;
		} else {
			tv_detail_error.setVisibility(View.INVISIBLE);
		}
		
		if (!codeFlag) {
			tv_code_error.setText(R.string.error_str_business_europe_code_error);
			tv_code_error.setVisibility(View.VISIBLE);
			return false;
		} else {
			tv_code_error.setVisibility(View.INVISIBLE);
		}
		
		return true;
	}
	
	/**
	 * 选择图片回调
	 */
	@Override
	public void onReceiveValue(Uri uri) {
		// A null Uri leaves pictureFlag and the displayed image unchanged.
		if (uri != null) {
			pictureFlag = true;
			tv_picture_error.setVisibility(View.INVISIBLE);
			// The drawable Glide places in img_picture is what updatePicture later uploads, so
			// this override limits the size of the uploaded image.
			RequestOptions options = new RequestOptions().override(1000, 1000).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
			Glide.with(BusinessEuropeActivity.this)
					.load(uri)
					.apply(options)
					.into(img_picture);
		}
	}
	
	
	/**
	 * 更新图片
	 */
	private void updatePicture(final int type) {
		// The loading dialog stays open until onUpdateCallback reports a failure or a later HTTP
		// reply closes it.
		LoadingDialog.showDialog(BusinessEuropeActivity.this);
		// Uploads the image view's current drawable. The type value (4 from onClick) comes back in
		// onUpdateCallback and is sent to the server as the string "4".
		PictureUpdateUtil.uploadPicture(type, img_picture.getDrawable(), "jpeg", "", BusinessEuropeActivity.this);
	}
	
	/**
	 * 上传回调
	 */
	@Override
	public void onUpdateCallback(int type, Message msg) {
		// Enables the button again for every upload outcome, including success.
		btn_sure.setClickable(true);
		btn_sure.setEnabled(true);
		// 1084 is a successful upload; the loading dialog stays open until the 1035 reply. 1083
		// fetches the upload settings again, and because isFirst is already false that reply shows
		// the upload-again notice.
		if (msg.what == 1084) {
			HttpConnect.updatePhotosTypes(UserInfo.getInfo().getMobileWithCountryCode(), "" + type, BusinessEuropeActivity.this, 1035);
		} else if (msg.what == 1082) {
			LoadingDialog.closeDialog();
			String info = getResources().getString(R.string.open_account_str_upload_again);
			// Chooses the failure message. A null or empty obj keeps the upload-again text, text
			// containing "Failed to connect" or "Time_out" shows the network error, and any other
			// text is shown as it is.
			if (!StringUtil.isEmpty((String) msg.obj)) {
				if (((String) msg.obj).contains("Failed to connect") || ((String) msg.obj).contains("Time_out")) {
					info = getResources().getString(R.string.http_connect_str_net_error);
				} else {
					info = (String) msg.obj;
				}
			}
			new NoticeDialog(this).showDialog(info);
		} else if (msg.what == 1083) {
			//http连接阿里云主要信息
			HttpConnect.getAliYunInfo(UserInfo.getInfo().getMobileWithCountryCode(), BusinessEuropeActivity.this, 1031);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes 1067 and 1063 match the country and city pickers started in onClick, and
		// 1088 carries the camera result.
		switch (requestCode) {
		case 1067:// 居住地址
			tv_address.setEnabled(true);
			tv_address.setClickable(true);
			if (resultCode == RESULT_OK) {
				if (data != null && !data.getExtras().isEmpty()) {
					String code = data.getExtras().getString("DATA_CODE", "");
					tv_address.setText(data.getExtras().getString("DATA_NAME", ""));
					// DATA_PATH holds a drawable resource id, used as the flag shown beside the
					// country name.
					int pathInt = data.getExtras().getInt("DATA_PATH");
					TextHintShowUtil.textSetFlag(tv_address, getResources().getDrawable(pathInt));
					// 是否重选该代码
					if (code.equals(countryCode)) {
						// The same country was picked again, so the chosen city is still valid and
						// is kept.
						addressFlag = true;
						tv_address_error.setVisibility(View.INVISIBLE);
						TextHintShowUtil.TextHintShowUtil(this, tv_address_hint, true);
					} else {
						// A new country clears the city name, cityCode and cityFlag, so a city
						// from the previous country cannot be submitted.
						countryCode = code;
						tv_address_error.setVisibility(View.INVISIBLE);
						addressFlag = true;
						tv_city.setText("");
						cityCode = "";
						TextHintShowUtil.TextHintShowUtil(this, tv_city_hint, false);
						cityFlag = false;
						TextHintShowUtil.TextHintShowUtil(this, tv_address_hint, true);
					}
				}
			} 
			break;
		case 1063:// 城市
			tv_city.setEnabled(true);
			tv_city.setClickable(true);
			if (resultCode == RESULT_OK && data != null && !data.getExtras().isEmpty()) {
				cityCode = data.getExtras().getString("DATA_CODE", "");
				tv_city.setText(data.getExtras().getString("DATA_NAME", ""));
				TextHintShowUtil.TextHintShowUtil(this, tv_city_hint, true);
				cityFlag = true;
				tv_city_error.setVisibility(View.INVISIBLE);
			}
			break;
		case 1088:// 相机
			// The result is passed on only when it is RESULT_OK and the chooser helper exists.
			// Other result codes are dropped.
			if (resultCode == RESULT_OK && openCameraOrPictureUtil != null) {
				openCameraOrPictureUtil.onResult(resultCode, data, "0");
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}
	
	
	@Override
	public void onDialog(Message msg) {
		// For 1046, DIALOG_FLAG tells which notice dialog sent the message. 1106 retries the
		// camera permission. 1026 (from respCode "99") opens login and closes the tracked
		// activities. 1111 (from respCode "98") also clears login data and opens BeginActivity.
		switch (msg.what) {
		case 1046:
			if (1106 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				checkPermissions();
			}  else if(1026 == msg.getData().getInt("DIALOG_FLAG", 0)){
				startActivity(new Intent().setClass(BusinessEuropeActivity.this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			} else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(BusinessEuropeActivity.this, BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();
			}
			break;
		// Applies the same country and city rules as onActivityResult, but reads the values from
		// the message's data bundle.
		case 1067:// 居住地址
			tv_address.setEnabled(true);
			tv_address.setClickable(true);
			if (msg.getData() != null && !msg.getData().isEmpty()) {
				String code = msg.getData().getString("DATA_CODE", "");
				tv_address.setText(msg.getData().getString("DATA_NAME", ""));
				int pathInt = msg.getData().getInt("DATA_PATH");
				TextHintShowUtil.textSetFlag(tv_address, getResources().getDrawable(pathInt));
				// 是否重选该代码
				if (code.equals(countryCode)) {
					addressFlag = true;
					tv_address_error.setVisibility(View.INVISIBLE);
					TextHintShowUtil.TextHintShowUtil(this, tv_address_hint, true);
				} else {
					countryCode = code;
					tv_address_error.setVisibility(View.INVISIBLE);
					addressFlag = true;
					tv_city.setText("");
					cityCode = "";
					TextHintShowUtil.TextHintShowUtil(this, tv_city_hint, false);
					cityFlag = false;
					TextHintShowUtil.TextHintShowUtil(this, tv_address_hint, true);
				}
			}
			break;
		case 1063:// 城市
			tv_city.setEnabled(true);
			tv_city.setClickable(true);
			if (msg.getData() != null && !msg.getData().isEmpty()) {
				cityCode = msg.getData().getString("DATA_CODE", "");
				tv_city.setText(msg.getData().getString("DATA_NAME", ""));
				TextHintShowUtil.TextHintShowUtil(this, tv_city_hint, true);
				cityFlag = true;
				tv_city_error.setVisibility(View.INVISIBLE);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * http返回结果回调
	 */
	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) {
		// Handles a 1024 reply. Status 200 is judged by respCode, 405 shows the connect error, and
		// 404 shows the server message or the network error.
		case 1024:
			LoadingDialog.closeDialog();
			if (msg.getData() != null) {
				if (200 == msg.getData().getInt("http_flag")) {
					// 200
					Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					// A body that cannot be parsed into a map counts as a connection error.
					if (map == null) {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					} else if ("00".equals(map.get("respCode"))) {
						// 00
						startActivity(new Intent().setClass(BusinessEuropeActivity.this, OpenAccountEmailCodeActivity.class));
					} else if ("98".equals(map.get("respCode"))) {
						// 98
						if (!MyApplication.isIsLoginOtherShow()) {
							// The app-wide flag stops a second login dialog once one has been
							// shown. This activity only sets it.
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
						}
					} else if ("99".equals(map.get("respCode"))) {
						// 99
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
						}
					} else {
						// others
						new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg"))
								? getResources().getString(R.string.http_connect_str_connect_error)
								: (String) map.get("msg"));
					}
				} else if (405 == msg.getData().getInt("http_flag")) {
					// 405
					new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
				} else if (404 == msg.getData().getInt("http_flag")) {
					// 404
					String info = msg.getData().getString("http_message");
					// A 404 whose text mentions a failed connection or a timeout is shown as the
					// network error. Any other text is shown as it is.
					if (!StringUtil.isEmpty(info) && (info.contains("Failed to connect") || info.contains("Time_out"))) {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
					} else {
						new NoticeDialog(this).showDialog(info);
					}
				}
			}
			break;
		case 1031:
			// The first settings reply comes from onCreate and shows no notice. Every later reply
			// shows the upload-again notice, whatever its result.
			LoadingDialog.closeDialog();
			if (!this.isFirst){
				new NoticeDialog(this).showDialog(R.string.open_account_str_upload_again);
			} else {
				this.isFirst = false;
			}		
			// Replies that are not 200, or whose body cannot be parsed, change nothing and show
			// nothing beyond that notice.
			if (msg.getData() != null && 200 == msg.getData().getInt("http_flag")) {
				// 200
				Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
				if (map != null) {
					if ("00".equals(map.get("respCode"))) {
						// 00
						JSONObject jsObj = HttpConnectResult.getJSONObject(DES.aliphotoDecryptMode((String) map.get("uploadParam"), "DES_KEY_PLACEHOLDER"));
						if (jsObj != null) {
							AliCloudInfo.getALiInfo().setEndpoint(jsObj.optString("endpoint"));
							AliCloudInfo.getALiInfo().setBucketName(jsObj.optString("bucketName"));
							AliCloudInfo.getALiInfo().setAccessKeyId(jsObj.optString("accessKeyId"));
							AliCloudInfo.getALiInfo().setAccessKeySecret(jsObj.optString("accessKeySecret"));
							AliCloudInfo.getALiInfo().setUserId(jsObj.optString("userId"));
							AliCloudInfo.getALiInfo().setNonce_str(jsObj.optString("nonce_str"));
						}
					} else if ("98".equals(map.get("respCode"))) {
						// 98
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
						}
					} else if ("99".equals(map.get("respCode"))) {
						// 99
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
						}
					}
				}
			} 
			break;
		case 1035:
			LoadingDialog.closeDialog();
			if (msg.getData() != null) {
				// On status 200 with respCode "00", the next screen receives DATA_TYPE 2, the
				// trimmed code and street text, and cityCode under the key DATA_PATH.
				if (200 == msg.getData().getInt("http_flag")) {
					// 200
					Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if (map == null) {
						// An unparseable body is treated as a failed upload, so the user is asked
						// to upload again.
						new NoticeDialog(this).showDialog(R.string.open_account_str_upload_again);
					} else if ("00".equals(map.get("respCode"))) {
						// 00
						startActivity(new Intent().setClass(BusinessEuropeActivity.this, BusinessNameActivity.class)
											.putExtra("DATA_TYPE", 2)
											.putExtra("DATA_CODE", et_code.getText().toString().trim())
											.putExtra("DATA_ADDRESS", et_address_detail.getText().toString().trim())
											.putExtra("DATA_PATH", cityCode));
					} else if ("98".equals(map.get("respCode"))) {
						// 98
						if (!MyApplication.isIsLoginOtherShow()) {
							// Repeats the session handling used for the other requests: respCode
							// "98" leads to the 1111 dialog and "99" to the 1026 dialog, each
							// shown at most once while the app-wide flag is set.
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
						}
					} else if ("99".equals(map.get("respCode"))) {
						// 99
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
						}
					} else {
						// others
						new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg"))
								? getResources().getString(R.string.open_account_str_upload_again)
								: (String) map.get("msg"));
					}
				} else if (405 == msg.getData().getInt("http_flag")) {
					// 405
					new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
				} else if (404 == msg.getData().getInt("http_flag")) {
					// 404
					new NoticeDialog(this).showDialog(msg.getData().getString("http_message"));
				}
			} 
			break;
		default:
			break;
		}
	}
	
	
}
