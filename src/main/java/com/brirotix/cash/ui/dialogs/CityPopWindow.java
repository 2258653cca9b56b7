/*
 * Provides the city list for one country code, either as a drop-down under an anchor view or, in
 * flag-1 mode, by turning a single city code into its name. Both getCity and setPopupWindow(View)
 * first try the cached list from CityList. If that list is missing or belongs to another country,
 * they show LoadingDialog and rely on the LiveData observer from initContact. While nothing is
 * loaded, that observer closes the loading dialog and finishes the same work when a list for the
 * matching country arrives. Results go to the listener as 1063 messages with DATA_NAME and
 * DATA_CODE, and a bundle-less 1063 marks a dismissal or a null update with nothing loaded.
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
import androidx.lifecycle.Observer;

import com.brirotix.cash.R;
import com.brirotix.cash.adapters.CityDialogAdapter;
import com.brirotix.cash.classes.City;
import com.brirotix.cash.data.CityList;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

public class CityPopWindow {

    PopupWindow mPopupWindow;
    FragmentActivity mContext;

    ListView mListView;
    private OnDialogListener mCloseListener;

    CityDialogAdapter mAdapter;
    /**
     * Cities for code; a null or empty list means nothing is loaded, the state in which the
     * observer acts on an update.
     */
    List<City> countryList;
    String code;
    /**
     * Only the four-argument constructor sets this; with the three-argument one it stays 0, and a
     * loaded list opens the popup.
     */
    int flag;
    /**
     * Stored by setPopupWindow(View) and reused by the no-argument overload, which needs it set
     * first.
     */
    View mShowView;
    /**
     * Saved by getCity so the observer can look up this city when the list arrives.
     */
    String cityCode;
    private Observer<List<City>> mObserver;


    public CityPopWindow(FragmentActivity mContext, String code, OnDialogListener mCloseListener) {
        this.mContext = mContext;
        this.mCloseListener = mCloseListener;
        this.code = code;
    }

    public CityPopWindow(FragmentActivity mContext, String code, int flag, OnDialogListener mCloseListener) {
        this.mContext = mContext;
        this.mCloseListener = mCloseListener;
        this.flag = flag;
        this.code = code;
    }

    // Waits for the city list of the current country code to load
    private void initContact() {
        // Each call replaces this instance's observer bound to the activity's lifecycle.
        Observer<List<City>> observer = new Observer<List<City>>() {
            @Override
            public void onChanged(List<City> countryLists) {

                // Updates are ignored once countryList already holds entries. A null update while
                // nothing is loaded sends a bundle-less 1063, so the caller is not left waiting.
                // Either way this observer is done and removes itself.
                if ((countryList != null && !countryList.isEmpty()) || countryLists == null) {
                    if ((countryList == null || countryList.isEmpty()) && countryLists == null) {
                        if (mCloseListener != null) {
                            Message message = new Message();
                            message.what = 1063;
                            mCloseListener.onDialog(message);
                        }
                    }
                    CityList.getList(mContext).getCityListLive().removeObserver(this);
                }else {
                    // An update for another country is skipped and the observer stays registered,
                    // keeping LoadingDialog up until a matching list comes.
                    if (code.equals(countryLists.get(0).getCountryCode())) {
                        if (flag ==1){
                            LoadingDialog.closeDialog();
                            countryList = countryLists;
                            CityList.getList(mContext).getCityListLive().removeObserver(this);
                            if (flag ==1){
                                City city = new City(cityCode);
                                // A City built from cityCode is looked up in the list; when
                                // indexOf gives -1, index 0 is used, so with no match the first
                                // city is reported.
                                City cityTemp = countryList.get(countryList.indexOf(city)>=0?countryList.indexOf(city):0);
                                if (mCloseListener != null && cityTemp != null) {
                                    Message message = new Message();
                                    message.what = 1063;
                                    Bundle bundle = new Bundle();
                                    // The name falls back to nameChs when the plain name is empty,
                                    // whatever the locale.
                                    bundle.putString("DATA_NAME", StringUtil.isEmpty(cityTemp.getName()) ? cityTemp.getNameChs() : cityTemp.getName());
                                    bundle.putString("DATA_CODE", cityTemp.getCode());
                                    message.setData(bundle);
                                    mCloseListener.onDialog(message);
                                }
                            }
                        }else {
                            LoadingDialog.closeDialog();
                            countryList = countryLists;
                            CityList.getList(mContext).getCityListLive().removeObserver(this);
                            // The no-argument overload anchors the popup to the mShowView saved
                            // earlier by setPopupWindow(View).
                            setPopupWindow();
                        }
                    }
                }
            }
        };
        if (mObserver != null) {
            CityList.getList(mContext).getCityListLive().removeObserver(mObserver);
        }
        mObserver = observer;
        CityList.getList(mContext).getCityListLive().observe(mContext, observer);
    }

    public void setPopupWindow() {
        // Closing a popup still on screen fires its dismiss listener, so the listener gets a
        // bundle-less 1063 before the new list appears.
        if(mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_simple_list, null);
        // The width follows the saved anchor, which must be non-null and already laid out.
        mPopupWindow = new PopupWindow(mView, mShowView.getWidth(), ActionBar.LayoutParams.WRAP_CONTENT, true);
        mListView = mView.findViewById(R.id.list_layout_simple_list);

        mAdapter = new CityDialogAdapter(mContext, countryList);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCloseListener != null) {
                    int item;
                    // When the id is below the position, the index is shifted down by one:
                    // position 4 with id 3 reads index 3.
                    if(position > id) {
                        item = position - 1;
                    }else{
                        item = position;
                    }
                    Message message = new Message();
                    message.what = 1063;
                    Bundle bundle = new Bundle();
                    // On a Chinese locale nameChs is preferred, with name as the fallback;
                    // otherwise name is preferred, with nameChs as the fallback.
                    bundle.putString("DATA_NAME", LanguageUtil.isChinese(mContext)?(StringUtil.isEmpty(countryList.get(item).getNameChs())?countryList.get(item).getName():countryList.get(item).getNameChs()):(StringUtil.isEmpty(countryList.get(item).getName())?countryList.get(item).getNameChs():countryList.get(item).getName()));
                    bundle.putString("DATA_CODE", countryList.get(item).getCode());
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
                    message.what = 1063;
                    mCloseListener.onDialog(message);
                }
            }
        });
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mPopupWindow.showAsDropDown(mShowView);
        } catch (Exception e) {
        }
    }

    /**
     * cityCode is stored before initContact so the observer can resolve it later. Only flag 1
     * reports a result, so with flag 0 a matching cached list produces no message.
     */
    public void getCity(String cityCode ) {
        this.cityCode = cityCode;
        countryList = CityList.getList(mContext).getCityList(code);
        initContact();

        if (countryList != null) {
            if (code.equals(countryList.get(0).getCountryCode())){
                if (flag ==1){
                    City city = new City(cityCode);
                    City cityTemp = countryList.get(countryList.indexOf(city)>=0?countryList.indexOf(city):0);
                    if (mCloseListener != null && cityTemp != null) {
                        Message message = new Message();
                        message.what = 1063;
                        Bundle bundle = new Bundle();
                        bundle.putString("DATA_NAME", StringUtil.isEmpty(cityTemp.getName()) ? cityTemp.getNameChs() : cityTemp.getName());
                        bundle.putString("DATA_CODE", cityTemp.getCode());
                        message.setData(bundle);
                        mCloseListener.onDialog(message);
                    }
                }
            }else {
                // Clearing a list that belongs to another country leaves countryList null, the
                // state in which a registered observer acts on a matching update.
                countryList = null;
                // The observer's matching branch closes this loading dialog.
                LoadingDialog.showDialog(mContext);
            }
        } else {
            LoadingDialog.showDialog(mContext);
        }
    }

    /**
     * Saves the anchor and opens the list at once when the cached cities belong to code; otherwise
     * it waits behind LoadingDialog.
     */
    public void setPopupWindow(View mShowView) {
        this.mShowView =mShowView;
        countryList = CityList.getList(mContext).getCityList(code);

        initContact();

        if (countryList != null) {
            if (code.equals(countryList.get(0).getCountryCode())){
                setPopupWindow();
            }else {
                countryList = null;
                LoadingDialog.showDialog(mContext);
            }
        } else {
            LoadingDialog.showDialog(mContext);
        }
    }
}
