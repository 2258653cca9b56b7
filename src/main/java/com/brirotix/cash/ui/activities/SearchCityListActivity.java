/*
 * Shows a searchable list of cities for the code passed in the launching intent and returns the
 * picked city's name and code as the activity result. onCreate sizes the status-bar and
 * navigation-bar spacer views and reads DIALOG_FLAG and DATA_CODE. It then wires the search box
 * and list through showDialog and requests the city list from the server. onPostGet fills
 * countryList and copies it into countryShowList, the list the adapter displays, while typing
 * filters countryList into that same list through search. setPopupWindow is a cache-first path
 * through CityList that can finish with a DIALOG_FLAG result of 1063 when no matching list is
 * found.
 */
package com.brirotix.cash.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirotix.cash.R;
import com.brirotix.cash.adapters.CityDialogAdapter;
import com.brirotix.cash.classes.City;
import com.brirotix.cash.data.CityList;
import com.brirotix.cash.data.PhoneInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.StatusBarUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 搜索城市列表
 */
public class SearchCityListActivity extends BaseNoActionBarActivity implements OnHttpConnectListener {

    EditText et_input;
    /**
     * Full list last loaded, from the server reply or the CityList cache; search always filters
     * from this list and never from the shown list.
     */
    List<City> countryList;
    /**
     * The list instance handed to the adapter; setItemList refills it in place, so
     * notifyDataSetChanged is enough to redraw without setting a new adapter.
     */
    List<City> countryShowList = new ArrayList<>();
    ImageView img_delete;
    ListView list;
    CityDialogAdapter mAdapter;
    /**
     * Read from DIALOG_FLAG with a default of 0; the values 97, 98 and 99 change the adapter mode,
     * the name chosen on click and the cache path in setPopupWindow.
     */
    int flag = 0;
    /**
     * Read from DATA_CODE; it is sent with the request and compared with the first city of each
     * list before that list is accepted.
     */
    String code;
    SwipeRefreshLayout layout_no;
    TextView tv_no;
    TextView tv_status;
    TextView tv_bottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the opening uses the bottom_in slide.
        overridePendingTransition(R.anim.bottom_in, R.anim.silent_bottom);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_simple_list_with_search);



        tv_status = findViewById(R.id.tv_status);
        tv_bottom = findViewById(R.id.tvBottom);
        tv_status.setVisibility(View.VISIBLE);
        // Posting defers the resize until the view is attached, then gives the spacer the status
        // bar's height so the content starts below it.
        tv_status.post(new Runnable() {
            @Override
            public void run() {

                tv_status.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, PhoneInfo.getPhoneInfo().getStatusBarHeight())
                );

            }
        });
        // Only on API level 35 and above, and only when a navigation bar is present, does the
        // bottom spacer get the navigation bar's height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            if (StatusBarUtil.hasNavigationBar(SearchCityListActivity.this)) {
                tv_bottom.post(new Runnable() {
                    @Override
                    public void run() {

                        int navigationBarHeight = StatusBarUtil.getNavigationBarHeight(SearchCityListActivity.this);

                        tv_bottom.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, navigationBarHeight)
                        );
                    }
                });
            }
        }




        findViewById(R.id.img_action_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Without extras, flag stays 0 and code stays null; with extras but no DATA_CODE key, code
        // becomes an empty string.
        if ((getIntent() != null) && (getIntent().getExtras() != null)) {
            flag = getIntent().getExtras().getInt("DIALOG_FLAG", 0);
            code = getIntent().getExtras().getString("DATA_CODE", "");
        }


        // Must run before any server reply arrives, because onPostGet calls
        // mAdapter.notifyDataSetChanged and mAdapter is created here.
        showDialog();

        layout_no = (SwipeRefreshLayout) findViewById(R.id.layout_activity_xlist_no);
        tv_no = (TextView) findViewById(R.id.tv_activity_xlist_no);


        // The loading dialog is closed in onPostGet when the reply tagged 1024 arrives.
        LoadingDialog.showDialog(this);
        getCity();
    }

    /**
     * 获取城市列表
     */
    public void setPopupWindow() {

        // With flag 99 the cache is searched by parent code, and the list is kept only if its
        // first city's parent code equals code; otherwise the activity returns DIALOG_FLAG 1063
        // and finishes.
        if (99 == flag) {
            countryList = CityList.getList(this).getCityListWithParent(code);
            if (countryList != null) {
                if (code.equals(countryList.get(0).getParentcode())) {//判断是否有国家码
                    setItemList(countryList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("DIALOG_FLAG", 1063);
                    setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
                    finish();

                }

            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("DIALOG_FLAG", 1063);
                setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
                finish();
            }
        } else {
            // For other flags the cache is searched by code. An empty or mismatched list makes
            // flag 98 finish with 1063, while any other flag shows the loading dialog and asks the
            // server again.
            countryList = CityList.getList(this).getCityList(code);
            if (countryList == null || countryList.isEmpty()) {
                if (98 == flag ) {//城市列表默认刷新，其他直接返回空
                    Bundle bundle = new Bundle();
                    bundle.putInt("DIALOG_FLAG", 1063);
                    setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
                    finish();
                } else {
                    LoadingDialog.showDialog(this);
                    getCity();
                }

            } else if (code.equals(countryList.get(0).getCountryCode())) {//判断是否有国家码
                setItemList(countryList);
                mAdapter.notifyDataSetChanged();
            } else {
                if (98 == flag ) {//城市列表默认刷新，其他直接返回空
                    Bundle bundle = new Bundle();
                    bundle.putInt("DIALOG_FLAG", 1063);
                    setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
                    finish();
                } else {
                    LoadingDialog.showDialog(this);
                    getCity();
                }

            }
        }

    }

    /**
     * 请求服务端
     */
    private void getCity() {
        // The tag 1024 lets onPostGet tell this reply apart; this activity is passed as the
        // listener.
        HttpConnect.getCityList(UserInfo.getInfo().getMobileWithCountryCode(), code, this, 1024);
    }

    /**
     * 初始化搜索输入框和列表
     */
    public void showDialog() {

        et_input = (EditText) findViewById(R.id.et_actionbar_search_delete_input);

        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text that trims to empty restores the full list; for example, typing two spaces
                // shows every city again.
                if (StringUtil.isEmpty(editable.toString().trim())) {
                    if (countryList != null && countryList.size() != 0) {
                        setItemList(countryList);
                        mAdapter.notifyDataSetChanged();
                    }

                } else {
                    // search returns false only when there is nothing to filter, and then the
                    // adapter is not refreshed.
                    if (search(editable.toString().trim())) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        img_delete = (ImageView) findViewById(R.id.img_actionbar_search_delete_delete);
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which restores the full list.
                et_input.setText("");
            }
        });

        list = (ListView) findViewById(R.id.list_activity_list_container);
        // When called from onCreate, countryList is still unset, so the list starts empty until
        // onPostGet fills it.
        if (countryList != null && !countryList.isEmpty()) {
            setItemList(countryList);
        }
        // Flags 97, 98 and 99 all build the adapter with mode 99; every other flag uses the
        // default constructor.
        if (99 == flag || 98 == flag || 97 == flag) {
            mAdapter = new CityDialogAdapter(this, countryShowList, 99);
        } else {
            mAdapter = new CityDialogAdapter(this, countryShowList);
        }
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // When the clicked position is greater than the row id, the index is lowered by
                // one before countryShowList is read; for example, position 3 with id 2 reads
                // index 2.
                if (position > id) {
                    position--;
                }
                Bundle bundle = new Bundle();

                // Flag 97 prefers the English name and falls back to the Chinese one. Flags 98 and
                // 99 use the Chinese name only for HK, CN or TW cities under a Chinese locale.
                // Every other flag uses the Chinese name whenever the app language is Chinese, and
                // each rule falls back to the other name when one is empty.
                if (flag == 97) {
                    bundle.putString("DATA_NAME", StringUtil.isEmpty((countryShowList.get(position)).getName()) ? (countryShowList.get(position)).getNameChs() : (countryShowList.get(position)).getName());
                } else if (flag == 99 || flag == 98 ) {
                    bundle.putString("DATA_NAME", LanguageUtil.isChinese(SearchCityListActivity.this) && (("HK".equals((countryShowList.get(position)).getCountryCode()) || "CN".equals((countryShowList.get(position)).getCountryCode()) || "TW".equals((countryShowList.get(position)).getCountryCode()))) ?
                            (StringUtil.isEmpty((countryShowList.get(position)).getNameChs()) ? (countryShowList.get(position)).getName() : (countryShowList.get(position)).getNameChs()) :
                            (StringUtil.isEmpty((countryShowList.get(position)).getName()) ? (countryShowList.get(position)).getNameChs() : (countryShowList.get(position)).getName())
                    );
                } else {
                    bundle.putString("DATA_NAME", LanguageUtil.isChinese(SearchCityListActivity.this) ?
                            (StringUtil.isEmpty((countryShowList.get(position)).getNameChs()) ? (countryShowList.get(position)).getName() : (countryShowList.get(position)).getNameChs()) :
                            (StringUtil.isEmpty((countryShowList.get(position)).getName()) ? (countryShowList.get(position)).getNameChs() : (countryShowList.get(position)).getName())
                    );
                }

                // The city's own code is returned alongside its name.
                bundle.putString("DATA_CODE", countryShowList.get(position).getCode());


                setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));

                finish();
            }
        });
    }

    /**
     * 设置数据
     */
    private void setItemList(List<City> list) {
        // Clears in place instead of assigning a new list, so the adapter's reference stays valid.
        if (countryShowList == null) {
            countryShowList = new ArrayList<>();
        } else {
            countryShowList.clear();
        }
        for (City entity : list) {
            countryShowList.add(entity);
        }
    }

    /**
     * 结束事件转换
     */
    @Override
    public void finish() {
        // The keyboard is hidden before finishing, and the transition is set after super.finish so
        // the exit slides to the bottom.
        Util.keyboardHide(this, findViewById(R.id.img_action_left));
        super.finish();
        overridePendingTransition(R.anim.silent_bottom, R.anim.bottom_out);
    }

    /**
     * 搜索
     */
    private boolean search(String inPut) {
        // Matching is a case-insensitive substring test on the Chinese name, the name and the
        // code; for example, "bei" matches "Beijing". An empty match still returns true, so the
        // list shows as empty.
        if (countryList == null || countryList.size() == 0 || StringUtil.isEmpty(inPut)) {
            return false;
        }
        List<City> list = new ArrayList<City>();
        for (City item : countryList) {
            if ((!StringUtil.isEmpty(item.getNameChs()) && item.getNameChs().toUpperCase().contains(inPut.toUpperCase()))
                    ||
                    (!StringUtil.isEmpty(item.getName()) && item.getName().toUpperCase().contains(inPut.toUpperCase()))
                    ||
                    (!StringUtil.isEmpty(item.getCode()) && item.getCode().toUpperCase().contains(inPut.toUpperCase()))

            ) {
                list.add(item);
            }
        }
        setItemList(list);
        return true;
    }

    @Override
    public void onPostGet(Message msg) {
        // Only replies tagged 1024 are handled; the loading dialog is closed first on every path.
        if (msg.what == 1024) {
            LoadingDialog.closeDialog();
            if (msg.getData() != null) {
                // An http_flag of 200 means the body is parsed; a null map shows a network error,
                // and respCode "00" leads on to reading townList.
                if (200 == msg.getData().getInt("http_flag")) {
                    Map<String, Object> map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
                    if (map == null) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                    } else if ("00".equals(map.get("respCode"))) {
                        if ((List<Map<String, Object>>) map.get("townList") != null && ((List<Map<String, Object>>) (map.get("townList"))).size() > 0) {
                            List<City> list = new ArrayList<>();
                            for (Map<String, Object> citymap : (List<Map<String, Object>>) map.get("townList")) {
                                list.add(HttpConnectResult.toCity(citymap));
                            }

                            // The reply is accepted when the first city's country code or parent
                            // code equals code; it is then cached in CityList, becomes countryList
                            // and is shown.
                            if (!code.equals(list.get(0).getCountryCode()) && !code.equals(list.get(0).getParentcode())) {
                                new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                            } else {

                                CityList.getList(this).setCityList(list);

                                LoadingDialog.closeDialog();
                                countryList = list;
                                setItemList(list);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                        }

                    }


                } else if (405 == msg.getData().getInt("http_flag")) {
                    // An http_flag of 405 shows a connection error.
                    new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
                } else if (404 == msg.getData().getInt("http_flag")) {
                    String message = msg.getData().getString("http_message");
                    // An http_flag of 404 whose message mentions "Failed to connect" or "Time_out"
                    // shows the generic network error; any other message is shown as it is.
                    if (!StringUtil.isEmpty(message) && (message.contains("Failed to connect") || message.contains("Time_out"))) {
                        new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
                    } else {
                        new NoticeDialog(this).showDialog(message);
                    }
                }


            }


        }
    }
}
