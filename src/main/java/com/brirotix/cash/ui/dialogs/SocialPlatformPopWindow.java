/*
 * Shows a drop-down list of social platforms supplied by SocialPlatformDialogAdapter and reports
 * the pick to an OnDialogListener with code 1059. The handler reads the platform from
 * commonAccounts, the same list the adapter displays. It sends the caller's flag, a flag drawable
 * id built from the platform code, a locale-chosen name and the code itself. Every dismissal then
 * sends a bare 1059, so a pick gives two messages.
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
import com.brirotix.cash.adapters.SocialPlatformDialogAdapter;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.GetResourcesUtils;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.AutoSizeCompat;

public class SocialPlatformPopWindow {
    Activity mContext;

    private OnDialogListener mCloseListener;

    PopupWindow mPopupWindow;

    /**
     * Filled from the adapter on each setPopupWindow call, so a click index points into the very
     * list being shown.
     */
    List<SocialPlatformDialogAdapter.SocialPlatform> commonAccounts;

    /**
     * Stays 0 when the two-argument constructor is used.
     */
    int flag = 0;

    public SocialPlatformPopWindow(Activity context, OnDialogListener listener) {
        this.mContext = context;
        this.mCloseListener = listener;
    }

  public SocialPlatformPopWindow(Activity context, int flag, OnDialogListener listener) {
        this.mContext = context;
        this.mCloseListener = listener;
        this.flag = flag;
    }

    /**
     * The popup width is copied from the anchor. The adapter, not the caller, supplies the rows.
     */
    public void setPopupWindow(View showView) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_simple_list, null);

        mPopupWindow = new PopupWindow(contentView, showView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView mListView = (ListView) contentView.findViewById(R.id.list_layout_simple_list);

        SocialPlatformDialogAdapter mAdapter = new SocialPlatformDialogAdapter(mContext);
        // This list must be assigned before any click arrives, because the click handler indexes
        // it.
        commonAccounts = mAdapter.getCommonAccounts();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCloseListener != null) {
                    // The position is lowered by one when it is larger than the row id; for
                    // example, position 2 with id 1 reads entry 1.
                    if (position > id) {
                        position = position - 1;
                    }
                    Message msg = new Message();
                    msg.what = 1059;
                    Bundle bundle = new Bundle();
                    bundle.putInt("DIALOG_FLAG", flag);
                    // A drawable name is formed from the code lower-cased with Locale.ROOT, so
                    // code "AB" looks up "social_platform_flag_ab"; the resource id that comes
                    // back is sent as an int.
                    bundle.putInt("DATA_PATH", GetResourcesUtils.getDrawableId(mContext, "social_platform_flag_" + commonAccounts.get(position).getCode().toLowerCase(Locale.ROOT)));
                    /**
                     * 判断语言
                     */
                    String name = LanguageUtil.isChinese(mContext) ? (StringUtil.isEmpty(commonAccounts.get(position).getName()) ? commonAccounts.get(position).getEnglish() : commonAccounts.get(position).getName()) : (StringUtil.isEmpty(commonAccounts.get(position).getEnglish()) ? commonAccounts.get(position).getName() : commonAccounts.get(position).getEnglish());
                    // The name stored here is the Chinese one in a Chinese locale, falling back to
                    // the English one when it is empty. In other locales the English one comes
                    // first, with the Chinese one as fallback.
                    bundle.putString("DATA_NAME", name);

                    bundle.putString("DATA_CODE", commonAccounts.get(position).getCode());
                    msg.setData(bundle);
                    mCloseListener.onDialog(msg);
                }
                // This dismissal runs the listener below, so the data message is followed by a
                // bare 1059.
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.alpha0));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mCloseListener != null) {
                    Message msg = new Message();
                    msg.what = 1059;
                    mCloseListener.onDialog(msg);
                }
            }
        });

        // Conversion and showing share one try, so a failure in the conversion skips showing and
        // the exception is dropped.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mPopupWindow.showAsDropDown(showView);
        } catch (Exception e) {
        }
    }
}
