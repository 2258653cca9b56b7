/*
 * Offers a fixed pair of beneficiary kinds in a drop-down popup under an anchor view and reports
 * the pick to an OnDialogListener with code 1064. The public setPopupWindow(View) stores the
 * anchor, rebuilds the two options from string resources and hands off to the private overload.
 * The private overload creates the popup. A pick sends the label and type, then dismisses the
 * popup, and every dismissal sends a bare 1064.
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
import com.brirotix.cash.adapters.TransferBenDialogAdapter;
import com.brirotix.cash.classes.Ben;
import com.brirotix.cash.listeners.OnDialogListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

public class TransferBenPopWindow {
    FragmentActivity mContext;

    private OnDialogListener mCloseListener;

    PopupWindow mPopupWindow;
    View mShowView;

    ListView mListView;

    TransferBenDialogAdapter mAdapter;

    /**
     * Holds the two options from addData, rebuilt on each public setPopupWindow call, so a change
     * of language shows up the next time the popup opens.
     */
    List<Ben> countryList;

    public TransferBenPopWindow(FragmentActivity context, OnDialogListener listener) {
        this.mContext = context;
        this.mCloseListener = listener;
    }

    /**
     * Returns a new two-entry list on every call: one label from string resources paired with type
     * "1", and a second label paired with type "2".
     */
    private List<Ben> addData() {
        List<Ben> data = new ArrayList<>();
        data.add(new Ben(mContext.getResources().getString(R.string.world_transfer_str_account_info_ben_name_pubilc), "1"));
        data.add(new Ben(mContext.getResources().getString(R.string.world_transfer_str_account_info_ben_name_person), "2"));
        return data;
    }

    /**
     * mShowView has to be set before this runs, because the popup width comes from it. Any popup
     * still showing is dismissed first, which sends its bare 1064 before the new popup appears.
     */
    private void setPopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()){
            mPopupWindow.dismiss();
        }
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_simple_list, null);

        mPopupWindow = new PopupWindow(contentView, mShowView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mListView = (ListView) contentView.findViewById(R.id.list_layout_simple_list);

        mAdapter = new TransferBenDialogAdapter(mContext, countryList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCloseListener != null) {
                    // The position is lowered by one when it is larger than the row id; for
                    // example, position 1 with id 0 reads entry 0.
                    if (position > id) {
                        position = position - 1;
                    }
                    Message msg = new Message();
                    msg.what = 1064;
                    Bundle bundle = new Bundle();
                    // DATA_NAME is the label shown and DATA_CODE is the type; for example, picking
                    // the second row sends type "2".
                    bundle.putString("DATA_NAME", countryList.get(position).getBenName());
                    bundle.putString("DATA_CODE", countryList.get(position).getBenType());
                    msg.setData(bundle);
                    mCloseListener.onDialog(msg);
                }
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.alpha0));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1064;
                    mCloseListener.onDialog(msg);
                }
            }
        });

        // If density conversion throws, the popup is not shown and the exception is dropped.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mPopupWindow.showAsDropDown(mShowView);
        } catch (Exception e) {
        }
    }

    /**
     * The anchor is stored before the data is built and the private overload is called, because
     * that overload reads the anchor's width.
     */
    public void setPopupWindow(View showView) {
        this.mShowView = showView;
        countryList = addData();
        if (countryList != null) {
            setPopupWindow();
        }
    }
}
