/*
 * Shows a form for paying a scanned code and takes it through confirmation, verification and the
 * payment request. onCreate reads the scan result, the order number and a serialized server
 * response from the intent. initView parses that response, and setViewShow fills in the merchant,
 * currency, amount, tip and card list, with setCard choosing the active card. Dialog callbacks
 * arrive in onDialog, which moves from the confirm dialog to card choice or a fingerprint or
 * password check, then on to unionPayScanConfirm or scanPayOtherCard. Network replies arrive in
 * onPostGet, keyed by request code 1024, 1025 or 1026, and all paths share the token, cardNo,
 * cardType, paymentType and orderNo fields.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.InfoNoticeUtil;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.FingerDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.UnionCardListDialog;
import com.brirotix.cash.ui.dialogs.UnionPayPasswordDialog;
import com.brirotix.cash.ui.dialogs.UnionPaySureDialog;
import com.brirotix.cash.ui.dialogs.UnionScanPayRemarkDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;
import com.brirotix.cash.works.ForgetTradePasswordWork;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UnionScanPayActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {

    ImageView img_card;
    ImageView img_card_right;
    LinearLayout layout_card,layout_tip;
    TextView tv_amount_currency, tv_tip_currency, tv_card, tv_merchant, tv_remark, tv_remark_add;
    EditText et_amount, et_tip;
    Button btn_sure, btn_binding;
    /**
     * Kept so that picking a card in the card-list dialog (message 1069) can update the confirm
     * dialog while it is still open.
     */
    UnionPaySureDialog paySureDialog;

    /**
     * Server card entries, each a map read by the keys cardType, paymentType, upiToken and cardNo.
     * It is null or empty until a response supplies cards.
     */
    List<Map<String, String>> cardList;
    String merchant;//商户名称
    /**
     * Copied from the response; when it equals "2" and the fingerprint preference is 1, goToNext
     * offers fingerprint verification instead of a password.
     */
    String checkType = "";
    /**
     * Used as a fallback when the response has no currency, so EUR applies unless the server sends
     * one.
     */
    String currency = "EUR";

    /**
     * Starts from the intent extra, and is replaced by any non-empty orderNo in a scan or
     * card-list response. Both payment calls send it.
     */
    String orderNo = "";
    String cardNo = "";
    /**
     * The upiToken of the selected card. It is sent with each payment and is matched against list
     * entries to mark which one is selected.
     */
    String token = "";
    /**
     * The raw scanned code, which is only sent again when the scan request is repeated after a
     * respCode "18" reply.
     */
    String codeString = "";
    String cardType = "";
    String paymentType = "";//IBAN


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_scan_pay);
        setTitle(R.string.pay_service_fee_str_pay);
        showActionLeft();

        // getExtras() must be non-null here, because the intent has to carry at least the scan
        // result and the response data.
        codeString = getIntent().getExtras().getString("SCAN_CODE_RESULT", "");
        orderNo = getIntent().getExtras().getString("DATA_id");
        LogUtil.log("orderNo4=" + orderNo);
        img_card = (ImageView) findViewById(R.id.img_union_scan_pay_card);
        img_card_right = findViewById(R.id.img_card_right);
        layout_tip = findViewById(R.id.layout_union_scan_pay_tip);

        layout_card = (LinearLayout) findViewById(R.id.layout_union_scan_pay_card);
        layout_card.setOnClickListener(this);

        tv_amount_currency = (TextView) findViewById(R.id.tv_union_scan_pay_amount_currency);
        tv_tip_currency = (TextView) findViewById(R.id.tv_union_scan_pay_tip_currency);

        tv_card = (TextView) findViewById(R.id.tv_union_scan_pay_card_number);
        et_amount = (EditText) findViewById(R.id.et_union_scan_pay_amount);
        et_tip = (EditText) findViewById(R.id.et_union_scan_pay_tip);
        tv_merchant = (TextView) findViewById(R.id.tv_union_scan_pay_merchant);

        ((TextView) findViewById(R.id.tv_union_scan_pay_merchant_notice)).setText(getString(R.string.union_scan_pay_to_merchant, ""));
        tv_remark = (TextView) findViewById(R.id.tv_union_scan_pay_remark);
        tv_remark_add = (TextView) findViewById(R.id.tv_union_scan_pay_remark_add);
        tv_remark_add.setOnClickListener(this);

        btn_sure = (Button) findViewById(R.id.btn_union_scan_pay_sure);
        btn_sure.setOnClickListener(this);

        btn_binding = (Button) findViewById(R.id.btn_union_scan_pay_add_card);
        btn_binding.setOnClickListener(this);

        // Must run after every view lookup, since initView attaches watchers and writes the parsed
        // response into these views.
        initView();

    }

    private void initView() {
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two decimals: for "12.345" the dot is at index 2, 6 - 1 - 2 = 3 >
                // 2, so the text is cut to "12.34" and the cursor moves to the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        et_amount.setText(s);
                        et_amount.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", with the cursor after the dot at position 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_amount.setText(s);
                    et_amount.setSelection(2);
                }
                // A leading zero may only be followed by a dot: "05" is cut back to "0", while
                // "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_amount.setText(s.subSequence(0, 1));
                        et_amount.setSelection(1);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The same two-decimal and leading-zero rules as the amount field, applied to the tip
        // field.
        et_tip.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        et_tip.setText(s);
                        et_tip.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_tip.setText(s);
                    et_tip.setSelection(2);
                }
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_tip.setText(s.subSequence(0, 1));
                        et_tip.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The initial screen data comes as a serialized response in the DATA_data extra and is
        // handled the same way as a later scan reply.
        LogUtil.log("DATA_DATA" + getIntent().getExtras().getString("DATA_data"));
        Map map = HttpConnectResult.getResultMap(getIntent().getExtras().getString("DATA_data"));
        LogUtil.log("mMap" + map.size());
        setViewShow(map);

    }

    /**
     * Only acts on respCode "00"; any other code leaves the form as it is. Amount and tipFee
     * arrive in minor units, so "1250" is divided by 100 to give 12.5 before formatting.
     */
    private void setViewShow(Map mMap) {
        if ("00".equals((String) mMap.get("respCode"))) {

            //获取流水号
            if (mMap.get("orderNo") != null && !StringUtil.isEmpty((String) mMap.get("orderNo"))) {
                orderNo = (String) mMap.get("orderNo");
            }
            LogUtil.log("orderNo5=" + orderNo);

            currency = mMap.get("currency") != null ? (String) mMap.get("currency") : currency;
            tv_amount_currency.setText(CurrencyUtil.getCurrencySymbol(this, currency));
            tv_tip_currency.setText(CurrencyUtil.getCurrencySymbol(this, currency));

            cardList = (List<Map<String, String>>) mMap.get("cardList");
            checkType = (String) mMap.get("checkType");

            merchant = (String) mMap.get("merchantName");
            tv_merchant.setText(merchant);

            // A positive server amount is written into the field and locked. Without one the payer
            // types the amount.
            if (mMap.get("amount") != null && !StringUtil.isEmpty((String) mMap.get("amount")) && Util.isBig((String) mMap.get("amount"), "0")) {
                et_amount.setText(Util.doubleToStr(Util.stringDivide((String) mMap.get("amount"), "100")));
                et_amount.setEnabled(false);
                et_amount.setClickable(false);
            } else {
                et_amount.setEnabled(true);
                et_amount.setClickable(true);
            }

            // A missing tipFeeType or the value "4" hides the tip row. A positive tipFee pre-fills
            // and locks it, and otherwise the tip can be typed.
            if (mMap.get("tipFeeType") == null || "4".equals((String) mMap.get("tipFeeType"))) {
                layout_tip.setVisibility(View.GONE);
            } else if (mMap.get("tipFeeType") != null && mMap.get("tipFee") != null && !StringUtil.isEmpty((String) mMap.get("tipFee")) && Util.isBig((String) mMap.get("tipFee"), "0")) {
                layout_tip.setVisibility(View.VISIBLE);
                et_tip.setText(Util.doubleToStr(Util.stringDivide((String) mMap.get("tipFee"), "100")));
                et_tip.setEnabled(false);
                et_tip.setClickable(false);
            } else {
                layout_tip.setVisibility(View.VISIBLE);
                et_tip.setEnabled(true);
                et_tip.setClickable(true);
            }

            // Runs last, because cardList has only just been assigned from this response.
            setCard();

        }
    }

    @Override
    protected void onResume() {
        // Re-enables the add-card button and card row that onClick disabled before opening the add-card screen.
        btn_binding.setEnabled(true);
        btn_binding.setClickable(true);
        layout_card.setEnabled(true);
        layout_card.setClickable(true);
        super.onResume();
    }

    /**
     * Clears the previous selection, then takes the first IBAN entry and returns at once, or falls
     * back to the first card. An empty or null list shows the add-card button and a placeholder
     * number in place of the pay button.
     */
    private void setCard() {
        cardNo = "";
        token = "";
        if (cardList != null && cardList.size() > 0) {
            btn_binding.setVisibility(View.GONE);
            btn_sure.setVisibility(View.VISIBLE);
            for (Map<String, String> map : cardList) {
                // cardType and paymentType are overwritten for each entry scanned. If no IBAN
                // entry is found, the fallback below sets them again from the first card.
                cardType = map.get("cardType");
                paymentType = map.get("paymentType");
                if ("IBAN".equals(paymentType)) {
                    token = map.get("upiToken");
                    cardNo = map.get("cardNo");
                    return;
                }
            }
            if (StringUtil.isEmpty(token)) {
                cardType = cardList.get(0).get("cardType");
                paymentType = cardList.get(0).get("paymentType");
                token = cardList.get(0).get("upiToken");
                cardNo = cardList.get(0).get("cardNo");
            }
        } else {
            cardType = "";
            btn_binding.setVisibility(View.VISIBLE);
            btn_sure.setVisibility(View.GONE);
            img_card.setImageResource(R.drawable.union_pay_icon_gray);
            img_card_right.setVisibility(View.GONE);
            cardNo = "";
            tv_card.setText(getResources().getString(R.string.union_pay_card_number_star));
        }
    }

    /**
     * Listens for the card-list refresh signal and reloads the cards when it carries 1. Old
     * observers owned by this activity are removed first, so repeated taps on add-card do not
     * stack listeners.
     */
    private void setLiveDate() {
        Observer<Integer> observer = new Observer<Integer>() {
            @Override
            public void onChanged(Integer flag) {

                if (flag == 1) {
                    getList();
                }
            }
        };
        InfoNoticeUtil.getInfo().getUnionCardListRefresh().removeObservers(this);
        InfoNoticeUtil.getInfo().getUnionCardListRefresh().observe(this, observer);
    }

    /**
     * Request code 1026 sends the reply to the card-list branch of onPostGet, which closes this
     * loading dialog.
     */
    private void getList() {
        LoadingDialog.showDialog(this);
        HttpConnect.searchUnionPayCardList(UserInfo.getInfo().getMobileWithCountryCode(), this, 1026);
    }

    /**
     * Cards of type "2" skip both fingerprint and password checks and go straight to
     * scanPayOtherCard. For other cards, DATA_NUMBER 1 allows a fingerprint check and 2 forces the
     * password dialog, while any other number does nothing.
     */
    private void goToNext(Bundle bundle) {
        if ("2".equals(cardType)) {
            scanPayOtherCard();
        } else {
            int num = bundle.getInt("DATA_NUMBER");
            switch (num) {
                case 1:
                    // Fingerprint needs both the stored UNION_PAY_FINGER preference set to 1 and
                    // checkType "2"; in any other case the password dialog titled with the amount
                    // is used.
                    if (1 == PreferencesUtils.getInt(this, "UNION_PAY_FINGER", 0) && "2".equals(checkType)) {
                        FingerDialog tipsDialog = new FingerDialog(this, 0, this);
                        tipsDialog.showDialog();
                    } else {
                        UnionPayPasswordDialog paymentMethodDialog = new UnionPayPasswordDialog(this, 1, this);
                        paymentMethodDialog.showDialog(getString(R.string.mastercard_str_apply_pay_title) + CurrencyUtil.getAmountAndCurrencySymbol(this, currency, et_amount.getText().toString()));
                    }

                    break;
                case 2:
                    UnionPayPasswordDialog paymentMethodDialog = new UnionPayPasswordDialog(this, 1, this);
                    paymentMethodDialog.showDialog(getString(R.string.mastercard_str_apply_pay_title) + CurrencyUtil.getAmountAndCurrencySymbol(this, currency, et_amount.getText().toString()));
                    break;
            }

        }
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            // The verification value comes in DATA_CODE and is forwarded as the amount argument of
            // unionPayScanConfirm. An empty value sends nothing.
            case 1045:
                if (msg.getData() != null && msg.getData().size() > 0) {
                    String amount = msg.getData().getString("DATA_CODE", "");
                    if (!StringUtil.isEmpty(amount)) {
                        unionPayScanConfirm(amount);
                    }
                }
                break;
            // Re-enables the pay button disabled in onClick. DIALOG_FLAG 1 opens the card picker,
            // and any other flag moves on to verification.
            case 1063:
                btn_sure.setEnabled(true);
                btn_sure.setClickable(true);
                Util.keyboardHide(this, btn_sure);
                if (msg.getData() != null && msg.getData().size() > 0) {
                    if (1 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                        selectCardDialog();
                    } else {
                        goToNext(msg.getData());
                    }
                }
                break;
            // A non-empty remark is shown and the link switches to the change text. An empty
            // remark hides the remark view and restores the add text.
            case 1053://修改备注
                tv_remark_add.setClickable(true);
                tv_remark_add.setEnabled(true);
                LogUtil.log("DIALOG_CARD_ACTIVATION_TYPE");
                if (msg.getData() != null && !msg.getData().isEmpty() && msg.getData().size() > 0) {
                    String remark = msg.getData().getString("DATA_REMARK");
                    LogUtil.log("DIALOG_CARD_ACTIVATION_TYPE:remark=" + remark);
                    if (!StringUtil.isEmpty(remark)) {
                        tv_remark.setText(remark);
                        tv_remark.setVisibility(View.VISIBLE);
                        tv_remark_add.setText(R.string.union_pay_remark_change);
                    } else {
                        tv_remark.setText("");
                        tv_remark.setVisibility(View.GONE);
                        tv_remark_add.setText(R.string.union_scan_pay_add_remark);

                    }
                }
                break;
            // DATA_NUMBER indexes cardList, with 0 as the default, so the index must come from the
            // list shown in the card dialog.
            case 1069://点击卡列表
                layout_card.setEnabled(true);
                layout_card.setClickable(true);
                if (msg.getData() != null && msg.getData().size() > 0) {
                    int index = msg.getData().getInt("DATA_NUMBER", 0);
                    cardType = cardList.get(index).get("cardType");
                    paymentType = cardList.get(index).get("paymentType");
                    token = cardList.get(index).get("upiToken");
                    cardNo = cardList.get(index).get("cardNo");
                    if (paySureDialog != null) {
                        paySureDialog.setCard(cardNo, paymentType, cardType);
                    }
                }

                break;
            // The DIALOG_FLAG values match the ids given to NoticeDialog in onPostGet: 1025
            // repeats the scan request after respCode "18", 1026 and 1111 send the user to login
            // or start after "99" and "98", and 1078 reopens the confirm dialog.
            case 1046:
                if (msg.getData().getInt("DIALOG_FLAG") == 1078) {
                    if (isCanNext()) {
                        showPaySureDialog(et_amount.getText().toString(), merchant, cardNo);
                    }
                } else if (msg.getData().getInt("DIALOG_FLAG") == 1025) {
                    LoadingDialog.showDialog(UnionScanPayActivity.this);
                    LogUtil.log("orderNo=" + orderNo);
                    // Repeating the scan with the stored code and orderNo reloads the form through
                    // the 1025 branch of onPostGet.
                    HttpConnect.unionPayScan(UserInfo.getInfo().getMobileWithCountryCode(), codeString, orderNo, UnionScanPayActivity.this, 1025);
                } else if (msg.getData().getInt("DIALOG_FLAG") == 1046) {
                    finish();
                } else if (msg.getData().getInt("DIALOG_FLAG") == 1026) {
                    startActivity(new Intent().setClass(UnionScanPayActivity.this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG")) {
                    startActivity(new Intent().setClass(UnionScanPayActivity.this, BeginActivity.class));
                    // Session data is cleared and every tracked activity closed before this one
                    // finishes, so the user starts again from BeginActivity.
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            case 1048:
                // 1078 is the id given to the respCode "55" notice, so this branch starts the
                // forgotten trade password flow from that dialog.
                if (msg.getData().getInt("DIALOG_FLAG") == 1078) {
                    ForgetTradePasswordWork work = new ForgetTradePasswordWork(UnionScanPayActivity.this);
                    work.forget();
                }
                break;
            case 1057:
                // The confirm request is sent with an empty verification value, unlike message
                // 1045, which forwards DATA_CODE.
                unionPayScanConfirm("");
                break;
            case 1058:
                // Clearing the preference makes goToNext choose the password dialog for later
                // payments, even when checkType is "2".
                PreferencesUtils.putInt(this, "UNION_PAY_FINGER", 0);
                if (msg.obj != null && !StringUtil.isEmpty((String) msg.obj)) {
                    new NoticeDialog(this).showDialog((String) msg.obj);
                }
                break;
        }
    }

    /**
     * Empty input, or a value that getLongWithString turns into zero or less, shows an amount
     * error and blocks the confirm dialog.
     */
    private boolean isCanNext() {
        if (StringUtil.isEmpty(et_amount.getText().toString().trim())
                || Util.getLongWithString(et_amount.getText().toString().trim()) <= 0) {
            NoticeDialog dialog = new NoticeDialog(this);
            dialog.showDialog(R.string.error_str_global_fast_amount_error);
            return false;
        } else {
            return true;
        }
    }

    private void showPaySureDialog(String amount, String merchant, String cardNumber) {
        paySureDialog = new UnionPaySureDialog(this, this);
        paySureDialog.showDialog(checkType, CurrencyUtil.getCurrencySymbol(UnionScanPayActivity.this, currency), amount, merchant, cardNumber, paymentType, cardType);
    }

    @Override
    public void onClick(View v) {
        // The tapped view is disabled first to block double taps. Each path re-enables it later:
        // btn_sure through 1063, the remark link through 1053, the card row through 1069 or
        // onResume, and the add-card button in onResume.
        v.setEnabled(false);
        v.setClickable(false);
        switch (v.getId()) {
            // The link stays disabled until message 1053 comes back from the remark dialog.
            case R.id.tv_union_scan_pay_remark_add://修改备注
                UnionScanPayRemarkDialog dialog = new UnionScanPayRemarkDialog(this, this);
                dialog.showDialog(tv_remark.getText().toString().trim());
                break;
            case R.id.btn_union_scan_pay_sure://确认支付
                if (isCanNext()) {
                    showPaySureDialog(et_amount.getText().toString(), merchant, cardNo);
                } else {
                    v.setEnabled(true);
                    v.setClickable(true);
                }
                break;
            case R.id.layout_union_scan_pay_card://点击卡列表
                // With no cards, the refresh observer is registered before the add-card screen
                // opens, so a card added there reloads the list on return.
                if (cardList == null || cardList.isEmpty() || cardList.size() < 1) {
                    setLiveDate();
                    startActivity(new Intent().setClass(UnionScanPayActivity.this, UnionAddCardActivity.class));
                } else {
                    // The new list only copies references, so writing the select key also changes
                    // the maps held in cardList.
                    List<Map<String, String>> mListCardList = new ArrayList<>();
                    mListCardList.addAll(cardList);
                    LogUtil.log("token:" + token);
                    for (Map map : mListCardList) {
                        LogUtil.log("token1:" + (String) map.get("upiToken"));
                        // Only entries whose upiToken equals the current token get select "1";
                        // when nothing was chosen the token is empty, so normally no entry
                        // matches.
                        if (token.equals((String) map.get("upiToken"))) {
                            map.put("select", "1");
                        } else {
                            map.put("select", "0");
                        }
                    }

                    UnionCardListDialog unionCardListDialog = new UnionCardListDialog(this, 1, mListCardList, this);
                    unionCardListDialog.showDialog();

                }

                break;
            case R.id.btn_union_scan_pay_add_card://添加卡
                setLiveDate();
                startActivity(new Intent().setClass(UnionScanPayActivity.this, UnionAddCardActivity.class));
                break;

            default:
                super.onClick(v);
                break;
        }
    }


    /**
     * Marks the selected card the same way as tapping the card row, for when the confirm dialog
     * asks for card choice through message 1063.
     */
    private void selectCardDialog() {
        List<Map<String, String>> mListCardList = new ArrayList<>();
        mListCardList.addAll(cardList);
        LogUtil.log("token:" + token);
        for (Map map : mListCardList) {
            LogUtil.log("token1:" + (String) map.get("upiToken"));
            if (token.equals((String) map.get("upiToken"))) {
                map.put("select", "1");
            } else {
                map.put("select", "0");
            }
        }

        UnionCardListDialog unionCardListDialog = new UnionCardListDialog(this, 1, mListCardList, this);
        unionCardListDialog.showDialog();
        Util.keyboardHide(this, btn_sure);
    }

    /**
     * Sends the selected token, the amount and tip as converted by getLongWithString, the
     * merchant, the verification value, orderNo and the remark, Base64-encoded or else empty.
     * Request code 1024 sends the reply to the payment branch of onPostGet.
     */
    private void unionPayScanConfirm(String amount) {
        LoadingDialog.showDialog(UnionScanPayActivity.this);
        LogUtil.log("orderNo1=" + orderNo);
        HttpConnect.unionPayScanConfirm(UserInfo.getInfo().getMobileWithCountryCode(),
                token,
                "" + Util.getLongWithString(et_amount.getText().toString()),
                "" + Util.getLongWithString(et_tip.getText().toString()),
                merchant,
                amount,
                orderNo,
                !StringUtil.isEmpty(tv_remark.getText().toString().trim()) ? Util.base64Encode(tv_remark.getText().toString().trim()) : "",
                UnionScanPayActivity.this, 1024);
    }

    /**
     * Used for cardType "2". It sends only the token, the converted amount and orderNo, without
     * tip, remark or verification value, and shares request code 1024 with the other payment call.
     */
    private void scanPayOtherCard() {
        LoadingDialog.showDialog(UnionScanPayActivity.this);
        LogUtil.log("orderNo2=" + orderNo);
        HttpConnect.scanPayOtherCard(UserInfo.getInfo().getMobileWithCountryCode(),
                token,
                "" + Util.getLongWithString(et_amount.getText().toString()),
                orderNo,
                UnionScanPayActivity.this, 1024);
    }

    @Override
    public void onPostGet(Message msg) {
        Map mMap;
        switch (msg.what) {
            case 1024://支付调用接口返回
                // Each branch closes the loading dialog opened by the matching request before it
                // reads the reply.
                LoadingDialog.closeDialog();
                mMap = HttpConnectResult.getResult(msg.getData());
                if ("00".equals((String) mMap.get("respCode"))) {
                    // A non-empty returnUrl opens it in WebActivity. Otherwise the result screen
                    // gets the transaction fields, and this screen finishes in both cases.
                    if (mMap.get("returnUrl") != null && !StringUtil.isEmpty((String) mMap.get("returnUrl"))) {
                        //还需要跳到app支付
                        Intent intent = new Intent().setClass(this, WebActivity.class)
                                .putExtra("DATA_data", (String) mMap.get("returnUrl"))
                                .putExtra("DATA_NAME", getResources().getString(R.string.pay_service_fee_str_pay));
                        startActivity(intent);
                    } else {
                        //跳转结果界面
                        Intent intent = new Intent(this, UnionPayResultActivity.class)
                                .putExtra("DATA_TYPE", 1)
                                .putExtra("DATA_amount", (String) mMap.get("txAmount"))
                                .putExtra("DATA_TOTAL_AMOUNT", (String) mMap.get("totalAmount"))
                                .putExtra("DATA_NAME", (String) mMap.get("merchantName"))
                                .putExtra("DATA_DATE", (String) mMap.get("txDate"))
                                .putExtra("DATA_id", (String) mMap.get("retrievalReferenceNumber"))
                                .putExtra("DATA_CURRENCY", (String) mMap.get("currency"))
                                .putExtra("DATA_CITY", (String) mMap.get("tipFeeType"))
                                .putExtra("DATA_CITY_NAME", (String) mMap.get("tipFeePercen"))
                                .putExtra("DATA_CITY_2", (String) mMap.get("tipFee"));
                        startActivity(intent);
                    }
                    finish();
                } else if ("18".equals((String) mMap.get("respCode"))) {
                    NoticeDialog dialog = new NoticeDialog(this, 1025, this);
                    dialog.showDialog(StringUtil.isEmpty((String) mMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) mMap.get("msg"));
                } else if ("55".equals((String) mMap.get("respCode"))) {
                    // respCode "55" shows a two-button notice with id 1078, whose callbacks lead
                    // to the forgotten-password flow (message 1048) or back to the confirm dialog
                    // (message 1046).
                    NoticeDialog dialog = new NoticeDialog(this, 1078, this);
                    dialog.showDialog(StringUtil.isEmpty((String) mMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) mMap.get("msg")
                            , getResources().getString(R.string.mastercard_str_forget), getString(R.string.dialog_pay_password_again));
                } else if ("98".equals((String) mMap.get("respCode"))) {//Token失效
                    // The shared flag is set before the dialog is shown, so later replies that
                    // also report "98" or "99" while it is set show no second dialog.
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog dialog = new NoticeDialog(this, 1111, this);
                        dialog.showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals((String) mMap.get("respCode"))) {//账户异地登录
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog dialog = new NoticeDialog(this, 1026, this);
                        dialog.showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    NoticeDialog dialog = new NoticeDialog(this);
                    dialog.showDialog(StringUtil.isEmpty((String) mMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) mMap.get("msg"));
                }
                break;
            // A successful repeated scan refills the form through setViewShow, which also resets
            // the card selection through setCard.
            case 1025://扫码接口数据
                LoadingDialog.closeDialog();
                mMap = HttpConnectResult.getResult(msg.getData());
                if ("00".equals((String) mMap.get("respCode"))) {
                    setViewShow(mMap);
                } else if ("98".equals((String) mMap.get("respCode"))) {//Token失效
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog dialog = new NoticeDialog(this, 1111, this);
                        dialog.showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals((String) mMap.get("respCode"))) {//账户异地登录
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog dialog = new NoticeDialog(this, 1026, this);
                        dialog.showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    NoticeDialog dialog = new NoticeDialog(this);
                    dialog.showDialog(StringUtil.isEmpty((String) mMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) mMap.get("msg"));
                }
                break;
            // Reached when the refresh observer reloads the cards. It takes any new orderNo and
            // reselects a card from the new list.
            case 1026://卡列表数据
                LoadingDialog.closeDialog();
                mMap = HttpConnectResult.getResult(msg.getData());
                if ("00".equals((String) mMap.get("respCode"))) {
                    if (mMap.get("orderNo") != null && !StringUtil.isEmpty((String) mMap.get("orderNo"))) {
                        orderNo = (String) mMap.get("orderNo");
                    }
                    LogUtil.log("orderNo3=" + orderNo);
                    cardList = (List<Map<String, String>>) mMap.get("cardList");
                    setCard();
                } else if ("98".equals((String) mMap.get("respCode"))) {//Token失效
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog dialog = new NoticeDialog(this, 1111, this);
                        dialog.showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals((String) mMap.get("respCode"))) {//账户异地登录
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        NoticeDialog dialog = new NoticeDialog(this, 1026, this);
                        dialog.showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    NoticeDialog dialog = new NoticeDialog(this);
                    dialog.showDialog(StringUtil.isEmpty((String) mMap.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) mMap.get("msg"));
                }
                break;
        }

    }
}
