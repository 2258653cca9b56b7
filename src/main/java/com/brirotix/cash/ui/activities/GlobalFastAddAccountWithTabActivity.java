/*
 * Builds a tabbed screen of add-account forms from the parameters stored in GlobalFastAddInfo, and
 * finishes at once when none are stored. One tab is added per entry of that map. Each tab is
 * labeled with the map's name value and hosts a GlobalFastAddAccountFragment that gets this
 * activity's extras plus its index as DATA_TYPE_1.
 */
package com.brirotix.cash.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.brirotix.cash.R;
import com.brirotix.cash.data.GlobalFastAddInfo;
import com.brirotix.cash.ui.fragments.GlobalFastAddAccountFragment;

public class GlobalFastAddAccountWithTabActivity extends BaseActivity{

    // base
    int type = 0;
    // control
	FragmentTabHost myTabhost;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_global_fast_add_account_wit_tab);
        setTitle(R.string.exchange_currency_str_account_list_add);
		showActionLeft();
		setView();
    }


    private void setView(){
        if(GlobalFastAddInfo.getInfo().getAddInfo()!=null&& !GlobalFastAddInfo.getInfo().getAddInfo().isEmpty()&&GlobalFastAddInfo.getInfo().getAddInfo().size()>=1) {
			// add tab,
			initTabHost(GlobalFastAddInfo.getInfo().getAddInfo().size());
		}else{
			finish();
        }
    }
	
	private void initTabHost(int size) {
		myTabhost =  findViewById(android.R.id.tabhost);
		myTabhost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
		TabHost.TabSpec[] spec=new TabHost.TabSpec[size];

		for (int i = 0; i <size; i++) {
			spec[i] = myTabhost.newTabSpec(String.valueOf(i));
			// set view
			View v=prepareTabView(this,(String) GlobalFastAddInfo.getInfo().getAddInfo().get("name"));
			spec[i].setIndicator(v);
			// set data
			Bundle mBundle1 = new Bundle();
			mBundle1.putAll(getIntent().getExtras());
			// The index in DATA_TYPE_1 is the only difference between the fragments' arguments, so
			// each fragment must use it to pick its own form.
			mBundle1.putInt("DATA_TYPE_1",i);

			myTabhost.addTab(spec[i], GlobalFastAddAccountFragment.class, mBundle1);
		}
		// With a single entry, the tab strip is hidden and the one form shows on its own.
		if(1==size){
			myTabhost.getTabWidget().setVisibility(View.GONE);
		}
	}
	
	private View prepareTabView(Context context,String text) {
		View view = LayoutInflater.from(context).inflate(R.layout.tab_global_fast_label, null);
		TextView tv = view.findViewById(R.id.tv_tab_global_fast_table_name);
		tv.setText(text);
		return view;
		}




}
