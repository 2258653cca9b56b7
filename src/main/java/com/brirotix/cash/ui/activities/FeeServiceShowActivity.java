/*
 * Shows six service fees fetched from the server. onCreate binds six value views to their hint
 * views, puts the value views into tv_arr in a fixed order, shows a loading dialog and requests
 * the fee list, which is answered as 1024 in onPostGet. A non-empty feeList is written into tv_arr
 * by position. A 1046 dialog close with flag 1026 sends the user to login.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.utils.EditTextShowUtil;

import java.util.List;
import java.util.Map;

public class FeeServiceShowActivity extends BaseActivity implements OnDialogListener, OnHttpConnectListener{

    TextView tv_open;
    TextView tv_open_hint;
    TextView tv_month;
    TextView tv_month_hint;
    TextView tv_eur_in;
    TextView tv_eur_in_hint;
    TextView tv_eur_out;
    TextView tv_eur_out_hint;
    TextView tv_transfer_in;
    TextView tv_transfer_in_hint;
    TextView tv_transfer_out;
    TextView tv_transfer_out_hint;


    List<Map> mServiceFee;
    /**
     * Position i shows feeList entry i, in the order open, monthly, EUR in, EUR out, transfer in,
     * transfer out.
     */
    TextView[] tv_arr = new TextView[6];

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_service_show);
        setTitle(R.string.fee_service_str_title);
        showActionLeft();

        tv_open = (TextView) findViewById(R.id.tv_activity_fee_service_show_open);
        tv_open_hint = (TextView) findViewById(R.id.tv_activity_fee_service_show_open_hint);
        new EditTextShowUtil(tv_open_hint,tv_open);
        tv_month = (TextView) findViewById(R.id.tv_activity_fee_service_show_month_fee);
        tv_month_hint = (TextView) findViewById(R.id.tv_activity_fee_service_show_month_fee_hint);
        new EditTextShowUtil(tv_month_hint,tv_month);
        tv_eur_in = (TextView) findViewById(R.id.tv_activity_fee_service_show_eur_in);
        tv_eur_in_hint = (TextView) findViewById(R.id.tv_activity_fee_service_show_eur_in_hint);
        new EditTextShowUtil(tv_eur_in_hint,tv_eur_in);
        tv_eur_out = (TextView) findViewById(R.id.tv_activity_fee_service_show_eur_out);
        tv_eur_out_hint = (TextView) findViewById(R.id.tv_activity_fee_service_show_eur_out_hint);
        new EditTextShowUtil(tv_eur_out_hint,tv_eur_out);
        tv_transfer_in = (TextView) findViewById(R.id.tv_activity_fee_service_show_transfer_in);
        tv_transfer_in_hint = (TextView) findViewById(R.id.tv_activity_fee_service_show_transfer_in_hint);
        new EditTextShowUtil(tv_transfer_in_hint,tv_transfer_in);
        tv_transfer_out = (TextView) findViewById(R.id.tv_activity_fee_service_show_transfer_out);
        tv_transfer_out_hint = (TextView) findViewById(R.id.tv_activity_fee_service_show_transfer_out_hint);
        new EditTextShowUtil(tv_transfer_out_hint,tv_transfer_out);

        tv_arr[0] = tv_open;
        tv_arr[1] = tv_month;
        tv_arr[2] = tv_eur_in;
        tv_arr[3] = tv_eur_out;
        tv_arr[4] = tv_transfer_in;
        tv_arr[5] = tv_transfer_out;

        // Closed by the 1024 reply.
        LoadingDialog.showDialog(this);
        getServiceFee();

    }

    private void getServiceFee () {
        HttpConnect.getFeeServiceShow(this,1024);
    }

    /**
     * Writes the trimmed "fee" of entry i into tv_arr[i]. Each entry has its own try, so a failure
     * leaves only that view unchanged. For example, a 4-entry list throws at indexes 4 and 5, and
     * a missing or non-string fee also throws. Entries past the sixth are ignored.
     */
    private void setTextView(List<Map> mServiceFee){
            for (int i = 0; i < 6; i++) {
                try{
                    tv_arr[i].setText(((String) mServiceFee.get(i).get("fee")).trim());
                }catch (Exception e){}
            }
    }

    @Override
    public void onDialog (Message handleMessage) {
        if (handleMessage.what == 1046) {
            // Flag 1026 sends the user to the login screen and closes the activities tracked by
            // ActivityManager.
            if (1026 == handleMessage.getData().getInt("DIALOG_FLAG", 0)) {
                startActivity(new Intent().setClass(this, LoginActivity.class));
                ActivityManager.getInstance().closeList();
                finish();
            }
        }
    }

    @Override
    public void onPostGet (Message msg) {
        switch (msg.what) {
            case 1024:
                // Only an HTTP 200 reply with a non-empty feeList updates the views; otherwise
                // they keep their earlier text.
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (map != null) {
                            if(map.get("feeList")!=null && ((List<Map>) map.get("feeList")).size()>0){
                                setTextView((List<Map>) map.get("feeList"));
                            }
                        }
                    }
                }
                break;
        }
    }
}
