/*
 * Shows the outcome of a payment, chosen by the int extra DATA_TYPE: 1 is a success with amounts
 * and details, 2 is a failed service-fee payment, and 3 is a failed code scan with a retry button.
 * All shown text besides string resources comes from string extras of the starting intent. Leaving
 * by the back key, the close icon or the button finishes this screen and closes tracked deal
 * screens through ActivityManager. In case 3 the button first opens the scan screen again.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.data.XgPushInfo;
import com.brirotix.cash.utils.Util;

public class UnionPayResultActivity extends BaseDealActivity {
    ImageView img_status;
    TextView tv_status, tv_amount, tv_tx_amount, tv_total, tv_tip, tv_date, tv_merchant, tv_notice;
    LinearLayout layout_detail, layout_tip;
    /**
     * Kept from onCreate so onClick can tell whether the button means scanning again. It stays 0
     * when the intent has no extras, which leaves the layout as inflated.
     */
    int type = 0;
    Button btn_regain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_pay_result);
        showActionLeft();
        // Sets the records-refresh flag on XgPushInfo as soon as any result screen is created,
        // whatever its type.
        XgPushInfo.getInfo().setRecordsRefresh(true);
        img_status = (ImageView) findViewById(R.id.img_activity_union_pay_result_status);
        tv_status = (TextView) findViewById(R.id.tv_union_result_status);
        layout_detail = (LinearLayout) findViewById(R.id.layout_union_result_detail);
        tv_amount = (TextView) findViewById(R.id.tv_union_result_amount);
        tv_tx_amount = (TextView) findViewById(R.id.tv_union_result_tx_amount);
        tv_total = (TextView) findViewById(R.id.tv_union_result_total);
        layout_tip = (LinearLayout) findViewById(R.id.layout_pay_result_fee);
        tv_tip = (TextView) findViewById(R.id.tv_union_result_tip);
        tv_date = (TextView) findViewById(R.id.tv_union_result_date);
        tv_merchant = (TextView) findViewById(R.id.tv_union_result_merchant);
        tv_notice = (TextView) findViewById(R.id.tv_union_result_notice);
        btn_regain = (Button) findViewById(R.id.btn_union_pay_regain);
        btn_regain.setOnClickListener(this);
        if (null != getIntent().getExtras()) {
            type = getIntent().getExtras().getInt("DATA_TYPE", 0);
            if (type == 1) {
                setTitle(R.string.union_pay_result);
                layout_tip.setVisibility(View.GONE);
                img_status.setImageResource(R.drawable.payment_success);
                // The success image is sized through Util.setWidth and Util.setHeight from the
                // values 200 and 175.
                img_status.setLayoutParams(new LinearLayout.LayoutParams(Util.setWidth("200"), Util.setHeight("175")));
                tv_status.setText(R.string.union_pay_result_success);
                tv_status.setTextColor(getResources().getColor(R.color.blue_btn_back));
                tv_status.setVisibility(View.VISIBLE);
                // Amount extras are divided by 100 before formatting; for example, a
                // DATA_TOTAL_AMOUNT of "1250" gives 12.5, followed by the DATA_CURRENCY text. Only
                // this top amount gets the leading "-".
                tv_amount.setText("-" + Util.doubleToStr(Util.stringDivide(getIntent().getExtras().getString("DATA_TOTAL_AMOUNT"), "100")) + getIntent().getExtras().getString("DATA_CURRENCY"));
                tv_date.setText(getIntent().getExtras().getString("DATA_DATE"));
                tv_total.setText(Util.doubleToStr(Util.stringDivide(getIntent().getExtras().getString("DATA_TOTAL_AMOUNT"), "100")) + getIntent().getExtras().getString("DATA_CURRENCY"));
                tv_tx_amount.setText(Util.doubleToStr(Util.stringDivide(getIntent().getExtras().getString("DATA_amount"), "100")) + getIntent().getExtras().getString("DATA_CURRENCY"));
                // tv_tip is filled from DATA_CITY_2 by the same divide-by-100 rule.
                tv_tip.setText(Util.doubleToStr(Util.stringDivide(getIntent().getExtras().getString("DATA_CITY_2"), "100")) + getIntent().getExtras().getString("DATA_CURRENCY"));
                tv_merchant.setText(getIntent().getExtras().getString("DATA_NAME"));
                tv_notice.setVisibility(View.GONE);
                btn_regain.setVisibility(View.VISIBLE);
                btn_regain.setText(R.string.dialog_str_sure);
            } else if (type == 2) {
                setTitle(R.string.pay_service_fee_str_pay);
                layout_detail.setVisibility(View.GONE);
                tv_amount.setVisibility(View.GONE);
                img_status.setImageResource(R.drawable.union_pay_result_fail);
                tv_status.setText(R.string.union_pay_result_fail);
                tv_status.setTextColor(getResources().getColor(R.color.tv_color_red_c2));
                tv_notice.setText(getIntent().getExtras().getString("DATA_notice"));
                btn_regain.setVisibility(View.GONE);
            } else if (type == 3) {
                // Type 3 adds a close icon on the right, and its clicks arrive in onClick as
                // img_action_right.
                showActionRightImg(R.drawable.close_gray);
                layout_detail.setVisibility(View.GONE);
                tv_amount.setVisibility(View.GONE);
                img_status.setImageResource(R.drawable.union_pay_result_fail);
                tv_status.setText(R.string.union_pay_result_scan_fail);
                tv_status.setTextColor(getResources().getColor(R.color.tv_color_red_c2));
                tv_notice.setText(getIntent().getExtras().getString("DATA_notice"));
                btn_regain.setText(R.string.union_pay_result_scan_again);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here: it closes both deal lists on ActivityManager, finishes, and
        // returns true so the default back handling does not also run.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                ActivityManager.getInstance().closeDealList();
                ActivityManager.getInstance().closeDealParentList();
                finish();
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_union_pay_regain:
                // Only type 3 reopens the scanner; for other types the button just closes the deal
                // list and this screen. Unlike back and the close icon, this path leaves the deal
                // parent list open.
                if (type == 3) {
                    Intent intent = new Intent();
                    intent.setClass(this, ScanUnionCodeActivity.class);
                    startActivity(intent);
                }
                ActivityManager.getInstance().closeDealList();
                finish();
                break;
            case R.id.img_action_right:
                ActivityManager.getInstance().closeDealList();
                ActivityManager.getInstance().closeDealParentList();
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
