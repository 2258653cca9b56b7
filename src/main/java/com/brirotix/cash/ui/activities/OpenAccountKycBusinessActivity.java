/*
 * Drives the business KYC questionnaire screen: it binds the form views, keeps boolean flags for
 * most required answers, and submits the answers to the server once every check passes. The flags
 * are set from two directions: text watchers on the description and website fields, and picker
 * callbacks, which arrive through onDialog (SimpleDialog lists and the social platform popup) or
 * through onActivityResult (the country search screen used for funding flows). On create it also
 * requests the opening-purpose list under code 1026, and a non-empty reply replaces the purpose
 * lists loaded from resources. Submitting runs isCanNext, which stops at the first failing field,
 * and then checkSwift, whose response comes back in onPostGet under code 1024 and opens the next
 * onboarding screen or shows an error or session dialog. onClick disables each tapped view, and
 * later callbacks or onResume turn those views back on.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.SimpleDialog;
import com.brirotix.cash.ui.dialogs.SocialPlatformPopWindow;
import com.brirotix.cash.utils.BranchUtil;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.OpenAccountNextStepUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;
import com.brirotix.cash.works.GoToNext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnHttpConnectListener so HttpConnect can hand request results to onPostGet, and is
 * passed as the listener to every dialog and popup it opens so their choices arrive in onDialog.
 */
public class OpenAccountKycBusinessActivity extends BaseOpenAccountActivity implements OnHttpConnectListener {

    /**
     * Scrolled by isCanNext to the position of the first error label that fails, so the user sees
     * which field blocks submission.
     */
    ScrollView scroll_parent;

    //2. social platform
    TextView tv_social_platform_hint, tv_social_platform_error, et_purpose, tv_social_platform;
    TextView tv_social_account_hint, tv_social_account_error;
    EditText et_social_account;

    //business型需要
    TextView tv_web_hint, tv_web_error, tv_has_web_hint, tv_has_web_error, tv_has_web,
            tv_purpose_hint, tv_purpose_error;
    /**
     * Validated only through webFlag, which the watcher in addWatcher and the has-website branch
     * of onDialog both write; when the website layout is hidden its text is emptied.
     */
    EditText et_web;

    TextView tv_description_hint, tv_description_error;
    EditText et_description;

    TextView tv_funding_flow_1_hint, tv_funding_flow_1_error, tv_funding_flow_1,
            tv_funding_flow_2_hint, tv_funding_flow_2_error, tv_funding_flow_2,
            tv_funding_flow_3_hint, tv_funding_flow_3_error, tv_funding_flow_3;

    TextView tv_hold_license_hint, tv_hold_license_error, tv_hold_license;
    TextView tv_employee_number_hint, tv_employee_number_error, tv_employee_number;
    TextView tv_annual_revenue_hint, tv_annual_revenue_error, tv_annual_revenue;
    TextView tv_monthly_amount_hint, tv_monthly_amount_error, tv_monthly_amount;
    TextView tv_estimated_amount_hint, tv_estimated_amount_error, tv_estimated_amount;

    TextView tv_is_politically_hint, tv_is_politically_error, tv_is_politically;

    TextView tv_select_purpose_hint, tv_select_purpose_error, tv_select_purpose;

    Button btn_sure;

    /**
     * webFlag starts true because the has-website answer defaults to no, so the website check
     * passes until the user picks index 0 in that picker or types something that fails the
     * watcher's rule. The other flags start false and become true only from a valid entry; funding
     * flows 2 and 3 have no flag and isCanNext never checks them.
     */
    private boolean webFlag = true, purposeFlag, descriptionInputFlag, flow1Flag,
            numberFlag, revenueFlag, monthlyFlag, estimatedFlag;

    /**
     * Each list is filled lazily from a string array the first time its picker opens, and the
     * index the picker returns is used to read the shown text back out of the same list, so the
     * list must not change between opening the picker and the callback.
     */
    List<String> hasList, employeeNumberList, revenueList, monthlyList, estimatedList, whetherList;
    /**
     * Parallel lists: the same index gives the purpose shown in tv_select_purpose and the text
     * copied into et_purpose. Both start from resource arrays but are replaced together when the
     * 1026 response carries a non-empty dataCorpPurpose list.
     */
    List<String> selectPurposeTypeList, selectPurposeDescriptionList;
    LinearLayout layout_web, layout_select_purpose;
    /**
     * Filled from the dataLegalFormList entries of the 1026 response, reading the purpose key of
     * each entry.
     */
    List<String> formList;

    /**
     * All codes are sent as strings in checkSwift. Number-type codes hold the picker index plus
     * one, the yes/no codes hold "1" or "0", and any code whose picker was never used is sent as
     * the empty string.
     */
    String holdCode = "", numberCode = "", flow1CountryCode = "", socialPlatformCode = "",
            flow2CountryCode = "", flow3CountryCode = "", revenueCode = "", monthlyCode = "", estimatedCode = "", politicallyCode = "";
    /**
     * Holds the user's onboarding step so that, after a successful submit with risk status 2,
     * OpenAccountNextStepUtil can choose the screen that follows a refused application.
     */
    String refuseStep = "-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc_business);
        setTitle(R.string.kyc_str_title);
        showActionLeft();
        showActionRightImg(R.drawable.live_chat_icon_right);
        // Read once here; a later change to the stored step is not seen by this screen.
        refuseStep = UserInfo.getInfo().getStep();
        scroll_parent = (ScrollView) findViewById(R.id.scroll_kyc_business_parent);
        //2. social platform
        tv_social_platform_hint = (TextView) findViewById(R.id.tv_activity_kyc_business_social_platform_hint);
        tv_social_platform_error = (TextView) findViewById(R.id.tv_activity_kyc_business_social_platform_error);
        tv_social_platform = (TextView) findViewById(R.id.tv_activity_kyc_business_social_platform);
        new EditTextShowUtil(tv_social_platform_hint, tv_social_platform);
        // Every clickable view uses this activity as listener, and onClick tells them apart by
        // view id.
        tv_social_platform.setOnClickListener(this);

        tv_social_account_hint = (TextView) findViewById(R.id.tv_activity_kyc_business_social_account_hint);
        tv_social_account_error = (TextView) findViewById(R.id.tv_activity_kyc_business_social_account_error);
        et_social_account = (EditText) findViewById(R.id.et_activity_kyc_business_social_account);
        new EditTextShowUtil(tv_social_account_hint, et_social_account);

        //business
        layout_web = (LinearLayout) findViewById(R.id.layout_activity_kyc_business_website);
        tv_web_hint = (TextView) findViewById(R.id.tv_activity_kyc_business_website_hint);
        tv_web_error = (TextView) findViewById(R.id.tv_activity_kyc_business_website_error);
        et_web = (EditText) findViewById(R.id.et_activity_kyc_business_website);
        // Marks the website field as required by appending the red asterisk to its hint.
        setHint(et_web, R.string.kyc_str_business_company_website);
        new EditTextShowUtil(tv_web_hint, et_web);

        tv_has_web_hint = (TextView) findViewById(R.id.tv_activity_kyc_business_has_website_hint);
        tv_has_web_error = (TextView) findViewById(R.id.tv_activity_kyc_business_has_website_error);
        tv_has_web = (TextView) findViewById(R.id.tv_activity_kyc_business_has_website);
        new EditTextShowUtil(tv_has_web_hint, tv_has_web);
        tv_has_web.setOnClickListener(this);
        // The has-website answer is preset to no, with its hint shown and its error hidden, which
        // is why webFlag is set to true right after.
        tv_has_web.setText(R.string.kyc_manager_office_people_no);
        TextHintShowUtil.TextHintShowUtil(this, tv_has_web_hint, true);
        tv_has_web_error.setVisibility(View.INVISIBLE);
        webFlag = true;

        tv_purpose_hint = (TextView) findViewById(R.id.tv_activity_kyc_business_purpose_hint);
        tv_purpose_error = (TextView) findViewById(R.id.tv_activity_kyc_business_purpose_error);
        // Declared as a TextView although its id says edit text; it is filled from
        // selectPurposeDescriptionList when a purpose is picked, and its trimmed text is base64
        // encoded into openPurpose on submit.
        et_purpose = (TextView) findViewById(R.id.et_activity_kyc_business_purpose);
        // setText is used instead of setHint because this label is shown as text with the red
        // asterisk, not as a placeholder inside the field.
        setText(tv_purpose_hint, R.string.kyc_str_business_opening_purpose_description);

        tv_description_hint = (TextView) findViewById(R.id.tv_activity_kyc_business_description_hint);
        tv_description_error = (TextView) findViewById(R.id.tv_activity_kyc_business_description_error);
        et_description = (EditText) findViewById(R.id.et_activity_kyc_business_description);
        setText(tv_description_hint, R.string.kyc_str_business_description);

        tv_funding_flow_1_hint = (TextView) findViewById(R.id.tv_activity_kyc_business_funding_flow_1_hint);
        tv_funding_flow_1_error = (TextView) findViewById(R.id.tv_activity_kyc_business_funding_flow_1_error);
        tv_funding_flow_1 = (TextView) findViewById(R.id.tv_activity_kyc_business_funding_flow_1);
        // Only funding flow 1 gets the required asterisk, which matches isCanNext checking
        // flow1Flag alone.
        setHint(tv_funding_flow_1, R.string.kyc_str_business_funding_flow_1);
        new EditTextShowUtil(tv_funding_flow_1_hint, tv_funding_flow_1);
        tv_funding_flow_1.setOnClickListener(this);

        tv_funding_flow_2_hint = (TextView) findViewById(R.id.tv_activity_kyc_business_funding_flow_2_hint);
        tv_funding_flow_2_error = (TextView) findViewById(R.id.tv_activity_kyc_business_funding_flow_2_error);
        tv_funding_flow_2 = (TextView) findViewById(R.id.tv_activity_kyc_business_funding_flow_2);
        // Flows 2 and 3 carry no asterisk and no flag; their country codes stay empty strings
        // unless the user picks a country.
        new EditTextShowUtil(tv_funding_flow_2_hint, tv_funding_flow_2);
        tv_funding_flow_2.setOnClickListener(this);

        tv_funding_flow_3_hint = (TextView) findViewById(R.id.tv_activity_kyc_business_funding_flow_3_hint);
        tv_funding_flow_3_error = (TextView) findViewById(R.id.tv_activity_kyc_business_funding_flow_3_error);
        tv_funding_flow_3 = (TextView) findViewById(R.id.tv_activity_kyc_business_funding_flow_3);
        new EditTextShowUtil(tv_funding_flow_3_hint, tv_funding_flow_3);
        tv_funding_flow_3.setOnClickListener(this);

        tv_hold_license_hint = (TextView) findViewById(R.id.tv_activity_kyc_business_hold_license_hint);
        tv_hold_license_error = (TextView) findViewById(R.id.tv_activity_kyc_business_hold_license_error);
        tv_hold_license = (TextView) findViewById(R.id.tv_activity_kyc_business_hold_license);
        setHint(tv_hold_license, R.string.kyc_str_business_hold_license);
        new EditTextShowUtil(tv_hold_license_hint, tv_hold_license);
        tv_hold_license.setOnClickListener(this);

        tv_employee_number_hint = (TextView) findViewById(R.id.tv_activity_kyc_business_employee_number_hint);
        tv_employee_number_error = (TextView) findViewById(R.id.tv_activity_kyc_business_employee_number_error);
        tv_employee_number = (TextView) findViewById(R.id.tv_activity_kyc_business_employee_number);
        setHint(tv_employee_number, R.string.kyc_str_business_employee_number);
        new EditTextShowUtil(tv_employee_number_hint, tv_employee_number);
        tv_employee_number.setOnClickListener(this);

        tv_annual_revenue_hint = (TextView) findViewById(R.id.tv_activity_kyc_business_annual_revenue_hint);
        tv_annual_revenue_error = (TextView) findViewById(R.id.tv_activity_kyc_business_annual_revenue_error);
        tv_annual_revenue = (TextView) findViewById(R.id.tv_activity_kyc_business_annual_revenue);
        setHint(tv_annual_revenue, R.string.kyc_str_business_annual_revenue);
        new EditTextShowUtil(tv_annual_revenue_hint, tv_annual_revenue);
        tv_annual_revenue.setOnClickListener(this);

        tv_monthly_amount_hint = (TextView) findViewById(R.id.tv_activity_kyc_business_monthly_amount_hint);
        tv_monthly_amount_error = (TextView) findViewById(R.id.tv_activity_kyc_business_monthly_amount_error);
        tv_monthly_amount = (TextView) findViewById(R.id.tv_activity_kyc_business_monthly_amount);
        setHint(tv_monthly_amount, R.string.kyc_str_business_monthly_amount);
        new EditTextShowUtil(tv_monthly_amount_hint, tv_monthly_amount);
        tv_monthly_amount.setOnClickListener(this);

        tv_estimated_amount_hint = (TextView) findViewById(R.id.tv_activity_kyc_business_estimated_amount_hint);
        tv_estimated_amount_error = (TextView) findViewById(R.id.tv_activity_kyc_business_estimated_amount_error);
        tv_estimated_amount = (TextView) findViewById(R.id.tv_activity_kyc_business_estimated_amount);
        setHint(tv_estimated_amount, R.string.kyc_str_business_estimated_amount);
        new EditTextShowUtil(tv_estimated_amount_hint, tv_estimated_amount);
        tv_estimated_amount.setOnClickListener(this);

        tv_is_politically_hint = (TextView) findViewById(R.id.tv_activity_kyc_business_is_politically_hint);
        tv_is_politically_error = (TextView) findViewById(R.id.tv_activity_kyc_business_is_politically_error);
        tv_is_politically = (TextView) findViewById(R.id.tv_activity_kyc_business_is_politically);
        // The politically label is written as text with the asterisk, and no EditTextShowUtil
        // pairing is made for this field.
        setText(tv_is_politically_hint, R.string.kyc_str_person_is_politically);
        tv_is_politically.setOnClickListener(this);
        // The error label is also clickable; tapping it opens OpenAccountKycPepActivity instead of
        // showing a picker.
        tv_is_politically_error.setOnClickListener(this);

        layout_select_purpose = (LinearLayout) findViewById(R.id.layout_activity_kyc_business_select_purpose);
        tv_select_purpose_hint = (TextView) findViewById(R.id.tv_activity_kyc_business_select_purpose_hint);
        tv_select_purpose_error = (TextView) findViewById(R.id.tv_activity_kyc_business_select_purpose_error);
        tv_select_purpose = (TextView) findViewById(R.id.tv_activity_kyc_business_select_purpose);
        setHint(tv_select_purpose, R.string.kyc_str_business_opening_purpose);
        new EditTextShowUtil(tv_select_purpose_hint, tv_select_purpose);
        tv_select_purpose.setOnClickListener(this);

        btn_sure = (Button) findViewById(R.id.btn_activity_kyc_business_submit);
        btn_sure.setOnClickListener(this);

        // Watchers are added before initView and the purpose request; getSelectPurpose goes last
        // because it shows the loading dialog, which onPostGet closes when code 1026 returns.
        addWatcher();
        initView();
        getSelectPurpose();
    }

    /**
     * Shows the loading dialog and asks the server for the purpose and legal form lists, tagging
     * the request 1026 so onPostGet can route the reply.
     */
    private void getSelectPurpose() {
        LoadingDialog.showDialog(OpenAccountKycBusinessActivity.this);
        HttpConnect.getPersonKycPurpose(UserInfo.getInfo().getMobileWithCountryCode(), OpenAccountKycBusinessActivity.this, 1026);
    }

    /**
     * Builds an HTML string of the label text, a space and the kyc_str_icon_asterisk string inside
     * a red font tag; Html.fromHtml turns the tag into a coloured span, so the hint shows the
     * label followed by a red marker.
     */
    private void setHint(TextView et, int rid) {
        String message = getString(rid) + " <font color=" + "#FF0000>" + getResources().getString(R.string.kyc_str_icon_asterisk) + "</font>";
        et.setHint(Html.fromHtml(message));
    }

    /**
     * Same markup as setHint but set as the view's text, for labels that stay visible above their
     * field.
     */
    private void setText(TextView editText, int rid) {
        String message = getString(rid) + " <font color=" + "#FF0000>" + getResources().getString(R.string.kyc_str_icon_asterisk) + "</font>";
        editText.setText(Html.fromHtml(message));
    }

    /**
     * Presets the two yes/no answers so they never start empty: hold license takes list entry 0
     * with code "1", politically takes entry 1 with code "0". These pairs match the mapping in
     * onDialog, where index 0 gives "1" and any other index gives "0". The kyc_yes_or_no array
     * must hold at least two entries.
     */
    private void initView() {
        if (null == whetherList || whetherList.isEmpty()) {
            whetherList = Arrays.asList(getResources().getStringArray(R.array.kyc_yes_or_no));
        }
        holdCode = "1";
        tv_hold_license.setText(whetherList.get(0));
        TextHintShowUtil.TextHintShowUtil(this, tv_hold_license_hint, true);
        tv_hold_license_error.setVisibility(View.INVISIBLE);

        politicallyCode = "0";
        // Entry 1 with code "0" is the value that lets isCanNext pass the political check; code
        // "1" blocks submission.
        tv_is_politically.setText(whetherList.get(1));
        TextHintShowUtil.TextHintShowUtil(this, tv_is_politically_hint, true);
    }

    /**
     * Installs three watchers. The social account watcher only updates hint and error display,
     * while the description and website watchers also set the flags that isCanNext reads.
     */
    private void addWatcher() {
        //社交账号，可以不写，输入任意字符皆可
        et_social_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The social account writes no flag, so isCanNext never blocks on it; non-blank
                // input shows the hint and hides the error, blank input hides the hint.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    TextHintShowUtil.TextHintShowUtil(OpenAccountKycBusinessActivity.this, tv_social_account_hint, false);
                } else if (s.toString().trim().length() > 0) {
                    TextHintShowUtil.TextHintShowUtil(OpenAccountKycBusinessActivity.this, tv_social_account_hint, true);
                    tv_social_account_error.setVisibility(View.INVISIBLE);
                } else {
                    TextHintShowUtil.TextHintShowUtil(OpenAccountKycBusinessActivity.this, tv_social_account_hint, false);
                }
            }
        });


        et_description.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The description counts only after trimming and needs at least 20 characters: 19
                // trimmed characters set the flag false and hide the hint, 20 set it true, show
                // the hint and hide the error. Blank input sets the flag false without changing
                // the hint.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    descriptionInputFlag = false;
                } else if (s.toString().trim().length() >= 20) {
                    descriptionInputFlag = true;
                    TextHintShowUtil.TextHintShowUtil(OpenAccountKycBusinessActivity.this, tv_description_hint, true);
                    tv_description_error.setVisibility(View.INVISIBLE);
                } else {
                    descriptionInputFlag = false;
                    TextHintShowUtil.TextHintShowUtil(OpenAccountKycBusinessActivity.this, tv_description_hint, false);
                }
            }
        });

        et_web.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A website passes when its trimmed text is longer than 4 characters and contains
                // a dot: "a.com" (5 characters) passes, "a.co" (4) and "abcde" (no dot) fail.
                // Blank input sets webFlag false without changing the hint.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    webFlag = false;
                } else if (s.toString().trim().length() > 4 && s.toString().trim().contains(".")) {
                    webFlag = true;
                    TextHintShowUtil.TextHintShowUtil(OpenAccountKycBusinessActivity.this, tv_web_hint, true);
                    tv_web_error.setVisibility(View.INVISIBLE);
                } else {
                    webFlag = false;
                    TextHintShowUtil.TextHintShowUtil(OpenAccountKycBusinessActivity.this, tv_web_hint, false);
                }
            }
        });
    }

    /**
     * Checks the answers in a fixed order: description, employee number, website, funding flow 1,
     * annual revenue, monthly amount, estimated amount, political status, then opening purpose. It
     * returns false at the first failure after showing that field's error, so only one error is
     * shown at a time; each passing field hides its own error on the way.
     */
    private boolean isCanNext() {
        if (!descriptionInputFlag) {
            tv_description_error.setText(R.string.error_str_kyc_business_description_input);
            tv_description_error.setVisibility(View.VISIBLE);
            // The error view's x and y, relative to its parent, are turned into a string and
            // parsed back by Util.getStringInt to get the scroll target.
            scroll_parent.scrollTo(Util.getStringInt("" + tv_description_error.getX()),
                    Util.getStringInt("" + tv_description_error.getY()));
            return false;
        } else {
            tv_description_error.setVisibility(View.INVISIBLE);
        }
        if (!numberFlag) {
            tv_employee_number_error.setText(R.string.error_str_kyc_business_employee_number);
            tv_employee_number_error.setVisibility(View.VISIBLE);
            scroll_parent.scrollTo(Util.getStringInt("" + tv_employee_number_error.getX()),
                    Util.getStringInt("" + tv_employee_number_error.getY()));
            return false;
        } else {
            tv_employee_number_error.setVisibility(View.INVISIBLE);
        }
        if (!webFlag) {
            tv_web_error.setText(R.string.error_str_kyc_business_company_website);
            tv_web_error.setVisibility(View.VISIBLE);
            scroll_parent.scrollTo(Util.getStringInt("" + tv_web_error.getX()),
                    Util.getStringInt("" + tv_web_error.getY()));
            return false;
        } else {
            tv_web_error.setVisibility(View.INVISIBLE);
        }

        if (!flow1Flag) {
            tv_funding_flow_1_error.setText(R.string.error_str_kyc_business_funding_flow_1);
            tv_funding_flow_1_error.setVisibility(View.VISIBLE);
            scroll_parent.scrollTo(Util.getStringInt("" + tv_funding_flow_1_error.getX()),
                    Util.getStringInt("" + tv_funding_flow_1_error.getY()));
            return false;
        } else {
            tv_funding_flow_1_error.setVisibility(View.INVISIBLE);
        }

        if (!revenueFlag) {
            tv_annual_revenue_error.setText(R.string.error_str_kyc_business_annual_revenue);
            tv_annual_revenue_error.setVisibility(View.VISIBLE);
            scroll_parent.scrollTo(Util.getStringInt("" + tv_annual_revenue_error.getX()),
                    Util.getStringInt("" + tv_annual_revenue_error.getY()));
            return false;
        } else {
            tv_annual_revenue_error.setVisibility(View.INVISIBLE);
        }
        if (!monthlyFlag) {
            tv_monthly_amount_error.setText(R.string.error_str_kyc_business_monthly_amount);
            tv_monthly_amount_error.setVisibility(View.VISIBLE);
            scroll_parent.scrollTo(Util.getStringInt("" + tv_monthly_amount_error.getX()),
                    Util.getStringInt("" + tv_monthly_amount_error.getY()));
            return false;
        } else {
            tv_monthly_amount_error.setVisibility(View.INVISIBLE);
        }
        if (!estimatedFlag) {
            tv_estimated_amount_error.setText(R.string.error_str_kyc_business_estimated_amount);
            tv_estimated_amount_error.setVisibility(View.VISIBLE);
            scroll_parent.scrollTo(Util.getStringInt("" + tv_estimated_amount_error.getX()),
                    Util.getStringInt("" + tv_estimated_amount_error.getY()));
            return false;
        } else {
            tv_estimated_amount_error.setVisibility(View.INVISIBLE);
        }
        // A political answer of "1" blocks submission with a notice dialog rather than an inline
        // error, and no scrolling is done.
        if ("1".equals(politicallyCode)) {
            NoticeDialog not = new NoticeDialog(OpenAccountKycBusinessActivity.this);
            not.showDialog(R.string.error_str_kyc_business_is_politically);
            return false;
        }
        // The purpose error is shown without scrolling, unlike the earlier checks.
        if (!purposeFlag) {
            tv_select_purpose_error.setText(R.string.error_str_kyc_select_opening_purpose);
            tv_select_purpose_error.setVisibility(View.VISIBLE);
            return false;
        } else {
            tv_select_purpose_error.setVisibility(View.INVISIBLE);
        }
        return true;
    }

    /**
     * Turns back on the views that onClick disabled and whose next step leaves this screen: the
     * submit button, the right action image that opens the service chat, and the politically error
     * label that opens the PEP screen. The action bar's custom view must contain img_action_right.
     */
    @Override
    protected void onResume() {
        if (null != btn_sure) {
            btn_sure.setEnabled(true);
            btn_sure.setClickable(true);
        }
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
        tv_is_politically_error.setEnabled(true);
        tv_is_politically_error.setClickable(true);
        super.onResume();
    }

    /**
     * Each tapped view is disabled first so a double tap cannot open two pickers or send two
     * requests. Every branch relies on a later step to turn the view back on: onActivityResult for
     * funding flows, onDialog 1059 for the social platform, onDialog 1047 for the list pickers,
     * onPostGet or a failed isCanNext for the submit button, and onResume for the rest.
     */
    @Override
    public void onClick(View v) {
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.img_action_right:
                GoToNext.goToServiceTalk(this, v);
                break;
            case R.id.tv_activity_kyc_business_social_platform:
                Util.keyboardHide(this, tv_social_platform);
                SocialPlatformPopWindow socialPlatformPopWindow = new SocialPlatformPopWindow(
                        this, OpenAccountKycBusinessActivity.this);
                // The popup reports its choice to onDialog under message 1059, which also
                // re-enables this view.
                socialPlatformPopWindow.setPopupWindow(tv_social_platform);
                break;
            case R.id.tv_activity_kyc_business_funding_flow_1:
                Util.keyboardHide(this, tv_funding_flow_1);
                // All three funding flows share request code 1067; the DIALOG_FLAG extra (1, 2 or
                // 3) comes back in the result and tells onActivityResult which slot to fill.
                startActivityForResult(new Intent().setClass(this, SearchCountryListActivity.class)
                        .putExtra("DIALOG_FLAG", 1), 1067);
                break;
            case R.id.tv_activity_kyc_business_funding_flow_2:
                Util.keyboardHide(this, tv_funding_flow_2);
                startActivityForResult(new Intent().setClass(this, SearchCountryListActivity.class)
                        .putExtra("DIALOG_FLAG", 2), 1067);
                break;
            case R.id.tv_activity_kyc_business_funding_flow_3:
                Util.keyboardHide(this, tv_funding_flow_3);
                startActivityForResult(new Intent().setClass(this, SearchCountryListActivity.class)
                        .putExtra("DIALOG_FLAG", 3), 1067);
                break;
            case R.id.tv_activity_kyc_business_has_website:
                Util.keyboardHide(this, tv_has_web);
                if (null == whetherList || whetherList.isEmpty()) {
                    whetherList = Arrays.asList(getResources().getStringArray(R.array.kyc_yes_or_no));
                }
                // The number passed to SimpleDialog is the DIALOG_FLAG that onDialog 1069 uses to
                // route the chosen index back to this field; here 10 selects the has-website
                // branch.
                new SimpleDialog(
                        this,
                        10,
                        whetherList,
                        OpenAccountKycBusinessActivity.this).setPopupWindow(tv_has_web);
                break;
            case R.id.tv_activity_kyc_business_hold_license:
                Util.keyboardHide(this, tv_hold_license);
                if (null == whetherList || whetherList.isEmpty()) {
                    whetherList = Arrays.asList(getResources().getStringArray(R.array.kyc_yes_or_no));
                }
                new SimpleDialog(
                        this,
                        2,
                        whetherList,
                        OpenAccountKycBusinessActivity.this).setPopupWindow(tv_hold_license);
                break;
            case R.id.tv_activity_kyc_business_employee_number:
                // Loaded before hiding the keyboard, unlike the yes/no pickers; the order has no
                // effect on the list shown.
                if (null == employeeNumberList || employeeNumberList.isEmpty()) {
                    employeeNumberList = Arrays.asList(getResources().getStringArray(R.array.kyc_business_employment_number_interval));
                }
                Util.keyboardHide(this, tv_employee_number);
                new SimpleDialog(
                        this,
                        3,
                        employeeNumberList,
                        OpenAccountKycBusinessActivity.this).setPopupWindow(tv_employee_number);
                break;
            case R.id.tv_activity_kyc_business_annual_revenue:
                if (null == revenueList || revenueList.isEmpty()) {
                    revenueList = Arrays.asList(getResources().getStringArray(R.array.kyc_business_revenue_amount_interval));
                }
                Util.keyboardHide(this, tv_annual_revenue);
                new SimpleDialog(
                        this,
                        4,
                        revenueList,
                        OpenAccountKycBusinessActivity.this).setPopupWindow(tv_annual_revenue);
                break;
            case R.id.tv_activity_kyc_business_monthly_amount:
                if (null == monthlyList || monthlyList.isEmpty()) {
                    monthlyList = Arrays.asList(getResources().getStringArray(R.array.kyc_business_monthly_amount_interval));
                }
                Util.keyboardHide(this, tv_monthly_amount);
                new SimpleDialog(
                        this,
                        5,
                        monthlyList,
                        OpenAccountKycBusinessActivity.this).setPopupWindow(tv_monthly_amount);
                break;
            case R.id.tv_activity_kyc_business_estimated_amount:
                if (null == estimatedList || estimatedList.isEmpty()) {
                    estimatedList = Arrays.asList(getResources().getStringArray(R.array.kyc_business_estimated_amount_interval));
                }
                Util.keyboardHide(this, tv_estimated_amount);
                new SimpleDialog(
                        this,
                        6,
                        estimatedList,
                        OpenAccountKycBusinessActivity.this).setPopupWindow(tv_estimated_amount);
                break;
            case R.id.tv_activity_kyc_business_is_politically:
                if (null == whetherList || whetherList.isEmpty()) {
                    whetherList = Arrays.asList(getResources().getStringArray(R.array.kyc_yes_or_no));
                }
                Util.keyboardHide(this, tv_is_politically);
                new SimpleDialog(
                        this,
                        7,
                        whetherList,
                        OpenAccountKycBusinessActivity.this).setPopupWindow(tv_is_politically);
                break;
            case R.id.tv_activity_kyc_business_is_politically_error:
                Util.keyboardHide(this, tv_is_politically);
                // Opens the PEP screen; onResume re-enables this label when the user returns.
                startActivity(new Intent().setClass(OpenAccountKycBusinessActivity.this, OpenAccountKycPepActivity.class));
                break;
            case R.id.tv_activity_kyc_business_select_purpose:
                Util.keyboardHide(this, tv_select_purpose);
                // Both lists are loaded together so their indexes line up; if the 1026 response
                // already replaced them with server data, the resource arrays are not read.
                if (null == selectPurposeTypeList || selectPurposeTypeList.isEmpty()) {
                    selectPurposeTypeList = Arrays.asList(getResources().getStringArray(R.array.kyc_person_select_purpose_type));
                    selectPurposeDescriptionList = Arrays.asList(getResources().getStringArray(R.array.kyc_person_select_purpose_key));
                }

                new SimpleDialog(
                        this,
                        9,
                        selectPurposeTypeList,
                        OpenAccountKycBusinessActivity.this).setPopupWindow(tv_select_purpose);
                break;
            case R.id.btn_activity_kyc_business_submit:
                // On success the button stays disabled while the request runs and is re-enabled in
                // onPostGet 1024; on failure it is re-enabled right away so the user can fix the
                // field and retry.
                if (isCanNext()) {
                    checkSwift();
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

    /**
     * Collects every answer into the request map and submits it under code 1024. Free-text answers
     * (website, purpose, description, social account) are trimmed and base64 encoded, while picker
     * answers are sent as their plain code strings.
     */
    private void checkSwift() {
        LoadingDialog.showDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("obtainBusiness", holdCode);
        map.put("employees", numberCode);
        // An empty website is sent as the empty string instead of encoding it; choosing no for
        // has-website empties the field, so that answer always reaches this branch.
        map.put("website", StringUtil.isEmpty(et_web.getText().toString().trim()) ? "" : Util.base64Encode(et_web.getText().toString().trim()));
        map.put("fundingCountries", flow1CountryCode);
        map.put("fundingCountries2", flow2CountryCode);
        map.put("fundingCountries3", flow3CountryCode);
        map.put("annualTurnover", revenueCode);
        map.put("expectMonthTurnover", monthlyCode);
        map.put("singleTradeAverage", estimatedCode);
        map.put("isPolitical", politicallyCode);
        // et_purpose holds the description copied from the purpose list, so this sends the text
        // that matches the chosen purpose.
        map.put("openPurpose", Util.base64Encode(et_purpose.getText().toString().trim()));
        map.put("businessActivity", Util.base64Encode(et_description.getText().toString().trim()));
        map.put("chatType", socialPlatformCode);
        map.put("chatId", Util.base64Encode(et_social_account.getText().toString().trim()));
        // The loading dialog shown above is closed in onPostGet 1024, whatever the outcome.
        HttpConnect.submitBusinessKyc(UserInfo.getInfo().getMobileWithCountryCode(), map, OpenAccountKycBusinessActivity.this, 1024);
    }

    /**
     * Handles the country search result for the funding flows. All three flow views are re-enabled
     * before checking the result, so a cancelled search still leaves them tappable; only a
     * RESULT_OK result with non-empty extras fills a slot.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1067:
                tv_funding_flow_1.setEnabled(true);
                tv_funding_flow_1.setClickable(true);
                tv_funding_flow_2.setEnabled(true);
                tv_funding_flow_2.setClickable(true);
                tv_funding_flow_3.setEnabled(true);
                tv_funding_flow_3.setClickable(true);
                if (RESULT_OK == resultCode && null != data && !data.getExtras().isEmpty()) {
                    // DIALOG_FLAG picks the slot; DATA_CODE is stored as the country code to
                    // submit, DATA_NAME is shown, and DATA_PATH is a drawable resource id drawn
                    // next to the name by textSetFlag.
                    if (1 == data.getExtras().getInt("DIALOG_FLAG", 0)) {
                        flow1CountryCode = data.getExtras().getString("DATA_CODE", "");
                        tv_funding_flow_1.setText(data.getExtras().getString("DATA_NAME", ""));
                        int path = data.getExtras().getInt("DATA_PATH");
                        TextHintShowUtil.textSetFlag(tv_funding_flow_1, getResources().getDrawable(path));
                        TextHintShowUtil.TextHintShowUtil(this, tv_funding_flow_1_hint, true);
                        tv_funding_flow_1_error.setVisibility(View.INVISIBLE);
                        // Only slot 1 sets a flag, because isCanNext requires funding flow 1
                        // alone.
                        flow1Flag = true;
                    } else if (2 == data.getExtras().getInt("DIALOG_FLAG", 0)) {
                        flow2CountryCode = data.getExtras().getString("DATA_CODE", "");
                        tv_funding_flow_2.setText(data.getExtras().getString("DATA_NAME", ""));
                        int path = data.getExtras().getInt("DATA_PATH");
                        TextHintShowUtil.textSetFlag(tv_funding_flow_2, getResources().getDrawable(path));
                        TextHintShowUtil.TextHintShowUtil(this, tv_funding_flow_2_hint, true);
                        tv_funding_flow_2_error.setVisibility(View.INVISIBLE);
                    } else if (3 == data.getExtras().getInt("DIALOG_FLAG", 0)) {
                        flow3CountryCode = data.getExtras().getString("DATA_CODE", "");
                        tv_funding_flow_3.setText(data.getExtras().getString("DATA_NAME", ""));
                        int path = data.getExtras().getInt("DATA_PATH");
                        TextHintShowUtil.textSetFlag(tv_funding_flow_3, getResources().getDrawable(path));
                        TextHintShowUtil.TextHintShowUtil(this, tv_funding_flow_3_hint, true);
                        tv_funding_flow_3_error.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            default:
                // Other request codes fall through to BaseOpenAccountActivity.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Receives choices and confirmations from this screen's dialogs and popups, routed by the
     * message's what value.
     */
    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1069:
                // selection made in one of the SimpleDialog lists, told apart by DIALOG_FLAG
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    if (2 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                        // Index 0 maps to code "1" and any later index to "0"; for example index 1
                        // gives "0". The shown text is read from whetherList at the same index.
                        holdCode = msg.getData().getInt("DATA_NUMBER", 0) > 0 ? "0" : "1";
                        tv_hold_license.setText(whetherList.get(msg.getData().getInt("DATA_NUMBER", 0)));
                        TextHintShowUtil.TextHintShowUtil(this, tv_hold_license_hint, true);
                        tv_hold_license_error.setVisibility(View.INVISIBLE);
                    } else if (3 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                        numberFlag = true;
                        // The code is the one-based position of the chosen range: index 0 gives
                        // "1", index 2 gives "3". The same rule holds for revenue, monthly and
                        // estimated amounts below.
                        numberCode = "" + (msg.getData().getInt("DATA_NUMBER", 0) + 1);
                        tv_employee_number.setText(employeeNumberList.get(msg.getData().getInt("DATA_NUMBER", 0)));
                        TextHintShowUtil.TextHintShowUtil(this, tv_employee_number_hint, true);
                        tv_employee_number_error.setVisibility(View.INVISIBLE);
                    } else if (4 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                        revenueFlag = true;
                        revenueCode = "" + (msg.getData().getInt("DATA_NUMBER", 0) + 1);
                        tv_annual_revenue.setText(revenueList.get(msg.getData().getInt("DATA_NUMBER", 0)));
                        TextHintShowUtil.TextHintShowUtil(this, tv_annual_revenue_hint, true);
                        tv_annual_revenue_error.setVisibility(View.INVISIBLE);
                    } else if (5 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                        monthlyFlag = true;
                        monthlyCode = "" + (msg.getData().getInt("DATA_NUMBER", 0) + 1);
                        tv_monthly_amount.setText(monthlyList.get(msg.getData().getInt("DATA_NUMBER", 0)));
                        TextHintShowUtil.TextHintShowUtil(this, tv_monthly_amount_hint, true);
                        tv_monthly_amount_error.setVisibility(View.INVISIBLE);
                    } else if (6 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                        estimatedFlag = true;
                        estimatedCode = "" + (msg.getData().getInt("DATA_NUMBER", 0) + 1);
                        tv_estimated_amount.setText(estimatedList.get(msg.getData().getInt("DATA_NUMBER", 0)));
                        TextHintShowUtil.TextHintShowUtil(this, tv_estimated_amount_hint, true);
                        tv_estimated_amount_error.setVisibility(View.INVISIBLE);
                    } else if (7 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                        // Same mapping as hold license, so picking index 0 gives "1", which makes
                        // isCanNext show the political notice and refuse to submit.
                        politicallyCode = msg.getData().getInt("DATA_NUMBER", 0) > 0 ? "0" : "1";
                        tv_is_politically.setText(whetherList.get(msg.getData().getInt("DATA_NUMBER", 0)));
                        TextHintShowUtil.TextHintShowUtil(this, tv_is_politically_hint, true);
                    } else if (9 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                        // Shows the chosen purpose and, when the description list has an entry at
                        // that index, copies it into et_purpose so the submit sends matching text.
                        tv_select_purpose.setText(selectPurposeTypeList.get(msg.getData().getInt("DATA_NUMBER", 0)));
                        TextHintShowUtil.TextHintShowUtil(this, tv_select_purpose_hint, true);
                        tv_select_purpose_error.setVisibility(View.INVISIBLE);
                        purposeFlag = true;
                        if (null != selectPurposeDescriptionList && !selectPurposeDescriptionList.isEmpty() &&
                                selectPurposeDescriptionList.size() > msg.getData().getInt("DATA_NUMBER", 0)) {
                            et_purpose.setText(selectPurposeDescriptionList.get(msg.getData().getInt("DATA_NUMBER", 0)));
                        }
                    } else if (10 == msg.getData().getInt("DIALOG_FLAG", 1)) {
                        // This branch reads DIALOG_FLAG and DATA_NUMBER with a default of 1
                        // instead of 0; with DATA_NUMBER present the default is not used.
                        tv_has_web.setText(whetherList.get(msg.getData().getInt("DATA_NUMBER", 1)));
                        TextHintShowUtil.TextHintShowUtil(this, tv_has_web_hint, true);
                        tv_has_web_error.setVisibility(View.INVISIBLE);
                        // Index 0 shows the website field and sets webFlag from its current text,
                        // so the field must hold a website that passes the watcher's rule. Any
                        // other index hides and empties the field and lets the website check pass.
                        if (msg.getData().getInt("DATA_NUMBER", 1) == 0) {
                            layout_web.setVisibility(View.VISIBLE);
                            webFlag = et_web.getText().toString().trim().length() > 4
                                    && et_web.getText().toString().trim().contains(".");
                        } else {
                            layout_web.setVisibility(View.GONE);
                            et_web.setText("");
                            // Must come after setText(""), because emptying the field runs the
                            // website watcher at once and sets webFlag false; assigning true
                            // afterwards is what lets the hidden website pass isCanNext.
                            webFlag = true;
                        }
                    }
                }
                break;
            // Social platform popup result: the view is re-enabled first, then the code to submit
            // as chatType and the name and icon to show are taken from the message data.
            case 1059:
                tv_social_platform.setEnabled(true);
                tv_social_platform.setClickable(true);
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    socialPlatformCode = msg.getData().getString("DATA_CODE", "");
                    tv_social_platform.setText(msg.getData().getString("DATA_NAME", ""));
                    int path = msg.getData().getInt("DATA_PATH");
                    TextHintShowUtil.textSetFlag(tv_social_platform, getResources().getDrawable(path));
                    TextHintShowUtil.TextHintShowUtil(this, tv_social_platform_hint, true);
                    tv_social_platform_error.setVisibility(View.INVISIBLE);
                }
                break;
            // Mirrors the funding flow handling in onActivityResult for results delivered as a
            // message instead of an activity result, again setting flow1Flag only for slot 1.
            case 1067:
                tv_funding_flow_1.setEnabled(true);
                tv_funding_flow_1.setClickable(true);
                tv_funding_flow_2.setEnabled(true);
                tv_funding_flow_2.setClickable(true);
                tv_funding_flow_3.setEnabled(true);
                tv_funding_flow_3.setClickable(true);
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    if (1 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                        flow1CountryCode = msg.getData().getString("DATA_CODE", "");
                        tv_funding_flow_1.setText(msg.getData().getString("DATA_NAME", ""));
                        int path = msg.getData().getInt("DATA_PATH");
                        TextHintShowUtil.textSetFlag(tv_funding_flow_1, getResources().getDrawable(path));
                        TextHintShowUtil.TextHintShowUtil(this, tv_funding_flow_1_hint, true);
                        tv_funding_flow_1_error.setVisibility(View.INVISIBLE);
                        flow1Flag = true;
                    } else if (2 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                        flow2CountryCode = msg.getData().getString("DATA_CODE", "");
                        tv_funding_flow_2.setText(msg.getData().getString("DATA_NAME", ""));
                        int path = msg.getData().getInt("DATA_PATH");
                        TextHintShowUtil.textSetFlag(tv_funding_flow_2, getResources().getDrawable(path));
                        TextHintShowUtil.TextHintShowUtil(this, tv_funding_flow_2_hint, true);
                        tv_funding_flow_2_error.setVisibility(View.INVISIBLE);
                    } else if (3 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                        flow3CountryCode = msg.getData().getString("DATA_CODE", "");
                        tv_funding_flow_3.setText(msg.getData().getString("DATA_NAME", ""));
                        int path = msg.getData().getInt("DATA_PATH");
                        TextHintShowUtil.textSetFlag(tv_funding_flow_3, getResources().getDrawable(path));
                        TextHintShowUtil.TextHintShowUtil(this, tv_funding_flow_3_hint, true);
                        tv_funding_flow_3_error.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            // Re-enables the left action image and every list picker that onClick disabled, so the
            // user can open the next picker.
            case 1047:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                if (null != tv_select_purpose) {
                    tv_select_purpose.setEnabled(true);
                    tv_select_purpose.setClickable(true);
                }

                tv_has_web.setEnabled(true);
                tv_has_web.setClickable(true);
                tv_hold_license.setEnabled(true);
                tv_hold_license.setClickable(true);
                tv_employee_number.setEnabled(true);
                tv_employee_number.setClickable(true);
                tv_annual_revenue.setEnabled(true);
                tv_annual_revenue.setClickable(true);
                tv_monthly_amount.setEnabled(true);
                tv_monthly_amount.setClickable(true);
                tv_estimated_amount.setEnabled(true);
                tv_estimated_amount.setClickable(true);
                tv_is_politically.setEnabled(true);
                tv_is_politically.setClickable(true);
                tv_is_politically_error.setEnabled(true);
                tv_is_politically_error.setClickable(true);
                break;
            // Confirmation from a NoticeDialog that was created with a code and this listener;
            // DIALOG_FLAG carries that code. 1026 returns to login, 1029 to the login-or-register
            // screen, and 1111 clears the stored login through LoginOutUtil before going to the
            // start screen; each branch closes the tracked activity list and finishes this one.
            case 1046:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                if (msg.getData().getInt("DIALOG_FLAG", 0) == 1026) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1029) {
                    startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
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

    /**
     * Receives HTTP results and routes them by request code: 1024 for the questionnaire submit and
     * 1026 for the purpose list.
     */
    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            case 1024:
                // Closing the dialog and re-enabling submit come first, so every outcome below
                // leaves the button usable again.
                LoadingDialog.closeDialog();
                btn_sure.setEnabled(true);
                btn_sure.setClickable(true);
                if (null != msg.getData()) {
                    // An http_flag of 200 means a body arrived; it is parsed and then judged by
                    // respCode, where "00" is success, "98" and "99" lead to session dialogs, and
                    // any other code shows the server's message.
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map resultMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (null == resultMap) {
                            NoticeDialog sdf = new NoticeDialog(this);
                            sdf.showDialog(R.string.http_connect_str_connect_error);
                        } else if ("00".equals(resultMap.get("respCode"))) {
                            // After recording the submit event, the next screen depends on the
                            // risk status: 2 sends the user to the step chosen from refuseStep,
                            // any other value opens the shareholder screen. This activity is not
                            // finished here, so back navigation returns to the form.
                            BranchUtil.setEvent(this, "Company_Questionnaire_Submitted");
                            if (2 == UserInfo.getInfo().getFengkongStatus()) {
                                Intent nextActivity = OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this, refuseStep);
                                startActivity(nextActivity);
                            } else {
                                startActivity(new Intent().setClass(this, OpenAccountKycShareholderActivity.class));
                            }
                        } else if ("98".equals(resultMap.get("respCode"))) {
                            // The application-wide flag is set before the dialog is shown so that
                            // only one login dialog appears even if several screens get the same
                            // response; the dialog's confirm button arrives in onDialog 1046 with
                            // code 1111.
                            if (MyApplication.isIsLoginOtherShow() == false) {
                                MyApplication.setIsLoginOtherShow(true);
                                NoticeDialog sdf = new NoticeDialog(this, 1111, this);
                                sdf.showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(resultMap.get("respCode"))) {
                            if (MyApplication.isIsLoginOtherShow() == false) {
                                MyApplication.setIsLoginOtherShow(true);
                                // Code 1026 in this dialog makes onDialog 1046 send the user to
                                // the login screen.
                                NoticeDialog sdf = new NoticeDialog(this, 1026, this);
                                sdf.showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            NoticeDialog sdf = new NoticeDialog(this);
                            // A missing or empty msg falls back to the generic connection error
                            // text.
                            String message = StringUtil.isEmpty((String) resultMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) resultMap.get("msg");
                            sdf.showDialog(message);
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        //接口连接错误
                        NoticeDialog sdf = new NoticeDialog(this);
                        sdf.showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String message = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(message)
                                && (message.contains("Failed to connect") || message.contains("Time_out"))) {
                            NoticeDialog sdf = new NoticeDialog(this);
                            sdf.showDialog(R.string.http_connect_str_net_error);
                        } else {
                            NoticeDialog sdf = new NoticeDialog(this);
                            sdf.showDialog(message);
                        }
                    }
                }
                break;
            // The loading dialog opened by getSelectPurpose is closed first, whatever the response
            // holds.
            case 1026:
                LoadingDialog.closeDialog();
                if (null != msg.getData()) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map resultMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (null == resultMap || resultMap.isEmpty()) {
                            // nothing returned, keep the local purpose lists
                        } else if ("00".equals(resultMap.get("respCode"))) {
                            // The server lists replace the local ones only when the response list
                            // is non-empty, so an empty reply keeps whatever was loaded before.
                            List<Map> maps = (List<Map>) resultMap.get("dataCorpPurpose");
                            if (maps != null && maps.size() > 0) {
                                // Fresh lists are built instead of clearing the old ones, and both
                                // are filled in the same loop so purpose and purposeKey keep
                                // matching indexes.
                                selectPurposeTypeList = new ArrayList<>();
                                selectPurposeDescriptionList = new ArrayList<>();
                                for (Map map : maps) {
                                    selectPurposeTypeList.add((String) map.get("purpose"));
                                    selectPurposeDescriptionList.add((String) map.get("purposeKey"));
                                }
                            }
                            maps = (List<Map>) resultMap.get("dataLegalFormList");
                            if (maps != null && maps.size() > 0) {
                                formList = new ArrayList<>();
                                for (Map map : maps) {
                                    formList.add((String) map.get("purpose"));
                                }
                            }
                        } else if ("98".equals(resultMap.get("respCode"))) {
                            // Same session handling as the submit response, with the same
                            // once-only guard through MyApplication.
                            if (MyApplication.isIsLoginOtherShow() == false) {
                                MyApplication.setIsLoginOtherShow(true);
                                NoticeDialog sdf = new NoticeDialog(this, 1111, this);
                                sdf.showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(resultMap.get("respCode"))) {
                            if (MyApplication.isIsLoginOtherShow() == false) {
                                MyApplication.setIsLoginOtherShow(true);
                                NoticeDialog sdf = new NoticeDialog(this, 1026, this);
                                sdf.showDialog(R.string.http_connect_str_login_other);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * goBack from the base class runs before the framework teardown in super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        goBack();
        super.onDestroy();
    }

}
