/*
 * Shows a drop-down list of countryList entries below an anchor view and reports the chosen entry
 * to the listener. On each call, setPopupWindow builds a new focusable PopupWindow as wide as the
 * anchor, fills it through FundSourceDialogAdapter and shows it. A row click sends message 1051
 * with DIALOG_FLAG, DATA_NAME and DATA_CODE, then dismisses the popup. The dismiss listener then
 * sends a second 1051 with no data, so a selection yields two messages, while closing without a
 * choice yields only the empty one.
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
import com.brirotix.cash.adapters.FundSourceDialogAdapter;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;

public class FundSourcePopWindow {
    PopupWindow mPopupWindow;
    Activity mContext;
    private OnDialogListener mCloseListener;
    int flag = 0;
    /**
     * Each entry is read by the keys "name", "english" and "code", whose values are cast to
     * String.
     */
    List<Map> countryList;

    /**
     * Leaves flag at 0, which is then sent as DIALOG_FLAG.
     */
    public FundSourcePopWindow(Activity c, List<Map> countryList, OnDialogListener listener){
        mContext = c;
        mCloseListener = listener;
        this.countryList = countryList;
    }

    public FundSourcePopWindow(Activity c, List<Map> countryList, int flag, OnDialogListener listener){
        mContext = c;
        mCloseListener = listener;
        this.flag = flag;
        this.countryList = countryList;
    }

    public void setPopupWindow(View anchor) {
        View conentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_simple_list, null);
        // Width is taken from the anchor's current width so the list lines up under it; passing
        // true makes the popup focusable.
        mPopupWindow = new PopupWindow(conentView, anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        ListView simpleList = (ListView) conentView.findViewById(R.id.list_layout_simple_list);
        simpleList.setAdapter(new FundSourceDialogAdapter(mContext, countryList));
        simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                if(null != mCloseListener) {
                    // Steps the index back by one when the clicked position is larger than the row
                    // id, so position 3 with id 2 reads countryList.get(2).
                    if(position > id) position--;
                    Message msg = new Message();
                    msg.what = 1051;
                    Bundle data = new Bundle();
                    data.putInt("DIALOG_FLAG", flag);
                    // On a Chinese locale, "name" is preferred and "english" is used when it is
                    // empty; otherwise the order is reversed. For example, an entry with an empty
                    // "english" value still reports its "name" on a non-Chinese locale.
                    data.putString("DATA_NAME", LanguageUtil.isChinese(mContext)?
                            StringUtil.isEmpty((String) countryList.get(position).get("name"))?(String) countryList.get(position).get("english"):
                                    (String) countryList.get(position).get("name"):
                            StringUtil.isEmpty((String) countryList.get(position).get("english"))?(String) countryList.get(position).get("name"):
                                    (String) countryList.get(position).get("english"));
                    data.putString("DATA_CODE", (String) countryList.get(position).get("code"));
                    msg.setData(data);
                    mCloseListener.onDialog(msg);
                }
                mPopupWindow.dismiss();
            }});

        // A background drawable is set because PopupWindow needs one on older Android versions for
        // outside taps and the back key to dismiss it.
        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.alpha0));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(null != mCloseListener) {
                    Message msg = new Message();
                    msg.what = 1051;
                    mCloseListener.onDialog(msg);
                }
            }
        });
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {}
        try {
            mPopupWindow.showAsDropDown(anchor);
        } catch (Exception e) {}
    }
}
