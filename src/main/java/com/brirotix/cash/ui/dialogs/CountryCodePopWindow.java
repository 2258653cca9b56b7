/*
 * Drops a list of all countries from CityAndCountryList below an anchor view and reports the
 * chosen row to an OnDialogListener as a Message. The list is fetched in the constructor.
 * setPopupWindow builds, wires and shows a new popup on each call. A row click sends what 1067
 * with the flag, a flag drawable id, a display name and two code strings, then dismisses. The
 * dismiss handler then sends a bare 1067, which is also the only message when the popup closes
 * without a pick.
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
import com.brirotix.cash.adapters.CountryDialogAdapter;
import com.brirotix.cash.classes.Country;
import com.brirotix.cash.data.CityAndCountryList;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.AutoSizeCompat;

public class CountryCodePopWindow {

    Activity mContext;

    PopupWindow mPopupWindow;

    private OnDialogListener mCloseListener;

    List<Country> countryList;

    /**
     * Copied into each selection Bundle as DIALOG_FLAG; it stays 0 with the two-argument
     * constructor.
     */
    int flag = 0;

    public CountryCodePopWindow(Activity context, OnDialogListener closeListener) {
        this.mContext = context;
        this.mCloseListener = closeListener;
        countryList = CityAndCountryList.getList(mContext).getCountryList();
    }

    public CountryCodePopWindow(Activity context, int flag, OnDialogListener closeListener) {
        this.mContext = context;
        this.mCloseListener = closeListener;
        this.flag = flag;
        countryList = CityAndCountryList.getList(mContext).getCountryList();
    }

    public void setPopupWindow(View v) {
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.dialog_simple_list, null);

        // Width comes from the anchor at call time, so an anchor that has not been laid out yet
        // gives width 0; focusable true lets the popup take key and touch focus.
        mPopupWindow = new PopupWindow(popupView, v.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);


        ListView listView = popupView.findViewById(R.id.list_layout_simple_list);

        listView.setAdapter(new CountryDialogAdapter(mContext, countryList));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                if (mCloseListener != null) {
                    // When the clicked position is above the row id, for example position 4 with
                    // id 3, the position is lowered by one before it indexes countryList; it is
                    // never lowered by more than one.
                    if (i > l) {
                        i--;
                    }

                    Message message = new Message();
                    message.what = 1067;
                    Bundle b = new Bundle();
                    b.putInt("DIALOG_FLAG", flag);
                    // Looks the flag up by name, so code "US" gives national_flag_us; Locale.ROOT
                    // keeps the lower-casing independent of the device language, and getIdentifier
                    // yields 0 when no such drawable exists.
                    b.putInt("DATA_PATH", mContext.getResources().getIdentifier("national_flag_" + countryList.get(i).getCode().toLowerCase(Locale.ROOT),
                            "drawable", mContext.getPackageName()));
                    b.putString("DATA_NAME", LanguageUtil.isChinese(mContext) ? StringUtil.isEmpty(countryList.get(i).getText()) ? countryList.get(i).getEnglish() : countryList.get(i).getText() : (StringUtil.isEmpty(countryList.get(i).getEnglish()) ? countryList.get(i).getText() : countryList.get(i).getEnglish()));
                    b.putString("DATA_NUMBER", countryList.get(i).getCountryCode());
                    b.putString("DATA_CODE", countryList.get(i).getCode());
                    message.setData(b);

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
                    message.what = 1067;
                    mCloseListener.onDialog(message);

                }
            }
        });

        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mPopupWindow.showAsDropDown(v);
        } catch (Exception e) {
        }
    }
}
