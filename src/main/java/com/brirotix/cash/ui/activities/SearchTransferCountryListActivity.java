/*
 * Shows a searchable list of countries from the locally held TransferCountryList and returns the
 * tapped one to the caller. onCreate reads DIALOG_FLAG, loads countryList and wires the search
 * box, delete button and list in showDialog. setItemList copies rows into countryShowList and
 * keeps only codes in the euro_country_31 array when the flag is 98 or 99. search narrows the rows
 * by name, English name or code. The result carries the flag back with a flag drawable id, a
 * display name and the country code.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.brirotix.cash.R;
import com.brirotix.cash.adapters.TransferCountryDialogAdapter;
import com.brirotix.cash.classes.TransferCountry;
import com.brirotix.cash.data.TransferCountryList;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * <pre>国家地区列表</pre>
 */
public class SearchTransferCountryListActivity extends BaseChangeActionBarActivity {

    EditText et_input;
    ImageView img_delete;
    ListView list;
    TransferCountryDialogAdapter mAdapter;

    /**
     * Full cached list, which search always filters; countryShowList starts null and is created by
     * the first setItemList call.
     */
    List<TransferCountry> countryList;
    List<TransferCountry> countryShowList;

    int flag = 0;
    /**
     * Codes from the euro_country_31 array, loaded on first use and only for flags 98 and 99.
     */
    List<String> euroCountryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.bottom_in, R.anim.silent_bottom);
        setActionBarTheme(R.style.IncomeInviteActionBar);

        super.onCreate(savedInstanceState);
        if(getIntent() != null && getIntent().getExtras() != null) {
            flag = getIntent().getExtras().getInt("DIALOG_FLAG", 0);
        }
        setContentView(R.layout.activity_simple_list);
        setAction(R.layout.actionbar_search_delete, R.drawable.draw_records_table_line_purple);
        showActionLeft();

        // Countries come only from the local TransferCountryList; this screen makes no request.
        countryList = TransferCountryList.getList(this).getCountryList();
        showDialog();
    }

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
                // Blank input or a lone plus sign restores the full list, so typing + before a
                // code does not empty the rows.
                if (StringUtil.isEmpty(s.toString().trim()) || "+".equals(s.toString().trim())) {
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
                et_input.setText("");
            }
        });

        list = (ListView) findViewById(R.id.list_activity_list_container);
        // This first call creates countryShowList, so it must come before the adapter is given
        // that list.
        setItemList(countryList);
        if(98 == flag) {
            mAdapter = new TransferCountryDialogAdapter(this, countryShowList, 98);
        } else {
            mAdapter = new TransferCountryDialogAdapter(this, countryShowList);
        }
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position > id) {
                    position -= 1;
                }
                Bundle bundle = new Bundle();
                // The caller's flag is returned unchanged with the chosen country.
                bundle.putInt("DIALOG_FLAG", flag);
                // Looks up a drawable named national_flag_ plus the lower-cased code. Locale.ROOT
                // avoids locale-specific case rules, and getIdentifier yields 0 when no such
                // drawable exists.
                bundle.putInt("DATA_PATH", getResources().getIdentifier("national_flag_" + countryShowList.get(position).getCode().toLowerCase(Locale.ROOT), "drawable", getPackageName()));
                // Flag 98 prefers the English name, while other flags choose by UI language; each
                // choice falls back to the other name when empty.
                if(98 == flag) {
                    bundle.putString("DATA_NAME", StringUtil.isEmpty(countryShowList.get(position).getNameeng()) ? countryShowList.get(position).getName() : countryShowList.get(position).getNameeng());
                } else {
                    bundle.putString("DATA_NAME", LanguageUtil.isChinese(SearchTransferCountryListActivity.this) ? StringUtil.isEmpty(countryShowList.get(position).getName()) ? countryShowList.get(position).getNameeng() : countryShowList.get(position).getName() : StringUtil.isEmpty(countryShowList.get(position).getNameeng()) ? countryShowList.get(position).getName() : countryShowList.get(position).getNameeng());
                }
                bundle.putString("DATA_CODE", countryShowList.get(position).getCode());
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void setItemList(List<TransferCountry> list) {
        if(countryShowList == null) {
            countryShowList = new ArrayList<>();
        } else {
            countryShowList.clear();
        }
        for (TransferCountry countries: list) {
            // Search results also pass through here, so with flag 98 or 99 a match outside the
            // euro list is not shown.
            if(98 == flag || 99 == flag) {
                // 仅显示欧元区国家
                if(euroCountryList == null || euroCountryList.isEmpty()) {
                    euroCountryList = Arrays.asList(getResources().getStringArray(R.array.euro_country_31));
                }

                if(euroCountryList.contains(countries.getCode())) {
                    countryShowList.add(countries);
                }
            } else {
                countryShowList.add(countries);
            }
        }
    }

    @Override
    public void finish() {
        Util.keyboardHide(this, getSupportActionBar().getCustomView().findViewById(R.id.img_action_left));
        super.finish();
        overridePendingTransition(R.anim.silent_bottom, R.anim.bottom_out);
    }

    /**
     * Case-insensitive substring match on name, English name or code. Returns false without
     * changing the rows for an empty key or an empty list.
     */
    private boolean search(String searchKey) {
        if(StringUtil.isEmpty(searchKey)) {
            return false;
        }

        // A leading plus is stripped, so +ab searches for ab; the key is then checked again for
        // emptiness.
        if(searchKey.startsWith("+")) {
            searchKey = searchKey.replaceFirst("\\+", "");
        }

        if(countryList == null || countryList.size() == 0 || StringUtil.isEmpty(searchKey)) {
            return false;
        }

        List<TransferCountry> searchList = new ArrayList<>();
        for(TransferCountry countries : countryList) {
            if(!StringUtil.isEmpty(countries.getName()) && countries.getName().toUpperCase().contains(searchKey.toUpperCase())
                    || !StringUtil.isEmpty(countries.getNameeng()) && countries.getNameeng().toUpperCase().contains(searchKey.toUpperCase())
                    || !StringUtil.isEmpty(countries.getCode()) && countries.getCode().toUpperCase().contains(searchKey.toUpperCase())) {
                searchList.add(countries);
            }
        }

        setItemList(searchList);
        return true;
    }

}
