/*
 * Shows a card's stored PIN and, for non-UnionPay channels, its ACS password, which the server
 * returns in encrypted form, and lets the user change either one. onCreate reads the card number,
 * channel and type from the intent and builds a 6-digit PIN layout for channel "2" or a 4-digit
 * PIN plus 6-digit ACS layout otherwise. It then starts the fetch, whose reply arrives in
 * onPostGet under code 1024, where each value is decrypted with DES and written one character per
 * view. A change button opens MastercardChangePasswordDialog. Its result comes back through
 * onDialog, which reads the old password back out of the views and sends a change request whose
 * reply arrives under 1026 (PIN) or 1025 (ACS).
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.MastercardChangePasswordDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.DES;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.Map;

/**
 * View card password
 */
public class MastercardLookPasswordActivity extends BaseDealActivity implements
        OnHttpConnectListener, OnDialogListener {
    /**
     * PIN digits
     */
    TextView[] et_code;
    /**
     * Notice text
     */
    TextView tv_notice;
    /**
     * ACS password digits
     */
    TextView[] tv_acs = new TextView[6];
    /**
     * ACS password change button
     */
    ImageView img_acs;
    /**
     * Change the transaction password button
     */
    ImageView img_pin;
    /**
     * Card number
     */
    String cardAsn;
    /**
     * PIN layout
     */
    LinearLayout layout_pin;
    /**
     * ACS password layout
     */
    LinearLayout layout_acs;
    /**
     * Card channel
     * 2: UnionPay; 4: Visa
     */
    String cardChannel = "";
    /**
     * Card type
     */
    String cardType = "";

    /**
     * Count of PIN digit views in use. onCreate sets it to 6 for channel "2" and 4 otherwise, and
     * it caps the loop that fills et_code in onPostGet.
     */
    int etCodeNumber = 4;

    /**
     * Initialize the layout
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mastercard_look_password);
        setTitle(R.string.mastercard_str_status_look_password);
        showActionLeft();

        // Without extras, cardAsn stays null and cardChannel and cardType keep their "" defaults,
        // so the non-UnionPay branch runs. With extras but no DATA_TYPE, cardType becomes "2", so
        // the notice is shown.
        if (getIntent().getExtras() != null) {
            cardAsn = getIntent().getExtras().getString("DATA_NUMBER", "");
            cardChannel = getIntent().getExtras().getString("DATA_ISSUE", "");
            cardType = getIntent().getExtras().getString("DATA_TYPE", "2");
        }

        tv_notice = (TextView) findViewById(R.id.tv_activity_mastercard_look_password_notice);
        layout_acs = (LinearLayout) findViewById(R.id.layout_look_password_acs);
        // UnionPay layout: six PIN views, with views 4 and 5 made visible, and the ACS layout
        // hidden. img_acs and tv_acs are never looked up in this branch, so no ACS change dialog
        // can be opened from this screen.
        if ("2".equals(cardChannel)) {
            setTitle(R.string.union_status_look_password);
            // A card type of "1" hides the notice. Any other value shows the channel's change-PIN
            // notice.
            if ("1".equals(cardType)) {
                tv_notice.setVisibility(View.GONE);
            } else {
                tv_notice.setText(R.string.union_change_pin_notice);
            }
            etCodeNumber = 6;
            et_code = new TextView[6];
            et_code[4] = (TextView) findViewById(R.id.et_activity_change_trade_password_4);
            et_code[5] = (TextView) findViewById(R.id.et_activity_change_trade_password_5);
            et_code[4].setVisibility(View.VISIBLE);
            et_code[5].setVisibility(View.VISIBLE);

            layout_acs.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_mastercard_look_password_pin_notice)).setText(R.string.mastercard_str_look_password_acs_notice);
        } else {
            // Channel "4" only changes the title. Every other channel that is not "2" shares the
            // 4-digit PIN plus ACS layout below.
            if ("4".equals(cardChannel)) {
                setTitle(R.string.card_status_look_password_visa);
            }

            if ("1".equals(cardType)) {
                tv_notice.setVisibility(View.GONE);
            } else {
                tv_notice.setText(R.string.visa_change_pin_notice);
            }
            etCodeNumber = 4;
            et_code = new TextView[4];
            // All six ACS views are bound here, matching the fixed count of six characters that
            // onPostGet writes into them.
            tv_acs[0] = (TextView) findViewById(R.id.tv_master_acs_password_0);
            tv_acs[1] = (TextView) findViewById(R.id.tv_master_acs_password_1);
            tv_acs[2] = (TextView) findViewById(R.id.tv_master_acs_password_2);
            tv_acs[3] = (TextView) findViewById(R.id.tv_master_acs_password_3);
            tv_acs[4] = (TextView) findViewById(R.id.tv_master_acs_password_4);
            tv_acs[5] = (TextView) findViewById(R.id.tv_master_acs_password_5);
            img_acs = (ImageView) findViewById(R.id.img_look_password_acs_change);
            img_acs.setOnClickListener(this);

        }


        layout_pin = (LinearLayout) findViewById(R.id.layout_look_password_pin);

        // The first four digit views exist in both layouts, so they are bound after the branch has
        // sized the array to 4 or 6.
        et_code[0] = (TextView) findViewById(R.id.et_activity_change_trade_password_0);
        et_code[1] = (TextView) findViewById(R.id.et_activity_change_trade_password_1);
        et_code[2] = (TextView) findViewById(R.id.et_activity_change_trade_password_2);
        et_code[3] = (TextView) findViewById(R.id.et_activity_change_trade_password_3);

        img_pin = (ImageView) findViewById(R.id.img_look_password_pin_change);
        img_pin.setOnClickListener(this);

        // The fetch starts only after every view is bound, because the reply handler writes
        // straight into them.
        lookTradePassword();
    }

    /**
     * View transaction password
     */
    private void lookTradePassword() {
        // The loading dialog opened here is closed when the reply arrives, in the 1024 case of
        // onPostGet.
        LoadingDialog.showDialog(MastercardLookPasswordActivity.this);
        HttpConnect.lookMastercardPassword(UserInfo.getInfo().getMobileWithCountryCode(), cardAsn, MastercardLookPasswordActivity.this, 1024);
    }

    /**
     * Handles clicks
     */
    @Override
    public void onClick(View v) {
        // The PIN button passes 3 for UnionPay and 1 otherwise as the dialog's second argument.
        // The ACS button passes 2. Dialog results return through onDialog.
        switch (v.getId()) {
            case R.id.img_look_password_acs_change:
                new MastercardChangePasswordDialog(MastercardLookPasswordActivity.this, 2, 2, this).showDialog();
                break;
            case R.id.img_look_password_pin_change:
                // The channel is read again from the intent extras here instead of from
                // cardChannel.
                if ("2".equals(getIntent().getExtras().getString("DATA_ISSUE", ""))) {
                    new MastercardChangePasswordDialog(MastercardLookPasswordActivity.this, 3, 1, this).showDialog();
                } else {
                    new MastercardChangePasswordDialog(MastercardLookPasswordActivity.this, 1, 1, this).showDialog();
                }
                break;
            default:
                // Other ids, such as the left action button shown in onCreate, go to
                // BaseDealActivity.
                super.onClick(v);
                break;
        }
    }

    /**
     * Handles HTTP responses
     */
    @Override
    public void onPostGet(Message msg) {
        Map dataMap;
        switch (msg.what) {
            // The loading dialog is closed before the status is checked. For an http_flag other
            // than 200, 404 or 405, no message appears.
            case 1024://View the transaction password
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        dataMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (dataMap == null) {
                            new NoticeDialog(MastercardLookPasswordActivity.this).showDialog(R.string.http_connect_str_connect_error);
                            break;
                        }
                        // respCode "00" is success. "98" and "99" lead to re-login dialogs, and
                        // any other code shows the server's msg or a generic connection error.
                        if ("00".equals(dataMap.get("respCode"))) {

                            String pin = (String) dataMap.get("pin");
                            if (!StringUtil.isEmpty(pin)) {
                                layout_pin.setVisibility(View.VISIBLE);
                                // The decrypted text is split into characters, and at most
                                // etCodeNumber of them are written. For example, "123456" with 4
                                // views fills them with 1, 2, 3 and 4. "12" fills only the first
                                // two, leaving the other views as the layout set them.
                                String passwd = DES.decryptMode("CHANGEME", pin);
                                char[] code = passwd.toCharArray();
                                if (code.length > 0) {
                                    int number = Math.min(code.length, etCodeNumber);

                                    for (int i = 0; i < number; i++) {
                                        et_code[i].setText(code[i] + "");
                                    }
                                }
                            } else {
                                layout_pin.setVisibility(View.GONE);
                            }


                            String acsPasswd = (String) dataMap.get("acsPassword");

                            // ACS digits are shown only when the server sent a value and the card
                            // is not UnionPay, the only case where tv_acs has been bound.
                            if (!StringUtil.isEmpty(acsPasswd) && !"2".equals(cardChannel)) {
                                layout_acs.setVisibility(View.VISIBLE);
                                acsPasswd = DES.decryptMode("CHANGEME", acsPasswd);
                                char[] acsCode = acsPasswd.toCharArray();

                                // Exactly six characters are written, one per ACS view, regardless
                                // of the decrypted length.
                                for (int i = 0; i < 6; i++) {
                                    tv_acs[i].setText(acsCode[i] + "");
                                }
                            } else {
                                layout_acs.setVisibility(View.GONE);
                            }

                        } else if ("98".equals(dataMap.get("respCode"))) {
                            // The application-wide flag lets only one re-login dialog appear, even
                            // if several replies report the session problem. The dialog flag 1111
                            // is handed back in onDialog case 1046 to choose the next screen.
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(MastercardLookPasswordActivity.this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(dataMap.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                // Flag 1026 here is a dialog flag that returns through onDialog.
                                // It is separate from the request code 1026 handled in onPostGet.
                                new NoticeDialog(MastercardLookPasswordActivity.this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            new NoticeDialog(MastercardLookPasswordActivity.this).showDialog(StringUtil.isEmpty((String) dataMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) dataMap.get("msg"));
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(MastercardLookPasswordActivity.this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String message = msg.getData().getString("http_message");
                        // A 404 whose text mentions a failed connection or a timeout gets the
                        // generic network message. Otherwise the raw message text is shown.
                        if (!StringUtil.isEmpty(message) && (message.contains("Failed to connect") || message.contains("Time_out"))) {
                            new NoticeDialog(MastercardLookPasswordActivity.this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(MastercardLookPasswordActivity.this).showDialog(message);
                        }
                    }
                }
                break;
            case 1025://acs password
                LoadingDialog.closeDialog();
                // Reply to the ACS change. Unlike case 1024, the whole bundle goes to
                // HttpConnectResult.getResult, and any null result shows a connection error.
                dataMap = HttpConnectResult.getResult(msg.getData());
                if (dataMap == null) {
                    new NoticeDialog(MastercardLookPasswordActivity.this).showDialog(R.string.http_connect_str_connect_error);
                    break;
                }
                if ("00".equals(dataMap.get("respCode"))) {
                    // On success, the completion screen opens with DATA_TYPE 2 (ACS) and this
                    // screen finishes, so going back doesn't return to the old digits.
                    startActivity(new Intent(MastercardLookPasswordActivity.this, MastercardChangeCompleteActivity.class)
                            .putExtra("DATA_ISSUE", cardChannel)
                            .putExtra("DATA_TYPE", 2));
                    finish();
                } else if ("98".equals(dataMap.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(MastercardLookPasswordActivity.this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(dataMap.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(MastercardLookPasswordActivity.this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    new NoticeDialog(MastercardLookPasswordActivity.this).showDialog(StringUtil.isEmpty((String) dataMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) dataMap.get("msg"));
                }
                break;
            case 1026://Transaction password
                LoadingDialog.closeDialog();
                // Reply to the PIN change. It is handled the same way as 1025, except that success
                // sends DATA_TYPE 1.
                dataMap = HttpConnectResult.getResult(msg.getData());
                if (dataMap == null) {
                    new NoticeDialog(MastercardLookPasswordActivity.this).showDialog(R.string.http_connect_str_connect_error);
                    break;
                }
                if ("00".equals(dataMap.get("respCode"))) {
                    startActivity(new Intent(MastercardLookPasswordActivity.this, MastercardChangeCompleteActivity.class)
                            .putExtra("DATA_ISSUE", cardChannel)
                            .putExtra("DATA_TYPE", 1));
                    finish();
                } else if ("98".equals(dataMap.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(MastercardLookPasswordActivity.this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(dataMap.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(MastercardLookPasswordActivity.this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    new NoticeDialog(MastercardLookPasswordActivity.this).showDialog(StringUtil.isEmpty((String) dataMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) dataMap.get("msg"));
                }


                break;

            default:
                break;
        }
    }

    /**
     * Receives results from the change dialog (1045) and from NoticeDialog back presses (1046).
     */
    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1045://Closed the dialog box (modify the password)
                // Both buttons are re-enabled whether or not a password was entered. The null
                // checks matter because img_acs is unset on UnionPay cards.
                if (img_acs != null) {
                    img_acs.setEnabled(true);
                }
                if (img_pin != null) {
                    img_pin.setEnabled(true);
                }
                // An empty result returns before the loading dialog is shown.
                if (msg.getData() == null || msg.getData().size() <= 0) {
                    return;
                }

                // DATA_CODE holds the new password. An empty value ends the flow without sending a
                // request.
                String passWordA = msg.getData().getString("DATA_CODE", "");

                if (StringUtil.isEmpty(passWordA)) {
                    break;
                }
                LoadingDialog.showDialog(MastercardLookPasswordActivity.this);

                // DIALOG_FLAG 1 means a PIN change and 2 an ACS change. Any other value closes the
                // loading dialog that was just opened.
                int type = msg.getData().getInt("DIALOG_FLAG", 0);
                if (1 == type) {
                    String orginPassword = "";
                    // The old PIN is rebuilt from the digit views, so it matches what onPostGet
                    // displayed. For example, views showing 1, 2, 3 and 4 give "1234". If the
                    // fetch never filled them, the layout's own text is used.
                    for (TextView et : et_code) {
                        orginPassword += et.getText().toString().trim();
                    }
                    // Type "1" selects the PIN. The reply returns to onPostGet under request code
                    // 1026.
                    HttpConnect.changeMastercardPassword(UserInfo.getInfo().getMobileWithCountryCode(), "1", cardAsn, orginPassword, passWordA, MastercardLookPasswordActivity.this, 1026);

                } else if (2 == type) {
                    String acsPassword = "";
                    // The old ACS password is rebuilt from the six ACS views in the same way as
                    // the PIN above.
                    for (TextView tv : tv_acs) {
                        acsPassword += tv.getText().toString().trim();
                    }
                    // Type "2" selects the ACS password. The reply returns under request code
                    // 1025.
                    HttpConnect.changeMastercardPassword(UserInfo.getInfo().getMobileWithCountryCode(), "2", cardAsn, acsPassword, passWordA, MastercardLookPasswordActivity.this, 1025);
                } else {
                    LoadingDialog.closeDialog();
                }
                break;
            case 1046://Back button
                // Flag 1026 comes from the "99" dialog: it opens LoginActivity and closes the
                // tracked activities. Flag 1 just finishes this screen. Flag 1111 comes from the
                // "98" dialog: it opens BeginActivity, calls LoginOutUtil.clean, then closes the
                // tracked activities.
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(MastercardLookPasswordActivity.this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(MastercardLookPasswordActivity.this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;

            default:
                break;
        }
    }

}
