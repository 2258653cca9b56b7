/*
 * Shows a drop-down list of transfer countries under an anchor view and reports the choice to an
 * OnDialogListener as message code 1067. Each constructor picks its list from TransferCountryList
 * up front; setPopupWindow(View) then builds and shows the popup. A selection sends 1067 with the
 * country's name, code, flag resource and the caller's flag. The dismissal that follows sends
 * another 1067 with no data.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brirotix.cash.R;
import com.brirotix.cash.adapters.TransferCountryDialogAdapter;
import com.brirotix.cash.classes.TransferCountry;
import com.brirotix.cash.data.TransferCountryList;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.CountryFlagUtil;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

public class TransferCountryPopWindow {

    List<TransferCountry> countryList;
    Activity mContext;
    PopupWindow mPopupWindow;

    private OnDialogListener mCloseListener;


    /**
     * Echoed back as DIALOG_FLAG on selection. It stays 0 unless the int constructor sets it.
     */
    int flag = 0;

    public TransferCountryPopWindow(Activity context, OnDialogListener listener) {
        this.mContext = context;
        this.mCloseListener = listener;
        countryList = TransferCountryList.getList(context).getCountryList();
    }

    public TransferCountryPopWindow(Activity context, String paramater, OnDialogListener listener) {
        this.mContext = context;
        this.mCloseListener = listener;
        // Only the exact string "1" picks getCCAndSepaCountryList. Any other value, including
        // null, loads the full country list.
        if ("1".equals(paramater)) {
            countryList = TransferCountryList.getList(context).getCCAndSepaCountryList();
        } else {
            countryList = TransferCountryList.getList(context).getCountryList();
        }
    }

    public TransferCountryPopWindow(Activity context, int flag, OnDialogListener listener) {
        this.mContext = context;
        this.mCloseListener = listener;
        this.flag = flag;
        countryList = TransferCountryList.getList(context).getCountryList();
    }

    /**
     * Builds a new popup on every call without dismissing an earlier one. The width matches the
     * anchor and the height wraps the rows.
     */
    public void setPopupWindow(View view) {

        View popView = LayoutInflater.from(mContext).inflate(R.layout.dialog_simple_list, null);
        mPopupWindow = new PopupWindow(popView, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView listView = (ListView) popView.findViewById(R.id.list_layout_simple_list);

        final TransferCountryDialogAdapter mAdapter = new TransferCountryDialogAdapter(mContext, countryList);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                if (mCloseListener != null) {
                    // When the reported position runs ahead of the row id, the index is stepped
                    // back by one before countryList is read.
                    if (i > l) {
                        i--;
                    }
                    Message message = new Message();
                    message.what = 1067;
                    Bundle data = new Bundle();
                    data.putInt("DIALOG_FLAG", flag);
                    // DATA_PATH carries the int that CountryFlagUtil.getCountryFlag returns for
                    // the country code, not a text path.
                    data.putInt("DATA_PATH", CountryFlagUtil.getCountryFlag(mContext, countryList.get(i).getCode()));
                    // Unlike the city picker, a Chinese UI prefers name for every country and
                    // falls back to nameeng when name is empty. Any other language prefers nameeng
                    // and falls back to name.
                    data.putString("DATA_NAME", LanguageUtil.isChinese(mContext) ? StringUtil.isEmpty(countryList.get(i).getName()) ? countryList.get(i).getNameeng() : countryList.get(i).getName() : StringUtil.isEmpty(countryList.get(i).getNameeng()) ? countryList.get(i).getName() : countryList.get(i).getNameeng());
                    data.putString("DATA_CODE", countryList.get(i).getCode());
                    message.setData(data);
                    mCloseListener.onDialog(message);
                }

                // Dismissing here also fires the dismiss listener, so a selection is followed by a
                // bare 1067.
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.alpha0));

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mCloseListener != null) {
                    Message message = new Message();
                    message.what = 1067;
                    mCloseListener.onDialog(message);
                }
            }
        });
        // Failures in density conversion or in showing are swallowed, leaving no popup and sending
        // no message.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mPopupWindow.showAsDropDown(view);
        } catch (Exception ex) {
        }
    }
}
