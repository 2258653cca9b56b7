/*
 * Reads the device contacts and lists every contact phone number as its own row. onCreateView
 * builds the view once, then initView checks the contacts permissions and loads the list through
 * getContact and getContacts only when both are already granted. A row tap returns through
 * onDialog with code 1073, and the row's index picks the entry from mContactList to pass to
 * PaymentMobileActivity. The DATA_TYPE argument decides whether the function button opens
 * PaymentEditActivity or PaymentTransferActivity.
 */
package com.brirotix.cash.ui.fragments;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirotix.cash.R;
import com.brirotix.cash.adapters.PaymentContactAdapter;
import com.brirotix.cash.classes.ContactUser;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.activities.PaymentEditActivity;
import com.brirotix.cash.ui.activities.PaymentMobileActivity;
import com.brirotix.cash.ui.activities.PaymentTransferActivity;

import java.util.ArrayList;
import java.util.List;

public class PaymentRequestFragment extends BaseFragment implements OnDialogListener {
    View homeView;
    RecyclerView list_contact;
    ListView list_common;
    LinearLayout layout_common,layout_contact;
    /**
     * Kept in the same order as the adapter rows, so the index in a row tap maps straight into
     * this list.
     */
    List<ContactUser> mContactList;
    int type=0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built only once; later calls detach the cached view from its old parent and reuse it.
        if(homeView==null) {
            if(getArguments()!=null) {
                type=getArguments().getInt("DATA_TYPE",0);
            }
            homeView = inflater.inflate(R.layout.fragment_payment_request, null);
            list_contact = homeView.findViewById(R.id.list_fragment_payment_contact);
            list_contact.setLayoutManager(new LinearLayoutManager(getContext()));
            initView();
        }
        ViewGroup parent = (ViewGroup) homeView.getParent();
        if (parent != null) {
            parent.removeView(homeView);
        }
        return homeView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fragment_payment_function:
                Intent intent1=new Intent();
                intent1.setClass(getContext(),type==1?PaymentEditActivity.class:PaymentTransferActivity.class);
                startActivity(intent1);
                break;
            default:
                super.onClick(v);
                break;
        }
    }
    /**
     * READ_CONTACTS is asked for first; WRITE_CONTACTS is checked only once read access is
     * granted, and the contacts load only when both are already granted at this point.
     */
    private void initView(){
        //判断是否有权限
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            //请求权限
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CONTACTS}, 1);

        } else if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            //请求权限
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_CONTACTS}, 2);

        } else {
            //已有权限，进行相应的操作
            getContact();
        }
    }
    /**
     * 读取联系人并显示列表
     **/
    public void getContact() {
        // The adapter gets this same list, which onDialog later indexes by row number.
        mContactList = getContacts();
        PaymentContactAdapter adapter=new PaymentContactAdapter(getActivity(),this,mContactList);
        list_contact.setAdapter(adapter);
    }

    /**
     * @name getContacts
     * @Description 获取所有联系人
     */
    private List<ContactUser> getContacts() {
        // An empty list is returned when the query gives no cursor or no rows.
        List<ContactUser> contactList = new ArrayList<>();    // 联系人集合
        // 1.获得ContentResolver
        ContentResolver resolver =getActivity().getContentResolver();
        //2. 获得所有的联系人
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        String[] projection = new String[]{
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME
        };
        // Contacts come back sorted by the localized sort key, so the rows follow the device's
        // name order.
        Cursor cursor = resolver.query(uri, projection, null, null,"sort_key COLLATE LOCALIZED asc");
        // 3.遍历所有的联系人
        if (cursor != null && cursor.moveToFirst()) {
            // Each contact gets its own phone query filtered by CONTACT_ID, so N contacts mean N
            // extra queries.
            for (; !cursor.isAfterLast(); cursor.moveToNext()) {
                // 获取联系人ID
                Long contactId = cursor.getLong(0);
                // 获取联系人的姓名
                String contactName = cursor.getString(1);
                // 获取联系人的电话号码
                ContentResolver phoneResolver = getActivity().getContentResolver();
                String[] phoneProjection = new String[]{
                        ContactsContract.CommonDataKinds.Phone.NUMBER
                };
                // The contact id comes from the outer cursor's _ID column, so the filter is built
                // from a numeric value.
                Cursor phonesCursor = phoneResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phoneProjection,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId,
                        null, null);
                // Each number becomes a separate row with the contact's name; a contact with two
                // numbers gives two rows, and a contact with none gives no row.
                if (phonesCursor != null && phonesCursor.moveToFirst()) {
                    //遍历联系人地电话号码
                    for (; !phonesCursor.isAfterLast(); phonesCursor.moveToNext()) {
                        String phoneString = phonesCursor.getString(0);
                        // 封装数据
                        ContactUser info = new ContactUser();
                        info.setName(contactName);
                        info.setMobile(phoneString);
                        contactList.add(info);
                    }
                }
                // Each phone cursor is closed inside the loop, so open cursors do not pile up
                // while the contacts are read.
                if (phonesCursor != null) {
                    phonesCursor.close();
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return contactList;
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what){
            // DATA_NUMBER is the tapped row's index into mContactList; spaces are stripped from
            // the number, so "555 0100" is sent as "5550100", together with the user's own country
            // code.
            case 1073:
                Intent intent=new Intent();
                intent.setClass(getActivity(), PaymentMobileActivity.class);
                intent.putExtra("DATA_NAME",mContactList.get(msg.getData().getInt("DATA_NUMBER")).getName());
                intent.putExtra("DATA_NUMBER",mContactList.get(msg.getData().getInt("DATA_NUMBER")).getMobile().replace(" ",""));
                intent.putExtra("DATA_CODE", UserInfo.getInfo().getCountryCode());
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
