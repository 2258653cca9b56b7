package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.OpenAccountInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.databinding.ActivityChangeMobileBinding;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;

import java.util.Map;

/**
 * Country code and mobile number entry that leads into the SMS (or e-mail) code screens.
 * DATA_TYPE 2: forgot login password (the account's number, not logged in);
 * 10: new card-holder number for the card DATA_ACCOUNT_NUMBER;
 * none (6): new login number, after the face check of FaceSafeVerifyActivity.
 */
public class ChangeMobileActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {

    ActivityChangeMobileBinding binding;
    int type = 6;
    String countryCode = "";
    boolean countryCodeFlag = false, mobileFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangeMobileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showActionLeft();
        // Type 10 ends with closeDealList in RegisterVerificationCodeActivity, which closes this
        // screen too.
        addDealActivityToList();
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("DATA_TYPE", 6);
        }
        setTitle(type == 2 ? R.string.change_mobile_str_forget_title : R.string.change_mobile_str_title);

        binding.tvActivityChangeMobileCountryCode.setOnClickListener(this);
        binding.btnActivityChangeMobileNext.setOnClickListener(this);
        new EditTextShowUtil(binding.tvActivityChangeMobileCountryCodeHint, binding.tvActivityChangeMobileCountryCode);
        new EditTextShowUtil(binding.tvActivityChangeMobileMobileHint, binding.etActivityChangeMobileMobile);
        binding.etActivityChangeMobileMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString().trim()) || s.toString().trim().length() <= 5) {
                    mobileFlag = false;
                } else {
                    mobileFlag = true;
                    binding.tvActivityChangeMobileMobileError.setVisibility(View.INVISIBLE);
                }
                TextHintShowUtil.TextHintShowUtil(ChangeMobileActivity.this, binding.tvActivityChangeMobileMobileHint, mobileFlag);
            }
        });
    }

    private boolean isCanNext() {
        if (!countryCodeFlag) {
            binding.tvActivityChangeMobileCountryError.setText(R.string.error_str_country_code);
            binding.tvActivityChangeMobileCountryError.setVisibility(View.VISIBLE);
            return false;
        }
        binding.tvActivityChangeMobileCountryError.setVisibility(View.INVISIBLE);
        if (!mobileFlag) {
            binding.tvActivityChangeMobileMobileError.setText(R.string.register_str_mobile_error);
            binding.tvActivityChangeMobileMobileError.setVisibility(View.VISIBLE);
            return false;
        }
        binding.tvActivityChangeMobileMobileError.setVisibility(View.INVISIBLE);
        return true;
    }

    @Override
    public void onClick(View v) {
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.tv_activity_change_mobile_country_code:
                // The forgotten password belongs to an existing number, so every country is
                // offered; a new number must be in a country open for registration.
                startActivityForResult(new Intent().setClass(this, SearchCountryCodeListActivity.class)
                        .putExtra("DIALOG_FLAG", type == 2 ? 2 : 88), 1067);
                break;
            case R.id.btn_activity_change_mobile_next:
                if (isCanNext()) {
                    next();
                } else {
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private String getMobile() {
        return binding.etActivityChangeMobileMobile.getText().toString().trim();
    }

    private void next() {
        if (type == 2) {
            UserInfo.getInfo().setCountryCode(countryCode);
            UserInfo.getInfo().setMobile(getMobile());
            LoadingDialog.showDialog(this);
            HttpConnect.forgetGetUserStatus(UserInfo.getInfo().getMobileWithCountryCode(), this, 1026);
        } else {
            getCode("+" + countryCode + getMobile());
        }
    }

    /**
     * A code sent to the same number less than a minute ago is still valid, so the code screen
     * opens without sending another.
     */
    private void getCode(String mobile) {
        if (System.currentTimeMillis() - PreferencesUtils.getLong(this, mobile + "DATA_TIME", 0L) >= 60 * 1000) {
            LoadingDialog.showDialog(this);
            HttpConnect.getVerificationCode(mobile, "", type, this, 1027);
        } else {
            goNext();
        }
    }

    private void goNext() {
        Intent intent = new Intent().setClass(this, RegisterVerificationCodeActivity.class).putExtra("DATA_TYPE", type);
        if (type != 2) {
            // Types 6 and 10 read the number without its plus sign.
            intent.putExtra("DATA_NUMBER", countryCode + getMobile());
            intent.putExtra("DATA_ACCOUNT_NUMBER", getIntent().getStringExtra("DATA_ACCOUNT_NUMBER"));
        }
        startActivity(intent);
    }

    private String getSendMobile() {
        return type == 2 ? UserInfo.getInfo().getMobileWithCountryCode() : "+" + countryCode + getMobile();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.btnActivityChangeMobileNext.setEnabled(true);
        binding.btnActivityChangeMobileNext.setClickable(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1067:
                binding.tvActivityChangeMobileCountryCode.setEnabled(true);
                binding.tvActivityChangeMobileCountryCode.setClickable(true);
                if (resultCode == RESULT_OK && data != null && !data.getExtras().isEmpty()) {
                    countryCode = data.getExtras().getString("DATA_NUMBER", "");
                    if ("86".equals(countryCode)) {
                        binding.etActivityChangeMobileMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    } else {
                        binding.etActivityChangeMobileMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    }
                    binding.tvActivityChangeMobileCountryCode.setText("+" + countryCode);
                    TextHintShowUtil.textSetFlag(binding.tvActivityChangeMobileCountryCode, getResources().getDrawable(data.getExtras().getInt("DATA_PATH")));
                    TextHintShowUtil.TextHintShowUtil(this, binding.tvActivityChangeMobileCountryCodeHint, true);
                    countryCodeFlag = true;
                    binding.tvActivityChangeMobileCountryError.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * 1026 is the forgot-password status of the number, 1027 the code sent by SMS.
     */
    @Override
    public void onPostGet(Message msg) {
        LoadingDialog.closeDialog();
        binding.btnActivityChangeMobileNext.setEnabled(true);
        binding.btnActivityChangeMobileNext.setClickable(true);
        switch (msg.what) {
            case 1026:
                Map resultMap = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(resultMap.get("respCode"))) {
                    UserInfo.getInfo().setFengkongStatus(Util.getStringInt((String) resultMap.get("kycApproved")));
                    OpenAccountInfo.getInfo().setEmail((String) resultMap.get("email"));
                    // An account with an e-mail gets its code by e-mail; type 55 is the variant
                    // for a user who is not logged in.
                    if (StringUtil.isEmpty((String) resultMap.get("email"))) {
                        getCode(UserInfo.getInfo().getMobileWithCountryCode());
                    } else {
                        startActivity(new Intent().setClass(this, OpenAccountEmailCodeActivity.class).putExtra("DATA_TYPE", 55));
                    }
                } else {
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) resultMap.get("msg"));
                }
                break;
            case 1027:
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (map == null) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                        } else if ("00".equals(map.get("respCode"))) {
                            PreferencesUtils.putLong(this, getSendMobile() + "DATA_TIME", System.currentTimeMillis());
                            goNext();
                        } else if ("98".equals(map.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(map.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String error = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(error) && (error.contains("Failed to connect") || error.contains("Time_out"))) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(error);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1046:
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
        }
    }
}
