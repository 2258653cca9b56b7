/*
 * Shows the signed-in user's masked mobile number, masked email and address, and starts the change
 * flows for each. The fields are filled in onResume from UserInfo, so values edited on other
 * screens appear on return. Changing the mobile number is a two-step server exchange: request 1026
 * asks whether an email code is needed, and when it is not, request 1025 gets a face ID that is
 * stored in OpenAccountInfo before face verification opens. Email and address changes open their
 * screens directly.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.data.OpenAccountInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.StringUtil;

import java.util.Map;

public class PersonInfoActivity extends BaseActivity implements OnDialogListener, OnHttpConnectListener {
    TextView tv_mobile;
    TextView tv_mobile_change;
    TextView tv_email;
    TextView tv_email_change;
    TextView tv_address;
    TextView tv_address_change;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_persion_info);
        setTitle(R.string.person_info_str_title);
        showActionLeft();

        tv_mobile = (TextView) findViewById(R.id.tv_activity_person_info_mobile);
        tv_mobile_change = (TextView) findViewById(R.id.tv_activity_person_info_mobile_change);
        tv_email = (TextView) findViewById(R.id.tv_activity_person_info_email);
        tv_email_change = (TextView) findViewById(R.id.tv_activity_person_info_email_change);
        tv_address = (TextView) findViewById(R.id.tv_activity_person_info_address);
        tv_address_change = (TextView) findViewById(R.id.tv_activity_person_info_address_change);

        tv_address_change.setOnClickListener(this);
        tv_mobile_change.setOnClickListener(this);
        tv_email_change.setOnClickListener(this);

        // For account level "3" the mobile and email change links are hidden, leaving only the
        // address change.
        if ("3".equals(UserInfo.getInfo().getAccountLevel())) {
            tv_mobile_change.setVisibility(View.GONE);
            tv_email_change.setVisibility(View.GONE);
        }

    }

    private void initView() {
        String email = (!StringUtil.isEmpty(UserInfo.getInfo().getEmail()) && UserInfo.getInfo().getEmail().indexOf("@") > 4) ? UserInfo.getInfo().getEmail().substring(0, 2) + "***" + UserInfo.getInfo().getEmail().substring(UserInfo.getInfo().getEmail().indexOf("@") - 2) : UserInfo.getInfo().getEmail();
        tv_email.setText(email);

        // A mobile longer than four digits keeps its first four and last two, e.g. "0812345678"
        // becomes "0812***78"; the country code is then prefixed with "+".
        String mobile = (!StringUtil.isEmpty(UserInfo.getInfo().getMobile()) && UserInfo.getInfo().getMobile().length() > 4) ? UserInfo.getInfo().getMobile().substring(0, 4) + "***" + UserInfo.getInfo().getMobile().substring(UserInfo.getInfo().getMobile().length() - 2) : UserInfo.getInfo().getMobile();
        tv_mobile.setText("+" + UserInfo.getInfo().getCountryCode() + mobile);

        tv_address.setText(UserInfo.getInfo().getAddress());
    }

    @Override
    protected void onResume() {
        initView();
        super.onResume();
    }

    /**
     * The result comes back to onPostGet as 1026, which decides between email-code verification
     * and the face-ID request.
     */
    private void getNeedMsg() {
        LoadingDialog.showDialog(this);
        HttpConnect.getNeedMsg(UserInfo.getInfo().getMobileWithCountryCode(), "1", this, 1026);
    }

    private void getFaceId() {
        LoadingDialog.showDialog(this);
        HttpConnect.getFaceId(UserInfo.getInfo().getMobileWithCountryCode(), "1", this, 1025);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_activity_person_info_mobile_change) {
            getNeedMsg();

        } else if (i == R.id.tv_activity_person_info_email_change) {
            // Email change goes through the trade password screen with DATA_TYPE 22.
            startActivity(new Intent().setClass(this, TradePasswordActivity.class).putExtra("DATA_TYPE", 22));

        } else if (i == R.id.tv_activity_person_info_address_change) {
            startActivity(new Intent().setClass(this, ChangeAddressActivity.class));
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            case 1025:
                LoadingDialog.closeDialog();
                Map<String, String> map = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(map.get("respCode"))) {
                    // The face ID is kept in the shared OpenAccountInfo so that
                    // FaceSafeVerifyActivity, opened with DATA_TYPE 4, can read it.
                    OpenAccountInfo.getInfo().setFaceId(map.get("faceId"));
                    startActivity(new Intent().setClass(this, FaceSafeVerifyActivity.class).putExtra("DATA_TYPE", 4));
                } else {
                    new NoticeDialog(this).showDialog(
                            StringUtil.isEmpty(map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : map.get("msg"));
                }
                break;
            case 1026:
                LoadingDialog.closeDialog();
                // The mobile change link is re-enabled whatever the reply, so the user can retry
                // after an error.
                tv_mobile_change.setEnabled(true);
                tv_mobile_change.setClickable(true);
                Map<String, String> map1 = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(map1.get("respCode"))) {
                    // needMsg "1" means an email code must be verified first on the code screen
                    // with DATA_TYPE 6; any other value moves straight on to fetching the face ID.
                    if ("1".equals(map1.get("needMsg"))) {//验证邮箱验证码
                        startActivity(new Intent().setClass(this, OpenAccountEmailCodeActivity.class).putExtra("DATA_TYPE", 6));
                    } else {
                        getFaceId();
                    }
                } else {
                    new NoticeDialog(this).showDialog(
                            StringUtil.isEmpty(map1.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : map1.get("msg"));
                }
                break;
        }
    }

    /**
     * Left empty because every NoticeDialog here is built without a listener, so there are no
     * dialog callbacks to handle.
     */
    @Override
    public void onDialog(Message msg) {
    }
}
