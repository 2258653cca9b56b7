/*
 * Shows the business account-opening instructions and sends the user to the next onboarding
 * screen, based on the DATA_NUMBER extra and the profile held in the UserInfo and OpenAccountInfo
 * singletons. onCreate sets up the header and the country-specific label, and can move on at once
 * through gotoNext. A click disables the tapped view, and onResume or a dialog callback enables it
 * again. Dialog choices in onDialog lead to ID card scanning, a Sumsub upload or a
 * verification-URL request. Their outcomes come back through onActivityResult and onPostGet, told
 * apart by request codes and by the respCode values "00", "98" and "99".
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
import android.widget.LinearLayout;
import android.widget.TextView;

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
import java.util.List;
import java.util.Map;

/**
 * Acts as the HTTP reply listener through onPostGet, as the file-chooser callback through
 * onReceiveValue, and as the dialog listener through onDialog, so every asynchronous outcome of
 * this screen returns to this one object.
 */
public class OpenAccountInstructionsBusinessActivity extends BaseOpenAccountActivity
		implements OnHttpConnectListener, ValueCallback<Uri> {

	/**
	 * Enabled again in onResume and in onDialog cases 1069 and 1047, after onClick disables it.
	 */
	Button btn_next;
	/**
	 * Not assigned anywhere in this class.
	 */
	LinearLayout layout_hk_proof;
	/**
	 * Assigned only when the business country is HK or CN; for any other country it stays null.
	 */
	TextView tv_must;
	/**
	 * Created lazily by the openCamera overloads; onActivityResult forwards request 1088 only when
	 * it already exists.
	 */
	OpenCameraOrPictureUtil openCameraOrPictureUtil;
	boolean isFirst = false;
	/**
	 * Taken from the DATA_NUMBER extra in onCreate, default 0; it picks the branch in gotoNext.
	 */
	int number = 0;
	/**
	 * Option list for showDownDialog, filled on first use.
	 */
	List<String> behaviorArr;
	/**
	 * Holds "-1" until onCreate replaces it with the user's step; later refuse routing uses this
	 * snapshot rather than the live value.
	 */
	String refuseStep = "-1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.log("open-->OpenAccountInstructionsBusinessActivity");
		setContentView(R.layout.activity_open_account_instructions_business_cn);

		// If MainActivity is already on the managed stack, a live-chat icon is shown; if not, a
		// skip link appears that opens MainActivity.
		if (ActivityManager.getInstance().containActivityFromList(
				"com.brirotix.cash.ui.activities.MainActivity")) {

			showActionRightImg(R.drawable.live_chat_icon_right);

		} else {
			findViewById(R.id.tv_instructions_jump).setVisibility(View.VISIBLE);
			findViewById(R.id.tv_instructions_jump).setOnClickListener(this);

		}

		showActionLeft();
		isFirst = true;
		// Read once here, so refuse routing in onActivityResult, onPostGet and goResultNext all
		// use the step the user had when this screen opened.
		refuseStep = UserInfo.getInfo().getStep();
		btn_next = (Button) findViewById(R.id.btn_activity_open_account_instructions_business_next);
		btn_next.setOnClickListener(this);

		// HK shows the registration-certificate text and CN shows the legal-representative text;
		// other countries keep the layout's default text.
		if ("HK".equals(UserInfo.getInfo().getBusinessCountry())) {
			tv_must = (TextView) findViewById(R.id.tv_business_cn_license);
			tv_must.setText(getResources().getString(
					R.string.open_account_business_picture_str_registration_certificate));

		} else if ("CN".equals(UserInfo.getInfo().getBusinessCountry())) {
			tv_must = (TextView) findViewById(R.id.tv_instructions_business_legal);
			tv_must.setText(getResources().getString(
					R.string.open_account_instructions_business_legal));
		}
		// number is read before type, so an immediate gotoNext already sees the requested step;
		// DATA_TYPE 1 moves on without waiting for a tap.
		if (getIntent().getExtras() != null) {
			number = getIntent().getExtras().getInt("DATA_NUMBER", 0);
			int type = getIntent().getExtras().getInt("DATA_TYPE", 0);

			if (1 == type) {
				gotoNext();
			}

		}
	}

	@Override
	protected void onDestroy() {
		goBack();
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		// Disabling the tapped view blocks double taps while the next screen starts; onResume
		// restores only the next button and the right action image.
		view.setClickable(false);
		view.setEnabled(false);
		switch (view.getId()) {
		case R.id.btn_activity_open_account_instructions_business_next:
			gotoNext();
			break;
		case R.id.img_action_right:
			GoToNext.goToServiceTalk(OpenAccountInstructionsBusinessActivity.this,view);
			break;
		case R.id.tv_instructions_jump:
			startActivity(new Intent().setClass(
					OpenAccountInstructionsBusinessActivity.this,
					MainActivity.class));
			
			// MainActivity is started first, so the stack cleanup and finish leave the user on it.
			ActivityManager.getInstance().closeDealParentList();
			
			finish();
			break;
		default:
			super.onClick(view);
			break;
		}

	}

	/**
	 * 
	 * @Description: 下一步操作
	 * @return void 返回类型
	 */
	private void gotoNext() {
		// Maps number to a destination. For example, 12 opens the business files screen with
		// DATA_TYPE 1 and finishes this screen, while 11 opens it with DATA_TYPE 0 and keeps this
		// screen underneath. Values not listed start nothing.
		if (0 == number) {

			// With user range "1" this screen stays on the back stack; any other range finishes it
			// after the passport selection screen starts.
			if ("1".equals(UserInfo.getInfo().getUserRange())) {
				startActivity(new Intent().setClass(this,
						OpenAccountSelectPassportActivity.class).putExtra(
						"DATA_TYPE", 0));
			} else {
				startActivity(new Intent().setClass(this,
						OpenAccountSelectPassportActivity.class));
				this.finish();
			}
		} else if (5 == number) {
			startActivity(
					new Intent().setClass(this,
							OpenAccountSelectPassportActivity.class).putExtra(
							"DATA_TYPE", 0));
		} else if (6 == number) {
			startActivity(new Intent().setClass(this,
					OpenAccountSelectPassportActivity.class));

		} else if (7 == number) {
			// The isCorp flag "1" selects business KYC; anything else, including null, selects
			// personal KYC.
			if ("1".equals(UserInfo.getInfo().getIsCorp())) {
				startActivity(new Intent().setClass(this,
						OpenAccountKycBusinessActivity.class));
			} else {
				startActivity(new Intent().setClass(this,
						OpenAccountKycPersonActivity.class));
			}

		} else if (11 == number) {

			startActivity(
					new Intent().setClass(this,
							OpenAccountBusinessFilesActivity.class).putExtra(
							"DATA_TYPE", 0));
		} else if (12 == number) {

			startActivity(
					new Intent().setClass(this,
							OpenAccountBusinessFilesActivity.class).putExtra(
							"DATA_TYPE", 1));
			this.finish();

		} else if (13 == number) {
			startActivity(
					new Intent().setClass(this,
							OpenAccountBusinessFilesActivity.class).putExtra(
							"DATA_TYPE", 2));
			this.finish();
		} else if (15 == number) {
			startActivity(
					new Intent().setClass(
							OpenAccountInstructionsBusinessActivity.this,
							OpenAccountBusinessFilesActivity.class).putExtra(
							"DATA_TYPE", 3));

		}

	}

	private void showDownDialog() {
		// The list is built only when it is null or empty, so repeated calls reuse the same two
		// entries: the general notice at index 0 and the passport notice at index 1.
		if (null == behaviorArr || behaviorArr.isEmpty()) {
			behaviorArr = new ArrayList<String>();
			behaviorArr
					.add(getResources()
							.getString(
									R.string.open_account_instructions_str_person_must_notice));
			behaviorArr
					.add(getResources()
							.getString(
									R.string.open_account_instructions_str_person_must_notice_passport));
		}

		new SimpleDownDialog(OpenAccountInstructionsBusinessActivity.this,
				1,
				behaviorArr, OpenAccountInstructionsBusinessActivity.this)
				.showDialog();
	}

	/**
	 * What 2 is posted with a one-second delay from onActivityResult result code 1089; it closes
	 * the loading dialog shown there before opening the chooser.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			switch (message.what) {
			case 1:
				openCamera(0);
				break;
			case 2:
				LoadingDialog.closeDialog();
				openCamera(1, 0);
				break;

			default:
				break;
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		btn_next.setEnabled(true);
		btn_next.setClickable(true);

		// The right action image is disabled by onClick for the live-chat tap, so it is enabled
		// again here when the user returns.
		getSupportActionBar().getCustomView()
				.findViewById(R.id.img_action_right).setClickable(true);
		getSupportActionBar().getCustomView()
				.findViewById(R.id.img_action_right).setEnabled(true);
	}

	/**
	 * The scanner reply arrives in onActivityResult under request code 1039, where the result code
	 * decides what follows.
	 */
	private void scanIdCard() {

		Intent cameraIntent = new Intent();
		cameraIntent.setClass(this, ScanIdCardActivity.class);
		cameraIntent.putExtra("DATA_TYPE", 1);
		startActivityForResult(cameraIntent, 1039);

	}

	@Override
	public void onReceiveValue(Uri value) {
		// A null Uri means nothing was chosen, and nothing happens.
		if (null != value) {
			startActivity(new Intent()
					.setClass(this, OpenAccountPictureShowActivity.class)
					.putExtra("DATA_PATH", value).putExtra("DATA_TYPE", 1));

		}

	}

	/**
	 * Passes 0 as the chooser's second argument and the given type as the third, unlike the
	 * two-argument overload, which passes both values through unchanged.
	 */
	private void openCamera(int type) {

		if (openCameraOrPictureUtil == null) {
			openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
		}

		openCameraOrPictureUtil.openFileChooser(this, 0, type);
	}

	private void openCamera(int type, int number) {

		if (openCameraOrPictureUtil == null) {
			openCameraOrPictureUtil = new OpenCameraOrPictureUtil(this);
		}

		openCameraOrPictureUtil.openFileChooser(this, type, number);
	}

	/**
	 * The loading dialog opened here is closed in onPostGet case 1025, which matches the request
	 * tag passed below; the analytics event name follows the corporate flag.
	 */
	private void updateVeriffResult() {
		LoadingDialog.showDialog(OpenAccountInstructionsBusinessActivity.this);
		if ("1".equals(UserInfo.getInfo().getIsCorp())) {
			BranchUtil.setEvent(OpenAccountInstructionsBusinessActivity.this,
					"Company_face_verified");
		} else {
			BranchUtil.setEvent(OpenAccountInstructionsBusinessActivity.this,
					"Personal_face_verified");
		}
		HttpConnect
				.updateVeriffResult(UserInfo.getInfo().getMobileWithCountryCode(),
						this,
						1025);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 1039 is the ID card scanner, which answers with custom result codes. 1039 shows
		// an error message, RESULT_OK opens the picture preview, and 1088 opens passport
		// selection. 1089 opens the chooser after a delay, and 1038 follows refuse or passport
		// routing.
		switch (requestCode) {
		case 1088:

			if (RESULT_OK == resultCode && null != openCameraOrPictureUtil) {
				openCameraOrPictureUtil.onResult(resultCode, data, "0");

			}

			break;
		case 1039:

			if (1039 == resultCode) {
				if (null != data) {
					new NoticeDialog(this).showDialog(data.getExtras()
							.getString("DATA_data"));
				}

			} else if (RESULT_OK == resultCode) {
				if (null != data) {
					Intent nextIntent = new Intent();
					nextIntent
							.setClass(this, OpenAccountPictureShowActivity.class);
					nextIntent.putExtra("DATA_PATH_1", data.getExtras()
							.getString("DATA_PATH"));
					nextIntent.putExtra("DATA_TYPE", 1);
					// The scanned number and name are stored in the shared OpenAccountInfo before
					// the preview starts; missing extras become empty strings rather than null.
					OpenAccountInfo.getInfo().setIdno(data.getExtras().getString("DATA_NUMBER","")); 
					OpenAccountInfo.getInfo().setIdName(data.getExtras().getString("DATA_NAME",""));
					startActivity(nextIntent);
				}

			} else if (1088 == resultCode) {
				startActivity(new Intent().setClass(this,
						OpenAccountSelectPassportActivity.class).putExtra(
						"DATA_TYPE", 0));

			} else if (1089 == resultCode) {
				LoadingDialog.showDialog(this);
				// The loading dialog covers the one-second wait; mHandler case 2 closes it and
				// then opens the chooser.
				mHandler.sendEmptyMessageDelayed(2, 1000);
			} else if (1038 == resultCode) {

				if (2 == UserInfo.getInfo()
						.getFengkongStatus()) {
					startActivity(OpenAccountNextStepUtil
							.getOpenAccountRefuseNextStep(this, refuseStep));
				} else {
					startActivity(new Intent().setClass(this,
							OpenAccountSelectPassportActivity.class));
				}

			}

			break;
		case 1028:

			// Face authentication counts as done only when GoToNext.handleResult accepts the
			// returned data; the flag is cleared before the result is reported to the server.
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
	public void onPostGet(Message msg) {
		// Replies that arrive after the activity is finishing or destroyed are dropped, so no
		// dialog or navigation is started from a dead window.
		if (!isFinishing() && !isDestroyed()) {
			switch (msg.what) {
			case 1025:
				LoadingDialog.closeDialog();
				Map result = HttpConnectResult.getResult(msg.getData());

				if ("00".equals(result.get("respCode"))) {

					// Removes every "5" from the jump-over string; for example "3567" becomes
					// "367". A null or empty value is left alone.
					if (!StringUtil.isEmpty(UserInfo.getInfo().getJumpOver())) {
						if (UserInfo.getInfo().getJumpOver().contains("5")) {
							String temp = UserInfo.getInfo().getJumpOver()
									.replace("5", "");
							UserInfo.getInfo().setJumpOver(temp);
						}
					}

					// Fengkong status 2 goes to the refuse step. Otherwise a user range other than
					// "3" goes to the camera screen, unless the user is personal with country GB,
					// who goes to the EEA address screen. Range "3" goes to business KYC, EEA
					// address or personal KYC. Example: personal user, range "1", country "GB"
					// leads to EEA address.
					if (2 == UserInfo
							.getInfo().getFengkongStatus()) {

						startActivity(OpenAccountNextStepUtil
								.getOpenAccountRefuseNextStep(this, refuseStep));

					} else if (!"3".equals(UserInfo.getInfo().getUserRange())) {
						if ("1".equals(UserInfo.getInfo().getIsCorp())
								|| !"GB".equals(OpenAccountInfo.getInfo()
										.getCountryCode())) {
							startActivity(new Intent().setClass(
									OpenAccountInstructionsBusinessActivity.this,
									OpenAccountCameraActivity.class));
						} else {
							startActivity(new Intent().setClass(
									OpenAccountInstructionsBusinessActivity.this,
									OpenAccountEEAAddressActivity.class));
						}

					} else if ("1".equals(UserInfo.getInfo().getIsCorp())) {
						startActivity(new Intent()
								.setClass(
										OpenAccountInstructionsBusinessActivity.this,
										OpenAccountKycBusinessActivity.class));

					} else if ("GB".equals(OpenAccountInfo.getInfo()
							.getCountryCode())) {
						startActivity(new Intent().setClass(
								OpenAccountInstructionsBusinessActivity.this,
								OpenAccountEEAAddressActivity.class));
					} else {
						startActivity(new Intent()
								.setClass(
										OpenAccountInstructionsBusinessActivity.this,
										OpenAccountKycPersonActivity.class));
					}

				} else if ("98".equals(result.get("respCode"))) {
					// The application-wide flag lets only one session dialog appear, even if
					// several replies report the same problem; "98" uses flag 1111 and "99" uses
					// 1026, the values onDialog case 1046 branches on.
					if (!MyApplication.isIsLoginOtherShow()) {

						MyApplication.setIsLoginOtherShow(true);

						new NoticeDialog(
								OpenAccountInstructionsBusinessActivity.this,
								1111,
								OpenAccountInstructionsBusinessActivity.this)
								.showDialog(R.string.http_connect_str_login_again);
					}
				} else if ("99".equals(result.get("respCode"))) {

					if (!MyApplication.isIsLoginOtherShow()) {
						MyApplication.setIsLoginOtherShow(true);

						new NoticeDialog(
								OpenAccountInstructionsBusinessActivity.this,
								1026,
								OpenAccountInstructionsBusinessActivity.this)
								.showDialog(R.string.http_connect_str_login_other);

					}
				} else {
					// A reply without a message falls back to the generic connection error text.
					String msgStr = (String) result.get("msg");
					if (StringUtil.isEmpty(msgStr)) {
						msgStr = getResources().getString(
								R.string.http_connect_str_connect_error);
					}
					new NoticeDialog(this).showDialog(msgStr);
				}

				break;
			// Reply to getVeriffWithType. Only an HTTP 200 with a parsable body goes further; any
			// other outcome just closes the loading dialog.
			case 1024:
				LoadingDialog.closeDialog();
				if (null != msg.getData()) {
					if (200 == msg.getData().getInt("http_flag")) {

						Map resultMap = HttpConnectResult
								.getResultMap(msg.getData().getString(
										"http_message"));

						if (null != resultMap) {
							if ("00".equals(resultMap.get("respCode"))) {
								// The stored idType and url are replaced only when the reply
								// carries a non-empty value, so an empty field keeps the previous
								// one.
								UserInfo.getInfo()
										.setVeriffType(
												null != resultMap
														.get("idType")
														&& !StringUtil
																.isEmpty((String) resultMap
																		.get("idType")) ? (String) resultMap
														.get("idType") : UserInfo
														.getInfo()
														.getVeriffType());
								UserInfo.getInfo()
										.setVeriffUrl(
												null != resultMap.get("url")
														&& !StringUtil
																.isEmpty((String) resultMap
																		.get("url")) ? (String) resultMap
														.get("url") : UserInfo
														.getInfo().getVeriffUrl());
								LogUtil.log("GOTO_NEXT:"
										+ UserInfo.getInfo().getVeriffUrl());

								// Only an ID_CARD or PASSPORT type with a stored URL opens the
								// hosted verification; all other cases return to passport
								// selection.
								if ("ID_CARD".equals(UserInfo.getInfo()
										.getVeriffType())
										|| "PASSPORT".equals(UserInfo.getInfo()
												.getVeriffType())) {
									if (!StringUtil.isEmpty(UserInfo.getInfo()
											.getVeriffUrl())) {
										GoToNext.goToVeriff(this);
									} else {
										if (0 == selectVeriffType) {
											startActivity(new Intent()
													.setClass(this,
															OpenAccountSelectPassportActivity.class));
										} else {
											startActivity(new Intent()
													.setClass(this,
															OpenAccountSelectPassportActivity.class));
										}
									}

								} else {
									if (0 == selectVeriffType) {
										startActivity(new Intent().setClass(
												this,
												OpenAccountSelectPassportActivity.class));
									} else {
										startActivity(new Intent().setClass(
												this,
												OpenAccountSelectPassportActivity.class));
									}

								}

							} else if ("98".equals(resultMap.get("respCode"))) {
								if (!MyApplication.isIsLoginOtherShow()) {
									MyApplication.setIsLoginOtherShow(true);

									new NoticeDialog(
											OpenAccountInstructionsBusinessActivity.this,
											1111,
											OpenAccountInstructionsBusinessActivity.this)
											.showDialog(R.string.http_connect_str_login_again);
								}
							} else if ("99".equals(resultMap.get("respCode"))) {
								if (!MyApplication.isIsLoginOtherShow()) {

									MyApplication.setIsLoginOtherShow(true);

									new NoticeDialog(
											OpenAccountInstructionsBusinessActivity.this,
											1026,
											OpenAccountInstructionsBusinessActivity.this)
											.showDialog(R.string.http_connect_str_login_other);

								}
							}
						}
					}
				}

				break;
			// A successful reply leads to business or personal KYC by the corporate flag. An
			// unparsable body or HTTP 405 shows the connection error. For HTTP 404, the server
			// text is shown unless it is empty or mentions a failed connection or timeout.
			case 1031:
				LoadingDialog.closeDialog();
				if (null != msg.getData()) {

					if (200 == msg.getData().getInt("http_flag")) {
						Map resultMap = HttpConnectResult
								.getResultMap(msg.getData().getString(
										"http_message"));
						if (null == resultMap) {

							new NoticeDialog(this)
									.showDialog(R.string.http_connect_str_connect_error);

						} else {
							if ("00".equals(resultMap.get("respCode"))) {
								// 返回了正确的消息
								if ("1".equals(UserInfo.getInfo().getIsCorp())) {
									startActivity(new Intent().setClass(this,
											OpenAccountKycBusinessActivity.class));
								} else {
									startActivity(new Intent().setClass(this,
											OpenAccountKycPersonActivity.class));
								}

							} else if ("98".equals(resultMap.get("respCode"))) {
								if (!MyApplication.isIsLoginOtherShow()) {
									MyApplication.setIsLoginOtherShow(true);

									new NoticeDialog(
											OpenAccountInstructionsBusinessActivity.this,
											1111,
											OpenAccountInstructionsBusinessActivity.this)
											.showDialog(R.string.http_connect_str_login_again);
								}
							} else if ("99".equals(resultMap.get("respCode"))) {
								if (!MyApplication.isIsLoginOtherShow()) {
									MyApplication.setIsLoginOtherShow(true);

									new NoticeDialog(
											OpenAccountInstructionsBusinessActivity.this,
											1026,
											OpenAccountInstructionsBusinessActivity.this)
											.showDialog(R.string.http_connect_str_login_other);

								}
							} else {
								// 返回了错误代码
								String msgStr = (String) resultMap.get("msg");
								if (StringUtil.isEmpty(msgStr)) {
									msgStr = getResources()
											.getString(
													R.string.http_connect_str_connect_error);
								}
								new NoticeDialog(this).showDialog(msgStr);
							}
						}
					} else if (405 == msg.getData().getInt("http_flag")) {
						new NoticeDialog(this)
								.showDialog(R.string.http_connect_str_connect_error);
					} else if (404 == msg.getData().getInt("http_flag")) {
						String msgStr = msg.getData().getString("http_message");
						// Example: "Time_out reading body" contains "Time_out", so the generic
						// network error text is shown instead.
						if (!StringUtil.isEmpty(msgStr)
								&& (!msgStr.contains("Failed to connect") && !msgStr.contains("Time_out"))) {
							new NoticeDialog(this).showDialog(msgStr);
						} else {
							new NoticeDialog(this)
									.showDialog(R.string.http_connect_str_net_error);
						}
					}
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Set by getVeriffWithType and read in onPostGet case 1024.
	 */
	int selectVeriffType = 0;

	private void getVeriffWithType(int type) {
		selectVeriffType = type;
		LoadingDialog.showDialog(this);
		// Type 0 requests "ID_CARD" and any other value requests "PASSPORT"; the reply comes back
		// under tag 1024.
		HttpConnect.getVeriffWithType(
				UserInfo.getInfo().getMobileWithCountryCode(),
				0 == type ? "ID_CARD" : "PASSPORT", this,
				1024);
	}

	/**
	 * Uses the same routing as a successful 1025 reply in onPostGet, then also clears the tracked
	 * open-account activities after the next screen starts; onDialog case 1060 calls it when
	 * DIALOG_FLAG is 1.
	 */
	private void goResultNext() {

		if (!StringUtil.isEmpty(UserInfo.getInfo().getJumpOver())) {
			if (UserInfo.getInfo().getJumpOver().contains("5")) {
				String temp = UserInfo.getInfo().getJumpOver()
						.replace("5", "");
				UserInfo.getInfo().setJumpOver(temp);
			}
		}
		if (2 == UserInfo.getInfo()
				.getFengkongStatus()) {

			startActivity(OpenAccountNextStepUtil
					.getOpenAccountRefuseNextStep(this, refuseStep));

		} else if (!"3".equals(UserInfo.getInfo().getUserRange())) {
			if ("1".equals(UserInfo.getInfo().getIsCorp())
					|| !"GB".equals(OpenAccountInfo.getInfo().getCountryCode())) {
				startActivity(new Intent().setClass(
						OpenAccountInstructionsBusinessActivity.this,
						OpenAccountCameraActivity.class));
			} else {
				startActivity(new Intent().setClass(
						OpenAccountInstructionsBusinessActivity.this,
						OpenAccountEEAAddressActivity.class));
			}

		} else if ("1".equals(UserInfo.getInfo().getIsCorp())) {
			startActivity(new Intent().setClass(
					OpenAccountInstructionsBusinessActivity.this,
					OpenAccountKycBusinessActivity.class));

		} else if ("GB".equals(OpenAccountInfo.getInfo().getCountryCode())) {
			startActivity(new Intent().setClass(
					OpenAccountInstructionsBusinessActivity.this,
					OpenAccountEEAAddressActivity.class));
		} else {
			startActivity(new Intent().setClass(
					OpenAccountInstructionsBusinessActivity.this,
					OpenAccountKycPersonActivity.class));
		}

		ActivityManager.getInstance().cleanOpenActivityList();
	}

	@Override
	public void onDialog(Message msg) {

		switch (msg.what) {
		case 1069:

			btn_next.setEnabled(true);
			btn_next.setClickable(true);
			if (null != msg.getData()) {
				if (!msg.getData().isEmpty()) {
					if (1 == msg.getData().getInt("DIALOG_FLAG", 0)) {
						// The selected index shadows the field number. Index 0 for a CN national
						// opens the scanner. With the Sumsub channel the index is shifted by one
						// before upload, so index 0 becomes 1. Otherwise the index picks the
						// verification type requested from the server.
						int number = msg.getData().getInt("DATA_NUMBER", 0);
						if (0 == number
								&& "CN".equals(UserInfo.getInfo()
										.getNationalityCode())) {
							scanIdCard();
						} else if ("Sumsub".equals(UserInfo.getInfo()
								.getAuthChannel())) {
							new SumsubUtil(
									OpenAccountInstructionsBusinessActivity.this,
									OpenAccountInstructionsBusinessActivity.this)
									.updatePicture(number + 1);
						} else {
							getVeriffWithType(number);
						}

					}
				}
			}
			break;
		case 1046:

			getSupportActionBar().getCustomView()
					.findViewById(R.id.img_action_left).setClickable(true);
			getSupportActionBar().getCustomView()
					.findViewById(R.id.img_action_left).setEnabled(true);
			// Flag 1026 leads to login, 1029 to the login-or-register choice, and 1111 to the
			// start screen with the session cleared first. Each closes the managed activities and
			// finishes this one.
			if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {// 他处登录

				startActivity(new Intent().setClass(this,
						LoginActivity.class));
				ActivityManager.getInstance().closeList();
				this.finish();

			} else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1029) {
				startActivity(new Intent().setClass(this,
						SelectLoginOrRegisterActivity.class));
				ActivityManager.getInstance().closeList();
				this.finish();

			} else if (1111 == msg
					.getData().getInt("DIALOG_FLAG", 0)) {

				startActivity(new Intent().setClass(this,
						BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();

				this.finish();
			}
			break;
		case 1047:

			btn_next.setEnabled(true);
			btn_next.setClickable(true);
			getSupportActionBar().getCustomView()
					.findViewById(R.id.img_action_left).setClickable(true);
			getSupportActionBar().getCustomView()
					.findViewById(R.id.img_action_left).setEnabled(true);
			break;
		case 1060:

			// A missing bundle or flag -1 does nothing. A missing key reads as 0 and shows
			// http_message, flag 1 continues through goResultNext, and any other flag also shows
			// the message.
			if (null != msg.getData() && -1 != msg.getData().getInt("DIALOG_FLAG", 0)) {

				if (0 == msg.getData().getInt("DIALOG_FLAG", 0)) {

					new NoticeDialog(
							OpenAccountInstructionsBusinessActivity.this)
							.showDialog(msg.getData().getString(
									"http_message"));
				} else if (1 == msg.getData().getInt("DIALOG_FLAG", 0)) {
					goResultNext();
				} else {

					new NoticeDialog(
							OpenAccountInstructionsBusinessActivity.this)
							.showDialog(msg.getData().getString(
									"http_message"));
				}

			}
			break;

		default:
			break;
		}
	}

}
