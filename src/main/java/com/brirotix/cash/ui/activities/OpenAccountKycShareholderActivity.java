/*
 * Collects up to four company shareholders during account opening, each entered on a card added at
 * runtime to a vertical container, and submits them as one list. Every card carries a unique tag
 * that maps click and dialog results back to it, and a parallel list of maps holds each card's
 * type, name, country code, ID number and share percentage by child index. The Next button
 * validates the cards in order, then posts the list as base64 JSON, and the reply picks the next
 * screen. Picker and dialog callbacks re-enable the views that onClick disabled.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.InputFilter;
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
import com.brirotix.cash.classes.Country;
import com.brirotix.cash.data.CityAndCountryList;
import com.brirotix.cash.data.OpenAccountInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.SimpleDialog;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.GetResourcesUtils;
import com.brirotix.cash.utils.InputFilterMaxMin;
import com.brirotix.cash.utils.JsonUtil;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.OpenAccountNextStepUtil;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;
import com.brirotix.cash.works.GoToNext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 开户需要的 KYC 股东信息
 */
public class OpenAccountKycShareholderActivity extends BaseOpenAccountActivity implements OnHttpConnectListener{

    /**
     * Card container; child order must stay in step with commonAccounts, because both are read and
     * written by the same index.
     */
    LinearLayout layout_contain;
    Button btn_next;
    TextView tv_title_notice;
    ImageView img_add;

    /**
     * Tag of the card whose picker or delete icon was tapped last; onDialog and onActivityResult
     * use it to find the card a result belongs to.
     */
    String positionClicked = "-1";
    String refuseStep = "-1";// 风控被拒后的开户步骤
    /**
     * Tag of the card filled with the applicant's own details, or "-1" when none; while set, the
     * name-picker icon is hidden on every card.
     */
    String nameSelect = "-1";
    /**
     * Shareholder type labels, loaded lazily from resources; position 0 maps to type "1"
     * (business) and position 1 to type "2" (individual).
     */
    List<String> typeList;
    /**
     * One map per card with keys index, shareholderType, name, countryCode, info and percentage;
     * serialized as-is in checkSwift.
     */
    ArrayList<Map<String,String>> commonAccounts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_account_kyc_partner);
        setTitle(R.string.open_account_str_kyc_shareholder_title);
        showActionLeft();
        // Captured once here so that both onPostGet and the 0x418 dialog branch can build the
        // risk-control refusal next-step intent from the same step value.
        refuseStep = UserInfo.getInfo().getStep();

        {
            showActionRightImg(R.drawable.live_chat_icon_right);
        }

        // Must exist before layoutAddView runs below, since every new card appends its map here.
        commonAccounts = new ArrayList<>();

        {
            layout_contain = findViewById(R.id.layout_activity_open_account_kyc_partner_contain);
            btn_next = findViewById(R.id.btn_activity_open_account_kyc_partner_sure);
            tv_title_notice = findViewById(R.id.tv_activity_open_account_kyc_partner_title);

            tv_title_notice.setText(R.string.open_account_str_kyc_shareholder_title_notice);

            btn_next.setText(R.string.register_str_next);
            // Clicks on both the button and the add icon go to this activity's onClick, which
            // routes them by view id.
            btn_next.setOnClickListener(this);

            img_add = findViewById(R.id.img_activity_open_account_kyc_partner_add);
            img_add.setOnClickListener(this);
        }

        // Starts with one card, which gets no delete icon because the container is still empty.
        layoutAddView();
    }

    /**
     * Inflates one shareholder card, wires its views to this activity's onClick with a shared tag,
     * and appends a default map, so that view and map end up at the same index.
     */
    private void layoutAddView(){
        final int number  = layout_contain.getChildCount();
        // No more than four cards; once there are four, taps on the add icon do nothing.
        if( 4 <= number) return;
        // Current time plus four random digits makes a tag unique enough for findViewWithTag to
        // tell the cards apart, even after some are deleted.
        final String positionTag = System.currentTimeMillis() + RandomUtil.getRandomNumStr(4);

        OpenAccountKycShareholderActivity.ViewHolder viewHolder = new OpenAccountKycShareholderActivity.ViewHolder();
        View view_item = LayoutInflater.from(this).inflate(R.layout.item_kyc_shareholder, null);
        {// 删除
            viewHolder.img_delete = view_item.findViewById(R.id.img_item_kyc_shareholder_delete);
            viewHolder.img_delete.setTag(positionTag);
            viewHolder.img_delete.setOnClickListener(this);
            // The first card (number 0) never shows a delete icon, so at least one card stays in
            // the container.
            if( 0 == number){
                viewHolder.img_delete.setVisibility(View.GONE);
            }else {
                viewHolder.img_delete.setVisibility(View.VISIBLE);
            }
        }

        viewHolder.tv_title = view_item.findViewById(R.id.tv_item_kyc_shareholder_title);
        // Title suffix is 1-based: the third card added (number 2) shows the title followed by 3.
        viewHolder.tv_title.setText(getResources().getString(R.string.open_account_str_kyc_shareholder_title) + (number + 1));

        {// 身份
            viewHolder.tv_type = view_item.findViewById(R.id.tv_item_kyc_shareholder_type);
            viewHolder.tv_type_hint = view_item.findViewById(R.id.tv_item_kyc_shareholder_type_hint);
            viewHolder.tv_type_error = view_item.findViewById(R.id.tv_item_kyc_shareholder_type_error);
            new EditTextShowUtil(viewHolder.tv_type_hint, viewHolder.tv_type);

            viewHolder.tv_type.setTag(positionTag);
            viewHolder.tv_type.setOnClickListener(this);

            viewHolder.img_name = view_item.findViewById(R.id.img_item_kyc_shareholder_name);
            viewHolder.img_name.setTag(positionTag);
            viewHolder.img_name.setOnClickListener(this);
            // If another card already holds the applicant's details, this new card's name picker
            // starts hidden, matching the other cards.
            if( ! nameSelect.equals("-1")) {
                viewHolder.img_name.setVisibility(View.INVISIBLE);
            }
        }

        {// 姓名
            viewHolder.et_name = view_item.findViewById(R.id.et_item_kyc_shareholder_name);
            viewHolder.tv_name_hint = view_item.findViewById(R.id.tv_item_kyc_shareholder_name_hint);
            viewHolder.tv_name_error = view_item.findViewById(R.id.tv_item_kyc_shareholder_name_error);
            new EditTextShowUtil(viewHolder.tv_name_hint, viewHolder.et_name, true, viewHolder.tv_name_error);
        }

        {// 持股比例
            viewHolder.et_share = view_item.findViewById(R.id.et_item_kyc_shareholder_share);
            viewHolder.tv_share_hint = view_item.findViewById(R.id.tv_item_kyc_shareholder_share_hint);
            viewHolder.tv_share_error = view_item.findViewById(R.id.tv_item_kyc_shareholder_share_error);
            new EditTextShowUtil(viewHolder.tv_share_hint, viewHolder.et_share, true, viewHolder.tv_share_error);
            // Share field gets an InputFilterMaxMin built with bounds 0 and 100.
            viewHolder.et_share.setFilters(new InputFilter[]{new InputFilterMaxMin(0.0F, 100.0F)});
        }

        {// 证件编号
            // Despite the field names, this input holds the ID or registration number, which
            // isCanNext stores under "info".
            viewHolder.et_address = view_item.findViewById(R.id.et_item_kyc_shareholder_id);
            viewHolder.tv_address_hint = view_item.findViewById(R.id.tv_item_kyc_shareholder_id_hint);
            viewHolder.tv_address_error = view_item.findViewById(R.id.tv_item_kyc_shareholder_id_error);
            new EditTextShowUtil(viewHolder.tv_address_hint, viewHolder.et_address, true, viewHolder.tv_address_error);
        }

        {// 国籍
            viewHolder.tv_country = view_item.findViewById(R.id.tv_item_kyc_shareholder_country);
            viewHolder.tv_country_hint = view_item.findViewById(R.id.tv_item_kyc_shareholder_country_hint);
            viewHolder.tv_country_error = view_item.findViewById(R.id.tv_item_kyc_shareholder_country_error);
            new EditTextShowUtil(viewHolder.tv_country_hint, viewHolder.tv_country);

            // The shared tag lets onClick and onActivityResult find this card again from the
            // country view.
            viewHolder.tv_country.setTag(positionTag);
            viewHolder.tv_country.setOnClickListener(this);
        }

        {// 身份设置成默认值
            // Default label is the individual type, matching the "2" put in the map below.
            viewHolder.tv_type.setText(R.string.world_transfer_str_account_info_ben_name_person);
        }

        // The plain tag is what findViewWithTag matches; the keyed tag holds the ViewHolder for
        // later lookups.
        view_item.setTag(positionTag);
        view_item.setTag(R.id.tag_kyc_view_id, viewHolder);

        Map<String,String> map = new HashMap<>();
        // Index is 1-based and kept in step with the title; changeTitle rewrites it after a
        // deletion.
        map.put("index", String.valueOf(number + 1));
        map.put("shareholderType", "2");

        // Appending here and adding the view below keeps commonAccounts.get(i) matched to
        // layout_contain.getChildAt(i).
        commonAccounts.add(map);
        layout_contain.addView(view_item, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Builds an HTML hint that appends a red asterisk string resource after the given text, then
     * sets it as the TextView hint.
     */
    private void setHint1(TextView textView, String hint){
        String hintTemp = getResources().getString(R.string.kyc_str_icon_asterisk);
        StringBuffer hintStr = new StringBuffer();
        hintStr.append(hint).append(" <font color=#FF0000>").append(hintTemp).append("</font>");
        textView.setHint( Html.fromHtml(hintStr.toString()));
    }

    /**
     * Holds one card's views, stored on the card under R.id.tag_kyc_view_id so it can be found
     * again without repeated findViewById calls.
     */
    class ViewHolder{
        ImageView img_delete;// 删除
        ImageView img_name;// 更换申请人
        TextView tv_title;// title
        TextView tv_type;// 类型输入框
        TextView tv_type_hint;// 类型输入框提示
        TextView tv_type_error;// 错误提示

        EditText et_name;// 名称输入框
        TextView tv_name_hint; // 名称
        TextView tv_name_error;// 名称输入错误提示

        EditText et_share;
        TextView tv_share_hint;
        TextView tv_share_error;

        /**
         * Filled from the card's ID number input; its text is saved as "info" in the card's map.
         */
        EditText et_address;// 地址输入框
        TextView tv_address_hint; // 地址输入框提示
        TextView tv_address_error;// 地址输入错误提示

        TextView tv_country;
        TextView tv_country_hint;
        TextView tv_country_error;
    }

    /**
     * Renumbers every card after position i so the titles stay consecutive once card i is removed;
     * called before the removal, so child j becomes number j. Example: with three cards, deleting
     * index 0 retitles children 1 and 2 as numbers 1 and 2.
     */
    private void changeTitle(int i){
        for(i++; i < layout_contain.getChildCount(); i++){
            View view_item = layout_contain.getChildAt(i);
            ViewHolder viewHolder = (ViewHolder) view_item.getTag(R.id.tag_kyc_view_id);
            viewHolder.tv_title.setText(getResources().getString(R.string.open_account_str_kyc_shareholder_title) + (i));
            // Uses the same pre-removal index as the view, so the map and its card get the same
            // new number.
            commonAccounts.get(i).put("index", String.valueOf(i));
        }
    }

    /**
     * Validates each card in order (name, country, ID number, share) and stops at the first empty
     * field, showing that field's error; valid values are copied into the card's map along the
     * way, so checkSwift sends the text just checked.
     */
    private boolean isCanNext(){
        // 没有股东数据
        if ( layout_contain.getChildCount() < 1) return false;

        // 判断每一项
        for(int i = 0; i < layout_contain.getChildCount(); i++){
            ViewHolder viewHolder = (ViewHolder) layout_contain.getChildAt(i).getTag(R.id.tag_kyc_view_id);
            // Type "2" (individual) and type "1" (business) get different error texts for the name
            // and ID fields.
            String ownerStatus = commonAccounts.get(i).get("shareholderType");

            String nameStr = viewHolder.et_name.getText().toString().trim();
            if(StringUtil.isEmpty(nameStr)){
                viewHolder.tv_name_error.setVisibility(View.VISIBLE);
                if("2".equals(ownerStatus)){
                    viewHolder.tv_name_error.setText(R.string.error_str_open_id_card_name_error);
                }else{
                    viewHolder.tv_name_error.setText(R.string.error_str_open_account_kyc_partner_name);
                }
                return false;
            }else {
                commonAccounts.get(i).put("name", nameStr);
                viewHolder.tv_name_error.setVisibility(View.INVISIBLE);
            }

            // countryCode is only set by the country picker result or by filling in the
            // applicant's details, so typed text cannot satisfy this check.
            if(StringUtil.isEmpty(commonAccounts.get(i).get("countryCode"))){
                viewHolder.tv_country_error.setVisibility(View.VISIBLE);
                if("2".equals(ownerStatus)){
                    viewHolder.tv_country_error.setText(R.string.error_str_world_transfer_country);
                }else{
                    viewHolder.tv_country_error.setText(R.string.error_str_world_transfer_country);
                }
                return false;
            }else {
                viewHolder.tv_country_error.setVisibility(View.INVISIBLE);
            }

            String idNumber = viewHolder.et_address.getText().toString().trim();
            if(StringUtil.isEmpty(idNumber)){
                viewHolder.tv_address_error.setVisibility(View.VISIBLE);
                if("2".equals(ownerStatus)){
                    viewHolder.tv_address_error.setText(R.string.error_str_business_europe_detail_error);
                }else{
                    viewHolder.tv_address_error.setText(R.string.error_str_open_account_business_address_register_code_error);
                }
                return false;
            }else {
                commonAccounts.get(i).put("info", idNumber);
                viewHolder.tv_address_error.setVisibility(View.INVISIBLE);
            }

            // Percentage is stored as the typed string; this check only rejects an empty field.
            String share = viewHolder.et_share.getText().toString().trim();
            if(StringUtil.isEmpty(share)){
                viewHolder.tv_share_error.setVisibility(View.VISIBLE);
                viewHolder.tv_share_error.setText(R.string.open_account_str_kyc_shareholder_share_error);

                return false;
            }else {
                commonAccounts.get(i).put("percentage", share);
                viewHolder.tv_share_error.setVisibility(View.INVISIBLE);
            }
        }

        // Reached only when every card passed all four checks.
        return true;
    }

    /**
     * Shows the loading dialog and submits all shareholder maps as a JSON array, base64-encoded
     * under "shareHolderList", for the user's mobile number.
     */
    private void checkSwift(){
        LoadingDialog.showDialog(this);
        Map<String,Object> upData = new HashMap<>();
        String jsonStr = JsonUtil.assemblyListJson(commonAccounts);
        LogUtil.log("shareHolderList=" + jsonStr);
        upData.put("shareHolderList", Util.base64Encode(jsonStr));
        // Request code 0x400 is the only case onPostGet handles, so the reply for this call
        // arrives there.
        HttpConnect.submitBusinessKycShareholder(UserInfo.getInfo().getMobileWithCountryCode(), upData, this, 0x400);

    }

    /**
     * Handles the shareholder submission reply: any outcome closes the loading dialog and
     * re-enables Next, then the HTTP flag and respCode choose between moving on, a forced
     * re-login, or an error notice.
     */
    @Override
    public void onPostGet(Message msg) {
        switch (msg.what){
            case 0x400:
                LoadingDialog.closeDialog();
                // onClick left Next disabled for a successful validation; it is re-enabled here
                // whatever the result.
                btn_next.setEnabled(true);
                btn_next.setClickable(true);
                if(null != msg.getData()){
                    if(200 == msg.getData().getInt("http_flag")){
                        Map<String,Object> resultMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if(null == resultMap){
                            NoticeDialog noticeDialog = new NoticeDialog(this);
                            noticeDialog.showDialog(R.string.http_connect_str_connect_error);
                            return;
                        }

                        if("00".equals(resultMap.get("respCode"))){
                            //开启下一步进行证明人生份证上传
                            if (null != resultMap.get("idList") && !((List) resultMap.get("idList")).isEmpty()) {
                                ArrayList<Map<String, String>> photoList = (ArrayList<Map<String, String>>) resultMap.get("idList");
                                startActivity(new Intent().setClass(this, OpenAccountKycShareholderPictureActivity.class)
                                        .putExtra("DATA_id", (null != resultMap.get("kycId")?(String) resultMap.get("kycId"):""))
                                        .putExtra("DATA_data", photoList)
                                );
                            }else if(2 == UserInfo.getInfo().getFengkongStatus()){
                                startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this, refuseStep));
                            } else {
                                startActivity(new Intent().setClass(this, OpenAccountKycManagerPictureActivity.class));
                            }

                        }else if("98".equals(resultMap.get("respCode"))){
                            // The MyApplication flag shows the session dialog at most once across
                            // screens; its 0x457 code is handled in onDialog.
                            if(! MyApplication.isIsLoginOtherShow()){
                                MyApplication.setIsLoginOtherShow(true);
                                NoticeDialog noticeDialog = new NoticeDialog(this, 0x457, this);
                                noticeDialog.showDialog(R.string.http_connect_str_login_again);
                            }
                        }else if("99".equals(resultMap.get("respCode"))){
                            if(! MyApplication.isIsLoginOtherShow()){
                                MyApplication.setIsLoginOtherShow(true);
                                NoticeDialog noticeDialog = new NoticeDialog(this, 0x402, this);
                                noticeDialog.showDialog(R.string.http_connect_str_login_other);
                            }
                        }else {
                            NoticeDialog noticeDialog = new NoticeDialog(this);
                            noticeDialog.showDialog(StringUtil.isEmpty((String) resultMap.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String) resultMap.get("msg"));
                        }
                    }else if(405 == msg.getData().getInt("http_flag")){
                        NoticeDialog noticeDialog = new NoticeDialog(this);
                        noticeDialog.showDialog(R.string.http_connect_str_connect_error);
                    }else if(404 == msg.getData().getInt("http_flag")){
                        String errorMsg = msg.getData().getString("http_message");
                        // Connection-failure and timeout messages are replaced by a generic
                        // network string; other 404 text is shown as received.
                        if(!StringUtil.isEmpty(errorMsg) && (errorMsg.contains("Failed to connect") || errorMsg.contains("Time_out"))){
                            NoticeDialog noticeDialog = new NoticeDialog(this);
                            noticeDialog.showDialog(R.string.http_connect_str_net_error);
                        }else {
                            NoticeDialog noticeDialog = new NoticeDialog(this);
                            noticeDialog.showDialog(errorMsg);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Disables the tapped view first to block double taps; each branch, a dialog callback,
     * onActivityResult or onResume turns it back on.
     */
    @Override
    public void onClick(View v) {
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()){
            case R.id.img_item_kyc_shareholder_delete:{// 删除
                positionClicked = (String) v.getTag();
                View view = layout_contain.findViewWithTag(positionClicked);
                int i = layout_contain.indexOfChild(view);
                // Renumbering is needed only when the deleted card is not the last one.
                if(i + 1 < layout_contain.getChildCount()){
                    changeTitle(i);
                }
                // Removing the map and the view at the same index keeps both lists aligned.
                commonAccounts.remove(i);

                layout_contain.removeViewAt(i);
                // If the deleted card held the applicant's details, the name pickers reappear on
                // the remaining cards and the selection is cleared.
                if(nameSelect.equals(positionClicked)){// 删除的是已选申请人的那一项时
                    setClickGoneOrVisible(View.VISIBLE);
                    nameSelect = "-1";
                }
                break;
            }

            case R.id.img_activity_open_account_kyc_partner_add:{// 添加
                layoutAddView();
                // Adding a card is synchronous, so the add icon is re-enabled at once.
                v.setClickable(true);
                v.setEnabled(true);
                break;
            }

            case R.id.tv_item_kyc_shareholder_type:{// 更换股东身份
                positionClicked = (String) v.getTag();
                Util.keyboardHide(this, v);
                if(null == typeList || typeList.isEmpty()){
                    typeList = Arrays.asList(getResources().getStringArray(R.array.open_account_shareholder_type));
                }
                // Flag 1 marks this as the type picker; its choice returns through onDialog 0x42D
                // with DIALOG_FLAG 1.
                new SimpleDialog(this, 1, typeList, this).setPopupWindow(v);
                break;
            }

            case R.id.img_item_kyc_shareholder_name:{// 更换股东名称
                positionClicked = (String) v.getTag();
                View view = layout_contain.findViewWithTag(positionClicked);
                int i = layout_contain.indexOfChild(view);
                ViewHolder viewHolder = (ViewHolder) view.getTag(R.id.tag_kyc_view_id);

                List<String> nameList = new ArrayList<>();
                nameList.add(OpenAccountInfo.getInfo().getName());
                // Flag 2 offers the applicant's name only, anchored under the card's name field;
                // the choice returns through onDialog 0x42D with DIALOG_FLAG 2.
                new SimpleDialog(this, 2, nameList, this).setPopupWindow(viewHolder.et_name);
                break;
            }

            case R.id.tv_item_kyc_shareholder_country:{// 国籍
                positionClicked = (String) v.getTag();
                Util.keyboardHide(this, v);
                // Request code 0x42B is matched in onActivityResult, which updates the card named
                // by positionClicked.
                startActivityForResult(new Intent().setClass(this, SearchCountryListActivity.class).putExtra("DIALOG_FLAG", 1), 0x42B);
                break;
            }

            case R.id.btn_activity_open_account_kyc_partner_sure:{// 下一步
                // On failed validation Next is re-enabled right away; on success it stays disabled
                // until onPostGet.
                if(isCanNext()){
                    checkSwift();
                }else {
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            }

            case R.id.img_action_right:{// 在线客服
                GoToNext.goToServiceTalk(this, v);
                break;
            }


            default:{
                super.onClick(v);
                break;
            }
        }
    }

    /**
     * Receives dialog results: 0x42D for picker choices, 0x416 and 0x418 for notice dialog
     * outcomes, and 0x417 to re-enable a card's pickers.
     */
    @Override
    public void onDialog(Message msg) {
        switch (msg.what){
            case 0x42D:{// 选择结果
                if(null != msg.getData() && ! msg.getData().isEmpty()){
                    if(1 == msg.getData().getInt("DIALOG_FLAG", 0)){
                        View view = layout_contain.findViewWithTag(positionClicked);
                        ViewHolder viewHolder = (ViewHolder) view.getTag(R.id.tag_kyc_view_id);
                        viewHolder.tv_type.setEnabled(true);
                        viewHolder.tv_type.setClickable(true);

                        int position = msg.getData().getInt("DATA_NUMBER", 0);

                        viewHolder.tv_type.setText(typeList.get(position));

                        int i = layout_contain.indexOfChild(view);
                        // Picked position plus one is the type code, so picking index 0 gives "1"
                        // (business) and index 1 gives "2" (individual).
                        String ownerStatus = String.valueOf(position + 1);// 股东身份：1、商业实体；2、个人
                        // Hints are swapped only when the type actually changes, so picking the
                        // current type again leaves the card as it is.
                        if(! ownerStatus.equals(commonAccounts.get(i).get("shareholderType"))){
                            commonAccounts.get(i).put("shareholderType", ownerStatus);
                            if("1".equals(ownerStatus)) {// 商业
                                EditTextShowUtil.setEditHint(viewHolder.et_name, viewHolder.tv_name_hint, getResources().getString(R.string.kyc_str_shareholder_business_name), viewHolder.tv_name_error);
                                EditTextShowUtil.setEditHint(viewHolder.tv_country, viewHolder.tv_country_hint, getResources().getString(R.string.business_str_europe_address), viewHolder.tv_country_error);
                                EditTextShowUtil.setEditHint(viewHolder.et_address, viewHolder.tv_address_hint, getResources().getString(R.string.kyc_str_shareholder_business_number), viewHolder.tv_address_error);
                            }else {// 个人
                                EditTextShowUtil.setEditHint(viewHolder.et_name, viewHolder.tv_name_hint, getResources().getString(R.string.mastercard_str_activation_name), viewHolder.tv_name_error);
                                EditTextShowUtil.setEditHint(viewHolder.tv_country, viewHolder.tv_country_hint, getResources().getString(R.string.resident_address_str_country), viewHolder.tv_country_error);
                                EditTextShowUtil.setEditHint(viewHolder.et_address, viewHolder.tv_address_hint, getResources().getString(R.string.resident_address_str_title), viewHolder.tv_address_error);
                            }
                        }
                    }else if(2 == msg.getData().getInt("DIALOG_FLAG", 0)){
                        // Records the target card as the one holding the applicant's details;
                        // positionClicked keeps its value.
                        positionClicked = nameSelect = positionClicked;// 申请人变更了。
                        View view = layout_contain.findViewWithTag( nameSelect);
                        final ViewHolder viewHolder = (ViewHolder) view.getTag(R.id.tag_kyc_view_id);

                        if(null == typeList || typeList.isEmpty()){
                            typeList = Arrays.asList(getResources().getStringArray(R.array.open_account_shareholder_type));
                        }

                        // Forces the individual label (index 1) and type "2", because the
                        // applicant is a person.
                        viewHolder.tv_type.setText(typeList.get(1));
                        int i = layout_contain.indexOfChild(view);
                        commonAccounts.get(i).put("shareholderType", "2");

                        EditTextShowUtil.setEditHint(viewHolder.et_name, viewHolder.tv_name_hint, getResources().getString(R.string.mastercard_str_activation_name), viewHolder.tv_name_error);
                        EditTextShowUtil.setEditHint(viewHolder.tv_country, viewHolder.tv_country_hint, getResources().getString(R.string.resident_address_str_country), viewHolder.tv_country_error);
                        EditTextShowUtil.setEditHint(viewHolder.et_address, viewHolder.tv_address_hint, getResources().getString(R.string.resident_address_str_title), viewHolder.tv_address_error);

                        viewHolder.et_name.setText(OpenAccountInfo.getInfo().getName());

                        // Country code goes straight into the map so isCanNext accepts the country
                        // without using the picker.
                        commonAccounts.get(i).put("countryCode", OpenAccountInfo.getInfo().getCountryCode());
                        Country country = CityAndCountryList.getList(this).getCountry( OpenAccountInfo.getInfo().getCountryCode());
                        viewHolder.tv_country.setText(LanguageUtil.isChinese(this)?country.getText():country.getEnglish());

                        int flagId = GetResourcesUtils.getDrawableId(this, "national_flag_" + country.getCode().toLowerCase(Locale.ROOT));
                        // getDrawableId returns -1 when no flag resource matches the lowercase
                        // country code, so the flag is left out.
                        if(-1 != flagId){
                            TextHintShowUtil.textSetFlag(viewHolder.tv_country, getResources().getDrawable(flagId));
                        }
                        TextHintShowUtil.TextHintShowUtil(this, viewHolder.tv_country_hint, true);
                        viewHolder.tv_country_error.setVisibility(View.INVISIBLE);

                        viewHolder.et_address.setText(UserInfo.getInfo().getAddress());
                        // Only one card may hold the applicant, so every card's name picker is
                        // hidden.
                        setClickGoneOrVisible(View.INVISIBLE);
                    }

                }
                break;
            }
            // Notice dialog confirmation: re-enables the back button and routes by the dialog's
            // code; 0x402 and 0x457 (set in onPostGet) restart login, with 0x457 also clearing
            // stored login data, and both close the activity list.
            case 0x416:
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
                if(0x407 == msg.getData().getInt("DIALOG_FLAG", 0)){
                    startActivity(new Intent().setClass(OpenAccountKycShareholderActivity.this, OpenAccountKycManagerPictureActivity.class));
                }else if(0x402 == msg.getData().getInt("DIALOG_FLAG", 0)){
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                }else if(msg.getData().getInt("DIALOG_FLAG", 0) == 0x405){
                    startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                }else  if(0x457 == msg.getData().getInt("DIALOG_FLAG", 0)){
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;

            // For code 0x407 this follows the same risk-control status check as onPostGet but
            // falls back to the partner KYC screen.
            case 0x418:{
                if(null != msg.getData() && ! msg.getData().isEmpty()){
                    if(0x407 == msg.getData().getInt("DIALOG_FLAG", 0)){
                        if(2 == UserInfo.getInfo().getFengkongStatus()){
                            startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this, refuseStep));
                        }else {
                            startActivity(new Intent().setClass(this, OpenAccountKycPartnerActivity.class));
                        }
                    }
                }
                break;
            }

            // Sent when a picker is dismissed, so the type and name views disabled in onClick are
            // re-enabled on the card named by positionClicked.
            case 0x417:{// 恢复可点击
                ViewHolder viewHolder = (ViewHolder) layout_contain.findViewWithTag(positionClicked).getTag(R.id.tag_kyc_view_id);
                viewHolder.tv_type.setEnabled(true);
                viewHolder.tv_type.setClickable(true);
                viewHolder.img_name.setEnabled(true);
                viewHolder.img_name.setClickable(true);
                break;
            }
        }
    }

    /**
     * Handles the country search result for request 0x42B; other codes go to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 0x42B:{
                View view = layout_contain.findViewWithTag(positionClicked);
                ViewHolder viewHolder = (ViewHolder) view.getTag(R.id.tag_kyc_view_id);
                // Re-enabled before checking the result, so a cancelled search still leaves the
                // country field tappable.
                viewHolder.tv_country.setEnabled(true);
                viewHolder.tv_country.setClickable(true);
                if(RESULT_OK == resultCode && null != data && ! data.getExtras().isEmpty()){
                    if(1 == data.getExtras().getInt("DIALOG_FLAG", 0)) {// 国籍或者居住国家

                        int i = layout_contain.indexOfChild(view);
                        String newCode = data.getExtras().getString("DATA_CODE", "");
                        // The map, label, flag and error are updated only when the returned code
                        // differs from the stored one.
                        if( !newCode.equals(commonAccounts.get(i).get("countryCode"))){// 国家变更了
                            commonAccounts.get(i).put("countryCode", newCode);

                            viewHolder.tv_country.setText(data.getExtras().getString("DATA_NAME", ""));// 设置国籍或者居住国
                            TextHintShowUtil.textSetFlag(viewHolder.tv_country, getResources().getDrawable(data.getExtras().getInt("DATA_PATH")));
                            TextHintShowUtil.TextHintShowUtil(this, viewHolder.tv_country_hint, true);
                            viewHolder.tv_country_error.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                break;
            }

            default:{
                super.onActivityResult(requestCode, resultCode, data);
                break;
            }
        }

    }

    /**
     * Re-enables Next and the live-chat icon, which onClick disabled before starting another
     * activity, when the user returns here.
     */
    @Override
    protected void onResume() {
        if(null != btn_next){
            btn_next.setClickable(true);
            btn_next.setEnabled(true);
        }
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
        super.onResume();
    }

    /**
     * Shows or hides the name-picker icon on every card, keeping them all in the same state while
     * one card holds the applicant's details.
     */
    private void setClickGoneOrVisible(int visibility){
        for(int i = 0; i< layout_contain.getChildCount(); i++){
            ViewHolder viewHolder = (ViewHolder) layout_contain.getChildAt(i).getTag(R.id.tag_kyc_view_id);
            viewHolder.img_name.setVisibility(visibility);
        }
    }

}
