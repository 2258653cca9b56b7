/*
 * An Android screen where the user adds a payee bank account. The user picks a currency, a person
 * or business type, a name, an ID number, a bank and an account number. Text watchers and picker
 * callbacks keep one boolean flag per field. isCanNext reads those flags to gate the save request.
 * Every server request carries a request code, and onPostGet switches on that code. Picker choices
 * and notice dialogs come back through onDialog, which updates the field values, re-enables the
 * view that opened the picker, and ends or redirects the screen after success or a session error.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.classes.ClickItem;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.listeners.OnItemClickListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.ChinaBankPopWindow;
import com.brirotix.cash.ui.dialogs.CurrencyWindow;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.SimpleDialog;
import com.brirotix.cash.ui.dialogs.SimpleMapDialog;
import com.brirotix.cash.ui.views.InputItemLayout;
import com.brirotix.cash.ui.views.TextItemLayout;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.RegularUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Implements both callback interfaces so one instance receives network replies (onPostGet) and
 * dialog or picker results (onDialog).
 */
public class GlobalFastAddChinaBankAccountActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {

    /**
     * Selected currency code. It comes from the "DATA_CURRENCY_1" extra or the currency picker. It
     * stays empty until one is chosen, and isCanNext compares it with "CNY" to pick the bank error
     * text.
     */
    String currencyType = "";

    /**
     * Currencies offered by the currency picker, filled from the 1024 reply with EUR removed. It
     * stays null until that reply succeeds, and the currency click then does nothing.
     */
    List<String> buyCurrencyList;

    TextView tv_currency, tv_currency_hint, tv_currency_error;
    TextView tv_type, tv_type_hint, tv_type_error;
    LinearLayout layout_mobile;
    EditText et_mobile;
    TextView tv_mobile_error, tv_mobile_hint;
    LinearLayout layout_id_no;
    EditText et_id_no;
    TextView tv_id_no_hint, tv_id_no_error;
    EditText et_name;
    TextView tv_name_error, tv_name_hint;
    LinearLayout layout_bank;
    TextView et_bank;
    TextView tv_bank_error, tv_bank_hint;
    EditText et_number;
    TextView tv_number_error, tv_number_hint;
    Button btn_save;
    /**
     * Per-field validity flags. The text watchers, showTextView, the extras and the picker
     * callbacks set them, and isCanNext only reads them. They start false, so each required field
     * must be touched or prefilled before saving.
     */
    boolean currencyFlag, mobileFlag, idFlag, nameFlag, bankFlag, numberFlag;

    /**
     * Code of the chosen bank, sent alongside the bank name on save. It is set from the
     * "DATA_CODE" extra or the bank picker.
     */
    String bankCode = "";

    /**
     * Labels for the account-type picker, built lazily on the first click. Index 0 is business and
     * index 1 is person, which makes accType index + 1.
     */
    List<String> behaviorArr;
    /**
     * "2" means person and "1" means business; see the 1069 handler for how the picker index maps
     * to this value.
     */
    String accType = "";

    /**
     * Launch mode from the "DATA_TYPE" extra. 1 and 3 lock the currency, 2 prefills the form from
     * extras, and 3 also forwards to the confirm screen after a successful save.
     */
    int type = 0;
    /**
     * Account id sent on save. It stays empty for a new account and is set only in mode 2 from the
     * "DATA_id" extra.
     */
    String id = "";
    InputItemLayout item_address;
    List<Map<String, String>> businessTypeList;
    TextItemLayout item_business_type;
    /**
     * Only "1" makes onCreate show the business-type and address rows and load the dictionary
     * lists.
     */
    String businessType = "0";
    /**
     * Server key ("purposeKey") of the chosen business type, sent on save. It stays empty until
     * one is picked.
     */
    String type_business = "";

    /**
     * Kinship choices from the 1025 reply. Each map holds a "purpose" label and a "purposeKey"
     * value.
     */
    List<Map<String, String>> kinshipList;
    TextItemLayout item_kinship;
    /**
     * Server key of the chosen kinship, sent on save and empty until picked.
     */
    String kinshipType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_fast_add_account);
        setTitle(R.string.exchange_currency_str_account_list_add);
        showActionLeft();

        item_address = (InputItemLayout) findViewById(R.id.item_address);
        item_kinship = (TextItemLayout) findViewById(R.id.item_kinship);
        // Opens the kinship list only once the dictionary has loaded. The row is made clickable
        // again right away, because the dialog result path (flag 3) does not re-enable it.
        item_kinship.setTextOnClick(ClickItem.ClickViewFlag.SCOPE, new OnItemClickListener() {
            @Override
            public void onItemClick(ClickItem item) {
                if (kinshipList != null && !kinshipList.isEmpty()) {
                    new SimpleMapDialog(GlobalFastAddChinaBankAccountActivity.this, 3, kinshipList, GlobalFastAddChinaBankAccountActivity.this).setPopupWindow(item_kinship.getTextView(), "purpose");
                }
                item_kinship.setTextClickable(true);
            }
        });
        item_business_type = (TextItemLayout) findViewById(R.id.item_business_type);
        // Same pattern as the kinship row, using dialog flag 2. Choosing index 1 here later
        // reveals the kinship row.
        item_business_type.setTextOnClick(ClickItem.ClickViewFlag.TYPE, new OnItemClickListener() {
            @Override
            public void onItemClick(ClickItem item) {
                if (businessTypeList != null && !businessTypeList.isEmpty()) {
                    new SimpleMapDialog(GlobalFastAddChinaBankAccountActivity.this, 2, businessTypeList, GlobalFastAddChinaBankAccountActivity.this).setPopupWindow(item_business_type.getTextView(), "purpose");
                }
                item_business_type.setTextClickable(true);
            }
        });

        tv_currency_error = (TextView) findViewById(R.id.tv_activity_exchange_currency_add_account_currency_error);
        tv_mobile_error = (TextView) findViewById(R.id.tv_activity_exchange_currency_add_account_mobile_error);
        tv_name_error = (TextView) findViewById(R.id.tv_activity_exchange_currency_add_account_name_error);
        tv_bank_error = (TextView) findViewById(R.id.tv_activity_exchange_currency_add_account_bank_error);
        tv_number_error = (TextView) findViewById(R.id.tv_activity_exchange_currency_add_account_number_error);

        tv_currency = (TextView) findViewById(R.id.tv_activity_exchange_currency_add_account_currency);
        tv_currency_hint = (TextView) findViewById(R.id.tv_activity_exchange_currency_add_account_currency_hint);
        new EditTextShowUtil(tv_currency_hint, tv_currency);
        // The currency, type and bank views route to this activity's onClick, which switches on
        // the view id.
        tv_currency.setOnClickListener(this);

        tv_type_error = (TextView) findViewById(R.id.tv_activity_global_fast_add_account_type_error);
        tv_type = (TextView) findViewById(R.id.tv_activity_global_fast_add_account_type);
        tv_type_hint = (TextView) findViewById(R.id.tv_activity_global_fast_add_account_type_hint);
        new EditTextShowUtil(tv_type_hint, tv_type);
        tv_type.setOnClickListener(this);

        layout_mobile = (LinearLayout) findViewById(R.id.layout_global_fast_add_account_mobile);
        et_mobile = (EditText) findViewById(R.id.et_activity_exchange_currency_add_account_mobile);
        tv_mobile_hint = (TextView) findViewById(R.id.tv_activity_exchange_currency_add_account_mobile_hint);
        new EditTextShowUtil(tv_mobile_hint, et_mobile);

        layout_id_no = (LinearLayout) findViewById(R.id.layout_global_fast_add_account_id_no);
        et_id_no = (EditText) findViewById(R.id.et_activity_global_fast_add_account_id_no);
        tv_id_no_hint = (TextView) findViewById(R.id.tv_activity_global_fast_add_account_id_no_hint);
        tv_id_no_error = (TextView) findViewById(R.id.tv_activity_global_fast_add_account_id_no_error);
        new EditTextShowUtil(tv_id_no_hint, et_id_no);

        et_name = (EditText) findViewById(R.id.et_activity_exchange_currency_add_account_name);
        tv_name_hint = (TextView) findViewById(R.id.tv_activity_exchange_currency_add_account_name_hint);
        new EditTextShowUtil(tv_name_hint, et_name);

        layout_bank = (LinearLayout) findViewById(R.id.layout_global_fast_add_account_bank_name);
        et_bank = (TextView) findViewById(R.id.tv_activity_exchange_currency_add_account_bank);
        tv_bank_hint = (TextView) findViewById(R.id.tv_activity_exchange_currency_add_account_bank_hint);
        new EditTextShowUtil(tv_bank_hint, et_bank);
        et_bank.setOnClickListener(this);

        et_number = (EditText) findViewById(R.id.et_activity_exchange_currency_add_account_number);
        tv_number_hint = (TextView) findViewById(R.id.tv_activity_exchange_currency_add_account_number_hint);
        new EditTextShowUtil(tv_number_hint, et_number);

        btn_save = (Button) findViewById(R.id.btn_activity_exchange_currency_add_account_save);
        btn_save.setOnClickListener(this);

        // The watchers must be attached before the extras are applied below. The setText calls in
        // mode 2 then fire afterTextChanged and set nameFlag, numberFlag and mobileFlag from the
        // prefilled text.
        initListener();
        // The default is a person account, so showTextView starts with the mobile and ID rows
        // visible and required.
        accType = "2";
        showTextView();

        if (getIntent() != null && getIntent().getExtras() != null) {
            // An empty default keeps currencyType non-null. A non-empty value marks the currency
            // valid at once and shows its flag icon.
            currencyType = getIntent().getExtras().getString("DATA_CURRENCY_1", "");
            type = getIntent().getExtras().getInt("DATA_TYPE", 0);
            if (!StringUtil.isEmpty(currencyType)) {
                tv_currency.setText(currencyType);
                currencyFlag = true;
                TextHintShowUtil.textSetFlag(tv_currency, CurrencyUtil.getCurrencyFlag(this, currencyType));
                TextHintShowUtil.TextHintShowUtil(this, tv_currency_hint, currencyFlag);
            }
            // Modes 1 and 3 lock the currency view so the passed currency cannot be changed. Mode
            // 3 also retitles the screen.
            if (type == 1 || type == 3) {
                tv_currency.setEnabled(false);
                tv_currency.setClickable(false);
                if (type == 3) {
                    setTitle(R.string.exchange_currency_str_sale_eur_account_title);
                }
            } else if (type == 2) {
                // Runs again before prefilling so the ID field is cleared and its flag reset. The
                // mobile setText below then re-evaluates mobileFlag through its watcher.
                showTextView();
                et_bank.setText(getIntent().getExtras().getString("DATA_PATH", ""));//设置银行名称
                bankCode = getIntent().getExtras().getString("DATA_CODE", "");//设置银行代码
                // bankFlag is set directly because et_bank is a picker-filled TextView with no
                // watcher. An empty "DATA_PATH" leaves the bank unselected.
                bankFlag = !StringUtil.isEmpty(getIntent().getExtras().getString("DATA_PATH", ""));
                TextHintShowUtil.TextHintShowUtil(this, tv_bank_hint, bankFlag);
                et_name.setText(getIntent().getExtras().getString("DATA_NAME", ""));//设置收款人名称
                et_number.setText(getIntent().getExtras().getString("DATA_NUMBER", ""));//设置银行账号
                et_mobile.setText(getIntent().getExtras().getString("DATA_MOBILE", ""));//设置手机号
                // Stores the int id as text. For example, 57 becomes "57", and a missing extra
                // becomes "-1".
                id = getIntent().getExtras().getInt("DATA_id", -1) + "";
            }
        }
        // Without a currency from the extras the user picks one, so the picker's list is loaded.
        if (StringUtil.isEmpty(currencyType)) {
            showCurrency("EUR");
        }
        // Dictionary lists load only in this case, so the business-type and kinship pickers stay
        // empty otherwise.
        if ("1".equals(businessType)) {
            item_business_type.setVisibility(View.VISIBLE);
            item_address.setVisibility(View.VISIBLE);
            getDictionary();
        }
    }

    /**
     * @describe 根据不同条件显示校验
     */
    private void showTextView() {
        // accType "2" (person) shows the mobile and ID rows and makes them required: the ID flag
        // is cleared and the mobile flag follows whether mobile text is present. Any other value
        // hides both rows and sets their flags to true, so isCanNext lets them pass.
        if ("2".equals(accType)) {
            layout_mobile.setVisibility(View.VISIBLE);
            mobileFlag = !StringUtil.isEmpty(et_mobile.getText().toString().trim());
            layout_id_no.setVisibility(View.VISIBLE);
            // Clearing the field fires the ID watcher, which sets idFlag false. The person branch
            // then keeps that value, so an ID must always be re-entered after switching to person.
            et_id_no.setText("");
            idFlag = false;
            // When the floating hint label is empty the placeholder goes on the field itself;
            // otherwise the visible label is updated. The same choice is made for the name field
            // and in the business branch.
            if (StringUtil.isEmpty(tv_number_hint.getText().toString().trim())) {
                et_number.setHint(R.string.global_fast_str_add_account_bank_number);
            } else {
                tv_number_hint.setText(R.string.global_fast_str_add_account_bank_number);
            }
            if (StringUtil.isEmpty(tv_name_hint.getText().toString().trim())) {
                et_name.setHint(R.string.global_fast_str_add_account_name);
            } else {
                tv_name_hint.setText(R.string.global_fast_str_add_account_name);
            }
        } else {
            layout_mobile.setVisibility(View.GONE);
            mobileFlag = true;
            layout_id_no.setVisibility(View.GONE);
            // The clear comes first because its watcher sets idFlag false. Setting the flag to
            // true afterwards is what lets hidden rows pass isCanNext.
            et_id_no.setText("");
            idFlag = true;
            if (StringUtil.isEmpty(tv_number_hint.getText().toString().trim())) {
                et_number.setHint(R.string.global_fast_str_add_account_business_bank_number);
            } else {
                tv_number_hint.setText(R.string.global_fast_str_add_account_business_bank_number);
            }
            if (StringUtil.isEmpty(tv_name_hint.getText().toString().trim())) {
                et_name.setHint(R.string.global_fast_str_add_account_business_name);
            } else {
                tv_name_hint.setText(R.string.global_fast_str_add_account_business_name);
            }
        }

    }

    /**
     * @param type 转入,转出币种
     * @describe 获取转入，转出币种列表
     */
    private void showCurrency(String type) {
        // The loading dialog stays up until onPostGet case 1024 closes it.
        LoadingDialog.showDialog(GlobalFastAddChinaBankAccountActivity.this);
        // Request code 1024 routes the reply to the matching onPostGet case, which fills
        // buyCurrencyList.
        HttpConnect.getCurrencyList(UserInfo.getInfo().getMobileWithCountryCode(), type, GlobalFastAddChinaBankAccountActivity.this, 1024);
    }

    private void getDictionary() {
        LoadingDialog.showDialog(GlobalFastAddChinaBankAccountActivity.this);
        // Request code 1025 routes the reply to the case that fills the kinship and business-type
        // lists.
        HttpConnect.getPersonKycPurpose(UserInfo.getInfo().getMobileWithCountryCode(), this, 1025);
    }

    /**
     * @describe 设置点击切换文本框的监听
     */
    private void initListener() {
        // The address row's own isFlag is read by isCanNext. This watcher only switches the row
        // between its empty and filled display.
        item_address.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString().trim())) {
                    item_address.hintCorrectly();
                } else {
                    item_address.showCorrectly();
                }
            }
        });
        et_mobile.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // mobileFlag records only whether the text is non-empty. The 11-character check
            // changes only the hint style and whether the error hides. For example, "1381234" sets
            // the flag true but draws the hint as invalid.
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString().trim())) {
                    mobileFlag = false;
                    TextHintShowUtil.TextHintShowUtil(GlobalFastAddChinaBankAccountActivity.this, tv_mobile_hint, mobileFlag);
                } else {
                    mobileFlag = true;
                    if (s.toString().trim().length() == 11) {
                        TextHintShowUtil.TextHintShowUtil(GlobalFastAddChinaBankAccountActivity.this, tv_mobile_hint, mobileFlag);
                        tv_mobile_error.setVisibility(View.INVISIBLE);
                    } else {
                        TextHintShowUtil.TextHintShowUtil(GlobalFastAddChinaBankAccountActivity.this, tv_mobile_hint, !mobileFlag);
                    }

                }
            }
        });
        et_id_no.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The flag is true only when RegularUtil.isLegalId accepts the trimmed text. Partial
            // input while typing therefore keeps the flag false and the hint marked invalid.
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString().trim())) {
                    idFlag = false;
                    TextHintShowUtil.TextHintShowUtil(GlobalFastAddChinaBankAccountActivity.this, tv_id_no_hint, idFlag);
                } else {
                    if (RegularUtil.isLegalId(s.toString().trim())) {
                        TextHintShowUtil.TextHintShowUtil(GlobalFastAddChinaBankAccountActivity.this, tv_id_no_hint, true);
                        tv_id_no_error.setVisibility(View.INVISIBLE);
                        idFlag = true;
                    } else {
                        idFlag = false;
                        TextHintShowUtil.TextHintShowUtil(GlobalFastAddChinaBankAccountActivity.this, tv_id_no_hint, false);
                    }
                }
            }
        });
        et_number.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // At least six trimmed characters are required. "123456" passes and "12345" fails.
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString().trim())) {
                    numberFlag = false;
                    TextHintShowUtil.TextHintShowUtil(GlobalFastAddChinaBankAccountActivity.this, tv_number_hint, numberFlag);
                } else {
                    if (s.toString().trim().length() > 5) {
                        numberFlag = true;
                        TextHintShowUtil.TextHintShowUtil(GlobalFastAddChinaBankAccountActivity.this, tv_number_hint, numberFlag);
                        tv_number_error.setVisibility(View.INVISIBLE);
                    } else {
                        numberFlag = false;
                        TextHintShowUtil.TextHintShowUtil(GlobalFastAddChinaBankAccountActivity.this, tv_number_hint, false);
                    }

                }
            }
        });
        et_name.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // At least two trimmed characters are required. "Li" passes and "L" fails.
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString().trim())) {
                    nameFlag = false;
                    TextHintShowUtil.TextHintShowUtil(GlobalFastAddChinaBankAccountActivity.this, tv_name_hint, nameFlag);
                } else {
                    if (s.toString().trim().length() > 1) {
                        nameFlag = true;
                        TextHintShowUtil.TextHintShowUtil(GlobalFastAddChinaBankAccountActivity.this, tv_name_hint, nameFlag);
                        tv_name_error.setVisibility(View.INVISIBLE);
                    } else {
                        nameFlag = false;
                        TextHintShowUtil.TextHintShowUtil(GlobalFastAddChinaBankAccountActivity.this, tv_name_hint, false);
                    }

                }
            }
        });
    }

    /**
     * @describe 判断是否可以执行下一步操作
     */
    private boolean isCanNext() {

        // Checks run in a fixed order and return at the first failure. Only one error line shows
        // at a time, and each passed check hides its own error. The order is currency, business
        // type, name, kinship, ID, address, bank, number, then mobile.
        if (!currencyFlag) {
            tv_currency_error.setVisibility(View.VISIBLE);
            tv_currency_error.setText(R.string.error_str_exchange_currency_type_no);
            return false;
        } else {
            tv_currency_error.setVisibility(View.INVISIBLE);
        }

        // Optional rows count only while visible. Hidden business-type, kinship and address rows
        // are skipped, but their errors are still cleared.
        if (item_business_type.getVisibility() == View.VISIBLE && !item_business_type.isFlag()) {
            item_business_type.setError();
            return false;
        }
        item_business_type.hintError();

        if (!nameFlag) {
            tv_name_error.setVisibility(View.VISIBLE);
            tv_name_error.setText(R.string.mastercard_str_activation_name_error);
            return false;
        } else {
            tv_name_error.setVisibility(View.INVISIBLE);
        }

        if (item_kinship.getVisibility() == View.VISIBLE && !item_kinship.isFlag()) {
            item_kinship.setError();
            return false;
        }
        item_kinship.hintError();

        if (!idFlag) {
            tv_id_no_error.setVisibility(View.VISIBLE);
            tv_id_no_error.setText(R.string.error_str_open_id_card_number_error);
            return false;
        } else {
            tv_id_no_error.setVisibility(View.INVISIBLE);
        }

        if (item_address.getVisibility() == View.VISIBLE && !item_address.isFlag()) {
            item_address.setError();
            return false;
        }
        item_address.hintError();


        // Both bank branches fail when no bank is set. Only the message differs: CNY asks the user
        // to select a bank, and any other currency asks the user to enter one.
        if (!bankFlag && currencyType.equals("CNY")) {
            tv_bank_error.setVisibility(View.VISIBLE);
            tv_bank_error.setText(R.string.error_str_exchange_currency_account_bank_select);
            return false;
        } else if (!bankFlag && !currencyType.equals("CNY")) {
            tv_bank_error.setVisibility(View.VISIBLE);
            tv_bank_error.setText(R.string.error_str_exchange_currency_account_bank_input);
            return false;
        } else {
            tv_bank_error.setVisibility(View.INVISIBLE);
        }

        if (!numberFlag) {
            tv_number_error.setVisibility(View.VISIBLE);
            tv_number_error.setText(R.string.error_str_exchange_currency_account_number);
            return false;
        } else {
            tv_number_error.setVisibility(View.INVISIBLE);
        }

        if (!mobileFlag) {
            tv_mobile_error.setVisibility(View.VISIBLE);
            tv_mobile_error.setText(R.string.error_str_exchange_currency_account_mobile);
            return false;
        } else {
            tv_mobile_error.setVisibility(View.INVISIBLE);
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        // The tapped view is disabled to block repeat taps. Each path re-enables it: directly when
        // nothing opens, in onDialog when a picker returns, or in the 1076 reply for the save
        // button.
        v.setEnabled(false);
        v.setClickable(false);
        switch (v.getId()) {
            case R.id.tv_activity_exchange_currency_add_account_currency:
                // Without a loaded currency list no window opens, so the view is re-enabled here.
                // Otherwise it would stay disabled.
                if (buyCurrencyList != null && buyCurrencyList.size() > 0) {
                    new CurrencyWindow(GlobalFastAddChinaBankAccountActivity.this, 2, buyCurrencyList, GlobalFastAddChinaBankAccountActivity.this).setPopupWindow(tv_currency);
                } else {
                    v.setEnabled(true);
                    v.setClickable(true);
                }
                break;
            case R.id.btn_activity_exchange_currency_add_account_save:
                if (isCanNext()) {
                    LoadingDialog.showDialog(this);
                    // Sends every field in one request, code 1076. Hidden person fields go as they
                    // stand: the ID is empty and the mobile is "+86" plus the typed digits. The id
                    // is empty for new accounts, and the address text is Base64-encoded.
                    HttpConnect.addCommonAccountToList(UserInfo.getInfo().getMobileWithCountryCode(), UserInfo.getInfo().getAccountNum(), id, et_name.getText().toString().trim(), et_number.getText().toString().trim(), et_bank.getText().toString().trim(), bankCode, accType, et_id_no.getText().toString().trim(), "+86" + et_mobile.getText().toString().trim(), "5", currencyType, type_business, kinshipType, Util.base64Encode(item_address.getEditText().toString().trim()), GlobalFastAddChinaBankAccountActivity.this, 1076);
                } else {
                    v.setEnabled(true);
                    v.setClickable(true);
                }
                break;
            case R.id.tv_activity_global_fast_add_account_type:
                Util.keyboardHide(GlobalFastAddChinaBankAccountActivity.this, tv_type);
                // Built once from string resources in business, person order. This order is what
                // makes the 1069 handler map index to accType as index + 1.
                if (behaviorArr == null || behaviorArr.isEmpty()) {
                    behaviorArr = new ArrayList<String>();
                    behaviorArr.add(getResources().getString(R.string.global_fast_str_add_account_type_business));
                    behaviorArr.add(getResources().getString(R.string.global_fast_str_add_account_type_person));
                }
                new SimpleDialog(GlobalFastAddChinaBankAccountActivity.this, 1, behaviorArr, this).setPopupWindow(tv_type);
                break;
            case R.id.tv_activity_exchange_currency_add_account_bank:
                Util.keyboardHide(GlobalFastAddChinaBankAccountActivity.this, et_bank);
                // The bank window reports back through onDialog case 1066 with "DATA_NAME" and
                // "DATA_CODE".
                new ChinaBankPopWindow(GlobalFastAddChinaBankAccountActivity.this, this).setPopupWindow(et_bank);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            // Result of the currency window. It re-enables the currency view, then applies the
            // chosen index into buyCurrencyList.
            case 1068:
                tv_currency.setEnabled(true);
                tv_currency.setClickable(true);
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    // Changing from one currency to a different one clears the bank, so a bank
                    // chosen under the old currency must be picked again. For example, CNY to USD
                    // clears it, while a first pick from empty or re-picking CNY keeps it.
                    if (!StringUtil.isEmpty(currencyType) && !currencyType.equals(buyCurrencyList.get(msg.getData().getInt("DATA_NUMBER", 0)))) {
                        et_bank.setText("");
                        bankFlag = false;
                        TextHintShowUtil.TextHintShowUtil(this, tv_bank_hint, bankFlag);
                    }
                    // A missing "DATA_NUMBER" defaults to index 0, the first listed currency.
                    currencyType = buyCurrencyList.get(msg.getData().getInt("DATA_NUMBER", 0));
                    currencyFlag = true;
                    tv_currency.setText(currencyType);
                    TextHintShowUtil.textSetFlag(tv_currency, CurrencyUtil.getCurrencyFlag(this, currencyType));
                    TextHintShowUtil.TextHintShowUtil(this, tv_currency_hint, currencyFlag);
                }
                break;

            case 1069:
                tv_type.setEnabled(true);
                tv_type.setClickable(true);
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    if (1 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                        // Picker index 0 gives "1" (business) and index 1 gives "2" (person).
                        // showTextView runs only on a real change, because it clears the ID field
                        // each time.
                        String accTypeNum = "" + (msg.getData().getInt("DATA_NUMBER", 0) + 1);
                        if (!accTypeNum.equals(accType)) {
                            accType = accTypeNum;
                            tv_type.setText(behaviorArr.get(msg.getData().getInt("DATA_NUMBER", 0)));
                            showTextView();
                        }
                    } else if (2 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                        // Shows the label and keeps the "purposeKey" for saving. The lists come
                        // from the 1025 reply, so this assumes they were loaded.
                        item_business_type.setTextShow(businessTypeList.get(msg.getData().getInt("DATA_NUMBER", 0)).get("purpose"));
                        type_business = businessTypeList.get(msg.getData().getInt("DATA_NUMBER", 0)).get("purposeKey");

                        // Only the business type at index 1 reveals the kinship row. Any other
                        // choice hides it, and isCanNext then skips it.
                        if (1 == msg.getData().getInt("DATA_NUMBER", 0)) {
                            item_kinship.setVisibility(View.VISIBLE);
                        } else {
                            item_kinship.setVisibility(View.GONE);
                        }
                    } else if (3 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                        // Kinship selection (flag 3) stores the label for display and the
                        // "purposeKey" for the save request.
                        item_kinship.setTextShow(kinshipList.get(msg.getData().getInt("DATA_NUMBER", 0)).get("purpose"));
                        kinshipType = kinshipList.get(msg.getData().getInt("DATA_NUMBER", 0)).get("purposeKey");
                    }
                }
                break;
            case 1066:
                et_bank.setClickable(true);
                et_bank.setEnabled(true);
                // A bank is accepted only with a non-empty name. Otherwise the view is just
                // re-enabled and the previous bank stays.
                if (msg.getData() != null && !StringUtil.isEmpty(msg.getData().getString("DATA_NAME", ""))) {
                    et_bank.setText(msg.getData().getString("DATA_NAME", ""));
                    bankCode = msg.getData().getString("DATA_CODE", "");
                    bankFlag = true;
                    TextHintShowUtil.TextHintShowUtil(this, tv_bank_hint, bankFlag);
                }
                break;
            // Re-enables the currency and type views without changing any value.
            case 1047:
                tv_currency.setEnabled(true);
                tv_currency.setClickable(true);
                tv_type.setEnabled(true);
                tv_type.setClickable(true);
                break;

            case 1046:
                // Dismissal of a notice dialog, told apart by the flag it was created with. 1076
                // is the save success, 1026 and 1111 are the two session errors raised in
                // onPostGet.
                if (1076 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    setResult(RESULT_OK);
                    finish();
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // Goes to the login screen and closes the managed activity stack, so the user
                    // cannot navigate back into this screen.
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // Like the 1026 path, but also calls LoginOutUtil.clean before returning to
                    // the begin screen.
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
        }
    }

    @Override
    public void onPostGet(Message msg) {

        switch (msg.what) {
            // Currency list reply. Status 200 is parsed, 405 shows a generic error, and 404 is
            // checked for connection failure text. Any other status closes the loader silently.
            case 1024:
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    // The respCode branches here are repeated in cases 1026 and 1076. "00" is
                    // success, "98" and "99" raise session dialogs, and anything else shows the
                    // server "msg" or a generic error.
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map<String, Object> mapResult = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (mapResult == null) {
                            new NoticeDialog(this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
                        } else {
                            if ("00".equals(mapResult.get("respCode"))) {
                                if (mapResult.get("currencyArray") != null && !StringUtil.isEmpty((String) mapResult.get("currencyArray"))) {
                                    // Removes EUR from the comma list in each position. For
                                    // example, "EUR,CNY,USD" becomes "CNY,USD", then ["CNY",
                                    // "USD"], and "CNY,EUR" becomes "CNY".
                                    String currency = ((String) mapResult.get("currencyArray")).replace("EUR,", "").replace(",EUR", "").replace("EUR", "");
                                    String[] currencyTypes = null;
                                    currencyTypes = currency.split(",");
                                    if (currencyTypes != null && currencyTypes.length > 0) {
                                        // Arrays.asList returns a fixed-size list backed by the
                                        // split array. Code must not add to or remove from
                                        // buyCurrencyList.
                                        buyCurrencyList = Arrays.asList(currencyTypes);
                                    }
                                }
                            } else if ("98".equals(mapResult.get("respCode"))) {
                                // The application-wide flag makes sure only the first of several
                                // concurrent replies shows the session dialog. Its dismissal is
                                // handled in onDialog case 1046 with flag 1111.
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals(mapResult.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                                }
                            } else {
                                new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) mapResult.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) mapResult.get("msg"));
                            }
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        // A 404 carries either a raw connection error or a server message. Text
                        // containing "Failed to connect" or "Time_out" is replaced by the network
                        // error string, and anything else is shown as it stands.
                        String result = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(result) && (result.contains("Failed to connect") || result.contains("Time_out"))) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(result);
                        }
                    }
                }
                break;
            case 1025:
                LoadingDialog.closeDialog();
                // Unlike the other cases, this one reads the result map through
                // HttpConnectResult.getResult on the whole bundle and does not check http_flag
                // here.
                Map<String, Object> resultMapTwo = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(resultMapTwo.get("respCode"))) {
                    kinshipList = (List<Map<String, String>>) resultMapTwo.get("kinshipFormList");
                    businessTypeList = (List<Map<String, String>>) resultMapTwo.get("businessTypeList");
                    // The business-type row is hidden when the server sends no types. isCanNext
                    // then skips it, so saving is not blocked.
                    if (businessTypeList == null || businessTypeList.isEmpty()) {
                        item_business_type.setVisibility(View.GONE);
                    }
                } else if ("98".equals(resultMapTwo.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(resultMapTwo.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    new NoticeDialog(this).showDialog(StringUtil.isEmpty((String)resultMapTwo.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String)resultMapTwo.get("msg"));
                }
                break;
            case 1026:
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map<String, Object> mapResult = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (mapResult == null) {
                            new NoticeDialog(this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
                        } else {
                            if ("00".equals(mapResult.get("respCode"))) {
                                if (mapResult.get("enBankName") != null && !StringUtil.isEmpty((String) mapResult.get("enBankName"))) {
                                    // Fills the bank name from the reply after
                                    // Util.decodeSpecialStr. bankFlag and bankCode are left
                                    // unchanged.
                                    et_bank.setText(Util.decodeSpecialStr((String) mapResult.get("enBankName")));
                                }
                            } else if ("98".equals(mapResult.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals(mapResult.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                                }
                            } else {
                                new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) mapResult.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) mapResult.get("msg"));
                            }
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String result = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(result) && (result.contains("Failed to connect") || result.contains("Time_out"))) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(result);
                        }
                    }
                }
                break;
            case 1076:
                // Re-enabled first, before any outcome branch, so the user can retry after any
                // failure.
                btn_save.setEnabled(true);
                btn_save.setClickable(true);
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map<String, Object> mapResult = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (mapResult == null) {
                            new NoticeDialog(this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
                        } else {
                            if ("00".equals(mapResult.get("respCode"))) {
                                // Mode 3 skips the success dialog. It forwards the original
                                // extras, plus the entered name and number, to the confirm screen
                                // and closes this one.
                                if (type == 3) {
                                    startActivity(new Intent().setClass(this, GlobalFastConfirmActivity.class).putExtras(getIntent().getExtras()).putExtra("DATA_NAME", et_name.getText().toString().trim()).putExtra("DATA_NUMBER", et_number.getText().toString().trim()));
                                    finish();
                                } else {
                                    // The success dialog carries flag 1076. Dismissing it reaches
                                    // onDialog case 1046, which returns RESULT_OK to the caller
                                    // and finishes.
                                    new NoticeDialog(this, 1076, this).showSuccessDialog(R.string.exchange_currency_str_sale_eur_add_account_success);
                                }

                            } else if ("98".equals(mapResult.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals(mapResult.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                                }
                            } else {
                                new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) mapResult.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) mapResult.get("msg"));
                            }
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String result = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(result) && (result.contains("Failed to connect") || result.contains("Time_out"))) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(result);
                        }
                    }
                }
                break;
        }
    }
}
