/*
 * Lets the user pick phone contacts and invite them by SMS. Contacts are read only after
 * READ_CONTACTS is granted. checkContact first shows an explanation dialog, its agree button leads
 * to the system request, and getContact then asks ContactUtil to load the contacts, which arrive
 * through ContactsInfo LiveData observed in initContact. Each contact becomes an unchecked
 * IncomeInviteItem in mItemList, and mSelectList holds positions in that list, so any rebuild
 * clears the selection. A clicked view stays disabled until a dialog callback, a permission result
 * or onResume enables it again.
 */
package com.brirotix.cash.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.brirotix.cash.R;
import com.brirotix.cash.adapters.IncomeContactAdapter;
import com.brirotix.cash.classes.ContactUser;
import com.brirotix.cash.classes.IncomeInviteItem;
import com.brirotix.cash.data.ContactsInfo;
import com.brirotix.cash.data.PhoneInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.ui.dialogs.IncomeInviteNoticeDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.ContactUtil;
import com.brirotix.cash.utils.StatusBarUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class IncomeInviteActivity extends BaseNoActionBarActivity implements OnDialogListener, OnHttpConnectListener {
    LinearLayout layout_earn;

    TextView tv_status, tv_bottom;
    TextView tv_earn;
    ListView list_contact;
    Button btn_invite, btn_read;
    ImageView img_notice, img_delete;
    List<ContactUser> mContactList;
    List<IncomeInviteItem> mItemList;
    IncomeContactAdapter mContactAdapter;
    EditText searchView;
    /**
     * Positions into mItemList in the order they were checked, valid only for its current
     * contents.
     */
    List<Integer> mSelectList = new ArrayList<>();
    /**
     * A message with what 1024 runs the contact check with isAgain false, so the explanation
     * dialog appears if permission is missing. Other messages get the default handling.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 1024) {
                super.handleMessage(msg);
            } else {
                checkContact(false);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_income_invite);

        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_bottom = (TextView) findViewById(R.id.tvBottom);
        tv_status.setVisibility(View.VISIBLE);
        // Posted so the spacer is resized after the view is attached, using the status bar height
        // from PhoneInfo.
        tv_status.post(new Runnable() {
            @Override
            public void run() {
                tv_status.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, PhoneInfo.getPhoneInfo().getStatusBarHeight()));
            }
        });
        // From API level VANILLA_ICE_CREAM up, the bottom spacer also takes the navigation bar
        // height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            tv_bottom.post(new Runnable() {
                @Override
                public void run() {
                    int height = StatusBarUtil.getNavigationBarHeight(IncomeInviteActivity.this);
                    tv_bottom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
                }
            });
        }

        findViewById(R.id.img_action_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // DATA_TYPE 1 hides the earnings block, and any other value or a missing key keeps it.
        int dataType = getIntent().getExtras().getInt("DATA_TYPE", 0);

        layout_earn = (LinearLayout) findViewById(R.id.layout_activity_income_invite);
        if (dataType == 1) {
            layout_earn.setVisibility(View.GONE);
        }
        img_notice = (ImageView) findViewById(R.id.img_activity_income_invite_notice);
        img_notice.setOnClickListener(this);
        tv_earn = (TextView) findViewById(R.id.tv_activity_income_invite_earn);
        list_contact = (ListView) findViewById(R.id.list_activity_income_invite_contact);
        btn_read = (Button) findViewById(R.id.btn_activity_income_invite_read_contact);
        btn_read.setOnClickListener(this);
        btn_invite = (Button) findViewById(R.id.btn_activity_income_invite_sure);
        btn_invite.setOnClickListener(this);
        // Observers are registered before isContact may start loading, and setButton then shows
        // zero selected.
        initContact();
        isContact();
        setButton();
        img_delete = (ImageView) findViewById(R.id.img_actionbar_search_delete_delete);
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text goes through afterTextChanged, which restores the full list.
                searchView.setText("");
            }
        });
        searchView = (EditText) findViewById(R.id.et_actionbar_search_delete_input);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty query filters the items and an empty one restores all contacts.
                // Either way the selection is cleared because the old positions no longer match
                // the list. With no contacts loaded, nothing changes.
                if (!StringUtil.isEmpty(s.toString().trim())) {
                    if (search(s.toString().trim())) {
                        mContactAdapter.notifyDataSetChanged();
                        mSelectList.clear();
                        setButton();
                    }
                } else {
                    if (mContactList == null || mContactList.size() == 0) {
                        return;
                    }
                    setItemList(mContactList);
                    mContactAdapter.notifyDataSetChanged();
                    mSelectList.clear();
                    setButton();
                }
            }
        });
    }

    private void setButton() {
        btn_invite.setText(String.format(getResources().getString(R.string.income_str_invite_contact_number), "" + mSelectList.size()));
        // The earn text is the currency icon followed by five per selected contact. Example: 3
        // selected gives the icon then 15.
        tv_earn.setText(getResources().getString(R.string.currency_str_eur_icon) + (mSelectList.size() * 5));
    }

    public void isContact() {
        // Only check state -1 starts a check on opening, and other states leave it to the read
        // button.
        if (ContactsInfo.getInfo().isCheck() == -1) {
            checkContact(false);
        }
    }

    private void initContact() {
        Observer<Integer> mChecked = new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // State 0, recorded when permission is refused, shows the list and the read button
                // so the user can try again.
                if (integer == 0) {
                    list_contact.setVisibility(View.VISIBLE);
                    btn_read.setVisibility(View.VISIBLE);
                }
            }
        };
        ContactsInfo.getInfo().isCheckLive().observe(this, mChecked);

        Observer<List<ContactUser>> mContact = new Observer<List<ContactUser>>() {
            @Override
            public void onChanged(List<ContactUser> list) {
                // Every delivered list closes the loading dialog, and a null or empty list hides
                // the list view. Otherwise the read button is hidden and a new adapter is built
                // over a refilled mItemList.
                LoadingDialog.closeDialog();
                mContactList = list;
                if (mContactList == null || mContactList.size() == 0) {
                    list_contact.setVisibility(View.GONE);
                    return;
                }
                list_contact.setVisibility(View.VISIBLE);
                btn_read.setVisibility(View.GONE);
                setItemList(mContactList);
                mContactAdapter = new IncomeContactAdapter(IncomeInviteActivity.this, IncomeInviteActivity.this, mItemList);
                list_contact.setAdapter(mContactAdapter);
            }
        };

        ContactsInfo.getInfo().getLiveList().observe(this, mContact);
    }

    private void setItemList(List<ContactUser> list) {
        // mItemList is refilled in place, not replaced, so the reference handed to
        // IncomeContactAdapter stays the same object. Every item starts unchecked.
        if (mItemList == null) {
            mItemList = new ArrayList<>();
        } else {
            mItemList.clear();
        }
        for (ContactUser contactUser : list) {
            mItemList.add(new IncomeInviteItem(contactUser, false));
        }
    }


    private void checkContact(boolean isAgain) {
        // With isAgain false, the explanation dialog with flag 1031 opens, and its buttons answer
        // through onDialog. Agreeing calls this again with true, which makes the system request
        // with code 1090. With permission already granted, the contacts load at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {// 授权失败
            if (isAgain) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1090);
            } else {
                new NoticeDialog(this, 1031, this).showDialog4ActivationMasterCard(getResources().getString(R.string.income_read_contact_title), getResources().getString(R.string.income_read_contact_notice), getResources().getString(R.string.union_pay_finger_pay_close_later), getResources().getString(R.string.income_read_contact_agree));
            }
        } else {// 授权成功
            getContact();
        }
    }

    public void getContact() {
        // Check state 1 is recorded before loading, and the result arrives through the getLiveList
        // observer.
        ContactsInfo.getInfo().setCheck(1);
        ContactUtil.getContacts(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1090: {
                // The read button, disabled by onClick, is enabled again whatever the answer. An
                // empty result or a refusal records state 0. A grant shows the loading dialog,
                // which the contacts observer closes.
                btn_read.setEnabled(true);
                btn_read.setClickable(true);
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ContactsInfo.getInfo().setCheck(0);
                } else {
                    ContactsInfo.getInfo().setCheck(1);
                    LoadingDialog.showDialog(this);
                    getContact();
                }
                break;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            // For the dialog with flag 1031, 1046 is the agree answer and leads to the system
            // request, and 1048 is the decline and records state 0. Both enable the read button
            // again.
            case 1046:
                if (msg == null || msg.getData() == null) {
                    return;
                }
                if (1031 == msg.getData().getInt("DIALOG_FLAG")) {
                    btn_read.setEnabled(true);
                    btn_read.setClickable(true);
                    checkContact(true);
                }
                break;
            case 1048:
                if (msg == null || msg.getData() == null) {
                    return;
                }
                if (1031 == msg.getData().getInt("DIALOG_FLAG")) {
                    btn_read.setEnabled(true);
                    btn_read.setClickable(true);
                    ContactsInfo.getInfo().setCheck(0);
                }
                break;
            case 1073:
                // Toggles the tapped item and keeps mSelectList in step. remove gets an Integer,
                // so it removes by value. Example: with [2, 5] selected, tapping item 2 leaves
                // [5], whereas an int 2 would remove the element at index 2.
                int number = msg.getData().getInt("DATA_NUMBER");
                mItemList.get(number).check = !mItemList.get(number).check;
                if (!mSelectList.contains(number)) {
                    mSelectList.add(number);
                } else if (mSelectList.contains(number)) {
                    mSelectList.remove(Integer.valueOf(number));
                }
                setButton();
                mContactAdapter.notifyDataSetChanged();
                break;
            case 1047:
                // 1047 re-enables the notice icon, which onClick disabled when the notice opened.
                img_notice.setClickable(true);
                img_notice.setEnabled(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Disabling the clicked view blocks repeat taps until something else enables it again.
        v.setEnabled(false);
        v.setClickable(false);
        switch (v.getId()) {
            case R.id.btn_activity_income_invite_read_contact:
                checkContact(false);
                break;
            case R.id.btn_activity_income_invite_sure:
                v.setEnabled(false);
                v.setClickable(false);
                String contacts = "";
                Uri uri = Uri.parse("smsto:");
                String splitStr = ";";
                // Numbers are joined with a semicolon, or with a comma for the manufacturer named
                // here.
                if ("Samsung".equalsIgnoreCase(android.os.Build.MANUFACTURER)){
                    splitStr = ",";
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Numbers follow selection order, and the first one starts the string without a
                // separator. Example: checking item 3 with mobile X and then item 0 with mobile Y
                // gives "X;Y".
                for (int number : mSelectList) {
                    if (StringUtil.isEmpty(contacts)) {
                        contacts = mItemList.get(number).mUser.getMobile();
                        continue;
                    }
                    contacts += (splitStr + mItemList.get(number).mUser.getMobile());
                }
                intent.putExtra("address", contacts);
                intent.putExtra("sms_body", UserInfo.getInfo().getInviteSms());
                intent.setType("vnd.android-dir/mms-sms");
                startActivity(intent);
                break;
            case R.id.img_activity_income_invite_notice:
                // The notice text and data come from the starting intent, and each is an empty
                // string when missing.
                Bundle extras = getIntent().getExtras();
                new IncomeInviteNoticeDialog(IncomeInviteActivity.this, this).showDialog(extras.getString("DATA_notice", ""), extras.getString("DATA_data", ""));
                break;
            case R.id.tv_action_right:
                if (search(searchView.getText().toString().trim())) {
                    mContactAdapter.notifyDataSetChanged();
                    mSelectList.clear();
                    setButton();
                }
                // Search has no later callback, so this button is enabled again at once.
                v.setEnabled(true);
                v.setClickable(true);
                break;
            default:
                super.onClick(v);
        }

    }

    @Override
    protected void onResume() {
        // Returning from the SMS app runs this, which re-enables the invite button that onClick
        // disabled.
        btn_invite.setEnabled(true);
        btn_invite.setClickable(true);
        super.onResume();
    }

    private boolean search(String str) {
        // Returns false when there are no contacts or the query is empty, and the list stays as it
        // was. Matching is a case-sensitive substring test on mobile or name. It returns true even
        // when nothing matches, which empties the list.
        if (mContactList == null || mContactList.size() == 0 || StringUtil.isEmpty(str)) {
            return false;
        }
        List<ContactUser> listCopy = new ArrayList<>();
        for (ContactUser user : mContactList) {
            if ((!StringUtil.isEmpty(user.getMobile()) && user.getMobile().contains(str)) || (!StringUtil.isEmpty(user.getName()) && user.getName().contains(str))) {
                listCopy.add(user);
            }
        }
        setItemList(listCopy);
        return true;
    }

    @Override
    public void onPostGet(Message msg) {

    }
}
