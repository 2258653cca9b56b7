/*
 * Collects a card number, expiry date and CVV for one of three payment flows. It forwards them,
 * with a newly built trade id, to UnionPayCodeActivity. onCreate reads DATA_TYPE from the intent
 * extras to choose the title, the displayed amount and `type`. It then wires the fields and
 * attaches text watchers whose results are kept in the per-field flags. The expiry date can only
 * come from a year-and-month dialog, whose result arrives in onDialog and sets dateFlag. onClick
 * disables the tapped view before acting, so onResume, onDialog or a failed isCanNext has to
 * re-enable it.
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
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.dialogs.DateDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;

/**
 * Implements OnDialogListener so DateDialog and the notice dialogs can report back through
 * onDialog. Any view id not matched in onClick goes to BaseDealActivity.
 */
public class PayServiceFeePayActivity extends BaseDealActivity implements OnDialogListener {

    EditText et_name;
    EditText et_number;
    TextView et_date;
    EditText et_mobile;
    EditText et_cvv;
    TextView tv_card_type;
    Button btn_sure;
    TextView tv_amount;

    private boolean nameFlag;
    private boolean numberFlag;
    private boolean cvvFlag;
    String cardType = "";
    /**
     * Starts false and is set only when a date message carrying data arrives in onDialog. No text
     * watcher touches it, because et_date is a TextView filled by the dialog.
     */
    private boolean dateFlag = false;
    private boolean mobileFlag = true;
    private boolean cardTypeFlag = false;
    String tradeId = "";
    int type = 0;//0-open fee ,1-Master Pay,2-charge,3-Master Pay

    TextView tv_name_hint;
    TextView tv_name_error;
    TextView tv_number_hint;
    TextView tv_number_error;
    TextView tv_date_hint;
    TextView tv_date_error;
    TextView tv_cvv_hint;
    TextView tv_cvv_error;
    TextView tv_mobile_hint;
    TextView tv_mobile_error;
    TextView tv_card_type_hint;
    TextView tv_card_type_error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_service_fee_pay);
        showActionLeft();
        addDealActivityToList();
        tv_amount = findViewById(R.id.tv_activity_pay_service_fee_pay_amount);
        // Any non-empty extras select the charge or Mastercard branch, and no extras select the
        // open-fee branch. Extras whose DATA_TYPE is not 1, 2 or 3 leave type at 0 and set neither
        // a title nor an amount.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().size() > 0) {
            if (2 == getIntent().getExtras().getInt("DATA_TYPE", 0)) { //charge
                type = 2;
                setTitle(R.string.main_card_str_recharge);
                // The amount comes from DATA_TOTAL_AMOUNT and DATA_CURRENCY, which default to
                // "0.00" and EUR when a key is absent.
                tv_amount.setText(CurrencyUtil.getAmountAndCurrencySymbol(this, getIntent().getExtras().getString("DATA_CURRENCY", "EUR"), getIntent().getExtras().getString("DATA_TOTAL_AMOUNT", "0.00")));
            } else if (3 == getIntent().getExtras().getInt("DATA_TYPE", 0) || 1 == getIntent().getExtras().getInt("DATA_TYPE", 0)) {//master
                setTitle(R.string.mastercard_str_apply_pay_title);
                // Stores the incoming value, so 1 and 3 stay distinct in type even though both get
                // the same title and, later, the same "PY" trade id.
                type = getIntent().getExtras().getInt("DATA_TYPE", 0);
                tv_amount.setText(CurrencyUtil.getAmountAndCurrencySymbol(this, getIntent().getExtras().getString("DATA_CURRENCY", "EUR"), getIntent().getExtras().getString("DATA_TOTAL_AMOUNT", "0.00")));
            }
        } else {//open fee
            setTitle(R.string.pay_service_fee_str_pay_title);
            // The open fee is shown in euros, taken from the "EUR" entry of the user's open-fee
            // map. The live-chat image is added to the action bar only in this mode.
            tv_amount.setText(getResources().getString(R.string.currency_str_eur_icon) + UserInfo.getInfo().getOpenFeeList().get("EUR"));
            showActionRightImg(R.drawable.live_chat_icon_right);
        }
        et_name = findViewById(R.id.et_activity_pay_service_fee_pay_name);
        tv_name_hint = findViewById(R.id.tv_activity_pay_service_fee_pay_name_hint);
        tv_name_error = findViewById(R.id.tv_activity_pay_service_fee_pay_name_error);
        new EditTextShowUtil(tv_name_hint, et_name);
        et_number = findViewById(R.id.et_activity_pay_service_fee_pay_number);
        tv_number_hint = findViewById(R.id.tv_activity_pay_service_fee_pay_number_hint);
        tv_number_error = findViewById(R.id.tv_activity_pay_service_fee_pay_number_error);
        new EditTextShowUtil(tv_number_hint, et_number);
        et_date = findViewById(R.id.et_activity_pay_service_fee_pay_date);
        // The date field is not typed into; a tap opens the year-and-month picker through onClick.
        et_date.setOnClickListener(this);
        tv_date_hint = findViewById(R.id.tv_activity_pay_service_fee_pay_date_hint);
        tv_date_error = findViewById(R.id.tv_activity_pay_service_fee_pay_date_error);
        new EditTextShowUtil(tv_date_hint, et_date);
        et_cvv = findViewById(R.id.et_activity_pay_service_fee_pay_cvv);
        tv_cvv_hint = findViewById(R.id.tv_activity_pay_service_fee_pay_cvv_hint);
        tv_cvv_error = findViewById(R.id.tv_activity_pay_service_fee_pay_cvv_error);
        new EditTextShowUtil(tv_cvv_hint, et_cvv);
        // The watchers are attached before et_name is filled in below. Setting the name therefore
        // runs its watcher, which sets nameFlag and the name hint state.
        addWatcher();
        btn_sure = findViewById(R.id.btn_activity_pay_service_fee_pay_sure);
        btn_sure.setOnClickListener(this);
        tv_card_type = findViewById(R.id.tv_activity_pay_service_fee_pay_card_type);
        tv_card_type_hint = findViewById(R.id.tv_activity_pay_service_fee_pay_card_type_hint);
        new EditTextShowUtil(tv_card_type_hint, tv_card_type);
        // The card type is fixed to credit with the union icon, and nothing on this screen changes
        // it.
        tv_card_type.setText(R.string.pay_service_fee_str_pay_card_type_credit);
        TextHintShowUtil.textSetFlag(tv_card_type, getResources().getDrawable(R.drawable.pay_service_fee_icon_card_type_union));
        et_name.setText(UserInfo.getInfo().getNameCN());
        // The name comes from the stored user profile and cannot be edited.
        et_name.setEnabled(false);
        et_number.requestFocus();
        tradeId = getTradeId();
    }

    /**
     * Each watcher re-checks its field after every edit. Blank trimmed text clears the flag and
     * leaves the hint alone. A valid length sets the flag, marks the hint correct and hides the
     * error. Any other length clears the flag and marks the hint wrong.
     */
    private void addWatcher() {
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtil.isEmpty(editable.toString().trim())) {
                    nameFlag = false;
                } else if (editable.toString().trim().length() > 1) {
                    nameFlag = true;
                    TextHintShowUtil.TextHintShowUtil(PayServiceFeePayActivity.this, tv_name_hint, true);
                    tv_name_error.setVisibility(View.INVISIBLE);
                } else {
                    nameFlag = false;
                    TextHintShowUtil.TextHintShowUtil(PayServiceFeePayActivity.this, tv_name_hint, false);
                }
            }
        });
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtil.isEmpty(editable.toString().trim())) {
                    numberFlag = false;
                } else if (editable.toString().trim().length() > 8) {
                    numberFlag = true;
                    TextHintShowUtil.TextHintShowUtil(PayServiceFeePayActivity.this, tv_number_hint, true);
                    tv_number_error.setVisibility(View.INVISIBLE);
                } else {
                    numberFlag = false;
                    TextHintShowUtil.TextHintShowUtil(PayServiceFeePayActivity.this, tv_number_hint, false);
                }
            }
        });
        et_cvv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtil.isEmpty(editable.toString().trim())) {
                    cvvFlag = false;
                } else if (editable.toString().trim().length() == 3) {
                    cvvFlag = true;
                    TextHintShowUtil.TextHintShowUtil(PayServiceFeePayActivity.this, tv_cvv_hint, true);
                    tv_cvv_error.setVisibility(View.INVISIBLE);
                } else {
                    cvvFlag = false;
                    TextHintShowUtil.TextHintShowUtil(PayServiceFeePayActivity.this, tv_cvv_hint, false);
                }
            }
        });
    }

    /**
     * Checks number, date and CVV in that order and stops at the first false flag, showing only
     * that field's error text. Each check that passes hides its own error. nameFlag is not
     * consulted.
     */
    private boolean isCanNext() {
        if (!numberFlag) {
            tv_number_error.setText(R.string.error_str_pay_service_fee_pay_card_number);
            tv_number_error.setVisibility(View.VISIBLE);
            return false;
        }
        tv_number_error.setVisibility(View.INVISIBLE);
        if (!dateFlag) {
            tv_date_error.setText(R.string.error_str_pay_service_fee_pay_card_date);
            tv_date_error.setVisibility(View.VISIBLE);
            return false;
        }
        tv_date_error.setVisibility(View.INVISIBLE);
        if (!cvvFlag) {
            tv_cvv_error.setText(R.string.error_str_pay_service_fee_pay_card_cvv);
            tv_cvv_error.setVisibility(View.VISIBLE);
            return false;
        }
        tv_cvv_error.setVisibility(View.INVISIBLE);
        return true;
    }

    /**
     * Re-enables the confirm button and the action-bar right image. onClick disabled them before
     * starting another screen, so they work again when the user returns.
     */
    @Override
    protected void onResume() {
        btn_sure.setClickable(true);
        btn_sure.setEnabled(true);
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
        getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
        super.onResume();
    }

    /**
     * The tapped view is disabled first so repeated taps cannot open two dialogs or screens. Each
     * path re-enables it elsewhere: the date field through onDialog, and the button on failed
     * validation or in onResume.
     */
    @Override
    public void onClick(View view) {
        view.setClickable(false);
        view.setEnabled(false);
        switch (view.getId()) {
            case R.id.et_activity_pay_service_fee_pay_date: {
                // The picked value comes back later through onDialog, not from this call.
                new DateDialog(this, this).showDatePickDialogYearAndMonth();
            }
            break;
            case R.id.btn_activity_pay_service_fee_pay_sure: {
                if (isCanNext()) {
                    Intent intent = new Intent();
                    intent.setClass(this, UnionPayCodeActivity.class);
                    if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().size() > 0) {
                        // Incoming extras are copied first, so the card fields and DATA_id added
                        // after them win on any key clash.
                        intent.putExtras(getIntent().getExtras());
                    }
                    intent.putExtra("DATA_NUMBER", et_number.getText().toString().trim());
                    intent.putExtra("DATA_DATE", et_date.getText().toString().trim());
                    intent.putExtra("DATA_CVV", et_cvv.getText().toString().trim());
                    if (type == 2) {//charge

                        // Each confirm builds a new id, so two attempts never share the
                        // time-and-random part.
                        intent.putExtra("DATA_id", getRechargeTradeId());
                    } else if (type == 1 || type == 3) {//Master Apply
                        intent.putExtra("DATA_id", getMasterTradeId());
                    } else if (type == 0) {//open fee
                        // Open-fee mode arrives without extras, so it supplies the euro open fee
                        // and the currency itself.
                        intent.putExtra("DATA_id", getTradeId());
                        intent.putExtra("DATA_TOTAL_AMOUNT", UserInfo.getInfo().getOpenFeeList().get("EUR"));
                        intent.putExtra("DATA_CURRENCY", "EUR");
                    }
                    startActivity(intent);
                } else {
                    view.setClickable(true);
                    view.setEnabled(true);
                }
            }
            break;
            case R.id.img_action_right: {
                startActivity(new Intent().setClass(this, ServiceAndSupportActivity.class));
            }
            break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * Builds the id from the user id, the formatted system time and five random digits. The
     * recharge and Mastercard variants below put "CZ" or "PY" in front of the same three parts.
     */
    private String getTradeId() {
        return UserInfo.getInfo().getUserId() + DateUtil.getSystemFormatTime() + RandomUtil.getRandomNumStr(5);
    }

    private String getRechargeTradeId() {
        return "CZ" + UserInfo.getInfo().getUserId() + DateUtil.getSystemFormatTime() + RandomUtil.getRandomNumStr(5);
    }

    private String getMasterTradeId() {
        return "PY" + UserInfo.getInfo().getUserId() + DateUtil.getSystemFormatTime() + RandomUtil.getRandomNumStr(5);
    }


    @Override
    public void onDialog(Message message) {
        switch (message.what) {
            // Re-enables the card type and date views without changing any value or flag.
            case 1047: {
                tv_card_type.setClickable(true);
                tv_card_type.setEnabled(true);
                et_date.setClickable(true);
                et_date.setEnabled(true);
            }
            break;
            // Re-enables the date field. When the message carries data, it shows the DATA_REMARK
            // string, marks the hint correct and sets dateFlag, which isCanNext requires.
            case 1061: {
                et_date.setClickable(true);
                et_date.setEnabled(true);
                if (message.getData() != null) {
                    et_date.setText(message.getData().getString("DATA_REMARK"));
                    EditTextShowUtil.showCorrectly(this, tv_date_hint);
                    dateFlag = true;
                }
            }
            break;
            // DIALOG_FLAG 1026 goes to LoginActivity. 1111 calls LoginOutUtil.clean and goes to
            // BeginActivity. Both close the tracked activity list and finish this screen, and
            // other flags do nothing.
            case 1046: {
                if (1026 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
            }
            break;
            default:
                break;
        }
    }

}
