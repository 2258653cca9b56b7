/*
 * Runs the identity-document capture step of account opening. It picks a layout from the DATA_TYPE
 * extra and the user's range and corporate flags. The upload button then sends the user to the
 * camera or file chooser through OpenCameraOrPictureUtil, to a SumsubUtil flow, or to a
 * SimpleDownDialog choice. A chosen image comes back through onReceiveValue and is forwarded with
 * the current fileType to a preview screen. Dialog and Sumsub outcomes arrive in onDialog and
 * network replies in onPostGet, keyed by request code. On success these pick the next screen from
 * the risk status, user range, corporate flag and country code.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.Button;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.OpenAccountInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.SimpleDownDialog;
import com.brirotix.cash.utils.BranchUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.OpenAccountNextStepUtil;
import com.brirotix.cash.utils.OpenCameraOrPictureUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.SumsubUtil;
import com.brirotix.cash.works.GoToNext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenAccountSelectPassportActivity extends BaseOpenAccountActivity implements OnHttpConnectListener, ValueCallback<Uri> {
	/**
	 * Disabled by onClick when tapped, so onResume and several onDialog branches must turn it back
	 * on or the user is stuck.
	 */
	Button btn_update;
	/**
	 * Option labels for the SimpleDownDialog, built lazily on the first showDownDialog call and
	 * reused afterwards.
	 */
	List<String> behaviorArr;


	/**
	 * Created lazily by either openCamera overload; onActivityResult forwards chooser results only
	 * once this exists.
	 */
	OpenCameraOrPictureUtil openCameraOrPictureUtil;
	/**
	 * Defaults to 4 when the extra is missing. The values 0 and 1 use the ID layout and open the
	 * camera with cameraFlag 0 or 1. Every other value takes the passport or universal path.
	 */
	int type = 4;
	/**
	 * Sent as DATA_TYPE to the preview screen: 1 for type 0 or dialog option 0, 2 for type 1, and
	 * 3 for the passport path.
	 */
	int fileType = 0;
	/**
	 * Overwritten in onCreate with the user's stored step and passed to
	 * getOpenAccountRefuseNextStep when the risk status is 2.
	 */
	String refuseStep = "-1";
	/**
	 * Read from DATA_TYPE_1. A value of 2 selects the three-argument SumsubUtil constructor and
	 * sends goResultNext to the review screen.
	 */
	int expiredFlag=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no extras, type stays 4 and expiredFlag stays 0, which leads to the passport or
		// universal branch.
		if (getIntent().getExtras()!=null){
			type = getIntent().getExtras().getInt("DATA_TYPE",4);
			expiredFlag = getIntent().getExtras().getInt("DATA_TYPE_1",0);
		}

		if(type == 0 || type == 1){
			setContentView(R.layout.activity_open_account_select_id);
			setTitle(R.string.open_account_instructions_str_person_must_notice);
		}else{
			// Same test as in gotoNext: the passport layout only for a user whose range is not "3"
			// and who is not corporate; everyone else gets the universal camera layout.
			if(!"3".equals(UserInfo.getInfo().getUserRange())&&!"1".equals(UserInfo.getInfo().getIsCorp())){
				setTitle(R.string.open_account_passport_str_select_title);
				setContentView(R.layout.activity_open_account_select_passport);
			}else{

				setTitle(R.string.open_account_capture_identification);
				setContentView(R.layout.activity_open_account_camera_universal);
			}

		}
		// Captured once here, so a later change to the user's step during this screen does not
		// affect refusal routing.
		refuseStep = UserInfo.getInfo().getStep();
		showActionLeft();
		showActionRightImg(R.drawable.live_chat_icon_right);
		// Must come after setContentView, since the button is looked up in whichever layout was
		// just inflated.
		btn_update = (Button) findViewById(R.id.btn_activity_open_account_passport_update);
		btn_update.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		// Drops the delayed message 2 queued after a 1089 result, so the camera is not reopened
		// after the activity is gone.
		mHandler.removeCallbacksAndMessages(null);
		goBack();
		super.onDestroy();
	}

	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what){
				case 1:
					// Opens the chooser through the single-argument overload with 0, so the util
					// receives (0, 0).
					openCamera(0);
					break;
				case 2:
					// Reached 1000 ms after a 1089 result. It closes the loading dialog and
					// reopens the camera with 1 as the first argument, where gotoNext uses 0. When
					// type is neither 0 nor 1, only the dialog is closed.
					LoadingDialog.closeDialog();
					if(type == 0){
						fileType = 1;
						openCamera(1,0);
					}else if(type == 1){
						fileType = 2;
						openCamera(1,1);
					}
					break;
			}
		}
	};


	/**
	 * 打开媒体选择器回调函数
	 */
	@Override
	public void onReceiveValue(Uri uri) {
		// A null Uri, for example from a cancelled chooser, starts nothing.
		if (uri != null) {
			startActivity(new Intent().setClass(this, OpenAccountPictureShowActivity.class).putExtra("DATA_PATH", uri).putExtra("DATA_TYPE", fileType));
		}
	}

	/**
	 * 打开媒体选择器
	 */
	private void openCamera(int type){
		// This overload always passes 0 as the util's second argument and its own parameter as the
		// third, so openCamera(4) calls openFileChooser(this, 0, 4). The parameter hides the type
		// field.
		if(openCameraOrPictureUtil == null){
			openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
		}
		openCameraOrPictureUtil.openFileChooser(this,0,type);
	}

	/**
	 * 打开照相机
	 */
	private void openCamera(int type ,int cameraFlag){
		// Passes both arguments through unchanged; gotoNext uses (0, 0) and (0, 1), and the
		// handler uses (1, 0) and (1, 1).
		if(openCameraOrPictureUtil == null){
			openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
		}
		openCameraOrPictureUtil.openFileChooser(this,type,cameraFlag);
	}

	@Override
	public void onClick(View v) {
		// Blocks repeated taps while a chooser, dialog or request is pending; onResume and
		// onDialog restore the button.
		v.setEnabled(false);
		v.setClickable(false);
		switch (v.getId()) {
			case R.id.btn_activity_open_account_passport_update:
				//上传
				gotoNext();
				break;
			case R.id.btn_activity_open_account_passport_jump:
				//跳过
				goResultNext();
				break;
			case R.id.img_action_right:
				GoToNext.goToServiceTalk(this,v);
				break;
			default:
				super.onClick(v);
				break;
		}
	}

	private void gotoNext() {
		// Types 0 and 1 go straight to the camera. Only other types consider the authentication
		// channel and the user's range or corporate flag.
		if(type == 0){
			fileType = 1;
            openCamera(0,0);
		}else if(type == 1){
			fileType = 2;
            openCamera(0,1);
		}else {
		    if(!"3".equals(UserInfo.getInfo().getUserRange())&&!"1".equals(UserInfo.getInfo().getIsCorp())){
                if ("Sumsub".equals(UserInfo.getInfo().getAuthChannel())) {
                    LogUtil.log("expiredFlag1=" + expiredFlag);
                    // An expiredFlag of 2 builds SumsubUtil with the extra argument 1. Personal
                    // users get updatePicture(2), and corporate or range-"3" users get
                    // updatePicture(1).
                    if (expiredFlag == 2) {
                        new SumsubUtil(this, 1, this)
                                .updatePicture(2);
                    } else {
                        new SumsubUtil(this, this)
                                .updatePicture(2);
                    }
                } else {
                    // Setting fileType after opening the chooser still works, because the image
                    // only reaches onReceiveValue later.
                    openCamera(4);
                    fileType = 3;
                }
            }else{
                if ("Sumsub".equals(UserInfo.getInfo().getAuthChannel())) {
                    LogUtil.log("expiredFlag=" + expiredFlag);
                    if (expiredFlag == 2) {
                        new SumsubUtil(this, 1, this)
                                .updatePicture(1);
                    } else {
                        new SumsubUtil(this, this)
                                .updatePicture(1);
                    }
                } else {
                    // Non-Sumsub users who are corporate or in range "3" choose a document kind
                    // from a dialog instead of going straight to the passport camera.
                    showDownDialog();
                }
            }
		}
	}

	private void showDownDialog(){
		// Rebuilt only when missing or empty, so repeated taps reuse the two localized labels.
		if(behaviorArr == null || behaviorArr.isEmpty()) {
			behaviorArr = new ArrayList<>();
			behaviorArr.add(getResources().getString(R.string.open_account_instructions_str_person_must_notice));
			behaviorArr.add(getResources().getString(R.string.open_account_instructions_str_person_must_notice_passport));
		}
		new SimpleDownDialog(this, 1, behaviorArr, this).showDialog();
	}

	/**
	 * Sends steps and jumpOver of "6" under request code 1031, which onPostGet answers by routing
	 * to the next KYC screen.
	 */
	private void getVeriff() {
		LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait, false);
		Map<String, Object> params = new HashMap<>();
		params.put("steps", "6");
		params.put("jumpOver", "6");
		HttpConnect.openAccount(UserInfo.getInfo().getMobileWithCountryCode(), params, this, 1031);
	}

	/**
	 * Asks for a PASSPORT session under request code 1024; onPostGet stores the returned idType
	 * and url, then calls goNext.
	 */
	private void getVeriffWithType() {
		LoadingDialog.showDialog(this);
		HttpConnect.getVeriffWithType(UserInfo.getInfo().getMobileWithCountryCode(), "PASSPORT", this, 1024);
	}

	private void goNext() {
		// Veriff is used only when the stored type is PASSPORT and a URL exists. Otherwise the
		// code repeats the personal Sumsub-or-camera choice from gotoNext.
		if("PASSPORT".equals(UserInfo.getInfo().getVeriffType()) && !StringUtil.isEmpty(UserInfo.getInfo().getVeriffUrl())){
			GoToNext.goToVeriff(this);
		}else{
            if("Sumsub".equals(UserInfo.getInfo().getAuthChannel())){
                if(expiredFlag==2){
                    new SumsubUtil(this,1,this)
                            .updatePicture(2);
                }else{
                    new SumsubUtil(this,this)
                            .updatePicture(2);
                }
            }else {
                openCamera(4);
                fileType = 3;
            }
		}
	}

	private void updateVeriffResult() {
		LoadingDialog.showDialog(this);
		// The analytics event name depends on the corporate flag. The reply arrives in onPostGet
		// under 1025.
		if("1".equals(UserInfo.getInfo().getIsCorp())) {
			BranchUtil.setEvent(this, "Company_face_verified");
		}else{
			BranchUtil.setEvent(this, "Personal_face_verified");
		}
		HttpConnect.updateVeriffResult(UserInfo.getInfo().getMobileWithCountryCode(), this, 1025);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			// file chooser / camera result
			case 1088:
				// Results with code 1088 go to the util only on RESULT_OK, with "0" as the third
				// argument. A result code of 1089 shows a loading dialog and queues handler
				// message 2 after one second. Any other result code is ignored.
				if (resultCode == RESULT_OK && openCameraOrPictureUtil != null) {
					openCameraOrPictureUtil.onResult(resultCode, data, "0");
				}else if(resultCode == 1089) {
					LoadingDialog.showDialog(this);
					mHandler.sendEmptyMessageDelayed(2,1000);

				}
				break;
			// Veriff result
			case 1028:
				// Only a result that GoToNext accepts clears the face-auth flag before reporting
				// to the server; otherwise the screen stays as it is.
				if (GoToNext.handleResult(data)) {
					UserInfo.getInfo().setNeedFaceAuth("0");
					updateVeriffResult();
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Undoes the disabling done by onClick when the user returns from the chooser, camera or
		// another screen. The right icon is restored too.
		btn_update.setEnabled(true);
		btn_update.setClickable(true);
		getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
		getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
	}


	/**
	 * 覆写父类的处理dialog
	 */
	@Override
	public void onDialog(Message message) {
		switch (message.what) {
			case 1069:
				btn_update.setEnabled(true);
				btn_update.setClickable(true);
				// Acts only when the bundle carries DIALOG_FLAG 1; otherwise it just re-enables
				// the upload button.
				if (message.getData() != null && !message.getData().isEmpty() && 1 == message.getData().getInt("DIALOG_FLAG", 0)) {
					// 回调
					if(message.getData().getInt("DATA_NUMBER",0)==0){
						openCamera(3);
						fileType = 1;
					}else{
						// Appends ",5" to the skipped steps at most once. For example, "6" becomes
						// "6,5", and a later pass leaves it unchanged because it already contains
						// "5".
						if (!StringUtil.isEmpty(UserInfo.getInfo().getJumpOver()) && UserInfo.getInfo().getJumpOver().contains("5")) {

						} else {
							UserInfo.getInfo().setJumpOver(UserInfo.getInfo().getJumpOver() + ",5");
						}
						openCamera(4);
						fileType = 3;
					}

				}
				break;
			case 1046:
				getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
				getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
				// The flags match those given to the NoticeDialogs in onPostGet. 1026 goes to
				// LoginActivity, 1029 to SelectLoginOrRegisterActivity, and 1111 to BeginActivity
				// after clearing user data. Each of these clears the activity list and finishes.
				if (1026 == message.getData().getInt("DIALOG_FLAG", 0)) {
					startActivity(new Intent().setClass(this, LoginActivity.class));
					ActivityManager.getInstance().closeList();
					finish();
				} else if (message.getData().getInt("DIALOG_FLAG", 0) == 1029) {
					startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
					ActivityManager.getInstance().closeList();
					finish();
				} else if (1111 == message.getData().getInt("DIALOG_FLAG", 0)) {
					startActivity(new Intent().setClass(this, BeginActivity.class));
					// 清除用户信息
					LoginOutUtil.clean();
					ActivityManager.getInstance().closeList();
					finish();
				}
				break;
			// 关闭dialog
			case 1047:
				// Restores the controls that were disabled before the dialog was shown.
				btn_update.setEnabled(true);
				btn_update.setClickable(true);
				getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
				getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
				break;
			// Sumsub result
			case 1060:
                LogUtil.log("SumsubUtil:onDialog");
			    btn_update.setEnabled(true);
				btn_update.setClickable(true);
				if (message.getData()!=null) {
                    LogUtil.log("SumsubUtil:"+message.getData().getInt("DIALOG_FLAG", 0));
                    // A DIALOG_FLAG of -1 does nothing. 1 moves on through goResultNext. Any other
                    // value, including 0 when the key is absent, shows the server text.
                    if (-1 !=message.getData().getInt("DIALOG_FLAG", 0)) {
                        if (message.getData().getInt("DIALOG_FLAG", 0) == 0) {
                            new NoticeDialog(this).showDialog(message.getData().getString("http_message"));
                        } else if (1 == message.getData().getInt("DIALOG_FLAG", 0)) {
                            goResultNext();
                        }else{
                            new NoticeDialog(this).showDialog(message.getData().getString("http_message"));
                        }
                    }
                }

			    break;
			default:
				break;
		}
	}

	private void goResultNext(){
        // A QR type of "1" outranks every other route. It is cleared first so that later steps
        // take the normal path.
        if("1".equals(UserInfo.getInfo().getQrType())){
            UserInfo.getInfo().setQrType("");
            startActivity(new Intent().setClass(this, OpenAccountContinueWebActivity.class));
            ActivityManager.getInstance().cleanOpenActivityList();
        }else {
            // An expired-document run goes to the review screen with DATA_TYPE 2 and leaves the
            // open-account activity list as it is.
            if(expiredFlag==2){
                startActivity(new Intent().setClass(this, OpenAccountReviewActivity.class).putExtra("DATA_TYPE", 2));
            }else {
                //已风控
                if (2 == UserInfo.getInfo().getFengkongStatus()) {//未通过
                    startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this, refuseStep));
                    ActivityManager.getInstance().cleanOpenActivityList();
                } else {//未风控
                    // For a user whose range is not "3", every non-corporate user goes to the
                    // address screen whatever the country, and corporate users go to the camera
                    // screen. In range "3", corporate users go to business KYC. Others go to the
                    // address screen for "GB" and to personal KYC otherwise.
                    if (!"3".equals(UserInfo.getInfo().getUserRange())) {
                        if (!"1".equals(UserInfo.getInfo().getIsCorp()) && "GB".equals(OpenAccountInfo.getInfo().getCountryCode())) {
                            startActivity(new Intent().setClass(this, OpenAccountEEAAddressActivity.class));
                        } else if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                            startActivity(new Intent().setClass(this, OpenAccountCameraActivity.class));
                        } else {
                            startActivity(new Intent().setClass(this, OpenAccountEEAAddressActivity.class));
                        }

                    } else if ("1".equals(UserInfo.getInfo().getIsCorp())) {//企业
                        startActivity(new Intent().setClass(this, OpenAccountKycBusinessActivity.class));
                    } else {
                        if ("GB".equals(OpenAccountInfo.getInfo().getCountryCode())) {
                            startActivity(new Intent().setClass(this, OpenAccountEEAAddressActivity.class));
                        } else {
                            startActivity(new Intent().setClass(this, OpenAccountKycPersonActivity.class));
                        }
                    }
                    // Clears the earlier open-account screens only after the next one has been
                    // started.
                    ActivityManager.getInstance().cleanOpenActivityList();
                }
            }
        }
    }

	@Override
	public void onPostGet(Message message) {
		switch (message.what) {
			// veriff
			case 1024:
				// The reply re-enables the upload button whatever its outcome.
				LoadingDialog.closeDialog();
				btn_update.setClickable(true);
				btn_update.setEnabled(true);
				if (message.getData() != null) {
					Map<String, Object> result = HttpConnectResult.getResult(message.getData());
					if (result != null && "00".equals(result.get("respCode"))) {
						// An empty idType or url in the reply keeps the previously stored value,
						// so goNext can still use an earlier Veriff URL.
						UserInfo.getInfo().setVeriffType((result.get("idType") == null || StringUtil.isEmpty((String)result.get("idType"))) ?
								UserInfo.getInfo().getVeriffType() : (String)result.get("idType"));
						UserInfo.getInfo().setVeriffUrl((result.get("url") == null || StringUtil.isEmpty((String)result.get("url"))) ?
								UserInfo.getInfo().getVeriffUrl() : (String)result.get("url"));
						LogUtil.log("GOTO_NEXT:" + UserInfo.getInfo().getVeriffUrl());
						goNext();
					} else if ("98".equals(result.get("respCode"))) {
						// The application-wide flag lets only one re-login dialog appear. It is
						// set here and not cleared in this code.
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
						}
					} else if ("99".equals(result.get("respCode"))) {
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
						}
					} else {
						// A missing or empty msg falls back to the generic connection error
						// string.
						new NoticeDialog(this).showDialog(StringUtil.isEmpty((String)result.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String)result.get("msg"));
					}
				}
				break;
			// account opening finished
			case 1035:
				LoadingDialog.closeDialog();
				if (message.getData() != null) {
					// Only http_flag 200 is parsed. A 405 shows a generic error, a 404 shows the
					// raw message, and any other flag shows nothing.
					if (200 == message.getData().getInt("http_flag")) {
						Map<String, Object> resultMap = HttpConnectResult.getResultMap(message.getData().getString("http_message"));
						if (resultMap == null) {
							// An unparseable body asks the user to retry the face step instead of
							// showing a connection error.
							new NoticeDialog(this).showDialog(R.string.open_account_str_face_again);
						} else {
							if ("00".equals(resultMap.get("respCode"))) {
								startActivity(new Intent().setClass(this, OpenAccountCompleteActivity.class));
								finish();
							} else if ("98".equals(resultMap.get("respCode"))) {
								if (!MyApplication.isIsLoginOtherShow()) {
									MyApplication.setIsLoginOtherShow(true);
									new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
								}
							} else if ("99".equals(resultMap.get("respCode"))) {
								if (!MyApplication.isIsLoginOtherShow()) {
									MyApplication.setIsLoginOtherShow(true);
									new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
								}
							} else {
								new NoticeDialog(this).showDialog(StringUtil.isEmpty((String)resultMap.get("msg")) ?
										getResources().getString(R.string.open_account_str_face_again) : (String)resultMap.get("msg"));
							}
						}
					} else if (405 == message.getData().getInt("http_flag")) {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					} else if (404 == message.getData().getInt("http_flag")) {
						new NoticeDialog(this).showDialog(message.getData().getString("http_message"));
					}
				}
				break;
			// veriff update result
			case 1025:
				LoadingDialog.closeDialog();
				Map<String, Object> resultMapKyc = HttpConnectResult.getResult(message.getData());
				// Uses the same routing as goResultNext, minus the QR and expired checks, and does
				// not clear the open-account activity list.
				if ("00".equals(resultMapKyc.get("respCode"))) {
					if (2 == UserInfo.getInfo().getFengkongStatus()) {//未通过
						startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this, refuseStep));
					} else {//未风控
						if (!"3".equals(UserInfo.getInfo().getUserRange())) {
							if(!"1".equals(UserInfo.getInfo().getIsCorp()) && "GB".equals(OpenAccountInfo.getInfo().getCountryCode())) {
								startActivity(new Intent().setClass(this, OpenAccountEEAAddressActivity.class));
							}else if ("1".equals(UserInfo.getInfo().getIsCorp())) {//判断是那种身份
								startActivity(new Intent().setClass(this, OpenAccountCameraActivity.class));
							} else {
								startActivity(new Intent().setClass(this, OpenAccountEEAAddressActivity.class));
							}

						} else {
							if ("1".equals(UserInfo.getInfo().getIsCorp())) {//判断是那种身份
								startActivity(new Intent().setClass(this, OpenAccountKycBusinessActivity.class));
							} else {
								if ("GB".equals(OpenAccountInfo.getInfo().getCountryCode())) {
									startActivity(new Intent().setClass(this, OpenAccountEEAAddressActivity.class));
								} else {
									startActivity(new Intent().setClass(this, OpenAccountKycPersonActivity.class));
								}
							}
						}
					}
				} else if ("98".equals(resultMapKyc.get("respCode"))) {
					if (!MyApplication.isIsLoginOtherShow()) {
						MyApplication.setIsLoginOtherShow(true);
						new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
					}
				} else if ("99".equals(resultMapKyc.get("respCode"))) {
					if (!MyApplication.isIsLoginOtherShow()) {
						MyApplication.setIsLoginOtherShow(true);
						new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
					}
				} else {
					new NoticeDialog(this).showDialog(StringUtil.isEmpty((String)resultMapKyc.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String)resultMapKyc.get("msg"));
				}
				break;
			// open account step 6
			case 1031:
				LoadingDialog.closeDialog();
				if (message.getData() != null) {
					if (200 == message.getData().getInt("http_flag")) {
						Map<String, Object> resultMap = HttpConnectResult.getResultMap(message.getData().getString("http_message"));
						if (resultMap == null) {
							new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
						} else {
							if ("00".equals(resultMap.get("respCode"))) {
                                // A risk status of 2 goes to the refusal flow with step and skip
                                // both "6". Otherwise the user range is ignored: corporate goes to
                                // business KYC, "GB" to the address screen, and others to personal
                                // KYC.
                                if (2 == UserInfo.getInfo().getFengkongStatus()) {//未通过
                                    //拒绝下一步操作
                                    startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this, "6", "6"));
                                }else {
                                    if ("1".equals(UserInfo.getInfo().getIsCorp())) {//判断是那种身份
                                        startActivity(new Intent().setClass(this, OpenAccountKycBusinessActivity.class));
                                    } else {
                                        if ("GB".equals(OpenAccountInfo.getInfo().getCountryCode())) {
                                            startActivity(new Intent().setClass(this, OpenAccountEEAAddressActivity.class));
                                        } else {
                                            startActivity(new Intent().setClass(this, OpenAccountKycPersonActivity.class));
                                        }
                                    }
                                }
							} else if ("98".equals(resultMap.get("respCode"))) {
								if (!MyApplication.isIsLoginOtherShow()) {
									MyApplication.setIsLoginOtherShow(true);
									new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
								}
							} else if ("99".equals(resultMap.get("respCode"))) {
								if (!MyApplication.isIsLoginOtherShow()) {
									MyApplication.setIsLoginOtherShow(true);
									new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
								}
							} else {
								new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ?
										getResources().getString(R.string.http_connect_str_connect_error) : (String) resultMap.get("msg"));
							}
						}
					} else if (405 == message.getData().getInt("http_flag")) {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					} else if (404 == message.getData().getInt("http_flag")) {
                        String http_message = message.getData().getString("http_message");
                        // Connection failures and timeouts are recognised by substring and shown
                        // as a network error string. Any other 404 text is shown as received.
                        if (!StringUtil.isEmpty(http_message) && (http_message.contains("Failed to connect") || http_message.contains("Time_out"))) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(http_message);
                        }
					}
				}

				break;
			default:
				break;
		}
	}

}
