package com.brirotix.cash.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.brirotix.cash.classes.ContactUser;
import com.brirotix.cash.data.ContactsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取手机通讯录
 */
public class ContactUtil {

    /**
     * Reads every phone number of the phone book, one ContactUser per number, sorted by name, and
     * posts the list to ContactsInfo, whose observers show it.
     */
    public static void getContacts(Context context) {
        List<ContactUser> contactList = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
        };
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
                null, null, "sort_key COLLATE LOCALIZED asc");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ContactUser info = new ContactUser();
                info.setName(cursor.getString(0));
                info.setMobile(cursor.getString(1));
                contactList.add(info);
            }
            cursor.close();
        }
        ContactsInfo.getInfo().setList(contactList);
    }
}
