/*
 * Collects a six-digit trade password through six single-character boxes, then either hands it
 * back to the caller or submits it with one of many payment, card or exchange requests chosen by
 * the integer DATA_TYPE extra. The text watchers move typed characters forward from box to box,
 * and the focus listeners pull focus back to the last filled box; completion in the sixth box
 * builds the password from passwordArr and dispatches on type. Each request method reads its own
 * intent extras, shows the loading dialog and passes a request tag that onPostGet switches on to
 * close the dialog and either set a result and finish or show a notice. Notice dialogs created
 * with a flag report back through onDialog, which routes to login screens or finishes. The
 * forgot-password link starts its own chain: an SMS-need check, then possibly a face-id request,
 * then a verification screen.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.OpenAccountInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.DES;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.HashMap;
import java.util.Map;

public class TradePasswordActivity extends BaseActivity implements OnHttpConnectListener, OnDialogListener {
	
	/**
	 * Forgot-password link; onClick disables it, and the 1030 branch of onPostGet enables it
	 * again.
	 */
	TextView tv_forget;
	/**
	 * Kind of face-id request last sent by getFaceId; the 1025 branch of onPostGet reads it to
	 * choose DATA_TYPE 3 for "3" and 5 for anything else.
	 */
	String faceIdType="0";
	/**
	 * The six boxes in display order; an index into this array is also the slot index in
	 * passwordArr and the value kept in focusableFlag.
	 */
	EditText[] et_code = new EditText[6];
	
	String password = "";//输入的支付密码
	
	/**
	 * Set only by the focus listener and used to pick the box the soft keyboard attaches to.
	 */
	int focusableFlag = 0;//当前获得焦点的输入框下标
	
	/**
	 * Also the only source of the final password: completion concatenates these slots, not the box
	 * texts, and a slot gets a character only from the two-character split in afterTextChanged.
	 */
	String[] passwordArr = new String[6];//用来判断是否需要重新获取焦点
	
	/**
	 * Read once in onCreate from DATA_TYPE with default 0; values 4 to 22 pick a request in
	 * afterTextChanged, any other value returns the raw password, and onPostGet reuses it (22
	 * leads to face id, others are echoed back as DATA_TYPE).
	 */
	int type = 0;//跳转的类别
	
	/**
	 * Cleared when the entry completes, and set again in onResume and when a notice dialog is
	 * cancelled (what 1047).
	 */
	boolean showKeyFlag = true;//初始状态下强制显示键盘
	
	/**
	 * Cleared at the start of every onPostGet, so after any reply the user can submit again.
	 */
	private boolean isInputCompleteFlag = false;//防止重复提交
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(getIntent()!=null&&getIntent().getExtras()!=null){
	    	type=getIntent().getExtras().getInt("DATA_TYPE",0);
	    }
		setContentView(R.layout.activity_trade_password);
		setTitle(R.string.trade_password_str_title);
		
		showActionLeft();
		
		et_code[0] =  (EditText) findViewById(R.id.et_activity_trade_password_0);
		et_code[1] =  (EditText) findViewById(R.id.et_activity_trade_password_1);
		et_code[2] =  (EditText) findViewById(R.id.et_activity_trade_password_2);
		et_code[3] =  (EditText) findViewById(R.id.et_activity_trade_password_3);
		et_code[4] =  (EditText) findViewById(R.id.et_activity_trade_password_4);
		et_code[5] =  (EditText) findViewById(R.id.et_activity_trade_password_5);
		
		// addTextChange installs both the text watcher and the focus listener for each box.
		for(int i=0;i<6;i++){
			addTextChange(i);
		}
		
		tv_forget=(TextView) findViewById(R.id.tv_activity_trade_password_forget);
		tv_forget.setOnClickListener(this);
		
		   // Requesting focus on the first box fires its focus listener, which opens the soft
		   // keyboard on box 0 because showKeyFlag starts true.
		   et_code[0].setFocusable(true);//设置输入框可聚焦
		  et_code[0].requestFocus();//开启焦点
		  et_code[0].findFocus();
	}
	
	/**
	 * Keeps the caret on the last filled box. When box i gains focus it may request focus on a
	 * neighbour instead, and it records i in focusableFlag only when i is where input should
	 * continue.
	 */
	private void addTextFocus(final int i){
		et_code[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					// Middle boxes: an empty box hands focus one step back, and a filled box whose
					// next box is also filled hands it forward, so requests cascade. Example:
					// boxes 0 to 2 filled and box 4 tapped: 4 is empty, so focus goes to 3; 3 is
					// empty, so it goes to 2; 2 is filled and 3 is empty, so focusableFlag becomes
					// 2.
					if(i>0&&i<5){
						if(StringUtil.isEmpty(passwordArr[i])){
							et_code[i-1].requestFocus();
						}else{
							if(!StringUtil.isEmpty(passwordArr[i+1])){
								et_code[i+1].requestFocus();
							}else{
								focusableFlag = i;
								
							}
						}
					}else if(i==0){
						focusableFlag = i;
					}else if(i==5){
						if(StringUtil.isEmpty(passwordArr[i])){
							et_code[i-1].requestFocus();
						}else{
							focusableFlag = i;
						}
					}
					
					// Skipped after completion so a later focus change does not reopen the
					// keyboard over a finished entry.
					if(showKeyFlag){
						Util.keyboardShow(TradePasswordActivity.this, et_code[focusableFlag]);
					}
				}
			}
		});
	}
	
	/**
	 * Wires box i with its focus listener, turns off long-press and text selection, and adds a
	 * watcher that moves characters between boxes.
	 */
	private void addTextChange(final int i){
		addTextFocus(i);
		
		//禁用快选菜单
		et_code[i].setLongClickable(false);
		et_code[i].setTextIsSelectable(false);
		
		et_code[i].addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {//这个方法是文本改变后执行的动作
				try{
					// Clearing box i empties its slot and puts the cursor at the end of box i-1,
					// so repeated deletes walk backwards one box at a time; box 0 does not move
					// focus.
					if(StringUtil.isEmpty(s.toString().trim())){//当前输入框被清空时回到上一个输入框
						passwordArr[i]="";
						if(i>0){
							et_code[i-1].requestFocus();
							et_code[i-1].setSelection(passwordArr[i-1].length());
						}
					}else{
						// The sixth box keeps one character; setting its text re-enters this
						// watcher with a single character, which runs the completion step again,
						// and isInputCompleteFlag blocks a second submission.
						if(s.toString().trim().length()==2&&i==5){//最后一个输入框只保留一个字符
							et_code[i].setText(s.toString().trim().substring(0, 1));
							et_code[i].setSelection(1);
						}else if(s.toString().trim().length()==2){//一个输入框里有两个字符时，把第二个移到下一个输入框
							passwordArr[i]=s.toString().trim().substring(0, 1);
							passwordArr[i+1]=s.toString().trim().substring(1);
							et_code[i].setText(passwordArr[i]);
							et_code[i+1].setText(passwordArr[i+1]);
							et_code[i+1].setSelection(passwordArr[i+1].length());
							et_code[i+1].requestFocus();
						}else{
							// A single character completes the entry only in the sixth box, which
							// receives it from the split in box 4; single characters in other
							// boxes change no slot.
							if(i==5){
								showKeyFlag = false;//输入完成后不再自动弹出键盘
								
								// Rebuilt from all six slots each time, e.g. slots
								// "1","2","3","4","5","6" give "123456".
								password = "";
								for(String j:passwordArr){
									password += j;//拼接6位密码
								}
								Util.keyboardHide(TradePasswordActivity.this, et_code[i]);
								if(!isInputCompleteFlag){//防止重复提交
									
									isInputCompleteFlag = true;
									// Each type maps to one request method, except that 8, 15 and
									// 22 all verify the password, 9 and 10 both report a card
									// status ("1" and "2"), and any other value, including the
									// default 0, returns the password as DATA_CODE with RESULT_OK
									// and sends no request.
									if(type ==4){//转账
										transfer(password);
									}else if(type==5){//卖出的逻辑
										sale(password);
									}else if(type==6){//自定义换汇的逻辑
										currencyExchange(password);
									}else if(type==7){//mastercard申请绑定支付 
										mastercardApplyPay(password);
									}else if(type==8){//验证交易密码输入的正确性
										verifyPaytendPassword(password);
									}else if(type==9){
										mastercardLost(password,"1");
									}else if(type==10){
										mastercardLost(password,"2");
									}else if(type==11){//mastercard添加绑定
										mastercardAddPay(password);
									}else if(type==12){//mastercard充值
										mastercardRecharge(password);
									}else if(type==13){//mastercard提现
										mastercardCash(password);
									}else if(type==14){//mastercard转账
										mastercardTransfer(password);
									}else if(type==15||type==22){//验证交易密码输入的正确性
										verifyPaytendPassword(password);
									}else if(type==16){
										payServiceFee(password);
									} else if (type == 17) {
										globalFast(password);
									} else if (type == 18) {
										settlement(password);
									} else if (type == 19) {
										mastercardReplacePay(password);
									} else if (type == 20) {
										refund(password);
									}else if(type==21){
										loanPay(password);
									} else{
										setResult(RESULT_OK,
												new Intent().putExtra("DATA_CODE", password));
										finish();
									}
								}
							}
						}
					}
				}catch(Exception e){
				}
			}
		});
	}
	
	/**
	 * Sends the loan fee payment. The amount goes through Util.getLongWithString and is turned
	 * into a string, a missing id or number becomes "0", and the reply arrives under tag 1099.
	 */
	private void loanPay(String password) {
		LoadingDialog.showDialog(this);
		HttpConnect.loanPayOpenFee(
				UserInfo.getInfo().getMobileWithCountryCode(),
				getIntent().getExtras().getString("DATA_id","0"),
				""+Util.getLongWithString(getIntent().getExtras().getString("DATA_amount","")),
				getIntent().getExtras().getString("DATA_NUMBER","0"),
				password,this,1099);
	}
	/**
	 * Refund request; the amount is converted as in loanPay, and the reply is handled under 1099.
	 */
	private void refund(String password) {
		LoadingDialog.showDialog(this);
		HttpConnect.refundGoods(
				UserInfo.getInfo().getMobileWithCountryCode(),
				""+Util.getLongWithString(getIntent().getExtras().getString("DATA_amount","")),
				getIntent().getExtras().getString("DATA_id","0"),
				password,this,1099);
	}

	@Override
	protected void onDestroy() {
		try{
			Util.keyboardHide(this, tv_forget);//关闭软键盘
		}catch(Exception e){
			
		}
		super.onDestroy();
	}

	/**
	 * Checks the entered password with the server; on success under 1101 the screen returns
	 * RESULT_OK, or for type 22 goes on to a face-id request.
	 */
	private void verifyPaytendPassword(String password) {
		LoadingDialog.showDialog(this);
		
		
		HttpConnect.checkOldPassword(//验证交易密码的正确性
				UserInfo.getInfo().getMobileWithCountryCode(),
				password,this,1101);
	}
	
	/**
	 * Builds the card transfer body. Currency, remark and order number are trimmed, so those
	 * extras must be present. Amount and fee go through Util.getLongWithString, the password is
	 * DES-encrypted, and the beneficiary name and any non-empty remark are Base64-encoded. The
	 * reply under 1036 returns the transfer details.
	 */
	private void mastercardTransfer(String password) {
		String currency=getIntent().getExtras().getString("DATA_CURRENCY").trim();
		String remark=getIntent().getExtras().getString("DATA_REMARK").trim();
  	    String orderNo=getIntent().getExtras().getString("DATA_id").trim();
  	    String uniqueId=getIntent().getExtras().getString("DATA_UNIQUEID", "");
  	    String validateCode=getIntent().getExtras().getString("DATA_DATE_2", "");
  	    LoadingDialog.showDialog(this);
  	    Map<String,Object> value=new HashMap<String,Object>();
  	  	value.put("orderNo", orderNo);
  	    value.put("cardAsn", getIntent().getExtras().getString("DATA_data",""));
  	    value.put("amount", Util.getLongWithString(getIntent().getExtras().getString("DATA_amount","")));
  	    value.put("fee", Util.getLongWithString(getIntent().getExtras().getString("DATA_FEE","")));
  	    value.put("currency", currency);
  	    value.put("pin", DES.encryptDES(password, "11111111"));
  	    value.put("benName",Util.base64Encode(getIntent().getExtras().getString("DATA_NAME","").trim()));
  	    value.put("benAccountNum",getIntent().getExtras().getString("DATA_NUMBER","").trim());//账号
  	    value.put("uniqueId", uniqueId);
  	    value.put("validateCode", validateCode);
  	    value.put("remark",StringUtil.isEmpty(remark)?"":Util.base64Encode(remark));
		HttpConnect.mastercardTransfer(//mastercard转账
				UserInfo.getInfo().getMobileWithCountryCode(),
				value,
				this,1036);
	}
	/**
	 * Card withdrawal with a locally built order number: a fixed prefix, the user id, the
	 * formatted system time and five random digits. The reply is handled under 1101, the same tag
	 * as the password check.
	 */
	private void mastercardCash(String password) {
	  	    LoadingDialog.showDialog(this);
	  	    Map<String, Object> root = new HashMap<String, Object>();
	  	    root.put("orderNo", "MW"+UserInfo.getInfo().getUserId()+DateUtil.getSystemFormatTime()+RandomUtil.getRandomNumStr(5));
	  	    root.put("cardAsn", getIntent().getExtras().getString("DATA_data", ""));
	  	    root.put("amount", Util.getLongWithString(getIntent().getExtras().getString("DATA_amount", "")));
		    root.put("fee", Util.getLongWithString(getIntent().getExtras().getString("DATA_FEE", "")));
		    root.put("accountNum",getIntent().getExtras().getString("DATA_NUMBER" ,""));
		    root.put("currency", getIntent().getExtras().getString("DATA_CURRENCY",""));
			root.put("pin", DES.encryptDES(password, "11111111"));
			
			HttpConnect.mastercardCash(//mastercard提现
					UserInfo.getInfo().getMobileWithCountryCode(),
					root,
					this,1101);
		}
	
	/**
	 * Settlement payment: both amounts are converted with Util.getLongWithString, the other extras
	 * are passed as given, and the reply is handled under 1024.
	 */
	private void settlement( String password ){
		LoadingDialog.showDialog( this ) ;
	    
		HttpConnect.settlementPay( 
				UserInfo.getInfo().getMobileWithCountryCode() ,
				getIntent().getExtras().getString( "DATA_ACCOUNT_NUMBER" ) ,
				getIntent().getExtras().getString( "DATA_CURRENCY" )  ,
				getIntent().getExtras().getString( "DATA_CURRENCY_1")  ,
				""+Util.getLongWithString(getIntent().getExtras().getString( "DATA_amount" )) ,
				getIntent().getExtras().getString( "DATA_id" ) ,
				getIntent().getExtras().getString( "DATA_RATE" ) ,
				""+Util.getLongWithString(getIntent().getExtras().getString( "DATA_EXCHANGE_AMOUNT" )) ,
				getIntent().getExtras().getString( "DATA_NAME" ) ,
				getIntent().getExtras().getString( "DATA_NUMBER" ) ,
				getIntent().getExtras().getString( "DATA_BENID" ) ,
				getIntent().getExtras().getString( "DATA_UNIQUEID","" ) ,
				getIntent().getExtras().getString( "DATA_DATE_2","" ) ,
				password ,
				this , 1024 );
	}
	
	/**
	 * Same shape as settlement, with DATA_TOTAL_AMOUNT and DATA_amount converted and no
	 * beneficiary id; the reply is handled under 1024.
	 */
	private void globalFast(String password) {
		LoadingDialog.showDialog(this);

		HttpConnect.getGlobalFastPay(UserInfo.getInfo().getMobileWithCountryCode(),
				getIntent().getExtras().getString("DATA_ACCOUNT_NUMBER"),
				getIntent().getExtras().getString("DATA_CURRENCY") ,
				getIntent().getExtras().getString("DATA_CURRENCY_1") ,
				""+Util.getLongWithString(getIntent().getExtras().getString("DATA_TOTAL_AMOUNT")) ,
				getIntent().getExtras().getString("DATA_id") ,
				getIntent().getExtras().getString("DATA_RATE") , //string 汇率
				""+Util.getLongWithString(getIntent().getExtras().getString("DATA_amount")),
				getIntent().getExtras().getString("DATA_NAME") ,
				getIntent().getExtras().getString("DATA_NUMBER") ,
				getIntent().getExtras().getString("DATA_UNIQUEID","") ,
				getIntent().getExtras().getString("DATA_DATE_2","") ,
                password ,
                this, 1024);
	}
	
	/**
	 * Service fee payment; the DES-encrypted password goes under "password" instead of "pin", and
	 * the reply is handled under 1024.
	 */
	private void payServiceFee(String password) {
		LoadingDialog.showDialog(this);
		
		
		Map<String, Object> root=new HashMap<String,Object>();
		root.put("orderNo", getIntent().getExtras().getString("DATA_id", ""));
		root.put("amount", Util.getLongWithString(getIntent().getExtras().getString("DATA_amount", "")));
		root.put("accountNum",getIntent().getExtras().getString("DATA_NUMBER" ,""));
		root.put("currency", getIntent().getExtras().getString("DATA_CURRENCY",""));
		root.put("password", DES.encryptDES(password, "11111111"));
		HttpConnect.payServiceFee(//支付服务费
				UserInfo.getInfo().getMobileWithCountryCode(),
				root,
				this,1024);
	}
	

	
	/**
	 * Card top-up: amount and fee are converted, the pin is DES-encrypted, and the reply is
	 * handled under 1101.
	 */
	private void mastercardRecharge(String password) {
		LoadingDialog.showDialog(this);
		

		Map<String, Object> root=new HashMap<String,Object>();
		root.put("orderNo", getIntent().getExtras().getString("DATA_id", ""));
		root.put("cardAsn", getIntent().getExtras().getString("DATA_data", ""));
		root.put("amount", Util.getLongWithString(getIntent().getExtras().getString("DATA_amount", "")));
		root.put("fee", Util.getLongWithString(getIntent().getExtras().getString("DATA_FEE", "")));
		root.put("accountNum",getIntent().getExtras().getString("DATA_NUMBER" ,""));
		root.put("currency", getIntent().getExtras().getString("DATA_CURRENCY",""));
		root.put("pin", DES.encryptDES(password, "11111111"));
		
		HttpConnect.mastercardRecharge(//mastercard充值
				UserInfo.getInfo().getMobileWithCountryCode(),
				root,
				this,1101);
	}
	/**
	 * Adds a card binding, with an order number built like mastercardCash's but with another
	 * prefix. mcFee is sent as the raw string with no amount conversion, and the reply is handled
	 * under 1099.
	 */
	private void mastercardAddPay(String password) {
	  	    LoadingDialog.showDialog(this);
	  	    Map<String, Object> root = new HashMap<String, Object>();
	  	    root.put("orderNo", "PY"+UserInfo.getInfo().getUserId()+DateUtil.getSystemFormatTime()+RandomUtil.getRandomNumStr(5));
	  	    root.put("cardAsn", getIntent().getExtras().getString("DATA_data", ""));
	  	    root.put("receiveName", getIntent().getExtras().getString("DATA_NAME",""));
	  	    root.put("receiveMobile", getIntent().getExtras().getString("DATA_MOBILE",""));
	  	    root.put("receiveCountry", getIntent().getExtras().getString("DATA_COUNTRY_2",""));
	  	    root.put("receiveTown", getIntent().getExtras().getString("DATA_CITY_2",""));
	  	    root.put("receivePostcode", getIntent().getExtras().getString("DATA_ZIP",""));
	  	    root.put("receiveAddress", getIntent().getExtras().getString("DATA_ADDRESS_1",""));
	  	    root.put("mcFee", getIntent().getExtras().getString("DATA_FEE", ""));//包含费用的
	  	    root.put("accountNum",getIntent().getExtras().getString("DATA_NUMBER" ,""));
	  	    root.put("accountName", getIntent().getExtras().getString("DATA_ACCOUNT_NAME",""));
	  	    root.put("currency", getIntent().getExtras().getString("DATA_CURRENCY",""));//币种
		    root.put("pin", DES.encryptDES(password, "11111111"));
		    root.put("cardType",getIntent().getExtras().getString("DATA_TYPE_1" ,""));//卡种类
		    root.put("type", getIntent().getExtras().getString("LANGUAGE_TYPE", ""));
		    HttpConnect.mastercardAddPay(//mastercard添加绑定
					UserInfo.getInfo().getMobileWithCountryCode(),
					root,
					this,1099);
	}
	/**
	 * Card replacement; unlike mastercardApplyPay, the address is Base64-encoded and the body may
	 * carry operType. The reply is handled under 1099.
	 */
	private void mastercardReplacePay(String password) {
		LoadingDialog.showDialog(this);


		Map<String, Object> root = new HashMap<String, Object>();
		root.put("orderNo", getIntent().getExtras().getString("DATA_id", ""));
		root.put("receiveName", getIntent().getExtras().getString("DATA_NAME", ""));
		root.put("cardHolderName", getIntent().getExtras().getString("DATA_NAME_1", ""));
		root.put("receiveMobile", getIntent().getExtras().getString("DATA_MOBILE", ""));
		root.put("receiveCountry", getIntent().getExtras().getString("DATA_COUNTRY_2", ""));
		root.put("receiveTown", getIntent().getExtras().getString("DATA_CITY_2", ""));
		root.put("receivePostcode", getIntent().getExtras().getString("DATA_ZIP", ""));
		root.put("receiveAddress", Util.base64Encode(getIntent().getExtras().getString("DATA_ADDRESS_1", "")));
		root.put("mcFee", getIntent().getExtras().getString("DATA_FEE", ""));//包含费用的
		root.put("accountNum", getIntent().getExtras().getString("DATA_NUMBER", ""));
		root.put("accountName", getIntent().getExtras().getString("DATA_ACCOUNT_NAME", ""));
		root.put("currency", getIntent().getExtras().getString("DATA_CURRENCY", ""));//币种
		root.put("cardAsn", getIntent().getExtras().getString("DATA_data", ""));
		root.put("cardType", getIntent().getExtras().getString("DATA_TYPE_1", ""));//卡种类
		// operType is sent only when DATA_TYPE_2 is 3; otherwise the key is left out of the body.
		if (3 == getIntent().getExtras().getInt("DATA_TYPE_2", 0)){
			root.put("operType", "3");
		}
		root.put("pin", DES.encryptDES(password, "11111111"));
		root.put("paymentType", "1");
		root.put("couponCode", getIntent().getExtras().getString("DATA_CODE", ""));//优惠码
		HttpConnect.mastercardReplace(//mastercard替换
				UserInfo.getInfo().getMobileWithCountryCode(),
				root,
				this, 1099);
	}
	/**
	 * Card application with the same fields as mastercardReplacePay, except that the address is
	 * sent raw and there is no operType; the reply is handled under 1099.
	 */
	private void mastercardApplyPay(String password) {
		LoadingDialog.showDialog(this);


		Map<String, Object> root = new HashMap<String, Object>();
		root.put("orderNo", getIntent().getExtras().getString("DATA_id", ""));
		root.put("receiveName", getIntent().getExtras().getString("DATA_NAME", ""));
		root.put("cardHolderName", getIntent().getExtras().getString("DATA_NAME_1", ""));
		root.put("receiveMobile", getIntent().getExtras().getString("DATA_MOBILE", ""));
		root.put("receiveCountry", getIntent().getExtras().getString("DATA_COUNTRY_2", ""));
		root.put("receiveTown", getIntent().getExtras().getString("DATA_CITY_2", ""));
		root.put("receivePostcode", getIntent().getExtras().getString("DATA_ZIP", ""));
		root.put("receiveAddress", getIntent().getExtras().getString("DATA_ADDRESS_1", ""));
		root.put("mcFee", getIntent().getExtras().getString("DATA_FEE", ""));//包含费用的
		root.put("accountNum", getIntent().getExtras().getString("DATA_NUMBER", ""));
		root.put("accountName", getIntent().getExtras().getString("DATA_ACCOUNT_NAME", ""));
		root.put("currency", getIntent().getExtras().getString("DATA_CURRENCY", ""));//币种
		root.put("cardAsn", getIntent().getExtras().getString("DATA_data", ""));
		root.put("cardType", getIntent().getExtras().getString("DATA_TYPE_1", ""));//卡种类
		root.put("pin", DES.encryptDES(password, "11111111"));
		root.put("paymentType", "1");
		root.put("couponCode", getIntent().getExtras().getString("DATA_CODE", ""));//优惠码
		HttpConnect.mastercardApplyPay(//mastercard申请添加绑定
				UserInfo.getInfo().getMobileWithCountryCode(), root, this, 1099);
	}
	
	/**
	 * Reports a card status: type 9 passes "1" and type 10 passes "2". The card id comes from
	 * DATA_NUMBER, and the password is passed as typed, without the DES step used by the body-map
	 * methods. The reply is handled under 1099.
	 */
	private void mastercardLost(String password, String status){
		LoadingDialog.showDialog(this);
	    String cardAsn=getIntent().getExtras().getString("DATA_NUMBER");
		HttpConnect.mastercardLost(
				UserInfo.getInfo().getMobileWithCountryCode(),
				status,
				cardAsn,
				password,
				this,1099);
	}
	
	
	/**
	 * DATA_STATUS 0 (also the default when missing) means a sell using DATA_amount; any other
	 * status means a buy using DATA_NUMBER. The local type string shadows the field, so the
	 * activity's type stays unchanged for onPostGet. The reply is handled under 1026.
	 */
	private void currencyExchange(String password){
		LoadingDialog.showDialog(this);
	  String accountNum=UserInfo.getInfo().getAccountNum();  	
	  String sellCurrency=getIntent().getExtras().getString("DATA_CURRENCY");//兑换币种，需要交换的币种
	  String buyCurrency=getIntent().getExtras().getString("DATA_ISSUE");//兑换币种
	  String type=getIntent().getExtras().getInt("DATA_STATUS")==0?"sell":"buy";//换汇类型字符串
	  String amountSell=getIntent().getExtras().getInt("DATA_STATUS")==0?getIntent().getExtras().getString("DATA_amount"):getIntent().getExtras().getString("DATA_NUMBER");
	  String id=getIntent().getExtras().getString("DATA_id");
	  String rate=getIntent().getExtras().getString("DATA_data");
	  HttpConnect.currencyExchange(//兑换币种
				UserInfo.getInfo().getMobileWithCountryCode(),
				accountNum,
				sellCurrency,
				buyCurrency,
				type,
				Util.getLongWithString(amountSell)+"",
				id,
				password,
				rate,
				this,1026);
	}
	
	@Override
	public void onClick(View v) {
		v.setClickable(false);
		v.setEnabled(false);
		switch(v.getId()){
		case R.id.tv_activity_trade_password_forget:
			getNeedMsg();
			break;
		default:
			super.onClick(v);
		}
	}
	
	/**
	 * Asks whether a password reset needs SMS verification, using the mobile number without
	 * country code and the kind "3"; the answer arrives under 1030.
	 */
	private void getNeedMsg(){
		LoadingDialog.showDialog(this);
		
		HttpConnect.getNeedMsg(//获得信息
				UserInfo.getInfo().getMobile(),
				"3",
				this,1030);
	}
	
	/**
	 * These extras are trimmed, so they must be present. The total sent is amount times sale price
	 * from Util.stringMultiply, formatted by Util.doubleToStr and then converted by
	 * Util.getLongWithString. validateCode goes through the same conversion. The reply is handled
	 * under 1024.
	 */
	private void sale(String password) {
		LoadingDialog.showDialog(this);
  	    
  	    String currency=getIntent().getExtras().getString("DATA_CURRENCY").trim();
  	    String uuid=getIntent().getExtras().getString("DATA_CODE").trim();
  	    String amount=getIntent().getExtras().getString("DATA_amount").trim();
  	    String salePrice=getIntent().getExtras().getString("DATA_data").trim();
  	    String orderNo=getIntent().getExtras().getString("DATA_id").trim();
  	    String swiftCode=getIntent().getExtras().getString("DATA_NUMBER").trim();
  	    String validateCode=getIntent().getExtras().getString("DATA_DATE_2").trim();
  	    String receiveOpenid=getIntent().getExtras().getString("DATA_NAME", "");
  	    String weChatPrePayId=getIntent().getExtras().getString("WE_CHAT_PRE_PAY_ID", "");
		HttpConnect.exchangeCurrencySaleEur(
				UserInfo.getInfo().getMobileWithCountryCode(),
				UserInfo.getInfo().getAccountNum(),
				uuid,
				currency,
				Util.getLongWithString(amount)+"",
				orderNo,
				weChatPrePayId,
				password,
				receiveOpenid,
				salePrice,
				Util.getLongWithString(Util.doubleToStr(Util.stringMultiply(amount, salePrice)))+"",
				Util.getLongWithString(validateCode)+"",
				swiftCode,
				this,1024);
	}
	
	/**
	 * SEPA transfer: the amount is resolved through a fallback chain, the other extras are trimmed
	 * or defaulted to "", and the reply is handled under 1036.
	 */
	private void transfer(String password) {
		LoadingDialog.showDialog(this);
  	    String currency=getIntent().getExtras().getString("DATA_CURRENCY").trim();
  	    String tansferAmount=Util.getLongWithString(getIntent().getExtras().getString("DATA_amount").trim())+"";
  	    LogUtil.log("tansferAmount1", tansferAmount);
	    // If the converted intent amount is empty or not greater than "0", the stored
	    // DATA_EXCHANGE_AMOUNT is converted instead; e.g. DATA_amount "0" with a positive stored
	    // value sends the stored value.
	    if(StringUtil.isEmpty(tansferAmount)||!Util.isBig(tansferAmount, "0")){
  	    	tansferAmount=Util.getLongWithString(PreferencesUtils.getString(this, "DATA_EXCHANGE_AMOUNT", "0"))+"";
  	    }
  	    LogUtil.log("tansferAmount2", tansferAmount);
  	    // Last fallback: the stored DATA_EXCHANGE_AMOUNTLONG is used exactly as stored, without
  	    // conversion.
  	    if(StringUtil.isEmpty(tansferAmount)||!Util.isBig(tansferAmount, "0")){
  	    	tansferAmount=PreferencesUtils.getString(this, "DATA_EXCHANGE_AMOUNTLONG", "0");
  	    }
  	    LogUtil.log("tansferAmount3", tansferAmount);
  	    String uuid=getIntent().getExtras().getString("DATA_data").trim();
  	    String orderNo=getIntent().getExtras().getString("DATA_id").trim();
  	    String uniqueId=getIntent().getExtras().getString("DATA_UNIQUEID", "");
  	    String validateCode=getIntent().getExtras().getString("DATA_DATE_2", "");
  	    HttpConnect.sepaTransfer(//SEPA转账
				UserInfo.getInfo().getMobileWithCountryCode(),
				orderNo,
				UserInfo.getInfo().getAccountNum(),
				currency,
				tansferAmount,
				getIntent().getExtras().getString("DATA_NAME","").trim(),
				getIntent().getExtras().getString("DATA_NUMBER","").trim(),//账号
				uuid,
				password,
				getIntent().getExtras().getString("DATA_CODE","").trim(),
				uniqueId,
				validateCode,
				"",
				this,1036);
	}

	@Override
	public void onDialog(Message msg) {
		switch(msg.what){
		case 1046:
			
			// Flag 1026 opens the login screen and closes every activity in the managed list.
			if(1026==msg.getData().getInt("DIALOG_FLAG",0)){//异地登录
				startActivity(new Intent().setClass(this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			}else if(1036==msg.getData().getInt("DIALOG_FLAG",0)){
				// Flag 1036 comes from unclassified failures and one timeout case; the caller gets
				// RESULT_FIRST_USER instead of RESULT_OK.
				setResult(RESULT_FIRST_USER);
				finish();
			}else if(1046==msg.getData().getInt("DIALOG_FLAG",0)){
				setResult(RESULT_OK);
				finish();
			}else if(1111==msg.getData().getInt("DIALOG_FLAG",0)){//需要重新登录
				// Flag 1111 also clears login state through LoginOutUtil before closing the
				// activity list.
				startActivity(new Intent().setClass(this, BeginActivity.class));
			    LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();
			}
			break;
		case 1047:
			showKeyFlag = true;//点击对话框取消时
			break;
		default:
			break;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		showKeyFlag=true;
	}
	@Override
	public void onPostGet(Message msg) {
		isInputCompleteFlag = false;
		switch(msg.what){
		case 1030://是否需要短信验证
			LoadingDialog.closeDialog();
			// Enables the forgot link again after onClick disabled it.
			tv_forget.setEnabled(true);
			tv_forget.setClickable(true);
			Map<String, Object> resultMapVerify = HttpConnectResult.getResult(msg.getData());
			if ("00".equals(resultMapVerify.get("respCode"))){
				// needMsg "1" opens SMS verification with DATA_TYPE 7 and closes this screen;
				// otherwise a face-id request of kind "3" follows.
				if ("1".equals(resultMapVerify.get("needMsg"))) {//进行短信验证
			    	startActivity(new Intent().setClass(this, RegisterVerificationCodeActivity.class).putExtra("DATA_TYPE",7));
			    	finish();
			    } else{
			    	getFaceId(UserInfo.getInfo().getMobileWithCountryCode(), "3");
			    }
			}else{
				new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resultMapVerify.get("msg"))?
						getResources().getString(R.string.http_connect_str_connect_error):(String) resultMapVerify.get("msg"));
			}
			break;
		case 1101:
			LoadingDialog.closeDialog();
			if(msg.getData()!=null){
				if(200==msg.getData().getInt("http_flag")){
					Map<String,Object> resultMap=HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if (resultMap == null) {
						new NoticeDialog(this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
					} else if ("00".equals(resultMap.get("respCode"))) {
						// Type 22 goes on to a face-id request of kind "4" instead of finishing;
						// the 1025 branch then opens face verification with DATA_TYPE 5.
						if (type == 22) {
							getFaceId(UserInfo.getInfo().getMobileWithCountryCode(), "4");
						}else {
							setResult(RESULT_OK, new Intent()
									.putExtra("DATA_notice", (String) resultMap.get("msg"))
									.putExtra("DATA_amount", getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras().getString("DATA_amount", "") : "")
									.putExtra("DATA_balance", resultMap.get("balance") != null ? (String) resultMap.get("balance") : "")
									.putExtra("DATA_TYPE", type));
							finish();
						}
					}else if("55".equals(resultMap.get("respCode"))){
						new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg"))?
								getResources().getString(R.string.http_connect_str_connect_error):(String) resultMap.get("msg"));
					} else if ("99".equals(resultMap.get("respCode"))) {
						// MyApplication's shared flag is set before the dialog shows, so while it
						// stays set no further login-elsewhere or re-login dialog opens from here.
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1026, this)
									.showDialog(R.string.http_connect_str_login_other);
						}
					}else if("98".equals(resultMap.get("respCode"))){
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
						}
					}else{
						// Confirming this dialog reaches onDialog with flag 1036.
						new NoticeDialog(this, 1036, this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg"))?
								getResources().getString(R.string.http_connect_str_connect_error):(String) resultMap.get("msg"));
					}
				}else if(405==msg.getData().getInt("http_flag")){
					new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
				}else if(404==msg.getData().getInt("http_flag")){
					String httpMessage=msg.getData().getString("http_message");
					// Both connection-failure and timeout text map to the no-network message here;
					// any other 404 text is shown as it is.
					if(!StringUtil.isEmpty(httpMessage)&&(httpMessage.contains("Failed to connect") ||httpMessage.contains("Time_out"))){//无网络
						new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
					}else{
						new NoticeDialog(this).showDialog(httpMessage);
					}
				}
			}
			break;
		case 1036:
			LoadingDialog.closeDialog();
			if(msg.getData()!=null){
				if(200==msg.getData().getInt("http_flag")){
					Map<String,Object> resultMap=HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if (resultMap == null) {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					} else if ("00".equals((String)resultMap.get("respCode"))) {
						// Each extra uses the server field when present and otherwise the matching
						// intent extra; DATA_NAME is decoded with Util.decodeSpecialStr and is
						// empty when the field is absent.
						setResult(RESULT_OK,
								new Intent()
								.putExtra("DATA_amount", resultMap.get("txAmount") != null ? (String) resultMap.get("txAmount") : getIntent().getExtras().getString("DATA_amount", ""))
								.putExtra("DATA_FEE", resultMap.get("fee") != null ? (String) resultMap.get("fee") : getIntent().getExtras().getString("DATA_FEE", ""))
								.putExtra("DATA_TOTAL_AMOUNT", resultMap.get("amount") != null ? (String) resultMap.get("amount") : getIntent().getExtras().getString("DATA_TOTAL_AMOUNT", ""))
								.putExtra("DATA_NUMBER", resultMap.get("benAccountNum") != null ? (String) resultMap.get("benAccountNum") : getIntent().getExtras().getString("DATA_NUMBER", ""))
								.putExtra("DATA_CODE", resultMap.get("swiftCode") != null ? (String) resultMap.get("swiftCode") : getIntent().getExtras().getString("DATA_CODE", ""))
								.putExtra("DATA_DATE", resultMap.get("settlementDate") != null ? (String) resultMap.get("settlementDate") : getIntent().getExtras().getString("DATA_DATE", ""))
								.putExtra("DATA_FEE_1", resultMap.get("eurFee") != null ? (String) resultMap.get("eurFee") : getIntent().getExtras().getString("DATA_FEE_1", ""))
								.putExtra("DATA_RATE", resultMap.get("rate") != null ? (String) resultMap.get("rate") : getIntent().getExtras().getString("DATA_RATE", ""))
								.putExtra("DATA_NAME", resultMap.get("enBenAccName") != null ? Util.decodeSpecialStr((String) resultMap.get("enBenAccName")) : "")
								.putExtra("DATA_notice", resultMap.get("msg") != null ? (String) resultMap.get("msg") : ""));
						finish();
					} else if ("98".equals((String)resultMap.get("respCode"))) {
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
						}
					}else if("99".equals((String)resultMap.get("respCode"))){
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1026, this)
									.showDialog(R.string.http_connect_str_login_other);
						}
					}else if("55".equals((String)resultMap.get("respCode"))){
						new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg"))?
								getResources().getString(R.string.http_connect_str_connect_error):(String) resultMap.get("msg"));
					}else{
						new NoticeDialog(this, 1036, this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg"))?
								getResources().getString(R.string.http_connect_str_connect_error):(String) resultMap.get("msg"));
					}
				}
			    else if(405==msg.getData().getInt("http_flag")){
					new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
				}
			    else if(404==msg.getData().getInt("http_flag")){
					String httpMessage=msg.getData().getString("http_message");
					if(!StringUtil.isEmpty(httpMessage)&&httpMessage.contains("Failed to connect")){//无网络
						new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
					} else if(!StringUtil.isEmpty(httpMessage)&&httpMessage.contains("Time_out")){//超时
						new NoticeDialog(this).showDialog(R.string.error_str_transfer_connect_time_out);
					}else{
						new NoticeDialog(this).showDialog(httpMessage);
					}
				}
			}
			break;
		case 1099:
			LoadingDialog.closeDialog();
			if(msg.getData()!=null){
				if(200==msg.getData().getInt("http_flag")){
					Map<String,Object> resultMap=HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if (resultMap == null) {
						new NoticeDialog(this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
					} else if ("00".equals((String)resultMap.get("respCode"))) {
						// On success, 1099 returns the server message, the tips field as
						// DATA_REMARK and the type.
						setResult(RESULT_OK,
								new Intent()
								.putExtra("DATA_notice", (String)resultMap.get("msg"))
								.putExtra("DATA_REMARK", resultMap.get("tips") != null ? (String) resultMap.get("tips") : "")
								.putExtra("DATA_TYPE", type));
						finish();
					}else if("55".equals((String)resultMap.get("respCode"))){
						new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg"))?
								getResources().getString(R.string.http_connect_str_connect_error):(String) resultMap.get("msg"));
					} else if ("99".equals((String)resultMap.get("respCode"))) {
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1026, this)
									.showDialog(R.string.http_connect_str_login_other);
						}
					}else if("98".equals((String)resultMap.get("respCode"))){
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
						}
					}else{
						new NoticeDialog(this, 1036, this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg"))?
								getResources().getString(R.string.http_connect_str_connect_error):(String) resultMap.get("msg"));
					}
				}
			    else if(405==msg.getData().getInt("http_flag")){
					new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
				}
			    else if(404==msg.getData().getInt("http_flag")){
					String httpMessage=msg.getData().getString("http_message");
					if(!StringUtil.isEmpty(httpMessage)&&(httpMessage.contains("Failed to connect") ||httpMessage.contains("Time_out"))){//无网络
						new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
					}else{
						new NoticeDialog(this).showDialog(httpMessage);
					}
				}
			}
			break;
		case 1024:
			LoadingDialog.closeDialog();
			if(msg.getData()!=null){
				if(200==msg.getData().getInt("http_flag")){
					Map<String,Object> resultMap=HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if (resultMap == null) {
						new NoticeDialog(this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
					} else if ("00".equals((String)resultMap.get("respCode"))) {
						// On success, 1024 returns settlementDate in DATA_REMARK along with the
						// message and the type.
						setResult(RESULT_OK,
								new Intent()
								.putExtra("DATA_notice", (String)resultMap.get("msg"))
								.putExtra("DATA_REMARK", resultMap.get("settlementDate") != null ? (String) resultMap.get("settlementDate") : "")
								.putExtra("DATA_TYPE", type));
						finish();
					}else if("55".equals((String)resultMap.get("respCode"))){
						new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg"))?
								getResources().getString(R.string.http_connect_str_connect_error):(String) resultMap.get("msg"));
					} else if ("99".equals((String)resultMap.get("respCode"))) {
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1026, this)
									.showDialog(R.string.http_connect_str_login_other);
						}
					}else if("98".equals((String)resultMap.get("respCode"))){
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
						}
					}else{
						new NoticeDialog(this, 1036, this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg"))?
								getResources().getString(R.string.http_connect_str_connect_error):(String) resultMap.get("msg"));
					}
				}
			    else if(405==msg.getData().getInt("http_flag")){
					new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
				}
			    else if(404==msg.getData().getInt("http_flag")){
					String httpMessage=msg.getData().getString("http_message");
					if(!StringUtil.isEmpty(httpMessage)&&(httpMessage.contains("Failed to connect") ||httpMessage.contains("Time_out"))){//无网络
						new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
					}else{
						new NoticeDialog(this).showDialog(httpMessage);
					}
				}
			}
			break;
		case 1025:
			LoadingDialog.closeDialog();
			// Parsed with HttpConnectResult.getResult and no http_flag checks, as in the 1030
			// branch.
			Map<String, Object> root = HttpConnectResult.getResult(msg.getData());
			if ("00".equals(root.get("respCode"))) {
				// The face id is stored in the shared OpenAccountInfo before the verification
				// screen starts.
				OpenAccountInfo.getInfo().setFaceId((String) root.get("faceId"));
				// faceIdType "3" (the forgot-password path) gives DATA_TYPE 3; anything else, such
				// as "4" from type 22, gives 5.
				if ("3".equals(faceIdType)) {
					startActivity(new Intent().setClass(this, FaceSafeVerifyActivity.class).putExtra("DATA_TYPE",3));
				}else {
					startActivity(new Intent().setClass(this, FaceSafeVerifyActivity.class).putExtra("DATA_TYPE",5));
				}
				finish();
			} else {
				new NoticeDialog(this)
						.showDialog(StringUtil.isEmpty((String) root.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) root.get("msg"));
			}
			break;
		case 1026:
			LoadingDialog.closeDialog();
			if(msg.getData()!=null){
				if(200==msg.getData().getInt("http_flag")){
					Map<String,Object> resultMap=HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if (resultMap == null) {
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					} else if ("00".equals((String)resultMap.get("respCode"))) {
						Intent intent=new Intent();
		    	    	// Unlike the 1036 branch, each value here also falls back to the intent
		    	    	// extra when the server field is an empty string.
		    	    	intent.putExtra("DATA_CURRENCY", resultMap.get("sellCurrency") != null && !StringUtil.isEmpty((String)resultMap.get("sellCurrency")) ?
		    	    			(String)resultMap.get("sellCurrency") : getIntent().getExtras().getString("DATA_CURRENCY", ""));
		    	    	intent.putExtra("DATA_amount", resultMap.get("sellAmount") != null && !StringUtil.isEmpty((String)resultMap.get("sellAmount")) ?
		    	    			(String)resultMap.get("sellAmount") : getIntent().getExtras().getString("DATA_amount", ""));
		    	    	intent.putExtra("DATA_ISSUE", resultMap.get("buyCurrency") != null && !StringUtil.isEmpty((String)resultMap.get("buyCurrency")) ?
		    	    			(String)resultMap.get("buyCurrency") : getIntent().getExtras().getString("DATA_ISSUE", ""));
		    	    	intent.putExtra("DATA_NUMBER", resultMap.get("buyAmount") != null && !StringUtil.isEmpty((String)resultMap.get("buyAmount")) ?
		    	    			(String)resultMap.get("buyAmount") : getIntent().getExtras().getString("DATA_NUMBER", ""));
		    	    	intent.putExtra("DATA_RATE", resultMap.get("rate") !=null && !StringUtil.isEmpty((String)resultMap.get("rate")) ?
		    	    			(String)resultMap.get("rate") : getIntent().getExtras().getString("DATA_RATE", ""));
		    	    	intent.putExtra("DATA_DATE", resultMap.get("settlementDate")!= null && !StringUtil.isEmpty((String)resultMap.get("settlementDate")) ?
		    	    			(String)resultMap.get("settlementDate") : getIntent().getExtras().getString("DATA_DATE", ""));
		    	    	setResult(RESULT_OK, intent);
		    	    	finish();
					} else if ("99".equals((String)resultMap.get("respCode"))) {
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1026, this)
									.showDialog(R.string.http_connect_str_login_other);
						}
					}else if("98".equals((String)resultMap.get("respCode"))){
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
						}
					}else if("55".equals((String)resultMap.get("respCode"))){//弹出错误信息
						new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg"))?
								getResources().getString(R.string.http_connect_str_connect_error):(String) resultMap.get("msg"));
					}else{
						new NoticeDialog(this, 1036, this).showDialog(StringUtil.isEmpty((String) resultMap.get("msg"))?
								getResources().getString(R.string.http_connect_str_connect_error):(String) resultMap.get("msg"));
					}
				}
			    else if(405==msg.getData().getInt("http_flag")){
					new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
				}
			    else if(404==msg.getData().getInt("http_flag")){
					String httpMessage=msg.getData().getString("http_message");
					if(!StringUtil.isEmpty(httpMessage)&&httpMessage.contains("Failed to connect")){//无网络
						new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
					}else if(!StringUtil.isEmpty(httpMessage)&&httpMessage.contains("Time_out")){//超时
						// This timeout dialog carries flag 1036, so confirming it finishes with
						// RESULT_FIRST_USER, while the other 404 notices leave the screen open.
						new NoticeDialog(this, 1036, this).showDialog(R.string.error_str_transfer_connect_time_out);
					}else{
						new NoticeDialog(this).showDialog(httpMessage);
					}
				}
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Records the kind in faceIdType before sending, so the 1025 reply knows which verification
	 * mode to open; the type parameter shadows the activity's type field.
	 */
	private void getFaceId(String mobileWithCode,String type) {
		//获取 faceId
		faceIdType=type;
		LoadingDialog.showDialog(this);
		HttpConnect.getFaceId(
				mobileWithCode,
				type,
				this, 1025);
	}
}
