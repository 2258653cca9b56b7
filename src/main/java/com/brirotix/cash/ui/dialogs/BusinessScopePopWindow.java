/*
 * Drops a list of BusinessScope entries in a PopupWindow below an anchor view and reports the
 * tapped entry to the listener. setPopupWindow inflates the list layout, sizes the popup to the
 * anchor's width and binds an adapter over the list passed to the constructor. A tap sends
 * what=1069 with DIALOG_FLAG, a display name and the code, then dismisses. Every dismissal,
 * including the one after a tap, sends a bare what=1047. The list is read again at tap time, so it
 * must still hold the tapped index then.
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
import com.brirotix.cash.adapters.BusinessDialogAdapter;
import com.brirotix.cash.classes.BusinessScope;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

public class BusinessScopePopWindow {
    Activity mContext;
    List<BusinessScope> countryList;
    PopupWindow mPopupWindow;
    private OnDialogListener mCloseListener = null;
    /**
     * Defaults to 0 and is set only by the second constructor. It is echoed back as DIALOG_FLAG,
     * so one listener can tell which popup sent a 1069.
     */
    int flag = 0;

    public BusinessScopePopWindow(Activity activity, List<BusinessScope> list, OnDialogListener onDialogListener) {
        this.mContext = activity;
        this.mCloseListener = onDialogListener;
        this.countryList = list;
    }

    public BusinessScopePopWindow(Activity activity, List<BusinessScope> list, int i, OnDialogListener onDialogListener) {
        this.mContext = activity;
        this.mCloseListener = onDialogListener;
        this.flag = i;
        this.countryList = list;
    }

    public void setPopupWindow(View view) {
        View contentView = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_simple_list, null);
        // The width copies the anchor's current width, which is 0 if the anchor has not been laid
        // out yet. The final true makes the popup focusable.
        this.mPopupWindow = new PopupWindow(contentView, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView listView = (ListView) contentView.findViewById(R.id.list_layout_simple_list);
        listView.setAdapter(new BusinessDialogAdapter(this.mContext, this.countryList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view2, int i, long j) {
                if (BusinessScopePopWindow.this.mCloseListener != null) {
                    // When the row id is below the position, the index steps back by one (position
                    // 3 with id 2 reads entry 2). Otherwise the position itself is used as the
                    // list index.
                    int index = i > j ? i - 1 : i;
                    Message message = new Message();
                    message.what = 1069;
                    Bundle bundle = new Bundle();
                    bundle.putInt("DIALOG_FLAG", BusinessScopePopWindow.this.flag);
                    // When LanguageUtil.isChinese is true, getNameChs is preferred and getName is
                    // used if it is empty. Otherwise getName is preferred, with getNameChs as the
                    // fallback.
                    bundle.putString("DATA_NAME", LanguageUtil.isChinese(BusinessScopePopWindow.this.mContext) ? StringUtil.isEmpty(BusinessScopePopWindow.this.countryList.get(index).getNameChs()) ? BusinessScopePopWindow.this.countryList.get(index).getName() : BusinessScopePopWindow.this.countryList.get(index).getNameChs() : StringUtil.isEmpty(BusinessScopePopWindow.this.countryList.get(index).getName()) ? BusinessScopePopWindow.this.countryList.get(index).getNameChs() : BusinessScopePopWindow.this.countryList.get(index).getName());
                    bundle.putString("DATA_CODE", BusinessScopePopWindow.this.countryList.get(index).getCode());
                    message.setData(bundle);
                    BusinessScopePopWindow.this.mCloseListener.onDialog(message);
                }
                // Runs after the listener, so the 1069 is delivered before the 1047 from the
                // dismiss listener. It also runs when there is no listener.
                BusinessScopePopWindow.this.mPopupWindow.dismiss();
            }
        });
        this.mPopupWindow.setBackgroundDrawable(this.mContext.getResources().getDrawable(R.drawable.alpha0));
        this.mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (BusinessScopePopWindow.this.mCloseListener != null) {
                    Message message = new Message();
                    message.what = 1047;
                    BusinessScopePopWindow.this.mCloseListener.onDialog(message);
                }
            }
        });
        // Showing sits in the same try as the density call, so if either throws the popup is not
        // shown and neither message is sent.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(this.mContext.getResources());
            this.mPopupWindow.showAsDropDown(view);
        } catch (Exception e) {
        }
    }
}
