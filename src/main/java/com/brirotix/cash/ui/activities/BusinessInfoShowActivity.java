/*
 * Shows a company's name, code, address and business scope taken from the launching Intent's
 * extras, and passes those same extras on to BusinessNameActivity when the confirm button is
 * pressed. Before forwarding, it adds DATA_TYPE 1 to the bundle. The confirm button disables
 * itself on click, and onResume turns it back on, so it stays inert until this screen is shown
 * again.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.utils.EditTextShowUtil;

public class BusinessInfoShowActivity extends BaseDealActivity implements
		OnHttpConnectListener, OnDialogListener{

	TextView tv_name;//公司名称
	TextView tv_code;//公司编码
	TextView et_address, tv_address_hint;//公司地址
	TextView et_scope, tv_scope_hint;//经营范围
	
	Button btn_sure;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_info_show);
		setTitle(R.string.business_str_info_show_title);
		showActionLeft();
		
		et_address = (TextView) findViewById(R.id.tv_activity_business_info_show_address);
		tv_address_hint = (TextView) findViewById(R.id.tv_activity_business_info_show_address_hint);
		new EditTextShowUtil(tv_address_hint, et_address);
		et_scope = (TextView) findViewById(R.id.tv_activity_business_info_show_scope);
		tv_scope_hint = (TextView) findViewById(R.id.tv_activity_business_info_show_scope_hint);
		new EditTextShowUtil(tv_scope_hint, et_scope);
		
		tv_name = (TextView) findViewById(R.id.tv_activity_business_info_show_name);
		tv_code = (TextView) findViewById(R.id.tv_activity_business_info_show_code);
		
		btn_sure = (Button) findViewById(R.id.btn_activity_business_info_show_sure);
		btn_sure.setOnClickListener(this);
		
		//获取数据
		if(getIntent().getExtras() != null){
			tv_name.setText(getIntent().getExtras().getString("DATA_NAME"));
			tv_code.setText(getIntent().getExtras().getString("DATA_NUMBER"));
			
			et_address.setText(getIntent().getExtras().getString("DATA_ADDRESS"));
			// The business scope travels under the key DATA_data, not DATA_SCOPE.
			et_scope.setText(getIntent().getExtras().getString("DATA_data"));
		}
		
	}

	@Override
	public void onPostGet(Message msg) {
	}

	@Override
	public void onDialog(Message msg) {
		//无
	}

	@Override
	public void onClick(View v) {
		// The clicked view is disabled at once; for the confirm button, onResume is what restores
		// it.
		v.setClickable(false);
		v.setEnabled(false);
		switch (v.getId()) {
		case R.id.btn_activity_business_info_show_sure:
			next();
			break;
		case R.id.img_action_left:
			finish();
			break;
		default:
			super.onClick(v);
			break;
		}
	}
	
	//判断下一步跳转
	private void next(){
		// The whole incoming bundle, including DATA_CODE, DATA_DATE and DATA_NUMBER from the
		// search reply, is forwarded so BusinessNameActivity can read them for its openCompany
		// request; DATA_TYPE 1 is added on top.
		Bundle mBundle = getIntent().getExtras();
		mBundle.putInt("DATA_TYPE", 1);
		//跳转公司名称页
		startActivity(new Intent().setClass(this, BusinessNameActivity.class).putExtras(mBundle));
	}
	
	@Override
	protected void onResume() {
		// Re-enables the confirm button that onClick disabled, so it works again after returning
		// from the next screen.
		super.onResume();
		btn_sure.setEnabled(true);
		btn_sure.setClickable(true);
	}
}
