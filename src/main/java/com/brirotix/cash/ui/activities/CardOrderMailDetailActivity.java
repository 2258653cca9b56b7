/*
 * Shows a card order's mailing details and its delivery trace. onCreate fills in company, bill
 * number and address from the extras, then at once requests the trace with
 * HttpConnect.getCardOrderMail, using DATA_NUMBER and tag 1024. onPostGet either binds the
 * fullTraceDetail list to a CardMailDetailAdapter or hides the list and shows the server's tips
 * text. The copy icon puts the bill number on the clipboard and confirms with a success dialog.
 * onDialog handles session expiry and, for what 1047, turns the copy icon back on.
 */
package com.brirotix.cash.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.CardMailDetailAdapter;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;
import java.util.Map;

public class CardOrderMailDetailActivity extends BaseDealActivity implements 
	OnHttpConnectListener, OnDialogListener{

	TextView tv_company;
	TextView tv_bill;
	ImageView img_mail_copy;
	TextView tv_address;
	TextView tv_no;
	ListView mList;
	
	CardMailDetailAdapter mAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_order_mail);
		setTitle(R.string.card_order_mail_search);
		showActionLeft();
		
		tv_company = (TextView) findViewById(R.id.tv_card_order_mail_company);
		tv_bill = (TextView) findViewById(R.id.tv_card_order_mail_bill);
		img_mail_copy = (ImageView) findViewById(R.id.img_card_order_mail_copy);
		img_mail_copy.setOnClickListener(this);
		tv_address = (TextView) findViewById(R.id.tv_card_order_mail_address);
		tv_no = (TextView) findViewById(R.id.tv_card_order_mail_no);
		mList = (ListView) findViewById(R.id.list_card_order_mail_container);
		
		// Without extras no text is set and no request is made, so the list stays empty.
		if(getIntent() != null && getIntent().getExtras() != null){
			String mBookMailID = getIntent().getExtras().getString("DATA_NUMBER");
			// A colon is appended, so a missing name shows as just ":".
			tv_company.setText(getIntent().getExtras().getString("DATA_NAME", "") + ":");
			tv_bill.setText(getIntent().getExtras().getString("DATA_id", ""));
			tv_address.setText(getIntent().getExtras().getString("DATA_ADDRESS", ""));
			//查询
			checkIsSend(mBookMailID);
		}
	}
	
	/**
	 * The parameter shadows the field, hence this.mList. Each call replaces any earlier adapter
	 * with a new one.
	 */
	private void initEdit(List<Map> mList){
		mAdapter = new CardMailDetailAdapter(this, mList);
		this.mList.setAdapter(mAdapter);
	}
	
	//查询并展示邮寄信息
	private void checkIsSend(String mBookMailID){
		// The loading dialog is closed in onPostGet when the 1024 reply arrives.
		LoadingDialog.showDialog(this);
		HttpConnect.getCardOrderMail(UserInfo.getInfo().getMobileWithCountryCode(),
				mBookMailID, this, 1024);
	}

	@Override
	public void onPostGet(Message msg) {
		if(msg.what == 1024){
			LoadingDialog.closeDialog();
			if(msg.getData() != null){
				if(200 ==
						msg.getData().getInt("http_flag")){
					//success
					Map mResult = 
							HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if(mResult == null){
						new NoticeDialog(this).showDialog(
								R.string.http_connect_str_connect_error);
					} else {
						// showExpress "1" means a trace is available and its rows are shown. Any
						// other value hides the list and shows the tips text in its place.
						if("00".equals(mResult.get("respCode"))){
							//查询成功
							if("1".equals(mResult.get("showExpress"))){
								//展示表格
								initEdit((List) mResult.get("fullTraceDetail"));
							} else {
								mList.setVisibility(View.GONE);
								tv_no.setVisibility(View.VISIBLE);
								tv_no.setText((String) mResult.get("tips"));
							}
						} else if("98".equals(mResult.get("respCode"))){//app请重新登录
							if(!MyApplication.isIsLoginOtherShow()){
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1111, this).showDialog(
										R.string.http_connect_str_login_again);
							}
						} else if("99".equals(mResult.get("respCode"))){//账号在其他地方登录
							if(!MyApplication.isIsLoginOtherShow()){
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1026, this).showDialog(
										R.string.http_connect_str_login_other);
							}
						} else {
							new NoticeDialog(this).showDialog(
									StringUtil.isEmpty((String) mResult.get("msg")) ? 
											getResources().getString(R.string.http_connect_str_connect_error) :
												(String) mResult.get("msg") );
						}
					}
				} else {
					//failed
					if(405 == 
							msg.getData().getInt("http_flag")){
						new NoticeDialog(this).showDialog(
								R.string.http_connect_str_connect_error);
					} else if(404 == 
							msg.getData().getInt("http_flag")){
						String mFailedStr = msg.getData().getString("http_message");
						if(!StringUtil.isEmpty(mFailedStr) &&
								(mFailedStr.contains("Failed to connect") 
										|| mFailedStr.contains("Time_out"))){
							new NoticeDialog(this).showDialog(
									R.string.http_connect_str_net_error);
						} else {
							new NoticeDialog(this).showDialog(mFailedStr);
						}
					}
				}
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		// This onClick does not disable the clicked view, unlike the other screens.
		switch (v.getId()) {
		case R.id.img_card_order_mail_copy:
			//复制
			((ClipboardManager) getSystemService(CLIPBOARD_SERVICE))
			.setPrimaryClip(ClipData.newPlainText("post info",
							tv_bill.getText().toString().trim()));
			// The success dialog is built with this screen as its listener, so its result comes
			// back to onDialog.
			new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	public void onDialog(Message msg) {
		if(msg.what == 1046){
			//账号在其他地方登录
			if(1026 == msg.getData().getInt(
					"DIALOG_FLAG", 0)){
				startActivity(new Intent().setClass(this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
				//app重新登录
			} else if(1111 == msg.getData()
					.getInt("DIALOG_FLAG", 0)){
				startActivity(new Intent().setClass(this, BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();
			}
		} else if(msg.what == 1047){
			if(img_mail_copy != null){
				img_mail_copy.setEnabled(true);
				img_mail_copy.setClickable(true);
			}
		}
	}
}
