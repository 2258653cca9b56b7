/*
 * Shows a drop-down list of banks under an anchor view, built from the list that Util.getBank
 * returns when the object is created. Picking an entry sends a 1066 message whose bundle holds
 * DATA_NAME and DATA_CODE, then dismisses the popup. DATA_NAME is the "name" field when
 * LanguageUtil reports a Chinese locale, and "englishName" otherwise. Every dismissal also sends a
 * bundle-less 1066, so a pick yields both messages.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.ActionBar;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.brirotix.cash.R;
import com.brirotix.cash.adapters.ChinaBankDialogAdapter;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.Util;

import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;

public class ChinaBankPopWindow {
    PopupWindow mPopupWindow;
    FragmentActivity mContext;

    ListView mListView;
    private OnDialogListener mCloseListener;

    ChinaBankDialogAdapter mAdapter;
    /**
     * Loaded once in the constructor; each entry is a map read through its "name", "englishName"
     * and "code" keys.
     */
    List<Map<String, String>> countryList;


    public ChinaBankPopWindow(FragmentActivity mContext, OnDialogListener mCloseListener) {
        this.mContext = mContext;
        this.mCloseListener = mCloseListener;
        countryList = Util.getBank(mContext);
    }


    public void setPopupWindow(View mShowView) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_simple_list, null);
        // The width copies the anchor's current width, so the anchor must already be laid out to
        // give a non-zero width; passing true makes the popup focusable.
        mPopupWindow = new PopupWindow(mView, mShowView.getWidth(), ActionBar.LayoutParams.WRAP_CONTENT, true);
        mListView = mView.findViewById(R.id.list_layout_simple_list);

        mAdapter = new ChinaBankDialogAdapter(mContext, countryList);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCloseListener != null) {
                    int item;
                    // When the reported id is smaller than the position, the position is shifted
                    // down by one before indexing countryList: position 3 with id 2 reads index 2,
                    // while position 3 with id 3 reads index 3.
                    if(position > id) {
                        item = position - 1;
                    }else{
                        item = position;
                    }
                    Message message = new Message();
                    message.what = 1066;
                    Bundle bundle = new Bundle();
                    bundle.putString("DATA_NAME",LanguageUtil.isChinese(mContext)?countryList.get(item).get("name"):countryList.get(item).get("englishName"));
                    bundle.putString("DATA_CODE",countryList.get(item).get("code"));
                    message.setData(bundle);
                    mCloseListener.onDialog(message);
                }
                mPopupWindow.dismiss();
            }
        });


        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.alpha0));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mCloseListener != null) {
                    Message message = new Message();
                    message.what = 1066;
                    mCloseListener.onDialog(message);
                }
            }
        });
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            // Exceptions from density adaptation or from showing are ignored, leaving the popup
            // unshown without any error.
            mPopupWindow.showAsDropDown(mShowView);
        } catch (Exception e) {
        }
    }

}
