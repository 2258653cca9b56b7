/*
 * Shows a drop-down list of transfer cities under an anchor view and reports the chosen city to an
 * OnDialogListener as message code 1063. The four-argument constructor loads cities by parent code
 * and opens the popup at once. The three-argument constructor only stores its arguments, and
 * setPopupWindow(View) later loads cities by country code. Both paths reach the private builder
 * only with a non-empty list. A selection sends 1063 with DATA_NAME and DATA_CODE, and the
 * dismissal that follows sends a second 1063 without data.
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
import com.brirotix.cash.adapters.TransferCityDialogAdapter;
import com.brirotix.cash.classes.TransferCity;
import com.brirotix.cash.data.TransferCityList;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

public class TransferCityPopWindow {

    List<TransferCity> countryList;
    FragmentActivity mContext;
    PopupWindow mPopupWindow;
    String code;

    ListView mListView;

    TransferCityDialogAdapter mAdapter;

    private com.brirotix.cash.listeners.OnDialogListener mCloseListener;

    View mShowView;

    /**
     * Nothing is loaded or shown here; the caller must later call setPopupWindow(View) with the
     * anchor.
     */
    public TransferCityPopWindow(FragmentActivity context, String code, com.brirotix.cash.listeners.OnDialogListener listener) {
        this.mContext = context;
        this.mCloseListener = listener;
        this.code = code;
    }

    /**
     * Shows the popup right away under view. A null or empty result opens nothing and instead
     * sends 1063 with DIALOG_FLAG 1063.
     */
    public TransferCityPopWindow(FragmentActivity context, String code, View view, OnDialogListener listener) {
        this.mContext = context;
        this.mCloseListener = listener;
        this.code = code;
        this.mShowView = view;

        countryList = TransferCityList.getList(context).selectCityWithParent(code);
        if (countryList != null && countryList.size() > 0 && !countryList.isEmpty()) {
            setPopupWindow();
        } else {
            if (mCloseListener != null) {
                Message message = new Message();
                message.what = 1063;
                Bundle data = new Bundle();
                data.putInt("DIALOG_FLAG", 1063);
                message.setData(data);
                mCloseListener.onDialog(message);
            }
        }
    }

    /**
     * A popup that is still showing is dismissed first, which fires its own dismiss message. A
     * fresh popup is then inflated, focusable, as wide as the anchor's current width.
     */
    private void setPopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_simple_list, null);

        mPopupWindow = new PopupWindow(view, mShowView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mListView = (ListView) view.findViewById(R.id.list_layout_simple_list);
        mAdapter = new TransferCityDialogAdapter(mContext, countryList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                if (mCloseListener != null) {
                    // When the reported position runs ahead of the row id, the index is stepped
                    // back by one before it is used with countryList.get(i).
                    if (i > l) {
                        i--;
                    }

                    Message message = new Message();
                    message.what = 1063;
                    Bundle data = new Bundle();
                    // With a Chinese UI and a HK, CN or TW city, the local name is preferred and
                    // nameeng is the fallback. Every other case prefers nameeng and falls back to
                    // name. Example: Chinese UI, code "CN" and an empty name send nameeng.
                    data.putString("DATA_NAME", LanguageUtil.isChinese(mContext) && ("HK".equals(countryList.get(i).getCountrycode()) || "CN".equals(countryList.get(i).getCountrycode()) || "TW".equals(countryList.get(i).getCountrycode())) ? StringUtil.isEmpty(countryList.get(i).getName()) ? countryList.get(i).getNameeng() : countryList.get(i).getName() : StringUtil.isEmpty(countryList.get(i).getNameeng()) ? countryList.get(i).getName() : countryList.get(i).getNameeng());
                    data.putString("DATA_CODE", countryList.get(i).getCode());
                    message.setData(data);
                    mCloseListener.onDialog(message);
                }

                // The popup is dismissed even when there is no listener. This dismissal also
                // triggers the dismiss listener, so one selection yields two 1063 messages.
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.alpha0));

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including one that follows a selection, and attaches no
                // Bundle.
                if (mCloseListener != null) {
                    Message message = new Message();
                    message.what = 1063;
                    mCloseListener.onDialog(message);
                }
            }
        });
        // Exceptions from the density conversion or from showing are swallowed. A failed show
        // leaves nothing on screen and sends no message.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mPopupWindow.showAsDropDown(mShowView);
        } catch (Exception ex) {
        }
    }

    public void setPopupWindow(View view) {
        this.mShowView = view;

        // Loads by country code, while the four-argument constructor loads by parent code.
        countryList = TransferCityList.getList(mContext).selectCityWithCountry(code);
        if (countryList != null && countryList.size() > 0 && !countryList.isEmpty()) {
            setPopupWindow();
        } else {
            if (mCloseListener != null) {
                Message message = new Message();
                message.what = 1063;
                Bundle data = new Bundle();
                data.putInt("DIALOG_FLAG", 1063);
                message.setData(data);
                mCloseListener.onDialog(message);
            }
        }
    }
}
