/*
 * Shows a form for adding a bank account: currency, account type, name, ID number, bank, account
 * number and mobile. It submits them with HttpConnect.addCommonAccountToList under request code
 * 1076. Each input has a boolean validity flag that the text watchers, the popup results in
 * onDialog and showTextView keep current, and isCanNext reads only those flags when save is
 * tapped. Clickable views disable themselves in onClick and are re-enabled by the matching
 * onDialog or onPostGet callback, or at once when nothing opens. The reply in onPostGet finishes
 * the screen, forwards to a confirm screen, or shows a notice whose confirmation returns through
 * onDialog.
 */
package com.brirotix.cash.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.brirotix.cash.ui.activities.BeginActivity;
import com.brirotix.cash.ui.activities.GlobalFastConfirmActivity;
import com.brirotix.cash.ui.activities.LoginActivity;
import com.brirotix.cash.ui.dialogs.ChinaBankPopWindow;
import com.brirotix.cash.ui.dialogs.CurrencyWindow;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.SimpleDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.RegularUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves as both the HTTP listener and the dialog listener for every popup and notice it opens, so
 * all results are told apart by Message.what.
 */
public class GlobalFastAddChinaAccountFragment extends BaseFragment implements OnHttpConnectListener, OnDialogListener {
    View mView;
    TextView tv_currency_error,tv_mobile_error,tv_name_error,
            tv_bank_error,tv_number_error,tv_currency,tv_currency_hint,tv_type_error,
            tv_type,tv_type_hint,tv_mobile_hint,tv_name_hint,tv_bank_hint,
            tv_number_hint,tv_id_no_error,tv_id_no_hint;
    EditText et_mobile,et_name,et_number,et_id_no;
    TextView et_bank;
    LinearLayout layout_mobile,layout_id_no,layout_bank;
    Button btn_save;
    /**
     * Validity flags read by isCanNext. They start false. showTextView sets mobileFlag and idFlag
     * true when the account type hides those rows, and the watchers and dialog callbacks set the
     * rest.
     */
    boolean mobileFlag,idFlag,nameFlag,bankFlag,numberFlag,currencyFlag;
    /**
     * currencyType holds the selected currency code, which isCanNext compares with "CNY" to pick
     * the bank error text. bankCode comes from the bank popup or the DATA_CODE argument and is
     * sent beside the bank name.
     */
    String currencyType = "",bankCode = "";
    /**
     * Account type sent to the server, "1" or "2", derived in onDialog 1069 as the type dialog
     * index plus one. initView starts it as "2".
     */
    String accType = "";
    /**
     * buyCurrencyList feeds the currency popup and is indexed by its DATA_NUMBER result.
     * behaviorArr is built on the first tap of the type field, with the business string at index 0
     * and the person string at index 1.
     */
    List<String> buyCurrencyList,behaviorArr;
    /**
     * Value of the DATA_TYPE argument. 1 and 3 lock the currency, 2 prefills the form, and 3 also
     * relabels the button as next and sends success to the confirm screen.
     */
    int type = 0;
    /**
     * Account id sent with the save request. It stays empty unless type is 2, where a missing
     * DATA_id gives "-1".
     */
    String id = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the app language no longer matches the saved setting, the saved language is applied
        // first and the layout is inflated again so its strings follow it. Otherwise the earlier
        // view is reused.
        boolean isSame = LanguageUtil.isSameWithSetting(getContext());
        if (!isSame) {
            String lan = PreferencesUtils.getString(getContext(), "APP_LANGUAGE","");
            LanguageUtil.changeLanguage(getContext(), lan);
        }
        if (mView == null || !isSame) {
            mView = inflater.inflate(R.layout.activity_global_fast_add_account, null);
            initView();
        }
        // A reused view can still be attached to the container from an earlier onCreateView. It is
        // detached because returning a view that already has a parent makes the framework throw
        // when it adds it.
        ViewGroup p = (ViewGroup) mView.getParent();
        if (p != null) {
            p.removeView(mView);
        }
        return mView;
    }
    private void initView(){
        tv_currency_error = (TextView) mView.findViewById(R.id.tv_activity_exchange_currency_add_account_currency_error);
        tv_mobile_error = (TextView) mView.findViewById(R.id.tv_activity_exchange_currency_add_account_mobile_error);
        tv_name_error = (TextView) mView.findViewById(R.id.tv_activity_exchange_currency_add_account_name_error);
        tv_bank_error = (TextView) mView.findViewById(R.id.tv_activity_exchange_currency_add_account_bank_error);
        tv_number_error = (TextView) mView.findViewById(R.id.tv_activity_exchange_currency_add_account_number_error);

        tv_currency = (TextView) mView.findViewById(R.id.tv_activity_exchange_currency_add_account_currency);
        tv_currency_hint = (TextView) mView.findViewById(R.id.tv_activity_exchange_currency_add_account_currency_hint);
        new EditTextShowUtil(tv_currency_hint,tv_currency);
        tv_currency.setOnClickListener(this);

        tv_type_error = (TextView) mView.findViewById(R.id.tv_activity_global_fast_add_account_type_error);
        tv_type = (TextView) mView.findViewById(R.id.tv_activity_global_fast_add_account_type);
        tv_type_hint = (TextView) mView.findViewById(R.id.tv_activity_global_fast_add_account_type_hint);
        new EditTextShowUtil(tv_type_hint,tv_type);
        tv_type.setOnClickListener(this);

        layout_mobile = (LinearLayout) mView.findViewById(R.id.layout_global_fast_add_account_mobile);
        et_mobile = (EditText) mView.findViewById(R.id.et_activity_exchange_currency_add_account_mobile);
        tv_mobile_hint = (TextView) mView.findViewById(R.id.tv_activity_exchange_currency_add_account_mobile_hint);
        new EditTextShowUtil(tv_mobile_hint,et_mobile);

        layout_id_no = (LinearLayout) mView.findViewById(R.id.layout_global_fast_add_account_id_no);
        et_id_no = (EditText) mView.findViewById(R.id.et_activity_global_fast_add_account_id_no);
        tv_id_no_hint = (TextView) mView.findViewById(R.id.tv_activity_global_fast_add_account_id_no_hint);
        tv_id_no_error = (TextView) mView.findViewById(R.id.tv_activity_global_fast_add_account_id_no_error);
        new EditTextShowUtil(tv_id_no_hint,et_id_no);

        et_name = (EditText) mView.findViewById(R.id.et_activity_exchange_currency_add_account_name);
        tv_name_hint = (TextView) mView.findViewById(R.id.tv_activity_exchange_currency_add_account_name_hint);
        new EditTextShowUtil(tv_name_hint,et_name);

        layout_bank = (LinearLayout) mView.findViewById(R.id.layout_global_fast_add_account_bank_name);
        et_bank = (TextView) mView.findViewById(R.id.tv_activity_exchange_currency_add_account_bank);
        tv_bank_hint = (TextView) mView.findViewById(R.id.tv_activity_exchange_currency_add_account_bank_hint);
        new EditTextShowUtil(tv_bank_hint,et_bank);
        et_bank.setOnClickListener(this);

        et_number = (EditText) mView.findViewById(R.id.et_activity_exchange_currency_add_account_number);
        tv_number_hint = (TextView) mView.findViewById(R.id.tv_activity_exchange_currency_add_account_number_hint);
        new EditTextShowUtil(tv_number_hint,et_number);
        btn_save = (Button) mView.findViewById(R.id.btn_activity_exchange_currency_add_account_save);
        btn_save.setOnClickListener(this);
        // DATA_TYPE 3 turns save into a next step, matching onPostGet, which then opens the
        // confirm screen instead of a success notice.
        if (getArguments() != null && getArguments().getInt("DATA_TYPE",0) == 3){
            btn_save.setText(R.string.register_str_next);
        }
        // The listeners are attached before any setText below. Prefilled values for type 2
        // therefore pass through the same watchers and set nameFlag, numberFlag and mobileFlag
        // just as typed text would.
        initListener();

        // The form starts in account type "2", so the mobile and ID rows are shown and must be
        // filled.
        accType = "2";
        showTextView();

        if (null != getArguments() && getArguments().size() > 0) {
            currencyType = getArguments().getString("DATA_CURRENCY_1","");
            type = getArguments().getInt("DATA_TYPE",0);
            // A preset currency counts as already chosen, so currencyFlag passes isCanNext without
            // the popup being opened.
            if (!StringUtil.isEmpty(currencyType)){
                tv_currency.setText(currencyType);
                currencyFlag = true;
                TextHintShowUtil.textSetFlag(tv_currency,CurrencyUtil.getCurrencyFlag(getContext(),currencyType));
                TextHintShowUtil.TextHintShowUtil(getContext(),tv_currency_hint,true);
            }
            // Types 1 and 3 fix the currency. The view is disabled, so onClick never opens the
            // currency popup.
            if (type == 1 || type == 3){
                tv_currency.setEnabled(false);
                tv_currency.setClickable(false);
            }else if (type == 2){
                // showTextView runs again before the fields are filled. It clears the ID field and
                // resets idFlag, so the ID is never prefilled and must be typed.
                showTextView();
                et_bank.setText(getArguments().getString("DATA_PATH",""));
                bankCode = getArguments().getString("DATA_CODE","");
                // bankFlag depends only on whether a bank name was passed. An empty DATA_PATH
                // leaves the bank required.
                bankFlag = !StringUtil.isEmpty(getArguments().getString("DATA_PATH",""));
                TextHintShowUtil.TextHintShowUtil(getContext(),tv_bank_hint,bankFlag);

                et_name.setText(getArguments().getString("DATA_NAME",""));
                et_number.setText(getArguments().getString("DATA_NUMBER",""));
                et_mobile.setText(getArguments().getString("DATA_MOBILE",""));
                // getInt returns -1 when DATA_id is absent, so id becomes the string "-1" rather
                // than staying empty.
                id = getArguments().getInt("DATA_id",-1)+"";
            }
        }
    }
    /**
     * Switches the form between account type "2" and the other type. For "2", the mobile and ID
     * fields become required; the ID flag resets to false and the mobile flag follows whether
     * mobile text is present. Otherwise the rows are hidden and the
     * flags are set true, so isCanNext never blocks on fields the user cannot see. The ID text is
     * cleared in both cases.
     */
    private void showTextView(){
        if ("2".equals(accType)){
            layout_mobile.setVisibility(View.VISIBLE);
            mobileFlag = !StringUtil.isEmpty(et_mobile.getText().toString().trim());
            layout_id_no.setVisibility(View.VISIBLE);
            et_id_no.setText("");
            idFlag = false;
            // If the floating hint label has no text yet, the prompt goes on the field's own hint.
            // Otherwise the label itself is relabelled.
            if (StringUtil.isEmpty(tv_number_hint.getText().toString().trim())){
                et_number.setHint(R.string.global_fast_str_add_account_bank_number);
            }else {
                tv_number_hint.setText(R.string.global_fast_str_add_account_bank_number);
            }
            if (StringUtil.isEmpty(tv_name_hint.getText().toString().trim())){
                et_name.setHint(R.string.global_fast_str_add_account_name);
            }else {
                tv_name_hint.setText(R.string.global_fast_str_add_account_name);
            }
        }else {
            layout_mobile.setVisibility(View.GONE);
            mobileFlag = true;
            layout_id_no.setVisibility(View.GONE);
            et_id_no.setText("");
            // This line comes after clearing et_id_no because that setText fires the ID watcher,
            // which sets idFlag false. Swapping the two lines would leave the hidden ID blocking
            // isCanNext.
            idFlag = true;

            if (StringUtil.isEmpty(tv_number_hint.getText().toString().trim())){
                et_number.setHint(R.string.global_fast_str_add_account_business_bank_number);
            }else {
                tv_number_hint.setText(R.string.global_fast_str_add_account_business_bank_number);
            }
            if (StringUtil.isEmpty(tv_name_hint.getText().toString().trim())){
                et_name.setHint(R.string.global_fast_str_add_account_business_name);
            }else {
                tv_name_hint.setText(R.string.global_fast_str_add_account_business_name);
            }
        }
    }
    private void initListener() {
        et_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty mobile text sets mobileFlag, whatever its length. Exactly 11
                // characters only decides the hint state and hides the error. For example, "1380"
                // sets mobileFlag true but leaves the hint off.
                if (StringUtil.isEmpty(editable.toString().trim())) {
                    mobileFlag = false;
                    TextHintShowUtil.TextHintShowUtil(getContext(), tv_mobile_hint, false);
                }else {
                    mobileFlag = true;
                    if (editable.toString().trim().length() == 11) {
                        TextHintShowUtil.TextHintShowUtil(getContext(), tv_mobile_hint, true);
                        tv_mobile_error.setVisibility(View.INVISIBLE);
                    }else{
                        TextHintShowUtil.TextHintShowUtil(getContext(), tv_mobile_hint, false);
                    }
                }
            }
        });
        et_id_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text clears idFlag. This also runs when showTextView clears the field.
                if (StringUtil.isEmpty(editable.toString().trim())){
                    idFlag = false;
                    TextHintShowUtil.TextHintShowUtil(getContext(), tv_id_no_hint, false);
                }else {
                    // Only an ID that RegularUtil accepts sets idFlag true. A non-empty ID it
                    // rejects clears idFlag.
                    boolean isLegal = RegularUtil.isLegalId(editable.toString().trim());
                    if (isLegal){
                        TextHintShowUtil.TextHintShowUtil(getContext(), tv_id_no_hint, true);
                        tv_id_no_error.setVisibility(View.INVISIBLE);
                        idFlag = true;
                    }else {
                        idFlag = false;
                        TextHintShowUtil.TextHintShowUtil(getContext(), tv_id_no_hint, false);
                    }
                }
            }
        });
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtil.isEmpty(editable.toString().trim())) {
                    numberFlag = false;
                    TextHintShowUtil.TextHintShowUtil(getContext(), tv_number_hint, false);
                } else {
                    // The number must be longer than 5 characters after trimming. For example,
                    // "123456" passes and "12345" does not. Shorter non-empty text clears
                    // numberFlag.
                    if (editable.toString().trim().length() > 5) {
                        numberFlag = true;
                        TextHintShowUtil.TextHintShowUtil(getContext(), tv_number_hint, true);
                        tv_number_error.setVisibility(View.INVISIBLE);
                    }else{
                        numberFlag = false;
                        TextHintShowUtil.TextHintShowUtil(getContext(), tv_number_hint, false);
                    }
                }
            }
        });
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtil.isEmpty(editable.toString().trim())) {
                    nameFlag = false;
                    TextHintShowUtil.TextHintShowUtil(getContext(), tv_name_hint, false);
                } else {
                    // A name needs at least 2 characters after trimming. A single non-empty
                    // character clears nameFlag.
                    if (editable.toString().trim().length() > 1) {
                        nameFlag = true;
                        TextHintShowUtil.TextHintShowUtil(getContext(), tv_name_hint, true);
                        tv_name_error.setVisibility(View.INVISIBLE);
                    }else{
                        nameFlag = false;
                        TextHintShowUtil.TextHintShowUtil(getContext(), tv_name_hint, false);
                    }
                }
            }
        });
    }
    /**
     * Checks the flags in a fixed order (currency, name, ID, bank, number, mobile) and stops at
     * the first false one, showing only its error. Errors of the fields already checked are
     * hidden. Later fields keep whatever error visibility they had.
     */
    private boolean isCanNext() {
        if (!currencyFlag) {
            tv_currency_error.setVisibility(View.VISIBLE);
            tv_currency_error.setText(R.string.error_str_exchange_currency_type_no);
            return false;
        }else{
            tv_currency_error.setVisibility(View.INVISIBLE);
        }
        if(!nameFlag){
            tv_name_error.setVisibility(View.VISIBLE);
            tv_name_error.setText(R.string.mastercard_str_activation_name_error);
            return false;
        }else{
            tv_name_error.setVisibility(View.INVISIBLE);
        }
        if(!idFlag){
            tv_id_no_error.setVisibility(View.VISIBLE);
            tv_id_no_error.setText(R.string.error_str_open_id_card_number_error);
            return false;
        }else{
            tv_id_no_error.setVisibility(View.INVISIBLE);
        }
        //CNY选择开户行，其他输入开户行
        if(!bankFlag && currencyType.equals("CNY")){
            tv_bank_error.setVisibility(View.VISIBLE);
            tv_bank_error.setText(R.string.error_str_exchange_currency_account_bank_select);
            return false;
        }else if (!bankFlag && !currencyType.equals("CNY")){
            tv_bank_error.setVisibility(View.VISIBLE);
            tv_bank_error.setText(R.string.error_str_exchange_currency_account_bank_input);
            return false;
        }else{
            tv_bank_error.setVisibility(View.INVISIBLE);
        }
        if(!numberFlag ){
            tv_number_error.setVisibility(View.VISIBLE);
            tv_number_error.setText(R.string.error_str_exchange_currency_account_number);
            return false;
        }else{
            tv_number_error.setVisibility(View.INVISIBLE);
        }
        if (!mobileFlag ){
            tv_mobile_error.setVisibility(View.VISIBLE);
            tv_mobile_error.setText(R.string.error_str_exchange_currency_account_mobile);
            return false;
        }else{
            tv_mobile_error.setVisibility(View.INVISIBLE);
        }
        return true;
    }
    @Override
    public void onClick(View view) {
        // The tapped view is disabled at once to stop repeat taps while a request or popup is
        // open. Each branch that opens nothing re-enables it here, and the others rely on
        // onPostGet or onDialog to do so.
        view.setEnabled(false);
        view.setClickable(false);
        switch (view.getId()) {
            case R.id.btn_activity_exchange_currency_add_account_save:
                if (isCanNext()){
                    LoadingDialog.showDialog(getContext());
                    // Request code 1076 routes the reply to onPostGet, which also re-enables
                    // btn_save. The mobile is sent as "+86" followed by the trimmed field text.
                    HttpConnect.addCommonAccountToList(UserInfo.getInfo().getMobileWithCountryCode(), UserInfo.getInfo().getAccountNum(), id, et_name.getText().toString().trim(), et_number.getText().toString().trim(), et_bank.getText().toString().trim(), bankCode, accType, et_id_no.getText().toString().trim(), "+86" + et_mobile.getText().toString().trim(), "5", currencyType, this, 1076);
                }else{
                    view.setEnabled(true);
                    view.setClickable(true);
                }
                break;
            case R.id.tv_activity_exchange_currency_add_account_bank:
                Util.keyboardHide(getContext(), et_bank);
                // The bank popup's choice comes back as onDialog 1066, which re-enables et_bank.
                new ChinaBankPopWindow(getActivity(),this).setPopupWindow(et_bank);
                break;
            case R.id.tv_activity_exchange_currency_add_account_currency:
                // With no currency list there is nothing to pick, so the view is re-enabled here
                // instead of in onDialog 1068.
                if(buyCurrencyList != null && buyCurrencyList.size() > 0){
                    new CurrencyWindow(getActivity(), 2, buyCurrencyList,this).setPopupWindow(tv_currency);
                }else{
                    view.setEnabled(true);
                    view.setClickable(true);
                }
                break;
            case R.id.tv_activity_global_fast_add_account_type:
                Util.keyboardHide(getContext(), tv_type);
                // The list is built once, business first and person second. onDialog 1069 maps
                // index 0 to accType "1" and index 1 to "2".
                if (behaviorArr == null || behaviorArr.isEmpty()) {
                    behaviorArr = new ArrayList<>();
                    behaviorArr.add(getResources().getString(R.string.global_fast_str_add_account_type_business));
                    behaviorArr.add(getResources().getString(R.string.global_fast_str_add_account_type_person));
                }
                // onDialog 1069 acts only when DIALOG_FLAG is 1, the value passed here.
                new SimpleDialog(getActivity(),1, behaviorArr,this).setPopupWindow(tv_type);
                break;
            default:
                super.onClick(view);
                break;
        }
    }
    @Override
    public void onDialog(Message msg) {
        // Message.what names the popup or notice that replied. The selection branches re-enable
        // the view that onClick disabled.
        switch (msg.what) {
            case 1068:
                tv_currency.setEnabled(true);
                tv_currency.setClickable(true);
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    // When a different currency replaces one already set, the chosen bank is
                    // cleared and bankFlag reset, so the bank must be picked or typed again. For
                    // example, switching from CNY to another code empties the bank, while picking
                    // CNY again keeps it.
                    if (!StringUtil.isEmpty(currencyType) && !currencyType.equals(buyCurrencyList.get(msg.getData().getInt("DATA_NUMBER", 0)))) {
                        et_bank.setText("");
                        bankFlag = false;
                        TextHintShowUtil.TextHintShowUtil(getContext(),tv_bank_hint,false);
                    }
                    // DATA_NUMBER is the chosen position in buyCurrencyList and defaults to 0 when
                    // absent.
                    currencyType = buyCurrencyList.get(msg.getData().getInt("DATA_NUMBER", 0));
                    currencyFlag = true;
                    tv_currency.setText(currencyType);
                    TextHintShowUtil.textSetFlag(tv_currency,CurrencyUtil.getCurrencyFlag(getContext(),currencyType));
                    TextHintShowUtil.TextHintShowUtil(getContext(),tv_currency_hint,true);
                }
                break;
            case 1066:
                et_bank.setClickable(true);
                et_bank.setEnabled(true);
                // A result without a bank name only re-enables the view and keeps the earlier
                // bank.
                if (msg.getData() != null && !StringUtil.isEmpty(msg.getData().getString("DATA_NAME", ""))) {
                    et_bank.setText(msg.getData().getString("DATA_NAME", ""));
                    bankCode = msg.getData().getString("DATA_CODE", "");
                    bankFlag = true;
                    TextHintShowUtil.TextHintShowUtil(getContext(),tv_bank_hint,true);
                }
                break;
            // Re-enables the currency and type views, checking each for null first.
            case 1047:
                if (tv_currency != null){
                    tv_currency.setEnabled(true);
                    tv_currency.setClickable(true);
                }
                if (tv_type != null){
                    tv_type.setEnabled(true);
                    tv_type.setClickable(true);
                }
                break;
            case 1069:
                tv_type.setEnabled(true);
                tv_type.setClickable(true);
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    if (1 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                        // The index plus one gives the account type: index 0 gives "1" and index 1
                        // gives "2". Picking the current type again changes nothing, so
                        // showTextView does not clear the ID field.
                        String acc = (msg.getData().getInt("DATA_NUMBER", 0) + 1) + "";
                        if (!acc.equals(accType)){
                            accType = acc;
                            tv_type.setText(behaviorArr.get(msg.getData().getInt("DATA_NUMBER", 0)));
                            showTextView();
                        }
                    }
                }
                break;
            case 1046:
                // DIALOG_FLAG tells which notice was confirmed. 1076, the save success notice,
                // closes the screen with Activity.RESULT_OK. 1026 and 1111 are the
                // session notices from onPostGet: they open the login or start screen and close
                // the activity stack, and 1111 also clears the login data.
                if (1076 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(getContext(), LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                }else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(getContext(), BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                }
                break;
        }
    }
    @Override
    public void onPostGet(Message msg) {
        // Only the save request, code 1076, is handled. The save button and the loading dialog are
        // reset before anything else, so every reply, even one without data, leaves the form
        // usable.
        if (msg.what == 1076) {
            btn_save.setEnabled(true);
            btn_save.setClickable(true);
            LoadingDialog.closeDialog();
            if (msg.getData() == null) {
                return;
            }
            // Status 200 is parsed into a map. respCode "00" is success, "98" and "99" raise
            // session notices, and any other code shows the server's msg or a generic error.
            if (200 == msg.getData().getInt("http_flag")) {
                Map<String, String> map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                if (map == null) {
                    NoticeDialog show = new NoticeDialog(getContext());
                    show.showDialog(getResources().getString(R.string.http_connect_str_connect_error));
                } else if ("00".equals(map.get("respCode"))) {
                    // For type 3 the arguments are forwarded to the confirm screen with the
                    // entered name and number added, and this screen finishes without a notice.
                    if (type == 3){
                        startActivity(new Intent().setClass(getContext(), GlobalFastConfirmActivity.class).putExtras(getArguments()).putExtra("DATA_NAME",et_name.getText().toString().trim()).putExtra("DATA_NUMBER",et_number.getText().toString().trim()));
                        getActivity().finish();
                    }else {
                        NoticeDialog dialog = new NoticeDialog(getContext(), 1076, this);
                        dialog.showSuccessDialog(R.string.exchange_currency_str_sale_eur_add_account_success);
                    }
                } else if ("98".equals(map.get("respCode"))) {
                    // The application-wide flag lets only one session notice show. Once it is set,
                    // later 98 or 99 replies show nothing.
                    if (!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog dialog = new NoticeDialog(getContext(), 1111, this);
                        dialog.showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(map.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog dialog = new NoticeDialog(getContext(), 1026, this);
                        dialog.showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    NoticeDialog dialog = new NoticeDialog(getContext());
                    dialog.showDialog(StringUtil.isEmpty(map.get("msg"))? getResources().getString(R.string.http_connect_str_connect_error): map.get("msg"));
                }
            } else if (405 == msg.getData().getInt("http_flag")) {
                NoticeDialog dialog = new NoticeDialog(getContext());
                dialog.showDialog(R.string.http_connect_str_connect_error);
            } else if (404 == msg.getData().getInt("http_flag")) {
                String mes = msg.getData().getString("http_message");
                // A message containing "Failed to connect" or "Time_out" gets the network error
                // text. Any other message is shown as it is.
                if (!StringUtil.isEmpty(mes) && (mes.contains("Failed to connect") || mes.contains("Time_out"))) {
                    NoticeDialog dialog = new NoticeDialog(getContext());
                    dialog.showDialog(R.string.http_connect_str_net_error);
                } else {
                    NoticeDialog dialog = new NoticeDialog(getContext());
                    dialog.showDialog(mes);
                }
            }
        }
    }
}
