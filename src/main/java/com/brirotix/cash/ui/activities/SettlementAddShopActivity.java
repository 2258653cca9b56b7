/*
 * Collects a shop's platform, name, URL, country, account name and account number, checks them,
 * and sends them to the server as a new settlement shop. On start, the activity asks the server
 * for the platform list, which the platform popup later shows. Text watchers and selection
 * callbacks set one boolean flag per field, and isCanNext reads those flags when Save is tapped.
 * Server replies arrive in onPostGet, keyed by request code (1032 for the list, 1076 for the
 * save). Popup and notice-dialog results come back through onDialog, and the country picker result
 * comes back through onActivityResult.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.SettlementShopPlatPopWindow;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.GetResourcesUtils;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;

import java.util.List;
import java.util.Map;

/**
 * Passes itself as the listener to both HttpConnect and the dialogs, so every asynchronous result
 * for this screen comes back through onPostGet or onDialog and is told apart by its what code.
 */
public class SettlementAddShopActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {
    EditText et_name, et_url, et_account_name, et_number;
    TextView tv_plant, tv_plant_hint, tv_plant_error,
            tv_country, tv_country_hint, tv_country_error,
            tv_url_hint, tv_url_error, tv_name_hint, tv_name_error,
            tv_account_name_hint, tv_account_name_error,
            tv_number_hint, tv_number_error;
    Button btn_save;

    /**
     * All flags start false. The text watchers and the platform and country callbacks set them,
     * and isCanNext only reads them, so a field counts as valid only after an edit or a selection
     * has run its check.
     */
    boolean nameFlag, urlFlag, countryFlag, accountNameFlag, numberFlag,
            plantFlag;

    /**
     * Stays null until a 1032 reply with respCode "00" carries a non-empty platformList. The
     * platform popup receives whatever value it holds when opened.
     */
    List<Map> plantArr;

    /**
     * Both codes stay empty until the user picks a platform or country. They are sent as they are
     * in the save request.
     */
    String plantCode = "", countryCode = "";
    /**
     * Read from the DATA_TYPE extra and 0 when it is absent. After a successful save, the value 3
     * sends the user on to SettlementGoodsActivity instead of showing a success dialog.
     */
    int type = 0;
    String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_add_shop);
        setTitle(R.string.settlement_add_shop_title);
        showActionLeft();
        initView();
        // Guards the lookup, since an activity launched without extras would otherwise leave no
        // bundle to read.
        if (getIntent() != null && getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("DATA_TYPE", 0);
        }
        // Runs after initView because the platform reply fills plantArr, which the popup opened
        // from tv_plant uses.
        getPlant();
    }

    private void getPlant() {
        LoadingDialog.showDialog(this);
        // Sends the user's mobile number with country code. Request code 1032 routes the reply to
        // the matching case in onPostGet, which also closes the loading dialog shown here.
        HttpConnect.settlementGetShopPlat(UserInfo.getInfo().getMobileWithCountryCode(),
                this, 1032);
    }

    private void initView() {
        tv_plant = (TextView) findViewById(R.id.tv_activity_settlement_add_shop_plant);
        tv_plant_hint = (TextView) findViewById(R.id.tv_activity_settlement_add_shop_plant_hint);
        new EditTextShowUtil(tv_plant_hint, tv_plant);
        // Routes taps on the platform field to onClick, which opens the platform popup.
        tv_plant.setOnClickListener(this);
        tv_plant_error = (TextView) findViewById(R.id.tv_activity_settlement_add_shop_plant_error);
        tv_country = (TextView) findViewById(R.id.tv_activity_settlement_add_shop_country);
        tv_country_hint = (TextView) findViewById(R.id.tv_activity_settlement_add_shop_country_hint);
        new EditTextShowUtil(tv_country_hint, tv_country);
        // Country taps also go to onClick, which starts the country list activity instead of a
        // popup.
        tv_country.setOnClickListener(this);
        tv_country_error = (TextView) findViewById(R.id.tv_activity_settlement_add_shop_country_error);
        et_url = (EditText) findViewById(R.id.et_activity_settlement_add_shop_url);
        tv_url_hint = (TextView) findViewById(R.id.tv_activity_settlement_add_shop_url_hint);
        new EditTextShowUtil(tv_url_hint, et_url);
        tv_url_error = (TextView) findViewById(R.id.tv_activity_settlement_add_shop_url_error);
        et_name = (EditText) findViewById(R.id.et_activity_settlement_add_shop_name);
        tv_name_hint = (TextView) findViewById(R.id.tv_activity_settlement_add_shop_name_hint);
        new EditTextShowUtil(tv_name_hint, et_name);
        tv_name_error = (TextView) findViewById(R.id.tv_activity_settlement_add_shop_name_error);
        et_account_name = (EditText) findViewById(R.id.et_activity_settlement_add_shop_account_name);
        tv_account_name_hint = (TextView) findViewById(R.id.tv_activity_settlement_add_shop_account_name_hint);
        new EditTextShowUtil(tv_account_name_hint, et_account_name);
        tv_account_name_error = (TextView) findViewById(R.id.tv_activity_settlement_add_shop_account_name_error);
        et_number = (EditText) findViewById(R.id.et_activity_settlement_add_shop_account_number);
        tv_number_hint = (TextView) findViewById(R.id.tv_activity_settlement_add_shop_account_number_hint);
        new EditTextShowUtil(tv_number_hint, et_number);
        tv_number_error = (TextView) findViewById(R.id.tv_activity_settlement_add_shop_account_number_error);
        btn_save = (Button) findViewById(R.id.btn_activity_settlement_add_shop_save);
        // Save goes through the same onClick as the two pickers and is told apart by view id.
        btn_save.setOnClickListener(this);
        // Called last because the watchers it installs use the hint and error views bound above.
        initListener();
    }

    private void initListener() {
        et_url.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Trimmed text decides validity. An empty or whitespace-only value clears urlFlag
                // and marks the hint as not valid.
                if (StringUtil.isEmpty(arg0.toString().trim())) {
                    urlFlag = false;
                    TextHintShowUtil.TextHintShowUtil(SettlementAddShopActivity.this, tv_url_hint, false);
                } else {
                    // A URL passes only with more than four trimmed characters and at least one
                    // dot. For example, "a.com" (5 characters) passes, while "a.co" (4) and
                    // "abcde" (no dot) fail.
                    if (arg0.toString().trim().length() > 4 &&
                            arg0.toString().trim().contains(".")) {
                        urlFlag = true;
                        TextHintShowUtil.TextHintShowUtil(SettlementAddShopActivity.this, tv_url_hint, true);
                        // Only a passing value hides the error line. A failing value leaves the
                        // error line as it was, because isCanNext is what shows it.
                        tv_url_error.setVisibility(View.INVISIBLE);
                    } else {
                        urlFlag = false;
                        TextHintShowUtil.TextHintShowUtil(SettlementAddShopActivity.this, tv_url_hint, false);
                    }
                }
            }
        });
        et_number.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                if (StringUtil.isEmpty(arg0.toString().trim())) {
                    numberFlag = false;
                    TextHintShowUtil.TextHintShowUtil(SettlementAddShopActivity.this, tv_number_hint, false);
                } else {
                    // Only the length is checked, with no rule on digits. "12345" passes with five
                    // characters, while "1234" fails.
                    if (arg0.toString().trim().length() > 4) {
                        numberFlag = true;
                        TextHintShowUtil.TextHintShowUtil(SettlementAddShopActivity.this, tv_number_hint, true);
                        tv_number_error.setVisibility(View.INVISIBLE);
                    } else {
                        numberFlag = false;
                        TextHintShowUtil.TextHintShowUtil(SettlementAddShopActivity.this, tv_number_hint, false);
                    }
                }
            }
        });
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                if (StringUtil.isEmpty(arg0.toString().trim())) {
                    nameFlag = false;
                    TextHintShowUtil.TextHintShowUtil(SettlementAddShopActivity.this, tv_name_hint, false);
                } else {
                    // A name needs at least two trimmed characters. "Al" passes, while "A" or " A
                    // " fails.
                    if (arg0.toString().trim().length() > 1) {
                        nameFlag = true;
                        TextHintShowUtil.TextHintShowUtil(SettlementAddShopActivity.this, tv_name_hint, true);
                        tv_name_error.setVisibility(View.INVISIBLE);
                    } else {
                        nameFlag = false;
                        TextHintShowUtil.TextHintShowUtil(SettlementAddShopActivity.this, tv_name_hint, false);
                    }
                }
            }
        });
        et_account_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                if (StringUtil.isEmpty(arg0.toString().trim())) {
                    accountNameFlag = false;
                    TextHintShowUtil.TextHintShowUtil(SettlementAddShopActivity.this, tv_account_name_hint, false);
                } else {
                    // Follows the same two-character rule as the shop name, applied to the account
                    // holder name.
                    if (arg0.toString().trim().length() > 1) {
                        accountNameFlag = true;
                        TextHintShowUtil.TextHintShowUtil(SettlementAddShopActivity.this, tv_account_name_hint, true);
                        tv_account_name_error.setVisibility(View.INVISIBLE);
                    } else {
                        accountNameFlag = false;
                        TextHintShowUtil.TextHintShowUtil(SettlementAddShopActivity.this, tv_account_name_hint, false);
                    }
                }
            }
        });
    }

    /**
     * 判断是否可以下一步
     */
    private boolean isCanNext() {
        //plant
        if (!plantFlag) {
            // Checks run in the on-screen order: platform, name, URL, country, account name,
            // number. The first failing field shows its error and returns false, so only one error
            // appears per tap. Fields before it have their errors hidden.
            EditTextShowUtil.setTextError(this, tv_plant_error, tv_plant,
                    tv_plant_hint);
            return false;
        } else {
            tv_plant_error.setVisibility(View.INVISIBLE);
        }
        if (!nameFlag) {
            EditTextShowUtil.setEditError(this, tv_name_error, et_name,
                    tv_name_hint);
            return false;
        } else {
            tv_name_error.setVisibility(View.INVISIBLE);
        }
        if (!urlFlag) {
            EditTextShowUtil.setEditError(this, tv_url_error, et_url,
                    tv_url_hint);
            return false;
        } else {
            tv_url_error.setVisibility(View.INVISIBLE);
        }
        // country
        if (!countryFlag) {
            // The country uses the text-view error style like the platform, because both are
            // picker-filled TextViews, not EditTexts.
            EditTextShowUtil.setTextError(this, tv_country_error, tv_country,
                    tv_country_hint);
            return false;
        } else {
            tv_country_error.setVisibility(View.INVISIBLE);
        }
        if (!accountNameFlag) {
            EditTextShowUtil.setEditError(this, tv_account_name_error, et_account_name,
                    tv_account_name_hint);
            return false;
        } else {
            tv_account_name_error.setVisibility(View.INVISIBLE);
        }
        if (!numberFlag) {
            EditTextShowUtil.setEditError(this, tv_number_error, et_number,
                    tv_number_hint);
            return false;
        } else {
            tv_number_error.setVisibility(View.INVISIBLE);
        }
        // True only when all six flags are set, at which point every error line has been hidden.
        return true;
    }

    @Override
    public void onClick(View v) {
        // Disabling the tapped view blocks repeat taps while a popup, picker or request is
        // pending. The platform view is re-enabled by onDialog (1047 or 1063), the country view by
        // onActivityResult (1067), and Save by the 1076 reply or the failure branch below.
        v.setEnabled(false);
        v.setClickable(false);
        switch (v.getId()) {
            case R.id.tv_activity_settlement_add_shop_plant:
                Util.keyboardHide(this, tv_plant);
                // Hides the keyboard first so the popup anchored under tv_plant is not covered.
                // The popup reports its result to onDialog with this activity as listener.
                new SettlementShopPlatPopWindow(this, plantArr, this).setPopupWindow(tv_plant);
                break;
            case R.id.tv_activity_settlement_add_shop_country:
                Util.keyboardHide(this, tv_country);
                // Request code 1067 ties the country list result to the matching case in
                // onActivityResult.
                startActivityForResult(new Intent(this, SearchCountryListActivity.class), 1067);
                break;
            case R.id.btn_activity_settlement_add_shop_save:
                //save
                Util.keyboardHide(this, btn_save);
                if (isCanNext()) {
                    LoadingDialog.showDialog(SettlementAddShopActivity.this);
                    // Sends trimmed values, the DATA_BENID extra from the launching intent, and
                    // the stored platform and country codes. Request code 1076 routes the reply to
                    // onPostGet.
                    HttpConnect.settlementAddShopToList(UserInfo.getInfo().getMobileWithCountryCode(),
                            getIntent().getStringExtra("DATA_BENID"), plantCode,
                            et_name.getText().toString().trim(),
                            et_url.getText().toString().trim(),
                            countryCode,
                            et_account_name.getText().toString().trim(),
                            et_number.getText().toString().trim(),
                            SettlementAddShopActivity.this, 1076);
                } else {
                    // Validation failed, so no reply will come back to re-enable Save. It is
                    // re-enabled here instead.
                    v.setEnabled(true);
                    v.setClickable(true);
                }
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1046://保存成功、登录超时 或 在其他地方登录
                // DIALOG_FLAG carries the code the NoticeDialog was built with: 1076 for save
                // success, 1026 for login from another place, and 1111 for login again. Each
                // branch acts on the button press of the matching dialog.
                if (1076 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // Returns RESULT_OK so the screen that started this one can refresh its shop
                    // list.
                    setResult(RESULT_OK);
                    finish();
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(SettlementAddShopActivity.this, LoginActivity.class));
                    // Closes the tracked activity stack so the login screen is not stacked over
                    // stale screens.
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(SettlementAddShopActivity.this, BeginActivity.class));
                    // Clears the stored login data before leaving, so BeginActivity starts without
                    // the old session.
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            case 1047:
                // Restores the platform field's clickability with no selection change.
                tv_plant.setEnabled(true);
                tv_plant.setClickable(true);
                break;
            case 1063:
                //plant  change
                tv_plant.setEnabled(true);
                tv_plant.setClickable(true);
                // An empty bundle means no platform was picked, so the flag and code keep their
                // earlier values.
                if (msg.getData() != null && !msg.getData().isEmpty() && msg.getData().size() > 0) {
                    plantCode = msg.getData().getString("DATA_CODE");
                    plantFlag = true;
                    tv_plant.setText(msg.getData().getString("DATA_NAME"));
                    int drawableId = R.drawable.settlement_plat_other;
                    try {
                        // Builds a drawable name from DATA_PATH with spaces removed and the text
                        // lowercased. For example, "My Plat" gives settlement_plat_myplat. If
                        // DATA_PATH is absent, "other" is used.
                        int test = GetResourcesUtils.getDrawableId(SettlementAddShopActivity.this,
                                "settlement_plat_" +
                                        msg.getData().getString("DATA_PATH", "other")
                                                .replace(" ", "").toLowerCase());
                        // A lookup result of 0 or -1, or any exception, leaves the
                        // settlement_plat_other default in place, so a platform without its own
                        // icon still shows one.
                        if (test != -1 && test != 0) {
                            drawableId = test;
                        }
                    } catch (Exception e) {

                    }
                    Drawable drawable = getResources().getDrawable(drawableId);
                    TextHintShowUtil.textSetFlagHeight(tv_plant, drawable);
                    EditTextShowUtil.showCorrectly(tv_plant_hint);
                    tv_plant_error.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    public void onPostGet(Message msg) {
        // Each case closes the loading dialog that was opened before its request.
        switch (msg.what) {
            case 1032:
                //plant list
                LoadingDialog.closeDialog();
                // respCode "00" means success. "98" asks the user to log in again, and "99"
                // reports a login from another place. Any other code shows the server msg, or a
                // generic connection error when msg is empty.
                Map plantMap = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(plantMap.get("respCode"))) {
                    if (plantMap.get("platformList") != null) {
                        List list = (List) plantMap.get("platformList");
                        // An empty list leaves plantArr at its previous value instead of replacing
                        // it.
                        if (list != null && list.size() > 0)
                            plantArr = list;
                    }
                } else if ("98".equals(plantMap.get("respCode"))) {
                    // The app-wide flag is set before the dialog opens, so when several replies
                    // report the same session problem, only one dialog appears while the flag is
                    // true.
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this,
                                1111, this).showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(plantMap.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this,
                                1026, this).showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) plantMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) plantMap.get("msg"));
                }
                break;
            case 1076:
                // Re-enabled on every reply path, whether it succeeds or fails, so the user can
                // retry.
                btn_save.setEnabled(true);
                btn_save.setClickable(true);
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    // http_flag 200 means a body arrived, which is then parsed. The 405 and 404
                    // branches below handle transport failures, and any other value shows nothing.
                    if (200 == msg.getData().getInt("http_flag")) {
                        //200  获取连接确定码成功 继续
                        Map resultMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        // A null map means the body could not be parsed, which is shown as a
                        // connection error.
                        if (resultMap == null) {
                            new NoticeDialog(this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
                        } else if ("00".equals(resultMap.get("respCode"))) {
                            //http 返回码 00
                            if (type == 3) {
                                //success -- 去填写详细内容
                                startActivity(new Intent().setClass(this, SettlementGoodsActivity.class)
                                        .putExtras(getIntent().getExtras())
                                        .putExtra("DATA_ISSUE", (String) resultMap.get("shopId")));
                                // Starts the goods screen with all original extras plus the new
                                // shopId as DATA_ISSUE, then finishes so Back skips this form.
                                finish();
                            } else {
                                // Built with flag 1076, so confirming this dialog reaches
                                // onDialog, which returns RESULT_OK and finishes.
                                new NoticeDialog(this, 1076,
                                        this).showSuccessDialog(R.string.settlement_add_shop_success);
                            }
                        } else if ("98".equals(resultMap.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this,
                                        1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(resultMap.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this,
                                        1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            //err
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) resultMap.get("msg"));
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        //数据接口错误
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        // In a 404 reply, http_message holds the failure text, not a response
                        // body.
                        String errMsg = msg.getData().getString("http_message");
                        // Connection-refused and timeout texts map to the network error string.
                        // Any other text is shown as it is.
                        if (!StringUtil.isEmpty(errMsg) && (errMsg.contains("Failed to connect") || errMsg.contains("Time_out"))) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(errMsg);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //country
        switch (requestCode) {
            case 1067:
                // Re-enabled whether or not a country was returned, undoing the disable done in
                // onClick.
                tv_country.setEnabled(true);
                tv_country.setClickable(true);
                //图片。name。code
                if (resultCode == RESULT_OK && data != null && !data.getExtras().isEmpty()) {
                    // Fields update only when the returned code differs from the current one.
                    // Picking the same country again changes nothing, and since countryCode starts
                    // empty, a result with an empty DATA_CODE leaves countryFlag false.
                    if (!data.getExtras().getString("DATA_CODE", "").equals(countryCode)) {
                        countryCode = data.getExtras().getString("DATA_CODE", "");
                        countryFlag = true;
                        tv_country.setText(data.getExtras().getString("DATA_NAME", ""));
                        // DATA_PATH is read as a drawable resource id and shown as the country
                        // flag on tv_country.
                        TextHintShowUtil.textSetFlag(tv_country, getResources().
                                getDrawable(data.getExtras().getInt("DATA_PATH")));
                        TextHintShowUtil.TextHintShowUtil(this, tv_country_hint, true);
                        tv_country_error.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            default:
                // Other request codes go to the base class unchanged.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
