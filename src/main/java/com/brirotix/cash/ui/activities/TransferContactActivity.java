/*
 * Lists the phone's contacts so the user can pick a transfer recipient, with a search field in the
 * action bar. The full list and a shared check state come from ContactsInfo live data, which
 * initContact observes. checkContact then does one of three things: it reads the contacts, shows
 * an explanatory dialog tagged 1031, or asks the system for READ_CONTACTS, and the answers come
 * back through onDialog and onRequestPermissionsResult. A tapped contact arrives as onDialog 1073.
 * A number starting with "+" is looked up on the server through getAccount, whose reply onPostGet
 * handles; other numbers go back to the caller or on to PaymentMobileActivity.
 */
package com.brirotix.cash.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.TransferContactAdapter;
import com.brirotix.cash.classes.ContactUser;
import com.brirotix.cash.data.ContactsInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.ContactUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 联系人列表
 */
public class TransferContactActivity extends BaseChangeActionBarActivity implements OnDialogListener, OnHttpConnectListener {

    LinearLayout layout_contact;
    ListView list_contact;
    Button btn_read;
    /**
     * Null until the shared contact list first delivers a non-empty list, then rebuilt on each
     * such delivery, always bound to the same mItemList instance.
     */
    TransferContactAdapter mContactAdapter;

    EditText searchView;

    /**
     * Read from the DATA_TYPE extra and left at 0 when there are no extras. A value of 3 makes a
     * tapped local number go back to the caller as an activity result instead of opening
     * PaymentMobileActivity.
     */
    int type = 0;

    //搜索
    List<ContactUser> mContactList;
    /**
     * The rows the adapter shows. mContactList keeps the full set delivered by ContactsInfo, while
     * this list holds either a copy of it or the current search matches. Tap positions from the
     * adapter index into this list, not into mContactList.
     */
    List<ContactUser> mItemList;

    /**
     * Message 1024 restarts the permission flow through the explanatory dialog
     * (checkContact(false)) rather than the system prompt.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1024:
                    checkContact(false);
                    break;

                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setActionBarTheme(R.style.IncomeInviteActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_contacts_list);
        setAction(R.layout.actionbar_search_blue, R.drawable.draw_records_table_line_purple);
        showActionLeft();

        // Without extras, type keeps its default of 0, so a tapped local number opens
        // PaymentMobileActivity.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("DATA_TYPE");
        }

        layout_contact = (LinearLayout) findViewById(R.id.layout_fragment_payment_contact);
        list_contact = (ListView) findViewById(R.id.list_fragment_payment_contact);
        btn_read = (Button) findViewById(R.id.btn_fragment_payment_read_contact);

        btn_read.setOnClickListener(this);

        initContact();
        isContact();

        // The search field lives in the action bar's custom view, so this lookup has to run after
        // setAction has installed that layout.
        searchView = (EditText) getSupportActionBar().getCustomView().findViewById(R.id.et_actionbar_search_blue);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Clearing the query restores every contact. Nothing happens if no contacts have
                // arrived yet, so the adapter is never touched while still null.
                if (StringUtil.isEmpty(arg0.toString().trim())) {
                    if (mContactList == null || mContactList.size() == 0) {
                        return;
                    }
                    setItemList(mContactList);
                    mContactAdapter.notifyDataSetChanged();
                } else {

                    // search returns false for an empty contact list, so the adapter is only
                    // refreshed once one exists.
                    if (search(arg0.toString().trim())) {
                        mContactAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 判断是否时获取联系人列表，未申请过就申请
     */
    public void isContact() {
        // The read flow starts by itself only while the shared check state is -1. Once a read has
        // started (1) or the user refused (0), opening the screen again does not prompt, and the
        // read button is the way back in.
        if (ContactsInfo.getInfo().isCheck() == -1) {
            checkContact(false);
        }
    }

    /**
     * 初始化联系人信息
     */
    private void initContact() {
        // A check state of 0 (permission refused or dialog declined) makes the list area and the
        // read button visible so the user can try again from the button.
        Observer<Integer> checkedObserver = new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer == 0) {
                    list_contact.setVisibility(View.VISIBLE);
                    btn_read.setVisibility(View.VISIBLE);
                }
            }
        };
        ContactsInfo.getInfo().isCheckLive().observe(TransferContactActivity.this, checkedObserver);

        // Receives the contact list whenever ContactUtil publishes it. This is also where the
        // loading dialog shown after a permission grant is closed.
        Observer<List<ContactUser>> listObserver = new Observer<List<ContactUser>>() {
            @Override
            public void onChanged(@Nullable List<ContactUser> contactUsers) {
                LoadingDialog.closeDialog();
                mContactList = contactUsers;
                if (null != mContactList && mContactList.size() != 0) {
                    list_contact.setVisibility(View.VISIBLE);
                    // With contacts present, the read button is hidden because there is nothing
                    // left to request.
                    btn_read.setVisibility(View.GONE);
                    setItemList(mContactList);
                    mContactAdapter = new TransferContactAdapter(TransferContactActivity.this, TransferContactActivity.this, mItemList);
                    list_contact.setAdapter(mContactAdapter);
                } else {
                    // An empty or null list hides the list and leaves the read button's visibility
                    // unchanged.
                    list_contact.setVisibility(View.GONE);
                }
            }
        };
        ContactsInfo.getInfo().getLiveList().observe(TransferContactActivity.this, listObserver);
    }

    //  设置item数据
    private void setItemList(List<ContactUser> list) {
        // The list is refilled in place rather than replaced because the adapter holds this very
        // instance. That way notifyDataSetChanged shows the new rows without building a new
        // adapter.
        if (null == mItemList) {
            mItemList = new ArrayList<>();
            mItemList.addAll(list);
        } else {
            mItemList.clear();
            mItemList.addAll(list);
        }

    }


    /**
     * 检查权限
     *
     * @param isPermission 否需要输出权限
     */
    private void checkContact(boolean isPermission) {
        // 检查是否动态输出使用权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // With isPermission true, the system permission prompt appears directly. With false,
            // the notice dialog appears first, and accepting it comes back as onDialog 1046 with
            // flag 1031, which calls this method again with true.
            if (isPermission) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS},
                        1090);
            } else {
                NoticeDialog dialog = new NoticeDialog(this, 1031, this);
                dialog.showDialog4ActivationMasterCard(getResources().getString(R.string.income_read_contact_title),
                        getResources().getString(R.string.transfer_read_contact_notice),
                        getResources().getString(R.string.union_pay_finger_pay_close_later),
                        getResources().getString(R.string.income_read_contact_agree));
            }
        } else {
            // With the permission already granted, no dialog appears and the contacts are read at
            // once.
            getContact();
        }
    }

    /**
     * 获取联系人信息
     */
    public void getContact() {
        // The check state is set to 1 before reading starts. getContacts returns nothing used
        // here; the screen is filled only from the ContactsInfo live list observed in initContact.
        ContactsInfo.getInfo().setCheck(1);
        ContactUtil.getContacts(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 1090 is the request code passed to requestPermissions in checkContact.
        if (requestCode == 1090) {
            // An empty grantResults array, which the system delivers when the request is
            // interrupted, leaves the check state unchanged.
            if (null != grantResults && grantResults.length > 0) {
                //   权限被拒绝
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // Recording 0 fires the check observer, which brings the read button back.
                    ContactsInfo.getInfo().setCheck(0);
                } else { //  取得权限
                    ContactsInfo.getInfo().setCheck(1);
                    // The loading dialog stays up until the list observer receives the contacts.
                    LoadingDialog.showDialog(this);
                    getContact();
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            // A contact row was tapped. DATA_NUMBER holds its position in mItemList, so it refers
            // to the filtered rows while a search is active.
            case 1073:
                // isClick blocks repeat taps until onPostGet answers or the screen resumes. For
                // the branches that open another screen or finish, only onResume clears it.
                if (!isClick) {
                    isClick = true;
                    // Spaces are removed before the test. For example, "+852 6123 4567" becomes
                    // "+85261234567" and is checked against the server, while "6123 4567" becomes
                    // "61234567" and takes the local branch.
                    if (mItemList.get(msg.getData().getInt("DATA_NUMBER")).getMobile().replace(" ", "").startsWith("+")) {
                        mobile = mItemList.get(msg.getData().getInt("DATA_NUMBER")).getMobile().replace(" ", "");
                        getAccount();
                    } else {
                        // Type 3 returns the name and the space-free number to the activity that
                        // started this one, then closes.
                        if (type == 3) {
                            Intent intent = new Intent();
                            intent.putExtra("DATA_NAME", mItemList.get(msg.getData().getInt("DATA_NUMBER")).getName());
                            intent.putExtra("DATA_NUMBER", mItemList.get(msg.getData().getInt("DATA_NUMBER")).getMobile().replace(" ", ""));
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(TransferContactActivity.this, PaymentMobileActivity.class);
                            intent.putExtra("DATA_NAME", mItemList.get(msg.getData().getInt("DATA_NUMBER")).getName());
                            intent.putExtra("DATA_NUMBER", mItemList.get(msg.getData().getInt("DATA_NUMBER")).getMobile().replace(" ", ""));
                            // The local number is passed together with the logged-in user's
                            // country code.
                            intent.putExtra("DATA_CODE", UserInfo.getInfo().getCountryCode());
                            intent.putExtra("DATA_TYPE", 0);
                            startActivity(intent);
                        }
                    }
                }
                break;
            // A positive answer from a notice dialog. DIALOG_FLAG tells which dialog it came from:
            // 1031 is the contacts notice, while 1026 and 1111 are the session dialogs raised in
            // onPostGet.
            case 1046:
                if (null != msg && null != msg.getData()) {
                    if (1031 == msg.getData().getInt("DIALOG_FLAG")) {
                        btn_read.setEnabled(true);
                        btn_read.setClickable(true);
                        checkContact(true);
                    }
                }
                // 1026 (the "99" reply) sends the user to LoginActivity. 1111 (the "98" reply)
                // also runs LoginOutUtil.clean() and opens BeginActivity. Both close the tracked
                // activity list first.
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(TransferContactActivity.this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(TransferContactActivity.this, BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                break;
            // The other answer from the 1031 contacts notice records a refusal (0), which makes
            // the read button visible again through the check observer.
            case 1048:
                if (null != msg && null != msg.getData()) {
                    if (1031 == msg.getData().getInt("DIALOG_FLAG")) {
                        btn_read.setEnabled(true);
                        btn_read.setClickable(true);
                        ContactsInfo.getInfo().setCheck(0);
                    }
                }
                break;
        }
    }

    /**
     * Guard against handling more than one contact tap at a time.
     */
    boolean isClick = false;

    /**
     * The space-free "+"-prefixed number of the tapped contact. It is sent to the server and
     * reused in onPostGet for the transfer screen or the SMS invite.
     */
    String mobile;

    // 获取账户信息
    private void getAccount() {
        LoadingDialog.showDialog(this);

        // The request tag 1024 comes back as the message's what in onPostGet, and the reply is
        // sent to this activity as its OnHttpConnectListener.
        HttpConnect.checkMobile(UserInfo.getInfo().getMobileWithCountryCode(),
                mobile, this, 1024);
    }

    // Http请求返回数据
    @Override
    public void onPostGet(Message mag) {
        switch (mag.what) {
            case 1024:
                // The loading dialog and the tap guard are cleared before the reply is inspected,
                // so the user can tap again whatever the outcome.
                LoadingDialog.closeDialog();
                isClick = false;
                if (mag.getData() != null) {
                    if (200 == mag.getData().getInt("http_flag")) {
                        Map map = HttpConnectResult.getResultMap(mag.getData().getString("http_message"));
                        // A body that could not be parsed into a map gets the generic connection
                        // error.
                        if (null == map) {
                            NoticeDialog errorDialog = new NoticeDialog(this);
                            errorDialog.showDialog(R.string.http_connect_str_connect_error);
                        } else if ("00".equals(map.get("respCode"))) {
                            // "00" with hasAccount true opens PaymentTransferActivity with the
                            // account details. A missing swiftCode is passed as an empty string.
                            if (null != map.get("hasAccount") && (Boolean) map.get("hasAccount")) {
                                Intent intent = new Intent();
                                intent.setClass(this, PaymentTransferActivity.class);
                                intent.putExtra("DATA_TYPE", 1);
                                intent.putExtra("DATA_data", mobile);
                                intent.putExtra("DATA_NAME", Util.decodeSpecialStr((String) map.get("enAccName")));
                                intent.putExtra("DATA_NUMBER", (String) map.get("accountNum"));
                                intent.putExtra("DATA_CURRENCY", (String) map.get("currency"));
                                intent.putExtra("DATA_PATH", Util.decodeSpecialStr((String) map.get("enBankName")));
                                intent.putExtra("DATA_CODE", map.get("swiftCode") == null ? "" : (String) map.get("swiftCode"));
                                startActivity(intent);
                            } else {
                                // When the number has no account, an SMS compose screen opens
                                // addressed to it, with the server's enSmsMsg as the body. This
                                // happens only if that message is non-empty after decoding;
                                // otherwise nothing happens.
                                if (null != map.get("enSmsMsg") && !StringUtil.isEmpty(Util.decodeSpecialStr((String) map.get("enSmsMsg")))) {
                                    Uri smsToUri = Uri.parse("smsto:");
                                    Intent mIntent = new Intent(android.content.Intent.ACTION_VIEW, smsToUri);
                                    mIntent.putExtra("address", mobile);
                                    mIntent.putExtra("sms_body", Util.decodeSpecialStr((String) map.get("enSmsMsg")));
                                    mIntent.setType("vnd.android-dir/mms-sms");
                                    startActivity(mIntent);
                                }
                            }
                        } else if ("98".equals(map.get("respCode"))) {
                            // The shared MyApplication flag ensures only one session dialog is
                            // shown even if several replies report the session problem.
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                NoticeDialog noticeDialog = new NoticeDialog(this, 1111, this);
                                noticeDialog.showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(map.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                NoticeDialog noticeDialog = new NoticeDialog(this, 1026, this);
                                noticeDialog.showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            // Any other code shows the server's msg, or the generic error when msg
                            // is empty.
                            NoticeDialog errorDialog = new NoticeDialog(this);
                            errorDialog.showDialog(StringUtil.isEmpty((String) map.get("msg")) ?
                                    getResources().getString(R.string.http_connect_str_connect_error) :
                                    (String) map.get("msg"));
                        }
                    } else if (405 == mag.getData().getInt("http_flag")) {
                        NoticeDialog errorDialog = new NoticeDialog(this);
                        errorDialog.showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == mag.getData().getInt("http_flag")) {
                        String httpMessage = mag.getData().getString("http_message");
                        if (!StringUtil.isEmpty(httpMessage) && !httpMessage.contains("Failed to connect") && !httpMessage.contains("Time_out")) {
                            NoticeDialog errorDialog = new NoticeDialog(this);
                            errorDialog.showDialog(httpMessage);
                        } else {
                            NoticeDialog errorDialog = new NoticeDialog(this);
                            errorDialog.showDialog(R.string.http_connect_str_net_error);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The read button always goes through the explanatory dialog first.
            case R.id.btn_fragment_payment_read_contact:
                checkContact(false);
                break;
            // The action bar's right button runs the same search as typing does.
            case R.id.tv_action_right:
                if (search(searchView.getText().toString().trim())) {
                    mContactAdapter.notifyDataSetChanged();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Clears the tap guard so a contact can be chosen again after coming back from a screen
        // that a tap opened.
        isClick = false;
        super.onResume();
    }

    /**
     * @param key 搜寻的关键词
     * @return 是否有符合的资料
     */
    private boolean search(String key) {

        // Returns false, leaving mItemList untouched, when there are no contacts or the key is
        // empty.
        if (mContactList == null || mContactList.size() == 0) {
            return false;
        }

        if (StringUtil.isEmpty(key)) {
            return false;
        }
        List<ContactUser> temp = new ArrayList<>();
        for (ContactUser user : mContactList) {
            // The mobile is tested before the name, so a contact matching both is added once. For
            // example, key "61" matches mobile "+85261234567" regardless of the name. The match is
            // case-sensitive.
            if (!StringUtil.isEmpty(user.getMobile()) && user.getMobile().contains(key)) {
                temp.add(user);
            } else if (!StringUtil.isEmpty(user.getName()) && user.getName().contains(key)) {
                temp.add(user);
            }
        }
        // Returns true even with no matches, so the list then shows zero rows.
        setItemList(temp);
        return true;
    }
}
