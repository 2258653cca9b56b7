/*
 * Collects proof-of-address files in a grid and uploads them one at a time, then moves the user to
 * the next account-opening screen. onCreate requests the tips (request 1026), and onPostGet stores
 * the reply in eeaMap for the notice link and picks which right-hand action to show. Picked files
 * arrive through onActivityResult or onReceiveValue, and setFileType appends them to mUpdateList
 * and mUpdateMap, which the delete handler in onDialog edits by the same position. The confirm
 * button starts a chain: updatePicture uploads entry updateNumber, onUpdateCallback registers its
 * file type (request 1035), and a "00" reply advances updateNumber until every entry is done.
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
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.FileUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.OpenAccountNextStepUtil;
import com.brirotix.cash.utils.OpenCameraOrFileUtil;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;
import com.brirotix.cash.works.GoToNext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the HTTP listener, the upload callback and the Uri callback for file choosers, so all
 * async results return to this instance on the methods below.
 */
public class OpenAccountEEAAddressActivity extends BaseOpenAccountActivity implements OnHttpConnectListener,
		UpdateCallback, ValueCallback<Uri>
{
	Button btn_sure;
	LinearLayout layout_contain;
	TextView tv_title;
	TextView tv_notice;

	GridView mGridView;
	/**
	 * Grid items: one path per chosen file, always followed by a single "-2" marker that the
	 * adapter shows as the add tile.
	 */
	List<String> mUpdateList;
	/**
	 * One metadata map per chosen file, in the same order as mUpdateList minus the trailing
	 * marker. Keys are DATA_NAME (path), extensionName, AD_PICTURE_URL (a Uri string or "") and
	 * DIALOG_FLAG.
	 */
	List<Map<String, String>> mUpdateMap;
	UploadPictureAdapter mUploadAdapter;

	/**
	 * Reply of the tips request, set only when respCode is "00"; while null, tapping the notice
	 * link does nothing.
	 */
	Map eeaMap;
	/**
	 * Step read from UserInfo at creation and handed to getOpenAccountRefuseNextStep when the risk
	 * status is 2.
	 */
	String refuseStep = "-1";
	OpenCameraOrFileUtil openCameraOrPictureUtil;
	int type = -1;

	/**
	 * Set only for non-file Uris picked on Android R and later, and cleared before every other
	 * pick, so a Uri is never attached to the wrong file.
	 */
	private Uri pathUri = null;// 安卓11 访问权限处理要使用到

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_account_eea);
		setTitle(R.string.open_account_eea_address_title);
		showActionLeft();
		refuseStep = UserInfo.getInfo().getStep();

		// This first choice is provisional; the canSkip flag in the tips reply replaces it in
		// onPostGet.
		if("1".equals(UserInfo.getInfo().getUserRange()))
		{
			showActionRightTv(R.string.open_account_eu_residence_permit_str_jump);
		}
		else
		{
			showActionRightImg(R.drawable.live_chat_icon_right);
		}

		btn_sure = (Button) findViewById(R.id.btn_activity_update_picture_sure);
		btn_sure.setOnClickListener(this);

		// The tips call is async, so the grid is built at once and the notice link stays inert
		// until onPostGet fills eeaMap.
		getTips();
		addView();
	}

	private void addView()
	{
		// Fresh lists, so the grid starts with only the add tile.
		mUpdateList = new ArrayList<>();
		mUpdateMap = new ArrayList<>();

		mGridView = (GridView) findViewById(R.id.grid_item_update_picture_file);

		tv_title = (TextView) findViewById(R.id.tv_item_update_picture_title);
		tv_notice = (TextView) findViewById(R.id.tv_item_update_picture_notice);
		tv_notice.setText(getClickableSpan());
		tv_notice.setMovementMethod(LinkMovementMethod.getInstance());

		// "-2" 表示添加按钮
		if (mUpdateList != null && mUpdateList.size() < 5)
		{
			mUpdateList.add("-2");
		}

		// The adapter works on mUpdateList itself, so every change to that list must be followed
		// by notifyDataSetChanged.
		mUploadAdapter = new UploadPictureAdapter(OpenAccountEEAAddressActivity.this, "0", mUpdateList, 0, this);
		mGridView.setAdapter(mUploadAdapter);
	}

	/**
	 * Builds the notice text with the proof phrase inserted and makes that phrase blue and
	 * clickable. Example: a phrase of length 5 found at index 10 gets both spans over 10..15, end
	 * exclusive.
	 */
	private SpannableString getClickableSpan()
	{
		String string = getResources().getString(R.string.open_account_eea_address_notice_proof);
		String stringAll = getResources().getString(R.string.open_account_eea_address_notice, string);
		SpannableString spannableString = new SpannableString(stringAll);
		NoLineClickSpan clickableSpan = new NoLineClickSpan()
		{
			@Override
			public void onClick(View widget)
			{
				if (eeaMap != null)
				{
					showDialog(eeaMap);
				}
			}
		};

		// indexOf finds only the first occurrence, so if the template repeats the phrase, only the
		// first copy is linked.
		int end = stringAll.indexOf(string) + string.length();
		spannableString.setSpan(clickableSpan, stringAll.indexOf(string), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.txt_color_blue)),
				stringAll.indexOf(string), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	private void getTips()
	{
		// The loading dialog is closed in onPostGet case 1026, whatever the respCode.
		LoadingDialog.showDialog(this);
		HttpConnect.getEEATips(UserInfo.getInfo().getMobileWithCountryCode(), this, 1026);
	}

	/**
	 * 按每段的字体大小拼接标题
	 */
	private CharSequence setTitle(List<Map> listTitle)
	{
		SpannableStringBuilder title = new SpannableStringBuilder("");

		for (Map map : listTitle)
		{
			SpannableString title_default = new SpannableString((String) map.get("title"));
			RelativeSizeSpan sizeSpan = new RelativeSizeSpan(Util.stringDivideFloat((String) map.get("font"), "14")); // 后一个字符串是原字体大小，前一个字符串是要显示的字体大小，该行语句显示默认14的标题大小
			title_default.setSpan(sizeSpan, 0, title_default.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			title.append(title_default);
		}

		return title;
	}

	/**
	 * The tips reply carries "title" as a list of segment maps and "context" as one string; both
	 * are cast without checks.
	 */
	private void showDialog(Map map)
	{
		OpenAccountEEAAddressNoticeDialog dialog = new OpenAccountEEAAddressNoticeDialog(OpenAccountEEAAddressActivity.this,
				this);
		dialog.showDialog(setTitle((List<Map>) map.get("title")), setTips((String) map.get("context")));
	}

	/**
	 * Puts the point_little string (P) before the text and turns every "-" into a line break plus
	 * P. Example: "a-b" becomes P+"a", newline, P+"b". A hyphen inside a word also splits it.
	 */
	private String setTips(String str)
	{
		str = getResources().getString(R.string.point_little)+str.replace("-", "\n" + getResources().getString(R.string.point_little));
		return str;
	}

	// 打开相机
	private void openCamera()
	{
		// Created once and reused, because the camera result in onActivityResult (1088) must reach
		// the same instance that opened the camera.
		if (openCameraOrPictureUtil == null)
			openCameraOrPictureUtil = new OpenCameraOrFileUtil(OpenAccountEEAAddressActivity.this);
		SelectUpdateFileDialog dialog = new SelectUpdateFileDialog(OpenAccountEEAAddressActivity.this, this);
		dialog.showChooseNumWithCameraDialog(OpenAccountEEAAddressActivity.this, openCameraOrPictureUtil);
	}

	/**
	 * Guard so that only one delete or camera message is handled at a time; 1 means busy. It is
	 * reset in onResume and by dialog message 1047.
	 */
	int clickFlag = 0;

	@Override
	protected void onResume()
	{
		// Returning from the camera or a picker re-arms the guard, so the camera can be opened
		// again.
		clickFlag = 0;
		setActionRightTvClick();
		setActionRightImgClick();

		super.onResume();
	}

	@Override
	public void onClick(View v)
	{
		// Disabling the tapped view blocks double taps. The empty-list branch below re-enables it,
		// onUpdateCallback re-enables btn_sure, and onPostGet 1035 re-enables the right text
		// action.
		v.setClickable(false);
		v.setEnabled(false);

		switch (v.getId())
		{

			case R.id.btn_activity_update_picture_sure:

				if (mUpdateMap != null && mUpdateMap.size() > 0)
				{
					// Restarts the chain at the first file. All files in one submission share one
					// batch number: "EEA", the user id, the formatted time and 5 random digits.
					updateNumber = 0;
					fileBatchNo = "EEA" + UserInfo.getInfo().getUserId() + DateUtil.getSystemFormatTime() + RandomUtil.getRandomNumStr(5);
					LoadingDialog.showDialog(this);
					updatePicture();
				}
				else
				{
					// With nothing chosen, the same notice text shown under the grid is repeated
					// in a dialog.
					String string = getResources().getString(R.string.open_account_eea_address_notice_proof);
					String stringAll = getResources().getString(R.string.open_account_eea_address_notice, string);

					NoticeDialog dialog = new NoticeDialog(OpenAccountEEAAddressActivity.this);
					dialog.showDialog(stringAll);
					v.setClickable(true);
					v.setEnabled(true);
				}

				break;

			case R.id.tv_action_right:// 如果是欧盟，且可以跳过

				jump();

				break;

			case R.id.img_action_right:// 在线交流

				GoToNext.goToServiceTalk(OpenAccountEEAAddressActivity.this, v);

				break;

			default:

				super.onClick(v);

				break;
		}
	}

	/**
	 * Uses the same routing as the end of the upload chain: risk status 2 goes to the refuse-flow
	 * step, corporate users go to business KYC, everyone else goes to personal KYC. This activity
	 * stays open.
	 */
	private void jump()
	{
		if (2 == UserInfo.getInfo().getFengkongStatus())
		{
			Intent intent = OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this, refuseStep);
			startActivity(intent);
		}
		else if ("1".equals(UserInfo.getInfo().getIsCorp()))
		{
			// 跳转至kyc-business填写页面
			startActivity(new Intent().setClass(OpenAccountEEAAddressActivity.this, OpenAccountKycBusinessActivity.class));
		}
		else
		{
			// 跳转到kyc-person填写页面
			startActivity(new Intent().setClass(OpenAccountEEAAddressActivity.this, OpenAccountKycPersonActivity.class));
		}
	}

	/**
	 * Accepts a file only if the part after its last dot is png, jpg, jpeg, pdf, doc or docx,
	 * ignoring case. Example: "/x/bill.PDF" splits into ["/x/bill", "PDF"] and is accepted;
	 * "/x/README" splits into one part and is rejected. Every rejection, including any thrown
	 * exception, shows the same "supported formats" notice.
	 */
	private void setFileType(String path)
	{
		try
		{
			if (!StringUtil.isEmpty(path))
			{
				String[] split = path.split("\\.");
				if (split.length > 1)
				{
					// 获取那一个.的文件扩展名
					String fileName = split[split.length - 1];
					if (!StringUtil.isEmpty(fileName) && ("png".equals(fileName.toLowerCase())
							|| "jpg".equals(fileName.toLowerCase()) || "jpeg".equals(fileName.toLowerCase())
							|| "pdf".equals(fileName.toLowerCase()) || "doc".equals(fileName.toLowerCase())
							|| "docx".equals(fileName.toLowerCase())))
					{
						LogUtil.log("type=" + type);

						// Drops the trailing "-2" marker, adds the new path and puts the marker
						// back, which keeps the add tile last.
						mUpdateList.remove(mUpdateList.size() - 1);
						mUpdateList.add(path);
						Map map = new HashMap<>();
						map.put("DIALOG_FLAG", true);
						map.put("DATA_NAME", path);
						map.put("extensionName", fileName);
						// An empty AD_PICTURE_URL later makes updatePicture upload by path rather
						// than by Uri.
						if (pathUri != null)
						{
							map.put("AD_PICTURE_URL", pathUri.toString());// 后期要用来判断
						}
						else
						{
							map.put("AD_PICTURE_URL", "");// 后期要用来判断
						}
						mUpdateMap.add(map);// 存储地址，存储文件扩展名
						mUpdateList.add("-2");
						mUploadAdapter.notifyDataSetChanged();
					}
					else
					{
						NoticeDialog dialog = new NoticeDialog(this);
						dialog.showDialog(R.string.open_account_business_picture_str_support);
					}
				}
				else
				{
					NoticeDialog dialog = new NoticeDialog(this);
					dialog.showDialog(R.string.open_account_business_picture_str_support);
				}
			}
			else
			{
				NoticeDialog dialog = new NoticeDialog(this);
				dialog.showDialog(R.string.open_account_business_picture_str_support);
			}
		}
		catch (Exception e)
		{
			NoticeDialog dialog = new NoticeDialog(this);
			dialog.showDialog(R.string.open_account_business_picture_str_support);
		}
	}

	@Override
	public void onReceiveValue(Uri uri)
	{
		// A null Uri (chooser cancelled) is ignored. Otherwise the Uri is resolved to a path and
		// pathUri is cleared, so this file is uploaded by path.
		if (uri != null)
		{
			LogUtil.log("uri=" + uri.toString());
			LogUtil.log("uri_path=" + uri.getPath());
			String path = OpenCameraOrFileUtil.getRealFilePath(OpenAccountEEAAddressActivity.this, uri);
			LogUtil.log("path=" + path);
			pathUri = null;
			setFileType(path);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (requestCode)
		{
			// 1098 is the document-picker result. Cancelled or empty results are ignored.
			case 1098:

				if (resultCode == RESULT_OK && data != null)
				{
					//重置
					pathUri=null;
					LogUtil.log(data.getDataString());

					Uri returnUri = data.getData();
					LogUtil.log("uri=" + returnUri.toString());
					LogUtil.log("uri_path=" + returnUri.getPath());

					if ("file".equalsIgnoreCase(returnUri.getScheme()))
					{
						String path = returnUri.getPath();
						setFileType(path);
					}
					else
					{
						String path = FileUtil.getPath(this, returnUri);
						LogUtil.log("path1:"+path);

						// On Android R and later, if FileUtil.isMathXLS accepts the Uri's own
						// path, or else the name from getFileRealNameFromUri, that value replaces
						// path. The Uri is kept so the upload reads through it.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
						{
							String uriPath = returnUri.getPath();
							if (FileUtil.isMathXLS(uriPath)
									|| FileUtil.isMathXLS((uriPath = FileUtil.getFileRealNameFromUri(this, returnUri))))
							{
								path = uriPath;
							}
							LogUtil.log("path2:"+path);

							pathUri = returnUri;
						}

						LogUtil.log(path);
						setFileType(path);
					}
				}

				break;

			// 1088 is the camera result, forwarded to the camera helper opened in openCamera. It
			// is skipped if the helper was never created.
			case 1088:
				if (resultCode == RESULT_OK && openCameraOrPictureUtil != null)
				{
					openCameraOrPictureUtil.onResult(resultCode, data, "0");
				}

				break;

			default:

				super.onActivityResult(requestCode, resultCode, data);

				break;
		}
	}

	/**
	 * Index in mUpdateMap of the file being sent. It advances only after the server accepts that
	 * file's type.
	 */
	int updateNumber = 0;
	private String fileBatchNo = "";

	/**
	 * One step of the upload chain. Example with 2 files: index 0 uploads, then 1084, then type
	 * registration, then "00" moves to index 1 and the same steps repeat. Index 2 is not below the
	 * size, so the loading dialog closes and the user is routed on.
	 */
	private void updatePicture()
	{
		if (mUpdateMap != null && mUpdateMap.size() > updateNumber)
		{
			LogUtil.log("updateNumber:" + updateNumber);
			Map<String, String> map = mUpdateMap.get(updateNumber);
			String path = map.get("DATA_NAME");
			String uri = map.get("AD_PICTURE_URL");

			String extensionName = map.get("extensionName");

			// Every file in this screen is uploaded with type number 5.
			updatePicture(5, updateNumber, path, uri, extensionName);
		}
		else
		{
			LoadingDialog.closeDialog();

			if (2 == UserInfo.getInfo().getFengkongStatus())
			{
				Intent intent = OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this, refuseStep);
				startActivity(intent);
			}
			else if ("1".equals(UserInfo.getInfo().getIsCorp()))
			{
				// 跳转至kyc-business填写页面
				startActivity(new Intent().setClass(OpenAccountEEAAddressActivity.this, OpenAccountKycBusinessActivity.class));
			}
			else
			{
				// 跳转到kyc-person填写页面
				startActivity(new Intent().setClass(OpenAccountEEAAddressActivity.this, OpenAccountKycPersonActivity.class));
			}
		}
	}

	/**
	 * Files with a stored Uri string are uploaded through the Uri; the rest are uploaded by file
	 * path. Both report back to onUpdateCallback.
	 */
	private void updatePicture(int typeNumber, int number, String path, String uri, String extensionName)
	{
		LogUtil.log("businessPicture:", "extensionName=" + extensionName);
		LogUtil.log("orderNo=");

		if (!StringUtil.isEmpty(uri))
		{
			LogUtil.log("pathUri:" + uri);
			Uri parse = Uri.parse(uri);
			LogUtil.log("pathUri:" + parse.getSchemeSpecificPart());

			PictureUpdateUtil.uploadPictureWithUri(this, number + "", fileBatchNo, typeNumber, parse, extensionName,
					"", "", "", this);
		}
		else
		{
			PictureUpdateUtil.uploadPicture(typeNumber, path, extensionName, "", number + "", fileBatchNo, this);
		}
	}

	/**
	 * Passes "61" as jumpOver only when the user's jump-over list contains "61"; otherwise it
	 * passes "".
	 */
	private void updatePhotosTypes(int typeNumber, String extensionName)
	{
		if (!StringUtil.isEmpty(UserInfo.getInfo().getJumpOver())
				&& UserInfo.getInfo().getJumpOver().contains("61"))
		{
			updatePhotosTypes(typeNumber, extensionName, "61");
		}
		else
		{
			updatePhotosTypes(typeNumber, extensionName, "");
		}
	}

	private void updatePhotosTypes(int typeNumber, String extensionName, String jumpOver)
	{
		// Request code 1035 brings the reply to onPostGet, which continues or stops the chain.
		HttpConnect.updatePhotosTypes(UserInfo.getInfo().getMobileWithCountryCode(), typeNumber + "", extensionName,
				jumpOver, this, 1035);
	}

	/**
	 * 1084 means the current file uploaded; its extension is read at updateNumber and passed along
	 * with the reported position. 1082 means it failed: the chain stops and the message is chosen
	 * by text, with empty giving "upload again", connection or time-out text giving the network
	 * error, and anything else shown as is.
	 */
	@Override
	public void onUpdateCallback(int position, Message msg)
	{
		// Re-enabled on every callback, including ones in the middle of the chain.
		btn_sure.setClickable(true);
		btn_sure.setEnabled(true);

		// 上传完成后提交文件类型
		if (msg.what == 1084)
		{
			updatePhotosTypes(position, mUpdateMap.get(updateNumber).get("extensionName"));
		}
		else if (msg.what == 1082)
		{
			LoadingDialog.closeDialog();

			String result = (String) msg.obj;
			NoticeDialog noticeDialog = new NoticeDialog(this);
			if (StringUtil.isEmpty(result))
			{
				noticeDialog.showDialog(getResources().getString(R.string.open_account_str_upload_again));
			}
			else
			{
				if (result.contains("Failed to connect") || result.contains("Time_out"))
				{
					noticeDialog.showDialog(getResources().getString(R.string.http_connect_str_net_error));
				}
				else
				{
					noticeDialog.showDialog(result);
				}
			}
		}
	}

	@Override
	protected void onDestroy()
	{
		goBack();
		super.onDestroy();
	}

	@Override
	public void onDialog(Message msg)
	{
		switch (msg.what)
		{
			// The same position is removed from both lists. This works because the add tile is
			// always last, so positions below it line up with mUpdateMap.
			case 1091:// 删除图片

				if (msg.getData() != null && msg.getData().size() > 0 && clickFlag == 0)
				{
					clickFlag = 1;
					int position = msg.getData().getInt("DATA_NUMBER");

					mUpdateList.remove(position);
					mUpdateMap.remove(position);

					// The marker is added back only if it is missing, so there is never more than
					// one add tile.
					if (!mUpdateList.contains("-2"))
					{
						mUpdateList.add("-2");
					}
					mUploadAdapter.notifyDataSetChanged();
					clickFlag = 0;
				}

				break;

			case 1076:// 拍照

				if (msg.getData() != null && msg.getData().size() > 0 && clickFlag == 0)
				{
					// Stays 1 until onResume or message 1047, which stops a second camera dialog
					// from opening.
					clickFlag = 1;
					openCamera();
				}

				break;

			case 1047:

				clickFlag = 0;

				getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
				getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);

				break;

			// DIALOG_FLAG is the code given to NoticeDialog in onPostGet: 1026 sends the user to
			// login, 1111 clears the session and restarts at BeginActivity, and 1029 goes to
			// login-or-register. Each of these closes every listed activity and then this one.
			case 1046:

				getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
				getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);

				if (1026 == msg.getData().getInt("DIALOG_FLAG", 0))
				{
					startActivity(new Intent().setClass(OpenAccountEEAAddressActivity.this, LoginActivity.class));
					ActivityManager.getInstance().closeList();
					finish();
				}
				else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1029)
				{
					startActivity(new Intent().setClass(OpenAccountEEAAddressActivity.this, SelectLoginOrRegisterActivity.class));
					ActivityManager.getInstance().closeList();
					finish();
				}
				else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0))
				{
					startActivity(new Intent().setClass(OpenAccountEEAAddressActivity.this, BeginActivity.class));
					LoginOutUtil.clean();
					ActivityManager.getInstance().closeList();
					finish();
				}

				break;
		}
	}

	@Override
	public void onPostGet(Message msg)
	{
		Map resultMap;
		switch (msg.what)
		{
			case 1026:
				LoadingDialog.closeDialog();
				resultMap = HttpConnectResult.getResult(msg.getData());
				// Any respCode other than "00" leaves eeaMap null.
				if ("00".equals(resultMap.get("respCode")))
				{
					// 可以跳过, 有右上角跳过按钮，右下角没有图标
					if ("1".equals(resultMap.get("canSkip")))
					{
						showActionRightTv(R.string.open_account_eu_residence_permit_str_jump);
						hideActionRightImg();
					}
					else
					{
						showActionRightImg(R.drawable.live_chat_icon_right);
						hideActionRightTv();
					}
					eeaMap = resultMap;
				}
				else if ("98".equals(resultMap.get("respCode")))
				{
					// The application-wide flag lets only one "log in again" dialog appear, even
					// if several requests return 98 or 99.
					if (!MyApplication.isIsLoginOtherShow())
					{
						MyApplication.setIsLoginOtherShow(true);
						NoticeDialog dialog = new NoticeDialog(this, 1111, this);
						dialog.showDialog(R.string.http_connect_str_login_again);
					}
				}
				else if ("99".equals(resultMap.get("respCode")))
				{
					if (!MyApplication.isIsLoginOtherShow())
					{
						MyApplication.setIsLoginOtherShow(true);
						NoticeDialog dialog = new NoticeDialog(this, 1026, this);
						dialog.showDialog(R.string.http_connect_str_login_other);
					}
				}
				else
				{
					NoticeDialog dialog = new NoticeDialog(this);
					dialog.showDialog(StringUtil.isEmpty((String) resultMap.get("msg"))
							? getResources().getString(R.string.open_account_str_upload_again)
							: (String) resultMap.get("msg"));
				}
				break;

			case 1035:
				getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setEnabled(true);
				getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setClickable(true);

				// A null bundle returns at once and leaves the loading dialog open.
				if (msg.getData() == null)
				{
					return;
				}
				if (200 == msg.getData().getInt("http_flag"))// http传输成功
				{
					String httpMessage = msg.getData().getString("http_message");
					resultMap = HttpConnectResult.getResultMap(httpMessage);
					if (resultMap == null)
					{
						LoadingDialog.closeDialog();
						NoticeDialog dialog = new NoticeDialog(this);
						dialog.showDialog(R.string.open_account_str_upload_again);
						return;
					}

					// On "00" the loading dialog stays open because the chain goes on; every other
					// code closes it.
					if (!"00".equals(resultMap.get("respCode")))
					{
						LoadingDialog.closeDialog();
					}

					if ("00".equals(resultMap.get("respCode")))
					{
						// Moves to the next file. After the last one, updatePicture closes the
						// loading dialog and navigates.
						updateNumber++;
						updatePicture();
					}
					else if ("98".equals(resultMap.get("respCode")))
					{
						if (!MyApplication.isIsLoginOtherShow())
						{
							MyApplication.setIsLoginOtherShow(true);
							NoticeDialog dialog = new NoticeDialog(this, 1111, this);
							dialog.showDialog(R.string.http_connect_str_login_again);
						}
					}
					else if ("99".equals(resultMap.get("respCode")))
					{
						if (!MyApplication.isIsLoginOtherShow())
						{
							MyApplication.setIsLoginOtherShow(true);
							NoticeDialog dialog = new NoticeDialog(this, 1026, this);
							dialog.showDialog(R.string.http_connect_str_login_other);
						}
					}
					else
					{
						NoticeDialog dialog = new NoticeDialog(this);
						dialog.showDialog(StringUtil.isEmpty((String) resultMap.get("msg"))
								? getResources().getString(R.string.open_account_str_upload_again)
								: (String) resultMap.get("msg"));
					}
				}
				else if (405 == msg.getData().getInt("http_flag"))// 响应出错
				{
					LoadingDialog.closeDialog();
					NoticeDialog dialog = new NoticeDialog(this);
					dialog.showDialog(R.string.http_connect_str_connect_error);
				}
				else if (404 == msg.getData().getInt("http_flag"))// 访问的网址不存在
				{
					LoadingDialog.closeDialog();
					NoticeDialog dialog = new NoticeDialog(this);
					dialog.showDialog(msg.getData().getString("http_message"));
				}
				break;
		}
	}
}
