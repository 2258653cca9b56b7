/*
 * Requests the transfer limit rules when created and builds the rule display by inflating rows
 * into a vertical container. Each entry of the response's limitList becomes a titled section, and
 * each entry of its limitDetailList becomes a row with a country name, maximum single amount and
 * fee. Country names come from the country list, in Chinese or English depending on LanguageUtil.
 * Login-related response codes raise dialogs whose callback leads to the login or start screen.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.CityAndCountryList;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GlobalFastRuleActivity extends BaseOpenAccountActivity implements OnHttpConnectListener, OnDialogListener {
	
	LinearLayout layout_contain;
	/**
	 * The list starts empty and is replaced by the response's limitList, which layoutAddView reads
	 * by index.
	 */
	List<Map> mapList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_global_fast_rule);
		setTitle(R.string.main_card_str_rule);
		showActionLeft();
		mapList = new ArrayList<>();
		layout_contain = (LinearLayout)findViewById(R.id.layout_global_fast_rule_contain);
		checkSwift();
	}
	
	private void layoutAddView(int pos) {
		// The key is the current time in milliseconds followed by a four-character string from
		// RandomUtil, and it is only stored as the view's plain tag.
		String key = System.currentTimeMillis()+ RandomUtil.getRandomNumStr(4);
		ViewHolder holder;
		LayoutInflater inflater;
		View view;
		holder = new ViewHolder();
		inflater = LayoutInflater.from(this);
		view = inflater.inflate(R.layout.item_global_fast_rule_item, null);
		holder.tv_title = (TextView) view.findViewById(R.id.tv_item_global_fast_rule_item_name);
		holder.tv_title.setText((String)mapList.get(pos).get("name"));
		holder.layout_contain = (LinearLayout)view.findViewById(R.id.layout_item_global_fast_rule_item_contain);
		// A missing or empty detail list leaves the section showing only its title.
		List<Map> list = (List<Map>)mapList.get(pos).get("limitDetailList");
		if (list!=null && list.size()>0) {
			for (Map map : list) {
				layoutAddValueView(holder.layout_contain,(String)map.get("countryCode"),(String)map.get("maxSingleAmount"),(String)map.get("fee"));
			}
		}
		view.setTag(key);
		// The holder is stored under its own tag id, so it does not replace the key set as the
		// plain tag just before.
		view.setTag(R.id.tag_kyc_view_id,holder);
		layout_contain.addView(view,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
	}
	
	private void layoutAddValueView(LinearLayout _parent,String country,String money,String fee) {
		String key = System.currentTimeMillis()+ RandomUtil.getRandomNumStr(4);
		ViewHolder1 holder;
		LayoutInflater inflater;
		View view;
		holder = new ViewHolder1();
		inflater = LayoutInflater.from(this);
		view = inflater.inflate(R.layout.item_global_fast_rule_value, null);
		holder.tv_fee = (TextView) view.findViewById(R.id.tv_item_global_fast_rule_value_fee);
		holder.tv_name = (TextView) view.findViewById(R.id.tv_item_global_fast_rule_value_country);
		// The country is looked up by the code from the detail entry. The Chinese text is used
		// when LanguageUtil reports Chinese, and the English name otherwise.
		holder.tv_name.setText(LanguageUtil.isChinese(this)?CityAndCountryList.getList(GlobalFastRuleActivity.this).getCountry(country).getText():CityAndCountryList.getList(GlobalFastRuleActivity.this).getCountry(country).getEnglish());
		holder.tv_value = (TextView) view.findViewById(R.id.tv_item_global_fast_rule_value_amount);
		holder.tv_value.setText(money);
		holder.tv_fee.setText(fee);
		view.setTag(key);
		view.setTag(R.id.tag_kyc_view_id,holder);
		_parent.addView(view,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
	}
	
	private void checkSwift() {
		LoadingDialog.showDialog(this);
		// The response comes back in onPostGet with what 1024, and that handler closes the loading
		// dialog opened here.
		HttpConnect.getGlobalFastRule(UserInfo.getInfo().getMobileWithCountryCode(), this, 1024);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The action bar's right image is made clickable and enabled again each time the screen
		// resumes.
		getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
		getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
	}
	
	@Override
	public void onDialog(Message msg) {
		if (msg.what ==1046) {
			if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			} else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1029) {
				startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			} else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				startActivity(new Intent().setClass(this, BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();
			}
		}
	}
	
	class ViewHolder{
		LinearLayout layout_contain;
		TextView tv_title;
	}
	
	class ViewHolder1{
		TextView tv_name;
		TextView tv_value;
		TextView tv_fee;
		
	}
	
	
	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) {
		case 1024:
			LoadingDialog.closeDialog();
			if (msg.getData() != null) {
				if (200 == msg.getData().getInt("http_flag")) {
					Map map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if (map == null) {
						new NoticeDialog(this)
								.showDialog(R.string.http_connect_str_connect_error);
					} else {
						if ("00".equals(map.get("respCode"))) {
							// Sections are appended without clearing the container, so every
							// successful response adds rows after those already shown.
							mapList = (List<Map>)map.get("limitList");
							if (mapList!=null&&mapList.size()>0) {
								for(int i=0;i<mapList.size();i++){
									layoutAddView(i);
								}
							}
						} else if ("98".equals(map.get("respCode"))) {
							// The app-wide flag keeps a second login dialog from appearing once
							// one has been shown.
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this,1111, this)
										.showDialog(R.string.http_connect_str_login_again);
							}
						} else if ("99".equals(map.get("respCode"))) {
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1026, this)
										.showDialog(R.string.http_connect_str_login_other);
							}
							
						}  else { 
							new NoticeDialog(this).showDialog(
									StringUtil.isEmpty((String) map.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String)map.get("msg"));
						}
					}
				} else if (405 == msg.getData().getInt("http_flag")) {
					new NoticeDialog(this)
							.showDialog(R.string.http_connect_str_connect_error);
				} else if (404 == msg.getData().getInt("http_flag")) {
					// For flag 404, the raw message is shown unless it is empty or mentions a
					// connect failure or timeout, which get the generic network error.
					String error = msg.getData().getString("http_message");
					if (!StringUtil.isEmpty(error)
							&& (!error.contains("Failed to connect") &&!error.contains("Time_out"))) {
						new NoticeDialog(this).showDialog(error);
					} else {
						new NoticeDialog(this)
								.showDialog(R.string.http_connect_str_net_error);
					}
				}
			}
			break;
		}
	}
}
