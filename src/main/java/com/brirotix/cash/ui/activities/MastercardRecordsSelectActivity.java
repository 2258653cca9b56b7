/*
 * Hosts a MastercardRecordsSelectFragment in the parent container and hands its selection back to
 * the calling screen. When onChange receives message 1075, that message's data bundle becomes the
 * extras of a RESULT_OK intent and the activity closes. Any other message goes on to the base
 * class.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.brirotix.cash.R;
import com.brirotix.cash.ui.fragments.MastercardRecordsSelectFragment;

public class MastercardRecordsSelectActivity extends BaseActivity{

    MastercardRecordsSelectFragment mastercardRecordsSelectFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_no_scroll);
        showActionLeft();
        setTitle(R.string.trade_records_str_select);

        // The fragment is added only on a fresh start, because after recreation the system
        // restores the old one and adding again would stack a second copy. In that case the
        // restored one is looked up by container id instead.
        if (savedInstanceState == null) {
            mastercardRecordsSelectFragment = new MastercardRecordsSelectFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.layout_activity_parent_container,
                    mastercardRecordsSelectFragment).commitAllowingStateLoss();
        } else {
            mastercardRecordsSelectFragment = (MastercardRecordsSelectFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.layout_activity_parent_container);
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.img_action_left) {
            finish();
        }
    }

    @Override
    public void onChange(Message msg) {
        switch(msg.what){
            case 1075 :
                setResult(RESULT_OK, new Intent().putExtras(msg.getData()));
                finish();
                break;
            default:
                super.onChange(msg);
                break;
        }
    }
}
