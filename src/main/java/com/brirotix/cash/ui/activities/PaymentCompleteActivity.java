/*
 * Shows the result of a finished payment using values from the launching intent's extras, then
 * lets the user leave the payment flow in one of three ways. onCreate binds the views and fills
 * them once. Rows for an empty date or SWIFT code are hidden, and the image is loaded and shown
 * only for a qualifying DATA_TYPE_2 value. onClick decides how many screens ActivityManager closes
 * before finishing, and onResume turns the image's click handling back on.
 */
package com.brirotix.cash.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.data.XgPushInfo;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.StringUtil;

public class PaymentCompleteActivity extends BaseDealActivity {

    /**
     * Hidden until onCreate loads a picture into it; it is also a click target handled in onClick.
     */
    ImageView img_ad;
    TextView tv_amount, tv_name, tv_tx_amount, tv_fee, tv_account, tv_swift, tv_notice;
    Button btn_regain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_complete);
        setTitle(R.string.payment_complete_str_payment_complete);

        showActionRightTv(R.string.payment_complete_str_complete);

        img_ad = (ImageView) findViewById(R.id.img_payment_complete_ad);
        img_ad.setOnClickListener(this);

        tv_amount = (TextView) findViewById(R.id.tv_activity_payment_complete_amount);
        tv_tx_amount = (TextView) findViewById(R.id.tv_activity_payment_complete_tx_amount);
        tv_fee = (TextView) findViewById(R.id.tv_activity_payment_complete_fee);
        tv_account = (TextView) findViewById(R.id.tv_activity_payment_complete_receipt_account);
        tv_swift = (TextView) findViewById(R.id.tv_activity_payment_complete_swift);
        tv_name = (TextView) findViewById(R.id.tv_activity_payment_complete_receipt_name);
        tv_notice = (TextView) findViewById(R.id.tv_activity_payment_complete_notice);
        btn_regain = (Button) findViewById(R.id.btn_activity_payment_complete_regain);
        btn_regain.setOnClickListener(this);

        // Without extras every view keeps its layout default, but the records refresh flag below
        // is still set.
        if (null != getIntent().getExtras()) {
            // The total is shown with a leading minus: a total of 50 becomes "-" followed by
            // whatever CurrencyUtil formats for 50 in DATA_CURRENCY.
            tv_amount.setText("-" + CurrencyUtil.getAmountAndCurrencySymbol(this, getIntent().getExtras().getString("DATA_CURRENCY"), getIntent().getExtras().getString("DATA_TOTAL_AMOUNT")));
            tv_name.setText(getIntent().getExtras().getString("DATA_NAME"));
            // The empty default keeps a missing date from being null. INVISIBLE rather than GONE
            // keeps the notice's space in the layout.
            if (StringUtil.isEmpty(getIntent().getExtras().getString("DATA_DATE", "")))
                tv_notice.setVisibility(View.INVISIBLE);
            else
                tv_notice.setText(getResources().getString(R.string.payment_confirm_str_date) + getIntent().getExtras().getString("DATA_DATE"));
            String currency = getIntent().getExtras().getString("DATA_CURRENCY");
            tv_tx_amount.setText(CurrencyUtil.getAmountAndCurrencySymbol(this, currency, getIntent().getExtras().getString("DATA_amount")));
            tv_fee.setText(CurrencyUtil.getAmountAndCurrencySymbol(this, currency, getIntent().getExtras().getString("DATA_FEE")));
            tv_account.setText(getIntent().getExtras().getString("DATA_NUMBER"));
            // The empty default lets trim run when no code was passed, and a blank code hides the
            // whole SWIFT row with GONE.
            String swiftCode = getIntent().getExtras().getString("DATA_CODE", "").trim();
            if (StringUtil.isEmpty(swiftCode))
                findViewById(R.id.layout_activity_payment_complete_swift).setVisibility(View.GONE);
            else
                tv_swift.setText(swiftCode);

            String imgUrl = getIntent().getExtras().getString("DATA_TYPE_2");
            // An empty value or "1" leaves the image hidden. Any other value loads the invite URL
            // from UserInfo rather than the extra itself, capped at 1000x1000 and disk-cached as
            // the decoded resource.
            if (!StringUtil.isEmpty(imgUrl) && !"1".equals(imgUrl)) {
                RequestOptions options = new RequestOptions().override(1000, 1000).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(this).load(UserInfo.getInfo().getInviteUrl()).apply(options).into(img_ad);
                img_ad.setVisibility(View.VISIBLE);
            }
        }

        // Set on every creation, with or without extras.
        XgPushInfo.getInfo().setRecordsRefresh(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The right-hand action closes both deal stacks, so the user leaves the whole payment
            // flow.
            case R.id.tv_action_right:
                ActivityManager.getInstance().closeDealList();
                ActivityManager.getInstance().closeDealParentList();
                finish();
                break;

            // Closes only the deal list and leaves the parent list's screens in place.
            case R.id.btn_activity_payment_complete_regain:
                ActivityManager.getInstance().closeDealList();
                finish();
                break;

            case R.id.img_payment_complete_ad:
                ActivityManager.getInstance().closeDealList();
                ActivityManager.getInstance().closeDealParentList();
                // The same exit as the right action, plus the message-change value in XgPushInfo
                // is set to 1.
                XgPushInfo.getInfo().setMessageChange(1);
                finish();
                break;

            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores click handling on the image each time the screen returns to the foreground.
        img_ad.setEnabled(true);
        img_ad.setClickable(true);
    }
}
