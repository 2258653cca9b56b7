/*
 * Shows trade records in a root TradeRecordsListFragment and can stack filtered lists on top of
 * it. The root fragment is added once under the tag "TRADE_RECORDS" and gets the intent extras;
 * onChange 1075 pushes a new fragment onto the back stack. step tracks the back stack depth: the
 * back key and the left action button each pop one entry and restore the top-level title and icon
 * when step reaches 0, or finish the screen when nothing is stacked. The right menu icon opens a
 * popup whose choice comes back as onDialog 1049, either opening date selection (its result sets
 * dates on the root fragment) or bill selection.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.brirotix.cash.R;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.dialogs.MastercardMenuPopWindow;
import com.brirotix.cash.ui.fragments.TradeRecordsListFragment;

public class TradeRecordsActivity extends BaseActivity
        implements OnDialogListener {
    /**
     * The root list; date ranges from the selection screen always go to this fragment.
     */
    TradeRecordsListFragment tradeRecordsFragment;
    /**
     * The fragment most recently pushed by onChange 1075.
     */
    TradeRecordsListFragment tradeRecordsListFragment;

    /**
     * Pushes minus pops; it starts from the back stack count so it matches any entries already on
     * the stack.
     */
    int step = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_parent_no_scroll);
        step = getSupportFragmentManager().getBackStackEntryCount();
        showActionLeft();
        setTitle(R.string.trade_records_str_title);

        tradeRecordsFragment = new TradeRecordsListFragment();
        Bundle bundle = new Bundle();
        // DATA_TYPE 0 is set before putAll, so a DATA_TYPE in the intent extras overrides it.
        bundle.putInt("DATA_TYPE", 0);
        if (getIntent() != null && getIntent().getExtras() != null) {
            bundle.putAll(getIntent().getExtras());
            showRight(getIntent().getExtras().getString("DATA_TYPE_1", UserInfo.getInfo().getCardType()));
        } else {
            showRight(UserInfo.getInfo().getCardType());
        }
        tradeRecordsFragment.setArguments(bundle);
        // After recreation the fragment manager already holds the root fragment, so the field is
        // pointed at that instance and the new one is dropped; otherwise setDate would reach a
        // fragment that is not shown.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.layout_activity_parent_container,
                    tradeRecordsFragment, "TRADE_RECORDS").commitAllowingStateLoss();
        } else if (getSupportFragmentManager().findFragmentByTag("TRADE_RECORDS") != null) {
            tradeRecordsFragment = (TradeRecordsListFragment) getSupportFragmentManager().findFragmentByTag("TRADE_RECORDS");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_action_left:
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStack();
                    // Pops one level; at step 0 the top-level icon and title come back.
                    step--;
                    if (step == 0) {
                        if (getIntent() != null && getIntent().getExtras() != null) {
                            showRight(getIntent().getExtras().getString("DATA_TYPE_1", UserInfo.getInfo().getCardType()));
                        } else {
                            showRight(UserInfo.getInfo().getCardType());
                        }
                        setTitle(R.string.trade_records_str_title);
                    }
                } else {
                    finish();
                }
                break;
            case R.id.img_action_right:
                // The icon stays disabled until the popup reports back through onDialog 1049.
                v.setEnabled(false);
                v.setClickable(false);
                new MastercardMenuPopWindow(TradeRecordsActivity.this, TradeRecordsActivity.this).showPopupWindow(getSupportActionBar().getCustomView().findViewById(R.id.img_action_right));
                break;
            case R.id.tv_action_right:
                // Re-enabled in onResume after the selection screen returns.
                v.setEnabled(false);
                v.setClickable(false);
                Intent intent = new Intent();
                intent.setClass(this, TradeRecordsSelectActivity.class);
                startActivityForResult(intent, 1075);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Re-enables the text button disabled in onClick when a started screen returns.
        getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setClickable(true);
        getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setEnabled(true);
        super.onResume();
    }

    @Override
    public void onChange(Message msg) {
        switch (msg.what) {
            // The message data is passed unchanged as extras to the detail screen.
            case 1073:
                Intent intent = new Intent();
                intent.putExtras(msg.getData());
                intent.setClass(this, TradeRecordsDetailActivity.class);
                startActivity(intent);
                break;
            case 1075:
                // Each filtered list replaces the container and is added to the back stack, so
                // back returns to the list below it.
                step++;
                tradeRecordsListFragment = new TradeRecordsListFragment();
                tradeRecordsListFragment.setArguments(msg.getData());
                getSupportFragmentManager().beginTransaction().replace(R.id.layout_activity_parent_container,
                        tradeRecordsListFragment).addToBackStack(null).commitAllowingStateLoss();
                break;
            case 1076:
                showRight(UserInfo.getInfo().getCardType());
                break;
            default:
                super.onChange(msg);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1075:
                // The chosen dates go to the root fragment even when a pushed fragment is on top;
                // a missing date is passed as "".
                if (RESULT_OK == resultCode) {
                    if (data != null && data.getExtras() != null)
                        tradeRecordsFragment.setDate(data.getExtras().getString("DATA_DATE", ""), data.getExtras().getString("DATA_DATE_2", ""));
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * The card type passed in does not change what is shown: the menu icon always appears and the
     * text button is always hidden.
     */
    private void showRight(String cardType) {
        showActionRightImg(R.drawable.records_icon_bill_menu);
        hideActionRightTv();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key pops stacked lists one by one like the left action button, and always
        // consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
                step--;
                if (step == 0) {
                    if (getIntent() != null && getIntent().getExtras() != null) {
                        showRight(getIntent().getExtras().getString("DATA_TYPE_1", UserInfo.getInfo().getCardType()));
                    } else {
                        showRight(UserInfo.getInfo().getCardType());
                    }
                    setTitle(R.string.trade_records_str_title);
                }
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1049:
                // The menu icon is re-enabled first, so every popup result unlocks it; only
                // DIALOG_FLAG 1 (date selection) and 2 (bill selection) start another screen.
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
                getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
                if (1 == msg.getData().getInt("DIALOG_FLAG")) {
                    Intent intent = new Intent();
                    intent.setClass(this, TradeRecordsSelectActivity.class);
                    startActivityForResult(intent, 1075);
                } else if (2 == msg.getData().getInt("DIALOG_FLAG")) {
                    Intent intent = new Intent();
                    intent.setClass(this, RecordsBillSelectActivity.class);
                    if (getIntent() != null && getIntent().getExtras() != null) {
                        intent.putExtras(getIntent().getExtras());
                    }
                    startActivity(intent);
                }
                break;
        }
    }

}
