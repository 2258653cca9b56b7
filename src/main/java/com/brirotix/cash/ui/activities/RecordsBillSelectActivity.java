/*
 * Lets the user pick a start and an end date and fetch a bill file for that range, then opens the
 * returned file in PdfActivity. Tapping a date field opens a DateDialog whose chosen date returns
 * through onDialog. The confirm button checks both fields with isCanNext and then calls getPath,
 * which picks a card or an account request from the intent extras. The reply reaches onPostGet
 * under code 1024. Clicked views are disabled at once and re-enabled by the dialog or response
 * callbacks.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.DateDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;

import java.util.Map;

public class RecordsBillSelectActivity extends BaseActivity implements OnDialogListener, OnHttpConnectListener {

    Button btn_next;

    /**
     * tv_star and tv_end hold the chosen dates, the _hint views are toggled by TextHintShowUtil,
     * and the _error views show validation messages.
     */
    TextView tv_star,tv_end,tv_star_hint,tv_end_hint, tv_null, tv_start_error, tv_end_error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_records_bill_select);
        showActionLeft();
        setTitle(R.string.records_str_menu_bill_download);
        onCreateView();
    }

    /**
     * Binds the views and registers this activity as their click listener; each EditTextShowUtil
     * links a hint label to its date field.
     */
    public void onCreateView() {
        btn_next = findViewById(R.id.btn_fragment_trade_records_select_sure);
        btn_next.setOnClickListener(this);

        tv_null = findViewById(R.id.tv_fragment_trade_records_select_null);
        tv_null.setOnClickListener(this);

        tv_star_hint = findViewById(R.id.tv_fragment_trade_records_select_date_star_hint);
        tv_star = findViewById(R.id.tv_fragment_trade_records_select_date_star);
        new EditTextShowUtil(tv_star_hint,tv_star);
        tv_star.setOnClickListener(this);

        tv_end_hint = findViewById(R.id.tv_fragment_trade_records_select_date_end_hint);
        tv_end = findViewById(R.id.tv_fragment_trade_records_select_date_end);
        new EditTextShowUtil(tv_end_hint,tv_end);
        tv_end.setOnClickListener(this);

        tv_end_error = findViewById(R.id.tv_fragment_trade_records_select_date_end_error);
        tv_start_error = findViewById(R.id.tv_fragment_trade_records_select_date_star_error);
    }

    /**
     * Every click first disables the clicked view. The confirm button is re-enabled here only when
     * validation fails; otherwise onPostGet re-enables it. Clear re-enables at once. Date fields
     * stay disabled until onDialog receives 1047 or 1061.
     */
    @Override
    public void onClick(View view) {
        view.setEnabled(false);
        view.setClickable(false);
        switch (view.getId()) {
            case R.id.btn_fragment_trade_records_select_sure:
                if (isCanNext()) {
                    getPath();
                } else {
                    view.setEnabled(true);
                    view.setClickable(true);
                }
                break;
            case R.id.tv_fragment_trade_records_select_null:
                // Clears both dates and hides both hint labels.
                tv_star.setText("");
                TextHintShowUtil.TextHintShowUtil(this, tv_star_hint, false);

                TextHintShowUtil.TextHintShowUtil(this, tv_end_hint, false);
                tv_end.setText("");
                view.setEnabled(true);
                view.setClickable(true);
                break;
            case R.id.tv_fragment_trade_records_select_date_star:
                // The dialog id, 1 for start and 2 for end, comes back as DIALOG_FLAG in result
                // 1061.
                new DateDialog(this, 1, this).showDatePickDialogMax();
                break;
            case R.id.tv_fragment_trade_records_select_date_end:
                new DateDialog(this, 2, this).showDatePickDialogMax();
                break;
            default:
                super.onClick(view);
        }
    }

    /**
     * Only checks that each date is non-empty after trimming, start first. When the start is empty
     * it returns at once and leaves the end error as it was. The two dates are not compared here.
     */
    private boolean isCanNext() {
        if (StringUtil.isEmpty(tv_star.getText().toString().trim())) {
            tv_start_error.setVisibility(View.VISIBLE);
            tv_start_error.setText(R.string.records_bill_str_time_start_error);
            return false;
        } else {
            tv_start_error.setVisibility(View.INVISIBLE);
        }
        if (StringUtil.isEmpty(tv_end.getText().toString().trim())) {
            tv_end_error.setVisibility(View.VISIBLE);
            tv_end_error.setText(R.string.records_bill_str_time_end_error);
            return false;
        } else {
            tv_end_error.setVisibility(View.INVISIBLE);
        }
        return true;
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            // Flag 1026 (set for respCode 99) opens LoginActivity. Flag 1111 (set for respCode 98)
            // also clears the session and opens BeginActivity. Both close the listed activities
            // and this one.
            case 1046:
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    this.finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    this.finish();
                }
                break;
            // Result 1047 re-enables both date fields without changing their text.
            case 1047:
                tv_end.setEnabled(true);
                tv_end.setClickable(true);
                tv_star.setEnabled(true);
                tv_star.setClickable(true);
                break;
            // Re-enables both fields. The date string in msg.obj goes to the start field when
            // DIALOG_FLAG is 1 and to the end field for any other value, and the matching hint is
            // shown.
            case 1061:
                tv_end.setEnabled(true);
                tv_end.setClickable(true);
                tv_star.setEnabled(true);
                tv_star.setClickable(true);
                if (msg.getData() != null) {
                    if (1 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                        tv_star.setText((String) msg.obj);
                        TextHintShowUtil.TextHintShowUtil(this, tv_star_hint, true);
                    } else {
                        tv_end.setText((String) msg.obj);
                        TextHintShowUtil.TextHintShowUtil(this, tv_end_hint, true);
                    }
                }
                break;
        }
    }

    /**
     * Intent extras choose the request. With no intent or no extras, getBillPath runs with the
     * user's account number. With DATA_TYPE_1 equal to Master, getCardBillPath runs with the
     * DATA_NUMBER extra. Any other value uses getBillPath again. Both send the trimmed dates and
     * report under code 1024.
     */
    private void getPath() {
        LoadingDialog.showDialog(this);
        if(getIntent()==null||getIntent().getExtras()==null){
            HttpConnect.getBillPath(UserInfo.getInfo().getMobileWithCountryCode(),
                    tv_star.getText().toString().trim(),
                    tv_end.getText().toString().trim(),
                    UserInfo.getInfo().getAccountNum(),
                    "1",
                    UserInfo.getInfo().getCurrencyType(),
                    this, 1024);
        }else if("Master".equals(getIntent().getExtras().getString("DATA_TYPE_1"))){
            HttpConnect.getCardBillPath(UserInfo.getInfo().getMobileWithCountryCode(),
                    tv_star.getText().toString().trim(),
                    tv_end.getText().toString().trim(),
                    getIntent().getExtras().getString("DATA_NUMBER"),
                    "1",
                    UserInfo.getInfo().getCurrencyType(),
                    this, 1024);
        }else {
            HttpConnect.getBillPath(UserInfo.getInfo().getMobileWithCountryCode(),
                    tv_star.getText().toString().trim(),
                    tv_end.getText().toString().trim(),
                    UserInfo.getInfo().getAccountNum(),
                    "1",
                    UserInfo.getInfo().getCurrencyType(),
                    this, 1024);
        }
    }

    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            // The button is re-enabled before the reply is read, so any outcome allows another
            // attempt.
            case 1024:
                /////请求结束//
                btn_next.setEnabled(true);
                btn_next.setClickable(true);
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    // An http_flag of 200 is parsed as a map. Flags 405 and 404 show errors. Any
                    // other flag leaves only the closed dialog and re-enabled button.
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (map == null) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                        } else {
                            // respCode 00 opens PdfActivity with the returned filePath as
                            // DATA_TYPE and the bill-download title as DATA_NAME.
                            if ("00".equals(map.get("respCode"))) {
                                startActivity(new Intent().setClass(this, PdfActivity.class)
                                        .putExtra("DATA_TYPE", (String) map.get("filePath"))
                                        .putExtra("DATA_NAME", getResources().getString(R.string.records_str_menu_bill_download)));
                            } else if ("98".equals(map.get("respCode"))) {
                                // The shared MyApplication flag lets only one re-login notice
                                // show, even if several replies arrive.
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                }
                            } else if ("99".equals(map.get("respCode"))) {
                                if (!MyApplication.isIsLoginOtherShow()) {
                                    MyApplication.setIsLoginOtherShow(true);
                                    new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                                }
                            } else {
                                new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                            }
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        // Messages containing Failed to connect or Time_out show the network error
                        // text; any other message is shown as is.
                        String s = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(s) && (s.contains("Failed to connect") || s.contains("Time_out"))) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(this).showDialog(s);
                        }
                    }
                }
                break;
        }
    }
}
