/*
 * Shows the user's saved accounts for one country and currency and lets the user add, edit, delete
 * or, when DATA_TYPE is 1, pick one. onRefresh empties the list and sends request 1024. onPostGet
 * handles that reply and the delete (1091) and add-form (1032) replies, filling mList and the
 * adapter or showing the empty view layout_no. Row actions and dialog buttons come back through
 * onDialog as message codes, where clickType blocks a second action until onResume, a reply or a
 * cancel resets it to -1. Screens opened with request code 1076 report back to onActivityResult,
 * which reloads the list on RESULT_OK.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.GlobalFastCommonAdapter;
import com.brirotix.cash.data.GlobalFastAddInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.views.XListView;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: show account list
 */
public class GlobalFastAccountListActivity extends BaseDealActivity implements OnHttpConnectListener,OnDialogListener,XListView.IXListViewListener{

	// base
	int type = 0;// 0 show add account list 1 select account
	/**
	 * Currency from the DATA_CURRENCY_1 extra, sent with every list request.
	 */
	String currency;
	// control
	TextView tv_no;
	ImageView img_no;
	/**
	 * Pull-to-refresh container around the empty or error message; it is made visible when there
	 * is nothing to list and hidden once accounts arrive.
	 */
	SwipeRefreshLayout layout_no;

	/**
	 * Accounts from the last list reply plus one trailing add entry; the DATA_NUMBER indexes sent
	 * back from rows point into this list, so it must match what the adapter shows.
	 */
	List<Map> mList;
	XListView mListView;
	GlobalFastCommonAdapter mAdapter;

	/**
	 * When true, failures are written into the empty view; otherwise they pop up in a NoticeDialog
	 * and the empty view is hidden. onRefresh sets it to true before each load.
	 */
	boolean isRefresh = true;
	/**
	 * -1 means no row or add action is under way; 1 or 3 marks one as started, so further row taps
	 * are ignored until it is reset.
	 */
	int clickType=-1;
	/**
	 * Row index waiting for delete confirmation, or -1 when none.
	 */
	int clickNumber=-1;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_exchange_currency_xlist);


		// set head layout
        showActionRightImg(R.drawable.exchange_currency_icon_sale_add);
		showActionLeft();
		setTitle(R.string.exchange_currency_str_account_list_select_title);

		iniView();
	}

	
	
	/**
	 * Description:show account list
	 */
	public void iniView(){
		// Both values come from getExtras(), so the activity must be started with a non-null
		// extras bundle.
		type=getIntent().getExtras().getInt("DATA_TYPE",0);
		currency=getIntent().getExtras().getString("DATA_CURRENCY_1","");
		// set head
		layout_no=(SwipeRefreshLayout) findViewById(R.id.layout_activity_xlist_no);
		layout_no.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				GlobalFastAccountListActivity.this.onRefresh();
			}
		});
		tv_no=(TextView) findViewById(R.id.tv_activity_xlist_no);
		img_no=(ImageView) findViewById(R.id.img_activity_exchange_currency_xlist_no);
		img_no.setImageResource(R.drawable.exchange_currency_icon_card_no);
		
		// set list
		mListView = (XListView) findViewById(R.id.list_activity_xlist_container);
		mListView.setXListViewListener(this);
		// Loading more is turned off because the whole list arrives in one reply; onLoadMore is
		// left empty.
		mListView.setPullLoadEnable(false);
		// This non-cancelable wait dialog covers the first load and is closed when reply 1024
		// arrives.
		LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait, false);
		GlobalFastAccountListActivity.this.onRefresh();
	
	}
	
	
	/**
	 * Requests the account list for the logged-in user, the DATA_COUNTRY extra and currency; the
	 * reply reaches onPostGet with code 1024.
	 */
	public void getList(){
		HttpConnect.getCommonAccountList(UserInfo.getInfo().getMobileWithCountryCode(), "5",
				getIntent().getExtras().getString("DATA_COUNTRY",""), currency,UserInfo.getInfo().getAccountNum(), this, 1024);
	}

	
	@Override
	public void onClick(View view){
		// The tapped view stays disabled until something re-enables it. The action image is
		// re-enabled in onResume, after result 1076 and on response 1032. The refresh button
		// is re-enabled on response 1024.
		view.setClickable(false);
		view.setEnabled(false);
		switch (view.getId()) {
			case R.id.img_action_right:
				// add
				addAccount();
				break;
			case R.id.btn_activity_xlist_refresh:
				GlobalFastAccountListActivity.this.onRefresh();
				break;
			default:
				super.onClick(view);
				break;
		}
	}


	/**
	 * Description:  get parameter for add account
	 */
	public void getAddParameter(String country,String currency){
		// The loading dialog stays up until reply 1032 closes it.
		LoadingDialog.showDialog(this);
		HttpConnect.getAddParameter(UserInfo.getInfo().getMobileWithCountryCode(),country,currency,this, 1032);
	}

	/**
	 * Description: CNY to a Chinese bank or Alipay uses local forms, other targets load their form parameters from the server
	 */
	private void addAccount(){
		// Routing example: CNY with CN opens the bank form, CNY with CN_ALIPAY opens the Alipay
		// form, and EUR with any country asks the server for form parameters.
		String country=getIntent().getExtras().getString("DATA_COUNTRY");
		String currency=getIntent().getExtras().getString("DATA_CURRENCY_1");
		if ("CNY".equals(currency)) {
			if ("CN".equals(country)){
				// bank
				startActivityForResult(new Intent(this, GlobalFastAddChinaBankAccountActivity.class)
						.putExtras(getIntent().getExtras())
						.putExtra("DATA_TYPE", 1), 1076);
			}else if("CN_ALIPAY".equals(country)){
				// alipay
				// get name ,bank id and keys
				String jsonResult="{\"paramsList\":{\"name\":\""+getResources().getString(R.string.global_fast_add_ali_pay)+"\",\"defaultBankId\":\"3541\",\"tableData\":[\"lastname\", \"firstname\",\"ali_account\"]}}";
				Map mResult=HttpConnectResult.getResultMap(jsonResult);
				Map<String, Object> mList=(Map<String, Object>) mResult.get("paramsList");
				if(mList!=null&&!mList.isEmpty()&&mList.size()>0){
					GlobalFastAddInfo.getInfo().setAddInfo(mList);
				}
				// The form is opened with request code 1076, keeping every extra except DATA_TYPE,
				// which is overwritten with 1.
				startActivityForResult(new Intent(this, GlobalFastAddChinaAccountActivity.class)
						.putExtras(getIntent().getExtras())
						.putExtra("DATA_TYPE", 1), 1076);
			}else{
				getAddParameter(country,currency);
			}
		}else{
			getAddParameter(country,currency);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		switch(requestCode){
			case 1076:
				// The tap that opened the add screen disabled the action image, so it is
				// re-enabled whatever the result.
				setActionRightImgClick();
				if(resultCode==RESULT_OK){
					LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait, false);
					GlobalFastAccountListActivity.this.onRefresh();
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}
	
	
	@Override
	public void onPostGet(Message msg){
		switch (msg.what) {
			// get account list
			case 1024:
				LoadingDialog.closeDialog();
				onLoadEnd();
				layout_no.setRefreshing(false);
				// The refresh button disabled in onClick is re-enabled here, if the current layout
				// has one.
				View btnRefresh=findViewById(R.id.btn_activity_xlist_refresh);
				if(btnRefresh!=null){
					btnRefresh.setClickable(true);
					btnRefresh.setEnabled(true);
				}
				if (null != msg.getData()) {
					// success
					if (200 == msg.getData().getInt("http_flag")) {

						Map result =null;
						String detail=msg.getData().getString("http_message");
						result =HttpConnectResult.getResultMap(detail);
						if (null == result) {
							if (isRefresh) {
								layout_no.setVisibility(View.VISIBLE);
								tv_no.setText(R.string.http_connect_str_connect_error);
							} else {
								layout_no.setVisibility(View.GONE);
								new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
							}
						} else if ("00".equals(result.get("respCode"))) {
							// A missing or empty accountList counts as no accounts; in selection
							// mode the add flow then starts at once.
							if (null==result.get("accountList")||((List)result.get("accountList")).size()<=0) {
								if (isRefresh) {
									layout_no.setVisibility(View.VISIBLE);
									tv_no.setText(R.string.exchange_currency_str_sale_eur_account_list_no);
									if(type==1){
										addAccount();
									}
								} else {
									layout_no.setVisibility(View.GONE);
								}
							}else{
								layout_no.setVisibility(View.GONE);
								if (isRefresh) {
									// The reply's list is used as is, and an entry with itemType
									// -2 is appended as the last row for adding an account. A new
									// adapter is built on each load.
									mList=(List<Map>) result.get("accountList");
									// set add
									Map mAdd=new HashMap<>();
									mAdd.put("itemType","-2");
									mList.add(mAdd);
									mAdapter=new GlobalFastCommonAdapter(this, 0,this,mList);
									mListView.setAdapter(mAdapter);
								}

							}
						} else if ("10".equals(result.get("respCode"))) {
							if (isRefresh) {
								if(type==1){
									addAccount();
								}
								layout_no.setVisibility(View.VISIBLE);
								tv_no.setText(StringUtil.isEmpty((String)result.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String)result.get("msg"));
							} else {
								layout_no.setVisibility(View.GONE);
								new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) result.get("msg"));
							}
						} else if ("98".equals(result.get("respCode"))) {
							// The shared MyApplication flag lets only one re-login notice show at
							// a time. Dialog flag 1111 later clears login data and opens
							// BeginActivity.
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this,1111,this).showDialog(R.string.http_connect_str_login_again);
							}
						} else if ("99".equals(result.get("respCode"))) {
							if(!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								// Dialog flag 1026 later opens LoginActivity and closes the listed
								// activities.
								new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
							}
						} else {
							if (isRefresh) {
								layout_no.setVisibility(View.VISIBLE);
								tv_no.setText(StringUtil.isEmpty((String)result.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String)result.get("msg"));
							} else {
								layout_no.setVisibility(View.GONE);
								new NoticeDialog(this).showDialog(StringUtil.isEmpty((String)result.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String)result.get("msg"));
							}
						}
					}else if (405 == msg.getData().getInt("http_flag")) {
						if (isRefresh) {
							layout_no.setVisibility(View.VISIBLE);
							tv_no.setText((R.string.http_connect_str_connect_error));
						} else {
							layout_no.setVisibility(View.GONE);
							new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
						}
					} else if (404 == msg.getData().getInt("http_flag")) {
						String detail=msg.getData().getString("http_message");
						// A non-empty 404 text that lacks the connect and timeout markers is shown
						// as is. Otherwise the generic network error is shown.
						if(!StringUtil.isEmpty(detail)&&((!detail.contains("Failed to connect"))&&!detail.contains("Time_out"))){
							if (isRefresh) {
								layout_no.setVisibility(View.VISIBLE);
								tv_no.setText(detail);
							} else {
								layout_no.setVisibility(View.GONE);
								new NoticeDialog(this).showDialog(detail);
							}
						}else{
							if (isRefresh) {
								layout_no.setVisibility(View.VISIBLE);
								tv_no.setText((R.string.http_connect_str_net_error));
							} else {
								layout_no.setVisibility(View.GONE);
								new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
							}
						}
					}
				}
				break;
			// delete account
			case 1091:
				LoadingDialog.closeDialog();
				// Clearing clickType lets the next row action through once the delete has been
				// answered.
				clickType=-1;
				if (null != msg.getData()) {
					// success
					if (200 == msg.getData().getInt("http_flag")) {
						Map result=HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
						if (null == result) {
								new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
						} else if ("00".equals(result.get("respCode"))) {
								// The success dialog carries flag 1024, so confirming it reloads
								// the list through onDialog.
								new NoticeDialog(this,1024,this).showDialog(R.string.exchange_currency_str_account_list_delete_success);
						} else if ("98".equals(result.get("respCode"))) {
							if (!MyApplication.isIsLoginOtherShow()){
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
							}
						} else if ("99".equals(result.get("respCode"))) {
							if(!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
							}
						} else {
								new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) result.get("msg"));
						}
					} else if (405 == msg.getData().getInt("http_flag")) {
							new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					} else if (404 == msg.getData().getInt("http_flag")) {
						String detail=msg.getData().getString("http_message");
						if(!StringUtil.isEmpty(detail)&&((!detail.contains("Failed to connect"))&&!detail.contains("Time_out"))){
							new NoticeDialog(this).showDialog(detail);
						}else{
							new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
						}
					}
				}
				break;
			// get parameters for adding an account
			case 1032:
				LoadingDialog.closeDialog();
				clickType=-1;
				setActionRightImgClick();
				// Unlike the list reply, this reply is parsed by getResult from the whole Bundle;
				// a null result shows the generic error.
				Map result = HttpConnectResult.getResult(msg.getData());
				if (null == result) {
					new NoticeDialog(this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
				} else if ("00".equals(result.get("respCode"))) {
					// add other parameter
					Map<String, Object> mList = (Map<String, Object>) result.get("paramsMap");
					// A missing or empty paramsMap opens no form.
					if (mList != null && !mList.isEmpty() && mList.size() > 0) {
						GlobalFastAddInfo.getInfo().setAddInfo(mList);
						startActivityForResult(new Intent().setClass(this, GlobalFastAddAccountActivity.class)
								.putExtras(getIntent().getExtras())
								.putExtra("DATA_TYPE", 1),1076);
					}
				} else if ("98".equals(result.get("respCode"))) {
					if (!MyApplication.isIsLoginOtherShow()) {
						MyApplication.setIsLoginOtherShow(true);
						new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
					}
				} else if ("99".equals(result.get("respCode"))) {
					if (!MyApplication.isIsLoginOtherShow()) {
						MyApplication.setIsLoginOtherShow(true);
						new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
					}
				} else {
					new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) result.get("msg"));
				}
				break;
			default:
				break;
		}
	}

	
	@Override
	protected void onResume(){
		// Coming back to this screen ends any started action and re-enables the action image that
		// onClick disabled.
		clickType=-1;
		getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
		getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
		super.onResume();
	}
	
	
	/**
	 * Deletes the row in clickNumber after the user confirms. The id is read as a Double and sent
	 * as its integer text, so 57.0 becomes "57". clickNumber is reset so that a second
	 * confirmation sends nothing.
	 */
	private void deleteAccountFromList() {
		if(clickNumber!=-1){
			LoadingDialog.showDialog(this);
			HttpConnect.deleteCommonAccountToList(UserInfo.getInfo().getMobileWithCountryCode(),
					""+((Double)mList.get(clickNumber).get("id")).intValue(), this, 1091);
			clickNumber=-1;
		}
	}
	
	@Override
	public void onDialog(Message msg) {
		switch (msg.what) {
		case 1046:
			if (1024 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				// to get list
				LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait, false);
				GlobalFastAccountListActivity.this.onRefresh();
			} else if (1091 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				// delete
				deleteAccountFromList();
			} else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				// login again
				startActivity(new Intent().setClass(GlobalFastAccountListActivity.this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			} else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
				// login again
				startActivity(new Intent().setClass(GlobalFastAccountListActivity.this, BeginActivity.class));
				// Login data is cleared before the listed activities and this one close.
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();
			}
			break;
		case 1047:
			clickType=-1;
			clickNumber=-1;
			break;
		case 1074:
			// A row tap acts only in selection mode. It sets clickType to 3 and passes the decoded
			// English account name and the account number to the confirm screen.
			if(clickType==-1){
				if(type==1){
					clickType=3;
					Intent intent=new Intent();
					intent.setClass(this,GlobalFastConfirmActivity.class);
					intent.putExtras(getIntent().getExtras());
					intent.putExtra("DATA_NAME", Util.decodeSpecialStr((String)mList.get(msg.getData().getInt("DATA_NUMBER")).get("enAccountName")));
					intent.putExtra("DATA_NUMBER", (String)mList.get(msg.getData().getInt("DATA_NUMBER")).get("accountNum"));
					startActivity(intent);
				}
			}
			break;
		case 1076:
				if(clickType==-1){
					clickType=1;
					addAccount();
				}
			break;
		case 1091:
			if(clickType==-1){
				// The index is kept until the confirm dialog answers: 1046 with flag 1091 deletes
				// that row, and 1047 clears it.
				clickNumber=msg.getData().getInt("DATA_NUMBER");
				if(clickNumber>-1){
					new NoticeDialog(this,1091,this).showDialog(R.string.exchange_currency_str_account_list_delete_notice,
							getResources().getString(R.string.dialog_str_cancel), getResources().getString(R.string.dialog_str_sure));
				}
			}
			break;
		case 1092:
				// Edit opens ExchangeCurrencyAddAccountActivity with DATA_TYPE 2 and the row's
				// fields. Its result comes back as 1076 and reloads the list on success.
				if(clickType==-1){
					clickType=1;
					Intent intent=new Intent();
					intent.setClass(this,ExchangeCurrencyAddAccountActivity.class);
					intent.putExtra("DATA_NAME", Util.decodeSpecialStr((String)mList.get(msg.getData().getInt("DATA_NUMBER")).get("enAccountName")));
					intent.putExtra("DATA_TYPE",2);
					intent.putExtra("DATA_NUMBER", (String)mList.get(msg.getData().getInt("DATA_NUMBER")).get("accountNum"));
					intent.putExtra("DATA_MOBILE",(String)mList.get(msg.getData().getInt("DATA_NUMBER")).get("telephone"));
					intent.putExtra("DATA_PATH", Util.decodeSpecialStr((String)mList.get(msg.getData().getInt("DATA_NUMBER")).get("enBankName")));
					intent.putExtra("DATA_CODE",(String)mList.get(msg.getData().getInt("DATA_NUMBER")).get("bankCode"));
					intent.putExtra("DATA_CURRENCY",(String)mList.get(msg.getData().getInt("DATA_NUMBER")).get("currency"));
					intent.putExtra("DATA_id",((Double)mList.get(msg.getData().getInt("DATA_NUMBER")).get("id")).intValue());
					
					startActivityForResult(intent,1076);
				}
			break;
		default:
			break;
		}
		
	}
	
	
	/**
	 * Description:stop list loading status
	 */
	private void onLoadEnd() {
		mListView.stopLoadMore();
		mListView.stopRefresh();
	}
	
	
	@Override
	public void onRefresh() {
		// clean
		if(mList!=null&&!mList.isEmpty()){
			mList.clear();
		}

		if(mAdapter!=null){mAdapter.notifyDataSetChanged();}
		// set time
		mListView.setRefreshTime(DateUtil.getSystemTime());
		// Marks this load so that its errors go to the empty view instead of a dialog.
		isRefresh=true;
		getList();
	}

	@Override
	public void onLoadMore() {
	}
}
