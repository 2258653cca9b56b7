/*
 * Shows a searchable list of countries and returns the chosen country's flag drawable id, display
 * name, dialing code and country code. onCreate picks the source list: flag 2 uses the full
 * country list, and other flags use the comma-separated COUNTRY_REGISTER_LIST preference mapped
 * through getCountryOrNull, falling back to the full list when the preference is empty. Flag 88
 * also drops CN. showDialog wires the search box and list, and setItemList copies entries into
 * countryShowList, the adapter's list, keeping only euro_country_31 codes when flag is 98 or 99.
 */
package com.brirotix.cash.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.adapters.CountryCodeDialogAdapter;
import com.brirotix.cash.classes.Country;
import com.brirotix.cash.data.CityAndCountryList;
import com.brirotix.cash.data.PhoneInfo;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StatusBarUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 国家码列表
 */
public class SearchCountryCodeListActivity extends BaseNoActionBarActivity {

    List<Country> countryList;
    /**
     * Created lazily by the first setItemList call in showDialog, then refilled in place so the
     * adapter keeps the same reference.
     */
    List<Country> countryShowList;
    /**
     * Loaded from the euro_country_31 array the first time flags 98 or 99 need it, then reused.
     */
    List<String> euroCountryList;
    EditText et_input;
    ImageView img_delete;
    ListView list;
    CountryCodeDialogAdapter mAdapter;
    int flag = 0;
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
        // bar's height.
        tv_status.post(new Runnable() {
            @Override
            public void run() {

                tv_status.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, PhoneInfo.getPhoneInfo().getStatusBarHeight())
                );

            }
        });

        // On API level 35 and above the bottom spacer takes the navigation bar's height; no check
        // for a visible navigation bar is made here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            tv_bottom.post(new Runnable() {
                @Override
                public void run() {

                    int navigationBarHeight = StatusBarUtil.getNavigationBarHeight(SearchCountryCodeListActivity.this);

                    tv_bottom.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, navigationBarHeight)
                    );
                }
            });
        }

        findViewById(R.id.img_action_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        if ((getIntent() != null) && (getIntent().getExtras() != null)) {
            // Without extras, flag stays 0 and the preference-based path is used.
            flag = getIntent().getExtras().getInt("DIALOG_FLAG", 0);
        }


        if (2 == flag) {
            countryList = CityAndCountryList.getList(this).getCountryList();
        } else {
            // For a stored value such as "CN,HK", each code is looked up and unknown codes are
            // skipped; if none match, countryList ends up empty rather than falling back.
            String countryRegisterlistString = PreferencesUtils.getString(this, "COUNTRY_REGISTER_LIST", "");

            LogUtil.log(countryRegisterlistString);


            if (!StringUtil.isEmpty(countryRegisterlistString)) {

                String[] coustomRegisterlist = countryRegisterlistString.split(",");


                if (coustomRegisterlist != null && coustomRegisterlist.length > 0) {
                    countryList = new ArrayList<>();

                    for (String s : coustomRegisterlist) {
                        Country country = CityAndCountryList.getList(this).getCountryOrNull(s);

                        if (country != null) {
                            countryList.add(country);
                        }
                    }


                } else {
                    countryList = CityAndCountryList.getList(this).getCountryList();
                }


            } else {
                countryList = CityAndCountryList.getList(this).getCountryList();
            }

            //过滤中国
            if(88 == flag){
                try{
                    List<Country> countries = countryList;
                    countryList = new ArrayList<>();
                    countryList.addAll(countries);
                    countryList.remove(new Country("CN"));
                }catch (Exception e){
                    //ignore
                }
            }

        }

        showDialog();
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
                // A lone "+" counts as empty and restores the full list, so typing the prefix of a
                // dialing code does not empty the list.
                if (StringUtil.isEmpty(editable.toString().trim()) || "+".equals(editable.toString().trim())) {
                    if (countryList != null && countryList.size() != 0) {
                        setItemList(countryList);
                        mAdapter.notifyDataSetChanged();
                    }

                } else {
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
                et_input.setText("");
            }
        });

        list = (ListView) findViewById(R.id.list_activity_list_container);
        setItemList(countryList);
        // Only flag 98 builds the adapter in mode 98.
        if (98 == flag) {
            mAdapter = new CountryCodeDialogAdapter(this, countryShowList, 98);
        } else {
            mAdapter = new CountryCodeDialogAdapter(this, countryShowList);
        }
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // When the clicked position is greater than the row id, the index is lowered by
                // one; for example, position 3 with id 2 reads index 2.
                if (position > id) {
                    position--;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("DIALOG_FLAG", flag);
                // DATA_PATH holds the id of the drawable national_flag_ followed by the
                // lower-cased code, so "DE" looks up national_flag_de; getIdentifier gives 0 when
                // no such drawable exists.
                bundle.putInt("DATA_PATH", getResources().getIdentifier("national_flag_" + countryShowList.get(position).getCode().toLowerCase(Locale.ROOT), "drawable", getPackageName()));

                // Flag 98 prefers the English name, while other flags pick by app language, each
                // falling back to the other name when one is empty.
                if (98 == flag) {
                    bundle.putString("DATA_NAME", StringUtil.isEmpty((countryShowList.get(position)).getEnglish()) ? (countryShowList.get(position)).getText() : (countryShowList.get(position)).getEnglish());
                } else {
                    bundle.putString("DATA_NAME", LanguageUtil.isChinese(SearchCountryCodeListActivity.this) ?
                            (StringUtil.isEmpty((countryShowList.get(position)).getText()) ? (countryShowList.get(position)).getEnglish() : (countryShowList.get(position)).getText()) :
                            (StringUtil.isEmpty((countryShowList.get(position)).getEnglish()) ? (countryShowList.get(position)).getText() : (countryShowList.get(position)).getEnglish())
                    );
                }
                // DATA_NUMBER carries the dialing code and DATA_CODE the country code, so the
                // caller receives both.
                bundle.putString("DATA_NUMBER", countryShowList.get(position).getCountryCode());
                bundle.putString("DATA_CODE", countryShowList.get(position).getCode());

                setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));

                finish();
            }
        });
    }

    /**
     * 设置数据
     */
    private void setItemList(List<Country> list) {
        if (countryShowList == null) {
            countryShowList = new ArrayList<>();
        } else {
            countryShowList.clear();
        }
        for (Country c : list) {
            // With flags 98 or 99, countries whose code is not in the euro list are dropped here,
            // and this applies to search results too.
            if (99 == flag || 98 == flag) {
                if (euroCountryList == null || euroCountryList.isEmpty()) {
                    euroCountryList = Arrays.asList(getResources().getStringArray(R.array.euro_country_31));
                }

                if (euroCountryList.contains(c.getCode())) {
                    countryShowList.add(c);
                }
            } else {
                countryShowList.add(c);
            }


        }
    }

    /**
     * 结束
     */
    @Override
    public void finish() {
        Util.keyboardHide(this, findViewById(R.id.img_action_left));
        super.finish();
        overridePendingTransition(R.anim.silent_bottom, R.anim.bottom_out);
    }

    /**
     * 搜索
     */
    private boolean search(String inPut) {
        // A leading "+" is stripped once, so "+86" searches for "86" and can match the dialing
        // code as well as the names and code. Matching is a case-insensitive substring test.
        if (!StringUtil.isEmpty(inPut) && inPut.startsWith("+")) {
            inPut = inPut.replaceFirst("\\+", "");
        }
        if (countryList == null || countryList.size() == 0 || StringUtil.isEmpty(inPut)) {
            return false;
        }
        List<Country> list = new ArrayList<Country>();
        for (Country item : countryList) {
            if ((!StringUtil.isEmpty(item.getText()) && item.getText().toUpperCase().contains(inPut.toUpperCase()))
                    ||
                    (!StringUtil.isEmpty(item.getEnglish()) && item.getEnglish().toUpperCase().contains(inPut.toUpperCase()))
                    ||
                    (!StringUtil.isEmpty(item.getCode()) && item.getCode().toUpperCase().contains(inPut.toUpperCase()))
                    ||
                    (!StringUtil.isEmpty(item.getCountryCode()) && item.getCountryCode().toUpperCase().contains(inPut.toUpperCase())))

            {
                list.add(item);
            }
        }
        // An empty match still replaces the shown list and returns true, so the list is cleared
        // rather than left stale.
        setItemList(list);
        return true;
    }
}
