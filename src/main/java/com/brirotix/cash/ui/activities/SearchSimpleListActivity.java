/*
 * Shows a searchable list of string maps taken from GlobalFastAddInfo: the "bankList" entry for
 * DIALOG_FLAG 1, or "walletList" for flag 2. On a pick it returns the map's "name" and "id"
 * values, the map's index in the full list, and the flag. Search keeps any map where at least one
 * value contains the query, ignoring case. The list is chosen in onCreate before showDialog, which
 * fills the display list from it and creates the adapter.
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
import com.brirotix.cash.adapters.SimpleMapAdapter;
import com.brirotix.cash.data.GlobalFastAddInfo;
import com.brirotix.cash.data.PhoneInfo;
import com.brirotix.cash.utils.StatusBarUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchSimpleListActivity extends BaseNoActionBarActivity {
    /**
     * Full list from GlobalFastAddInfo. Each map is expected to hold at least "name" and "id".
     */
    List<Map<String, String>> countryList;
    List<Map<String, String>> countryShowList;

    EditText et_input;
    ImageView img_delete;
    TextView tv_status,tv_bottom;

    ListView list;
    SimpleMapAdapter mAdapter;

    int flag = 0;
    int itemNum=0;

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
                        int navigationBarHeight=StatusBarUtil.getNavigationBarHeight(SearchSimpleListActivity.this);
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
            itemNum = getIntent().getExtras().getInt("DATA_NUMBER", 0);
        }
        // Callers must pass flag 1 or 2, with the matching entry present. Otherwise countryList
        // stays null, and showDialog's setItemList passes null to ArrayList.addAll, which throws
        // NullPointerException.
        if(1 == flag){
            countryList = (List<Map<String, String>>) GlobalFastAddInfo.getInfo().getAddInfo().get("bankList");
        }else if(2 == flag){
            countryList = (List<Map<String, String>>) GlobalFastAddInfo.getInfo().getAddInfo().get("walletList");
        }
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
                // A blank query or a lone "+" restores the full list. If nothing was loaded, the
                // display is left as it is.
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
        // The adapter gets the key "name", which is also the key the click handler returns as
        // DATA_NAME.
        mAdapter = new SimpleMapAdapter(this, countryShowList,"name");
        list.setAdapter(mAdapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts one when the position runs ahead of the row id, so position 3 with id
                // 2 reads countryShowList element 2.
                if (position > id) {
                    position--;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("DIALOG_FLAG", flag);

                bundle.putString("DATA_NAME", countryShowList.get(position).get("name"));
                bundle.putString("DATA_CODE", countryShowList.get(position).get("id"));
                // DATA_id is the picked map's index in the full list, not in the filtered one. For
                // example, if the only match is the fifth map, filtered row 0 returns 4. indexOf
                // compares with equals, so the first equal map wins.
                bundle.putInt("DATA_id", countryList.indexOf(countryShowList.get(position)));
                setResult(RESULT_OK, new Intent().putExtras(bundle));
                finish();
            }
        });
    }

    /**
     * Replaces the display contents in place, keeping the object the adapter was built with.
     */
    private void setItemList(List<Map<String, String>> list) {
        if (countryShowList == null) {
            countryShowList = new ArrayList<Map<String, String>>();
        } else {
            countryShowList.clear();
        }
        countryShowList.addAll(list);
    }

    @Override
    public void finish() {
        // Hides the keyboard first, then sets the exit transition after super.finish so it applies
        // to this close.
        Util.keyboardHide(this, findViewById(R.id.img_action_left));
        super.finish();
        this.overridePendingTransition(R.anim.silent_bottom, R.anim.bottom_out);
    }

    /**
     * Strips one leading "+", then keeps each map whose values contain the query, ignoring case.
     * The break adds a map once even when several of its values match. Returns false only for no
     * data or an empty query.
     */
    private boolean search(String strSearch) {
        if(!StringUtil.isEmpty(strSearch) && strSearch.startsWith("+")){
            strSearch=strSearch.replaceFirst("\\+", "");
        }
        if (countryList == null || countryList.size() == 0 || StringUtil.isEmpty(strSearch)) {
            return false;
        }
        List<Map<String, String>> tmpList = new ArrayList<Map<String, String>>();

        for (Map<String, String> map: countryList) {
            for (String str : map.values()) {
                if (str.toLowerCase().contains(strSearch.toLowerCase())) {
                    tmpList.add(map);
                    break;
                }
            }
        }
        setItemList(tmpList);

        return true;
    }
}
