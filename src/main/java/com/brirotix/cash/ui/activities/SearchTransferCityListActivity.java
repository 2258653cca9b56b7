/*
 * Shows a searchable list of transfer cities for the code passed in DATA_CODE and returns the
 * tapped city to the caller. onCreate reads the extras and builds the search box, delete button
 * and list through showDialog. It then requests the cities from the server with request id 1024,
 * and onPostGet checks the reply, caches it in TransferCityList and fills the list. setPopupWindow
 * instead reads the cached list, and falls back to a new request or to returning DIALOG_FLAG 1063.
 * countryList holds the full set and countryShowList the rows shown, which setItemList and search
 * rewrite in place before the adapter is notified.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirotix.cash.R;
import com.brirotix.cash.adapters.TransferCityDialogAdapter;
import com.brirotix.cash.classes.TransferCity;
import com.brirotix.cash.data.TransferCityList;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <pre>城市列表</pre>
 */
public class SearchTransferCityListActivity extends BaseChangeActionBarActivity implements OnHttpConnectListener {

    SwipeRefreshLayout layout_no;
    TextView tv_no;
    EditText et_input;
    ImageView img_delete;
    ListView list;
    TransferCityDialogAdapter mAdapter;

    /**
     * Full list for the current code, set from the server reply or the local cache; search always
     * filters this list, never countryShowList.
     */
    List<TransferCity> countryList;
    /**
     * Rows behind the adapter; created here so the adapter is given a non-null list, and refilled
     * in place by setItemList.
     */
    List<TransferCity> countryShowList = new ArrayList<>();

    /**
     * Parent or country code from DATA_CODE; it selects what to fetch or read from the cache and
     * is compared with the first returned city to detect wrong data.
     */
    String code;
    /**
     * DIALOG_FLAG from the caller: 99 reads the cache by parent code, 98 returns 1063 on bad or
     * missing data, 97 returns the English name, and 97 to 99 use the adapter's three-argument
     * constructor.
     */
    int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.bottom_in, R.anim.silent_bottom);
        setActionBarTheme(R.style.IncomeInviteActionBar);

        super.onCreate(savedInstanceState);
        // Without extras, flag stays 0 and code keeps its field value; with extras, a missing
        // DATA_CODE becomes an empty string.
        if(getIntent() != null && getIntent().getExtras() != null) {
            flag = getIntent().getExtras().getInt("DIALOG_FLAG", 0);
            code = getIntent().getExtras().getString("DATA_CODE", "");
        }
        setContentView(R.layout.activity_simple_list);
        setAction(R.layout.actionbar_search_delete, R.drawable.draw_records_table_line_purple);
        showActionLeft();
        // Runs before any data is loaded, so countryList is still null here and the list starts
        // empty until onPostGet fills it.
        showDialog();

        layout_no = (SwipeRefreshLayout) findViewById(R.id.layout_activity_xlist_no);
        tv_no = (TextView) findViewById(R.id.tv_activity_xlist_no);

        // This loading dialog is closed in onPostGet when the reply tagged 1024 arrives.
        LoadingDialog.showDialog(this);
        getCity();
    }

    /**
     * Fills the list from the cached TransferCityList instead of the server. Flag 99 looks cities
     * up by parent code and other flags by country code; the first entry must carry the same code
     * for the cache to be used.
     */
    public void setPopupWindow() {
        if(99 == flag) {
            // 选择市
            countryList= TransferCityList.getList(this).selectCityWithParent(code);
            if(countryList != null) {
                if(code.equals(countryList.get(0).getParentcode())) {
                    setItemList(countryList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // 脏数据，手动返回
                    Bundle bundle = new Bundle();
                    // Returns RESULT_OK with DIALOG_FLAG 1063 and no DATA_NAME or DATA_CODE.
                    bundle.putInt("DIALOG_FLAG", 1063);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else {
                // 本地无数据，返回
                Bundle bundle = new Bundle();
                bundle.putInt("DIALOG_FLAG", 1063);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            // 选择城市
            countryList= TransferCityList.getList(this).selectCityWithCountry(code);
            if(countryList != null) {
                if(code.equals(countryList.get(0).getCountrycode())) {
                    setItemList(countryList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // 脏数据
                    if (98 == flag) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("DIALOG_FLAG", 1063);
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        LoadingDialog.showDialog(this);
                        getCity();
                    }
                }
            } else {
                // 本地无数据
                if(98 == flag) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("DIALOG_FLAG", 1063);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    LoadingDialog.showDialog(this);
                    getCity();
                }
            }
        }
    }

    private void getCity() {
        // Sends the user's mobile number with country code plus code; the reply comes back to
        // onPostGet on this listener, tagged 1024.
        HttpConnect.getCityList(UserInfo.getInfo().getMobileWithCountryCode(), code, this, 1024);
    }

    /**
     * The search views are looked up in the action bar's custom view, so this runs after setAction
     * in onCreate; it then wires the list, its adapter and item clicks.
     */
    public void showDialog() {
        et_input = (EditText) getSupportActionBar().getCustomView().findViewById(R.id.et_actionbar_search_delete_input);
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only input restores the full list, and other input is
                // filtered by search. When search returns false, the shown rows stay as they were.
                if (StringUtil.isEmpty(s.toString().trim())) {
                    if (countryList != null && countryList.size() != 0) {
                        setItemList(countryList);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (search(s.toString().trim())) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        img_delete = (ImageView) getSupportActionBar().getCustomView().findViewById(R.id.img_actionbar_search_delete_delete);
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which restores the full list.
                et_input.setText("");
            }
        });

        list = (ListView) findViewById(R.id.list_activity_list_container);
        if(countryList != null && !countryList.isEmpty()) {
            setItemList(countryList);
        }

        if(99 == flag || 98 == flag || 97 == flag) {
            mAdapter = new TransferCityDialogAdapter(this, countryShowList, 99);
        } else {
            mAdapter = new TransferCityDialogAdapter(this, countryShowList);
        }
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When position exceeds the row id, it is shifted back one so it indexes
                // countryShowList; position 3 with id 2 becomes 2.
                if(position > id) {
                    position -= 1;
                }
                Bundle bundle = new Bundle();
                // Flag 97 prefers the English name and falls back to the local name when the
                // English one is empty.
                if(97 == flag) {
                    bundle.putString("DATA_NAME", StringUtil.isEmpty(countryShowList.get(position).getNameeng()) ? countryShowList.get(position).getName() : countryShowList.get(position).getNameeng());
                } else if(98 == flag || 99 == flag) {
                    // Flags 98 and 99 give the local name only when the UI is Chinese and the
                    // city's country code is HK, CN or TW; a Chinese UI with country code FR still
                    // gets the English name. Each choice falls back to the other name when empty.
                    bundle.putString("DATA_NAME", LanguageUtil.isChinese(SearchTransferCityListActivity.this) && ("HK".equals(countryShowList.get(position).getCountrycode()) || "CN".equals(countryShowList.get(position).getCountrycode()) || "TW".equals(countryShowList.get(position).getCountrycode())) ? StringUtil.isEmpty(countryShowList.get(position).getName()) ? countryShowList.get(position).getNameeng() : countryShowList.get(position).getName() : StringUtil.isEmpty(countryShowList.get(position).getNameeng()) ? countryShowList.get(position).getName() : countryShowList.get(position).getNameeng());
                } else {
                    // Other flags follow only the UI language: Chinese gives the local name and
                    // any other language the English one, each with the same fallback.
                    bundle.putString("DATA_NAME", LanguageUtil.isChinese(SearchTransferCityListActivity.this) ? StringUtil.isEmpty(countryShowList.get(position).getName()) ? countryShowList.get(position).getNameeng() : countryShowList.get(position).getName() : StringUtil.isEmpty(countryShowList.get(position).getNameeng()) ? countryShowList.get(position).getName() : countryShowList.get(position).getNameeng());
                }
                bundle.putString("DATA_CODE", countryShowList.get(position).getCode());
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Refills the existing countryShowList rather than replacing it, because that instance is what
     * the adapter was given.
     */
    private void setItemList(List<TransferCity> list) {
        if(countryShowList == null) {
            countryShowList = new ArrayList<>();
        } else {
            countryShowList.clear();
        }
        for (TransferCity countries: list) {
            countryShowList.add(countries);
        }
    }

    @Override
    public void finish() {
        // Hides the soft keyboard before closing, then plays the exit animation that reverses the
        // entry animation set in onCreate.
        Util.keyboardHide(this, getSupportActionBar().getCustomView().findViewById(R.id.img_action_left));
        super.finish();
        overridePendingTransition(R.anim.silent_bottom, R.anim.bottom_out);
    }

    /**
     * Case-insensitive substring match on name, English name or code: the key lon matches London
     * because LONDON contains LON. Returns false without touching the rows when the full list or
     * the key is empty; otherwise the rows become the matches, possibly none.
     */
    private boolean search(String searchKey) {
        if(countryList == null || countryList.size() == 0 || StringUtil.isEmpty(searchKey)) {
            return false;
        }

        List<TransferCity> searchList = new ArrayList<>();
        for(TransferCity countries : countryList) {
            if(!StringUtil.isEmpty(countries.getName()) && countries.getName().toUpperCase().contains(searchKey.toUpperCase())
                    || !StringUtil.isEmpty(countries.getNameeng()) && countries.getNameeng().toUpperCase().contains(searchKey.toUpperCase())
                    || !StringUtil.isEmpty(countries.getCode()) && countries.getCode().toUpperCase().contains(searchKey.toUpperCase())) {
                searchList.add(countries);
            }
        }

        setItemList(searchList);
        return true;
    }

    @Override
    public void onPostGet(Message msg) {
        switch (msg.what) {
            case 1024:
                LoadingDialog.closeDialog();
                if (msg.getData() != null) {
                    // Only http_flag 200 is parsed. 405 and 404 show notices, and any other flag
                    // only closes the loading dialog.
                    if (200 == msg.getData().getInt("http_flag")) {
                        // 成功
                        Map result = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                        if (result == null) {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        } else {
                            // A respCode other than 00 leaves the list unchanged and shows no
                            // notice.
                            if ("00".equals(result.get("respCode"))) {
                                // 正常返回
                                if(result.get("townList") != null && ((List<?>) result.get("townList")).size() > 0) {
                                    List<TransferCity> cityList = new ArrayList<>();
                                    for (Map item: ((List<Map>) result.get("townList"))) {
                                        cityList.add(HttpConnectResult.toTransferCity(item));
                                    }
                                    // 服务器可能返回错误数据
                                    if(code.equals(cityList.get(0).getCountrycode()) || code.equals(cityList.get(0).getParentcode())) {
                                        // Caching here lets setPopupWindow read this list later
                                        // without a request.
                                        TransferCityList.getList(this).setCityList(cityList);
                                        LoadingDialog.closeDialog();
                                        countryList = cityList;
                                        setItemList(cityList);
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                                    }
                                } else {
                                    new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                                }
                            }
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String conStr = msg.getData().getString("http_message");
                        if(!StringUtil.isEmpty(conStr)) {
                            // Connection failures and timeouts get the generic network message;
                            // any other 404 text is shown as received.
                            if(conStr.contains("Failed to connect") || conStr.contains("Time_out")) {
                                new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                                return;
                            }
                        }
                        new NoticeDialog(this).showDialog(msg.getData().getString("http_message"));
                    }
                }
                break;
        }
    }

}
