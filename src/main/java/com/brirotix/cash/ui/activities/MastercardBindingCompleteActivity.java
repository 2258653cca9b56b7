/*
 * Shows the result after a card is bound or activated, driven by intent extras set by the caller.
 * A non-empty DATA_CODE is decrypted with DES and shown in the pin row, which is made visible only
 * in that case. The ACTIVATION extra switches the title, the icon and the tip text, with the tip
 * chosen by the DATA_ISSUE channel. Leaving by the confirm button, the action bar back icon or the
 * back key finishes this screen and closes the tracked deal activities.
 */
package com.brirotix.cash.ui.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.utils.DES;
import com.brirotix.cash.utils.StringUtil;

/**
 * 万事达绑定成功后的信息显示
 */
public class MastercardBindingCompleteActivity extends BaseDealActivity {

    TextView tv_pin;

    LinearLayout layout_pin;

    ImageView ivFlagTrue;

    ImageView ivFlagCard;

    TextView tvTips;

    Button btn_regain;

    TextView tv_password_title;

    TextView tv_password_notice;

    /**
     * 用来接收是否是万事达卡的激活
     */
    public static String ACTIVATION = "activation";

    /**
     * 初始化组建，控件
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mastercard_binding_complete);
        showActionLeft();
        setTitle(R.string.mastercard_str_binding_success);
        ivFlagTrue = (ImageView) findViewById(R.id.iv_activity_mastercard_binding_complete_flag_true);
        ivFlagCard = (ImageView) findViewById(R.id.iv_activity_mastercard_binding_complete_flag_card);
        tvTips = (TextView) findViewById(R.id.tv_activity_mastercard_binding_complete_tips);
        tv_password_title = (TextView) findViewById(R.id.tv_binding_complete_password_title);
        tv_password_notice = (TextView) findViewById(R.id.tv_binding_complete_password_notice);
        // Binding texts are set first so the activation branch below can override the title and
        // the tip.
        tvTips.setText(R.string.card_binding_success_notice);
        tv_password_title.setText(R.string.card_binding_success_password);
        tv_password_notice.setText(R.string.card_binding_success_password_notice);
        // The binding screen passes an empty DATA_CODE when the reply had no pin, and an empty or
        // missing code skips this block.
        if (getIntent() != null && getIntent().getExtras() != null && !StringUtil.isEmpty(getIntent().getExtras().getString("DATA_CODE", ""))) {
            String code = DES.decryptMode("YOUR_KEY", getIntent().getExtras().getString("DATA_CODE"));
            tv_pin = (TextView) findViewById(R.id.tv_activity_mastercard_binding_complete_pin);
            layout_pin = (LinearLayout) findViewById(R.id.layout_activity_mastercard_binding_complete_pin);
            tv_pin.setText(code);
            layout_pin.setVisibility(View.VISIBLE);
        }
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getBooleanExtra(ACTIVATION, false)) {
            setTitle(R.string.mastercard_str_activation_success);
            ivFlagTrue.setVisibility(View.GONE);
            ivFlagCard.setVisibility(View.VISIBLE);
            // DATA_ISSUE "21" or "2" gives the union tip, "4" the Visa tip, and any other or
            // missing value the Mastercard tip; for example, the binding screen's "3" gets the
            // Mastercard tip.
            if ("21".equals(getIntent().getExtras().getString("DATA_ISSUE", "0"))
                    || "2".equals(getIntent().getExtras().getString("DATA_ISSUE", "0"))) {
                tvTips.setText(R.string.union_activation_success_notice);
            } else {
                if ("4".equals(getIntent().getExtras().getString("DATA_ISSUE"))) {
                    tvTips.setText(R.string.visa_activation_success_notice);
                } else {
                    tvTips.setText(R.string.mastercard_str_activation_success_notice);
                }
            }
        }
        btn_regain = (Button) findViewById(R.id.btn_activity_mastercard_recharge_complete_sure);
        btn_regain.setOnClickListener(this);
    }

    /**
     * 按钮点击监听
     *
     * @param v 被点击的控件，用来获取这个控件的ID
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_activity_mastercard_recharge_complete_sure:
                // The confirm button and the action bar back icon both close the deal activity
                // list before finishing this screen.
                ActivityManager.getInstance().closeDealList();
                finish();
                break;
            case R.id.img_action_left:
                ActivityManager.getInstance().closeDealList();
                finish();
                break;
            default:
                super.onClick(v);
        }
    }

    /**
     * 处理点击监听
     *
     * @param keyCode 被点击的键值
     * @param event   点击事件，分为down与up两个
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断是否是回退操作
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed by returning true, so the default back handling does not
            // run here.
            finish();
            ActivityManager.getInstance().closeDealList();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
