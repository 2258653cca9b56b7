/*
 * Shows a full-screen country picker, anchored at the bottom, whose list filters as the user
 * types. The chosen country goes to an OnDialogListener as message code 1067. The full list is
 * loaded once in the constructor, and countryShowList is the list object handed to the adapter.
 * setItemList and search refill that list in place, then the adapter is refreshed with
 * notifyDataSetChanged. A selection sends the constructor's flag with the flag drawable id,
 * display name, country code string and code. The dismissal that follows sends a second 1067
 * message with no data.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.brirotix.cash.R;
import com.brirotix.cash.adapters.CountryDialogAdapter;
import com.brirotix.cash.classes.Country;
import com.brirotix.cash.data.CityAndCountryList;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.AutoSizeCompat;

//国家选择列表弹框
public class SearchCountryListDialog {

    Context mContext;

    OnDialogListener mListener;
    Dialog mDialog;

    EditText et_input;
    ListView list;
    CountryDialogAdapter mAdapter;
    ImageView img_delete;

    /**
     * Must be non-null by the time showDialog runs, because setItemList iterates it to build the
     * first displayed list.
     */
    List<Country> countryList;
    /**
     * Created on the first setItemList call and afterwards only cleared and refilled, never
     * reassigned, so the adapter built on it keeps the same object.
     */
    List<Country> countryShowList;
    /**
     * Stays 0 with the two-argument constructor; it is sent back as DIALOG_FLAG so the caller can
     * tell which picker answered.
     */
    int flag;

    public SearchCountryListDialog(Context context, OnDialogListener listener) {
        this.mContext = context;
        this.mListener = listener;
        countryList = CityAndCountryList.getList(mContext).getCountryList();
    }

    public SearchCountryListDialog(Context context, int flag, OnDialogListener listener) {
        this.mContext = context;
        this.mListener = listener;
        this.flag = flag;
        countryList = CityAndCountryList.getList(mContext).getCountryList();
    }

    public void showDialog() {

        mDialog = new Dialog(mContext, R.style.searchDialog);
        mDialog.setContentView(R.layout.dialog_search_list);

        et_input = mDialog.findViewById(R.id.et_dialog_search_list_input);
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A blank query, after trimming, restores the full list, but only when the full
                // list has entries. Otherwise the displayed list is left unchanged.
                if (StringUtil.isEmpty(editable.toString().trim())) {
                    if (countryList != null && countryList.size() != 0) {
                        setItemList(countryList);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // search returns false only when the source list is null or empty, and then no
                    // refresh happens. A query with no matches still returns true and leaves an
                    // empty list on screen.
                    boolean isFind = search(editable.toString().trim());
                    if (isFind) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        img_delete = mDialog.findViewById(R.id.img_dialog_search_list_delete);
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged with a blank query, which restores the
                // full list.
                et_input.setText("");
            }
        });

        list = mDialog.findViewById(R.id.list_dialog_search_list_array);
        // The displayed list is filled before the adapter is constructed, so the adapter receives
        // the populated list object.
        setItemList(countryList);
        mAdapter = new CountryDialogAdapter(mContext, countryShowList);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (mListener != null) {
                    // When the clicked position is greater than the reported row id, one is
                    // subtracted to index countryShowList. For example, position 3 with id 2 reads
                    // entry 2, while position 3 with id 3 reads entry 3.
                    int index = i > l ? i - 1 : i;
                    Message message = new Message();
                    message.what = 1067;
                    Bundle data = new Bundle();
                    data.putInt("DIALOG_FLAG", flag);
                    // Resolves a drawable named national_flag_ plus the lower-cased code; for
                    // example, code "CN" looks up national_flag_cn. If no such drawable exists,
                    // getIdentifier returns 0.
                    data.putInt("DATA_PATH", mContext.getResources().getIdentifier("national_flag_" + countryShowList.get(index).getCode().toLowerCase(Locale.ROOT), "drawable", mContext.getPackageName()));
                    // In a Chinese locale the local text is preferred and English is used when it
                    // is empty. Otherwise English is preferred and the local text is the fallback.
                    data.putString("DATA_NAME", LanguageUtil.isChinese(mContext) ? (StringUtil.isEmpty(countryShowList.get(index).getText()) ? countryShowList.get(index).getEnglish() : countryShowList.get(index).getText()) : (StringUtil.isEmpty(countryShowList.get(index).getEnglish()) ? countryShowList.get(index).getText() : countryShowList.get(index).getEnglish()));
                    data.putString("DATA_NUMBER", countryShowList.get(index).getCountryCode());
                    data.putString("DATA_CODE", countryShowList.get(index).getCode());
                    message.setData(data);

                    mListener.onDialog(message);
                }

                // The isShowing check and try guard the dismiss; a successful dismiss then
                // triggers the data-less 1067 message below.
                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                } catch (Exception e) {

                }
            }
        });


        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mListener != null) {
                    Message message = new Message();
                    message.what = 1067;
                    mListener.onDialog(message);
                }
            }
        });

        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Unlike the recharge dialogs, height is MATCH_PARENT, so the picker fills the screen.
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        mDialog.getWindow().setAttributes(layoutParams);

        // Density adjustment and show() share one try, so a failure in the adjustment also skips
        // show().
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mDialog.show();
        } catch (Exception e) {

        }
    }

    private void setItemList(List<Country> list) {
        // The list is reused rather than replaced, then refilled in the order of the given list.
        if (countryShowList == null) {
            countryShowList = new ArrayList<>();
        } else {
            countryShowList.clear();
        }
        for (Country item : list) {
            countryShowList.add(item);
        }
    }

    /**
     * Case-insensitive substring match against the local text and then the English name, both
     * upper-cased with the default locale. For example, key "an" matches English "Japan" because
     * "JAPAN" contains "AN".
     */
    private boolean search(String key) {
        if (countryList != null && countryList.size() != 0 && !StringUtil.isEmpty(key)) {
            List<Country> sea = new ArrayList<>();
            for (Country item : countryList) {
                if (!StringUtil.isEmpty(item.getText()) && item.getText().toUpperCase().contains(key.toUpperCase())) {
                    sea.add(item);
                    // The continue keeps a country that matches both names from being added twice.
                    continue;
                }
                if (!StringUtil.isEmpty(item.getEnglish()) && item.getEnglish().toUpperCase().contains(key.toUpperCase())) {
                    sea.add(item);
                    continue;
                }
            }

            setItemList(sea);

            return true;
        }
        return false;
    }
}
