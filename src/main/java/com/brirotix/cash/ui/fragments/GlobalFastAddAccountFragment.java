/*
 * Builds a form for adding an account from the field-key list stored under "tableData" in the
 * shared add-info map, adds one row per key to layout_contain, then checks the rows and posts
 * their values as JSON. Three lists stay index-aligned: dataArr holds the keys, commonAccounts
 * holds one value map per row, and layout_contain holds the row views, so a row's position from
 * indexOfChild also indexes the other two. Each row is either a free-text input, read only when
 * the confirm button is pressed, or a picker whose value is stored as soon as a dialog or search
 * screen returns it. A picker tap saves the row's tag in positionClicked, and each later dialog
 * callback or activity result finds the row again through that tag. The server reply arrives in
 * onPostGet, which opens a confirm screen, shows a notice or sends the user to sign in again.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.CityAndCountryList;
import com.brirotix.cash.data.GlobalFastAddInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.activities.BeginActivity;
import com.brirotix.cash.ui.activities.GlobalFastConfirmActivity;
import com.brirotix.cash.ui.activities.LoginActivity;
import com.brirotix.cash.ui.activities.SearchCountryCodeListActivity;
import com.brirotix.cash.ui.activities.SearchCountryListActivity;
import com.brirotix.cash.ui.activities.SearchSimpleListActivity;
import com.brirotix.cash.ui.dialogs.DateDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.SimpleDialog;
import com.brirotix.cash.ui.dialogs.SimpleMapDialog;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.GetResourcesUtils;
import com.brirotix.cash.utils.JsonUtil;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GlobalFastAddAccountFragment extends BaseFragment implements OnDialogListener, OnHttpConnectListener {

    View mView;
    Button btn_sure;
    LinearLayout layout_contain;

    /**
     * Raw add-info map from GlobalFastAddInfo; only its "tableData" list of field keys is read
     * when building rows.
     */
    Map mDataMap;
    /**
     * Field keys in row order, including the "country_code_temp" keys that addCountryCode inserts;
     * entry i belongs to child i of layout_contain.
     */
    List<String> dataArr;
    /**
     * One map per row, in row order, holding "http_flag" (the row's tag), "DATA_TYPE" ("1" picker,
     * "2" text) and, once known, the row's value under its field key.
     */
    List<Map<String, String>> commonAccounts;
    /**
     * Maps with "id" and "name" from either the account-type or the id-type list, whichever picker
     * was opened last; the flag-1 pick in onDialog indexes into it.
     */
    List<Map<String, String>> typeArr;
    /**
     * Labels for the type-account picker, loaded once from a string array; the picked position is
     * stored as the value.
     */
    List<String> accountArr;
    /**
     * Read from the "DATA_TYPE_1" argument and passed on to the bank search screen as
     * "DATA_NUMBER".
     */
    int itemNum = 0;
    /**
     * Tag of the picker row last tapped; "-1" until the first tap.
     */
    String positionClicked = "-1";
    /**
     * Read from the "DATA_TYPE" argument; 3 changes the button label to "next" and routes a
     * successful reply to the confirm screen instead of a success notice.
     */
    int type = 0;

    /**
     * Builds the rows only on first creation or after the app language was reapplied; otherwise
     * the cached view, with whatever was entered, is returned again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean sameWithSetting = LanguageUtil.isSameWithSetting(getContext());
        // When the current locale differs from the stored setting, the stored "APP_LANGUAGE" is
        // applied before inflating, so resources load in that language.
        if (!sameWithSetting){
            String languageNameSet = PreferencesUtils.getString(getContext(), "APP_LANGUAGE", "");
            LanguageUtil.changeLanguage(getContext(), languageNameSet);
        }
        if (mView == null || !sameWithSetting) {
            // A fresh list is needed on rebuild, because rows are appended to it and must line up
            // with the new layout's children from index 0.
            commonAccounts = new ArrayList<>();
            mView = inflater.inflate(R.layout.fragment_global_fast_add_account, null);
            itemNum = getArguments().getInt("DATA_TYPE_1", 0);
            type = getArguments().getInt("DATA_TYPE", 0);
            mDataMap = GlobalFastAddInfo.getInfo().getAddInfo();

            layout_contain = (LinearLayout) mView.findViewById(R.id.layout_fragment_global_fast_add_account_contain);
            btn_sure = (Button) mView.findViewById(R.id.btn_fragment_global_fast_add_account_sure);
            btn_sure.setOnClickListener(this);
            if (type == 3){
                btn_sure.setText(R.string.register_str_next);
            }
            addViewWitMap();
        }
        // A cached view can still be attached to its previous container, and Android refuses to
        // add a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        return mView;
    }

    /**
     * Inserts a "country_code_temp" key directly before the first occurrence of key, so the code
     * picker row sits just above that number row; for example [name, msisdn] becomes [name,
     * country_code_temp, msisdn]. checkSwift depends on this by reading the row at index of
     * "msisdn" minus one.
     */
    private void addCountryCode(String key) {
        if (dataArr.contains(key)) {
            int index = dataArr.indexOf(key);
            dataArr.add(index, "country_code_temp");
        }
    }

    private void addViewWitMap() {
        if (mDataMap == null || mDataMap.size() <= 0) {
            return;
        }
        // The country-code rows are inserted before any row is built, so indices of later keys
        // shift by one per insertion.
        dataArr = (List<String>) mDataMap.get("tableData");
        addCountryCode("msisdn");
        addCountryCode("ben_msisdn");
        addCountryCode("ali_account");
        if (dataArr != null && !dataArr.isEmpty() && dataArr.size() > 0) {
            for (int i = 0; i < dataArr.size(); i++) {
                layoutAddView(i);
            }
        }
    }

    /**
     * Inflates one row for dataArr[i], appends it to layout_contain and appends its value map to
     * commonAccounts at the same index.
     */
    private void layoutAddView(int i) {
        String httpFlag;
        // The tag is the current time in milliseconds followed by four random digits, and
        // identifies this row for later lookups.
        httpFlag = System.currentTimeMillis() + RandomUtil.getRandomNumStr(4);
        ViewHolder holder = new ViewHolder();
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_global_fast_add_account, null);
        holder.layout_select = (RelativeLayout) v.findViewById(R.id.layout_item_global_fast_add_account_name_select);
        holder.et_name = (EditText) v.findViewById(R.id.et_item_global_fast_add_account_name);
        holder.tv_hint = (TextView) v.findViewById(R.id.tv_item_global_fast_add_account_name_hint);
        holder.tv_error = (TextView) v.findViewById(R.id.tv_item_global_fast_add_account_name_error);
        holder.tv_select = (TextView) v.findViewById(R.id.tv_item_global_fast_add_account_name);
        // The text view carries the tag so onClick can read it from the tapped view; the row
        // itself gets the same tag below.
        holder.tv_select.setTag(httpFlag);
        holder.tv_select.setOnClickListener(this);
        Map map = new HashMap();
        map.put("http_flag", "" + httpFlag);
        // These keys get a tappable picker row; any other key gets a free-text input.
        if ("bank_id".equals(dataArr.get(i))
                || "account_type".equals(dataArr.get(i))
                || "id_type".equals(dataArr.get(i))
                || "id_expiration_date".equals(dataArr.get(i))
                || "date_of_birth".equals(dataArr.get(i))
                || "type_account".equals(dataArr.get(i))
                || "nationality_country_iso_code".equals(dataArr.get(i))
                || "country_iso_code".equals(dataArr.get(i))
                || "country_code_temp".equals(dataArr.get(i))){
            holder.layout_select.setVisibility(View.VISIBLE);
            holder.tv_select.setHint(getResourcesWithName(dataArr.get(i)));
            holder.et_name.setVisibility(View.GONE);
            // Picker rows start with no value unless one is preset below, so isCanNext fails until
            // something is picked.
            map.put("DATA_TYPE", "1");
            new EditTextShowUtil(holder.tv_hint, holder.tv_select);
            // Country rows are preset to the "DATA_COUNTRY" argument: the code is stored, the flag
            // is the drawable named "national_flag_" plus the lowercase code (for "GB",
            // national_flag_gb) and the English country name is shown.
            if ("nationality_country_iso_code".equals(dataArr.get(i)) || "country_iso_code".equals(dataArr.get(i))){
                String nationalityCode = getArguments().getString("DATA_COUNTRY");
                map.put(dataArr.get(i), nationalityCode);
                TextHintShowUtil.textSetFlag(holder.tv_select, getResources().getDrawable(GetResourcesUtils.getDrawableId(getContext(),
                        "national_flag_" + nationalityCode.toLowerCase(Locale.ROOT))));
                TextHintShowUtil.TextHintShowUtil(getActivity(), holder.tv_hint, true);
                holder.tv_select.setText(CityAndCountryList.getList(getContext())
                        .getCountry(nationalityCode).getEnglish());
            }
            else if ("country_code_temp".equals(dataArr.get(i))){
                map.put(dataArr.get(i), "+86");
                TextHintShowUtil.textSetFlag(holder.tv_select, getResources().getDrawable(R.drawable.national_flag_cn));
                TextHintShowUtil.TextHintShowUtil(getActivity(), holder.tv_hint, true);
                holder.tv_select.setText("+86");
            }
        } else {
            // Text rows keep no value in their map until isCanNext copies the trimmed input in.
            map.put("DATA_TYPE", "2");
            holder.et_name.setVisibility(View.VISIBLE);
            holder.et_name.setHint(getResourcesWithName(dataArr.get(i)));
            holder.et_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // strip CJK ideographs from the input
                    if (s.length() > 0) {
                        for (int i = 0; i < s.length(); i++) {
                            char c = s.charAt(i);
                            if (c >= 0x4e00 && c <= 0x9fff) {
                                s.delete(i, i + 1);
                            }
                        }
                    }
                }
            });
            holder.layout_select.setVisibility(View.GONE);
            new EditTextShowUtil(holder.tv_hint, holder.et_name, true, holder.tv_error);
        }
        // The row view gets the same tag as its text view; findViewWithTag checks a view before
        // its children, so a lookup from layout_contain returns the row, a direct child that
        // indexOfChild can locate.
        v.setTag(httpFlag);
        v.setTag(R.id.tag_kyc_view_id, holder);
        // Map and row are appended in the same step, keeping commonAccounts index-aligned with the
        // children of layout_contain.
        commonAccounts.add(map);
        layout_contain.addView(v, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Looks up the string resource named "global_fast_add_" plus the key (for "bank_id",
     * global_fast_add_bank_id); an id of -1, or a failing lookup, leaves the raw key as the label.
     */
    private String getResourcesWithName(String name){
        int id = GetResourcesUtils.getStringId(getContext(), "global_fast_add_" + name);
        if (id == -1){
            return name;
        }
        try {
            name = getResources().getString(id);
        } catch (Exception e){

        }
        return name;
    }

    /**
     * Walks the rows in order and stops at the first empty one, marking it with an error and
     * returning false; with no rows it also returns false. Text rows have their trimmed input
     * copied into their map here, the only place that happens, so checkSwift must run only after
     * this returns true. Picker rows pass only if a preset, showPicked or an activity result
     * already stored a value.
     */
    private boolean isCanNext() {
        if (layout_contain.getChildCount() < 1) {
            return false;
        }
        for (int i = 0; i < layout_contain.getChildCount(); i++) {
            View v = layout_contain.getChildAt(i);
            ViewHolder holder = (ViewHolder) v.getTag(R.id.tag_kyc_view_id);
            if ("2".equals(commonAccounts.get(i).get("DATA_TYPE"))) {
                String input = holder.et_name.getText().toString().trim();
                if (StringUtil.isEmpty(input)) {
                    EditTextShowUtil.setEditError(getContext(), holder.tv_error,holder.et_name,holder.tv_hint);
                    return false;
                }
                commonAccounts.get(i).put(dataArr.get(i), input);
                holder.tv_error.setVisibility(View.INVISIBLE);
            }
            else if ("1".equals(commonAccounts.get(i).get("DATA_TYPE"))){
                String input = commonAccounts.get(i).get(dataArr.get(i));
                if (StringUtil.isEmpty(input)) {
                    EditTextShowUtil.setTextError(getContext(), holder.tv_error, holder.tv_select, holder.tv_hint);
                    return false;
                }
                holder.tv_error.setVisibility(View.INVISIBLE);
            }
        }
        return true;
    }

    /**
     * Handles callbacks from the dialogs this fragment opens; message 1046 carries the DIALOG_FLAG
     * given to the NoticeDialog built in onPostGet.
     */
    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1046:
                // 1076 is the success notice: the host gets RESULT_OK and closes.
                if (msg.getData().getInt("DIALOG_FLAG", 0) == 1076) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(getContext(), LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(getContext(), BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                }
                break;
            case 1047:
                // Message 1047 re-enables the tapped picker row and stores nothing; "-1" means no
                // row was tapped yet.
                if (!"-1".equals(positionClicked)) {
                    View v = layout_contain.findViewWithTag(positionClicked);
                    if (v != null) {
                        ViewHolder holder = (ViewHolder) v.getTag(R.id.tag_kyc_view_id);
                        holder.tv_select.setEnabled(true);
                        holder.tv_select.setClickable(true);
                    }
                }
                break;
            case 1069:
                // Flag 1 matches the SimpleMapDialog built for the account-type or id-type row in
                // onClick.
                if (msg.getData() != null && !msg.getData().isEmpty() && 1 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    int itemNum = msg.getData().getInt("DATA_NUMBER", 0);
                    showPicked(typeArr.get(itemNum).get("id"), typeArr.get(itemNum).get("name"));
                }
                // Flag 2 matches the SimpleDialog of the type-account row: position 0 is bank and
                // 1 is wallet, and that position is stored while its label is shown.
                else if (msg.getData() != null && 2 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    int itemNum = msg.getData().getInt("DATA_NUMBER", 0);
                    showPicked(String.valueOf(itemNum), accountArr.get(itemNum));
                }
                break;
            case 1061:
                // A date row's pick: the date text, or the expiry picker's long-term label, is
                // stored and shown.
                if (msg.obj != null) {
                    showPicked((String) msg.obj, (String) msg.obj);
                }
                break;
        }
    }

    /**
     * Stores a picker row's value for the row last tapped, shows its text and makes the row
     * tappable again.
     */
    private void showPicked(String value, String text) {
        View view = layout_contain.findViewWithTag(positionClicked);
        // The row found by tag gives the index used for both commonAccounts and dataArr; for
        // example an id-type pick stores typeArr's "id" under "id_type" while its "name" is shown.
        int position = layout_contain.indexOfChild(view);
        ViewHolder holder = (ViewHolder) view.getTag(R.id.tag_kyc_view_id);
        commonAccounts.get(position).put(dataArr.get(position), value);
        holder.tv_select.setEnabled(true);
        holder.tv_select.setClickable(true);
        holder.tv_select.setText(text);
        TextHintShowUtil.TextHintShowUtil(getActivity(), holder.tv_hint, true);
        holder.tv_error.setVisibility(View.INVISIBLE);
    }

    /**
     * Receives the reply to the request sent by checkSwift, matched by the code 1076.
     */
    @Override
    public void onPostGet(Message msg) {
        LoadingDialog.closeDialog();
        String errorStr = "";
        if (msg.what == 1076) {
            // The confirm button stays disabled from onClick until the reply arrives, and is
            // re-enabled here for every reply with this code.
            btn_sure.setEnabled(true);
            btn_sure.setClickable(true);
            LoadingDialog.closeDialog();
            if (msg.getData() == null) return;
            // An http_flag of 200 means a body was received; its parsed "respCode" picks the
            // outcome.
            if (200 == msg.getData().getInt("http_flag")) {
                Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                if (map == null) {
                    errorStr = getResources().getString(R.string.http_connect_str_connect_error);
                    NoticeDialog temp = new NoticeDialog(getContext());
                    temp.showDialog(errorStr);
                    return;
                } else if ("00".equals(map.get("respCode"))) {
                    // With type 3 the confirm screen gets the original arguments plus the decoded
                    // account name and the account number from the reply, and this screen closes.
                    if (type == 3){
                        startActivity(new Intent().setClass(getContext(), GlobalFastConfirmActivity.class)
                                .putExtras(getArguments())
                                .putExtra("DATA_NAME",Util.decodeSpecialStr((String)map.get("accountName")))
                                .putExtra("DATA_NUMBER",(String) map.get("accountNumber")));
                        getActivity().finish();
                    }else {
                        // Flag 1076 makes the notice's confirm, handled in onDialog, return
                        // RESULT_OK and close the screen.
                        NoticeDialog temp = new NoticeDialog(getContext(), 1076, this);
                        temp.showSuccessDialog(R.string.exchange_currency_str_sale_eur_add_account_success);
                    }
                } else if ("98".equals(map.get("respCode"))) {
                    // The shared MyApplication flag is set before showing, so while it stays set
                    // no further sign-in notice of either kind is shown.
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog temp = new NoticeDialog(getContext(), 1111, this);
                        temp.showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(map.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog temp = new NoticeDialog(getContext(), 1026, this);
                        temp.showDialog(R.string.http_connect_str_login_other);
                    }
                }else {
                    // Any other response code shows the server's "msg" when present, else a
                    // generic connection error.
                    errorStr = getResources().getString(R.string.http_connect_str_connect_error);
                    if (!StringUtil.isEmpty((String) map.get("msg"))) {
                        errorStr = (String) map.get("msg");
                    }
                    NoticeDialog temp = new NoticeDialog(getContext());
                    temp.showDialog(errorStr);
                }
            } else if (405 == msg.getData().getInt("http_flag")) {
                NoticeDialog temp = new NoticeDialog(getContext());
                temp.showDialog(R.string.http_connect_str_connect_error);
            } else if (404 == msg.getData().getInt("http_flag")) {
                errorStr = msg.getData().getString("http_message");
                if (!StringUtil.isEmpty(errorStr) && (errorStr.contains("Failed to connect") || errorStr.contains("Time_out"))) {
                    NoticeDialog temp = new NoticeDialog(getContext());
                    temp.showDialog(R.string.http_connect_str_net_error);
                } else {
                    NoticeDialog temp = new NoticeDialog(getContext());
                    temp.showDialog(errorStr);
                }
            }
        }
    }

    /**
     * The tapped view is made unclickable first to block double taps. The confirm button is made
     * clickable again only if validation fails; otherwise onPostGet does it. A picker's text view
     * stays disabled until its dialog callback or activity result re-enables it.
     */
    @Override
    public void onClick(View v) {
        v.setClickable(false);
        switch (v.getId()) {
            case R.id.btn_fragment_global_fast_add_account_sure:
                if (isCanNext()) {
                    checkSwift();
                } else {
                    v.setClickable(true);
                }
                break;
            case R.id.tv_item_global_fast_add_account_name:
                // The tag stored on the text view is kept so the result handlers can find this row
                // later.
                positionClicked = (String) v.getTag();
                Util.keyboardHide(getContext(), v);
                View view = layout_contain.findViewWithTag(positionClicked);
                int position = layout_contain.indexOfChild(view);
                // position is the row index shared with dataArr; the check keeps dataArr.get from
                // going past the end.
                if (dataArr == null || position >= dataArr.size()) break;
                if ("bank_id".equals(dataArr.get(position))) {
                    // Bank search; its result comes back in onActivityResult under request code
                    // 1069 with DIALOG_FLAG 1.
                    startActivityForResult(new Intent().setClass(getContext(), SearchSimpleListActivity.class)
                            .putExtra("DIALOG_FLAG", 1)
                            .putExtra("DATA_NUMBER", itemNum), 1069);
                }
                else if ("account_type".equals(dataArr.get(position))) {
                    // The account types are loaded from the add-info data on each tap, as the
                    // id-type row fills typeArr with its own list.
                    typeArr = (List<Map<String, String>>) GlobalFastAddInfo.getInfo().getAddInfo().get("accountTypeList");
                    SimpleMapDialog dialog = new SimpleMapDialog(getActivity(), 1, typeArr, this);
                    dialog.setPopupWindow(v, "name");
                }
                else if ("id_type".equals(dataArr.get(position))) {
                    typeArr = (List<Map<String, String>>) GlobalFastAddInfo.getInfo().getAddInfo().get("idTypeList");
                    SimpleMapDialog dialog = new SimpleMapDialog(getActivity(), 1, typeArr, this);
                    dialog.setPopupWindow(v, "name");
                }
                else if ("date_of_birth".equals(dataArr.get(position))) {
                    // Date pickers report their pick as message 1061 in onDialog; flag 1 is the
                    // plain picker and flag 2 the long-date picker.
                    new DateDialog(getContext(), 1, this).showDialog();
                }
                else if ("id_expiration_date".equals(dataArr.get(position))) {
                    new DateDialog(getContext(), 2, this).showLongDatePickDialog();
                }
                else if ("type_account".equals(dataArr.get(position))) {
                    if (accountArr == null || accountArr.size() < 1){
                        // Loaded on first use and reused for later taps.
                        accountArr = Arrays.asList(getResources().getStringArray(R.array.global_fast_add_type_account_array));
                    }
                    SimpleDialog dialog = new SimpleDialog(getActivity(), 2, accountArr, this);
                    dialog.setPopupWindow(v);
                }
                else if ("nationality_country_iso_code".equals(dataArr.get(position)) ||
                        "country_iso_code".equals(dataArr.get(position))) {
                    // Country search; the result comes back under request code 1067.
                    startActivityForResult(new Intent().setClass(getContext(), SearchCountryListActivity.class)
                            .putExtra("DIALOG_FLAG", 97), 1067);
                }
                else if ("country_code_temp".equals(dataArr.get(position))) {
                    // Dial-code search; the result comes back under request code 1027.
                    startActivityForResult(new Intent().setClass(getContext(), SearchCountryCodeListActivity.class), 1027);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Merges all row values into one map, adds dial codes to phone numbers and posts the result as
     * JSON, which is why isCanNext must have filled the text values first.
     */
    private void checkSwift() {
        LoadingDialog.showDialog(getContext());
        Map<String, String> mapSubmit = new HashMap<>();
        // Without a bank row the add-info map's "defaultBankId" is sent as "bank_id".
        if (!dataArr.contains("bank_id")){
            mapSubmit.put("bank_id", (String) GlobalFastAddInfo.getInfo().getAddInfo().get("defaultBankId"));
        }
        // Every row map also holds "http_flag" and "DATA_TYPE", so after merging these keys carry
        // the last row's values, and "country_code_temp" holds the last code row's value.
        for (Map map : commonAccounts) {
            mapSubmit.putAll(map);
        }
        // An "ali_account" value is also sent as "msisdn", overwriting any msisdn entry merged
        // above.
        if (dataArr.contains("ali_account"))
            mapSubmit.put("msisdn",mapSubmit.get("ali_account"));
        if (dataArr.contains("msisdn")) {           //填充国家号码
            // The code row sits directly above the number row, so its map is at index minus one;
            // "+86" and "5551234" give "+865551234".
            String msisdn = commonAccounts.get(dataArr.indexOf("msisdn") - 1).get("country_code_temp") + mapSubmit.get("msisdn");
            mapSubmit.put("msisdn",msisdn);
        }
        if (dataArr.contains("ben_msisdn")) {       //填充国家号码
            String ben_msisdn = commonAccounts.get(dataArr.indexOf("ben_msisdn") - 1).get("country_code_temp") + mapSubmit.get("ben_msisdn");
            mapSubmit.put("ben_msisdn",ben_msisdn);
        }
        // Request code 1076 routes the reply to onPostGet.
        String json = JsonUtil.assemblyJson(mapSubmit);
        HttpConnect.globalFastAddAccount(UserInfo.getInfo().getMobileWithCountryCode(), getArguments().getString("DATA_COUNTRY"),
                getArguments().getString("DATA_CURRENCY_1"),UserInfo.getInfo().getAccountNum(),json,
                this, 1076);
    }

    /**
     * Each case first finds the tapped row by positionClicked and re-enables it, whether or not a
     * value came back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1069:
                View view = layout_contain.findViewWithTag(positionClicked);
                ViewHolder holder = (ViewHolder) view.getTag(R.id.tag_kyc_view_id);
                holder.tv_select.setEnabled(true);
                holder.tv_select.setClickable(true);
                if (resultCode == Activity.RESULT_OK) {
                    // Only a bank result carrying DIALOG_FLAG 1 is accepted.
                    if (data == null || data.getExtras() == null || data.getExtras().size() <= 0
                            || 1 != data.getExtras().getInt("DIALOG_FLAG", 0)) {
                        return;
                    }
                    int position = layout_contain.indexOfChild(view);
                    String bankCode = data.getExtras().getString("DATA_CODE", "");
                    // The row changes only when the returned code differs from the stored one, so
                    // picking the same bank again leaves it as is.
                    if (!bankCode.equals(commonAccounts.get(position).get(dataArr.get(position)))) {
                        commonAccounts.get(position).put(dataArr.get(position), bankCode);
                        TextHintShowUtil.TextHintShowUtil(getActivity(), holder.tv_hint, false);
                        holder.tv_select.setText(data.getExtras().getString("DATA_NAME", ""));
                        TextHintShowUtil.TextHintShowUtil(getActivity(), holder.tv_hint, true);
                        holder.tv_error.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case 1067:
                view = layout_contain.findViewWithTag(positionClicked);
                holder = (ViewHolder) view.getTag(R.id.tag_kyc_view_id);
                holder.tv_select.setEnabled(true);
                holder.tv_select.setClickable(true);
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null || data.getExtras() == null || data.getExtras().size() <= 0) {
                        return;
                    }
                    // The returned "DATA_CODE" is stored, "DATA_NAME" is shown and "DATA_PATH" is
                    // used as the drawable id of the flag.
                    String nationalCode = data.getExtras().getString("DATA_CODE", "");
                    int position = layout_contain.indexOfChild(view);
                    commonAccounts.get(position).put(dataArr.get(position),nationalCode);
                    holder.tv_select.setText(data.getExtras().getString("DATA_NAME", ""));
                    int flag = data.getExtras().getInt("DATA_PATH");
                    TextHintShowUtil.textSetFlag(holder.tv_select, getResources().getDrawable(flag));
                    TextHintShowUtil.TextHintShowUtil(getActivity(), holder.tv_hint, true);
                    holder.tv_error.setVisibility(View.INVISIBLE);
                }
                break;
            case 1027:
                view = layout_contain.findViewWithTag(positionClicked);
                holder = (ViewHolder) view.getTag(R.id.tag_kyc_view_id);
                holder.tv_select.setEnabled(true);
                holder.tv_select.setClickable(true);
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null || data.getExtras() == null || data.getExtras().size() <= 0) {
                        return;
                    }
                    // The returned dial code has no plus sign, so one is added for both the stored
                    // value and the label; "44" becomes "+44".
                    String nationalCode = data.getExtras().getString("DATA_NUMBER", "");
                    int position = layout_contain.indexOfChild(view);
                    commonAccounts.get(position).put(dataArr.get(position), "+" + nationalCode);
                    holder.tv_select.setText("+" + nationalCode);
                    int flag = data.getExtras().getInt("DATA_PATH");
                    TextHintShowUtil.textSetFlag(holder.tv_select, getResources().getDrawable(flag));
                    TextHintShowUtil.TextHintShowUtil(getActivity(), holder.tv_hint, true);
                    holder.tv_error.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Views of one row, stored on the row view under tag_kyc_view_id so any lookup by tag can
     * reach them.
     */
    class ViewHolder {
        RelativeLayout layout_select;
        TextView tv_hint;
        TextView tv_select;
        TextView tv_error;
        EditText et_name;
    }
}
