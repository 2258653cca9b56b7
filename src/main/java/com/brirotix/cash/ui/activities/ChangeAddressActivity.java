/*
 * Collects a resident address and sends it to the server. The address has four parts: a country, a
 * city, a zip and a detail line. Country and city come from search screens started for a result,
 * while zip and detail are typed, and each input sets a boolean flag. isCanNext checks those flags
 * in a fixed order before the request goes out. The country must be chosen first, because the city
 * picker needs its code and a new country clears the city. The reply arrives in onPostGet under
 * code 1024, and the dialogs it opens call back into onDialog, which either closes this screen or
 * leads to a login screen.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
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
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;

import java.util.Map;

/**
 * Implements both listener interfaces so that HttpConnect can deliver the server reply here and
 * NoticeDialog can report back to this same object.
 */
public class ChangeAddressActivity extends BaseActivity implements OnHttpConnectListener, OnDialogListener {
    Button btn_next;  //下一页按钮
    TextView tv_country,tv_country_hint,tv_city,tv_city_hint,tv_zip_hint,tv_city_error,tv_address_error,tv_country_error;
    EditText et_address,et_zip;
    /**
     * Validity flags for the four inputs. All of them start false, so isCanNext fails until each
     * field has been chosen or edited. zipFlag can also become true while the zip is still empty,
     * once a country other than "US" is chosen.
     */
    boolean countryFlag,cityFlag,zipFlag,addressFlag;
    TextView tv_zip_error;
    TextView tv_address_detail_hint;
    /**
     * Codes returned by the pickers, sent as-is in the request. An empty countryCode means no
     * country is chosen yet, and that blocks opening the city picker.
     */
    String countryCode = "";
    String cityCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_address);
        setTitle(R.string.resident_address_str_title);
        showActionLeft();
        btn_next = (Button) findViewById(R.id.btn_activity_change_address_next);
        btn_next.setOnClickListener(this);
        tv_city_error = (TextView)findViewById(R.id.tv_activity_change_address_city_error);
        tv_address_error = (TextView)findViewById(R.id.tv_activity_change_address_detail_error);
        tv_country_error = (TextView)findViewById(R.id.tv_activity_change_address_country_error);

        tv_country = (TextView)findViewById(R.id.tv_activity_change_address_country);
        tv_country_hint = (TextView)findViewById(R.id.tv_activity_change_address_country_hint);
        new EditTextShowUtil(tv_country_hint,tv_country);

        tv_city = (TextView)findViewById(R.id.tv_activity_change_address_city);
        tv_city_hint = (TextView)findViewById(R.id.tv_activity_change_address_city_hint);
        new EditTextShowUtil(tv_city_hint,tv_city);

        et_address = (EditText) findViewById(R.id.et_activity_change_address_detail);
        tv_address_detail_hint = (TextView)findViewById(R.id.tv_activity_change_address_detail_hint);
        new EditTextShowUtil(tv_address_detail_hint,et_address);

        et_zip = (EditText) findViewById(R.id.et_activity_change_address_zip);

        tv_zip_hint = (TextView)findViewById(R.id.tv_activity_change_address_zip_hint);
        tv_zip_error = (TextView)findViewById(R.id.tv_activity_change_address_zip_error);
        new EditTextShowUtil(tv_zip_hint,et_zip);
        // The country and city labels act as buttons that open the pickers, and their clicks are
        // handled in onClick.
        tv_country.setOnClickListener(this);
        tv_city.setOnClickListener(this);
        addTextWatcher();
    }

    /**
     * 绑定 输入框 输入变化 监听
     */
    private void addTextWatcher(){
        // Runs after every zip edit. It removes any character whose code lies in 0x4E00..0x9FFF
        // and then recomputes zipFlag from the trimmed text.
        et_zip.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    for (int i = 0; i < s.length(); i++) {
                        char c = s.charAt(i);
                        if (c >= 0x4E00 && c <= 0X9FFF) {
                            // Changing the Editable inside afterTextChanged makes Android call
                            // this watcher again with the shortened text, so the flag logic below
                            // also sees the edited value.
                            s.delete(i, i + 1);
                        }
                    }
                }
                if (StringUtil.isEmpty(s.toString().trim())) {
                    // A zip is required only for "US". An empty zip counts as valid for any other
                    // code, including the empty code before any country is picked.
                    if ("US".equals(countryCode)){
                        zipFlag = false;
                    }else{
                        zipFlag = true;
                    }
                } else {
                    // A non-empty zip needs at least two characters after trimming: "1" fails and
                    // "12" passes.
                    if (s.toString().trim().length() > 1) {
                        zipFlag = true;
                        TextHintShowUtil.TextHintShowUtil(ChangeAddressActivity.this,tv_zip_hint,true);
                        tv_zip_error.setVisibility(View.INVISIBLE);
                    } else {
                        zipFlag = false;
                        TextHintShowUtil.TextHintShowUtil(ChangeAddressActivity.this,tv_zip_hint,false);
                    }
                }
            }
        });

        // Applies the same character removal as the zip watcher. The detail line is valid only
        // with more than five characters after trimming: "Main 1" (6) passes, "Main" (4) fails,
        // and empty text always fails.
        et_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    for (int i = 0; i < s.length(); i++) {
                        char c = s.charAt(i);
                        if (c >= 0x4E00 && c <= 0X9FFF) {
                            s.delete(i, i + 1);
                        }
                    }
                }
                if (StringUtil.isEmpty(s.toString().trim())) {
                    addressFlag = false;
                } else {
                    if (s.toString().trim().length() > 5) {
                        addressFlag = true;
                        tv_address_error.setVisibility(View.INVISIBLE);
                        TextHintShowUtil.TextHintShowUtil(ChangeAddressActivity.this,tv_address_detail_hint,true);
                    } else {
                        addressFlag = false;
                        TextHintShowUtil.TextHintShowUtil(ChangeAddressActivity.this,tv_address_detail_hint,false);
                    }
                }
            }
        });
    }

    /**
     * 能否进入下一页
     */
    private boolean isCanNext(){
        // Checks country, city, zip and detail in that order and stops at the first invalid one,
        // so only that field's error text is set and shown. Fields after it keep whatever error
        // visibility they already had.
        if (!countryFlag){
            tv_country_error.setText(R.string.error_str_country_code);
            tv_country_error.setVisibility(View.VISIBLE);
            return false;
        }else{
            tv_country_error.setVisibility(View.INVISIBLE);
        }
        if (!cityFlag){
            tv_city_error.setText(R.string.error_str_city_error);
            tv_city_error.setVisibility(View.VISIBLE);
            return false;
        }else{
            tv_city_error.setVisibility(View.INVISIBLE);
        }
        if (!zipFlag){
            tv_zip_error.setText(R.string.error_str_world_transfer_zip);
            tv_zip_error.setVisibility(View.VISIBLE);
            return false;
        }else{
            tv_zip_error.setVisibility(View.INVISIBLE);
        }
        if (!addressFlag){
            tv_address_error.setText(R.string.error_str_business_europe_detail_error);
            tv_address_error.setVisibility(View.VISIBLE);
            return false;
        }else{
            tv_address_error.setVisibility(View.INVISIBLE);
        }
        return true;
    }

    @Override
    public void onClick(View v) {

        // Disables the tapped view at once so that repeated taps cannot start a second request or
        // picker. The paths that start nothing re-enable it straight away. Otherwise onPostGet
        // re-enables the button, and onActivityResult re-enables the labels.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.btn_activity_change_address_next:
                if (isCanNext()){
                    LoadingDialog.showDialog(this);
                    // Sends the user's mobile number with the two codes, the trimmed zip and the
                    // trimmed detail. The value 1024 is the code that onPostGet matches the reply
                    // against.
                    HttpConnect.changeResidentAddress(UserInfo.getInfo().getMobileWithCountryCode(),
                            countryCode,cityCode,et_zip.getText().toString().trim(),et_address.getText().toString().trim(),this, 1024);
                }else{
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            case R.id.tv_activity_change_address_country :
                // 1067 tags the country result in onActivityResult.
                startActivityForResult(new Intent().setClass(this,SearchCountryListActivity.class),1067);
                break;
            case R.id.tv_activity_change_address_city:
                // A city list needs a country code. Without one, this shows an error and
                // re-enables the label instead of opening the picker.
                if (StringUtil.isEmpty(countryCode)){
                    tv_city_error.setText(R.string.resident_address_str_city_error);
                    tv_city_error.setVisibility(View.VISIBLE);
                    v.setClickable(true);
                    v.setEnabled(true);
                }else{
                    tv_city_error.setVisibility(View.INVISIBLE);
                    // Passes the country code as DATA_CODE. 1063 tags the city result.
                    startActivityForResult(new Intent().setClass(this,SearchCityListActivity.class).putExtra("DATA_CODE",countryCode),1063);
                }
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void onPostGet(Message message) {
        // Only the 1024 reply is handled. The button is re-enabled and the loading dialog closed
        // before the result is examined, so every outcome leaves the form usable again.
        if (message.what == 1024){
            btn_next.setClickable(true);
            btn_next.setEnabled(true);
            LoadingDialog.closeDialog();
            if (message.getData() != null){
                // With http_flag 200 the body is parsed. respCode "00" means success, "98" and
                // "99" open login dialogs, and any other code shows the server's msg, or a generic
                // error if msg is empty.
                if (200 == message.getData().getInt("http_flag")){
                    Map map = HttpConnectResult.getResultMap(message.getData().getString("http_message"));
                    if (map == null){
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    }else if("00".equals(map.get("respCode"))){
                        // The dialog is tagged 1024, so confirming it reaches onDialog, which
                        // closes this screen.
                        new NoticeDialog(this,1024,this).showSuccessDialog(R.string.trade_password_str_change_success);
                        // Only the detail line is stored in UserInfo. Country, city and zip are
                        // not saved locally.
                        UserInfo.getInfo().setAddress(et_address.getText().toString().trim());
                    } else if ("98".equals(map.get("respCode"))){
                        // While the MyApplication flag is set, a further "98" or "99" reply opens
                        // no second login dialog.
                        if (!MyApplication.isIsLoginOtherShow()){
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(this,1111,this).showDialog(R.string.http_connect_str_login_again);
                        }
                    }else if ("99".equals(map.get("respCode"))){
                        if (!MyApplication.isIsLoginOtherShow()){
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(this,1026,this).showDialog(R.string.http_connect_str_login_other);
                        }
                    }else{
                        new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String) map.get("msg"));
                    }
                }else if (405 == message.getData().getInt("http_flag")){
                    new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                }else if (404 == message.getData().getInt("http_flag")){
                    // A 404 flag carries message text. Connection failures and time-outs get the
                    // generic network message, and any other text is shown as it is.
                    String mes = message.getData().getString("http_message");
                    if (!StringUtil.isEmpty(mes) && (mes.contains("Failed to connect") || mes.contains("Time_out"))){
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                    }else{
                        new NoticeDialog(this).showDialog(mes);
                    }
                }
            }
        }
    }

    @Override
    public void onDialog(Message message) {
        // 1046 carries DIALOG_FLAG, which is the code passed to the NoticeDialog constructor. 1026
        // opens login, 1111 clears login data and opens the start screen, and 1024 only closes
        // this screen. A missing flag reads as 0 and matches none of them.
        switch (message.what){
            case 1046:
                if (1026 == message.getData().getInt("DIALOG_FLAG",0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == message.getData().getInt("DIALOG_FLAG",0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1024 == message.getData().getInt("DIALOG_FLAG",0)) {
                    finish();
                }
                break;
            // Cases 1063 and 1067 apply a picker result that arrives as a message. Each mirrors
            // the matching branch of onActivityResult.
            case 1063:
                tv_city.setEnabled(true);
                tv_city.setClickable(true);
                if (message.getData() != null && !message.getData().isEmpty()){
                    cityCode = message.getData().getString("DATA_CODE","");
                    cityFlag = true;
                    tv_city.setText(message.getData().getString("DATA_NAME",""));
                    TextHintShowUtil.TextHintShowUtil(this, tv_city_hint, true);
                    tv_city_error.setVisibility(View.INVISIBLE);
                }
                break;
            case 1067:
                tv_country.setEnabled(true);
                tv_country.setClickable(true);
                if (message.getData() != null && !message.getData().isEmpty()){
                    String code_str = message.getData().getString("DATA_CODE","");
                    // Re-picking the same country changes nothing, so the chosen city is kept.
                    if (!code_str.equals(countryCode)){
                        countryCode = code_str;
                        if (StringUtil.isEmpty(et_zip.getText().toString().trim())) {
                            // zipFlag is reset only while the zip is empty. A typed zip keeps the
                            // flag its watcher set, even if the new country changes whether an
                            // empty zip would be allowed.
                            zipFlag = !"US".equals(countryCode);
                        }

                        //清除 city 的选择
                        tv_city.setText("");
                        // A new country invalidates the city, so the city's text, code and flag
                        // are all cleared and the user must pick a city again.
                        cityCode = "";
                        TextHintShowUtil.TextHintShowUtil(this, tv_city_hint, false);
                        countryFlag = true;
                        cityFlag = false;

                        //设置 国家的选择
                        tv_country.setText(message.getData().getString("DATA_NAME",""));
                        // DATA_PATH is read as a drawable resource id and shown on the country
                        // label.
                        TextHintShowUtil.textSetFlag(tv_country,getResources().getDrawable(message.getData().getInt("DATA_PATH")));
                        TextHintShowUtil.TextHintShowUtil(this, tv_country_hint, true);
                        tv_country_error.setVisibility(View.INVISIBLE);
                    }
                }
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each picker's label is re-enabled whatever the result, because onClick disabled it. A
        // result other than RESULT_OK, or one with empty extras, keeps the previous choice.
        switch (requestCode) {
            case 1063:
                tv_city.setEnabled(true);
                tv_city.setClickable(true);
                if (resultCode == RESULT_OK && data != null && !data.getExtras().isEmpty()){
                    cityCode = data.getExtras().getString("DATA_CODE","");
                    cityFlag = true;
                    tv_city.setText(data.getExtras().getString("DATA_NAME",""));
                    TextHintShowUtil.TextHintShowUtil(this, tv_city_hint, true);
                    tv_city_error.setVisibility(View.INVISIBLE);
                }
                break;
            case 1067:
                tv_country.setEnabled(true);
                tv_country.setClickable(true);
                // Same flow as the 1067 case in onDialog, but read from the result Intent's
                // extras.
                if (resultCode == RESULT_OK && data != null && !data.getExtras().isEmpty()){
                    String code_str = data.getExtras().getString("DATA_CODE","");
                    if (!code_str.equals(countryCode)){
                        countryCode = code_str;
                        if (StringUtil.isEmpty(et_zip.getText().toString().trim())) {
                            zipFlag = !"US".equals(countryCode);
                        }
                        //清除 city 的选择
                        tv_city.setText("");
                        cityCode = "";
                        TextHintShowUtil.TextHintShowUtil(this, tv_city_hint, false);
                        countryFlag = true;
                        cityFlag = false;
                        //设置 国家的选择
                        tv_country.setText(data.getExtras().getString("DATA_NAME",""));
                        TextHintShowUtil.textSetFlag(tv_country,getResources().getDrawable(data.getExtras().getInt("DATA_PATH")));
                        TextHintShowUtil.TextHintShowUtil(this, tv_country_hint, true);
                        tv_country_error.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
