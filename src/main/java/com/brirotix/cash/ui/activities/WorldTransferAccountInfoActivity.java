/*
 * Collects the beneficiary's bank details for an international transfer and submits them to a
 * server-side SWIFT check before the confirmation screen opens. The details cover beneficiary
 * type, bank country, province and zip for the US, city, address, SWIFT or sort code, a bank code
 * for CNY to China, an intermediary SWIFT, the fee payment type and the purpose. Values entered
 * earlier arrive as intent extras and are restored in initView. Each field's validity is kept in a
 * boolean flag, which text watchers, picker results and dialog callbacks update, and isCanNext
 * reads those flags in a fixed order. A changed country or province resets the fields that depend
 * on it. On submit the screen either asks about a payer address and hands every value to another
 * activity, or calls HttpConnect.swiftTransferCheck, whose reply in onPostGet opens the
 * confirmation activity or shows a login or error dialog.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.classes.ClickItem;
import com.brirotix.cash.classes.TransferCity;
import com.brirotix.cash.classes.TransferCountry;
import com.brirotix.cash.classes.TransferProvince;
import com.brirotix.cash.data.TransferCityList;
import com.brirotix.cash.data.TransferCountryList;
import com.brirotix.cash.data.TransferProvinceList;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.listeners.OnItemClickListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.PaymentTransferFeePayTypeNoticeDialog;
import com.brirotix.cash.ui.dialogs.SimpleDialog;
import com.brirotix.cash.ui.dialogs.SimpleMapDialog;
import com.brirotix.cash.ui.dialogs.TransferBenPopWindow;
import com.brirotix.cash.ui.views.InputItemLayout;
import com.brirotix.cash.ui.views.TextItemLayout;
import com.brirotix.cash.utils.CountryFlagUtil;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The activity is its own click, HTTP, dialog and item-click listener, so every result lands in
 * onClick, onActivityResult, onDialog, onPostGet or onItemClick. Each of these tells the sources
 * apart by view id, request code or message code.
 */
public class WorldTransferAccountInfoActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener, OnItemClickListener {
    /**
     * Validity flags read by isCanNext. Only sortFlag has an initializer; the other seven start
     * false, so their fields count as missing until a watcher, picker result or restored extra
     * sets them. sortFlag is not a validity check: false selects the GBP-to-GB sort code mode
     * chosen in setShow, which changes the swift label and its error text.
     */
    private boolean addressFlag,benFlag,countryFlag, provinceFlag, cityFlag, zipFlag, swiftFlag, sortFlag = true;
    /**
     * linkBankFlag starts true because the bank code is required only for CNY to CN, where setShow
     * sets it false until the bank-code watcher accepts an entry.
     */
    private boolean linkBankFlag = true, feePayTypeFlag = true;
    /**
     * Watcher for a hand-typed city name. It is kept in a field because it is attached only while
     * the city field is in manual-entry mode, and it is detached each time the field returns to
     * pick-from-list mode.
     */
    TextWatcher cityWatcher;
    InputItemLayout et_middle_swift;
    TextItemLayout tv_purpose;
    ScrollView scroll_parent;

    /**
     * currencyType is read once from the DATA_CURRENCY extra. countryCode, provinceCode and
     * cityCode hold the codes of picked entries, and cityName holds the city text when it is typed
     * by hand. checkSwift and the payer-address hand-off send all of them as they stand.
     */
    String currencyType = "", countryCode = "", provinceCode = "", cityCode = "", cityName = "", benType = "";

    TextView tv_swift_error, tv_address_error, tv_city_error, tv_province_error, tv_country_error, tv_ben_error,
            tv_ben_hint, tv_ben, tv_bank_code_error, tv_bank_code_hint, tv_zip_error, tv_address_hint, tv_swift_hint,
            tv_city_hint, tv_country_hint, tv_province_hint, tv_aba_error, tv_aba_hint, tv_sort_error, tv_sort_hint,
            tv_zip_hint, tv_country,tv_province,tv_fee_pay_type_error,tv_fee_pay_type_hint,tv_fee_pay_type;
    EditText et_swift, et_address, et_bank_code, et_zip_code, et_aba_code, et_sort_code, tv_city;
    ImageView img_notice;
    Button btn_sure;
    LinearLayout layout_link_bank, layout_province, layout_zip, layout_sort,layout_fee_pay_type;
    /**
     * Both lists are filled lazily from string-array resources: mFeePayTypeList in initView, and
     * euroCountryList on first use in isEuroAndFive.
     */
    List<String> mFeePayTypeList,euroCountryList;
    /**
     * Purpose entries passed in as the DATA_REMARK extra. Each map is read by the keys code, text
     * and english.
     */
    List<Map<String, String>> mPurposeArr;

    /**
     * feePayType is the one-based position of the chosen fee option, written as a string, so the
     * first list entry is "1". needAddress equal to "1" puts the payer-address step before the
     * check. purposeCode stays empty until a purpose is picked.
     */
    String feePayType = "1",needAddress = "0",purposeCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_world_transfer);
        setTitle(R.string.world_transfer_str_account_info_title);
        showActionLeft();
        showActionRightImg(R.drawable.input_icon_error);
        // The screen expects to be started with extras, and every later read goes straight through
        // getIntent().getExtras(). currencyType is read first because setShow and isEuroAndFive
        // both branch on it.
        currencyType = getIntent().getExtras().getString("DATA_CURRENCY", "");
        scroll_parent = findViewById(R.id.scroll_world_transfer_parent);
        et_middle_swift = findViewById(R.id.et_world_transfer_middle_swift);
        tv_purpose = findViewById(R.id.tv_world_transfer_purpose);
        // The purpose row reports taps through onItemClick with the SCOPE flag, not through
        // onClick.
        tv_purpose.setTextOnClick(ClickItem.ClickViewFlag.SCOPE, this);
        layout_sort = findViewById(R.id.layout_activity_world_transfer_sort_code);
        tv_sort_hint = findViewById(R.id.tv_activity_world_transfer_account_info_sort_code_hint);
        tv_sort_error = findViewById(R.id.tv_activity_world_transfer_account_info_sort_code_error);
        et_sort_code = findViewById(R.id.et_activity_world_transfer_account_info_sort_code);
        // Each EditTextShowUtil pairs a floating hint label with its input. The instances are not
        // kept, so their behaviour depends only on the views they are given.
        new EditTextShowUtil(tv_sort_hint, et_sort_code);
        tv_zip_hint = findViewById(R.id.tv_activity_world_transfer_account_info_zip_code_hint);
        tv_zip_error = findViewById(R.id.tv_activity_world_transfer_account_info_zip_code_error);
        et_zip_code = findViewById(R.id.et_activity_world_transfer_account_info_zip_code);
        new EditTextShowUtil(tv_zip_hint, et_zip_code);
        tv_aba_hint = findViewById(R.id.tv_activity_world_transfer_account_info_aba_code_hint);
        tv_aba_error = findViewById(R.id.tv_activity_world_transfer_account_info_aba_code_error);
        et_aba_code = findViewById(R.id.et_activity_world_transfer_account_info_aba_code);
        new EditTextShowUtil(tv_aba_hint, et_aba_code);
        tv_province_hint = findViewById(R.id.tv_activity_world_transfer_account_info_province_code_hint);
        tv_province_error = findViewById(R.id.tv_activity_world_transfer_account_info_province_code_error);
        tv_province = findViewById(R.id.tv_activity_world_transfer_account_info_province_code);
        new EditTextShowUtil(tv_province_hint, tv_province);
        // Province, country, city and beneficiary type are picker fields: a tap goes to onClick,
        // which opens a search activity or a popup.
        tv_province.setOnClickListener(this);
        tv_address_hint = findViewById(R.id.tv_activity_world_transfer_account_info_address_hint);
        tv_address_error = findViewById(R.id.tv_activity_world_transfer_account_info_address_error);
        et_address = findViewById(R.id.et_activity_world_transfer_account_info_address);
        new EditTextShowUtil(tv_address_hint, et_address);
        btn_sure = findViewById(R.id.btn_activity_world_transfer_account_info_next);
        btn_sure.setOnClickListener(this);
        tv_city_error = findViewById(R.id.tv_activity_world_transfer_account_info_city_code_error);
        tv_swift_error = findViewById(R.id.tv_activity_world_transfer_account_info_swift_error);
        et_swift = findViewById(R.id.et_activity_world_transfer_account_info_swift);
        tv_swift_hint = findViewById(R.id.tv_activity_world_transfer_account_info_swift_hint);
        new EditTextShowUtil(tv_swift_hint, et_swift);
        tv_bank_code_error = findViewById(R.id.tv_activity_world_transfer_account_info_bank_code_error);
        et_bank_code = findViewById(R.id.et_activity_world_transfer_account_info_bank_code);
        tv_bank_code_hint = findViewById(R.id.tv_activity_world_transfer_account_info_bank_code_hint);
        new EditTextShowUtil(tv_bank_code_hint, et_bank_code);
        tv_city = findViewById(R.id.tv_activity_world_transfer_account_info_city_code);
        tv_city_hint = findViewById(R.id.tv_activity_world_transfer_account_info_city_code_hint);
        new EditTextShowUtil(tv_city_hint, tv_city);
        tv_country_error = findViewById(R.id.tv_activity_world_transfer_account_info_country_code_error);
        tv_country = findViewById(R.id.tv_activity_world_transfer_account_info_country_code);
        tv_country_hint = findViewById(R.id.tv_activity_world_transfer_account_info_country_code_hint);
        new EditTextShowUtil(tv_country_hint, tv_country);
        tv_ben_error = findViewById(R.id.tv_activity_world_transfer_account_info_ben_type_error);
        tv_ben = findViewById(R.id.tv_activity_world_transfer_account_info_ben_type);
        tv_ben_hint = findViewById(R.id.tv_activity_world_transfer_account_info_ben_type_hint);
        new EditTextShowUtil(tv_ben_hint, tv_ben);
        tv_country.setOnClickListener(this);
        layout_fee_pay_type = findViewById(R.id.layout_activity_world_transfer_fee_pay_type);
        tv_fee_pay_type_hint = findViewById(R.id.tv_activity_world_transfer_fee_pay_type_hint);
        tv_fee_pay_type_error = findViewById(R.id.tv_activity_world_transfer_fee_pay_type_error);
        tv_fee_pay_type = findViewById(R.id.tv_activity_world_transfer_fee_pay_type);
        new EditTextShowUtil(tv_fee_pay_type_hint, tv_fee_pay_type);
        img_notice = findViewById(R.id.img_activity_world_transfer_fee_pay_type_notice);
        img_notice.setOnClickListener(this);
        tv_city.setOnClickListener(this);
        tv_ben.setOnClickListener(this);
        layout_link_bank = findViewById(R.id.layout_activity_world_transfer_bank_code);
        layout_province = findViewById(R.id.layout_activity_world_transfer_account_info_province);
        layout_zip = findViewById(R.id.layout_activity_world_transfer_zip_code);
        // The purpose list is an unchecked cast of a serializable extra. It is used by index in
        // onDialog and onItemClick, and any entry without the expected keys yields null there.
        mPurposeArr = (List<Map<String, String>>) getIntent().getExtras().getSerializable("DATA_REMARK");
        // addWatcher has to run before initView, because initView fills the inputs with setText
        // and the watchers then derive the flags from the restored text. This first setShow runs
        // with an empty countryCode, so the bank-code row is hidden and linkBankFlag stays true
        // until initView calls setShow again with the restored country.
        addWatcher();
        setShow();
        initView();
    }

    /**
     * Restores a form filled in earlier from intent extras. Each restored field also sets its
     * validity flag and hides its error. The steps run in a set order so that later resets do not
     * wipe values restored earlier.
     */
    private void initView() {
        needAddress = getIntent().getExtras().getString("DATA_ADDRESS_1","");
        // The list is null on first call, so this reduces to loading the resource array when the
        // list is null or empty.
        if (mFeePayTypeList == null || mFeePayTypeList.isEmpty() || mFeePayTypeList.size() < 1) {
            mFeePayTypeList = Arrays.asList(getResources().getStringArray(R.array.world_transfer_fee_pay_type));
        }
        // The first option is shown by default, and feePayType "1" matches it under the one-based
        // mapping.
        tv_fee_pay_type.setText(mFeePayTypeList.get(0));
        feePayType = "1";
        TextHintShowUtil.TextHintShowUtil(this, tv_fee_pay_type_hint, true);
        benType = getIntent().getExtras().getString("DATA_TYPE_1","");
        if (!StringUtil.isEmpty(benType)) {
            // A benType of "1" shows the public-beneficiary label, and any other non-empty value
            // shows the personal one.
            tv_ben.setText("1".equals(benType) ? getResources().getString(R.string.world_transfer_str_account_info_ben_name_pubilc) : getResources().getString(R.string.world_transfer_str_account_info_ben_name_person));
            TextHintShowUtil.TextHintShowUtil(this, tv_ben_hint, true);
            benFlag = true;
            tv_ben_error.setVisibility(View.INVISIBLE);
        }
        countryCode = getIntent().getExtras().getString("DATA_BANK_COUNTRY");
        // chooseCountry runs before province and zip are restored, because it clears both. It runs
        // even when the code is missing from TransferCountryList, but countryFlag becomes true
        // only for a code the list knows.
        if (!StringUtil.isEmpty(countryCode)) {
            chooseCountry(countryCode);
            TransferCountry country = TransferCountryList.getList(this).getCountryWithCode(countryCode);
            if (country != null) {
                countryFlag = true;
                int id = CountryFlagUtil.getCountryFlag(this, countryCode);
                TextHintShowUtil.textSetFlag(tv_country, getResources().getDrawable(id));
                // In a Chinese locale the local name is shown, falling back to nameeng when it is
                // empty. Otherwise nameeng is shown, falling back to the local name. For example,
                // with an empty getName() a Chinese locale still shows nameeng.
                tv_country.setText(country != null ? LanguageUtil.isChinese(this) ? StringUtil.isEmpty(country.getName()) ? country.getNameeng() : country.getName() :
                        StringUtil.isEmpty(country.getNameeng()) ? country.getName() : country.getNameeng() : "");
                TextHintShowUtil.TextHintShowUtil(this, tv_country_hint, true);
                tv_country_error.setVisibility(View.INVISIBLE);
                // setShow runs again now that countryCode is known, so the bank-code row and sort
                // code mode match the restored country.
                setShow();
            }
        }
        provinceCode = getIntent().getExtras().getString("DATA_PROVINCE");
        if (!StringUtil.isEmpty(provinceCode)) {
            TransferProvince province = TransferProvinceList.getList(this).getProvinceWithCode(provinceCode);
            if (province != null) {
                provinceFlag = true;
                // Province names prefer nameeng and fall back to the local name, whatever the
                // locale.
                tv_province.setText(province != null ? StringUtil.isEmpty(province.getNameeng()) ? province.getName() : province.getNameeng() : "");
                TextHintShowUtil.TextHintShowUtil(this, tv_province_hint, true);
                tv_province_error.setVisibility(View.INVISIBLE);
            }
        }
        cityCode = getIntent().getExtras().getString("DATA_PATH");
        if (!StringUtil.isEmpty(cityCode)) {
            TransferCity city = TransferCityList.getList(this).getCityWithCode(cityCode);
            if (city != null) {
                cityFlag = true;
                // The local city name is used only in a Chinese locale for cities whose country
                // code is HK, CN or TW. For example, a CN city in an English locale shows nameeng,
                // and a DE city in a Chinese locale also shows nameeng.
                tv_city.setText(city != null ? LanguageUtil.isChinese(this) && ("HK".equals(city.getCountrycode()) ||
                        "CN".equals(city.getCountrycode()) || "TW".equals(city.getCountrycode())) ? StringUtil.isEmpty(city.getName())
                        ? city.getNameeng() : city.getName() : StringUtil.isEmpty(city.getNameeng()) ? city.getName() : city.getNameeng() : "");
                TextHintShowUtil.TextHintShowUtil(this, tv_city_hint, true);
                tv_city_error.setVisibility(View.INVISIBLE);
            }
        } else {
            // No city code means the city was typed by hand, so the field is put back into
            // manual-entry mode with the saved text.
            cityName = getIntent().getExtras().getString("TRANSFER_CITY_DATA");
            if (!StringUtil.isEmpty(cityName)) {
                cityFlag = true;
                tv_city.setText(cityName);
                tv_city.setCursorVisible(true);
                tv_city.setFocusable(true);
                tv_city.setFocusableInTouchMode(true);
                tv_city.setClickable(false);
                // cityWatcher is attached only after setText, so restoring the text does not run
                // it, and cityFlag is set directly instead.
                tv_city.addTextChangedListener(cityWatcher);
                TextHintShowUtil.TextHintShowUtil(this, tv_city_hint, true);
                tv_city_error.setVisibility(View.INVISIBLE);
            }
        }
        // These setText calls run the watchers from addWatcher, so addressFlag, swiftFlag, zipFlag
        // and linkBankFlag follow from the restored text. For example, a restored one-character
        // address leaves addressFlag false.
        et_address.setText(getIntent().getExtras().getString("DATA_ADDRESS",""));
        et_swift.setText(getIntent().getExtras().getString("DATA_CODE",""));
        et_zip_code.setText(getIntent().getExtras().getString("DATA_ZIP",""));
        et_bank_code.setText(getIntent().getExtras().getString("DATA_PATH_1",""));

        // For USD, or for a country in the euro resource list, the fee type is locked to the first
        // option. onClick forces feePayType to "1" for the same cases.
        if (isEuroAndFive(countryCode)) {
            tv_fee_pay_type.setEnabled(false);
            tv_fee_pay_type.setClickable(false);
        } else {
            tv_fee_pay_type.setEnabled(true);
            tv_fee_pay_type.setClickable(true);
        }
        et_middle_swift.setEditText(getIntent().getExtras().getString("DATA_DATE_2",""));
        setShow();
        // setShow clears et_bank_code, so the bank code extra has to be applied again after it.
        // The earlier assignment above does not survive the setShow call.
        et_bank_code.setText(getIntent().getExtras().getString("DATA_PATH_1",""));
    }

    /**
     * Shows the province and zip rows only for the US. Both values are cleared either way. Their
     * flags become false for the US, where they must be filled, and true elsewhere, where they are
     * not asked for. For example, switching from US to DE hides both rows and sets both flags
     * true. Callers assign countryCode before calling, because clearing the zip text runs its
     * watcher, which reads countryCode.
     */
    private void chooseCountry(String country) {
        if ("US".equals(country)) {
            layout_province.setVisibility(View.VISIBLE);
            layout_zip.setVisibility(View.VISIBLE);

            tv_province.setText("");
            et_zip_code.setText("");
            TextHintShowUtil.TextHintShowUtil(this, tv_province_hint, false);

            provinceCode = "";
            provinceFlag = false;
            zipFlag = false;
        } else {
            layout_province.setVisibility(View.GONE);
            layout_zip.setVisibility(View.GONE);
            TextHintShowUtil.TextHintShowUtil(this, tv_province_hint, false);

            tv_province.setText("");
            et_zip_code.setText("");
            provinceCode = "";

            provinceFlag = true;
            zipFlag = true;
        }
    }

    /**
     * Rebuilds the parts of the form that depend on currency and country together, so it must be
     * called again whenever countryCode changes. Every call clears the bank code input.
     */
    private void setShow() {
        // For CNY to CN the bank-code row is shown and required. The beneficiary type is fixed to
        // public ("1") and its picker is unhooked. In every other case the row is hidden, the bank
        // code counts as satisfied and the picker is hooked up again, but benType keeps its last
        // value.
        if ("CNY".equals(currencyType) && "CN".equals(countryCode)) {
            layout_link_bank.setVisibility(View.VISIBLE);

            et_bank_code.setText("");
            linkBankFlag = false;
            TextHintShowUtil.TextHintShowUtil(this, tv_bank_code_hint, false);

            tv_ben.setOnClickListener(null);
            tv_ben.setText(getResources().getString(R.string.world_transfer_str_account_info_ben_name_pubilc));
            benType = "1";
            benFlag = true;
        } else {
            layout_link_bank.setVisibility(View.GONE);

            et_bank_code.setText("");
            linkBankFlag = true;
            tv_ben.setOnClickListener(this);
        }
        // Sort code mode needs GBP, GB and an 8-character DATA_NUMBER. For example, account number
        // "12345678" gives sortFlag false, the swift field is relabelled as a sort number and the
        // fee-type row is hidden. A 9-character number keeps SWIFT mode.
        if ("GBP".equals(currencyType) && "GB".equals(countryCode) && !StringUtil.isEmpty(getIntent().getExtras().getString("DATA_NUMBER",""))
                && getIntent().getExtras().getString("DATA_NUMBER","").length() == 8) {
            sortFlag = false;
            // The new wording goes to the floating hint label when that label currently has text,
            // and otherwise to the input's own hint.
            if (!StringUtil.isEmpty(tv_swift_hint.getText().toString()))
                tv_swift_hint.setText(R.string.world_transfer_str_account_info_sort_number);
            else
                et_swift.setHint(R.string.world_transfer_str_account_info_sort_number);

            layout_fee_pay_type.setVisibility(View.GONE);
        } else {
            sortFlag = true;
            layout_fee_pay_type.setVisibility(View.VISIBLE);
            if (!StringUtil.isEmpty(tv_swift_hint.getText().toString()))
                tv_swift_hint.setText(R.string.world_transfer_str_account_info_swift);
            else
                et_swift.setHint(R.string.world_transfer_str_account_info_swift);
        }
    }

    /**
     * Registers the input watchers. Each one except cityWatcher is attached at once. cityWatcher
     * is only created here and is attached later, when the city field switches to manual entry.
     */
    private void addWatcher() {
        et_middle_swift.addEditTextTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The intermediary SWIFT is optional and is not checked by isCanNext. More than
                // three trimmed characters only toggles its correct marker: "ABCD" shows it and
                // "ABC" hides it.
                if (!StringUtil.isEmpty(s.toString().trim()) && s.toString().trim().length() > 3) {
                    et_middle_swift.showCorrectly();
                } else {
                    et_middle_swift.hintCorrectly();
                }
            }
        });
        cityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // strip CJK ideographs from the input
                if (editable.length() > 0) {
                    // Deleting from the Editable inside afterTextChanged makes Android call this
                    // watcher again on the shortened text, so the flag logic below also runs on
                    // that nested pass.
                    for (int i = 0; i < editable.length(); i++) {
                        char c = editable.charAt(i);
                        if (c >= 0x4e00 && c <= 0x9fff) {
                            editable.delete(i, i + 1);
                        }
                    }
                }
                // An empty city is invalid, and at least two trimmed characters are required. For
                // example, "A" fails and "AB" passes and is copied into cityName.
                if (StringUtil.isEmpty(editable.toString().trim())) {
                    cityFlag = false;
                } else {
                    if (editable.toString().trim().length() > 1) {
                        cityFlag = true;
                        // cityName changes only on valid text, so a single character left in the
                        // field keeps the previous cityName.
                        cityName = editable.toString().trim();
                        TextHintShowUtil.TextHintShowUtil(WorldTransferAccountInfoActivity.this, tv_city_hint, true);
                        tv_city_error.setVisibility(View.INVISIBLE);
                    } else {
                        cityFlag = false;
                        TextHintShowUtil.TextHintShowUtil(WorldTransferAccountInfoActivity.this, tv_city_hint, false);
                    }
                }
            }
        };
        et_zip_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same character removal as the city watcher: characters in the range 0x4e00 to
                // 0x9fff are deleted from the zip input.
                if (editable.length() > 0) {
                    for (int i = 0; i < editable.length(); i++) {
                        char c = editable.charAt(i);
                        if (c >= 0x4e00 && c <= 0x9fff) {
                            editable.delete(i, i + 1);
                        }
                    }
                }
                // An empty zip is acceptable except for the US. A one-character zip fails for
                // every country, and two or more characters pass.
                if (StringUtil.isEmpty(editable.toString().trim())) {
                    if ("US".equals(countryCode)) {
                        zipFlag = false;
                    } else {
                        zipFlag = true;
                    }
                } else {
                    if (editable.toString().trim().length() > 1) {
                        zipFlag = true;
                        TextHintShowUtil.TextHintShowUtil(WorldTransferAccountInfoActivity.this, tv_zip_hint, true);
                        tv_zip_error.setVisibility(View.INVISIBLE);
                    } else {
                        zipFlag = false;
                        TextHintShowUtil.TextHintShowUtil(WorldTransferAccountInfoActivity.this, tv_zip_hint, false);
                    }
                }
            }
        });
        et_bank_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same character removal as the city watcher, applied to the bank code input.
                if (editable.length() > 0) {
                    for (int i = 0; i < editable.length(); i++) {
                        char c = editable.charAt(i);
                        if (c >= 0x4e00 && c <= 0x9fff) {
                            editable.delete(i, i + 1);
                        }
                    }
                }
                // Same rule as the zip code, with CNY to CN in place of the US. There an empty
                // bank code is invalid, and elsewhere an empty one passes.
                if (StringUtil.isEmpty(editable.toString().trim())) {
                    if ("CNY".equals(currencyType)
                            && "CN".equals(countryCode)) {
                        linkBankFlag = false;
                    } else {
                        linkBankFlag = true;
                    }
                } else {
                    if (editable.toString().trim().length() > 1) {
                        linkBankFlag = true;
                        TextHintShowUtil.TextHintShowUtil(WorldTransferAccountInfoActivity.this, tv_bank_code_hint, true);
                        tv_bank_code_error.setVisibility(View.INVISIBLE);
                    } else {
                        linkBankFlag = false;
                        TextHintShowUtil.TextHintShowUtil(WorldTransferAccountInfoActivity.this, tv_bank_code_hint, false);
                    }
                }
            }
        });
        et_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same character removal as the city watcher, applied to the address input.
                if (editable.length() > 0) {
                    for (int i = 0; i < editable.length(); i++) {
                        char c = editable.charAt(i);
                        if (c >= 0x4e00 && c <= 0x9fff) {
                            editable.delete(i, i + 1);
                        }
                    }
                }
                // The address is always required and needs at least two trimmed characters.
                if (StringUtil.isEmpty(editable.toString().trim())) {
                    addressFlag = false;
                } else {
                    if (editable.toString().trim().length() > 1) {
                        addressFlag = true;
                        TextHintShowUtil.TextHintShowUtil(WorldTransferAccountInfoActivity.this, tv_address_hint, true);
                        tv_address_error.setVisibility(View.INVISIBLE);
                    } else {
                        addressFlag = false;
                        TextHintShowUtil.TextHintShowUtil(WorldTransferAccountInfoActivity.this, tv_address_hint, false);
                    }
                }
            }
        });
        et_swift.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // SWIFT or sort code needs more than five trimmed characters: "ABCDE" fails and
                // "ABCDEF" passes. This input has no character removal.
                if (StringUtil.isEmpty(editable.toString().trim())) {
                    swiftFlag = false;
                } else {
                    if (editable.toString().trim().length() > 5) {
                        swiftFlag = true;
                        TextHintShowUtil.TextHintShowUtil(WorldTransferAccountInfoActivity.this, tv_swift_hint, true);
                        tv_swift_error.setVisibility(View.INVISIBLE);
                    } else {
                        swiftFlag = false;
                        TextHintShowUtil.TextHintShowUtil(WorldTransferAccountInfoActivity.this, tv_swift_hint, false);
                    }
                }
            }
        });
    }

    /**
     * Checks the flags in a fixed order and stops at the first one that fails, showing only that
     * field's error. Errors of fields already passed are hidden. For example, with both country
     * and city missing only the country error appears; the city error shows on the next tap once
     * the country is set.
     */
    private boolean isCanNext() {
        if (!benFlag) {
            tv_ben_error.setText(R.string.error_str_world_transfer_ben);
            tv_ben_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_ben_error.setVisibility(View.INVISIBLE);
        }
        if (!countryFlag) {
            tv_country_error.setText(R.string.error_str_world_transfer_country);
            tv_country_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_country_error.setVisibility(View.INVISIBLE);
        }
        if (!provinceFlag) {
            tv_province_error.setText(R.string.error_str_world_transfer_province);
            tv_province_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_province_error.setVisibility(View.INVISIBLE);
        }
        if (!cityFlag) {
            tv_city_error.setText(R.string.world_transfer_str_account_info_city_error);
            tv_city_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_city_error.setVisibility(View.INVISIBLE);
        }
        if (!addressFlag) {
            tv_address_error.setText(R.string.error_str_business_europe_detail_error);
            tv_address_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_address_error.setVisibility(View.INVISIBLE);
        }
        if (!swiftFlag) {
            // sortFlag false means sort code mode, so the error names the sort code instead of
            // SWIFT.
            if (!sortFlag)
                tv_swift_error.setText(R.string.error_str_payment_transfer_sort_error);
            else
                tv_swift_error.setText(R.string.error_str_payment_transfer_swift_error);
            tv_swift_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_swift_error.setVisibility(View.INVISIBLE);
        }
        if (!linkBankFlag) {
            tv_bank_code_error.setText(R.string.error_str_world_transfer_bank_code);
            tv_bank_code_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_bank_code_error.setVisibility(View.INVISIBLE);
        }
        if (!zipFlag) {
            tv_zip_error.setText(R.string.error_str_world_transfer_zip);
            tv_zip_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_zip_error.setVisibility(View.INVISIBLE);
        }
        // The purpose row keeps its own flag and shows its own error.
        if (!tv_purpose.isFlag()) {
            tv_purpose.setError();
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        // onClick disables the submit button on every tap. Re-enabling it here makes it usable
        // whenever the screen returns to the foreground, whichever path left it disabled.
        btn_sure.setClickable(true);
        btn_sure.setEnabled(true);
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Disabling the tapped view blocks double taps. Each branch re-enables it, either directly
        // or in the callback that receives its result: onActivityResult, onDialog or onPostGet.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.btn_activity_world_transfer_account_info_next:
                if (isCanNext()) {
                    // Mirrors the locked fee-type widget: USD or a listed country always submits
                    // "1", whatever the field shows.
                    if (isEuroAndFive(countryCode)) {
                        feePayType = "1";
                    }
                    if ("1".equals(needAddress)) {
                        // The dialog is created with flag 77. Its confirm answer comes back to
                        // onDialog as message 1046 with DIALOG_FLAG 77 and leads to the
                        // payer-address step.
                        new NoticeDialog(this, 77, this)
                                .showDialog(R.string.payment_transfer_str_payer_address_notice,
                                        getResources().getString(R.string.dialog_str_cancel),
                                        getResources().getString(R.string.payment_transfer_str_payer_address_done));
                    } else {
                        checkSwift();
                    }
                } else {
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            case R.id.img_activity_world_transfer_fee_pay_type_notice:
                // The notice image is re-enabled in onDialog under message 1047.
                new PaymentTransferFeePayTypeNoticeDialog(this, this).showDialog();
                break;
            case R.id.img_action_right:
                // Opens the SWIFT restrictions help page in the language matching the locale. No
                // callback follows, so the view is re-enabled right away.
                if (LanguageUtil.isChinese(this)) {
                    startActivity(new Intent(this, WebActivity.class).putExtra("DATA_data","https://www.transfer-help.example/zh-cn/knowledge/swift%E4%BA%A4%E6%98%93%E7%9A%84%E8%A1%8C%E4%B8%9A%E9%99%90%E5%88%B6%E6%9C%89%E5%93%AA%E4%BA%9B"));
                } else {
                    startActivity(new Intent(this, WebActivity.class).putExtra("DATA_data","https://www.transfer-help.example/en/knowledge/what-are-the-industry-restrictions-for-swift-transactions"));
                }
                v.setClickable(true);
                v.setEnabled(true);
                break;
            case R.id.tv_activity_world_transfer_account_info_ben_type:
                // The popup's choice comes back as onDialog message 1064, which re-enables the
                // field.
                new TransferBenPopWindow(this, this).setPopupWindow(tv_ben);
                break;
            case R.id.tv_activity_world_transfer_account_info_province_code:
                // The search is scoped to the current country. Its result arrives in
                // onActivityResult under 1065, which re-enables the field.
                startActivityForResult(new Intent().setClass(this, SearchProvinceListActivity.class).putExtra("DATA_CODE", countryCode), 1065);
                break;
            case R.id.tv_activity_world_transfer_account_info_city_code:
                // City search is scoped by the country, or for the US by the province, so the
                // needed code has to be set first. Otherwise an error is shown and the field is
                // re-enabled.
                if (StringUtil.isEmpty(countryCode)) {
                    tv_city_error.setText(R.string.resident_address_str_city_error);
                    tv_city_error.setVisibility(View.VISIBLE);
                    v.setEnabled(true);
                    v.setClickable(true);
                } else {
                    if ("US".equals(countryCode)) {
                        if (StringUtil.isEmpty(provinceCode)) {
                            tv_city_error.setText(R.string.resident_address_str_city_error);
                            tv_city_error.setVisibility(View.VISIBLE);
                            v.setEnabled(true);
                            v.setClickable(true);
                        } else {
                            // DIALOG_FLAG 99 goes with a province code and 98 with a country code.
                            // Both arrive under request 1063.
                            startActivityForResult(new Intent().setClass(this, SearchTransferCityListActivity.class).putExtra("DATA_CODE", provinceCode).putExtra("DIALOG_FLAG", 99),
                                    1063);
                        }
                    } else {
                        startActivityForResult(new Intent().setClass(this, SearchTransferCityListActivity.class).putExtra("DATA_CODE", countryCode).putExtra("DIALOG_FLAG", 98),
                                1063);
                    }
                }
                break;
            case R.id.tv_activity_world_transfer_account_info_country_code:
                startActivityForResult(new Intent().setClass(this, SearchTransferCountryListActivity.class), 1067);
                break;
            case R.id.tv_activity_world_transfer_fee_pay_type:
                // Flag 1 comes back in onDialog as message 1069 with DIALOG_FLAG 1, where the
                // chosen index is applied.
                new SimpleDialog(this, 1, mFeePayTypeList, this).setPopupWindow(tv_fee_pay_type);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Shows the loading dialog and sends every entered value with request code 1024; onPostGet
     * closes the dialog. The amount extra is parsed with Util.getLongWithString and turned back
     * into a string. The other arguments are extras or trimmed field text, and an empty string is
     * passed between the bank code and the zip.
     */
    private void checkSwift() {
        LoadingDialog.showDialog(this);
        HttpConnect.swiftTransferCheck(UserInfo.getInfo().getMobileWithCountryCode(), getIntent().getExtras().getString("DATA_id",""),
                getIntent().getExtras().getString("DATA_CURRENCY",""), "" + Util.getLongWithString(getIntent().getExtras().getString("DATA_amount","")), getIntent().getExtras().getString("DATA_NAME",""), getIntent().getExtras().getString("DATA_NUMBER",""),
                benType, et_swift.getText().toString().trim(), countryCode, provinceCode, cityCode, cityName,
                et_address.getText().toString().trim(), et_bank_code.getText().toString().trim(), "", et_zip_code.getText().toString().trim(),
                feePayType, et_middle_swift.getEditText(),purposeCode, this, 1024);
    }

    private boolean isEuroAndFive(String countryCode) {
        // USD counts as locked whatever the country is. Otherwise the answer is whether the given
        // code is in the resource list, so an empty code gives false.
        if ("USD".equals(currencyType)) {
            return true;
        }
        if (euroCountryList == null || euroCountryList.isEmpty()) {
            euroCountryList = Arrays.asList(getResources().getStringArray(R.array.euro_country_31_and_5));
        }
        if (euroCountryList.contains(countryCode)) {
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1067:
                tv_country.setEnabled(true);
                tv_country.setClickable(true);
                // Values change only on RESULT_OK with non-empty extras. A cancelled search leaves
                // the form as it was.
                if (resultCode == RESULT_OK && data != null && !data.getExtras().isEmpty()) {
                    String code = data.getExtras().getString("DATA_CODE", "");
                    tv_country.setText(data.getExtras().getString("DATA_NAME", ""));
                    // DATA_PATH is used as a drawable resource id for the country flag shown next
                    // to the name.
                    int id = data.getExtras().getInt("DATA_PATH");
                    TextHintShowUtil.textSetFlag(tv_country, getResources().getDrawable(id));
                    countryFlag = true;
                    tv_country_error.setVisibility(View.INVISIBLE);
                    TextHintShowUtil.TextHintShowUtil(this, tv_country_hint, true);
                    // Picking the same country again keeps the province and city. Only a changed
                    // code resets what depends on it.
                    if (!code.equals(countryCode)) {
                        countryCode = code;
                        // When the new country is locked, the fee type is reset to the first
                        // option and "1". When it is unlocked, the previous choice is kept.
                        if (isEuroAndFive(countryCode)) {
                            tv_fee_pay_type.setEnabled(false);
                            tv_fee_pay_type.setClickable(false);
                            tv_fee_pay_type.setText(mFeePayTypeList.get(0));
                            feePayType = "1";
                        } else {
                            tv_fee_pay_type.setEnabled(true);
                            tv_fee_pay_type.setClickable(true);
                        }
                        // chooseCountry and setShow both read the countryCode assigned above, so
                        // that assignment has to come first.
                        chooseCountry(countryCode);
                        setShow();
                        // The city goes back to tap-to-pick mode. The watcher is detached first so
                        // that clearing the text does not run manual-entry logic, and the city
                        // code, city name and flag are then reset by hand.
                        tv_city.removeTextChangedListener(cityWatcher);
                        tv_city.setCursorVisible(false);
                        tv_city.setFocusable(false);
                        tv_city.setFocusableInTouchMode(false);
                        tv_city.setClickable(true);
                        tv_city.setText("");
                        cityCode = "";
                        cityName = "";
                        TextHintShowUtil.TextHintShowUtil(this, tv_city_hint, false);
                        cityFlag = false;
                    }
                }
                break;
            case 1065:
                tv_province.setEnabled(true);
                tv_province.setClickable(true);
                if (resultCode == RESULT_OK && data != null && !data.getExtras().isEmpty()) {
                    String code = data.getExtras().getString("DATA_CODE", "");
                    tv_province.setText(data.getExtras().getString("DATA_NAME", ""));
                    TextHintShowUtil.TextHintShowUtil(this, tv_province_hint, true);
                    provinceFlag = true;
                    tv_province_error.setVisibility(View.INVISIBLE);
                    // A new province invalidates the city, because the US city search is scoped by
                    // the province code.
                    if (!code.equals(provinceCode)) {
                        provinceCode = code;
                        tv_city.removeTextChangedListener(cityWatcher);
                        tv_city.setCursorVisible(false);
                        tv_city.setFocusable(false);
                        tv_city.setFocusableInTouchMode(false);
                        tv_city.setClickable(true);
                        tv_city.setText("");
                        tv_city.setText("");
                        TextHintShowUtil.TextHintShowUtil(this, tv_city_hint, false);
                        cityCode = "";
                        cityName = "";
                        cityFlag = false;
                    }
                }
                break;
            case 1063:
                tv_city.setEnabled(true);
                tv_city.setClickable(true);
                if (resultCode == RESULT_OK && data != null && !data.getExtras().isEmpty()) {
                    // the city is typed in by hand instead of picked from the list
                    if (1063 == data.getExtras().getInt("DIALOG_FLAG", 0)) {
                        // cityCode is emptied so that cityName, taken from the field's current
                        // text, is what gets sent. cityFlag is not changed here; the attached
                        // watcher updates it on the next edit.
                        cityCode = "";
                        cityName = tv_city.getText().toString().trim();
                        tv_city.setCursorVisible(true);
                        tv_city.setFocusable(true);
                        tv_city.setFocusableInTouchMode(true);
                        tv_city.setClickable(false);
                        tv_city.addTextChangedListener(cityWatcher);
                        tv_city.requestFocus();
                        tv_city.findFocus();
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // The keyboard is forced open so the user can type the city at once.
                        inputManager.showSoftInput(tv_city, InputMethodManager.SHOW_FORCED);
                    } else {
                        // For a city picked from the list, the code and the shown name come from
                        // the result. cityName is not changed in this branch.
                        cityCode = data.getExtras().getString("DATA_CODE", "");
                        tv_city.setText(data.getExtras().getString("DATA_NAME", ""));
                        TextHintShowUtil.TextHintShowUtil(this, tv_city_hint, true);
                        cityFlag = true;
                        tv_city_error.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case 1087:
                // The payer-address screen returns result code 1 when this screen should close as
                // well.
                if (resultCode == 1) {
                    finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }


    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1067:
                tv_country.setEnabled(true);
                tv_country.setClickable(true);
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    String code = msg.getData().getString("DATA_CODE", "");
                    tv_country.setText(msg.getData().getString("DATA_NAME", ""));
                    int id = msg.getData().getInt("DATA_PATH");
                    TextHintShowUtil.textSetFlag(tv_country, getResources().getDrawable(id));
                    countryFlag = true;
                    TextHintShowUtil.TextHintShowUtil(this, tv_country_hint, true);
                    tv_country_error.setVisibility(View.INVISIBLE);
                    if (!code.equals(countryCode)) {
                        countryCode = code;
                        chooseCountry(countryCode);
                        setShow();
                        tv_city.removeTextChangedListener(cityWatcher);
                        tv_city.setCursorVisible(false);
                        tv_city.setFocusable(false);
                        tv_city.setFocusableInTouchMode(false);
                        tv_city.setClickable(true);
                        tv_city.setText("");
                        cityCode = "";
                        cityName = "";
                        TextHintShowUtil.TextHintShowUtil(this, tv_city_hint, false);
                        cityFlag = false;
                    }
                }
                break;
            case 1065:
                tv_province.setEnabled(true);
                tv_province.setClickable(true);
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    String code = msg.getData().getString("DATA_CODE", "");
                    tv_province.setText(msg.getData().getString("DATA_NAME", ""));
                    TextHintShowUtil.TextHintShowUtil(this, tv_province_hint, true);
                    provinceFlag = true;
                    tv_province_error.setVisibility(View.INVISIBLE);
                    if (!code.equals(provinceCode)) {
                        provinceCode = code;
                        tv_city.removeTextChangedListener(cityWatcher);
                        tv_city.setCursorVisible(false);
                        tv_city.setFocusable(false);
                        tv_city.setFocusableInTouchMode(false);
                        tv_city.setClickable(true);
                        tv_city.setText("");
                        tv_city.setText("");
                        TextHintShowUtil.TextHintShowUtil(this, tv_city_hint, false);
                        cityCode = "";
                        cityName = "";
                        cityFlag = false;
                    }
                }
                break;
            case 1063:
                tv_city.setEnabled(true);
                tv_city.setClickable(true);
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    if (1063 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                        cityCode = "";
                        cityName = tv_city.getText().toString().trim();
                        tv_city.setCursorVisible(true);
                        tv_city.setFocusable(true);
                        tv_city.setFocusableInTouchMode(true);
                        tv_city.setClickable(false);
                        tv_city.addTextChangedListener(cityWatcher);
                        tv_city.requestFocus();
                        tv_city.findFocus();
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(tv_city, InputMethodManager.SHOW_FORCED);
                    } else {
                        cityCode = msg.getData().getString("DATA_CODE", "");
                        tv_city.setText(msg.getData().getString("DATA_NAME", ""));
                        TextHintShowUtil.TextHintShowUtil(this, tv_city_hint, true);
                        cityFlag = true;
                        tv_city_error.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case 1064:
                // The beneficiary popup returns here. The field is re-enabled first, so a
                // dismissal without a choice still leaves it usable.
                tv_ben.setEnabled(true);
                tv_ben.setClickable(true);
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    // benType takes the chosen code; as in initView, "1" is the public
                    // beneficiary.
                    benType = msg.getData().getString("DATA_CODE", "");
                    tv_ben.setText(msg.getData().getString("DATA_NAME", ""));
                    TextHintShowUtil.TextHintShowUtil(this, tv_ben_hint, true);
                    benFlag = true;
                    tv_ben_error.setVisibility(View.INVISIBLE);
                }
                break;
            case 1069:
                // The fee-type field is re-enabled according to the lock rule, since onClick
                // disabled it before opening the list.
                if (isEuroAndFive(countryCode)) {
                    tv_fee_pay_type.setEnabled(false);
                    tv_fee_pay_type.setClickable(false);
                } else {
                    tv_fee_pay_type.setEnabled(true);
                    tv_fee_pay_type.setClickable(true);
                }
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    if (1 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                        // DATA_NUMBER is a zero-based index. For example, index 1 shows the second
                        // option and sets feePayType to "2".
                        tv_fee_pay_type.setText(mFeePayTypeList.get(msg.getData().getInt("DATA_NUMBER", 0)));
                        feePayTypeFlag = true;
                        feePayType = "" + (msg.getData().getInt("DATA_NUMBER", 0) + 1);
                        TextHintShowUtil.TextHintShowUtil(this, tv_fee_pay_type_hint, true);
                        tv_fee_pay_type_error.setVisibility(View.INVISIBLE);
                    } else if (2 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                        // DIALOG_FLAG 2 matches the purpose dialog opened from onItemClick. The
                        // code is stored and the text is shown under the text or english key,
                        // depending on the locale.
                        purposeCode = mPurposeArr.get(msg.getData().getInt("DATA_NUMBER", 0)).get("code");
                        if (LanguageUtil.isChinese(this)) {
                            tv_purpose.setTextShow(mPurposeArr.get(msg.getData().getInt("DATA_NUMBER", 0)).get("text"));
                        } else {
                            tv_purpose.setTextShow(mPurposeArr.get(msg.getData().getInt("DATA_NUMBER", 0)).get("english"));
                        }
                    }
                }
                break;
            case 1047:
                // Puts the fee type, the notice image and the submit button back into a usable
                // state.
                if (isEuroAndFive(countryCode)) {
                    tv_fee_pay_type.setEnabled(false);
                    tv_fee_pay_type.setClickable(false);
                } else {
                    tv_fee_pay_type.setEnabled(true);
                    tv_fee_pay_type.setClickable(true);
                }
                img_notice.setEnabled(true);
                img_notice.setClickable(true);
                btn_sure.setEnabled(true);
                btn_sure.setClickable(true);
                break;
            case 1046:
                // Confirming the payer-address notice copies the original extras and all entered
                // values, under Transfer-prefixed keys, to the payer-address activity. Its result
                // arrives as request 1087.
                if (77 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    btn_sure.setEnabled(true);
                    btn_sure.setClickable(true);
                    Intent intent = new Intent();
                    intent.setClass(this, PaymentTransferPayerAddressActivity.class);
                    intent.putExtras(getIntent().getExtras());
                    intent.putExtra("TransferbenType", benType);
                    intent.putExtra("TransferDATA_SWIFT", et_swift.getText().toString().trim());
                    intent.putExtra("TransferDATA_COUNTRY", countryCode);
                    intent.putExtra("TransferDATA_PROVINCE", provinceCode);
                    intent.putExtra("TransferDATA_CITY", cityCode);
                    intent.putExtra("TransferDATA_CITY_NAME", cityName);
                    intent.putExtra("TransferDATA_ADDRESS", et_address.getText().toString().trim());
                    intent.putExtra("TransferDATA_CODE", et_bank_code.getText().toString().trim());
                    intent.putExtra("TransferDATA_ZIP", et_zip_code.getText().toString().trim());
                    intent.putExtra("TransferDATA_TYPE_1", feePayType);
                    intent.putExtra("TransferDATA_DATE_2", et_middle_swift.getEditText().trim());
                    intent.putExtra("TransferDATA_REMARK", purposeCode);
                    startActivityForResult(intent, 1087);
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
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
            default:
                break;
        }
    }

    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            case 1024:
                // The loading dialog is closed and submit re-enabled before the reply is read, so
                // submit is usable again after success, failure or error.
                LoadingDialog.closeDialog();
                btn_sure.setEnabled(true);
                btn_sure.setClickable(true);
                if (msg.getData() != null) {
                    // http_flag 200 means a body to parse; the JSON is logged, and the result map
                    // decides the outcome.
                    if (200 == msg.getData().getInt("http_flag")) {
                        JSONObject jsonObject = HttpConnectResult.getJSONObject(msg.getData().getString("http_message"));
                        if (jsonObject != null) {
                            LogUtil.log(jsonObject.toString());
                        }
                        Map<String, Object> map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (map == null) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                        } else {
                            // respCode "00" opens the confirmation screen. The intent carries the
                            // original extras, with server values put on top under the same or new
                            // keys. A missing value becomes an empty string, except DATA_ISSUE and
                            // DATA_UNIQUEID, which fall back to the incoming extras.
                            if ("00".equals(map.get("respCode"))) {
                                Intent intent = new Intent();
                                intent.setClass(this, PaymentTransferConfirmActivity.class);
                                intent.putExtras(getIntent().getExtras());
                                intent.putExtra("DATA_FEE", map.get("fee") != null ? (String) map.get("fee") : "");
                                intent.putExtra("DATA_TOTAL_AMOUNT", map.get("amount") != null ? (String) map.get("amount") : "");
                                // Account and bank names pass through Util.decodeSpecialStr, while
                                // other values are used as received.
                                intent.putExtra("DATA_NAME", map.get("enBenAccountName") != null ? Util.decodeSpecialStr((String) map.get("enBenAccountName")) : "");
                                intent.putExtra("DATA_NUMBER", map.get("benAccountNum") != null ? (String) map.get("benAccountNum") : "");
                                intent.putExtra("DATA_CODE", map.get("swiftCode") != null ? (String) map.get("swiftCode") : "");
                                intent.putExtra("DATA_DATE", map.get("settlementDate") != null ? (String) map.get("settlementDate") : "");
                                // needSMS is cast to Boolean and the other values to String, so
                                // the reply has to carry those types.
                                intent.putExtra("DATA_ISSUE", map.get("needSMS") != null ? ((Boolean) map.get("needSMS")).booleanValue() : getIntent().getExtras().getBoolean("DATA_ISSUE", false));
                                intent.putExtra("DATA_UNIQUEID", map.get("uniqueId") != null ? (String) map.get("uniqueId") : getIntent().getExtras().getString("DATA_UNIQUEID", ""));
                                intent.putExtra("DATA_FEE_1", map.get("eurFee") != null ? (String) map.get("eurFee") : "");
                                intent.putExtra("DATA_RATE", map.get("rate") != null ? (String) map.get("rate") : "");
                                intent.putExtra("DATA_BANK_NAME", map.get("enBankName") != null ? Util.decodeSpecialStr((String) map.get("enBankName")) : "");
                                intent.putExtra("middleDATA_CODE", map.get("transBankSwift") != null ? (String) map.get("transBankSwift") : "");
                                intent.putExtra("middleDATA_BANK_NAME", map.get("transBank") != null ? (String) map.get("transBank") : "");
                                startActivity(intent);
                            } else if ("98".equals(map.get("respCode"))) {
                                // The application-wide flag lets only one login dialog appear.
                                // Once it is set, later 98 or 99 replies show nothing while it
                                // stays true.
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
                                // Any other response code shows the server's msg, or the generic
                                // connection error when msg is empty.
                                new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                            }
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        // HTTP 405 shows only the generic connection error.
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String text = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(text)) {
                            // A 404 message containing either connection-failure phrase is
                            // replaced with the network error text. Any other text is shown as
                            // received, and so is an empty message.
                            if (text.contains("Failed to connect") || text.contains("Time_out")) {
                                new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                            } else {
                                new NoticeDialog(this).showDialog(text);
                            }
                        } else {
                            new NoticeDialog(this).showDialog(text);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onItemClick(ClickItem item) {
        switch (item.clickViewFlag) {
            case SCOPE:
                LogUtil.log("tv_purpose");
                // The keyboard is hidden and the scroll view moved to the row's Y position before
                // the popup opens. The SimpleMapDialog uses flag 2, and its choice arrives in
                // onDialog as message 1069.
                Util.keyboardHide(this, tv_purpose);
                scroll_parent.scrollTo(0, Util.getStringInt("" + tv_purpose.getY()));
                tv_purpose.setTextClickable(true);
                // The popup lists entries by the english key, or by the text key in a Chinese
                // locale, matching the key onDialog uses to show the choice.
                String text = "english";
                if (LanguageUtil.isChinese(this)) {
                    text = "text";
                }
                new SimpleMapDialog(this, 2, mPurposeArr, this).setPopupWindow(tv_purpose.getTextView(), text);
                break;
            default:
                break;
        }
    }
}
