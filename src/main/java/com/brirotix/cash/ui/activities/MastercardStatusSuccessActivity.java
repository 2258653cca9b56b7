/*
 * Shows the result after a card was reported lost or had its lost state lifted, based on intent
 * extras like those MastercardStatusActivity sends. onCreate reads DATA_TYPE to choose between the
 * two outcomes and DATA_ISSUE to choose the image and notice. The confirm button closes this
 * screen and the deal activity list. Network replies are ignored; only the session dialogs are
 * handled.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.utils.LoginOutUtil;

public class MastercardStatusSuccessActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {

    ImageView img_status;
    TextView tv_status;
    TextView tv_status_notice;
    Button btn_sure;
    /**
     * 1 means the lost state was lifted; any other value is shown as a lost report.
     */
    int type=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mastercard_status_success);

        showActionLeft();

        img_status= findViewById(R.id.img_activity_mastercard_status_success);
        tv_status= findViewById(R.id.tv_activity_mastercard_status_success);
        tv_status_notice= findViewById(R.id.tv_activity_mastercard_status_success_notice);
        btn_sure = findViewById(R.id.btn_activity_mastercard_status_success);
        btn_sure.setOnClickListener(this);

        // The launching intent must carry extras; a missing DATA_TYPE reads as 0 and shows the
        // lost layout.
        type=getIntent().getExtras().getInt("DATA_TYPE", 0);
        if(type==1){
            // DATA_ISSUE must be put as an int. Values 5, 4, 2 and 3 are checked in that order,
            // and 0 or any other value falls to the generic image and notice.
            if(5==getIntent().getExtras().getInt("DATA_ISSUE", 0)){
                img_status.setImageResource(R.drawable.discover_status_safe);
                tv_status_notice.setText(R.string.card_status_success_remove_lost_notice_discover);
            }else if(4==getIntent().getExtras().getInt("DATA_ISSUE", 0)){
                img_status.setImageResource(R.drawable.visa_status_safe);
                tv_status_notice.setText(R.string.card_status_success_remove_lost_notice_visa);
            }else if(2==getIntent().getExtras().getInt("DATA_ISSUE", 0)){
                img_status.setImageResource(R.drawable.union_status_safe);
                tv_status_notice.setText(R.string.union_status_success_remove_lost_notice);
            }else if(3==getIntent().getExtras().getInt("DATA_ISSUE", 0)){
                img_status.setImageResource(R.drawable.mastercard_new_status_safe);
                tv_status_notice.setText(R.string.mastercard_str_status_success_remove_lost_notice);
            }else {
                img_status.setImageResource(R.drawable.mastercard_icon_status_safe);
                tv_status_notice.setText(R.string.card_status_success_remove_lost_notice);
            }
            // The headline depends only on type; the channel changes just the image and notice.
            tv_status.setText(R.string.mastercard_str_status_success_remove_lost);
        }else {
            // Same channel order as above, but with the lost images and notices.
            if(5==getIntent().getExtras().getInt("DATA_ISSUE", 0)){
                img_status.setImageResource(R.drawable.discover_status_lost);
                tv_status_notice.setText(R.string.card_status_success_lost_notice_discover);
            }else if(4==getIntent().getExtras().getInt("DATA_ISSUE", 0)){
                img_status.setImageResource(R.drawable.visa_status_lost);
                tv_status_notice.setText(R.string.card_status_success_lost_notice_visa);
            }else if(2==getIntent().getExtras().getInt("DATA_ISSUE", 0)){
                img_status.setImageResource(R.drawable.union_status_lost);
                tv_status_notice.setText(R.string.union_status_success_lost_notice);
            }else if(3==getIntent().getExtras().getInt("DATA_ISSUE", 0)){
                img_status.setImageResource(R.drawable.mastercard_new_status_lost);
                tv_status_notice.setText(R.string.mastercard_str_status_success_lost_notice);
            }else {
                img_status.setImageResource(R.drawable.mastercard_icon_status_lost);
                tv_status_notice.setText(R.string.card_status_success_lost_notice);
            }
            tv_status.setText(R.string.mastercard_str_status_success_lost);
        }
    }

    @Override
    protected void onDestroy() {
        ActivityManager.getInstance().removeDealActivity(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Disabled to block a repeated tap; onResume here does not re-enable it, since the tap
        // ends this screen.
        v.setEnabled(false);
        v.setClickable(false);
        switch (v.getId()){
            case R.id.btn_activity_mastercard_status_success:
                // Finishes this screen, then asks the manager to close the rest of the deal flow.
                finish();
                ActivityManager.getInstance().closeDealList();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDialog(Message msg) {
        // Same session handling as the status screen: 1026 opens LoginActivity, and 1111 clears
        // login data and opens BeginActivity.
        if(msg.what==1046){
           if(1026==msg.getData().getInt("DIALOG_FLAG", 0)){
                startActivity(new Intent().setClass(MastercardStatusSuccessActivity.this, LoginActivity.class));
                ActivityManager.getInstance().closeList();
                finish();
            }else if(1111==msg.getData().getInt("DIALOG_FLAG", 0)){
                startActivity(new Intent().setClass(MastercardStatusSuccessActivity.this, BeginActivity.class));
                LoginOutUtil.clean();
                ActivityManager.getInstance().closeList();
                finish();
           }
        }
    }

    /**
     * Left empty because this screen sends no requests of its own.
     */
    @Override
    public void onPostGet(Message msg) {
    }
}
