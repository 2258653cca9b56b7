/*
 * Shows a searchable list of the provinces for one country code passed in by the caller, and
 * returns the picked province to the caller as the activity result. onCreate reads the extras,
 * then showDialog wires the search box, the clear button and the list to one adapter, and only
 * after that does setPopupWindow load the provinces. countryList holds the full set for the code,
 * and countryShowList is the subset on screen. setItemList refills countryShowList in place, so it
 * stays the list object handed to the adapter. If nothing loads, or the first province has another
 * country code, the screen finishes with RESULT_CANCELED.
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

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirotix.cash.R;
import com.brirotix.cash.adapters.TransferProvinceDialogAdapter;
import com.brirotix.cash.classes.TransferProvince;
import com.brirotix.cash.data.PhoneInfo;
import com.brirotix.cash.data.TransferProvinceList;
import com.brirotix.cash.utils.StatusBarUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class SearchProvinceListActivity extends BaseNoActionBarActivity {
    List<TransferProvince> countryList;
    /**
     * Created here and never reassigned. setItemList clears and refills this one object, which is
     * the list passed to the adapter's constructor.
     */
    List<TransferProvince> countryShowList = new ArrayList<TransferProvince>();

    EditText et_input;
    ImageView img_delete;
    SwipeRefreshLayout layout_no;
    TextView tv_no;
    TextView tv_status,tv_bottom;

    ListView list;
    TransferProvinceDialogAdapter mAdapter;

    int flag = 0;
    /**
     * Country code from the DATA_CODE extra. It defaults to "" when extras exist without that key,
     * and stays null when the intent has no extras.
     */
    String code;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Entry animation, set before super.onCreate. finish() applies the mirrored pair, so the
        // screen leaves the way it came in.
        this.overridePendingTransition(R.anim.bottom_in,R.anim.silent_bottom);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list_with_search);

        tv_status=(TextView)findViewById(R.id.tv_status);
        tv_bottom=(TextView) findViewById(R.id.tvBottom);
        tv_status.setVisibility(View.VISIBLE);

        // Posted so it runs after the view is attached. It sets the top spacer's height to the
        // status bar height reported by PhoneInfo.
        tv_status.post(new Runnable() {
            @Override
            public void run() {
                tv_status.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PhoneInfo.getPhoneInfo().getStatusBarHeight()));
            }
        });


        // Only on API 35 and later, and only when a navigation bar is present, the bottom spacer
        // is sized to the navigation bar height. Otherwise it keeps its layout height.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM){
            if(StatusBarUtil.hasNavigationBar(this)){
                tv_bottom.post(new Runnable() {
                    @Override
                    public void run() {
                        int navigationBarHeight=StatusBarUtil.getNavigationBarHeight(SearchProvinceListActivity.this);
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
            code = getIntent().getExtras().getString("DATA_CODE", "");
        }
        // Must run before setPopupWindow, because setPopupWindow calls notifyDataSetChanged on the
        // adapter that showDialog creates. countryList is still null here, so the adapter starts
        // with the empty countryShowList.
        showDialog();

        layout_no=(SwipeRefreshLayout)findViewById(R.id.layout_activity_xlist_no);
        tv_no=(TextView)findViewById(R.id.tv_activity_xlist_no);
        setPopupWindow();
    }

    public void setPopupWindow() {
        // Only the first province's country code is compared with the requested code. A matching
        // first item accepts the whole list, and a non-match or an empty result cancels the
        // screen.
        countryList = TransferProvinceList.getList(this).selectCityWithCountry(code);
        if(countryList != null && !countryList.isEmpty()){
            if(code.equals(countryList.get(0).getCountrycode())){
                setItemList(countryList);
                mAdapter.notifyDataSetChanged();
            }else{
                setResult(RESULT_CANCELED);
                SearchProvinceListActivity.this.finish();
            }
        }else{
            setResult(RESULT_CANCELED);
            SearchProvinceListActivity.this.finish();
        }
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
                // A blank or whitespace-only query restores the full list. If nothing was loaded,
                // the display is left untouched.
                if(StringUtil.isEmpty(editable.toString().trim())){
                    if(countryList == null || countryList.size() == 0){
                        return;
                    }
                    setItemList(countryList);
                    mAdapter.notifyDataSetChanged();

                }else {
                    // search returns false only when there is no data or the query is empty. A
                    // query with zero matches returns true and shows an empty list.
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
        if (countryList != null && !countryList.isEmpty()) {
            setItemList(countryList);
        }
        mAdapter = new TransferProvinceDialogAdapter(this, countryShowList);
        list.setAdapter(mAdapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Turns the ListView position into an index into countryShowList, subtracting one
                // when the position runs ahead of the row id. For example, position 3 with id 2
                // reads element 2.
                if (position > id) {
                    position--;
                }
                Bundle bundle = new Bundle();
                // DATA_NAME prefers the English name and falls back to getName when the English
                // name is empty.
                bundle.putString("DATA_NAME", StringUtil.isEmpty(countryShowList.get(position).getNameeng())? countryShowList.get(position).getName():countryShowList.get(position).getNameeng());
                bundle.putString("DATA_CODE", countryShowList.get(position).getCode());
                setResult(RESULT_OK, new Intent().putExtras(bundle));
                finish();
            }
        });
    }

    /**
     * Copies every element of list into the shared display list, so callers can pass either the
     * full list or a filtered one.
     */
    private void setItemList(List<TransferProvince> list) {
        if (countryShowList == null) {
            countryShowList = new ArrayList<TransferProvince>();
        } else {
            countryShowList.clear();
        }
        for (TransferProvince country : list) {
            countryShowList.add(country);
        }
    }

    @Override
    public void finish() {
        // Hides the keyboard before closing. The exit transition is set after super.finish so it
        // applies to this close.
        Util.keyboardHide(this, findViewById(R.id.img_action_left));
        super.finish();
        this.overridePendingTransition(R.anim.silent_bottom, R.anim.bottom_out);
    }

    /**
     * Keeps a province when its English name, name or code contains the query, ignoring case. For
     * example, "on" keeps a province named "Ontario" because "ONTARIO" contains "ON".
     */
    private boolean search(String strSearch) {
        if (countryList == null || countryList.size() == 0 || StringUtil.isEmpty(strSearch)) {
            return false;
        }
        List<TransferProvince> tmpList = new ArrayList<TransferProvince>();

        for (TransferProvince prov : countryList) {
            if((!StringUtil.isEmpty(prov.getNameeng()) && prov.getNameeng().toUpperCase().contains(strSearch.toUpperCase())) ||
                    (!StringUtil.isEmpty(prov.getName()) && prov.getName().toUpperCase().contains(strSearch.toUpperCase())) ||
                    (!StringUtil.isEmpty(prov.getCode()) && prov.getCode().toUpperCase().contains(strSearch.toUpperCase()))){
                tmpList.add(prov);
            }
        }
        setItemList(tmpList);

        return true;
    }
}
