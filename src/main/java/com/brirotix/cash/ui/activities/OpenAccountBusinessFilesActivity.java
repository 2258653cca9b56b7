/*
 * Lets a business applicant pick and upload files for one document category per screen, chosen by
 * the DATA_TYPE extra, then reports the batch to the server and moves on to the next step. Picked
 * files arrive through onActivityResult or onReceiveValue and pass the extension check in
 * setFileType. Each accepted file is then stored twice in matching order: as a name in mUpdateList
 * for the grid, and as upload details in mUpdateMap. Submitting uploads the files one at a time,
 * each upload callback starting the next, all under one shared fileBatchNo. A final
 * updatePhotosTypes request (code 1035) then decides where to navigate. On the type 2 screen, tips
 * are fetched first so the link in the notice text can open a dialog.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.UploadPictureAdapter;
import com.brirotix.cash.aliyun.PictureUpdateUtil;
import com.brirotix.cash.aliyun.UpdateCallback;
import com.brirotix.cash.classes.NoLineClickSpan;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.OpenAccountEEAAddressNoticeDialog;
import com.brirotix.cash.ui.dialogs.SelectUpdateFileDialog;
import com.brirotix.cash.utils.BranchUtil;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.FileUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.OpenAccountNextStepUtil;
import com.brirotix.cash.utils.OpenCameraOrFileUtil;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own HTTP listener, upload callback and file-pick callback, so every asynchronous
 * result comes back into this instance's methods and shared fields.
 */
public class OpenAccountBusinessFilesActivity extends BaseOpenAccountActivity implements OnHttpConnectListener,
		UpdateCallback, ValueCallback<Uri> {
	TextView tv_title;
	TextView tv_notice;
	UploadPictureAdapter mUploadAdapter;
	Button btn_sure;
	LinearLayout layout_contain;
	GridView mGridView;
	/**
	 * Names shown in the grid: one entry per picked file, followed by a trailing "-2" entry;
	 * indexes match mUpdateMap, which has no trailing entry.
	 */
	List<String> mUpdateList;
	/**
	 * Upload details per picked file (DATA_NAME path, extensionName, AD_PICTURE_URL uri or empty),
	 * kept in the same order as mUpdateList.
	 */
	List<Map<String, String>> mUpdateMap;
	OpenCameraOrFileUtil openCameraOrPictureUtil;
	/**
	 * Tips response for the type 2 screen; it stays null until request 1026 answers with respCode
	 * "00", and until then the notice link does nothing.
	 */
	Map eeaMap;
	/**
	 * Step read from UserInfo in onCreate; it is passed to the refuse next-step flow when the
	 * status is 2.
	 */
	String refuseStep = "-1";
	/**
	 * Screen variant from the DATA_TYPE extra: 0, 1, 2 or 3, with anything else reset to 0 in
	 * onCreate; it picks the texts, the upload picture type and the next screen.
	 */
	int type = 0;
	/**
	 * Content uri of the last picked file, set only on API level R and above before setFileType
	 * copies it into that file's map; null means the file is uploaded by path.
	 */
	private Uri pathUri = null;
	/**
	 * Index into mUpdateMap of the file currently being uploaded.
	 */
	int updateNumber = 0;
	private String fileBatchNo = "";
	/**
	 * Set to 1 while the picker is being opened or a removal runs, so repeated dialog messages are
	 * ignored; cleared in onResume and on message 1047.
	 */
	int clickFlag = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_account_eea);
		// 加载布局
		showActionLeft();
		if (getIntent().getExtras() != null) {
			type = getIntent().getExtras().getInt("DATA_TYPE", 0);
		}

		refuseStep = UserInfo.getInfo().getStep();
		tv_notice = (TextView) findViewById(R.id.tv_item_update_picture_notice);
		LogUtil.log("type=" + type);
		// A business country of "HK" appends the extra license notice to the standard one.
		if (type == 0) {
			setTitle(R.string.open_account_business_picture_str_license);
			showActionRightTv(R.string.open_account_str_business_picture_unable_upload);
			if ("HK".equals(UserInfo.getInfo().getBusinessCountry())) {
				tv_notice.setText(
						getResources().getString(R.string.open_account_business_picture_str_license_notice)
								+ getResources().getString(R.string.open_account_business_picture_hk_license_notice));
			} else {
				tv_notice.setText(R.string.open_account_business_picture_str_license_notice);
			}
		} else if (2 == type) {
			setTitle(R.string.open_account_business_picture_str_proof);
			showActionRightTv(R.string.open_account_eu_residence_permit_str_jump);
			tv_notice.setText(R.string.open_account_business_picture_str_proof_notice);
			// The clickable span replaces the text set just above; its link opens the tips dialog.
			tv_notice.setText(getClickableSpan());
			tv_notice.setMovementMethod(LinkMovementMethod.getInstance());
			// Tips are fetched only for type 2, the only screen whose notice carries the link.
			getTips();
		} else if (1 == type) {
			setTitle(R.string.open_account_business_picture_str_articles);
			showActionRightTv(R.string.open_account_str_business_picture_unable_upload);
			tv_notice.setText(R.string.open_account_business_picture_str_articles_notice);
		} else if (3 == type) {
			// Type 3 sets the notice only for HK; otherwise the layout's own text stays.
			setTitle(R.string.open_account_business_picture_str_license);
			showActionRightTv(R.string.open_account_str_business_picture_unable_upload);
			if ("HK".equals(UserInfo.getInfo().getBusinessCountry())) {
				tv_notice.setText(
						getResources().getString(R.string.open_account_business_picture_str_license_notice)
								+ getResources().getString(R.string.open_account_business_picture_hk_license_notice));
			}
		} else {
			// Unknown types fall back to 0, so the picture type and navigation later follow the
			// type 0 path.
			type = 0;
			setTitle(R.string.open_account_business_picture_str_license);
			showActionRightTv(R.string.open_account_str_business_picture_unable_upload);
			if ("HK".equals(UserInfo.getInfo().getBusinessCountry())) {
				tv_notice.setText(
						getResources().getString(R.string.open_account_business_picture_str_license_notice)
								+ getResources().getString(R.string.open_account_business_picture_hk_license_notice));
			} else {
				tv_notice.setText(R.string.open_account_business_picture_str_license_notice);
			}
		}
		btn_sure = (Button) findViewById(R.id.btn_activity_update_picture_sure);
		btn_sure.setOnClickListener(this);
		// 初始化
		addView();
	}

	private void addView() {
		mUpdateList = new ArrayList<String>();
		mUpdateMap = new ArrayList<Map<String, String>>();
		mGridView = (GridView) findViewById(R.id.grid_item_update_picture_file);
		tv_title = (TextView) findViewById(R.id.tv_item_update_picture_title);
		// The list is new and empty here, so one "-2" entry is always added; setFileType keeps it
		// as the last entry.
		if (mUpdateList != null && mUpdateList.size() < 5) {
			mUpdateList.add("-2");
		}
		mUploadAdapter = new UploadPictureAdapter(this, "0", mUpdateList, 0, this);
		mGridView.setAdapter(mUploadAdapter);
	}

	/**
	 * Formats the notice with the proof title inserted and marks that title as a blue link; e.g.
	 * if the title sits at characters 10 to 25 of the notice, both spans cover 10 to 25.
	 */
	private SpannableString getClickableSpan() {
		String mString = getResources().getString(R.string.open_account_business_picture_str_proof);
		String str = getResources().getString(R.string.open_account_eea_address_notice, mString);
		SpannableString spannableString = new SpannableString(str);
		int start = str.indexOf(mString);
		int end = start + mString.length();
		NoLineClickSpan clickableSpan = new NoLineClickSpan() {
			@Override
			public void onClick(View widget) {
				showDialog(eeaMap);
			}
		};
		// Text typed at either edge does not extend the link or its colour.
		spannableString.setSpan(clickableSpan, str.indexOf(mString), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.txt_color_blue)),
				str.indexOf(mString), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	private void getTips() {
		// 开启等待框
		LoadingDialog.showDialog(OpenAccountBusinessFilesActivity.this);
		HttpConnect.getEEATips(UserInfo.getInfo().getMobileWithCountryCode(), this, 1026);
	}

	/**
	 * Joins each entry's "title" text, scaled by a relative size that Util.stringDivideFloat
	 * computes from its "font" value and "14"; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
	 */
	private CharSequence setTitle(List<Map> mapList) {
		SpannableStringBuilder builder = new SpannableStringBuilder("");
		for (Map map : mapList) {
			SpannableString sp = new SpannableString((String) map.get("title"));
			sp.setSpan(new RelativeSizeSpan(Util.stringDivideFloat((String) map.get("font"), "14")), 0, sp.length(),
					33);
			builder.append(sp);
		}
		return builder;
	}

	private void showDialog(Map map) {
		// Skipped while eeaMap is null, that is, before the tips request succeeds; otherwise the
		// map's "title" list and "context" text fill the dialog.
		if (map == null) {
			return;
		}
		new OpenAccountEEAAddressNoticeDialog(this, this).showDialog(setTitle((List) map.get("title")),
				setTips((String) map.get("context")));
	}

	private String setTips(String tips) {
		// Prefixes the point_little string and turns each "-" into a new line with that prefix, so
		// "a-b" becomes prefix a, newline, prefix b.
		String p = getResources().getString(R.string.point_little);
		return p + tips.replace("-", "\n" + p);
	}

	/**
	 * 弹出拍照或选择文件的对话框
	 */
	private void openCamera() {
		// The helper is created once and reused, because onActivityResult hands request 1088
		// results back to this same instance.
		if (openCameraOrPictureUtil == null) {
			openCameraOrPictureUtil = new OpenCameraOrFileUtil(this);
		}
		new SelectUpdateFileDialog(this, this).showChooseNumWithCameraDialog(OpenAccountBusinessFilesActivity.this,
				openCameraOrPictureUtil);
	}

	@Override
	protected void onResume() {
		clickFlag = 0;
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		// The tapped view is disabled first so a double tap cannot start two uploads or two
		// screens. Submit is re-enabled by the empty-list branch or by onUpdateCallback, and the
		// right action by response 1035.
		v.setClickable(false);
		v.setEnabled(false);
		switch (v.getId()) {
			case R.id.tv_action_right:
				// On the type 2 screen the right action skips the step; other screens open
				// OpenAccountBusinessSendEmailActivity with the same type.
				if (type == 2) {
					jump();
				} else {
					startActivity(new Intent(OpenAccountBusinessFilesActivity.this,
							OpenAccountBusinessSendEmailActivity.class).putExtra("DATA_TYPE", type));
				}
				break;
			case R.id.layout_activity_open_account_live_address_picture:// 相机
				openCamera();
				break;
			// 提交
			case R.id.btn_activity_update_picture_sure:
				if (mUpdateMap != null && mUpdateMap.size() > 0) {
					// Restarts at the first file and builds one batch number, "BF" + user id +
					// formatted time + 5 random digits, shared by every upload and by the final
					// request.
					updateNumber = 0;
					fileBatchNo = "BF" + UserInfo.getInfo().getUserId() + DateUtil.getSystemFormatTime()
							+ RandomUtil.getRandomNumStr(5);
					LoadingDialog.showDialog(OpenAccountBusinessFilesActivity.this);
					updatePicture();
				} else {
					// With no files picked, a notice naming the proof is shown and the button is
					// usable again.
					String mString = getResources().getString(R.string.open_account_eea_address_notice_proof);
					String str = getResources().getString(R.string.open_account_eea_address_notice, mString);
					new NoticeDialog(OpenAccountBusinessFilesActivity.this).showDialog(str);
					v.setClickable(true);
					v.setEnabled(true);
				}
				break;
			default:
				super.onClick(v);
				break;
		}
	}

	private void jump() {
		// 驳回
		if (((2 == UserInfo.getInfo().getFengkongStatus()))) {
			startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this, refuseStep));
		} else {
			if (2 == type) {
				BranchUtil.setEvent(this, "Company_documents_submitted");
				startActivity(new Intent().setClass(OpenAccountBusinessFilesActivity.this,
						OpenAccountResidentAddressActivity.class));
			} else if ((type == 1) && "1".equals(UserInfo.getInfo().getCropType())) {
				BranchUtil.setEvent(this, "Company_documents_submitted");
				startActivity(new Intent().setClass(OpenAccountBusinessFilesActivity.this,
						OpenAccountResidentAddressActivity.class));
			} else {
				startActivity(new Intent().setClass(OpenAccountBusinessFilesActivity.this,
						OpenAccountBusinessFilesActivity.class).putExtra("DATA_TYPE", type + 1));
			}
		}
	}

	/**
	 * 设置上传文件类型
	 * @param dataName  文件名称
	 */
	private void setFileType(String dataName) {
		// Accepts a path only when the text after its last dot is png, jpg, jpeg, pdf, doc or docx
		// in any case. E.g. "scan.v2.PDF" gives "PDF" and is accepted, while "scan" has no dot and
		// shows the unsupported-type notice.
		try {
			if (!StringUtil.isEmpty(dataName)) {
				String s = "";
				String[] ss = dataName.split("\\.");
				if (ss.length > 1) {
					s = ss[ss.length - 1];
					if (!StringUtil.isEmpty(s) && ("png".equals(s.toLowerCase()) || "jpg".equals(s.toLowerCase())
							|| "jpeg".equals(s.toLowerCase()) || "pdf".equals(s.toLowerCase())
							|| "doc".equals(s.toLowerCase()) || "docx".equals(s.toLowerCase()))) {
						LogUtil.log("type=" + type);
						// Drops the trailing "-2", appends the file, then re-adds "-2", so the
						// placeholder stays last and the file's index matches its mUpdateMap
						// entry.
						mUpdateList.remove(mUpdateList.size() - 1);
						mUpdateList.add(dataName);
						Map map = new HashMap<>();
						map.put("DIALOG_FLAG", true);
						map.put("DATA_NAME", dataName);
						map.put("extensionName", s);
						// The caller must set pathUri for this file beforehand; its value decides
						// later whether the upload reads the uri or the path.
						if (pathUri != null) {
							map.put("AD_PICTURE_URL", pathUri.toString());
						} else {
							map.put("AD_PICTURE_URL", "");
						}
						mUpdateMap.add(map);
						mUpdateList.add("-2");
						mUploadAdapter.notifyDataSetChanged();
					} else {
						new NoticeDialog(this)
								.showDialog(R.string.open_account_business_picture_str_support);
					}
				} else {
					new NoticeDialog(this)
							.showDialog(R.string.open_account_business_picture_str_support);
				}
			} else {
				new NoticeDialog(this)
						.showDialog(R.string.open_account_business_picture_str_support);
			}
		} catch (Exception e) {
			// Any exception while parsing or updating the lists falls back to the same notice.
			new NoticeDialog(this)
					.showDialog(R.string.open_account_business_picture_str_support);
		}
	}

	@Override
	public void onReceiveValue(Uri uri) {
		// A null uri is ignored. Files from this callback store an empty AD_PICTURE_URL and so are
		// uploaded by resolved path, which is why pathUri is cleared first.
		if (uri != null) {
			LogUtil.log("uri=" + uri.toString());
			LogUtil.log("uri_path=" + uri.getPath());
			String path = OpenCameraOrFileUtil.getRealFilePath(this, uri);
			LogUtil.log("path=" + path);
			pathUri = null;
			setFileType(path);
		}
	}

	private void updatePicture() {
		// pictureType is 11 + type for types 0 to 2 (type 2 gives 13) and 15 for type 3; the same
		// value goes with each file and with the final request.
		int pictureType = 0;
		if (type < 3) {
			pictureType = 11 + type;
		} else if (type == 3) {
			pictureType = 15;
		}
		// Uploads the file at updateNumber; onUpdateCallback advances the index and calls back
		// here, so files go one after another. Once the index reaches the list size, the batch is
		// reported with request code 1035.
		if (mUpdateMap != null && mUpdateMap.size() > updateNumber) {
			LogUtil.log("updateNumber:" + updateNumber);
			Map<String, String> map = mUpdateMap.get(updateNumber);
			String businessPicture = map.get("DATA_NAME");
			String pathUri = map.get("AD_PICTURE_URL");
			String extensionName = map.get("extensionName");
			updatePicture(pictureType, updateNumber, businessPicture, pathUri, extensionName);
		} else {
			LoadingDialog.showDialog(OpenAccountBusinessFilesActivity.this);
			HttpConnect.updatePhotosTypes(UserInfo.getInfo().getMobileWithCountryCode(), pictureType + "", "",
					"", "", fileBatchNo, this, 1035);
		}

	}

	private void updatePicture(final int pictureType, int i, final String businessPicture, String pathUri,
							   final String extensionName) {
		// 上传文件
		LogUtil.log("businessPicture:" , "extensionName=" + extensionName);
		LogUtil.log("orderNo=" );
		// An empty AD_PICTURE_URL means uploading from the file path; otherwise the stored uri is
		// parsed and uploaded. The index i is sent as text together with the batch number.
		if (!StringUtil.isEmpty(pathUri)) {
			LogUtil.log("pathUri:" + pathUri);
			Uri uri = Uri.parse(pathUri);

			LogUtil.log("pathUri:" + uri.getSchemeSpecificPart());
			PictureUpdateUtil.uploadPictureWithUri(OpenAccountBusinessFilesActivity.this, i + "", fileBatchNo,
					pictureType, uri, extensionName, "", "", "", this);
		} else {
			PictureUpdateUtil.uploadPicture(pictureType, businessPicture, extensionName, "", i + "", fileBatchNo,
					this);
		}
	}

	@Override
	public void onUpdateCallback(int i, Message message) {
		// Both outcomes re-enable the submit button. Message 1084 moves on to the next file.
		// Message 1082 stops the sequence with a dialog, showing the upload-again text when the
		// message is empty and the network error text when it mentions a failed connection or a
		// timeout.
		btn_sure.setClickable(true);
		btn_sure.setEnabled(true);
		if (message.what == 1084) {
			updateNumber++;
			updatePicture();
		} else if (message.what == 1082) {
			LoadingDialog.closeDialog();
			String msg = (String) message.obj;
			NoticeDialog dialog = new NoticeDialog(OpenAccountBusinessFilesActivity.this);
			if (StringUtil.isEmpty(msg)) {
				msg = getResources().getString(R.string.open_account_str_upload_again);
			} else if (msg.contains("Failed to connect") || msg.contains("Time_out")) {
				msg = getResources().getString(R.string.http_connect_str_net_error);
			}
			dialog.showDialog(msg);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtil.log("requestCode=" + requestCode);
		// Request 1088 forwards camera or picker results to the shared helper; request 1098
		// handles a document that was picked as a uri.
		if (requestCode == 1088) {
			if (resultCode == RESULT_OK && openCameraOrPictureUtil != null) {
				openCameraOrPictureUtil.onResult(resultCode, data, "0");
			}
		} else if (requestCode == 1098) {
			if (resultCode == RESULT_OK && data != null) {
				pathUri = null;
				LogUtil.log(data.getDataString());
				Uri uri = data.getData();
				LogUtil.log("uri=" + uri.toString());
				LogUtil.log("uri_path=" + uri.getPath());
				// A "file" scheme gives a usable path directly and leaves pathUri null, so such
				// files upload by path.
				if ("file".equalsIgnoreCase(uri.getScheme())) {
					setFileType(uri.getPath());
				} else {
					String path = FileUtil.getPath(this, uri);
					LogUtil.log("path1:" + path);
					// On API R and above, the uri path or the name from getFileRealNameFromUri
					// replaces the resolved path when FileUtil.isMathXLS accepts it, and the uri
					// itself is kept so the upload reads through it.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
						String path1 = uri.getPath();
						if (FileUtil.isMathXLS(path1)) {
							path = path1;
						} else {
							String path2 = FileUtil.getFileRealNameFromUri(this, uri);
							if (FileUtil.isMathXLS(path2)) {
								path = path2;
							}
						}
						LogUtil.log("path2:" + path);
						pathUri = uri;
					}
					LogUtil.log(path);
					setFileType(path);
				}
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onDestroy() {
		goBack();
		super.onDestroy();
	}

	@Override
	public void onDialog(Message msg) {
		switch (msg.what) {
			case 1047:
				clickFlag = 0;
				getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
				getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
				break;
			case 1076:
				// Message 1076 opens the picker only if its bundle has data and no other open is
				// pending.
				if (msg.getData() != null && msg.getData().size() > 0 && clickFlag == 0) {
					clickFlag = 1;
					openCamera();
				}
				break;
			case 1091:
				if (msg.getData() != null && msg.getData().size() > 0 && clickFlag == 0) {
					clickFlag = 1;
					// The position indexes both lists alike; "-2" is re-added if it is gone, so
					// the placeholder entry stays last.
					int position = msg.getData().getInt("DATA_NUMBER");
					mUpdateList.remove(position);
					mUpdateMap.remove(position);
					if (!mUpdateList.contains("-2")) {
						mUpdateList.add("-2");
					}
					mUploadAdapter.notifyDataSetChanged();
					clickFlag = 0;
				}
				break;
			case 1046:
				getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
				getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
				// 弹出框
				if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
					startActivity(new Intent().setClass(OpenAccountBusinessFilesActivity.this, LoginActivity.class));
					ActivityManager.getInstance().closeList();
					finish();
				} else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1029) {
					startActivity(new Intent().setClass(OpenAccountBusinessFilesActivity.this,
							SelectLoginOrRegisterActivity.class));
					ActivityManager.getInstance().closeList();
					finish();
				} else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
					startActivity(new Intent().setClass(OpenAccountBusinessFilesActivity.this, BeginActivity.class));
					LoginOutUtil.clean();
					ActivityManager.getInstance().closeList();
					finish();
				}
				break;
			default:
				break;
		}

	}

	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) {
			case 1026:
				LoadingDialog.closeDialog();

				Map map = HttpConnectResult.getResult(msg.getData());
				// On "00" the tips map is kept for the link dialog. Replies "98" and "99" show a
				// notice only if the application-wide flag is not yet set, so at most one such
				// dialog appears.
				if ("00".equals(map.get("respCode"))) {
					eeaMap = map;
				} else if ("98".equals(map.get("respCode"))) {
					if (!MyApplication.isIsLoginOtherShow()) {
						MyApplication.setIsLoginOtherShow(true);
						new NoticeDialog(OpenAccountBusinessFilesActivity.this, 1111, this)
								.showDialog(R.string.http_connect_str_login_again);
					}
				} else if ("99".equals(map.get("respCode"))) {
					if (!MyApplication.isIsLoginOtherShow()) {
						MyApplication.setIsLoginOtherShow(true);
						new NoticeDialog(OpenAccountBusinessFilesActivity.this, 1026, this)
								.showDialog(R.string.http_connect_str_login_other);
					}
				} else {
					new NoticeDialog(OpenAccountBusinessFilesActivity.this)
							.showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.open_account_str_upload_again) : (String) map.get("msg"));
				}
				break;
			case 1035:
				LoadingDialog.closeDialog();
				getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setEnabled(true);
				getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setClickable(true);
				if (msg.getData() != null) {
					// Only http_flag 200 is parsed; 405 and 404 show error dialogs, and any other
					// flag just closes the loading dialog.
					if (200 == msg.getData().getInt("http_flag")) {
						Map mm = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
						if (mm == null) {
							new NoticeDialog(OpenAccountBusinessFilesActivity.this)
									.showDialog(R.string.open_account_str_upload_again);
						} else if ("00".equals(mm.get("respCode"))) {
							// After success, status 2 goes to the refuse step. Otherwise type 3
							// goes to type 0, type 0 to type 1, and type 1 to type 2 unless
							// getCropType is "1". Type 2, or type 1 with crop type "1", goes to
							// the resident address screen, so starting at 3 the screens run 3, 0,
							// 1, 2, address.
							if ((2 == UserInfo.getInfo().getFengkongStatus())) {
								startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this,
										refuseStep));
							} else {
								if (2 == type) {
									BranchUtil.setEvent(this, "Company_documents_submitted");
									startActivity(new Intent().setClass(OpenAccountBusinessFilesActivity.this,
											OpenAccountResidentAddressActivity.class));
								} else if (type == 3) {
									startActivity(new Intent().setClass(OpenAccountBusinessFilesActivity.this,
											OpenAccountBusinessFilesActivity.class).putExtra("DATA_TYPE", 0));
								} else if (type == 1 && "1".equals(UserInfo.getInfo().getCropType())) {
									BranchUtil.setEvent(this, "Company_documents_submitted");
									startActivity(new Intent().setClass(OpenAccountBusinessFilesActivity.this,
											OpenAccountResidentAddressActivity.class));
								} else {
									startActivity(new Intent().setClass(OpenAccountBusinessFilesActivity.this,
											OpenAccountBusinessFilesActivity.class).putExtra("DATA_TYPE", type + 1));
								}
							}
						} else if ("98".equals(mm.get("respCode"))) {
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(OpenAccountBusinessFilesActivity.this, 1111,
										this).showDialog(R.string.http_connect_str_login_again);
							}
						} else if ("99".equals(mm.get("respCode"))) {
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(OpenAccountBusinessFilesActivity.this, 1026,
										this).showDialog(R.string.http_connect_str_login_other);
							}
						} else {
							new NoticeDialog(OpenAccountBusinessFilesActivity.this)
									.showDialog(StringUtil.isEmpty((String) mm.get("msg")) ? getResources().getString(R.string.open_account_str_upload_again) : (String) mm.get("msg"));
						}
					} else if (405 == msg.getData().getInt("http_flag")) {
						new NoticeDialog(OpenAccountBusinessFilesActivity.this)
								.showDialog(R.string.http_connect_str_connect_error);
					} else if (404 == msg.getData().getInt("http_flag")) {
						new NoticeDialog(OpenAccountBusinessFilesActivity.this)
								.showDialog(msg.getData().getString("http_message"));
					}
				}
				break;
		}
	}

}
