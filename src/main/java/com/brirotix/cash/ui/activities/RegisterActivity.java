/*
 * Drives the registration screen where the user picks a country code, enters a mobile number and
 * an optional invite code, and then asks the server to send a verification code. Text watchers and
 * the country picker set three flags, and isCanNext reads them when Next is pressed. A timestamp
 * saved per phone number skips the server request if a code was sent under a minute ago. Server
 * replies come back through onPostGet, which either opens RegisterVerificationCodeActivity, shows
 * a slider challenge in PictureDragDialog, or shows an error and re-enables the Next button.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.classes.NoLineClickSpan;
import com.brirotix.cash.constants.HttpConnectURL;
import com.brirotix.cash.data.OpenAccountInfo;
import com.brirotix.cash.data.PhoneInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.services.GetLocationService;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.PictureDragDialog;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.FingerprintUtil;
import com.brirotix.cash.utils.ImageUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Receives picker results through onActivityResult and onDialog, both keyed on 1067, and HTTP
 * results through onPostGet, keyed on 1024 and 1027.
 */
public class RegisterActivity extends BaseDealActivity implements OnDialogListener, OnHttpConnectListener {

    //国家代码
    TextView tv_country_code;
    /**
     * Holds the dialing code without the plus sign; it is prefixed with "+" in the on-screen
     * label, the request number and the preferences key.
     */
    String countryCode = "";//国家代码
    /**
     * Set from the picker's DATA_CODE extra and copied into UserInfo before moving to the
     * verification page.
     */
    String countryFlag = "";
    TextView tv_country_hint;
    TextView tv_country_error;
    /**
     * Becomes true only after a picker result with data arrives; it never returns to false here,
     * so once a country is chosen it counts as valid.
     */
    boolean countryCodeFlag = false;//国家代码判断

    Button btn_next;//下一步

    TextView tv_code_hint;
    TextView tv_code_error;
    EditText et_mobile;
    TextView tv_mobile_hint;
    TextView tv_mobile_error;
    EditText et_code;
    /**
     * Set by the mobile text watcher: true only when the trimmed input is longer than 5
     * characters.
     */
    boolean mobileFlag = false;//手机号判断
    /**
     * Set by the invite code watcher with the same rule as the mobile number: more than 5 trimmed
     * characters.
     */
    boolean inviteCode = false;//邀请码判断

    CheckBox cb_service;
    CheckBox cb_privacy_service;

    /**
     * Holds the slider target offset from the server reply as a string; it is parsed with
     * Float.parseFloat before it reaches the drag dialog.
     */
    String positionY = "";
    /**
     * Kept across replies so a repeated 66 reply reuses the open dialog; it is closed and set to
     * null on success and on every error branch of the 1027 reply.
     */
    PictureDragDialog mDragDialog;

    //接收的邀请码
    String inviteCodeStr = "";

    /**
     * Loaded lazily from R.array.euro_country_code the first time a country is picked in
     * onActivityResult.
     */
    List<String> euroCountryCodeList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Checks the device fingerprint, wires the views and attaches watchers so the validity
        // flags follow each keystroke.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        setTitle(R.string.register_str_title);//设置标题
        showActionLeft();
        showActionRightImg(R.drawable.live_chat_icon_right);


        //检测fingerPrintVisitorId
        if (StringUtil.isEmpty(PhoneInfo.getPhoneInfo().getFingerPrintVisitorId())) {
            // Requests a fingerprint only when none is stored yet; the Next handler checks again
            // before it sends anything.
            FingerprintUtil.getFingerprint(this);
        }


        //国家代码
        tv_country_code = (TextView) findViewById(R.id.tv_activity_register_country_code);
        tv_country_code.setOnClickListener(this);

        tv_country_hint = (TextView) findViewById(R.id.tv_activity_register_country_code_hint);//动画提示
        tv_country_error = (TextView) findViewById(R.id.tv_activity_register_country_error);
        tv_code_error = (TextView) findViewById(R.id.tv_activity_register_code_error);

        btn_next = (Button) findViewById(R.id.btn_activity_register_next);
        btn_next.setOnClickListener(this);

        new EditTextShowUtil(tv_country_hint, tv_country_code);
        et_mobile = (EditText) findViewById(R.id.et_activity_register_mobile);
        et_mobile.clearFocus();
        tv_mobile_hint = (TextView) findViewById(R.id.tv_activity_register_mobile_hint);
        tv_mobile_error = (TextView) findViewById(R.id.tv_activity_register_mobile_error);
        new EditTextShowUtil(tv_mobile_hint, et_mobile);

        et_code = (EditText) findViewById(R.id.et_activity_register_code);
        et_code.clearFocus();
        tv_code_hint = (TextView) findViewById(R.id.tv_activity_register_code_hint);
        new EditTextShowUtil(tv_code_hint, et_code);
        // Starts with the "needed" hint; onActivityResult swaps it for the plain hint when the
        // picked code is in the euro list.
        et_code.setHint(R.string.register_str_code_need);
        inviteCode = false;
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example "12345" has length 5 and is rejected, while "123456" is accepted. An
                // empty field also sets the flag to false, but isCanNext still lets an empty
                // invite code through.
                if (StringUtil.isEmpty(s.toString().trim()) || s.toString().trim().length() <= 5) {
                    inviteCode = false;
                    TextHintShowUtil.TextHintShowUtil(RegisterActivity.this, tv_code_hint, inviteCode);
                } else {
                    inviteCode = true;
                    // Hides any earlier error as soon as the input becomes valid; an invalid input
                    // leaves the error label as it was.
                    tv_code_error.setVisibility(View.INVISIBLE);
                    TextHintShowUtil.TextHintShowUtil(RegisterActivity.this, tv_code_hint, inviteCode);
                }
            }
        });

        et_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same length rule as the invite code: after trimming, at least 6 characters are
                // needed for mobileFlag to become true.
                if (StringUtil.isEmpty(s.toString().trim()) || s.toString().trim().length() <= 5) {
                    mobileFlag = false;
                    TextHintShowUtil.TextHintShowUtil(RegisterActivity.this, tv_mobile_hint, mobileFlag);
                } else {
                    mobileFlag = true;
                    tv_mobile_error.setVisibility(View.INVISIBLE);
                    TextHintShowUtil.TextHintShowUtil(RegisterActivity.this, tv_mobile_hint, mobileFlag);
                }
            }
        });
    }

    /**
     * 判断是否是受限区域
     */
    private void isLimit() {
        // Tests whether the stored latitude and longitude fall inside a fixed rectangle, with
        // bounds inclusive. A point on the edge, such as latitude 3.51, counts as inside.
        if (3.51 <= PhoneInfo.getPhoneInfo().getDouLatitude() && PhoneInfo.getPhoneInfo().getDouLatitude() <= 53.33 &&
                PhoneInfo.getPhoneInfo().getDouLongitude() >= 73.33 && PhoneInfo.getPhoneInfo().getDouLongitude() <= 135.05) {
            NoticeDialog dialog = new NoticeDialog(this);
            dialog.showTitleDialog(R.string.dialog_risk_service, R.string.dialog_risk_notice, R.string.dialog_risk_know);
            // Along with the notice, starts GetLocationService, so leaving this method early does
            // not stop the service.
            Intent intent1 = new Intent().setClass(this, GetLocationService.class);
            startService(intent1);
            return;
        }
    }

    protected void onCreate1() {
        //服务条款
        TextView tv_clickable = (TextView) findViewById(R.id.tv_activity_register_service_total);
        // Both term lines turn only the term name into a link; LinkMovementMethod is needed so
        // taps reach the click span.
        tv_clickable.setText(getClickableSpan());
        tv_clickable.setMovementMethod(LinkMovementMethod.getInstance());

        //隐私条款
        TextView tv_fee_clickable = (TextView) findViewById(R.id.tv_activity_register_fee_service_total);
        tv_fee_clickable.setText(getServiceFeeClickableSpan());
        tv_fee_clickable.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 隐私条款
     */
    private SpannableString getServiceFeeClickableSpan() {
        // The text is the agree prefix followed by the term name, so indexOf finds the name. If
        // the prefix already contains the name, the span covers that first occurrence instead.
        String string_contclick = getResources().getString(R.string.register_str_agree) + getResources().getString(R.string.register_str_privacy_service);
        SpannableString spanStr = new SpannableString(string_contclick);
        //设置可点击文字
        spanStr.setSpan(new NoLineClickSpan() {
            @Override
            public void onClick(View view) {
                // Opens the privacy page in WebActivity, passing the server base URL plus the page
                // path as DATA_data and the term name as DATA_NAME for the title.
                startActivity(new Intent()
                        .setClass(RegisterActivity.this, WebActivity.class)
                        .putExtra("DATA_data", HttpConnectURL.getHttpURL() + "/admin/privacyprotocol.html")
                        .putExtra("DATA_NAME", getResources().getString(R.string.register_str_privacy_service)));
            }
        }, string_contclick.indexOf(getResources().getString(R.string.register_str_privacy_service)), string_contclick.indexOf(getResources().getString(R.string.register_str_privacy_service)) + getResources().getString(R.string.register_str_privacy_service).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文字的前景色
        spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.txt_color_blue)), string_contclick.indexOf(getResources().getString(R.string.register_str_privacy_service)), string_contclick.indexOf(getResources().getString(R.string.register_str_privacy_service)) + getResources().getString(R.string.register_str_privacy_service).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanStr;
    }

    /**
     * 服务条款
     */
    private SpannableString getClickableSpan() {
        String string_contclick = getResources().getString(R.string.register_str_agree) + getResources().getString(R.string.register_str_service);
        SpannableString spanStr = new SpannableString(string_contclick);
        //设置可点击文字
        spanStr.setSpan(new NoLineClickSpan() {
            @Override
            public void onClick(View view) {
                // Same pattern as the privacy link, but pointing to the service protocol page.
                startActivity(new Intent()
                        .setClass(RegisterActivity.this, WebActivity.class)
                        .putExtra("DATA_data", HttpConnectURL.getHttpURL() + "/admin/protocol.html")
                        .putExtra("DATA_NAME", getResources().getString(R.string.register_str_service)));
            }
        }, string_contclick.indexOf(getResources().getString(R.string.register_str_service)), string_contclick.indexOf(getResources().getString(R.string.register_str_service)) + getResources().getString(R.string.register_str_service).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文字的前景色
        spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.txt_color_blue)), string_contclick.indexOf(getResources().getString(R.string.register_str_service)), string_contclick.indexOf(getResources().getString(R.string.register_str_service)) + getResources().getString(R.string.register_str_service).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanStr;
    }

    @Override
    public void onClick(View v) {
        //统一防止快速点击
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.tv_activity_register_country_code:
                // The 1067 request code has to match the case in onActivityResult, which
                // re-enables the country label.
                startActivityForResult(new Intent()
                        .setClass(this, SearchCountryCodeListActivity.class)
                        .putExtra("DIALOG_FLAG", 88), 1067);//国家/地区选择页面
                break;
            case R.id.img_action_right:
                startActivity(new Intent()
                        .setClass(this, ServiceAndSupportActivity.class)
                        .putExtra("DATA_TYPE", 1));//帮助与支持页面
                break;
            case R.id.btn_activity_register_next://下一步
                // If any check fails, the else branch re-enables the button at once so the user
                // can correct the input and try again.
                if (isCanNext()) {//判断所有必填项是否填写完整
                    //重新检查fingerPrintVisitorId
                    if (StringUtil.isEmpty(PhoneInfo.getPhoneInfo().getFingerPrintVisitorId())) {
                        // Starts another fingerprint request but does not wait for it; the request
                        // below goes out with whatever PhoneInfo holds at this point.
                        FingerprintUtil.getFingerprint(this);
                    }

                    //设置前判断验证码发送时间
                    long time_now = System.currentTimeMillis();
                    LogUtil.log("VERIFICAtion_now", "" + time_now);
                    // Elapsed time since the last code sent to this full number. With no stored
                    // value the default 0 gives the current time, which is far above a minute, so
                    // a request is made. If a code was saved 30000 ms ago, 30000 < 60000 and the
                    // server call is skipped.
                    long time_old = time_now - PreferencesUtils.getLong(this, "+" + countryCode + et_mobile.getText().toString().trim() + "DATA_TIME", (long) 0);
                    LogUtil.log("VERIFICAtion", "" + time_old);
                    // Within a minute of an earlier send, the same UserInfo fields are filled as
                    // in the success reply and the verification page opens directly. This branch
                    // does not forward the intent extras the way the success path does.
                    if (time_old >= (long) (1000 * 60)) {
                        //获取验证码
                        getVerificationCode();
                    } else {
                        //一分钟内已发送过验证码
                        UserInfo.getInfo().setMobile(et_mobile.getText().toString().trim());//手机号
                        UserInfo.getInfo().setCountryCode(countryCode);//国家代码
                        UserInfo.getInfo().setCountryFlag(countryFlag);//国家标志
                        UserInfo.getInfo().setInviteCode(inviteCodeStr);//邀请码

                        Intent intent_code = new Intent();
                        intent_code.setClass(this, RegisterVerificationCodeActivity.class);
                        startActivity(intent_code);//验证码页面
                    }
                } else {
                    // Undoes the anti double-tap disabling only on validation failure; the other
                    // branches depend on onResume or on the error handlers in onPostGet.
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onResume() {
        //防止点击跳转后再返回无法继续注册
        btn_next.setClickable(true);
        btn_next.setEnabled(true);
        // The help icon lives in the custom action bar view, so it has to be found there rather
        // than through findViewById on the activity.
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
        super.onResume();
    }

    /**
     * 是否可点击
     *
     * @return true - 可点击下一步
     */
    private boolean isCanNext() {
        //国家代码判断
        if (!this.countryCodeFlag) {
            //国家代码错误
            tv_country_error.setText(R.string.error_str_country_code);
            tv_country_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_country_error.setVisibility(View.INVISIBLE);
        }

        //手机号判断
        if (!this.mobileFlag) {
            //手机号有误
            tv_mobile_error.setText(R.string.register_str_mobile_error);
            tv_mobile_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_mobile_error.setVisibility(View.INVISIBLE);
        }

        //邀请码判断
        if (!this.inviteCode) {
            // An invite code of 1 to 5 characters is rejected. An empty field is accepted and
            // replaced with the fixed placeholder value.
            if (!StringUtil.isEmpty(et_code.getText().toString().trim())) {
                //邀请码有误
                tv_code_error.setText(R.string.error_str_register_invite_code_error);
                tv_code_error.setVisibility(View.VISIBLE);
                return false;
            } else {
                //传递邀请码
                inviteCodeStr = "999999";
            }
        } else {
            // Setting inviteCodeStr here means the value sent and stored matches the trimmed field
            // at the moment Next is pressed.
            inviteCodeStr = et_code.getText().toString().trim();
        }

        return true;
    }


    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        // The loading dialog is closed in the 1027 branch of onPostGet, and request code 1027
        // routes the reply there. DATA_UNIQUEID comes from the extras of the intent that started
        // this screen, with an empty default.
        LoadingDialog.showDialog(RegisterActivity.this);
        HttpConnect.getVerificationCode(
                "+" + countryCode + et_mobile.getText().toString().trim(),
                "",
                inviteCodeStr, 1,
                "",
                "", OpenAccountInfo.getInfo().getEmail(), this.getIntent().getExtras().getString("DATA_UNIQUEID", ""), this, 1027);
    }

    /**
     * 国家代码选择回调
     */
    @Override
    public void onDialog(Message msg) {
        // A second way to deliver a country choice, through a dialog message instead of an
        // activity result. It applies the same filter, label, flag and error updates, but not the
        // euro hint switch.
        switch (msg.what) {
            case 1067:
                tv_country_code.setEnabled(true);
                tv_country_code.setClickable(true);//解除按键模糊
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    countryCode = msg.getData().getString("DATA_NUMBER", "");
                    // A code of exactly "86" caps the mobile field at 11 characters and any other
                    // code caps it at 20. Replacing the filter array drops any earlier filters on
                    // the field.
                    if ("86".equals(countryCode)) {
                        et_mobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    } else {
                        et_mobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    }
                    tv_country_code.setText("+" + countryCode);//国家代码
                    //国旗
                    countryFlag = msg.getData().getString("DATA_CODE");
                    // DATA_PATH is read as a drawable resource id and shown as the flag on the
                    // country label.
                    TextHintShowUtil.textSetFlag(tv_country_code, getResources().getDrawable(msg.getData().getInt("DATA_PATH")));//设置国旗
                    TextHintShowUtil.TextHintShowUtil(this, tv_country_hint, true);
                    countryCodeFlag = true;
                    tv_country_error.setVisibility(View.INVISIBLE);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The country label is re-enabled for any return on 1067, including cancel, because
        // onClick disabled it before launching the picker.
        switch (requestCode) {
            case 1067:
                tv_country_code.setEnabled(true);
                tv_country_code.setClickable(true);//解除按键模糊
                // Only a RESULT_OK reply with non-null data updates the selection. A cancelled
                // pick leaves the earlier country and countryCodeFlag as they were.
                if (resultCode == RESULT_OK && data != null && !data.getExtras().isEmpty()) {
                    countryCode = data.getExtras().getString("DATA_NUMBER", "");
                    if ("86".equals(countryCode)) {
                        et_mobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    } else {
                        et_mobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    }
                    //按区号切换邀请码提示
                    if (euroCountryCodeList == null || euroCountryCodeList.isEmpty()) {
                        // Loaded once and then reused; the list holds dialing codes compared as
                        // plain strings against countryCode.
                        euroCountryCodeList = Arrays.asList(getResources().getStringArray(R.array.euro_country_code));
                    }
                    // For codes in the list the invite field shows the plain hint, and for all
                    // others the "needed" hint. Only the hint changes: isCanNext accepts an empty
                    // invite code either way.
                    if (euroCountryCodeList.contains(countryCode)) {
                        et_code.setHint(R.string.register_str_code);
                    } else {
                        et_code.setHint(R.string.register_str_code_need);
                    }

                    tv_country_code.setText("+" + countryCode);//国家代码
                    //国旗
                    countryFlag = data.getExtras().getString("DATA_CODE");
                    TextHintShowUtil.textSetFlag(tv_country_code, getResources().getDrawable(data.getExtras().getInt("DATA_PATH")));//设置国旗
                    TextHintShowUtil.TextHintShowUtil(this, tv_country_hint, true);
                    countryCodeFlag = true;
                    tv_country_error.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onPostGet(Message msg) {
        // Handles two replies. Case 1024 is a slider image fetch, and case 1027 is the
        // verification code request made in getVerificationCode.
        switch (msg.what) {
            //获取滑动验证图片
            case 1024:
                LoadingDialog.closeDialog();
                Map<String, String> map_pic = HttpConnectResult.getResult(msg.getData());
                // On "00" the Y value is parsed as a float, so a missing or non-numeric Y from the
                // server would make parseFloat throw.
                if ("00".equals(map_pic.get("respCode"))) {
                    positionY = map_pic.get("Y");
                    // Each 1024 success builds a new drag dialog and overwrites mDragDialog; the
                    // 66 branch below reuses an existing one instead.
                    mDragDialog = new PictureDragDialog(this, this);
                    mDragDialog.showDialog(
                            ImageUtil.stringToBitmap(map_pic.get("shadeImage")),
                            ImageUtil.stringToBitmap(map_pic.get("cutoutImage")),
                            Float.parseFloat(positionY)
                    );
                } else {
                    //恢复按钮点击
                    btn_next.setEnabled(true);
                    btn_next.setClickable(true);
                    NoticeDialog noticeDialog = new NoticeDialog(this);
                    noticeDialog.showDialog(StringUtil.isEmpty(map_pic.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : map_pic.get("msg"));
                }
                break;

            case 1027:
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    // The http_flag values handled are 200, 405 and 404. Any other value closes
                    // the loading dialog but leaves the Next button disabled until the next
                    // onResume.
                    if (200 == msg.getData().getInt("http_flag")) {
                        //success
                        Map<String, String> map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        // A null result map means the 200 body could not be read as a result, and
                        // it is treated like a connection error.
                        if (map == null) {
                            if (mDragDialog != null) {
                                mDragDialog.close();
                                mDragDialog = null;
                            }
                            //connect error!
                            NoticeDialog noticeDialog = new NoticeDialog(this);
                            noticeDialog.showDialog(R.string.http_connect_str_connect_error);
                            btn_next.setEnabled(true);
                            btn_next.setClickable(true);
                        } else {
                            // On "00", the current time is stored under the same key that onClick
                            // reads, which starts the one-minute throttle for this number.
                            if ("00".equals(map.get("respCode"))) {
                                if (mDragDialog != null) {
                                    mDragDialog.close();
                                    mDragDialog = null;
                                }
                                //发送验证码成功
                                long time_now = System.currentTimeMillis();
                                PreferencesUtils.putLong(this, "+" + countryCode + et_mobile.getText().toString().trim() + "DATA_TIME", time_now);
                                UserInfo.getInfo().setMobile(et_mobile.getText().toString().trim());//手机号
                                UserInfo.getInfo().setCountryCode(countryCode);//国家代码
                                UserInfo.getInfo().setCountryFlag(countryFlag);//国家标志
                                UserInfo.getInfo().setInviteCode(inviteCodeStr);//邀请码


                                // The Next button stays disabled here; onResume re-enables it when
                                // the user comes back.
                                Intent intent_code = new Intent();
                                intent_code.setClass(this, RegisterVerificationCodeActivity.class);
                                // Copies the extras of the intent that started this screen, such
                                // as DATA_UNIQUEID, onto the verification page intent.
                                intent_code.putExtras(this.getIntent());
                                startActivity(intent_code);//验证码页面


                            } else if ("66".equals(map.get("respCode"))) {
                                //滑动验证码
                                positionY = map.get("Y");
                                if (mDragDialog == null) {
                                    mDragDialog = new PictureDragDialog(this, this);
                                }
                                mDragDialog.showDialog(
                                        ImageUtil.stringToBitmap(map.get("shadeImage")),
                                        ImageUtil.stringToBitmap(map.get("cutoutImage")),
                                        Float.parseFloat(positionY),
                                        StringUtil.isEmpty(map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : map.get("msg")
                                );
                            } else {
                                if (mDragDialog != null) {
                                    mDragDialog.close();
                                    mDragDialog = null;
                                }
                                btn_next.setEnabled(true);
                                btn_next.setClickable(true);
                                //connect error!
                                NoticeDialog noticeDialog = new NoticeDialog(this);
                                noticeDialog.showDialog(StringUtil.isEmpty(map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : map.get("msg"));
                            }
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        if (mDragDialog != null) {
                            mDragDialog.close();
                            mDragDialog = null;
                        }
                        btn_next.setEnabled(true);
                        btn_next.setClickable(true);
                        //connect error!
                        NoticeDialog noticeDialog = new NoticeDialog(this);
                        noticeDialog.showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        if (mDragDialog != null) {
                            mDragDialog.close();
                            mDragDialog = null;
                        }
                        btn_next.setEnabled(true);
                        btn_next.setClickable(true);
                        //connect error!
                        String message1 = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(message1) && (message1.contains("Failed to connect") || message1.contains("Time_out"))) {
                            NoticeDialog noticeDialog = new NoticeDialog(this);
                            noticeDialog.showDialog(R.string.http_connect_str_net_error);
                        } else {
                            NoticeDialog noticeDialog = new NoticeDialog(this);
                            noticeDialog.showDialog(message1);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

}
