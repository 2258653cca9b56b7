/*
 * Lists the user's cached accounts of one kind and makes a tapped account the current one.
 * onCreateView reads DATA_TYPE once and initView builds rows from UserInfo's account total list; a
 * row tap returns to onDialog as 1074, which writes the choice into UserInfo and reports it to the
 * host through the fragment change listener as 1046.
 */
package com.brirotix.cash.ui.fragments;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.adapters.AccountItemAdapter;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.data.XgPushInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountFragment extends BaseFragment implements OnDialogListener {
    View homeView;

    ImageView img_type;
    TextView tv_name, tv_number;
    ListView listView;

    /**
     * Read from DATA_TYPE with default 2; 0 selects Iban and Wallet accounts, 1 selects Master
     * accounts, and any other value matches no account, leaving the list empty.
     */
    int type = 0;//1=MasterCard

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (homeView == null) {
            homeView = inflater.inflate(R.layout.fragment_account, null);
            img_type = homeView.findViewById(R.id.img_fragment_account_type);
            tv_name = homeView.findViewById(R.id.tv_fragment_account_name);
            tv_number = homeView.findViewById(R.id.tv_fragment_account_number);

            listView = homeView.findViewById(R.id.list_fragment_account_list);

            type = getArguments().getInt("DATA_TYPE", 2);

            initView();
        }

        ViewGroup parent = (ViewGroup) homeView.getParent();
        if (parent != null) {
            parent.removeView(homeView);
        }

        return homeView;
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1074:
                if (msg.getData() != null && !msg.getData().isEmpty()) {
                    String mCurrency = msg.getData().getString("DATA_CURRENCY");
                    String name = msg.getData().getString("DATA_NAME");
                    String number = msg.getData().getString("DATA_NUMBER");
                    // The tapped account's fields are copied into UserInfo so other screens read
                    // the new selection from there.
                    int accountType = msg.getData().getInt("DATA_TYPE");
                    int id = msg.getData().getInt("DATA_id");
                    UserInfo.getInfo().setCurrencyType(mCurrency);
                    UserInfo.getInfo().setAccountNum(number);
                    UserInfo.getInfo().setName(name);
                    UserInfo.getInfo().setCardType(msg.getData().getString("DATA_TYPE_1"));
                    UserInfo.getInfo().setCardChannel(msg.getData().getString("DATA_CURRENCY_1"));

                    UserInfo.getInfo().setSelectAccountType(accountType);
                    LogUtil.log("setSelectAccountType", UserInfo.getInfo().getSelectAccountType() + "");
                    UserInfo.getInfo().setSelectAccountItem(id);
                    LogUtil.log("setSelectAccountType:Item", id + "");

                    // accountType is stored as a Double, so it is narrowed to int before
                    // comparing; for example 1.0 matches a tapped type of 1. The account matching
                    // both type and number supplies UserInfo's new account list.
                    for (Map map : UserInfo.getInfo().getAccountTotalList()) {
                        if (map != null && accountType == ((Double) map.get("accountType")).intValue()
                                && number.equals((String) map.get("accountNum"))) {
                            UserInfo.getInfo().setAccountList((List<Map>) map.get("info")); // 同时刷新AccountList
                        }
                    }

                    // 刷新交易记录
                    XgPushInfo.getInfo().setRecordsRefresh(true);
                    // Sent only after UserInfo is updated, so the host acting on 1046 sees the new
                    // selection.
                    Message msg2 = new Message();
                    msg2.what = 1046;
                    mfragmentChangeListener.onChange(msg2);
                }
                break;
        }
    }


    private void initView() {
        if (UserInfo.getInfo().getAccountTotalList() != null) {
            List<Map> mItemList = new ArrayList<>();
            for (Map map : UserInfo.getInfo().getAccountTotalList()) {
                if (map != null && (List<Map>) map.get("info") != null && ((List<Map>) map.get("info")).size() > 0) {
                    // && binds tighter than ||, so this reads as type 0 with an Iban or Wallet
                    // account, or type 1 with a Master account, cardType compared ignoring case.
                    if ((type == 0) &&
                            ("Iban".equalsIgnoreCase((String) map.get("cardType")) || "Wallet".equalsIgnoreCase((String) map.get("cardType"))) ||
                            ((type == 1) && "Master".equalsIgnoreCase((String) map.get("cardType")))) {
                        Map mm = new HashMap();
                        mm.putAll(map);

                        // Only the list is new; the item maps inside are the same objects as in
                        // UserInfo, so the keys written below are also added to the cached
                        // entries.
                        List<Map> items = new ArrayList<>();
                        items.addAll((List<Map>) mm.get("info"));
                        Map ma;
                        for (Map map1 : items) {
                            ma = map1;
                            // selectItem is the item's position as found by indexOf; each item
                            // also gets its parent account's type, number and decoded English
                            // name, with itemType 0.
                            ma.put("selectItem", items.indexOf(map1));
                            ma.put("accountType", ((Double) map.get("accountType")).intValue());
                            ma.put("accountNum", (String) map.get("accountNum"));
                            ma.put("accountName", Util.decodeSpecialStr((String) map.get("enAccountName")));
                            ma.put("itemType", 0);
                        }
                        mm.put("info", items);
                        mItemList.add(mm);
                    }
                }
            }
            listView.setAdapter(new AccountItemAdapter(getActivity(), this, mItemList));
        }
    }

}
