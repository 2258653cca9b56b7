/*
 * Shows the detail of one trade record and lets the user act on it: copy its trade id, open a bank
 * slip, or start a refund. onCreate reads the trade type from the intent and builds a list footer
 * with the refund button and a barcode area. initList picks parallel arrays of row labels and
 * response keys for that type, then requests the detail. The response arrives in onPostGet under
 * tag 1024, which turns the response map into name/value rows for TradeRecordsDetailAdapter.
 * Dialog results come back through onDialog, and the refund password screen returns through
 * onActivityResult with request code 1087.
 */
package com.brirotix.cash.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.TradeRecordsDetailAdapter;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.SignUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;
import com.brirotix.cash.utils.ZxingCodeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeRecordsDetailActivity extends BaseNoActionBarActivity implements OnHttpConnectListener, OnDialogListener {

    /**
     * Raw response map from the detail request, set only when a 1024 response is parsed (null if
     * parsing failed). The refund paths in onClick and onDialog read its "canRefund" and "amount"
     * entries.
     */
    Map mDetailMap;
    TradeRecordsDetailAdapter mAdapter;
    /**
     * Rows handed to the adapter. Each map holds "name" and "value", and the tradeId row also
     * holds "copy" = "1". Rows are appended on each successful detail response, never cleared.
     */
    List<Map<String, String>> mList = new ArrayList<Map<String, String>>();
    //子类数据,记录对应详情的item(如:充值的条目,缴税的条目不一样)
    String[] itemNames;
    /**
     * Parallel to itemNames: itemTypes[i] is the key in mDetailMap whose value is shown under
     * label itemNames[i]. The row loop runs over itemNames.length and indexes this array too, so
     * it must be at least as long.
     */
    String[] itemTypes;
    /**
     * Trade type from the DATA_TYPE extra. 1 means no specific type: initList resets any unknown
     * type to 1. When type is not 1, the first row shows tradeTypeTxt instead of its own key.
     */
    int type = 1;
    ListView listView;
    TextView tv_amount;
    LinearLayout layout_union_code;
    TextView tv_union_code;
    ImageView img_union_code;
    /**
     * Lives in the list footer. onClick makes it unclickable when tapped. It is re-enabled in
     * onActivityResult (1087), in onPostGet (1025) and in onDialog (1047).
     */
    Button btn_refund;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starts from 1, so a missing DATA_TYPE extra (getInt's default is also 1) falls back to
        // the generic layout.
        type = 1;

        if (getIntent() != null) {
            type = getIntent().getExtras().getInt("DATA_TYPE", 1);
        } else {
            finish();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_records_detail);
        setAction(R.layout.actionbar_transparent);

        showActionLeft();


        // The footer is inflated without a parent. It holds the union-pay code text and barcode
        // and the refund button, so they scroll below the detail rows.
        View footView = LayoutInflater.from(this).inflate(
                R.layout.item_trade_detail_refund, null);

        layout_union_code = (LinearLayout) footView.findViewById(R.id.layout_union_pay_return_code);
        tv_union_code = (TextView) footView.findViewById(R.id.tv_trade_detail_refund_code);
        img_union_code = (ImageView) footView.findViewById(R.id.img_trade_detail_refund_code);


        btn_refund = (Button) footView.findViewById(R.id.btn_trade_records_detail_refund);

        // Clicks on the refund button go to this activity's onClick, matched by its view id.
        btn_refund.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.list_activity_trade_records_detail_container);
        // The footer is attached before any adapter is set; the adapter is only created when the
        // detail response arrives in onPostGet.
        listView.addFooterView(footView);

        setTitle(R.string.trade_records_str_detail_title);
        tv_amount = (TextView) findViewById(R.id.tv_activity_trade_records_detail_amount);

        // initList also starts the network request, so the rows and buttons appear only after
        // onPostGet handles tag 1024.
        initList(type);
    }


    // Picks the item labels and the detail keys shown for the given trade type
    public void initList(int type) {
        // Type 100 and unknown types share the no-type arrays. Only the default case resets the
        // field to 1. So type 100 still shows tradeTypeTxt in row 0, while, say, type 999 shows
        // the raw value of its first key. The parameter shadows the field, hence this.type below.
        switch (type) {
            case 100:
                itemNames = getResources().getStringArray(R.array.trade_records_detail_no_type_item_name);
                itemTypes = getResources().getStringArray(R.array.trade_records_detail_no_type_item_type);

                break;
            case 110:
                itemNames = getResources().getStringArray(R.array.trade_records_detail_cash_item_name);
                itemTypes = getResources().getStringArray(R.array.trade_records_detail_cash_item_type);
                break;

            // 127 and 129 share one layout, as do 150/151 and 122/123.
            case 127:
            case 129:
                itemNames = getResources().getStringArray(R.array.trade_records_detail_global_fast_item_name);
                itemTypes = getResources().getStringArray(R.array.trade_records_detail_global_fast_item_type);

                break;
            case 200:
                itemNames = getResources().getStringArray(R.array.trade_records_detail_settlement_adjustment_item_name);
                itemTypes = getResources().getStringArray(R.array.trade_records_detail_settlement_adjustment_item_type);


                break;
            case 300:
                itemNames = getResources().getStringArray(R.array.trade_records_detail_balance_item_name);
                itemTypes = getResources().getStringArray(R.array.trade_records_detail_balance_item_type);


                break;
            case 500:
                itemNames = getResources().getStringArray(R.array.trade_records_detail_fee_item_name);
                itemTypes = getResources().getStringArray(R.array.trade_records_detail_fee_item_type);
                break;
            case 150:
            case 151:
                itemNames = getResources().getStringArray(R.array.trade_records_detail_consumption_item_name);
                itemTypes = getResources().getStringArray(R.array.trade_records_detail_consumption_item_type);

                break;
            case 120:
                itemNames = getResources().getStringArray(R.array.trade_records_detail_transfer_in_item_name);
                itemTypes = getResources().getStringArray(R.array.trade_records_detail_transfer_in_item_type);

                break;
            case 121:
                itemNames = getResources().getStringArray(R.array.trade_records_detail_transfer_out_item_name);
                itemTypes = getResources().getStringArray(R.array.trade_records_detail_transfer_out_item_type);

                break;
            case 122:
                itemNames = getResources().getStringArray(R.array.trade_records_detail_currency_exchange_item_name);
                itemTypes = getResources().getStringArray(R.array.trade_records_detail_currency_exchange_item_type);

                break;
            case 123:
                itemNames = getResources().getStringArray(R.array.trade_records_detail_currency_exchange_item_name);
                itemTypes = getResources().getStringArray(R.array.trade_records_detail_currency_exchange_item_type);

                break;
            default:
                this.type = 1;
                itemNames = getResources().getStringArray(R.array.trade_records_detail_no_type_item_name);
                itemTypes = getResources().getStringArray(R.array.trade_records_detail_no_type_item_type);
                break;
        }
        // DATA_NUMBER (default "") is the trade id. The same extra is reused for the refund, the
        // bank slip and the bank slip screen.
        getDetail(getIntent().getExtras().getString("DATA_NUMBER", ""));
    }


    /**
     * Shows a loading dialog and sends the detail request tagged 1024. That tag is what routes the
     * response to the matching case in onPostGet, which closes the dialog.
     */
    public void getDetail(String tradeId) {
        LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait, false);
        HttpConnect.getTradeDetail(UserInfo.getInfo().getMobile(), tradeId + "", TradeRecordsDetailActivity.this, 1024);
    }

    @Override
    public void onClick(View v) {
        // Any tapped view is made unclickable first to block repeat taps. Each branch relies on a
        // later callback to re-enable it, or it finishes the activity.
        v.setClickable(false);
        switch (v.getId()) {

            case R.id.img_action_left:
                finish();
                break;

            case R.id.btn_trade_records_detail_refund:
                // canRefund "2" first asks for confirmation through a NoticeDialog flagged 1024.
                // Confirming comes back in onDialog (1046, flag 1024), which opens the same
                // password screen as the else branch here.
                if("2".equals(mDetailMap.get("canRefund"))){
                    new NoticeDialog(TradeRecordsDetailActivity.this,1024,this).showDialog(R.string.trade_refund_notice, getResources().getString(R.string.dialog_str_cancel));
                }else{
                    Intent intent1 = new Intent();
                    intent1.setClass(TradeRecordsDetailActivity.this, TradePasswordActivity.class);
                    // Request code 1087 is what onActivityResult matches to show the refund
                    // outcome.
                    intent1.putExtra("DATA_TYPE", 20);
                    intent1.putExtra("DATA_amount", (String) mDetailMap.get("amount"));
                    intent1.putExtra("DATA_id", getIntent().getExtras().getString("DATA_NUMBER", "") + "");
                    startActivityForResult(intent1, 1087);
                }
                break;
            // This action text is only shown when the detail response has showReceipt "1". It
            // stays disabled until the 1026 response re-enables it.
            case R.id.tv_action_right:
                v.setClickable(false);
                v.setEnabled(false);
                getBankSlip();
                break;
            default:
                super.onClick(v);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1087:
                // The button is re-enabled whatever the result, so backing out of the password
                // screen allows another try.
                btn_refund.setClickable(true);
                btn_refund.setEnabled(true);
                // On success the dialog is flagged 1071, so dismissing it finishes this activity
                // via onDialog. The message depends on whether canRefund was "2".
                if (resultCode == RESULT_OK) {
                    if("2".equals(mDetailMap.get("canRefund"))){
                        new NoticeDialog(this, 1071, this).showSuccessDialog(R.string.trade_refund_success);
                    }else{
                        new NoticeDialog(this, 1071, this).showSuccessDialog(R.string.records_refund_successfully);

                    }
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
        }


    }

    /**
     * Requests the bank slip with the mobile number including country code, unlike getDetail. Tag
     * 1026 routes the reply to onPostGet.
     */
    private void getBankSlip() {
        LoadingDialog.showDialog(this);
        HttpConnect.getRecordBankSlip(UserInfo.getInfo().getMobileWithCountryCode(),getIntent().getExtras().getString("DATA_NUMBER", "") + "",this,1026);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onPostGet(Message msg) {
        // msg.what is the tag given to HttpConnect: 1024 for the detail, 1026 for the bank slip.
        // Case 1025 handles a refund reply.
        switch (msg.what) {
            case 1026:
                // The action is re-enabled before any outcome check, so every reply allows the
                // user to retry.
                getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setEnabled(true);
                getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setClickable(true);
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    // Only http_flag 200 carries a body to parse. 405 and 404 show error dialogs,
                    // and any other flag shows nothing.
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map map = HttpConnectResult.getResultMapString(msg.getData().getString("http_message"));
                        if (map==null) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                        } else if("00".equals(map.get("respCode")) && !StringUtil.isEmpty((String) map.get("filePath"))){
                            startActivity(new Intent().setClass(TradeRecordsDetailActivity.this, RecordsBankSlipActivity.class)
                                    .putExtra("DATA_TYPE", (String) map.get("filePath")).putExtra("DATA_NUMBER", getIntent().getExtras().getString("DATA_NUMBER", "") + "")
                                    .putExtra("DATA_NAME", getResources().getString(R.string.trade_records_str_bank_slip)));
                        }else if ("98".equals(map.get("respCode"))) {
                            // respCode "98" shows a dialog flagged 1111, which in onDialog clears
                            // login data and returns to BeginActivity. The application-wide flag
                            // keeps a second relogin dialog from stacking while one is already
                            // set. Nothing here resets it.
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this,
                                        1111,
                                        this).showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(map.get("respCode"))) {
                            // respCode "99" uses dialog flag 1026, which onDialog maps to
                            // LoginActivity. This is a dialog flag, separate from the request tag
                            // of the same number.
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this,
                                        1026,
                                        this).showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            new NoticeDialog(this)
                                    .showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                        }

                    }else if (405==msg.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    }else if (404 == msg.getData().getInt("http_flag")) {
                        String str = msg.getData().getString("http_message");
                        // A 404 message containing "Failed to connect" or "Time_out" becomes the
                        // localized network error. Any other text, including an empty one, is
                        // shown as is.
                        if (!StringUtil.isEmpty(str) && (str.contains("Failed to connect") || str.contains("Time_out"))) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(str);
                        }
                    }

                }

                break;
            case 1025:
                // The refund reply is parsed straight from the bundle without checking http_flag.
                // A null map means the generic connect error.
                btn_refund.setEnabled(true);
                btn_refund.setClickable(true);
                LoadingDialog.closeDialog();
               Map<String,String> map = HttpConnectResult.getResultString(msg.getData());
                if (map==null) {
                    new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                } else if("00".equals(map.get("respCode"))){
                    // The success dialog is flagged 1071, so closing it finishes the activity
                    // through onDialog.
                    new NoticeDialog(this, 1071, this).showSuccessDialog(R.string.records_refund_successfully);
                }else if ("98".equals(map.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this,
                                1111,
                                this).showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(map.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(this,
                                1026,
                                this).showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    new NoticeDialog(this)
                            .showDialog(StringUtil.isEmpty(map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : map.get("msg"));
                }
                break;
            case 1024:
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {

                        // The previous map is dropped first, so a failed parse leaves mDetailMap
                        // null rather than stale.
                        mDetailMap = null;
                        mDetailMap = HttpConnectResult.getResult(msg.getData());
                        if (mDetailMap == null) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                        } else if ("00".equals(mDetailMap.get("respCode"))) {
                            // The amount prefix is the DIALOG_FLAG extra when it is non-empty.
                            // Otherwise SignUtil.getSymbol of the intent's DATA_TYPE is used; this
                            // is the raw extra, not the field that initList may have reset. The
                            // amount plus currency symbol follows.
                            tv_amount.setText((StringUtil.isEmpty(getIntent().getExtras().getString("DIALOG_FLAG", "")) ? SignUtil.getSymbol(getIntent().getExtras().getInt("DATA_TYPE", 1)) : getIntent().getExtras().getString("DIALOG_FLAG", "")) +
                                    CurrencyUtil.getAmountAndCurrencySymbol(this, (String) mDetailMap.get("currency"), (String) mDetailMap.get("amount")));

                            String value;
                            // One row per label. A row is dropped via continue when its key has no
                            // usable value, so list positions need not match array indexes.
                            for (int i = 0; i < itemNames.length; i++) {
                                Map<String, String> item = new HashMap<String, String>();
                                //去掉sepaMode tips tradeStatusTxt中没有值得item
                                if (("sepaMode".equals(itemTypes[i]) && (mDetailMap.get(itemTypes[i]) == null || StringUtil.isEmpty((String) mDetailMap.get(itemTypes[i])))) || ("tips".equals(itemTypes[i]) && (mDetailMap.get(itemTypes[i]) == null || StringUtil.isEmpty((String) mDetailMap.get(itemTypes[i])))) || ("tradeStatusTxt".equals(itemTypes[i]) && (mDetailMap.get(itemTypes[i]) == null || StringUtil.isEmpty((String) mDetailMap.get(itemTypes[i]))))) {
                                    continue;
                                }
                                // With a specific type, row 0 always shows tradeTypeTxt. For
                                // example, type 110 gives the first cash label paired with
                                // tradeTypeTxt. With type 1, row 0 goes through the key rules
                                // below.
                                if (i == 0 && 1 != type) {
                                    item.put("name", itemNames[i]);
                                    item.put("value", (String) mDetailMap.get("tradeTypeTxt"));
                                } else {
                                    // Amount keys are skipped when empty. Otherwise the currency
                                    // code is appended with no separator, e.g. "12.50" and "EUR"
                                    // give "12.50EUR".
                                    if ("txAmount".equals(itemTypes[i]) || "fee".equals(itemTypes[i]) || "tipFee".equals(itemTypes[i])) {
                                        if (mDetailMap.get(itemTypes[i]) == null || StringUtil.isEmpty((String) mDetailMap.get(itemTypes[i]))) {
                                            continue;
                                        }
                                        item.put("name", itemNames[i]);
                                        item.put("value", (String) mDetailMap.get(itemTypes[i]) + (String) mDetailMap.get("currency"));

                                    } else if ("txnAmount".equals(itemTypes[i])) {
                                        if (mDetailMap.get(itemTypes[i]) == null || StringUtil.isEmpty((String) mDetailMap.get(itemTypes[i]))) {
                                            continue;
                                        }
                                        item.put("name", itemNames[i]);
                                        item.put("value", (String) mDetailMap.get(itemTypes[i]) + (String) mDetailMap.get("txnCurrency"));

                                    } else if ("exchangeRate".equals(itemTypes[i]) || "discount".equals(itemTypes[i])) {
                                        if (mDetailMap.get(itemTypes[i]) == null || StringUtil.isEmpty((String) mDetailMap.get(itemTypes[i]))) {
                                            continue;
                                        }
                                        item.put("name", itemNames[i]);
                                        item.put("value", (String) mDetailMap.get(itemTypes[i]));

                                    } else if ("benBankNameStr".equals(itemTypes[i])) {
                                        // When bankCode is present, the name looked up from it is
                                        // preferred. If the lookup is empty, the decoded
                                        // benBankNameStr is shown without an emptiness check.
                                        // Without bankCode, the row is dropped when benBankNameStr
                                        // is empty.
                                        if (mDetailMap.get("bankCode") != null && !StringUtil.isEmpty((String) mDetailMap.get("bankCode"))) {
                                            String nameWithBankCode = Util.getNameWithCode(this, (String) mDetailMap.get("bankCode"));
                                            if (StringUtil.isEmpty(nameWithBankCode)) {
                                                item.put("name", itemNames[i]);
                                                item.put("value", Util.decodeSpecialStr((String) mDetailMap.get(itemTypes[i])));
                                            } else {
                                                item.put("name", itemNames[i]);
                                                item.put("value", nameWithBankCode);
                                            }
                                        } else {
                                            if (mDetailMap.get(itemTypes[i]) == null || StringUtil.isEmpty((String) mDetailMap.get(itemTypes[i]))) {
                                                continue;
                                            }
                                            item.put("name", itemNames[i]);
                                            item.put("value", Util.decodeSpecialStr((String) mDetailMap.get(itemTypes[i])));
                                        }

                                    } else if ("benNameStr".equals(itemTypes[i]) || "enPayAccountName".equals(itemTypes[i]) || "enPayBankName".equals(itemTypes[i]) || "remarkStr".equals(itemTypes[i])) {
                                        if (mDetailMap.get(itemTypes[i]) == null || StringUtil.isEmpty((String) mDetailMap.get(itemTypes[i]))) {
                                            continue;

                                        }
                                        item.put("name", itemNames[i]);
                                        item.put("value", Util.decodeSpecialStr((String) mDetailMap.get(itemTypes[i])));

                                    } else if ("tradeId".equals(itemTypes[i])) {
                                        // The "copy" marker goes to the adapter with this row. ""
                                        // + value turns a missing tradeId into the string "null"
                                        // before Util.getStringInt sees it.
                                        item.put("copy", "1");
                                        item.put("name", itemNames[i]);

                                        item.put("value", "" + Util.getStringInt("" + mDetailMap.get(itemTypes[i])));
                                    } else if ("benAccNum".equals(itemTypes[i])) {
                                        item.put("name", itemNames[i]);
                                        value = (String) mDetailMap.get(itemTypes[i]);
                                        // Numeric account numbers are shortened by
                                        // Util.getFront6AndEnd4; any other value, including null,
                                        // is shown unchanged.
                                        if (Util.isNumeric(value)) {
                                            item.put("value", Util.getFront6AndEnd4(value));
                                        } else {
                                            item.put("value", value);
                                        }

                                    } else if ("relatedAmount".equals(itemTypes[i])) {
                                        item.put("name", itemNames[i]);
                                        item.put("value", (String) mDetailMap.get(itemTypes[i]) + (String) mDetailMap.get("relatedCurrency"));
                                    } else if ("bankCode".equals(itemTypes[i])) {
                                        item.put("name", itemNames[i]);
                                        item.put("value", Util.getNameWithCode(this, (String) mDetailMap.get(itemTypes[i])));
                                    } else {
                                        // Any other key is shown raw and is not skipped, so a
                                        // missing value gives a row with a null value.
                                        item.put("name", itemNames[i]);
                                        item.put("value", (String) mDetailMap.get(itemTypes[i]));
                                    }
                                }
                                mList.add(item);
                            }
                            // Only "1" reveals the bank slip action handled by getBankSlip.
                            if ("1".equals(mDetailMap.get("showReceipt"))) {
                                showActionRightTv(R.string.trade_records_str_bank_slip);
                            }

                            // A voucher number shows both its text and a barcode built by
                            // ZxingCodeUtil. Without one, the area is hidden.
                            if (mDetailMap.get("qrcVoucherNo") != null && !StringUtil.isEmpty((String) mDetailMap.get("qrcVoucherNo"))) {
                                layout_union_code.setVisibility(View.VISIBLE);
                                tv_union_code.setText((String) mDetailMap.get("qrcVoucherNo"));
                                img_union_code.setImageBitmap(ZxingCodeUtil.createBarcode(this,(String) mDetailMap.get("qrcVoucherNo"), Util.setWidth("90"), Util.setHeight("80"),false));
                            }else{
                                layout_union_code.setVisibility(View.GONE);
                            }

                            // "1" shows the button with its layout text, "2" shows it relabelled
                            // as trade_refund, and any other value hides it. onClick reads the
                            // same field to decide whether to confirm first.
                            if("1".equals(mDetailMap.get("canRefund"))){
                                btn_refund.setVisibility(View.VISIBLE);
                            }else if("2".equals(mDetailMap.get("canRefund"))){
                                btn_refund.setVisibility(View.VISIBLE);
                                btn_refund.setText(R.string.trade_refund);

                            }else{
                                btn_refund.setVisibility(View.GONE);
                            }
                            // A fresh adapter is created on every successful response, with this
                            // activity as its listener.
                            mAdapter = new TradeRecordsDetailAdapter(this, mList, this);
                            listView.setAdapter(mAdapter);
                        } else if ("98".equals(mDetailMap.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this,
                                        1111,
                                        this).showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(mDetailMap.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(this,
                                        1026,
                                        this).showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            new NoticeDialog(this).showDialog(StringUtil.isEmpty((String)mDetailMap.get("msg"))? getResources().getString(R.string.http_connect_str_connect_error):(String)mDetailMap.get("msg"));
                        }

                        // Leaves the switch after a 200 reply, so the 405/404 branches only run
                        // for those flags.
                        break;
                    }else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String str = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(str) && (str.contains("Failed to connect") || str.contains("Time_out"))) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(str);
                        }
                    }
                }

                break;
            default:
                break;
        }

    }


    @Override
    public void onDialog(Message msg) {
        // 这里监听Dialog点击事件
        switch (msg.what) {
            // Message 1046 carries the DIALOG_FLAG its dialog was created with. 1024 is the refund
            // confirmation, 1071 a refund success, 1026 a login-elsewhere notice, and 1111 a
            // relogin notice.
            case 1046:
                // Builds the same intent as the direct refund path in onClick, including request
                // code 1087.
                if (1024 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    Intent intent1 = new Intent();
                    intent1.setClass(TradeRecordsDetailActivity.this, TradePasswordActivity.class);
                    intent1.putExtra("DATA_TYPE", 20);
                    intent1.putExtra("DATA_amount", (String) mDetailMap.get("amount"));
                    intent1.putExtra("DATA_id", getIntent().getExtras().getString("DATA_NUMBER", "") + "");
                    startActivityForResult(intent1, 1087);
                } else if (1071 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    finish();
                } else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(TradeRecordsDetailActivity.this, LoginActivity.class));
                    // Closes the activities held by ActivityManager so that only the login screen
                    // remains reachable.
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(TradeRecordsDetailActivity.this, BeginActivity.class));
                    // Login data is cleared before the activity stack is closed and the app
                    // returns to BeginActivity.
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;

            case 1047:
                // Re-enables the refund button that onClick disabled, so dismissing the
                // confirmation allows another tap.
                if(btn_refund!=null){
                    btn_refund.setEnabled(true);
                    btn_refund.setClickable(true);
                }
                break;
            case 1073:
                // Copies the DATA_NUMBER sent in the dialog message to the clipboard under the
                // label "bank info", then confirms with a success dialog.
                ClipboardManager cm = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("bank info", msg.getData().getString("DATA_NUMBER"));
                cm.setPrimaryClip(clipData);
                new NoticeDialog(this,this).showSuccessDialog( R.string.account_str_balance_copy_success);
                break;
            default:
                break;
        }

    }
}
