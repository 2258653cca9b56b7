/*
 * Runs the email step of registration. On entry it clears shared registration data, then tracks
 * whether the typed email is valid and whether both agreement boxes are ticked. Next either opens
 * the email code screen directly or first asks the server for a slider image check. That path runs
 * onClick → getCodePicture (request 1024) → onPostGet shows PictureDragDialog → onDialog (1045)
 * receives the drag result → getVerificationCode (request 1027) → onPostGet, which records the
 * send time and opens OpenAccountEmailCodeActivity. The send time stored under "EMAILDATA_TIME"
 * means a new code is requested at most once per 60 seconds.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.classes.NoLineClickSpan;
import com.brirotix.cash.constants.HttpConnectURL;
import com.brirotix.cash.data.MastercardInfo;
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

import java.util.Map;

public class RegisterEmailActivity extends BaseDealActivity implements OnDialogListener, OnHttpConnectListener {
    ImageView cb_service,cb_privacy_service;
    TextView tv_email_hint,tv_email_error;
    EditText et_email;
    /**
     * Set only by the text watcher: true when the trimmed input matches Patterns.EMAIL_ADDRESS,
     * false when it is empty or does not match.
     */
    boolean emailFlag = false;
    /**
     * Mirror the selected state of the two agreement images; isCanNext reads these flags, not the
     * views, so both must be true to continue.
     */
    boolean serviceSelectFlag = false,privacyServiceFlag = false;
    Button btn_next;

    /**
     * Created on a successful 1024 response and reused when request 1027 returns "66". It is
     * closed and set to null on the other 1027 outcomes.
     */
    PictureDragDialog mDragDialog;
    /**
     * Server "Y" value from the latest challenge, kept as a string. It is parsed to float for the
     * dialog and sent back unchanged with the verification request.
     */
    String positionY = "";
    String inviteCodeStr = "";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Registration starts from empty shared state; OpenAccountInfo only gets the email just
        // before the code screen opens.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_email);
        setTitle(R.string.register_str_title);
        UserInfo.clear();
        OpenAccountInfo.clean();
        MastercardInfo.clear();
        showActionLeft();
        showActionRightImg(R.drawable.live_chat_icon_right);
        FingerprintUtil.getFingerprint();

        btn_next = ((Button) findViewById(R.id.btn_activity_register_next));
        btn_next.setOnClickListener(this);
        // When no fingerprint visitor id is stored yet, the lookup is run again with this activity
        // passed in; onClick repeats the same check before going on.
        if (StringUtil.isEmpty( PhoneInfo.getPhoneInfo().getFingerPrintVisitorId())) {
            FingerprintUtil.getFingerprint(this);
        }

        //是否同意协议
        cb_service = (ImageView) findViewById(R.id.cb_activity_register_service);
        // Toggles the view's selected state and the flag together so the two cannot drift apart.
        cb_service.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cb_service.isSelected()) {
                    cb_service.setSelected(false);
                    serviceSelectFlag = false;
                } else {
                    cb_service.setSelected(true);
                    serviceSelectFlag = true;
                }
            }
        });

        //是否同意隐私协议
        cb_privacy_service = (ImageView) findViewById(R.id.cb_activity_register_privacy_service);
        cb_privacy_service.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cb_privacy_service.isSelected()) {
                    cb_privacy_service.setSelected(false);
                    privacyServiceFlag = false;
                } else {
                    cb_privacy_service.setSelected(true);
                    privacyServiceFlag = true;
                }
            }
        });

        // 邮箱输入框
        et_email = (EditText) findViewById(R.id.et_activity_register_email);
        et_email.clearFocus();
        tv_email_hint = ((TextView) findViewById(R.id.tv_activity_register_email_hint));

        tv_email_error = ((TextView) findViewById(R.id.tv_activity_register_email_error));

        new EditTextShowUtil(tv_email_hint, et_email);

        // Builds both agreement link texts before the email watcher is attached.
        onCreate1();
        et_email.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Empty or whitespace-only input only clears the flag, so an error shown
                        // earlier stays visible.
                        if(StringUtil.isEmpty(s.toString().trim())){//空值
                            emailFlag = false;
                        }else{
                            if (android.util.Patterns.EMAIL_ADDRESS.matcher(s.toString().trim()).matches()) {
                                emailFlag = true;
                                EditTextShowUtil.showCorrectly(RegisterEmailActivity.this, tv_email_hint);
                                tv_email_error.setVisibility(View.INVISIBLE);
                            } else {
                                // An invalid address only resets the hint; the error text appears
                                // only when Next is pressed (see isCanNext).
                                emailFlag = false;
                                EditTextShowUtil.hintCorrectly(tv_email_hint);
                            }
                        }

                    }
                });
    }

    // 地域限制
    private void isLimit(){
        double d1 = 3.51;
        double d2 = 53.33;
        double d3 = 73.33;
        double d4 = 135.05;
        double latitude = PhoneInfo.getPhoneInfo().getDouLatitude();
        double longitude = PhoneInfo.getPhoneInfo().getDouLongitude();
        if (d1 <= latitude && latitude <= d2) {
            if (PhoneInfo.getPhoneInfo().getDouLongitude() >= d3 && PhoneInfo.getPhoneInfo().getDouLongitude() <= d4) {
                new NoticeDialog(this).showTitleDialog(R.string.dialog_risk_service, R.string.dialog_risk_notice, R.string.dialog_risk_know);
                Intent intent = new Intent();
                intent.setClass(this, GetLocationService.class);
                startService(intent);
            }
        }
    }

    protected void onCreate1(){
        TextView tv = (TextView) findViewById(R.id.tv_activity_register_service_total);
        // Clickable spans get taps only when the TextView uses LinkMovementMethod, so without it
        // the links show but do nothing.
        tv.setText(getClickableSpan());
        //必须添加这一句
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        TextView tv_fee = (TextView) findViewById(R.id.tv_activity_register_fee_service_total);
        tv_fee.setText(getServiceFeeClickableSpan());
        //必须添加这一句
        tv_fee.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Joins the agree text with the privacy title and makes only the title part clickable and
     * blue. The range starts at indexOf of the title in the joined string, so if the agree text
     * held the same words, the earlier copy would be marked. Example: an 8-character agree text
     * and a 14-character title give the range 8 to 22.
     */
    private SpannableString getServiceFeeClickableSpan(){
        String sTitle = getResources().getString( R.string.register_str_agree)+ getResources().getString( R.string.register_str_privacy_service);
        SpannableString span = new SpannableString(sTitle);

        NoLineClickSpan clickableSpan = new NoLineClickSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the server's privacy page in WebActivity under the same title.
                startActivity(new Intent().setClass(RegisterEmailActivity.this, WebActivity.class).putExtra("DATA_data", HttpConnectURL.getHttpURL()+"/admin/privacyprotocol.html").putExtra("DATA_NAME",getResources().getString( R.string.register_str_privacy_service)));
            }
        };
        span.setSpan(clickableSpan, sTitle.indexOf(getResources().getString( R.string.register_str_privacy_service)), sTitle.indexOf(getResources().getString( R.string.register_str_privacy_service)) + getResources().getString( R.string.register_str_privacy_service).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.txt_color_blue)), sTitle.indexOf(getResources().getString( R.string.register_str_privacy_service)),sTitle.indexOf(getResources().getString( R.string.register_str_privacy_service) )+ getResources().getString( R.string.register_str_privacy_service).length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Same layout as getServiceFeeClickableSpan, but for the service agreement title, linked to
     * "/admin/protocol.html".
     */
    private SpannableString getClickableSpan(){
        String sTitle = getResources().getString( R.string.register_str_agree)+ getResources().getString( R.string.register_str_service);
        SpannableString span = new SpannableString(sTitle);

        NoLineClickSpan clickableSpan = new NoLineClickSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent().setClass(RegisterEmailActivity.this, WebActivity.class).putExtra("DATA_data", HttpConnectURL.getHttpURL()+"/admin/protocol.html").putExtra("DATA_NAME",getResources().getString( R.string.register_str_service)));
            }
        };
        span.setSpan(clickableSpan, sTitle.indexOf(getResources().getString( R.string.register_str_service)), sTitle.indexOf(getResources().getString( R.string.register_str_service)) + getResources().getString( R.string.register_str_service).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.txt_color_blue)), sTitle.indexOf(getResources().getString( R.string.register_str_service)),sTitle.indexOf(getResources().getString( R.string.register_str_service) )+ getResources().getString( R.string.register_str_service).length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    private void btnCanClick(){
        if(!(privacyServiceFlag && serviceSelectFlag)){
            btn_next.setBackgroundResource(R.drawable.btn_back_draw_gray_circle);
            btn_next.setEnabled(false);
            btn_next.setClickable(false);
        }else {
            btn_next.setEnabled(true);
            btn_next.setClickable(true);
            btn_next.setBackgroundResource(R.drawable.btn_back_draw_blue_circle);
        }
    }

    @Override
    public void onClick(View v) {
        v.setClickable(false);
        v.setEnabled(false);

        switch (v.getId()) {
            case R.id.btn_activity_register_next:
                // 下一步
                if (isCanNext()) {
                    if (StringUtil.isEmpty( PhoneInfo.getPhoneInfo().getFingerPrintVisitorId())) {
                        FingerprintUtil.getFingerprint(this);
                    }
                    // The difference is now minus the last successful send time, with 0 if none is
                    // stored, so the first attempt is always far above 60 seconds and goes to the
                    // image check. Example: stored 1,000,000 and now 1,030,000 gives 30,000 ms, so
                    // no new code is requested and the code screen opens directly.
                    long difference = System.currentTimeMillis();
                    LogUtil.log("VERIFICAtion_now" , difference + "");
                    difference -= PreferencesUtils.getLong(this, "EMAILDATA_TIME", 0L);
                    LogUtil.log("VERIFICAtion" , difference + "");
                    if (difference >= 60000){
                        getCodePicture();
                    }else {
                        // 跳转邮箱验证码
                        OpenAccountInfo.getInfo().setEmail(et_email.getText().toString().trim());
                        Intent intent = new Intent();
                        intent.setClass(this, OpenAccountEmailCodeActivity.class);
                        intent.putExtra("DATA_TYPE", 11);
                        startActivity(intent);
                    }
                }else{
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            case R.id.img_action_right:
                startActivity(new Intent().setClass(this, ServiceAndSupportActivity.class).putExtra("DATA_TYPE", 1));
                break;
            case R.id.tv_activity_register_country_code://区号选择
                // Opens the country code list with DIALOG_FLAG 88 under request code 1067.
                Intent intent = new Intent();
                intent.setClass(RegisterEmailActivity.this, SearchCountryCodeListActivity.class);
                intent.putExtra("DIALOG_FLAG", 88);
                startActivityForResult(intent, 1067);
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 判断是否可以跳转下一步
     */
    private boolean isCanNext() {
        // The email is checked first; when it fails, the agreements are not checked and no dialog
        // appears, only the error text.
        if (!emailFlag) {
            tv_email_error.setText(R.string.error_str_email_error);
            tv_email_error.setVisibility(View.VISIBLE);
            return false;
        }else {
            tv_email_error.setVisibility(View.INVISIBLE);
        }
        // Both agreements must be ticked; if either is missing, a notice dialog explains and Next
        // is refused.
        if(serviceSelectFlag && privacyServiceFlag){//服务协议
        }else{
            new NoticeDialog(this).showNoticeDialog(R.string.error_str_register_service_error);
            return false;
        }
        return true;
    }

    private void getCodePicture() {
        // The loading dialog stays up until onPostGet handles what 1024 and closes it.
        LoadingDialog.showDialog(this);
        HttpConnect.getPictureVerification(et_email.getText().toString().trim() ,this, 1024);
    }

    /**
     * Sends the trimmed email, two empty strings, type 11, the code from the drag dialog and the
     * stored positionY. The reply comes back as what 1027.
     */
    private void getVerificationCode( String securityCode){
        LoadingDialog.showDialog(this);
        HttpConnect.getVerificationCode(et_email.getText().toString().trim(), "","", 11 ,   securityCode,positionY,this,1027);
    }

    @Override
    public void onPostGet(Message msg) {
        // Both branches close the loading dialog first, so every reply with what 1024 or 1027
        // clears it.
        switch (msg.what) {
            //region 图片验证码
            case 1024:
                LoadingDialog.closeDialog();
                Map resultMapGet = HttpConnectResult.getResult(msg.getData());
                // On "00" the Y value is kept for the later verification call, and a new drag
                // dialog shows the two decoded images with Y as the slider position.
                if ("00".equals(resultMapGet.get("respCode"))) {
                    positionY = (String) resultMapGet.get("Y");
                    mDragDialog = new PictureDragDialog(this, this);
                    mDragDialog.showDialog(ImageUtil.stringToBitmap((String) resultMapGet.get("shadeImage")),
                            ImageUtil.stringToBitmap((String) resultMapGet.get("cutoutImage")), Float.parseFloat(positionY)
                    );
                }else {
                    // On failure Next is re-enabled and the server "msg" is shown, or a generic
                    // connect error when it is empty.
                    btn_next.setEnabled(true);
                    btn_next.setClickable(true);
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resultMapGet.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) resultMapGet.get("msg"));
                }
                break;//endregion
            //region 邮箱验证码
            case 1027:
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    // The HTTP outcome is read from "http_flag" with default 0. A missing flag or
                    // any value other than 200, 404 or 405 leaves only the loading dialog closed.
                    if (200 == msg.getData().getInt("http_flag", 0)) {
                        Map resultMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        // A body that cannot be parsed closes any drag dialog, shows the generic
                        // error and re-enables Next before returning.
                        if(null == resultMap){
                            if(null != mDragDialog){
                                mDragDialog.close();
                                mDragDialog = null;
                            }
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                            btn_next.setEnabled(true);
                            btn_next.setClickable(true);
                            return;
                        }
                        if ("00".equals(resultMap.get("respCode"))) {
                            if(null != mDragDialog){
                                mDragDialog.close();
                                mDragDialog = null;
                            }
                            // The send time is saved only here, after the server accepts, and
                            // onClick's 60-second check reads it.
                            PreferencesUtils.putLong(this, "EMAILDATA_TIME", System.currentTimeMillis());
                            // 跳转邮箱验证码
                            OpenAccountInfo.getInfo().setEmail(et_email.getText().toString().trim());
                            Intent intent = new Intent();
                            intent.setClass(this, OpenAccountEmailCodeActivity.class);
                            intent.putExtra("DATA_TYPE", 11);
                            startActivity(intent);
                        }else if("66".equals(resultMap.get("respCode"))){//拖拽层
                            // "66" asks for a new drag in the same dialog with a message.
                            // positionY is replaced so the next submission sends the new Y, and
                            // Next stays disabled until onDialog.
                            positionY = (String) resultMap.get("Y");
                            mDragDialog.showDialog(ImageUtil.stringToBitmap((String) resultMap.get("shadeImage")),
                                    ImageUtil.stringToBitmap((String) resultMap.get("cutoutImage")), Float.parseFloat(positionY)
                                    ,StringUtil.isEmpty((String) resultMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) resultMap.get("msg"));
                        }else{//异常码
                            // Any other respCode closes the dialog, re-enables Next and shows the
                            // server message or the generic error.
                            if(null != mDragDialog){
                                mDragDialog.close();
                                mDragDialog = null;
                            }
                            btn_next.setEnabled(true);
                            btn_next.setClickable(true);
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) resultMap.get("msg"));
                        }
                    } else if (405 == msg.getData().getInt("http_flag", 0)) {
                        if(null != mDragDialog){
                            mDragDialog.close();
                            mDragDialog = null;
                        }
                        btn_next.setEnabled(true);
                        btn_next.setClickable(true);
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag", 0)) {
                        if(null != mDragDialog){
                            mDragDialog.close();
                            mDragDialog = null;
                        }
                        btn_next.setEnabled(true);
                        btn_next.setClickable(true);
                        // 网络错误
                        String message = msg.getData().getString("http_message");
                        // Messages that contain "Failed to connect" or "Time_out" get the network
                        // error text; any other message is shown as received.
                        if (!StringUtil.isEmpty(message) && (message.contains("Failed to connect") || message.contains("Time_out"))) {
                            // 无法链接访问
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(message);
                        }
                    }
                }
                break;//endregion
        }
    }

    @Override
    protected void onResume() {
        // The screen may return with these views still disabled by onClick, for example after
        // opening the code screen or the support page, so they are re-enabled on each resume.
        btn_next.setClickable(true);
        btn_next.setEnabled(true);
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
        super.onResume();
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            // Message 1045 carries the drag result under DATA_CODE. Next is re-enabled first, and
            // only a non-empty code starts request 1027; an empty or missing bundle ends there.
            case 1045:
                btn_next.setEnabled(true);
                btn_next.setClickable(true);
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    String picCode = msg.getData().getString("DATA_CODE", "");
                    if (!StringUtil.isEmpty(picCode)) {
                        getVerificationCode( picCode);
                    }
                }
                break;
        }
    }
}
