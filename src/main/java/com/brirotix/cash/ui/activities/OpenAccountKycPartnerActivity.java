/*
 * Collects one or more partner entries, each with a name, business scope, nationality, city and
 * address, and submits them together. Each entry is a row inflated into layout_contain and paired
 * by index with a map in commonAccounts, so rows and maps must always be added and removed
 * together. Every row gets a random tag shared by its layout and its clickable fields. A click
 * stores that tag in positionClicked, and the popup or activity result later uses it to find the
 * row and write the chosen code into that row's map. The next button validates every row, copies
 * the typed text into the maps, sends the list as base64 JSON, and the response decides the next
 * screen or a dialog.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.BusinessScopeList;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.BusinessScopePopWindow;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.JsonUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.OpenAccountNextStepUtil;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;
import com.brirotix.cash.works.GoToNext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 法人信息页
 */
public class OpenAccountKycPartnerActivity extends BaseOpenAccountActivity implements OnHttpConnectListener {

    Button btn_next;
    LinearLayout layout_contain;
    ImageView img_add;
    TextView tv_title_notice;
    /**
     * Tag of the row whose delete, scope, country or city field was last clicked. Results from the
     * popup and child screens use it to find their row, so only one selection can be pending at a
     * time.
     */
    String positionClicked = "-1";
    /**
     * Step read once at creation and passed to the next-step helper when the risk status is 2
     * after a successful submit.
     */
    String refuseStep = "-1";
    /**
     * One map per row, in the same order as the children of layout_contain. Keys: http_flag, key1
     * name, key2 scope code, key3 country code, key4 city code, key5 address. key2 to key4 are
     * filled by selection results; key1 and key5 are filled only during validation.
     */
    List<Map<String, String>> commonAccounts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_account_kyc_partner);
        setTitle(R.string.kyc_str_title);
        showActionLeft();
        refuseStep = UserInfo.getInfo().getStep();
        showActionRightImg(R.drawable.live_chat_icon_right);//sevice talk

        commonAccounts = new ArrayList<>();
        layout_contain = findViewById(R.id.layout_activity_open_account_kyc_partner_contain);
        btn_next = findViewById(R.id.btn_activity_open_account_kyc_partner_sure);
        tv_title_notice = findViewById(R.id.tv_activity_open_account_kyc_partner_title);
        tv_title_notice.setText(R.string.open_account_str_kyc_partner_title_notice);
        btn_next.setOnClickListener(this);
        img_add = findViewById(R.id.img_activity_open_account_kyc_partner_add);
        img_add.setOnClickListener(this);
        // Adds the first row. It is index 0, its delete button is hidden and nothing can remove
        // it, so the form always has at least one row.
        layoutAddView();
    }

    /**
     * view 添加
     */
    private void layoutAddView() {
        //index
        int curIndex = layout_contain.getChildCount();
        //http_flag
        String http_flag = System.currentTimeMillis() + RandomUtil.getRandomNumStr(4);
        ViewHolder viewHolder = new ViewHolder();
        //layout
        View layoutNew = LayoutInflater.from(this).inflate(R.layout.item_kyc_partner, null);
        //删除按钮
        viewHolder.img_delete = layoutNew.findViewById(R.id.img_item_kyc_partner_delete);
        viewHolder.img_delete.setTag(http_flag);
        viewHolder.img_delete.setOnClickListener(this);
        // Only the first row hides delete; every later row can remove itself.
        if (curIndex == 0) {
            viewHolder.img_delete.setVisibility(View.GONE);
        } else {
            viewHolder.img_delete.setVisibility(View.VISIBLE);
        }
        //title
        viewHolder.tv_title = layoutNew.findViewById(R.id.tv_item_kyc_partner_title);
        // Titles are 1-based, so the row added at curIndex 2 shows the title text followed by 3.
        viewHolder.tv_title.setText(getResources().getString(R.string.open_account_str_kyc_partner_title) + (curIndex + 1));
        //名字
        viewHolder.et_name = layoutNew.findViewById(R.id.et_item_kyc_partner_name);
        viewHolder.tv_name_hint = layoutNew.findViewById(R.id.tv_item_kyc_partner_name_hint);
        viewHolder.tv_name_error = layoutNew.findViewById(R.id.tv_item_kyc_partner_name_error);
        // Only the first row's hints get the red asterisk; later rows keep their plain hints.
        if (curIndex == 0) {
            setHint(viewHolder.et_name, viewHolder.et_name.getHint().toString());
        }
        new EditTextShowUtil(viewHolder.tv_name_hint, viewHolder.et_name, true, viewHolder.tv_name_error);
        //地址
        viewHolder.et_address = layoutNew.findViewById(R.id.et_item_kyc_partner_address);
        viewHolder.tv_address_hint = layoutNew.findViewById(R.id.tv_item_kyc_partner_address_hint);
        viewHolder.tv_address_error = layoutNew.findViewById(R.id.tv_item_kyc_partner_address_error);
        if (curIndex == 0) {
            setHint(viewHolder.et_address, viewHolder.et_address.getHint().toString());
        }
        new EditTextShowUtil(viewHolder.tv_address_hint, viewHolder.et_address, true, viewHolder.tv_address_error);
        // Strips CJK ideographs (U+4E00 to U+9FFF) from the address as it is typed. Editing the
        // Editable inside afterTextChanged calls this watcher again with the shortened text.
        viewHolder.et_address.addTextChangedListener(new TextWatcher() {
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
                        char input = s.charAt(i);
                        if (input >= '\u4E00' && input <= '\u9FFF') {
                            s.delete(i, i + 1);
                        }
                    }
                }
            }
        });
        //scope of business 经营范围
        viewHolder.tv_scope = layoutNew.findViewById(R.id.tv_item_kyc_partner_scope);
        viewHolder.tv_scope_hint = layoutNew.findViewById(R.id.tv_item_kyc_partner_scope_hint);
        viewHolder.tv_scope_error = layoutNew.findViewById(R.id.tv_item_kyc_partner_scope_error);
        if (curIndex == 0) {
            setHint(viewHolder.tv_scope, viewHolder.tv_scope.getHint().toString());
        }
        new EditTextShowUtil(viewHolder.tv_scope_hint, viewHolder.tv_scope);
        // The row key on the field lets onClick tell which row's scope was tapped.
        viewHolder.tv_scope.setTag(http_flag);
        viewHolder.tv_scope.setOnClickListener(this);

        //country
        viewHolder.tv_country = layoutNew.findViewById(R.id.tv_item_kyc_partner_country);
        viewHolder.tv_country_hint = layoutNew.findViewById(R.id.tv_item_kyc_partner_country_hint);
        viewHolder.tv_country_error = layoutNew.findViewById(R.id.tv_item_kyc_partner_country_error);
        if (curIndex == 0) {
            setHint(viewHolder.tv_country, viewHolder.tv_country.getHint().toString());
        }
        new EditTextShowUtil(viewHolder.tv_country_hint, viewHolder.tv_country);
        viewHolder.tv_country.setTag(http_flag);
        viewHolder.tv_country.setOnClickListener(this);

        //city
        viewHolder.tv_city = layoutNew.findViewById(R.id.tv_item_kyc_partner_city);
        viewHolder.tv_city_hint = layoutNew.findViewById(R.id.tv_item_kyc_partner_city_hint);
        viewHolder.tv_city_error = layoutNew.findViewById(R.id.tv_item_kyc_partner_city_error);
        if (curIndex == 0) {
            setHint(viewHolder.tv_city, viewHolder.tv_city.getHint().toString());
        }
        new EditTextShowUtil(viewHolder.tv_city_hint, viewHolder.tv_city);
        viewHolder.tv_city.setTag(http_flag);
        viewHolder.tv_city.setOnClickListener(this);

        // The plain tag is what findViewWithTag matches; the keyed tag below carries the row's
        // ViewHolder for later reads by index.
        layoutNew.setTag(http_flag);
        layoutNew.setTag(R.id.tag_kyc_view_id, viewHolder);
        // The map is appended at the same moment as the view, so map i always belongs to child i.
        Map<String, String> map = new HashMap<>();
        map.put("http_flag", "" + http_flag);
        commonAccounts.add(map);
        layout_contain.addView(layoutNew, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Appends a red asterisk to the hint through HTML, marking the field as required.
     */
    private void setHint(TextView textView, String hint) {
        Spanned hintSpanned = Html.fromHtml(hint + " <font color=#FF0000>" +
                getResources().getString(R.string.kyc_str_icon_asterisk) + "</font>");
        textView.setHint(hintSpanned);
    }

    /**
     * 更改 第n项及其后面几项的title
     *
     * @param curIndex
     */
    private void changeTitle(int curIndex) {
        // Called before the row at curIndex is removed. Each later row i gets title number i,
        // which is its 1-based position once the removal shifts it up. Example: with four rows and
        // index 1 deleted, the rows at 2 and 3 become titles 2 and 3.
        for (int i = curIndex + 1; i < layout_contain.getChildCount(); i++) {
            ViewHolder viewHolder = (ViewHolder) layout_contain.getChildAt(i).getTag(R.id.tag_kyc_view_id);
            viewHolder.tv_title.setText(getResources().getString(R.string.open_account_str_kyc_partner_title) + i);
        }
    }

    /**
     * 判断是否可点击 下一步
     *
     * @return boolean
     */
    private boolean isCanNext() {
        // Walks the rows in order and stops at the first missing field, so only one error shows at
        // a time. Fields are checked as name, scope, country, city, address.
        if (layout_contain.getChildCount() < 1) {
            return false;
        } else {
            for (int i = 0; i < layout_contain.getChildCount(); i++) {
                ViewHolder viewHolder = (ViewHolder) layout_contain.getChildAt(i).getTag(R.id.tag_kyc_view_id);
                String nameStr = viewHolder.et_name.getText().toString().trim();
                if (StringUtil.isEmpty(nameStr)) {
                    //名字
                    viewHolder.tv_name_error.setVisibility(View.VISIBLE);
                    viewHolder.tv_name_error.setText(R.string.error_str_open_account_kyc_partner_name);
                    return false;
                } else {
                    // The trimmed name is copied into the map only here, so the map holds no name
                    // until validation reaches this row.
                    commonAccounts.get(i).put("key1", nameStr);
                    viewHolder.tv_name_error.setVisibility(View.INVISIBLE);
                }
                //经营范围
                if (StringUtil.isEmpty(commonAccounts.get(i).get("key2"))) {
                    viewHolder.tv_scope_error.setVisibility(View.VISIBLE);
                    viewHolder.tv_scope_error.setText(R.string.error_str_kyc_business_industry);
                    return false;
                } else {
                    viewHolder.tv_scope_error.setVisibility(View.INVISIBLE);
                }
                //国籍
                if (StringUtil.isEmpty(commonAccounts.get(i).get("key3"))) {
                    viewHolder.tv_country_error.setVisibility(View.VISIBLE);
                    viewHolder.tv_country_error.setText(R.string.error_str_world_transfer_country);
                    return false;
                } else {
                    viewHolder.tv_country_error.setVisibility(View.INVISIBLE);
                }
                //城市
                if (StringUtil.isEmpty(commonAccounts.get(i).get("key4"))) {
                    viewHolder.tv_city_error.setVisibility(View.VISIBLE);
                    viewHolder.tv_city_error.setText(R.string.error_str_city_error);
                    return false;
                } else {
                    viewHolder.tv_city_error.setVisibility(View.INVISIBLE);
                }
                //地址
                String addressStr = viewHolder.et_address.getText().toString().trim();
                if (StringUtil.isEmpty(addressStr)) {
                    viewHolder.tv_address_error.setVisibility(View.VISIBLE);
                    viewHolder.tv_address_error.setText(R.string.error_str_business_europe_detail_error);
                    return false;
                } else {
                    // Like key1, the address reaches the map only when validation passes this row.
                    commonAccounts.get(i).put("key5", addressStr);
                    viewHolder.tv_address_error.setVisibility(View.INVISIBLE);
                }
            }
            return true;
        }
    }

    /**
     * 数据传递
     */
    private void checkSwift() {
        // The loading dialog stays up until onPostGet handles request code 1024 and closes it.
        LoadingDialog.showDialog(this);
        Map<String, Object> map = new HashMap<>();
        // The whole list, including each row's http_flag entry, is turned into JSON and then
        // base64 text under corpPartnerList.
        map.put("corpPartnerList", Util.base64Encode(JsonUtil.assemblyListJson(commonAccounts)));
        HttpConnect.submitBusinessKycPartner(UserInfo.getInfo().getMobileWithCountryCode(), map, this, 1024);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onClick disables the chat icon when it is tapped; re-enabling it here makes it usable
        // again after returning from the chat screen.
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
    }

    @Override
    public void onClick(View view) {
        // Every clicked view is disabled first to block double taps. Each branch then re-enables
        // it: next after failed validation or in onPostGet, add right away, scope in onDialog, and
        // country and city in onActivityResult.
        view.setClickable(false);
        view.setEnabled(false);
        switch (view.getId()) {
            case R.id.img_action_right:
                GoToNext.goToServiceTalk(this, view);
                break;
            case R.id.btn_activity_open_account_kyc_partner_sure:
                if (isCanNext()) {
                    checkSwift();
                } else {
                    view.setClickable(true);
                    view.setEnabled(true);
                }
                break;
            case R.id.img_activity_open_account_kyc_partner_add:
                layoutAddView();
                view.setClickable(true);
                view.setEnabled(true);
                break;
            case R.id.img_item_kyc_partner_delete://删除
                // Finds the row through its key, then removes the map and the view at the same
                // index so the pairing stays aligned.
                positionClicked = (String) view.getTag();
                //删除子view
                View layoutView = layout_contain.findViewWithTag(positionClicked);
                int index = layout_contain.indexOfChild(layoutView);
                // Renumbering is needed only when rows follow the deleted one.
                if (index + 1 < layout_contain.getChildCount()) {
                    //更改title
                    changeTitle(index);
                }
                commonAccounts.remove(index);
                layout_contain.removeViewAt(index);
                break;
            case R.id.tv_item_kyc_partner_scope:
                positionClicked = (String) view.getTag();
                Util.keyboardHide(this, view);
                // Flag 1 marks this popup; onDialog case 1069 ignores results that do not carry
                // it.
                new BusinessScopePopWindow(this, BusinessScopeList.getList(this).getCityList(), 1, this).setPopupWindow(view);
                break;
            case R.id.tv_item_kyc_partner_country:
                positionClicked = (String) view.getTag();
                Util.keyboardHide(this, view);
                // The result returns to onActivityResult under request code 1067.
                startActivityForResult(new Intent()
                        .setClass(this, SearchCountryListActivity.class)
                        .putExtra("DIALOG_FLAG", 1), 1067);
                break;
            case R.id.tv_item_kyc_partner_city:
                positionClicked = (String) view.getTag();
                Util.keyboardHide(this, view);
                View layoutViewC = layout_contain.findViewWithTag(positionClicked);
                int indexC = layout_contain.indexOfChild(layoutViewC);
                //判断是否选择国籍
                if (StringUtil.isEmpty(commonAccounts.get(indexC).get("key3"))) {
                    ViewHolder viewHolderC = (ViewHolder) layoutViewC.getTag(R.id.tag_kyc_view_id);
                    viewHolderC.tv_city_error.setText(R.string.resident_address_str_city_error);
                    viewHolderC.tv_city_error.setVisibility(View.VISIBLE);
                    view.setEnabled(true);
                    view.setClickable(true);
                    return;
                }
                startActivityForResult(new Intent()
                        .setClass(this, SearchCityListActivity.class)
                        .putExtra("DATA_CODE", commonAccounts.get(indexC).get("key3")), 1063);
                break;
            default:
                // Ids not handled here, such as the left action, are passed to the base activity.
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            // Dialog flag 1111 comes from the respCode 98 dialog and 1026 from the respCode 99
            // dialog in onPostGet. Each navigating branch closes the managed activity list before
            // finishing, and 1111 also runs LoginOutUtil.clean.
            case 1046://公共dialog事件处理
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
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
            case 1069://经营范围选择结果
                // Ignores empty results and results from any popup other than the scope popup
                // opened here.
                if (msg.getData() == null || msg.getData().isEmpty()
                        || 1 != msg.getData().getInt("DIALOG_FLAG", 0)) {
                    return;
                }
                //根据记录的 positionClicked 找到指定view
                View layoutView = layout_contain.findViewWithTag(positionClicked);
                //获取当前item index值
                int index = layout_contain.indexOfChild(layoutView);
                ViewHolder viewHolder1069 = ((ViewHolder) layoutView.getTag(R.id.tag_kyc_view_id));
                //经营范围代码
                commonAccounts.get(index).put("key2", msg.getData().getString("DATA_CODE", ""));
                viewHolder1069.tv_scope.setEnabled(true);
                viewHolder1069.tv_scope.setClickable(true);
                viewHolder1069.tv_scope.setText(msg.getData().getString("DATA_NAME", ""));
                TextHintShowUtil.TextHintShowUtil(this, viewHolder1069.tv_scope_hint, true);
                viewHolder1069.tv_scope_error.setVisibility(View.INVISIBLE);
                break;
            case 1047://恢复经营范围可点击
                // Case 1047 only makes the scope field tappable again and leaves the current
                // choice as it is.
                View view = layout_contain.findViewWithTag(positionClicked);
                ViewHolder viewHolder1047 = ((ViewHolder) view.getTag(R.id.tag_kyc_view_id));
                viewHolder1047.tv_scope.setEnabled(true);
                viewHolder1047.tv_scope.setClickable(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1067://国籍
                // The country field is re-enabled before the result is checked, so a cancelled
                // search leaves it tappable.
                View layoutView = layout_contain.findViewWithTag(positionClicked);
                ViewHolder viewHolder = ((ViewHolder) layoutView.getTag(R.id.tag_kyc_view_id));
                viewHolder.tv_country.setEnabled(true);
                viewHolder.tv_country.setClickable(true);
                if (resultCode == RESULT_OK && data != null && !data.getExtras().isEmpty() &&
                        1 == data.getExtras().getInt("DIALOG_FLAG", 0)) {
                    int indexC = layout_contain.indexOfChild(layoutView);
                    String country = data.getExtras().getString("DATA_CODE", "");
                    // Picking the same country again returns early, which keeps the city already
                    // chosen.
                    if (country.equals(commonAccounts.get(indexC).get("key3"))) {
                        return;
                    }
                    //国籍
                    commonAccounts.get(indexC).put("key3", country);
                    //城市
                    viewHolder.tv_city.setText("");
                    // A new country clears both the city text and its code, so validation flags
                    // the city until one is picked for the new country.
                    commonAccounts.get(indexC).put("key4", "");
                    TextHintShowUtil.TextHintShowUtil(this, viewHolder.tv_city_hint, false);
                    //国籍
                    viewHolder.tv_country.setText(data.getExtras().getString("DATA_NAME", ""));
                    //国籍图片
                    TextHintShowUtil.textSetFlag(viewHolder.tv_country,
                            getResources().getDrawable(data.getExtras().getInt("DATA_PATH")));
                    TextHintShowUtil.TextHintShowUtil(this, viewHolder.tv_country_hint, true);
                    viewHolder.tv_country_error.setVisibility(View.INVISIBLE);
                }
                break;
            case 1063://city
                View layoutViewC = layout_contain.findViewWithTag(positionClicked);
                ViewHolder viewHolderC = ((ViewHolder) layoutViewC.getTag(R.id.tag_kyc_view_id));
                viewHolderC.tv_city.setEnabled(true);
                viewHolderC.tv_city.setClickable(true);
                // Unlike the country result, the city result does not check DIALOG_FLAG.
                if (resultCode == RESULT_OK && data != null && !data.getExtras().isEmpty()) {
                    int indexC = layout_contain.indexOfChild(layoutViewC);
                    //城市
                    commonAccounts.get(indexC).put("key4", data.getExtras().getString("DATA_CODE", ""));
                    viewHolderC.tv_city.setText(data.getExtras().getString("DATA_NAME", ""));
                    TextHintShowUtil.TextHintShowUtil(this, viewHolderC.tv_city_hint, true);
                    viewHolderC.tv_city_error.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            case 1024:
                // The loading dialog is closed and the next button re-enabled for every reply,
                // success or failure.
                LoadingDialog.closeDialog();
                btn_next.setEnabled(true);
                btn_next.setClickable(true);
                if (msg.getData() == null) {
                    return;
                }
                if (200 == msg.getData().getInt("http_flag")) {
                    Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                    if (map == null) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                        return;
                    }
                    if ("00".equals(map.get("respCode"))) {
                        // After a success, risk status 2 sends the user to the step chosen from
                        // refuseStep; any other status goes to the face step.
                        if (2 == UserInfo.getInfo().getFengkongStatus()) {
                            startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this, refuseStep));
                        } else {
                            startActivity(new Intent().setClass(this, OpenAccountFaceActivity.class));
                        }
                    } else if ("98".equals(map.get("respCode"))) {
                        // The app-wide flag lets only one re-login dialog show, even when several
                        // requests get this reply. Its 1111 flag leads back to onDialog case 1046.
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                        }
                    } else if ("99".equals(map.get("respCode"))) {
                        //其它终端登陆
                        if (!MyApplication.isIsLoginOtherShow()) {
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                        }
                    } else {
                        // The server's msg is shown when present, otherwise a generic connection
                        // error.
                        new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ?
                                getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                        return;
                    }
                } else if (405 == msg.getData().getInt("http_flag")) {
                    new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                } else if (404 == msg.getData().getInt("http_flag")) {
                    // A 404 reply whose text contains a connect failure or timeout shows the
                    // network message; other text is shown as received. Reply codes other than
                    // 200, 404 and 405 show nothing.
                    String content = msg.getData().getString("http_message");
                    if (!StringUtil.isEmpty(content)
                            && (content.contains("Failed to connect")
                            || content.contains("Time_out"))) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                    } else {
                        new NoticeDialog(this).showDialog(content);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds one row's views, stored as that row's keyed tag so any row can be read by its index.
     */
    class ViewHolder {
        ImageView img_delete;
        TextView tv_title, tv_name_hint, tv_name_error, tv_scope_hint, tv_scope_error,
                tv_country_hint, tv_country_error, tv_city, tv_city_hint, tv_city_error,
                tv_address_hint, tv_address_error;
        EditText et_name, et_address;
        TextView tv_scope;
        TextView tv_country;
    }
}
