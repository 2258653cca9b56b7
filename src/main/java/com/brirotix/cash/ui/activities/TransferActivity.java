/*
 * Shows the signed-in user's saved common accounts and lets the user start a transfer, a payment
 * request or an edit from one of them. onCreate builds the views, and the first onResume posts
 * message 1024, whose handler runs getCommon. getCommon either reuses the list cached in the
 * ViewModel or fetches it over HTTP with request code 1030. HTTP replies arrive in onPostGet,
 * which fills the ViewModel and adapter or hides the section, while row and dialog actions arrive
 * in onDialog under codes 1091, 1074, 1092 and 1046. The shared clickType field makes onDialog
 * ignore new actions until the previous one is finished, and onResume reads it to decide whether
 * to reload.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.PaymentCommonAdapter;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.viewmodels.CommonAccountListViewModel;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.List;
import java.util.Map;

/**
 * Acts as the HTTP result listener and the dialog listener for its own requests and for the
 * adapter and notice dialogs it creates, passing itself to each of them.
 */
public class TransferActivity extends BaseActivity implements OnDialogListener, OnHttpConnectListener {

    Button btn_read;
    TextView tv_function;
    RecyclerView list_common;
    LinearLayout layout_common;

    /**
     * Obtained through ViewModelProviders, so the same instance survives a configuration change
     * and keeps the fetched list and its check flag.
     */
    CommonAccountListViewModel model;

    /**
     * Picks the behaviour in every type branch below: 0 takes the transfer paths, 1 takes the
     * request and edit paths and sends "1" as the list filter.
     */
    int type = 0;
    /**
     * Set by createView and cleared by the first onResume, so the delayed initial load is posted
     * once per creation.
     */
    boolean createFlag = false;
    /**
     * -1 means idle; 1 marks an edit screen opened, 2 a delete in flight and 3 a transfer or
     * request screen opened; onDialog only acts while it is -1.
     */
    int clickType = -1;


    /**
     * Handler created on the main thread, so getCommon and its view updates run on the UI thread
     * when message 1024 arrives.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1024:
                    getCommon();
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.log("pay_time_activity" + DateUtil.getSystemTimeMillis());
        setContentView(R.layout.fragment_payment);
        setTitle(R.string.payment_str_title);
        showActionLeft();
        createView();
    }

    public void createView() {
        LogUtil.log("pay_time_fragment" + DateUtil.getSystemTimeMillis());

        createFlag = true;

        // Must come before the views and the first getCommon call, which read the list and check
        // flag from this model.
        model = ViewModelProviders.of(this).get(CommonAccountListViewModel.class);

        btn_read = findViewById(R.id.btn_fragment_payment_read_contact);
        // The read-contact button has no case of its own in onClick, so its clicks go to
        // BaseActivity.onClick through the default branch.
        btn_read.setOnClickListener(this);
        tv_function = findViewById(R.id.tv_fragment_payment_function);
        tv_function.setOnClickListener(this);
        list_common = findViewById(R.id.list_fragment_payment_common);
        list_common.setLayoutManager(new LinearLayoutManager(this));
        layout_common = findViewById(R.id.layout_fragment_payment_common);

        initView();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Only the function text view is handled here; every other view id is delegated to
        // BaseActivity.
        switch (v.getId()) {
            case R.id.tv_fragment_payment_function:
                intent = new Intent();
                // Opens the target screen without extras, unlike the row actions in onDialog,
                // which pass the chosen account's fields.
                if (type == 1) {
                    intent.setClass(TransferActivity.this, PaymentEditActivity.class);
                } else {
                    intent.setClass(TransferActivity.this, PaymentTransferActivity.class);
                }
                startActivity(intent);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void initView() {
        // In mode 1 the function entry is hidden; otherwise it is relabelled for transferring to
        // another account and given the new-contact icon above its text.
        if (type == 1) {
            tv_function.setVisibility(View.GONE);
        } else {
            tv_function.setText(R.string.payment_str_transfer_other);
            tv_function.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.payment_icon_new_contact), null, null);
        }
    }

    @Override
    public void onResume() {
        // The 100 ms delay lets the first load run after this resume has finished instead of
        // inside it.
        if (createFlag) {
            createFlag = false;
            mHandler.sendEmptyMessageDelayed(1024, 100);
        }
        // Example: tapping edit sets clickType to 1, and returning here triggers getCommonList;
        // the 1030 reply then sets clickType back to -1. A value of 2 is left alone because the
        // delete reply resets it, and any other value such as 3 is reset at once.
        switch (clickType) {
            case 1:
            case 4:
                getCommonList();
                break;
            case 2:
                break;
            default:
                clickType = -1;
                break;
        }
        super.onResume();
    }

    /**
     * 获取常用列表
     */
    private void getCommon() {
        LogUtil.log("pay_time_common" + DateUtil.getSystemTimeMillis());
        // The check flag is set by any parsed 1030 reply, so after one fetch this path uses the
        // stored list; a null or empty list hides the section instead of building an adapter.
        if (model.isCheck()) {
            if (model.getList() != null && model.getList().size() > 0) {
                layout_common.setVisibility(View.VISIBLE);
                PaymentCommonAdapter adapter = new PaymentCommonAdapter(this, this, model.getList());
                list_common.setAdapter(adapter);
            } else {
                layout_common.setVisibility(View.GONE);
            }
        } else {
            getCommonList();
        }
    }

    private void getCommonList() {
        // The loading dialog opened here is closed by the 1030 branch of onPostGet.
        LoadingDialog.showDialog(this);
        // The second argument is the list filter, "1" in mode 1 and an empty string otherwise;
        // 1030 is the code under which onPostGet receives the reply.
        if (type == 1) {
            HttpConnect.getCommonAccountList(UserInfo.getInfo().getMobileWithCountryCode(),
                    "1", UserInfo.getInfo().getAccountNum(), this, 1030);
        } else {
            HttpConnect.getCommonAccountList(UserInfo.getInfo().getMobileWithCountryCode(),
                    "", UserInfo.getInfo().getAccountNum(), this, 1030);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDialog(Message msg) {
        Intent intent;
        // For the row actions, "DATA_NUMBER" in the message data is an index into model.getList(),
        // so the list must not have been replaced since the row was shown.
        switch (msg.what) {
            // Setting clickType to 2 blocks further actions until the delete reply arrives and
            // keeps onResume from reloading meanwhile.
            case 1091:
                if (clickType == -1) {
                    clickType = 2;
                    LoadingDialog.showDialog(TransferActivity.this);
                    HttpConnect.deleteCommonAccountToList(
                            UserInfo.getInfo().getMobileWithCountryCode(),
                            ((Double) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("id")).intValue() + "",
                            this, 1091);
                }
                break;
            case 1074:
                if (clickType == -1) {
                    // Value 3 makes the next onResume reset clickType to -1 without a reload,
                    // since this screen does not change the list.
                    clickType = 3;
                    if (type == 0) {
                        intent = new Intent();
                        intent.setClass(TransferActivity.this, PaymentTransferActivity.class);
                        // Transfer mode always passes DATA_TYPE 1 to the transfer screen, with the
                        // account number in DATA_NUMBER and names run through
                        // Util.decodeSpecialStr.
                        intent.putExtra("DATA_TYPE", 1);
                        intent.putExtra("DATA_NAME", Util.decodeSpecialStr((String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("enAccountName")));
                        intent.putExtra("DATA_NUMBER", (String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("accountNum"));
                        intent.putExtra("DATA_CODE", (String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("swiftCode"));
                        intent.putExtra("DATA_data", Util.decodeSpecialStr((String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("enBankName")));
                        intent.putExtra("DATA_ISSUE", ((Double) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("id")).intValue());
                        intent.putExtra("DATA_CURRENCY", (String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("currency"));
                        intent.putExtra("DATA_data", (String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("mobile"));
                        startActivity(intent);
                    } else {
                        intent = new Intent();
                        intent.setClass(TransferActivity.this, PaymentRequestActivity.class);
                        // Request mode sends the entry's mobile in DATA_NUMBER instead of its
                        // account number and passes the current type as DATA_TYPE.
                        intent.putExtra("DATA_NAME", Util.decodeSpecialStr((String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("enAccountName")));
                        intent.putExtra("DATA_NUMBER", (String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("mobile"));
                        intent.putExtra("DATA_CODE", (String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("swiftCode"));
                        intent.putExtra("DATA_data", Util.decodeSpecialStr((String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("enBankName")));
                        intent.putExtra("DATA_ISSUE", ((Double) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("id")).intValue());
                        intent.putExtra("DATA_CURRENCY", (String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("currency"));
                        intent.putExtra("DATA_data", (String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("accountNum"));
                        intent.putExtra("DATA_TYPE", type);
                        startActivity(intent);
                    }
                }
                break;
            case 1092:
                if (clickType == -1) {
                    // Value 1 makes onResume reload the list on return, so changes made on the
                    // edit screen are shown.
                    clickType = 1;
                    intent = new Intent();
                    intent.setClass(TransferActivity.this, PaymentEditActivity.class);
                    // The bank name goes to DATA_PATH here, while the other row actions use
                    // different keys for it.
                    intent.putExtra("DATA_PATH", Util.decodeSpecialStr((String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("enBankName")));
                    intent.putExtra("DATA_NAME", Util.decodeSpecialStr((String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("enAccountName")));
                    intent.putExtra("DATA_NUMBER", (String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("accountNum"));
                    intent.putExtra("DATA_CODE", (String) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("swiftCode"));
                    intent.putExtra("DATA_ISSUE", ((Double) model.getList().get(msg.getData().getInt("DATA_NUMBER")).get("id")).intValue());
                    startActivity(intent);
                }
                break;
            case 1046:
                // The flag is read with a default of 0, so a message without one matches neither
                // branch and nothing happens; 1026 and 1111 are the flags given to the notice
                // dialogs created in onPostGet.
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(TransferActivity.this, LoginActivity.class));
                    // Login screen is started first, then the tracked activities are closed and
                    // this one finishes, leaving the new screen on top.
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(TransferActivity.this, BeginActivity.class));
                    // Unlike the 1026 path, this path also clears stored login data before
                    // returning to the begin screen.
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            case 1030:
                // The dialog is closed and clickType reset whatever the outcome, so a failed
                // reload cannot leave actions blocked.
                LoadingDialog.closeDialog();
                clickType = -1;
                if (msg.getData() != null) {
                    // http_flag 200 means a body was received, and it is parsed into a map; a null
                    // map hides the section without marking the model checked.
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (map == null) {
                            layout_common.setVisibility(View.GONE);
                        } else {
                            // The model is marked checked before respCode is examined, so even an
                            // error reply stops later getCommon calls from fetching again.
                            model.setCheck(true);
                            if ("00".equals(map.get("respCode"))) {
                                // Only a non-empty accountList is stored in the model and shown; a
                                // missing or empty one hides the section.
                                if (map.get("accountList") != null && ((List) map.get("accountList")).size() > 0) {
                                    layout_common.setVisibility(View.VISIBLE);
                                    model.setList((List) map.get("accountList"));
                                    PaymentCommonAdapter adapter = new PaymentCommonAdapter(this, this, model.getList());
                                    list_common.setAdapter(adapter);
                                } else {
                                    layout_common.setVisibility(View.GONE);
                                }
                            } else {
                                // "98" and "99" are answered with a login notice; the
                                // application-wide flag lets only one such notice appear even when
                                // several screens get this reply.
                                if ("98".equals(map.get("respCode"))) {
                                    if (!MyApplication.isIsLoginOtherShow()) {
                                        MyApplication.setIsLoginOtherShow(true);
                                        new NoticeDialog(TransferActivity.this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                    }
                                } else if ("99".equals(map.get("respCode"))) {
                                    if (!MyApplication.isIsLoginOtherShow()) {
                                        MyApplication.setIsLoginOtherShow(true);
                                        new NoticeDialog(TransferActivity.this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                                    }
                                } else {
                                    layout_common.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        layout_common.setVisibility(View.GONE);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String message = msg.getData().getString("http_message");
                        if (!StringUtil.isEmpty(message) && (message.contains("Failed to connect") || message.contains("Time_out"))) {
                            layout_common.setVisibility(View.GONE);
                        } else {
                            layout_common.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 1091:
                LoadingDialog.closeDialog();
                // The delete reply releases the clickType guard in every case, including errors.
                clickType = -1;
                if (msg.getData() != null) {
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (map == null) {
                            new NoticeDialog(TransferActivity.this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
                        } else {
                            // Only a successful delete reloads the list.
                            if ("00".equals(map.get("respCode"))) {
                                clickType = -1;
                                getCommonList();
                            } else {
                                if ("98".equals(map.get("respCode"))) {
                                    if (!MyApplication.isIsLoginOtherShow()) {
                                        MyApplication.setIsLoginOtherShow(true);
                                        new NoticeDialog(TransferActivity.this, 1111, this).showDialog(R.string.http_connect_str_login_again);
                                    }
                                } else if ("99".equals(map.get("respCode"))) {
                                    if (!MyApplication.isIsLoginOtherShow()) {
                                        MyApplication.setIsLoginOtherShow(true);
                                        new NoticeDialog(TransferActivity.this, 1026, this).showDialog(R.string.http_connect_str_login_other);
                                    }
                                } else {
                                    // The server's "msg" text is shown when present; otherwise the
                                    // generic connection error string is used.
                                    new NoticeDialog(TransferActivity.this).showDialog(
                                            StringUtil.isEmpty((String) map.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map.get("msg"));
                                }
                            }
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(TransferActivity.this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String message = msg.getData().getString("http_message");
                        // A 404 whose text mentions a failed connection or a timeout shows the
                        // network error string; any other 404 shows the raw message text.
                        if (!StringUtil.isEmpty(message) && (message.contains("Failed to connect") || message.contains("Time_out"))) {
                            new NoticeDialog(TransferActivity.this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(TransferActivity.this).showDialog(message);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
