/*
 * Shows a payment request and lets the user pay, cancel or refuse it. onCreate compares the
 * logged-in user's id with the request's DATA_NUMBER to pick which name, amount sign and buttons
 * to show. Paying chains two screens, the trade password (1087) and then the SMS code (1027), and
 * keeps the password in a field between them before sending operation "1". Cancel and refuse send
 * operation "2" with empty password and code. Each request replies to onPostGet under tag 1024,
 * and a success dialog with that tag closes the deal screens through onDialog.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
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
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.Map;

/**
 * 支付
 */
public class PaymentPayActivity extends BaseDealActivity implements OnDialogListener,OnHttpConnectListener{
	TextView tv_name,tv_time,tv_date, tv_amount,tv_balance,tv_refuse,tv_head;
	Button btn_sure,btn_cancel;
	LinearLayout layout_pay;
	int type = 0;
	//密码
	String password;
	//验证码
	String code;
	String currencyType = "";

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_pay);
		setTitle(R.string.payment_str_title);
		
		showActionLeft();
		
		//获取收款账户名称
		tv_name = (TextView)findViewById(R.id.tv_activity_payment_pay_name);
		//获取账户头像
		tv_head = (TextView)findViewById(R.id.tv_activity_payment_pay_head);
		//获取日期
		tv_time = (TextView)findViewById(R.id.tv_activity_payment_pay_time);
		//获取时间
		tv_date = (TextView)findViewById(R.id.tv_activity_payment_pay_date);
		//确认付款
		btn_sure = (Button)findViewById(R.id.btn_activity_payment_pay_sure);
		btn_sure.setOnClickListener(this);
		//取消
		btn_cancel = (Button)findViewById(R.id.btn_activity_payment_pay_cancel);
		btn_cancel.setOnClickListener(this);
		//获取付款金额
		tv_amount = (TextView)findViewById(R.id.tv_activity_payment_pay_amount);
		//获取账号余额
		tv_balance = (TextView)findViewById(R.id.tv_activity_payment_pay_balance);
		//拒绝付款
		tv_refuse = (TextView)findViewById(R.id.tv_activity_payment_pay_refuse);
		tv_refuse.setOnClickListener(this);
		//获取布局layout
		layout_pay = (LinearLayout)findViewById(R.id.layout_activity_payment_pay);



		// DATA_NUMBER is read as an int and compared as text, e.g. 42 becomes "42"; a missing
		// value gives "0". On a match the name comes from DATA_NAME, the amount gets "-", and
		// cancel is hidden. Otherwise the name comes from DATA_data, the amount gets "+", cancel
		// shows and the pay layout is hidden.
		if (UserInfo.getInfo().getUserId().equals(getIntent().getExtras().getInt("DATA_NUMBER", 0)+"")) {
			tv_name.setText(getIntent().getExtras().getString("DATA_NAME",""));
			tv_amount.setText("-"+CurrencyUtil.getAmountAndCurrencySymbol(this, getIntent().getExtras().getString("DATA_CURRENCY"),getIntent().getExtras().getString("DATA_amount")));
			btn_cancel.setVisibility(View.GONE);
		}else {
			tv_name.setText(getIntent().getExtras().getString("DATA_data",""));
			tv_amount.setText("+"+CurrencyUtil.getAmountAndCurrencySymbol(this, getIntent().getExtras().getString("DATA_CURRENCY"),getIntent().getExtras().getString("DATA_amount")));
			btn_cancel.setVisibility(View.VISIBLE);
			layout_pay.setVisibility(View.GONE);
		}
		// The head badge shows the first character of the trimmed name, or nothing when the name
		// is empty.
		tv_head.setText(StringUtil.isEmpty(tv_name.getText().toString().trim())?"":tv_name.getText().toString().trim().substring(0,1));
		tv_time.setText(getIntent().getExtras().getString("DATA_DATE",""));
	}
	
	@Override
	public void onClick(View v){
		// Disabled to block repeat taps; onPostGet re-enables all three buttons, and request 1087
		// re-enables confirm.
		v.setEnabled(false);
		v.setClickable(false);
		switch(v.getId()){
			case R.id.btn_activity_payment_pay_cancel:
				// Operation "2" with no password or code; the request number is the int DATA_CODE
				// extra as text.
				handlerRequestPay("2", "", "", getIntent().getExtras().getInt("DATA_CODE")+"");
				break;
				
			//确认付款
			case R.id.btn_activity_payment_pay_sure:
				// The password result (1087) leads on to the SMS code screen in onActivityResult.
				startActivityForResult(new Intent().setClass(PaymentPayActivity.this,TradePasswordActivity.class),
						1087);
				break;

			case R.id.tv_activity_payment_pay_refuse:
				handlerRequestPay("2", "", "", getIntent().getExtras().getInt("DATA_CODE")+"");
				break;
			default:
				super.onClick(v);
				break;
		}
	}

	/**
	 * 请求支付
	 * @param operation
	 * @param password
	 * @param DataCode
	 * @param fundInNumber
	 */
	private void handlerRequestPay(String operation, String password, String DataCode, String fundInNumber) {
		// The reply arrives in onPostGet with what 1024, which closes this loading dialog.
		LoadingDialog.showDialog(this);
		HttpConnect.handlerRequestPay(UserInfo.getInfo().getMobileWithCountryCode(), operation,password,DataCode,fundInNumber, this, 1024);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		switch (requestCode) {
			//交易密码
			case 1087:
				// Re-enabled before the result check, so a cancelled password entry still restores
				// the button.
				btn_sure.setEnabled(true);
				btn_sure.setClickable(true);
				
				if (resultCode == RESULT_OK) {
					Intent i = new Intent();
					// Kept in a field because it is sent only after the next step returns; "1" is
					// used when the extra is missing.
					password = data.getExtras().getString("DATA_CODE", "1");
					i.setClass(this, TradeVerificationCodeActivity.class);
					// DATA_TYPE 44 is passed to the verification screen as it stands.
					i.putExtra("DATA_TYPE", 44);
					startActivityForResult(i, 1027);
				}
				break;
				
			//交易短信验证码
			case 1027:
				// A cancelled code entry sends nothing; the confirm button was already re-enabled
				// under 1087.
				if (resultCode == RESULT_OK) {
					code = data.getExtras().getString("DATA_CODE", "1");
					// Operation "1" sends the stored password together with the new SMS code.
					handlerRequestPay("1", password, code, getIntent().getExtras().getInt("DATA_CODE")+"");
				}
				break;
				
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	@Override
	public void onDialog(Message msg){
		switch(msg.what){
			case 1046:
				// DIALOG_FLAG is the tag given to NoticeDialog: 1026 opens login, 1024 closes the
				// deal screens after success, and 1111 opens the start screen after
				// LoginOutUtil.clean().
				if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
					//返回登陆
					Intent i = new Intent();
					i.setClass(PaymentPayActivity.this, LoginActivity.class);
					startActivity(i);
					ActivityManager.getInstance().closeList();
					
					finish();
				}
				//完成交易
				else if (1024 == msg.getData().getInt("DIALOG_FLAG", 0)) {
					ActivityManager.getInstance().closeDealList();
					finish();
				}
				//重新登陆
				else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
					Intent i = new Intent();
					i.setClass(this, BeginActivity.class);
					startActivity(i);
					LoginOutUtil.clean();
					ActivityManager.getInstance().closeList();
					finish();
				}
				break;

			default:
				break;
		}


	}


	@Override
	public void onPostGet(Message msg){
		if (msg.what == 1024) {
			LoadingDialog.closeDialog();
			
			// All three buttons are re-enabled because any of them may have sent the request.
			btn_sure.setClickable(true);
			btn_sure.setEnabled(true);
			btn_cancel.setClickable(true);
			btn_cancel.setEnabled(true);
			tv_refuse.setClickable(true);
			tv_refuse.setEnabled(true);
			
			
			if (msg.getData() != null) {
				if (200 == msg.getData().getInt("http_flag")) {
					Map<String, Object> map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					
					if (map == null) {
						NoticeDialog dialog = new NoticeDialog(this);
						dialog.showDialog(R.string.http_connect_str_connect_error);
					}else if ("00".equals((String)map.get("respCode"))) {
						//设置支付成功结果
						NoticeDialog dialog = new NoticeDialog(this,1024, this);
						// Tag 1024 routes the dismissal to onDialog, which closes the deal
						// screens.
						dialog.showSuccessDialog(R.string.payment_pay_str_handler_success);
					}else if ("98".equals((String)map.get("respCode"))) {
						// The shared MyApplication flag keeps a single session dialog showing
						// across screens.
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							NoticeDialog dialog = new NoticeDialog(this, 1111, this);
							dialog.showDialog(R.string.http_connect_str_login_again);
						}
					}else if ("99".equals((String)map.get("respCode"))) {
						if (!MyApplication.isIsLoginOtherShow()) {
							MyApplication.setIsLoginOtherShow(true);
							NoticeDialog dialog = new NoticeDialog(this, 1026, this);
							dialog.showDialog(R.string.http_connect_str_login_other);
						}
					}else {
						NoticeDialog dialog = new NoticeDialog(this);
						// Falls back to the generic error text when the server sends no msg.
						dialog.showDialog(StringUtil.isEmpty((String)map.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String)map.get("msg"));
					}
				}else if (405 == msg.getData().getInt("http_flag")) {
					//连接异常
					NoticeDialog dialog = new NoticeDialog(this);
					dialog.showDialog(R.string.http_connect_str_connect_error);
				} else if (404 == msg.getData().getInt("http_flag")) {
					//服务器异常
					String message = msg.getData().getString("http_message");
					// Messages containing "Failed to connect" or "Time_out" get the network error
					// text; any other message is shown as it is.
					if (!StringUtil.isEmpty(message) && (message.contains("Failed to connect") ||message.contains("Time_out"))) {
						NoticeDialog dialog = new NoticeDialog(this);
						dialog.showDialog(R.string.http_connect_str_net_error);
					}
					//连接错误
					else {
						NoticeDialog dialog = new NoticeDialog(this);
						dialog.showDialog(message);
					}
				}
			}
		}

	}
}
