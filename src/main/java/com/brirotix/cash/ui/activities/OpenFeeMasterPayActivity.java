/*
 * Collects a card holder name, card number, expiry and CVV to pay the amount passed in the
 * starting intent, then sends them through HttpConnect.payOpenFeeByMastercard. Text watchers and
 * the date dialog set one flag per field, and isCanNext reads these flags before a request is
 * sent. The reply comes back in onPostGet under code 1024. A payUrl opens WebActivity for result
 * 1099; a success without one goes straight to the completion screen. Session errors and other
 * errors show notice dialogs, and their results return through onDialog.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.services.GetUserInfoService;
import com.brirotix.cash.ui.dialogs.DateDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.works.GoToNext;

import java.util.Map;

public class OpenFeeMasterPayActivity extends BaseDealActivity implements OnDialogListener, OnHttpConnectListener{
	
	Button btn_sure;
	TextView tv_amount;
	EditText et_number;
	TextView tv_number_error;
	TextView tv_date_error;
	TextView tv_cvv_error;
	TextView tv_date_hint;
	TextView tv_cvv_hint;
	TextView tv_name_error;
	EditText et_name;
	LinearLayout layout_name;
	TextView tv_name_hint;
	/**
	 * True once the name passes its watcher, or from the start when the name row is hidden.
	 */
	private boolean nameFlag;
	private boolean numberFlag;
	/**
	 * No watcher sets this; only the 1061 date-dialog message makes it true.
	 */
	private boolean dateFlag=false;
	private boolean cvvFlag;
	TextView tv_card_type_hint;
	TextView tv_card_type;
	TextView tv_date;
	TextView tv_number_hint;
	EditText et_cvv;
	String tradeId="";
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_fee_master_pay);
		showActionLeft();
		showActionRightImg(R.drawable.live_chat_icon_right);
		addDealActivityToList();
		btn_sure=findViewById(R.id.btn_activity_recharge_master_pay_sure);
		btn_sure.setOnClickListener(this);
		tv_amount=findViewById(R.id.tv_activity_recharge_master_pay_amount);
		et_number=findViewById(R.id.et_activity_recharge_master_pay_number);
		tv_number_hint=findViewById(R.id.tv_activity_recharge_master_pay_number_hint);
		tv_number_error=findViewById(R.id.tv_activity_recharge_master_pay_number_error);
		new EditTextShowUtil(tv_number_hint, et_number);
		tv_date = findViewById(R.id.tv_activity_recharge_master_pay_date);
		tv_date.setOnClickListener(this);
		tv_date_hint=findViewById(R.id.tv_activity_recharge_master_pay_date_hint);
		tv_date_error=findViewById(R.id.tv_activity_recharge_master_pay_date_error);
		new EditTextShowUtil(tv_date_hint, tv_date);
		et_cvv=findViewById(R.id.et_activity_recharge_master_pay_cvv);
		tv_cvv_hint=findViewById(R.id.tv_activity_recharge_master_pay_cvv_hint);
		tv_cvv_error=findViewById(R.id.tv_activity_recharge_master_pay_cvv_error);
		new EditTextShowUtil(tv_cvv_hint, et_cvv);
		layout_name=findViewById(R.id.layout_activity_recharge_master_pay_name);
		et_name=findViewById(R.id.et_activity_recharge_master_pay_name);
		tv_name_hint=findViewById(R.id.tv_activity_recharge_master_pay_name_hint);
		tv_name_error=findViewById(R.id.tv_activity_recharge_master_pay_name_error);
		new EditTextShowUtil(tv_name_hint, et_name);
		addWatcher();
		if(getIntent()!=null){
			if(getIntent().getExtras()!=null){
				// The title, the name row and the amount are set only when the intent has at least
				// one extra. Without DATA_BANK_NAME the row is hidden and nameFlag is preset to
				// true, so isCanNext does not block on it.
				if(getIntent().getExtras().size()>0){
					setTitle(R.string.pay_service_fee_str_pay_title);
					if(getIntent().getExtras().getBoolean("DATA_BANK_NAME", false)){
						layout_name.setVisibility(View.VISIBLE);
						nameFlag=false;
					}else{
						layout_name.setVisibility(View.GONE);
						nameFlag=true;
					}
					// Missing extras fall back to "EUR" and "0.00".
					tv_amount.setText(CurrencyUtil.getAmountAndCurrencySymbol(this, getIntent().getExtras().getString("DATA_CURRENCY","EUR"), getIntent().getExtras().getString("DATA_TOTAL_AMOUNT","0.00")));
				}
			}
		}
		tv_card_type=findViewById(R.id.tv_activity_recharge_master_pay_card_type);
		tv_card_type_hint=findViewById(R.id.tv_activity_recharge_master_pay_card_type_hint);
		new EditTextShowUtil(tv_card_type_hint, tv_card_type);
		// The card type is fixed to the Mastercard label and icon and is shown as already filled.
		tv_card_type.setText(R.string.select_login_or_register_title_master);
		Drawable drawable=this.getResources().getDrawable(R.drawable.master_card_pay_icon_master);
		TextHintShowUtil.textSetFlag(tv_card_type, drawable);
		EditTextShowUtil.showCorrectly(tv_card_type_hint);
		tradeId=getTradeId();
	}
	private void addWatcher(){
		et_name.addTextChangedListener(new TextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {
				// Whitespace-only input counts as empty and clears the flag without changing the
				// hint.
				if(StringUtil.isEmpty(s.toString().trim())){
					nameFlag=false;
				}else{
					// At least two trimmed characters are needed: "Al" passes, "A" fails and sets
					// the hint to its false state.
					if(s.toString().trim().length()>1){
						nameFlag=true;
						TextHintShowUtil.TextHintShowUtil(OpenFeeMasterPayActivity.this, tv_name_hint, true);
						tv_name_error.setVisibility(View.INVISIBLE);
					}else{
						nameFlag=false;
						TextHintShowUtil.TextHintShowUtil(OpenFeeMasterPayActivity.this, tv_name_hint, false);
					}
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}
		});
		et_number.addTextChangedListener(new TextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {
				if(StringUtil.isEmpty(s.toString().trim())){
					numberFlag=false;
				}else{
					// Only the length is checked: "123456" passes, while "12345" fails.
					if(s.toString().trim().length()>5){
						numberFlag=true;
						TextHintShowUtil.TextHintShowUtil(OpenFeeMasterPayActivity.this, tv_number_hint, true);
						tv_number_error.setVisibility(View.INVISIBLE);
					}else{
						numberFlag=false;
						TextHintShowUtil.TextHintShowUtil(OpenFeeMasterPayActivity.this, tv_number_hint, false);
					}
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}
		});
		et_cvv.addTextChangedListener(new TextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {
				if(StringUtil.isEmpty(s.toString().trim())){
					cvvFlag=false;
				}else{
					// Exactly three characters pass: "123" is valid, while "12" and "1234" both
					// fail.
					if(s.toString().trim().length()==3){
						cvvFlag=true;
						TextHintShowUtil.TextHintShowUtil(OpenFeeMasterPayActivity.this, tv_cvv_hint, true);
						tv_cvv_error.setVisibility(View.INVISIBLE);
					}else{
						cvvFlag=false;
						TextHintShowUtil.TextHintShowUtil(OpenFeeMasterPayActivity.this, tv_cvv_hint, false);
					}
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
			}
		});
	}
	/**
	 * Checks run in the order name, number, date, CVV and stop at the first failure; errors for
	 * earlier fields are hidden, and those for later fields keep their previous state.
	 */
	private boolean isCanNext(){
		if(!nameFlag){
			tv_name_error.setText(R.string.error_str_payment_transfer_name_error);
			tv_name_error.setVisibility(View.VISIBLE);
			return false;
		}else{
			tv_name_error.setVisibility(View.INVISIBLE);
		}
		if(!numberFlag){
			tv_number_error.setText(R.string.error_str_pay_service_fee_pay_card_number);
			tv_number_error.setVisibility(View.VISIBLE);
			return false;
		}else{
			tv_number_error.setVisibility(View.INVISIBLE);
		}
		if(!dateFlag){
			tv_date_error.setText(R.string.error_str_pay_service_fee_pay_card_date);
			tv_date_error.setVisibility(View.VISIBLE);
			return false;
		}else{
			tv_date_error.setVisibility(View.INVISIBLE);
		}
		if(!cvvFlag){
			tv_cvv_error.setText(R.string.error_str_pay_master_card_cvv);
			tv_cvv_error.setVisibility(View.VISIBLE);
			return false;
		}else{
			tv_cvv_error.setVisibility(View.INVISIBLE);
		}
		return true;
	}
	@Override
	protected void onResume(){
		// Enables again the button and chat icon that were left disabled when another screen
		// opened.
		btn_sure.setClickable(true);
		btn_sure.setEnabled(true);
		this.getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
		this.getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
		super.onResume();
	}
	@Override
	public void onClick(View view){
		// The sure button is enabled again here when input is invalid, or later in onPostGet; the
		// date view is enabled again by dialog messages 1047 or 1061.
		view.setClickable(false);
		view.setEnabled(false);
		switch(view.getId()){
		case R.id.btn_activity_recharge_master_pay_sure:
			if(isCanNext()){
				payOpenFeeByMastercard();
			}else{
				view.setClickable(true);
				view.setEnabled(true);
			}
			break; 
		case R.id.tv_activity_recharge_master_pay_date:
			// The picked month and year come back through onDialog as message 1061.
			new DateDialog(this, this).showDatePickDialogYearAndMonth();
			break;
		case R.id.img_action_right:
			GoToNext.goToServiceTalk(this,view);
			break;
		default:
			super.onClick(view);
			break;
		}
	}
	private String getTradeId(){
		// Joins the user id, the formatted system time and five random digits, so each call builds
		// a new id.
		return UserInfo.getInfo().getUserId()+DateUtil.getSystemFormatTime()+RandomUtil.getRandomNumStr(5);
	}
	@Override
	public void onDialog(Message msg){
		switch(msg.what){
		case 1046:
			// Flag 1026 opens login; 1111 also clears the stored login state via
			// LoginOutUtil.clean and restarts at BeginActivity. In both cases the listed
			// activities are closed.
			if(1026==msg.getData().getInt("DIALOG_FLAG", 0)){
				startActivity(new Intent().setClass(this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				this.finish();
			}else if(1111==msg.getData().getInt("DIALOG_FLAG",0)){
				startActivity(new Intent().setClass(this, BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				this.finish();
			}
			break;
		case 1047:
			// Message 1047 only enables the card-type and date views again.
			tv_card_type.setClickable(true);
			tv_card_type.setEnabled(true);
			tv_date.setClickable(true);
			tv_date.setEnabled(true);
			break;
		case 1061:
			// expiry date picked in the date dialog
			tv_date.setClickable(true);
			tv_date.setEnabled(true);
			// The DATA_REMARK text becomes the expiry date sent to the server, and dateFlag is set
			// only when a bundle is present.
			if(msg.getData()!=null){
				tv_date.setText(msg.getData().getString("DATA_REMARK"));				
				EditTextShowUtil.showCorrectly(this,tv_date_hint);
				dateFlag=true;
			}
			break;
		}
	}
	private void payOpenFeeByMastercard(){
		// The loading dialog stays open until onPostGet handles the 1024 reply. The amount is read
		// again from the intent extras, which must be present here.
		LoadingDialog.showDialog(this);
		HttpConnect.payOpenFeeByMastercard(UserInfo.getInfo().getUserId(), et_name.getText().toString().trim(), "2", getTradeId(), et_number.getText().toString().trim(), tv_date.getText().toString().trim()
				, et_cvv.getText().toString().trim(), UserInfo.getInfo().getMobileWithCountryCode(), getIntent().getExtras().getString("DATA_TOTAL_AMOUNT"), this, 1024);
	}
	@Override
	public void onPostGet(Message msg){
		if(msg.what==1024){
			LoadingDialog.closeDialog();
			btn_sure.setEnabled(true);
			btn_sure.setClickable(true);
			Map<String,String> map=HttpConnectResult.getResult(msg.getData());
			// "00" is success: a non-empty payUrl needs a further web step, while no URL means the
			// payment is already complete.
			if("00".equals(map.get("respCode"))){
				if(map.get("payUrl")!=null&&!StringUtil.isEmpty(map.get("payUrl"))){
					// All original extras go on to WebActivity along with the payUrl; its result
					// returns to onActivityResult under 1099.
					startActivityForResult(new Intent().setClass(this, WebActivity.class).putExtras(getIntent().getExtras()).putExtra("DATA_data", map.get("payUrl"))
							.putExtra("DATA_TYPE_1", 2).putExtra("DATA_NAME", this.getResources().getString(R.string.pay_service_fee_str_pay)), 1099);
				}else{
					// Refreshes user data through the service, then closes the deal activities
					// registered by addDealActivityToList and finishes.
					this.startService(new Intent().setClass(this,GetUserInfoService.class));
					Intent intent=new Intent();					
					intent.setClass(this, AccountUpdateCompleteActivity.class);
					this.startActivity(intent);
					ActivityManager.getInstance().closeDealList();
					this.finish();
				}
			}else{
				if("98".equals(map.get("respCode"))){
					// The shared MyApplication flag makes sure only one session notice shows at a
					// time: "98" leads to dialog 1111 and "99" to dialog 1026, both handled in
					// onDialog.
					if(!MyApplication.isIsLoginOtherShow()){
						MyApplication.setIsLoginOtherShow(true);
						new NoticeDialog(this,1111, this).showDialog(R.string.http_connect_str_login_again);
					}
					return;
				}
				if("99".equals(map.get("respCode"))){
					if(!MyApplication.isIsLoginOtherShow()){
						MyApplication.setIsLoginOtherShow(true);
						new NoticeDialog(this,1026, this).showDialog(R.string.http_connect_str_login_other);
					}
					return;
				}
				// Any other code shows the server's msg, or a generic connection error when msg is
				// empty.
				new NoticeDialog(this,1036, this).showDialog(StringUtil.isEmpty(map.get("msg"))?this.getResources().getString(R.string.http_connect_str_connect_error):map.get("msg"));
			}
		}
	}
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		switch (requestCode) {
		case 1099:
			// The web page returns result code 1 for a failed payment: user info is refreshed and
			// its http_message, or a generic failure text, is shown. Other result codes do nothing
			// here.
			if(1==resultCode){
				btn_sure.setEnabled(true);
				btn_sure.setClickable(true);
				this.startService(new Intent().setClass(this,GetUserInfoService.class));
				if(data!=null&&data.getExtras()!=null&&!StringUtil.isEmpty(data.getExtras().getString("http_message"))){
					new NoticeDialog(this).showErrorDialog(data.getExtras().getString("http_message"));
				}else{
					new NoticeDialog(this).showErrorDialog(R.string.recharge_master_fail);
				}
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}
}
