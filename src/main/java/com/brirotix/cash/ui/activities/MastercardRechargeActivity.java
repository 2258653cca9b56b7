/*
 * Runs a screen that tops up a card from the user's IBAN account. onCreate wires the views, shows
 * the last four digits of the DATA_NUMBER extra, picks the first IBAN account in UserInfo and asks
 * the server for the fee rate. The reply, handled in onPostGet, fills the shared fee rate,
 * freeBalance and feeTips. Each edit of the amount is trimmed to two decimals and recomputes
 * saleFee. The next button goes through isCanNext and a confirm dialog, whose callback in onDialog
 * calls recharge. recharge opens the trade-password screen, and an OK result there forwards to the
 * success screen.
 */
package com.brirotix.cash.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.MastercardInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.data.XgPushInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.CardRechargeSureDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.List;
import java.util.Map;

/**
 * @decrb Mastercard充值
 *
 */
public class MastercardRechargeActivity extends BaseActivity implements
		OnHttpConnectListener, OnDialogListener {
//============================UI 属性 START===============================
	/** 下一步button */
	Button btn_next;
	/** 充值金额摘要 +€ */
	TextView tv_amount_icon;
	/** 充值金额 EditText */
	EditText et_amount;
	/** Mastercard 卡号后四位 */
	TextView tv_number;
	/** 费用说明 */
	TextView tv_fee;
	/** 账户号码 TextView */
    TextView tv_account_number;
    /** 账户姓名 TextView */
    TextView tv_account_name;
    /** 支付账户 */
    LinearLayout layout_account;
    /** 账户类型 图片ImageView */
     ImageView img_type;
     /** 充值金额 */
     LinearLayout layout_amount;
	/** 手续费提示  */
	TextView tv_notice;
//============================UI 属性 END===============================

	//============================数据 属性 START===============================
	/** 确认充值类型  收据类型 */
	int type = 0;
	/** 确认充值 手续费*/
	String saleFee = "0.0";
	/** 免费充值余额 */
    String freeBalance = "0.00";
   /** 帐户名称 */
	String accountName = "";
	/** 帐户IBAN */
	String accountNumber = "";
	/** 手续费规则说明 */
	String feeTips = "";
    //============================数据 属性 END===============================

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mastercard_recharge);
		showActionLeft();
		setTitle(R.string.mastercard_str_recharge);
        tv_amount_icon = (TextView)findViewById(R.id.tv_activity_mastercard_recharge_amount_icon);
		tv_number = (TextView)findViewById(R.id.tv_activity_mastercard_recharge_card_number);

		// The card number is cut to its last four characters only when it is longer than three, so
		// "5399123412341234" shows as "1234"; shorter or empty values are shown unchanged after
		// the label.
		String cardNumber = getIntent().getExtras().getString("DATA_NUMBER");
		if(StringUtil.isEmpty(cardNumber)==false && getIntent().getExtras().getString("DATA_NUMBER").length()>3){
			cardNumber = getIntent().getExtras().getString("DATA_NUMBER").substring(getIntent().getExtras().getString("DATA_NUMBER").length()-4);
		}else{
			cardNumber = getIntent().getExtras().getString("DATA_NUMBER");
		}
		tv_number.setText(getResources().getString(R.string.mastercard_str_last_number)+cardNumber);

		tv_notice = (TextView)findViewById(R.id.tv_activity_mastercard_recharge_notice);
		if(Util.isBig(freeBalance, "0")){
			tv_notice.setVisibility(View.GONE);
		}else{
			tv_notice.setVisibility(View.GONE);
		}

		btn_next = (Button)findViewById(R.id.btn_activity_mastercard_recharge_sure);
		btn_next.setOnClickListener(this);
		et_amount = (EditText)findViewById(R.id.et_activity_mastercard_recharge_amount);
		// While the field has focus the hint is blanked, and it returns to "0.00" when focus
		// leaves; gaining focus also asks the input method to force the keyboard up.
		et_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					et_amount.setHint(" ");
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
				}else{
					et_amount.setHint("0.00");
				}
			}
		});
		// The focus listener is registered before this call, so the initial focus already runs the
		// hint and keyboard logic.
		et_amount.requestFocus();
		et_amount.findFocus();

		tv_fee = (TextView)findViewById(R.id.tv_activity_mastercard_recharge_fee);
		tv_account_name = (TextView)findViewById(R.id.tv_activity_mastercard_recharge_account_name);
        tv_account_number = (TextView)findViewById(R.id.tv_activity_mastercard_recharge_account_number);

        img_type = (ImageView)findViewById(R.id.img_activity_mastercard_recharge_account_type);
		layout_account = (LinearLayout)findViewById(R.id.layout_activity_mastercard_recharge_account_item);

		layout_amount = (LinearLayout) findViewById(R.id.layout_activity_mastercard_recharge_amount);
		layout_amount.setOnClickListener(this);

		// initView and setTxt must run after all findViewById calls, because the watcher uses
		// et_amount, tv_amount_icon and tv_fee and setTxt fills the account views.
		initView();
		setTxt();

		// The fee request goes last; its reply touches tv_notice, which must already be bound.
		getRate();
	}

	private void getRate(){
		// The loading dialog opened here is closed in onPostGet under what 1026, the request code
		// passed below; the full card number, not the last four digits, is sent with the mobile
		// number.
		LoadingDialog.showDialog(this);
		HttpConnect.getMastercardRechargeRate(UserInfo.getInfo().getMobileWithCountryCode(), getIntent().getExtras().getString("DATA_NUMBER"), this, 1026);
	}

	/**
	 * 初始化画面
	 */
	private void initView(){
		//费用编辑框监听数据输入
		et_amount.addTextChangedListener(new TextWatcher() { //添加编辑框监听
			// Three rules run in order on the current text s, and each later rule sees s as
			// changed by the earlier ones. Each setText call fires this watcher again, and the
			// second pass finds nothing to change.
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				//数值只能输入2位小数
				if(s.toString().contains(".")){
					// This counts the digits after the dot. For "12.345" the dot is at index 2, so
					// 6 - 1 - 2 = 3 > 2, and the text is cut to index 2 + 3 = 5, giving "12.34".
					if (s.length() - 1 - s.toString().indexOf(".") > 2) {
						s = s.toString().subSequence(0,
								s.toString().indexOf(".") + 3);
						et_amount.setText(s);
						et_amount.setSelection(s.length());
					}
				}

				// A lone "." becomes "0." with the cursor after the dot, at index 2.
				if(s.toString().trim().substring(0).equals(".")){
					s = "0" + s;
					et_amount.setText(s);
					et_amount.setSelection(2);
				}

				// A leading zero may only be followed by a dot; "05" or "00" collapses back to
				// "0", while "0.5" is kept.
				if (s.toString().startsWith("0")&& s.toString().trim().length() > 1) {
					if(!s.toString().substring(1, 2).equals(".")){
						et_amount.setText(s.subSequence(0, 1));
						et_amount.setSelection(1);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Empty input greys the currency sign and computes the fee for "0.0", so the fee
				// line never goes blank.
				if(StringUtil.isEmpty(s.toString().trim())){
					tv_amount_icon.setTextColor(getResources().getColor(
							R.color.txt_color_gray));
					setFee("0.0");
				}else{
					setFee(s.toString().trim());
					tv_amount_icon.setTextColor(getResources().getColor(
							R.color.txt_color_black));
				}
			}
		});
	}

	/**
	 * 设置手续费
	 * @param strAmount
	 */
	private void setFee(String strAmount){
		//扣除免费额度后的计费金额
		double amount = Util.stringSub(strAmount,freeBalance);
        // Only the part above the free balance is charged. With freeBalance "30", an amount of 20
        // gives -10, which is clamped to 0, so the fee is zero.
        if(amount<0){
        	amount = 0;
        }
		//获取充值手续费
		saleFee = Util.doubleToStr(Util.stringMultiply(amount+"",UserInfo.getInfo().getMastercardRechargeFeeRate()));

		tv_fee.setText(getResources().getString(R.string.currency_str_eur_icon)+saleFee);
	}

	public void keyboardHide(View view){
		// Hides the keyboard for the window of the given view; onClick calls it before opening the
		// account screen.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
	}

	@Override
	protected void onResume() {
		// Re-enables the controls that onClick disabled, such as the account row after returning
		// from AccountActivity; no other shown code re-enables that row.
		btn_next.setEnabled(true);
		btn_next.setClickable(true);
		layout_account.setEnabled(true);
		layout_account.setClickable(true);
		super.onResume();
	}

	/**
	 * 设置支付账户信息
	 */
	private void setTxt(){
		// The personal icon is the default. If the account list is null or empty, the method
		// returns here and accountName and accountNumber stay empty.
		img_type.setImageResource(R.drawable.main_account_icon_head_persion);
		if(null == UserInfo.getInfo().getAccountTotalList() || UserInfo.getInfo().getAccountTotalList().size() <= 0){
        	return;
        }
        List<Map> accountList = UserInfo.getInfo().getAccountTotalList();

        // Null entries and entries without a non-empty "info" list are skipped. The first entry
        // whose cardType is exactly "Iban" wins, and the break stops the search.
        for (Map hashMap : accountList) {
        	if(hashMap == null ){
        		continue;
        	}
        	List<Map> info = (List<Map>) hashMap.get("info");
            if(info == null || info.size() <= 0){
            	continue;
            }

            if("Iban".equals((String) hashMap.get("cardType"))){
            	accountName = Util.decodeSpecialStr((String) hashMap.get("enAccountName"));
            	accountNumber = (String) hashMap.get("accountNum");

             	tv_account_name.setText(accountName);
                tv_account_number.setText("IBAN:"+accountNumber);

               // accountType is cast to Double, so the map must hold it as a Double. A value of 1
               // picks the business icon, and any other value picks the personal one.
               if(1 == ((Double)(hashMap.get("accountType"))).intValue()){
               	   img_type.setImageResource(R.drawable.main_account_icon_business);
               }else{
               	   img_type.setImageResource(R.drawable.main_account_icon_head_persion);
               }
               break;
       }
    }
}

	@Override
	public void onClick(View view) {
		// The tapped view is disabled at once to block double taps. Each branch either re-enables
		// it here or leaves that to onDialog (1063), onActivityResult or onResume.
		view.setEnabled(false);
		view.setClickable(false);
		switch (view.getId()) {
			case R.id.btn_activity_mastercard_recharge_sure: // 确定
				// An invalid amount re-enables the button right away, because isCanNext has
				// already shown its error dialog.
				if(isCanNext()==false){
					view.setEnabled(true);
					view.setClickable(true);
					break;
				}
				this.showConfirmDialog();
				break;
			case R.id.layout_activity_mastercard_recharge_account_item: // 选择账户
				keyboardHide(layout_account);
				Intent intent = new Intent().setClass(this,AccountActivity.class);
				startActivity(intent);
				break;
			case R.id.layout_activity_mastercard_recharge_amount:
				// The field is focused and the keyboard forced up only when isSoftShowing judges
				// the keyboard hidden; this row is re-enabled in either case.
				if(isSoftShowing()==false){
					et_amount.requestFocus(StringUtil.isEmpty(et_amount.getText().toString().trim())?0:et_amount.getText().toString().trim().length());
					et_amount.findFocus();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(et_amount, InputMethodManager.SHOW_FORCED);
				}
				view.setEnabled(true);
				view.setClickable(true);
				break;
			default:
				super.onClick(view);
				break;
		}
	}

	/**
	 * 显示充值确认信息
	 *
	 */
	private void showConfirmDialog() {
		// Server-provided feeTips take priority. When they are empty, a tip is built from the rate
		// times 100, so a rate of "0.015" reads as 1.5 plus "%", subject to doubleToStr
		// formatting.
		String strTermsTip="";
		if(StringUtil.isEmpty(feeTips)==false){
			strTermsTip = feeTips;
		}

		if(StringUtil.isEmpty(strTermsTip)==true){
			strTermsTip = getResources().getString(R.string.mastercard_str_recharge_fee)+Util.doubleToStr(Util.stringMultiply(UserInfo.getInfo().getMastercardRechargeFeeRate(),"100"))+"%";
		}

		CardRechargeSureDialog confDialog = new CardRechargeSureDialog(MastercardRechargeActivity.this, MastercardRechargeActivity.this);
		// The dialog gets the formatted amount, the fee computed by setFee and the full card
		// number; its answer comes back to onDialog as what 1063.
		confDialog.showDialog(Util.doubleToStr(et_amount.getText().toString().trim()),saleFee,getIntent().getExtras().getString("DATA_NUMBER"),strTermsTip);
	}

	/**
	 * 软键盘是否正在显示
	 * @return
	 */
	private boolean isSoftShowing() {
		//获取当屏幕内容的高度
		int screenHeight = getWindow().getDecorView().getHeight();
		//获取View可见区域的bottom
		Rect rect = new Rect();
		// This reads the visible window frame. With a decor height of 1800 the threshold is 1800 ×
		// 2 / 3 = 1200, so a visible bottom of 1000 counts as keyboard showing.
		getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		//若可见区域的bottom小于屏幕内容高度的2/3，说明键盘处于显示状态
		return screenHeight * 2 / 3 > rect.bottom;
	}

	/**
	 * 进入充值支付页面
	 *
	 */
	private void recharge(){

		Bundle b = new Bundle();
		// The order id joins "MD", the user id, the formatted system time and five random digits.
		b.putString("DATA_id", "MD"+UserInfo.getInfo().getUserId()+DateUtil.getSystemFormatTime()+RandomUtil.getRandomNumStr(5));
		// Because the incoming extras are added after DATA_id, an extra with the same key would
		// replace it. The later puts override the extras: DATA_NUMBER becomes the IBAN account
		// number, and the original card number moves to DATA_data.
		b.putAll(getIntent().getExtras());
		b.putString("DATA_FEE",saleFee);
		b.putInt("DATA_TYPE",12);
		b.putString("DATA_CURRENCY", "EUR");
		b.putString("DATA_NUMBER", accountNumber);
		b.putString("DATA_data",getIntent().getExtras().getString("DATA_NUMBER"));
		b.putString("DATA_amount",et_amount.getText().toString().trim());


		Intent intent = new Intent().setClass(MastercardRechargeActivity.this, TradePasswordActivity.class);
		intent.putExtras(b);
		// The result returns to onActivityResult under the same code, 1087.
		startActivityForResult(intent, 1087);
	}

	private boolean isCanNext(){
		// The amount must be non-empty and parse to more than zero; "0.00" fails and shows the
		// amount error dialog.
		if(StringUtil.isEmpty(et_amount.getText().toString().trim())== false && !(0 >= Util.getStringDouble(et_amount.getText().toString().trim()))){
			return true;
		}
		NoticeDialog noticeDialog = new NoticeDialog(MastercardRechargeActivity.this);
		noticeDialog.showDialog(R.string.mastercard_str_recharge_amount_error);
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1087: //交易输入密码回调
			// The button is re-enabled whatever the result, so a cancelled password entry leaves
			// the screen usable.
			btn_next.setClickable(true);
			btn_next.setEnabled(true);
			if (RESULT_OK == resultCode) {
				//设置充值账户信息刷新
				MastercardInfo.getInfo().setCheck(1);
				//设置交易记录信息刷新
				XgPushInfo.getInfo().setRecordsRefresh(true);

				// The same values as in recharge are rebuilt, except DATA_id.
				Bundle b = new Bundle();
				b.putAll(getIntent().getExtras());
				b.putString("DATA_FEE",saleFee);
				b.putInt("DATA_TYPE",12);
				b.putString("DATA_CURRENCY", "EUR");
				b.putString("DATA_NUMBER", accountNumber);
				b.putString("DATA_data",getIntent().getExtras().getString("DATA_NUMBER"));
				b.putString("DATA_amount",et_amount.getText().toString().trim());

				//重定向到充值订单完成页面
				Intent intent = new Intent(MastercardRechargeActivity.this, MastercardRechargeSuccessActivity.class);
				intent.putExtras(b);
				// The returned extras are added after the local bundle, so any same keys from the
				// password screen win.
				intent.putExtras(data.getExtras());
				startActivity(intent);
				// finish takes this screen off the back stack once the success screen is started.
				finish(); //页面跳转
			}
			break;

		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

	@Override
	public void onPostGet(Message getMessage) {
		switch (getMessage.what) {
		// This branch closes the loading dialog and re-enables the button, then shares its error
		// handling with case 1026; respCode "00" does nothing here.
		case 1024:
			LoadingDialog.closeDialog();
			btn_next.setClickable(true);
			btn_next.setEnabled(true);
			if(null==getMessage.getData()){
				break;
			}
			if(200==getMessage.getData().getInt("http_flag")){ //请求成功
				Map map = HttpConnectResult.getResultMap(getMessage.getData().getString("http_message"));
				if(null == map){
					NoticeDialog noticeDialog = new NoticeDialog(MastercardRechargeActivity.this);
					noticeDialog.showDialog(R.string.http_connect_str_connect_error);
				}else{
					if("00".equals((String) map.get("respCode"))){ //请求成功
					}else if("98".equals((String) map.get("respCode"))){
						// The application-wide flag lets only one re-login dialog appear when
						// several replies report a lost session; flag 1111 in the dialog leads to
						// a forced logout in onDialog.
						if(!MyApplication.isIsLoginOtherShow()){ //捕捉请求过程中弹出提示框 重复
							MyApplication.setIsLoginOtherShow(true);

							NoticeDialog noticeDialog = new NoticeDialog(this,1111,MastercardRechargeActivity.this);
							noticeDialog.showDialog(R.string.http_connect_str_login_again);
						}
					}else if("99".equals((String) map.get("respCode"))){
						if(!MyApplication.isIsLoginOtherShow()){ //捕捉请求过程中弹出提示框 重复
							MyApplication.setIsLoginOtherShow(true);
							// Dialog flag 1026 routes the user to the login screen in onDialog.
							NoticeDialog noticeDialog = new NoticeDialog(this,1026,MastercardRechargeActivity.this);
							noticeDialog.showDialog(R.string.http_connect_str_login_other);
						}
					}else{
						// Any other respCode shows the server's msg, or the generic connect error
						// if msg is empty.
						String strMsg = StringUtil.isEmpty((String) map.get("msg"))
								?
								getResources().getString(R.string.http_connect_str_connect_error)
								:
								(String) map.get("msg");
						NoticeDialog noticeDialog = new NoticeDialog(MastercardRechargeActivity.this);
						noticeDialog.showDialog(strMsg);
					}
				}
				break;
			}else if(405==getMessage.getData().getInt("http_flag")){ //请求超时等
				NoticeDialog noticeDialog = new NoticeDialog(MastercardRechargeActivity.this);
				noticeDialog.showDialog(R.string.http_connect_str_connect_error);
				break;
			}else if(404==getMessage.getData().getInt("http_flag")){ //服务器开小差
				NoticeDialog noticeDialog = new NoticeDialog(MastercardRechargeActivity.this);
				String mess = getMessage.getData().getString("http_message");
				// A 404-flagged message that mentions a failed connection or a timeout is mapped
				// to the network error text; otherwise the raw message is shown.
				if(StringUtil.isEmpty(mess)==false && (mess.contains("Failed to connect")||mess.contains("Time_out"))){ //网络连接异常
					noticeDialog.showDialog(R.string.http_connect_str_net_error);
				}else{
					noticeDialog.showDialog(mess);
				}
				break;
			}
			break;
		case 1026: //Mastercard充值手续费率
			LoadingDialog.closeDialog();
			if(getMessage.getData() == null){
				break;
			}
			if(200==getMessage.getData().getInt("http_flag")){ //请求成功
				Map map = HttpConnectResult.getResultMap(getMessage.getData().getString("http_message"));
				if(null == map){
					NoticeDialog noticeDialog = new NoticeDialog(MastercardRechargeActivity.this);
					noticeDialog.showDialog(R.string.http_connect_str_connect_error);
				}else{
					if("00".equals((String) map.get("respCode"))){ //请求成功
						// The rate is stored in the shared UserInfo, where setFee and
						// showConfirmDialog read it; freeBalance and feeTips replace the screen's
						// defaults.
						UserInfo.getInfo().setMastercardRechargeFeeRate((String) map.get("feeRate"));
						freeBalance = (String) map.get("freeBalance");
						feeTips = (String) map.get("feeTips");
						if(Util.isBig(freeBalance, "0")){
							tv_notice.setVisibility(View.GONE);
						}else{
							tv_notice.setVisibility(View.GONE);
						}
					}else if("98".equals((String) map.get("respCode"))){
						// Handling of "98" and "99" matches case 1024, using the same once-only
						// flag and dialog flags.
						if(!MyApplication.isIsLoginOtherShow()){ //捕捉请求过程中弹出提示框 重复
							MyApplication.setIsLoginOtherShow(true);

							NoticeDialog noticeDialog = new NoticeDialog(this,1111,MastercardRechargeActivity.this);
							noticeDialog.showDialog(R.string.http_connect_str_login_again);
						}
					}else if("99".equals((String) map.get("respCode"))){
						if(!MyApplication.isIsLoginOtherShow()){ //捕捉请求过程中弹出提示框 重复
							MyApplication.setIsLoginOtherShow(true);
							NoticeDialog noticeDialog = new NoticeDialog(this,1026,MastercardRechargeActivity.this);
							noticeDialog.showDialog(R.string.http_connect_str_login_other);
						}
					}else{
						String strMsg = StringUtil.isEmpty((String) map.get("msg"))
								?
								getResources().getString(R.string.http_connect_str_connect_error)
								:
								(String) map.get("msg");
						NoticeDialog noticeDialog = new NoticeDialog(MastercardRechargeActivity.this);
						noticeDialog.showDialog(strMsg);
					}
				}
			}else if(405==getMessage.getData().getInt("http_flag")){ //请求超时等
				NoticeDialog noticeDialog = new NoticeDialog(MastercardRechargeActivity.this);
				noticeDialog.showDialog(R.string.http_connect_str_connect_error);
				break;
			}else if(404==getMessage.getData().getInt("http_flag")){ //服务器开小差
				NoticeDialog noticeDialog = new NoticeDialog(MastercardRechargeActivity.this);
				String mess = getMessage.getData().getString("http_message");
				if(StringUtil.isEmpty(mess)==false && (mess.contains("Failed to connect")||mess.contains("Time_out"))){ //网络连接异常
					noticeDialog.showDialog(R.string.http_connect_str_net_error);
				}else{
					noticeDialog.showDialog(mess);
				}
				break;
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onDialog(Message dialogMessage) {
		switch (dialogMessage.what) {
		case 1046: //提示框回调
			// Every notice-dialog callback re-enables the action-bar back image before the
			// DIALOG_FLAG is checked.
			getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
			getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);

			// Flags 1026, 1029 and 1111 each start an entry screen and close every activity
			// tracked by ActivityManager. Only 1111 also clears the login state through
			// LoginOutUtil.
			if(1026==dialogMessage.getData().getInt("DIALOG_FLAG", 0)){
				Intent intent = new Intent().setClass(MastercardRechargeActivity.this, LoginActivity.class);
				startActivity(intent);
				ActivityManager.getInstance().closeList(); //关闭所有activity的在用
				finish();
			}else if(dialogMessage.getData().getInt("DIALOG_FLAG", 0)==1029){
				Intent intent = new Intent().setClass(MastercardRechargeActivity.this, SelectLoginOrRegisterActivity.class);
				startActivity(intent);
				ActivityManager.getInstance().closeList(); //关闭所有activity的在用
				finish();
			}else if(1111==dialogMessage.getData().getInt("DIALOG_FLAG", 0)){
				Intent intent = new Intent().setClass(MastercardRechargeActivity.this, BeginActivity.class);
				startActivity(intent);
				LoginOutUtil.clean(); //强制登出处理
				ActivityManager.getInstance().closeList(); //关闭所有activity的在用
				finish();
			}
			break;
		case 1063: //充值
			// The confirm dialog reuses the DATA_NUMBER key as its answer: 1 means confirmed and
			// starts recharge, and anything else just leaves the re-enabled button.
			btn_next.setClickable(true);
			btn_next.setEnabled(true);
			if(dialogMessage.getData()!=null && 1==dialogMessage.getData().getInt("DATA_NUMBER", 0)){
				recharge();
			}else{
				return;
			}
			break;
		default:
			break;
		}
	}
}
