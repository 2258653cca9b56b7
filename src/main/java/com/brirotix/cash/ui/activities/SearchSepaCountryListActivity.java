/*
 * Shows a searchable country list loaded from SepaCountryList and returns the picked country's
 * code, display name and flag drawable id, echoing back the caller's DIALOG_FLAG. When DIALOG_FLAG
 * is 98 or 99, setItemList keeps only the countries whose codes appear in the euro_country_31
 * string array. That filter applies both to the full list and to every search result. Flag 98 also
 * builds the adapter in its 98 mode and returns English-first names. The full list is loaded in
 * onCreate before showDialog, because showDialog fills the display list from it straight away.
 */
package com.brirotix.cash.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.adapters.CountryDialogAdapter;
import com.brirotix.cash.classes.Country;
import com.brirotix.cash.data.PhoneInfo;
import com.brirotix.cash.data.SepaCountryList;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.StatusBarUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SearchSepaCountryListActivity extends BaseNoActionBarActivity {
    List<Country> countryList;
    /**
     * Stays null until the first setItemList call creates it. After that it is cleared and
     * refilled, never replaced.
     */
    List<Country> countryShowList;

    EditText et_input;
    ImageView img_delete;
    TextView tv_status,tv_bottom;

    ListView list;
    CountryDialogAdapter mAdapter;

    int flag = 0;

    /**
     * Filled from resources on first use by setItemList and reused afterwards.
     */
    List<String> euroCountryList;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.overridePendingTransition(R.anim.bottom_in,R.anim.silent_bottom);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list_with_search);


        tv_status=(TextView)findViewById(R.id.tv_status);
        tv_bottom=(TextView) findViewById(R.id.tvBottom);
        tv_status.setVisibility(View.VISIBLE);

        tv_status.post(new Runnable() {
            @Override
            public void run() {
                tv_status.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PhoneInfo.getPhoneInfo().getStatusBarHeight()));
            }
        });


        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM){
            if(StatusBarUtil.hasNavigationBar(this)){
                tv_bottom.post(new Runnable() {
                    @Override
                    public void run() {
                        int navigationBarHeight=StatusBarUtil.getNavigationBarHeight(SearchSepaCountryListActivity.this);
                        tv_bottom.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, navigationBarHeight));
                    }
                });
            }
        }

        findViewById(R.id.img_action_left).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        if (getIntent()!=null && getIntent().getExtras()!=null) {
            flag = getIntent().getExtras().getInt("DIALOG_FLAG", 0);
        }

        // Must be non-null before showDialog, whose setItemList loops over this list with for-each
        // and would throw on null.
        countryList = SepaCountryList.getList(this).getCountryList();
        showDialog();
    }

    public void showDialog() {
        et_input = (EditText) findViewById(R.id.et_actionbar_search_delete_input);
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A lone "+" counts as an empty query, because search strips a leading "+" and
                // would then have nothing to match.
                if(StringUtil.isEmpty(editable.toString().trim()) || "+".equals(editable.toString().trim())){
                    if(countryList == null || countryList.size() == 0){
                        return;
                    }
                    setItemList(countryList);
                    mAdapter.notifyDataSetChanged();

                }else {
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
        // The same flag value that selects the euro filter is handed to the adapter as its mode.
        if (98 == flag) {
            mAdapter = new CountryDialogAdapter(this, countryShowList, 98);
        } else {
            mAdapter = new CountryDialogAdapter(this, countryShowList);
        }
        list.setAdapter(mAdapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position > id) {
                    position--;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("DIALOG_FLAG", flag);

                // Looks up the drawable named "national_flag_" plus the lower-cased code, so code
                // "DE" resolves to national_flag_de. getIdentifier returns 0 when no such drawable
                // exists. Locale.ROOT keeps the lower-casing independent of the device language.
                bundle.putInt("DATA_PATH", getResources().getIdentifier("national_flag_"+countryShowList.get(position).getCode().toLowerCase(Locale.ROOT), "drawable", getPackageName()));
                if (98 == flag) {
                    bundle.putString("DATA_NAME", StringUtil.isEmpty(countryShowList.get(position).getEnglish())? countryShowList.get(position).getText():countryShowList.get(position).getEnglish());
                } else {
                    // Name choice for flags other than 98. A Chinese UI prefers getText, falling
                    // back to English. Any other UI prefers English, falling back to getText.
                    bundle.putString("DATA_NAME", LanguageUtil.isChinese(SearchSepaCountryListActivity.this)? (StringUtil.isEmpty(countryShowList.get(position).getText())? countryShowList.get(position).getEnglish():countryShowList.get(position).getText()):(StringUtil.isEmpty(countryShowList.get(position).getEnglish())? countryShowList.get(position).getText():countryShowList.get(position).getEnglish()));
                }
                bundle.putString("DATA_CODE", countryShowList.get(position).getCode());
                setResult(RESULT_OK, new Intent().putExtras(bundle));
                finish();
            }
        });
    }

    private void setItemList(List<Country> list) {
        if (countryShowList == null) {
            countryShowList = new ArrayList<Country>();
        } else {
            countryShowList.clear();
        }
        // The euro filter runs here, so it covers both the initial list and search results passed
        // in by search.
        for (Country country : list) {
            // flags 98 and 99 restrict the list to the euro countries
            if(99 == flag || 98 == flag){
                // Loads the euro codes once. The list is non-empty after the first load, so later
                // calls skip the resource read.
                if(euroCountryList == null || euroCountryList.isEmpty() ) {
                    euroCountryList = Arrays.asList(getResources().getStringArray(R.array.euro_country_31));
                }
                if (!euroCountryList.contains(country.getCode())) {
                    continue;
                }
                countryShowList.add(country);
            }else{
                countryShowList.add(country);
            }
        }
    }

    @Override
    public void finish() {
        Util.keyboardHide(this, findViewById(R.id.img_action_left));
        super.finish();
        this.overridePendingTransition(R.anim.silent_bottom, R.anim.bottom_out);
    }

    private boolean search(String strSearch) {
        // Removes one leading "+", so "+49" is searched as "49".
        if(!StringUtil.isEmpty(strSearch) && strSearch.startsWith("+")){
            strSearch=strSearch.replaceFirst("\\+", "");
        }
        // Returns false only for no data or an empty query. A query with zero matches still
        // returns true and empties the display.
        if (countryList == null || countryList.size() == 0 || StringUtil.isEmpty(strSearch)) {
            return false;
        }
        List<Country> tmpList = new ArrayList<Country>();

        for (Country cc : countryList) {
            if ((!StringUtil.isEmpty(cc.getText()) && cc.getText().toUpperCase().contains(strSearch.toUpperCase())) ||
                    (!StringUtil.isEmpty(cc.getEnglish()) && cc.getEnglish().toUpperCase().contains(strSearch.toUpperCase())) ||
                    (!StringUtil.isEmpty(cc.getCode()) && cc.getCode().toUpperCase().contains(strSearch.toUpperCase()))) {
                tmpList.add(cc);
            }
        }
        // setItemList applies the euro filter again, so under flag 98 or 99 a match outside the
        // euro list is dropped.
        setItemList(tmpList);

        return true;
    }
}
