/*
 * Loads one trade record's detail from the server, shows it as a name/value list, and lets the
 * user continue a pending review step or request a refund. initList picks label arrays by the
 * DATA_TYPE extra and calls getDetail, whose reply reaches onPostGet under code 1024; that handler
 * stores response fields that onClick and onActivityResult later read to choose the next screen.
 * Refund runs through a NoticeDialog, onDialog, a trade password screen and onActivityResult in
 * that order.
 */
package com.brirotix.cash.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.TradeRecordsDetailAdapter;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.data.XgPushInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.SignUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeRecordsSurveyOrderActivity extends BaseDealActivity implements OnHttpConnectListener,OnDialogListener{


	LinearLayout layout_container;
	ListView 				listView;
	TradeRecordsDetailAdapter mAdapter;
	TextView tv_amount;
	Button btn_next,btn_refund;
	String[] itemNames;
	String[] itemTypes;
	
	/**
	 * Whole parsed detail response, set only after a successful 1024 reply; read again for
	 * benAccNum, tradeId and the refund amount.
	 */
	Map	 mDetailMap;	
	
	/**
	 * Rows handed to the adapter, each holding "name" and "value" plus optional "colorType" and
	 * "copy" keys.
	 */
	List<Map<String, String>> mList=new ArrayList<Map<String, String>>();
	String colorType="";
	/**
	 * Copied from the detail response in onPostGet and forwarded as extras when onClick or
	 * onActivityResult opens the follow-up screen; null until the reply arrives.
	 */
	String infoMap;
	String fileInfoTips;
	String needFile;
	String needFace;
	String fileTips;
	String name;
	String email;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trade_records_survey_order);
		
		showActionLeft();
		layout_container = (LinearLayout) findViewById(R.id.layout_activity_trade_records_detail_container);
		listView = (ListView)findViewById(R.id.list_activity_trade_records_detail_container);
		
		setTitle(R.string.trade_records_str_detail_title);
		
		tv_amount = (TextView) findViewById(R.id.tv_activity_trade_records_detail_amount);
		btn_next = (Button) findViewById(R.id.btn_activity_trade_records_survey_order_next);
		btn_next.setOnClickListener(this);
		btn_refund = (Button) findViewById(R.id.btn_trade_survey_order_refund);
		btn_refund.setOnClickListener(this);
		
		initList();
	} 
	
	
	public void initList()
	{
		// A missing DATA_TYPE extra falls back to 0x7f, which matches neither 100/120 here nor 129
		// in onClick, so the default label set is used.
		int type=getIntent().getIntExtra("DATA_TYPE", 0x7f);
		if(type==100||type==120){
			itemNames = getResources().getStringArray(R.array.trade_records_detail_survey_order_item_out_name);
		}else{
			itemNames = getResources().getStringArray(R.array.trade_records_detail_survey_order_item_name);
		}
		// itemTypes is read at the same index as itemNames in onPostGet, so this array must be at
		// least as long as whichever name array was chosen.
		itemTypes = getResources().getStringArray(R.array.trade_records_detail_survey_order_item_type);
		
		getDetail(""+getIntent().getExtras().getString("DATA_NUMBER", ""));
	}
	
	
	public void getDetail(String id)
	{
		LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait,false);
		HttpConnect.getTradeDetail(UserInfo.getInfo().getMobile(), ""+id, this, 1024);
	}
	
	
	
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.img_action_left:
			finish();
			break;
		case R.id.btn_activity_trade_records_survey_order_next:
			// Disabled against repeat taps; onResume turns it back on when the user returns from
			// whichever screen gets opened.
			view.setClickable(false);
			view.setEnabled(false);
			
			XgPushInfo.getInfo().setRecordsRefresh(true);
			
			// Checks run in priority order: DATA_TYPE 129 goes to the settlement picture screen,
			// then needFace "1" requires face verification, then a non-empty infoMap opens the
			// completion screen, then needFile "1" or "2" opens picture upload; if none match,
			// nothing is started.
			if(getIntent().getIntExtra("DATA_TYPE", 0x7f)==129){
				startActivity(new Intent().setClass(this,SettlementPictureActivity.class).putExtra("DATA_id", ""+getIntent().getExtras().getString("DATA_NUMBER", "")).putExtra("DATA_TYPE", 1));
			}else if("1".equals(needFace)){
				// Started for result 1040 so that, after verification succeeds, onActivityResult
				// can continue with the same infoMap/needFile choice.
				startActivityForResult(new Intent().setClass(this,FaceSafeVerifyActivity.class).putExtra("DATA_id", ""+getIntent().getExtras().getString("DATA_NUMBER", "")).putExtra("DATA_MOBILE", UserInfo.getInfo().getMobileWithCountryCode()).putExtra("DATA_TYPE", 6), 1040);
			}else if(!StringUtil.isEmpty(infoMap)){
					startActivity(new Intent().setClass(this,TradeRecordsSurveyOrderCompleteActivity.class).putExtra("DATA_NUMBER", getIntent().getExtras().getString("DATA_NUMBER", "")).putExtra("DATA_notice", fileInfoTips).putExtra("DATA_REMARK", needFile).putExtra("DATA_NAME", fileTips).putExtra("DATA_ADDRESS", email).putExtra("DATA_ACCOUNT_NAME", name).putExtra("DATA_data", infoMap));
				
			}else if("1".equals(needFile) || "2".equals(needFile)){
				startActivity(new Intent().setClass(this,TradeSurveyOrderPictureActivity.class).putExtra("DATA_NUMBER", getIntent().getExtras().getString("DATA_NUMBER", "")).putExtra("DATA_notice", fileInfoTips).putExtra("DATA_REMARK", needFile).putExtra("DATA_NAME", fileTips).putExtra("DATA_ADDRESS", email).putExtra("DATA_ACCOUNT_NAME", name).putExtra("DATA_data", infoMap));
			}
			break;
		case R.id.btn_trade_survey_order_refund:
			
			// Dialog flag 1024 comes back in onDialog, which opens the trade password screen to
			// confirm the refund.
			new NoticeDialog(this,1024,this).showDialog(R.string.trade_refund_notice, getResources().getString(R.string.dialog_str_cancel));
			
			break;
		default:
			super.onClick(view);
			break;
		}
	}
	
	@Override
	protected void onResume() {
		btn_next.setEnabled(true);
		btn_next.setClickable(true);
		super.onResume();
	}
	
	
	@Override
	public void onPostGet(Message msg)
	{
		switch (msg.what) {
		case 1024:

			LoadingDialog.closeDialog();
			
			if(null!=msg.getData())
			{
				// http_flag carries the transport outcome: 200 means a body arrived, 405 and 404
				// are reported as errors below, and any other value shows nothing.
				int Flag = msg.getData().getInt("http_flag");
				
				if(200 == Flag)
				{
					Map map = HttpConnectResult.getResult(msg.getData());
					
					if(null == map)
					{
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
						return ;
					}
					
					// Any respCode other than "00" stops here: "98" and "99" show a re-login
					// dialog at most once app-wide through the MyApplication flag, with dialog
					// flags 1111 and 1026 that onDialog acts on; other codes show the server msg
					// or a generic error.
					if(!"00".equals(map.get("respCode")))
					{
						if("98".equals(map.get("respCode")))
						{
							if(!MyApplication.isIsLoginOtherShow())
							{
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this,1111,this).showDialog(R.string.http_connect_str_login_again);
							}
						}else if("99".equals(map.get("respCode"))){
							if(!MyApplication.isIsLoginOtherShow())
							{
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this,1026,this).showDialog(R.string.http_connect_str_login_other);
							}
						}else{
							new NoticeDialog(this).showDialog(StringUtil.isEmpty((String)map.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String)map.get("msg"));
						}
						
						return ;
					}
					
					mDetailMap=map;
					
					// Prefix is the DIALOG_FLAG extra when present, otherwise the sign SignUtil
					// derives from the DATA_TYPE int extra (default 1); the currency formatter
					// then appends amount and symbol.
					tv_amount.setText((StringUtil.isEmpty(getIntent().getExtras().getString("DIALOG_FLAG", ""))?SignUtil.getSymbol(getIntent().getExtras().getInt("DATA_TYPE", 1)):getIntent().getExtras().getString("DIALOG_FLAG", ""))+CurrencyUtil.getAmountAndCurrencySymbol(this, (String)map.get("currency"), (String) map.get("amount")));
					
					infoMap=(String) map.get("infoMap");
					// The raw response text, not a field of the parsed map, is kept as the notice
					// passed on to later screens.
					fileInfoTips=msg.getData().getString("http_message");
					needFile=(String) map.get("needFile");
					needFace=(String) map.get("needFace");
					name=(String) map.get("fileTitle");
					email=(String) map.get("email");
					
					// Builds one row per label; rows whose optional value is missing are skipped
					// with continue, so mList can be shorter than itemNames and indexes do not
					// line up.
					for (int i = 0; i < itemNames.length; i++) {
						Map<String, String>  map2=new HashMap<String, String>();
						
						// The first row always shows tradeTypeTxt, whatever itemTypes[0] names.
						if(i==0){
							String s=(String) map.get("tradeTypeTxt");
							map2.put("name", itemNames[i]);
								map2.put("value", s);
							
						}else if("tips".equals(itemTypes[i])||"transferOrder".equals(itemTypes[i])){
							// colorType is a field that survives loop iterations, so a "tips" row
							// takes the color left by an earlier transferOrder row, or "" if none
							// came before; a transferOrder row overwrites it just below.
							map2.put("colorType",colorType);
							
							if("transferOrder".equals(itemTypes[i])){
								// transferOrder status "2", "3" and "4" each show a highlighted
								// status and the continue button; any other value, null included,
								// shows the done text and hides the button.
								if("2".equals((String) map.get(itemTypes[i]))){
									colorType="1";
									
									map2.put("name", itemNames[i]);
									map2.put("colorType",colorType);
									btn_next.setVisibility(View.VISIBLE);
									map2.put("value",getResources().getString(R.string.survey_order_str_status_wait));
								}else if("3".equals((String) map.get(itemTypes[i]))){
									colorType="1";
									
									map2.put("name", itemNames[i]);
									map2.put("colorType",colorType);
									btn_next.setVisibility(View.VISIBLE);
									map2.put("value",getResources().getString(R.string.survey_order_str_status_checking));
								}else if("4".equals((String) map.get(itemTypes[i]))){
									colorType="1";
									
									map2.put("name", itemNames[i]);
									map2.put("colorType",colorType);
									btn_next.setVisibility(View.VISIBLE);
									map2.put("value",getResources().getString(R.string.survey_order_str_status_refuse));
								}else{
									colorType="";
									
									map2.put("name", itemNames[i]);
									map2.put("colorType",colorType);
									btn_next.setVisibility(View.GONE);
									map2.put("value",getResources().getString(R.string.survey_order_str_status_done));
								}
								
								// Added here and skipped past the generic add at the end of the
								// loop body, so the row is not added twice.
								mList.add(map2);
								continue;
							}
							
							map2.put("name", itemNames[i]);
							map2.put("value", (String) map.get(itemTypes[i]));
						}else if("txAmount".equals(itemTypes[i])||"fee".equals(itemTypes[i])||"tipFee".equals(itemTypes[i])){
							// Amount-type values get the currency code appended, e.g. fee "1.50"
							// with currency "USD" shows "1.50USD"; absent or empty values drop the
							// row.
							if(null==map.get(itemTypes[i])||StringUtil.isEmpty((String)map.get(itemTypes[i]))){continue;}
							
							map2.put("name", itemNames[i]);
							map2.put("value", (String) map.get(itemTypes[i])+(String) map.get("currency"));
						}else if("discount".equals(itemTypes[i])){
							if(null==map.get(itemTypes[i])||StringUtil.isEmpty((String)map.get(itemTypes[i]))){continue;}
							
							map2.put("name", itemNames[i]);
							map2.put("value", (String) map.get(itemTypes[i]));
						}else if("benNameStr".equals(itemTypes[i])||"benBankNameStr".equals(itemTypes[i])||"enPayAccountName".equals(itemTypes[i])||"enPayBankName".equals(itemTypes[i])||"remarkStr".equals(itemTypes[i])){
							if(null==map.get(itemTypes[i])||StringUtil.isEmpty((String)map.get(itemTypes[i]))){continue;}
							
							map2.put("name", itemNames[i]);
							// These text fields pass through Util.decodeSpecialStr before display;
							// empty ones drop the row.
							map2.put("value", Util.decodeSpecialStr((String) map.get(itemTypes[i])));
						}else if("benAccNum".equals(itemTypes[i])){
							map2.put("name", itemNames[i]);
							String s=(String) mDetailMap.get("benAccNum");
							// Only a value Util.isNumeric accepts goes through getFront6AndEnd4;
							// any other string is shown as received.
							if(Util.isNumeric(s)){
								map2.put("value",Util.getFront6AndEnd4(s));
							}else{
								map2.put("value",s);
							}
						}else if("tradeId".equals(itemTypes[i])){
							// Only the trade id row carries the "copy" key for the adapter; its
							// value passes through Util.getStringInt first.
							map2.put("copy", "1");
							map2.put("name", itemNames[i]);
							map2.put("value",""+Util.getStringInt(""+mDetailMap.get(itemTypes[i])));
						}else{
							map2.put("name", itemNames[i]);
							map2.put("value", (String) map.get(itemTypes[i]));
						}

						mList.add(map2);
					}
					
					layout_container.setVisibility(View.VISIBLE);
					
					mAdapter=new TradeRecordsDetailAdapter(this,mList,this);
					listView.setAdapter(mAdapter);
					
					// Refund button appears only when canRefund is "2" and is never hidden here,
					// so mDetailMap is already set whenever the refund dialog can be opened.
					if("2".equals(map.get("canRefund"))){
						btn_refund.setVisibility(View.VISIBLE);
					}
				}
				else if(405 == Flag)
				{
					new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
				}
				else if(404 == Flag)
				{
					// Connection failures and timeouts get the local network message; any other
					// text is shown verbatim.
					String errorMessage = msg.getData().getString("http_message");
					if(!StringUtil.isEmpty(errorMessage) && (errorMessage.contains("Failed to connect") || errorMessage.contains("Time_out"))){	//网络错误
						new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
					}else{
						new NoticeDialog(this).showDialog(errorMessage);
					}
				}
			}
			
			break;
			
		case 1026:
			
			getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setEnabled(true);
			getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setClickable(true);
			
			LoadingDialog.closeDialog();
			
			if(null!=msg.getData())
			{
				int Flag = msg.getData().getInt("http_flag");
				
				if(200 == Flag)
				{
					// Unlike the 1024 branch, this reply is parsed from the http_message string
					// rather than the whole bundle.
					Map map = HttpConnectResult.getResultMapString(msg.getData().getString("http_message"));
					
					if(null == map)
					{
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
						return ;
					}
					
					// A "00" reply without filePath is treated like a failure and falls into the
					// same error dialogs.
					if(!"00".equals(map.get("respCode")) || StringUtil.isEmpty((String)map.get("filePath")))
					{
						if("98".equals(map.get("respCode")))
						{
							if(!MyApplication.isIsLoginOtherShow())
							{
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this,1111,this).showDialog(R.string.http_connect_str_login_again);
							}
						}else if("99".equals(map.get("respCode"))){
							if(!MyApplication.isIsLoginOtherShow())
							{
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this,1026,this).showDialog(R.string.http_connect_str_login_other);
							}
						}else{
							new NoticeDialog(this).showDialog(StringUtil.isEmpty((String)map.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String)map.get("msg"));
						}
						
						return ;
					}
					
					startActivity(new Intent().setClass(this,RecordsBankSlipActivity.class).putExtra("DATA_TYPE", (String)map.get("filePath")).putExtra("DATA_NUMBER", ""+getIntent().getExtras().getString("DATA_NUMBER", "")).putExtra("DATA_NAME", getResources().getString(R.string.trade_records_str_bank_slip)));
					
					
				}
				else if(405 == Flag)
				{
					new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
				}
				else if(404 == Flag)
				{
					String errorMessage = msg.getData().getString("http_message");
					if(!StringUtil.isEmpty(errorMessage) && (errorMessage.contains("Failed to connect") || errorMessage.contains("Time_out"))){	//网络错误
						new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
					}else{
						new NoticeDialog(this).showDialog(errorMessage);
					}
				}
			}
			
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onDialog(Message msg)
	{
		switch (msg.what) {
		// After re-enabling the refund button, case 1047 has no break and falls through into the
		// 1046 handling of DIALOG_FLAG.
		case 1047:
			if(null!=btn_refund){
				btn_refund.setClickable(true);
				btn_refund.setEnabled(true);
			}
		case 1046:
			// DIALOG_FLAG is the flag the NoticeDialog was built with: 1071 closes after refund
			// success, 1024 continues the refund, 1026 and 1111 come from the re-login dialogs.
			if(1071 == msg.getData().getInt("DIALOG_FLAG", 0))
			{
				finish();
			}
			else if(1024 == msg.getData().getInt("DIALOG_FLAG", 0))
			{
				Intent intent = new Intent();
				intent.setClass(this, TradePasswordActivity.class);
				intent.putExtra("DATA_TYPE", 20);
				// Started for result 1087; TradePasswordActivity gets DATA_TYPE 20 plus the trade
				// amount and id.
				intent.putExtra("DATA_amount", (String)mDetailMap.get("amount"));
				intent.putExtra("DATA_id", ""+getIntent().getExtras().getString("DATA_NUMBER", ""));
				startActivityForResult(intent, 1087);
			}
			else if(1026 == msg.getData().getInt("DIALOG_FLAG", 0))
			{
				// Flag 1026 opens the login screen; flag 1111 below opens BeginActivity and also
				// calls LoginOutUtil.clean; both then call ActivityManager closeList and finish.
				startActivity(new Intent().setClass(this, LoginActivity.class));
				
				ActivityManager.getInstance().closeList();
				
				finish();
			}
			else if(1111 == msg.getData().getInt("DIALOG_FLAG", 0))
			{
				startActivity(new Intent().setClass(this, BeginActivity.class));
				
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				
				finish();
			}
			break;
			
		case 1073:
			ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
		    // Copies the DATA_NUMBER value from the message onto the system clipboard as plain
		    // text and confirms with a success dialog.
		    clip.setPrimaryClip(ClipData.newPlainText("bank info", msg.getData().getString("DATA_NUMBER"))); 
			new NoticeDialog(this,this).showSuccessDialog(R.string.account_str_balance_copy_success);
			
			break;
			
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		
		case 1087:
			// Refund button is re-enabled whatever the password screen returned; only RESULT_OK
			// shows the success dialog, whose flag 1071 makes onDialog finish this screen.
			btn_refund.setClickable(true);
			btn_refund.setEnabled(true);
			if(resultCode == RESULT_OK)
			{
				new NoticeDialog(this,1071,this).showSuccessDialog(R.string.trade_refund_success);
			}
			break;
			
		case 1040:
			// Face verification succeeded: continues with the same infoMap then needFile order as
			// onClick, and closes this screen when neither applies.
			if(resultCode == RESULT_OK)
			{
				if(!StringUtil.isEmpty(infoMap)){
					startActivity(new Intent().setClass(this,TradeRecordsSurveyOrderCompleteActivity.class).putExtra("DATA_NUMBER", getIntent().getExtras().getString("DATA_NUMBER", "")).putExtra("DATA_notice", fileInfoTips).putExtra("DATA_REMARK", needFile).putExtra("DATA_NAME", fileTips).putExtra("DATA_ADDRESS", email).putExtra("DATA_ACCOUNT_NAME", name).putExtra("DATA_data", infoMap));
				}else if("1".equals(needFile) || "2".equals(needFile)){
					startActivity(new Intent().setClass(this,TradeSurveyOrderPictureActivity.class).putExtra("DATA_NUMBER", getIntent().getExtras().getString("DATA_NUMBER", "")).putExtra("DATA_notice", fileInfoTips).putExtra("DATA_REMARK", needFile).putExtra("DATA_NAME", fileTips).putExtra("DATA_ADDRESS", email).putExtra("DATA_ACCOUNT_NAME", name).putExtra("DATA_data", infoMap));
				}else{
					finish();
				}
			}
			break;
		
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}
	
}
