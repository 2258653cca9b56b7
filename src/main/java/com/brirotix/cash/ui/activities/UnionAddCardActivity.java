/*
 * Offers two card actions, apply and bind, each gated by CompleteInfoWork.goToRefuseOrLevel. A
 * tapped view is disabled before anything else to block repeated taps, and onResume re-enables
 * both card buttons when the user comes back.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brirotix.cash.R;
import com.brirotix.cash.works.CompleteInfoWork;

public class UnionAddCardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_add_card);
        setTitle(R.string.union_pay_add_card);
        showActionLeft();
        findViewById(R.id.btn_activity_union_add_card_apply).setOnClickListener(this);
        findViewById(R.id.btn_activity_union_add_card_binding).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The view stays disabled even when the gate returns 0 and nothing opens. Only onResume
        // turns the card buttons back on.
        view.setClickable(false);
        view.setEnabled(false);
        switch (view.getId()) {
            case R.id.btn_activity_union_add_card_apply:
                // A result of 0 from the gate stops here; any other value continues to
                // MastercardApplyAddressActivity with issue "21".
                if (CompleteInfoWork.goToRefuseOrLevel(this) == 0) break;
                startActivity(new Intent().setClass(this, MastercardApplyAddressActivity.class)
                        .putExtra("DATA_ISSUE", "21"));
                break;
            case R.id.btn_activity_union_add_card_binding:
                if (CompleteInfoWork.goToRefuseOrLevel(this) == 0) break;
                // The binding flow is opened with DATA_TYPE 1.
                startActivity(new Intent().setClass(this, MastercardBindingAddressActivity.class)
                        .putExtra("DATA_TYPE", 1));
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    protected void onResume() {
        findViewById(R.id.btn_activity_union_add_card_binding).setEnabled(true);
        findViewById(R.id.btn_activity_union_add_card_binding).setClickable(true);
        findViewById(R.id.btn_activity_union_add_card_apply).setEnabled(true);
        findViewById(R.id.btn_activity_union_add_card_apply).setClickable(true);
        super.onResume();
    }
}
