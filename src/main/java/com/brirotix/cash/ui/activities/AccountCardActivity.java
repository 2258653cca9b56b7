/*
 * Shows the account and card list as a two-page ViewPager, with a tappable label above each page.
 * Both pages are AccountCardFragment instances that differ only in their DATA_TYPE argument, 0 or
 * 1. The DATA_TYPE extra on the launching intent chooses the first page shown. Tab taps, swipes
 * and the initial selection all go through setView, which restyles the labels and underlines. The
 * right action image opens MastercardBindingAddressActivity only after two CompleteInfoWork checks
 * pass, and onDialog turns dialog result codes into navigation.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.adapters.GuideFragmentAdapter;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.fragments.AccountCardFragment;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.works.CompleteInfoWork;

import java.util.ArrayList;

/** 
* @ClassName: 账户与卡片列表 
 */
public class AccountCardActivity extends BaseActivity implements OnDialogListener {
	
	ViewPager vp_pager;
	LinearLayout layout_person,layout_business;
	TextView tv_person,tv_business,tv_iban_line,tv_card_line;
	private ArrayList<Fragment> views;
	private GuideFragmentAdapter vpAdapter;
	Fragment view1, view2;
	/**
	 * Start page from the intent: 1 opens the second page, and any other value, or no extra, opens
	 * the first.
	 */
	int type = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_card);
		// Without an intent or extras, type keeps its default of 0.
		if(getIntent()!=null&&getIntent().getExtras()!=null){
			type=getIntent().getExtras().getInt("DATA_TYPE", 0);
		}
		setTitle(R.string.mastercard_str_list_title);
		showActionLeft();
		showActionRightImg(R.drawable.kyc_icon_shareholder_add);
		layout_business = (LinearLayout) findViewById(R.id.layout_activity_account_business);
		layout_business.setOnClickListener(this);
		layout_person = (LinearLayout) findViewById(R.id.layout_activity_account_person);
		layout_person.setOnClickListener(this);
		tv_business = (TextView) findViewById(R.id.tv_activity_account_business);
		tv_person = (TextView) findViewById(R.id.tv_activity_account_person);
		tv_iban_line=(TextView) findViewById(R.id.tv_activity_account_iban_line);
		tv_card_line=(TextView) findViewById(R.id.tv_activity_account_card_line);
		vp_pager = (ViewPager) findViewById(R.id.vp_activity_account_select);
		initData();
	}
	
	/**
	 * Each fragment's position in the list is its page index, so b1's 0 maps to page 0 and b2's 1
	 * maps to page 1.
	 */
	private void initData(){
		views = new ArrayList<>();
		view1 = new AccountCardFragment();
		Bundle b1 = new Bundle();
		b1.putInt("DATA_TYPE", 0);
		view1.setArguments(b1);
		views.add(view1);
		
		view2 = new AccountCardFragment();
		Bundle b2 = new Bundle();
		b2.putInt("DATA_TYPE", 1);
		view2.setArguments(b2);
		views.add(view2);
		
		layout_person.setVisibility(View.VISIBLE);
		layout_business.setVisibility(View.VISIBLE);
		vpAdapter = new GuideFragmentAdapter(getSupportFragmentManager(), views);
        // The page listener calls setView on every selection, so a swipe updates the labels just
        // as a tap does.
        vp_pager.setOnPageChangeListener(new MyOnPageChangeListener());
        vp_pager.setAdapter(vpAdapter);
        LogUtil.log("getSelectAccountType()="+UserInfo.getInfo().getSelectAccountType());
        LogUtil.log("views="+views.size());
        // With both fragments added above, only type decides the page: a DATA_TYPE of 5 falls back
        // to page 0.
        if(type==1&&views.size()>1){
			vp_pager.setCurrentItem(1);
			// setView is called directly because the pager may report no page change when the
			// requested item is already current.
			setView(1);
		}else{
			vp_pager.setCurrentItem(0);
			setView(0);
		}
	}
	
	/**
	 * Index 0 selects the first underline and makes the person label 16 and bold with the business
	 * label 14 and normal; any other index swaps these styles, and only index 1 selects the card
	 * underline.
	 */
	private void setView(int index){
    	tv_iban_line.setSelected(index==0?true:false);
    	tv_card_line.setSelected(index==1?true:false);
    	if(index==0){
    		tv_person.setTextSize(16);
    		tv_person.getPaint().setFakeBoldText(true);
    		tv_business.setTextSize(14);
    		tv_business.getPaint().setFakeBoldText(false);
    	}else{
    		tv_business.setTextSize(16);
    		tv_business.getPaint().setFakeBoldText(true);
    		tv_person.setTextSize(14);
    		tv_person.getPaint().setFakeBoldText(false);
    	}
    }
	
	/**
	 * Both checks must pass; a result of 0 from goToRefuseOrLevel, or false from
	 * isHighRiskCountry, stops the navigation.
	 */
	private boolean isCanGoNext(){
		if(CompleteInfoWork.goToRefuseOrLevel(this)==0){
			return false;
		}
		if(!CompleteInfoWork.isHighRiskCountry(this,false)){
			return false;
		}
		return true;
	}
	
	@Override
	public void onClick(View v) {
		int id=v.getId();
		switch (id) {
		case R.id.layout_activity_account_person:
			vp_pager.setCurrentItem(0);
			setView(0);
			break;
		case R.id.layout_activity_account_business:
			vp_pager.setCurrentItem(1);
			setView(1);
			break;
		case R.id.img_action_right:
			if(isCanGoNext()){
				startActivity(new Intent().setClass(this, MastercardBindingAddressActivity.class));
			}else{
				// When a check fails, the tapped view is set clickable and enabled again so it can
				// be tapped once more.
				v.setClickable(true);
				v.setEnabled(true);
			}
			break;
		default:
			super.onClick(v);
			break;
		}
	}
	
	/**
	 * Only onPageSelected does any work; positions other than 0 and 1 are ignored.
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{
    	
        public void onPageScrollStateChanged(int arg0) {
        }
        
        @Override
        public void onPageSelected(int pos) { 
        	switch (pos) {
			case 0:
				setView(0);
				break;
			case 1:
				setView(1);
				break;
			default:
				break;
			}
        }
        
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
    }
	
	@Override
	protected void onResume() {
		setActionRightImgClick();
		super.onResume();
	}

	@Override
	public void onDialog(Message msg) {
		// For 1046, DIALOG_FLAG (default 0) is read. 1026 goes to LoginActivity, while 1111 goes
		// to BeginActivity after LoginOutUtil.clean(). Both then close the managed activity list
		// and finish, and any other flag does nothing.
		switch (msg.what) {
		case 1046:
			int code=msg.getData().getInt("DIALOG_FLAG",0);
			if(1026==code){
				startActivity(new Intent().setClass(this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			}else if(1111==code){
				startActivity(new Intent().setClass(this, BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();
			}
			break;
		case 1047:
			// This repeats the same setup that onResume runs.
			setActionRightImgClick();
			break;
		default:
			break;
		}
	}
}
