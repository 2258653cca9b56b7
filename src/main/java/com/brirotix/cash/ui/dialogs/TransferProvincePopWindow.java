/*
 * Shows a drop-down list of provinces for a country code under an anchor view and reports the
 * choice to an OnDialogListener as message code 1065. The constructor only stores the code.
 * setPopupWindow(View) loads the list from TransferProvinceList and calls the private builder,
 * which replaces any popup still showing. A selection sends 1065 with DATA_NAME and DATA_CODE, and
 * the dismiss listener then adds a bare 1065.
 */
package com.brirotix.cash.ui.dialogs;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.brirotix.cash.R;
import com.brirotix.cash.adapters.TransferProvinceDialogAdapter;
import com.brirotix.cash.classes.TransferProvince;
import com.brirotix.cash.data.TransferProvinceList;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

public class TransferProvincePopWindow {

    List<TransferProvince> countryList;
    FragmentActivity mContext;
    PopupWindow mPopupWindow;

    String code;

    ListView mListView;

    TransferProvinceDialogAdapter mAdapter;

    private OnDialogListener mCloseListener;

    View mShowView;

    public TransferProvincePopWindow(FragmentActivity context, String code, OnDialogListener listener) {
        this.mContext = context;
        this.mCloseListener = listener;
        this.code = code;
    }


    /**
     * A still-showing popup is dismissed first, which fires its old dismiss listener and sends a
     * bare 1065.
     */
    private void setPopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_simple_list, null);

        mPopupWindow = new PopupWindow(view, mShowView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mListView = (ListView) view.findViewById(R.id.list_layout_simple_list);
        mAdapter = new TransferProvinceDialogAdapter(mContext, countryList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                if (mCloseListener != null) {
                    // If the reported position is ahead of the row id, the index drops by one
                    // before countryList is read.
                    if (i > l) {
                        i--;
                    }

                    Message message = new Message();
                    message.what = 1065;
                    Bundle data = new Bundle();
                    // Always prefers nameeng and uses name only when nameeng is empty; no language
                    // check is made here.
                    data.putString("DATA_NAME", StringUtil.isEmpty(countryList.get(i).getNameeng()) ? countryList.get(i).getName() : countryList.get(i).getNameeng());
                    data.putString("DATA_CODE", countryList.get(i).getCode());
                    message.setData(data);
                    mCloseListener.onDialog(message);
                }

                // This dismissal triggers the dismiss listener, so the listener receives a second
                // 1065 without data.
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.alpha0));

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mCloseListener != null) {
                    Message message = new Message();
                    message.what = 1065;
                    mCloseListener.onDialog(message);
                }
            }
        });
        // Density and show failures are swallowed, so the popup may silently not appear.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mPopupWindow.showAsDropDown(mShowView);
        } catch (Exception ex) {
        }

    }

    public void setPopupWindow(View view) {
        this.mShowView = view;

        countryList = TransferProvinceList.getList(mContext).selectCityWithCountry(code);
        // Only a null list stops here, and it sends no message. An empty list still opens a popup
        // with no rows.
        if (countryList != null) {
            setPopupWindow();
        }
    }
}
