/*
 * Lets the signed-in user post an order to buy one currency by selling another. The user picks a
 * sale and a buy currency, types an amount, sees the converted price and the fee, confirms, and
 * the order is sent. Each network reply comes back to onPostGet, keyed by request code: 1024 for
 * the currency list, 1026 for the rate and 1036 for the order. Dialog results come back to
 * onDialog, which applies currency picks, sends the order after confirmation, or moves to the
 * login screens. The rate, priceAmount and saleFee fields are recomputed whenever the amount, rate
 * or currency changes, and pushBuyOrder reads them.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.CurrencyWindow;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.NoticeFullDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Passing `this` to each HttpConnect call makes that call's reply arrive in onPostGet, with
 * message.what set to the request code that was passed.
 */
public class ExchangeCurrencyPostBuyActivity extends BaseChatActivity implements OnHttpConnectListener{

	TextView tv_sale_currency;
	LinearLayout layout_sale_currency;
	ImageView img_sale_currency;
	LinearLayout layout_buy;
	TextView tv_amount_currency;
	EditText et_amount;
	TextView tv_currency;
	TextView tv_price_currency;
	TextView tv_account_name;
	TextView tv_account_number;
	TextView tv_price;
	TextView tv_rate;
	ImageView img_currency;
	Button btn_next;
	TextView tv_fee;

	/**
	 * Conversion factor from the last rate reply. It stays "0" until that reply arrives, so any
	 * price computed before then shows zero.
	 */
	String rate = "0";
	/**
	 * Currency being received. If the fetched buy list does not contain it, it is replaced by the
	 * first currency in that list.
	 */
	String buyCurrencyType = "CNY";
	String saleCurrencyType = "EUR";
	String accountNum = "";
	/**
	 * Amount times rate, as formatted by Util.doubleToStr. It is null until setPrice first runs,
	 * and pushBuyOrder sends it.
	 */
	String priceAmount;

	/**
	 * Fee charged on the typed amount, in the sale currency. It is sent with the order.
	 */
	String saleFee = "0.0";
	/**收款货币列表*/
	List<String> buyCurrencyList;
	/**售出货币列表*/
	List<String> saleCurrencyList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_currency_buy_eur);
		setTitle(R.string.exchange_currency_str_buy_need_push);
		showActionLeft();
		initView();
	}

	private void initView(){
		layout_buy = (LinearLayout) findViewById(R.id.layout_activity_exchange_currency_sale_currency);
		layout_buy.setOnClickListener(this);
		layout_sale_currency = (LinearLayout) findViewById(R.id.layout_activity_exchange_currency_sale_currency_select);
		layout_sale_currency.setOnClickListener(this);
		tv_sale_currency = (TextView) findViewById(R.id.tv_activity_exchange_currency_sale_currency);
		img_sale_currency = (ImageView) findViewById(R.id.img_activity_exchange_currency_sale_currency);
		tv_amount_currency = (TextView) findViewById(R.id.tv_activity_exchange_currency_sale_amount_currency);
		et_amount = (EditText) findViewById(R.id.et_activity_exchange_currency_sale_eur_amount);
		tv_currency = (TextView) findViewById(R.id.tv_activity_exchange_currency_sale_eur_currency);
		tv_price_currency = (TextView) findViewById(R.id.tv_activity_exchange_currency_sale_eur_price_currency);
		tv_account_name = (TextView) findViewById(R.id.tv_activity_exchange_currency_sale_eur_out_account);
		tv_account_number = (TextView) findViewById(R.id.tv_activity_exchange_currency_sale_eur_out_account_number);
		// Both account labels come from the shared UserInfo session, not from this screen's state.
		tv_account_number.setText(UserInfo.getInfo().getAccountNum());
		tv_account_name.setText(String.format(getResources().getString(R.string.exchange_currency_str_sale_out_account), UserInfo.getInfo().getName()));
		tv_price = (TextView)findViewById(R.id.tv_activity_exchange_currency_sale_eur_price);
		tv_rate = (TextView) findViewById(R.id.tv_activity_exchange_currency_sale_eur_rate);
		img_currency = (ImageView) findViewById(R.id.img_activity_exchange_currency_sale_eur_currency);
		btn_next = (Button) findViewById(R.id.btn_activity_exchange_currency_sale_eur_next);
		btn_next.setOnClickListener(this);
		tv_fee = (TextView)findViewById(R.id.tv_activity_exchange_currency_sale_eur_fee);
		// initRate adds the amount watcher and asks for the default pair's rate. showCurrency then
		// fetches the buy currencies offered for the default sale currency.
		initRate();
		showCurrency(saleCurrencyType);
	}

	/**
	 * Converts the typed amount into the buy currency, counting empty input as 0. For example, 100
	 * at a rate of 7.8 gives 780, which is stored for submission and shown with the buy currency
	 * symbol.
	 */
	private void setPrice(String price){
		if(StringUtil.isEmpty(price)){
			price = "0";
		}
		priceAmount = Util.doubleToStr(Util.stringMultiply(price, rate));
		tv_price.setText(CurrencyUtil.getAmountAndCurrencySymbol(ExchangeCurrencyPostBuyActivity.this, buyCurrencyType, priceAmount));
	}

	/**
	 * Fee is the amount times the user's buy fee rate, and the total is the amount plus that fee.
	 * For example, 100 at 0.01 gives a fee of 1 and a total of 101, both shown in the sale
	 * currency.
	 */
	private void setFee(String fee){
		if(StringUtil.isEmpty(fee)){
			fee = "0";
		}
		saleFee = Util.doubleToStr(Util.stringMultiply(fee, UserInfo.getInfo().getExchangeCurrencyBuyFeeRate()));
		String allFee = Util.doubleToStr(Util.stringAdd(fee, saleFee));
		tv_fee.setText(String.format(getResources().getString(R.string.exchange_currency_str_sale_fee), CurrencyUtil.getAmountAndCurrencySymbol(this, saleCurrencyType, saleFee), CurrencyUtil.getAmountAndCurrencySymbol(this, saleCurrencyType, allFee)));
	}

	/**
	 * 检查是否可以下一步操作
	 */
	private boolean isCanNext(){
		// A buy currency only exists once a default is set or a list has been fetched. Without
		// one, the user is told and nothing is sent.
		if(StringUtil.isEmpty(buyCurrencyType)){
			new NoticeDialog(ExchangeCurrencyPostBuyActivity.this).showDialog(R.string.error_str_currency_type_same);
			return false;
		}
		// The trimmed amount must parse, through Util.getLongWithString, to a value above zero.
		if(StringUtil.isEmpty(et_amount.getText().toString().trim()) || Util.getLongWithString(et_amount.getText().toString().trim()) <= 0){
			new NoticeDialog(ExchangeCurrencyPostBuyActivity.this).showDialog(R.string.error_str_currency_change_amount_null);
			return false;
		}
		return true;
	}

	/**
	 * 获取货币列表
	 */
	private void showCurrency(String currencyType){
		// This loading dialog is closed in the 1024 branch of onPostGet.
		LoadingDialog.showDialog(this);
		HttpConnect.getCurrencyList(UserInfo.getInfo().getMobileWithCountryCode(), currencyType, this, 1024);
	}

	/**
	 * 生成流水号
	 */
	private String getTradeId(){
		// Trade id is "HH", then the user id, the formatted system time and five random digits.
		return "HH" + UserInfo.getInfo().getUserId() + DateUtil.getSystemFormatTime() + RandomUtil.getRandomNumStr(5);
	}

	@Override
	public void onClick(View v) {
		// The tapped view is disabled to block repeated taps. A branch that opens nothing
		// re-enables it at once; otherwise it is re-enabled by onDialog 1047 or, for the next
		// button, by the 1036 reply.
		v.setEnabled(false);
		v.setClickable(false);
		switch (v.getId()) {
			case R.id.layout_activity_exchange_currency_sale_currency:
				Util.keyboardHide(ExchangeCurrencyPostBuyActivity.this, layout_buy);
				// The buy list exists only after a successful 1024 reply. Until then no window
				// opens and the view is re-enabled.
				if(buyCurrencyList != null && buyCurrencyList.size() > 0){
					new CurrencyWindow(ExchangeCurrencyPostBuyActivity.this, 2, buyCurrencyList, this).setPopupWindow(layout_buy);
				}else{
					v.setEnabled(true);
					v.setClickable(true);
				}
				break;
			case R.id.layout_activity_exchange_currency_sale_currency_select:
				Util.keyboardHide(ExchangeCurrencyPostBuyActivity.this, layout_sale_currency);
				if (saleCurrencyList == null || saleCurrencyList.size() < 1){
					// The sale list is built lazily by splitting the user's comma-separated
					// setting. For example, "EUR,USD" becomes [EUR, USD]. The DATA_NUMBER index in
					// onDialog points into this list.
					saleCurrencyList = Arrays.asList(UserInfo.getInfo().getExchangeCurrencyList().split(","));
				}
				// The second argument, 1 here and 2 above, comes back as DIALOG_FLAG. It tells
				// onDialog which list the pick came from.
				new CurrencyWindow(ExchangeCurrencyPostBuyActivity.this, 1, saleCurrencyList, this).setPopupWindow(layout_sale_currency);
				break;
			case R.id.btn_activity_exchange_currency_sale_eur_next:
				if(isCanNext()){
					// The confirmation is tagged 1036. Confirming returns to onDialog under 1046
					// with that flag, and only then is pushBuyOrder called.
					new NoticeFullDialog(ExchangeCurrencyPostBuyActivity.this, 1036, ExchangeCurrencyPostBuyActivity.this)
							.showDialog(R.string.exchange_currency_buy_eur_notice, getResources().getString(R.string.dialog_str_cancel));
				}else{
					v.setEnabled(true);
					v.setClickable(true);
				}
				break;
			default:
				super.onClick(v);
				break;
		}
	}

	/**
	 * 提交买入订单
	 */
	private void pushBuyOrder(){
		LoadingDialog.showDialog(ExchangeCurrencyPostBuyActivity.this);
		// The amount, price and fee are each passed through Util.getLongWithString and then turned
		// into strings. The rate is sent as received, and the reply comes back under 1036.
		HttpConnect.exchangeCurrencyAddBuyOrder(UserInfo.getInfo().getMobileWithCountryCode(), UserInfo.getInfo().getAccountNum(), saleCurrencyType, buyCurrencyType, Util.getLongWithString(et_amount.getText().toString().trim()) + "", getTradeId(), Util.getLongWithString(priceAmount) + "", rate, Util.getLongWithString(saleFee) + "", this, 1036);
	}

	/**
	 * 获取汇率
	 */
	private void getRate(){
		LoadingDialog.showDialog(ExchangeCurrencyPostBuyActivity.this);
		// The reply comes back under 1026, which stores the rate and reprices the amount.
		HttpConnect.getCurrencyRate(UserInfo.getInfo().getMobileWithCountryCode(), saleCurrencyType, buyCurrencyType, this, 1026);
	}

	@Override
	protected void onResume() {
		// Re-enables the action bar's right view each time the screen returns to the front, before
		// the base class resumes.
		getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setEnabled(true);
		getSupportActionBar().getCustomView().findViewById(R.id.tv_action_right).setClickable(true);
		super.onResume();
	}

	private void initRate(){
		// The watcher both cleans up the typed amount and recomputes the fee and price on every
		// change.
		et_amount.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(s.toString().contains(".")){
					// Keeps at most two digits after the point. For example, "12.345" has three,
					// so it is cut at indexOf(".") + 3, giving "12.34".
					if(s.length() - 1 - s.toString().indexOf(".") > 2){
						s = s.toString().subSequence(0,
								s.toString().indexOf(".") + 3);
						// setText inside the watcher fires it again with the corrected text, so
						// the fee and price are recomputed from the trimmed value.
						et_amount.setText(s);
						et_amount.setSelection(s.length());
					}
				}
				// A lone "." becomes "0.", and the cursor is placed after it at position 2.
				if(s.toString().trim().substring(0).equals(".")){
					s = "0" + s;
					et_amount.setText(s);
					et_amount.setSelection(2);
				}

				// A leading zero followed by anything other than a point is reset to "0". For
				// example, "05" becomes "0".
				if(s.toString().startsWith("0")
						&& s.toString().trim().length()>1){
					if(!s.toString().substring(1, 2).equals(".")){
						et_amount.setText(s.subSequence(0, 1));
						et_amount.setSelection(1);
						return;
					}
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// An empty field resets the fee to zero. setPrice handles empty input itself.
				if (StringUtil.isEmpty(s.toString().trim())) {
					setFee("0.0");
				} else {
					setFee(s.toString().trim());
				}
				setPrice(s.toString().trim());
			}
		});
		tv_sale_currency.setText(saleCurrencyType);
		tv_amount_currency.setText(CurrencyUtil.getCurrencySymbolOrName(this, saleCurrencyType));
		img_sale_currency.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, saleCurrencyType));
		// The fee line starts at zero before any amount is typed.
		setFee("0");

		tv_currency.setText(buyCurrencyType);
		tv_price_currency.setText(String.format(getResources().getString(R.string.exchange_currency_str_sale_price), buyCurrencyType));
		img_currency.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, buyCurrencyType));
		// This is the first rate request for the default pair.
		if(!StringUtil.isEmpty(saleCurrencyType) && !StringUtil.isEmpty(buyCurrencyType)){
			getRate();
		}
	}

	@Override
	public void onDialog(Message message) {
		switch (message.what){
			// 1068 carries a pick from a CurrencyWindow. DIALOG_FLAG 1 means the sale list, and
			// anything else means the buy list.
			case 1068:
				if(message.getData() != null && !message.getData().isEmpty()){
					if(1 == message.getData().getInt("DIALOG_FLAG", 0)){
						// A new sale currency changes the fee's currency, so the fee is recomputed
						// from the current amount.
						saleCurrencyType = saleCurrencyList.get(message.getData().getInt("DATA_NUMBER", 0));
						tv_sale_currency.setText(saleCurrencyType);
						img_sale_currency.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, saleCurrencyType));
						tv_amount_currency.setText(CurrencyUtil.getCurrencySymbolOrName(this, saleCurrencyType));
						if (StringUtil.isEmpty(et_amount.getText().toString().trim())) {
							setFee("0.0");
						} else {
							setFee(et_amount.getText().toString().trim());
						}
						// The offered buy currencies depend on the sale currency, so the list is
						// fetched again. Its reply then requests the rate.
						showCurrency(saleCurrencyType);
					}else{
						// The index refers to buyCurrencyList, which exists because the buy window
						// only opens once that list is loaded.
						buyCurrencyType = buyCurrencyList.get(message.getData().getInt("DATA_NUMBER", 0));
						tv_currency.setText(buyCurrencyType);
						img_currency.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, buyCurrencyType));
						tv_price_currency.setText(String.format(getResources().getString(R.string.exchange_currency_str_sale_price), buyCurrencyType));
					}
				}
				// The rate is requested again after a buy-currency pick, as long as both currencies
				// are set. After a sale-currency pick it is requested once the buy list arrives.
				if(1 != message.getData().getInt("DIALOG_FLAG", 0) && !StringUtil.isEmpty(saleCurrencyType) && !StringUtil.isEmpty(buyCurrencyType)){
					getRate();
				}
				break;
			case 1046:
				// The flag names the dialog that was confirmed. 1036 is the order confirmation,
				// 1026 is the login-elsewhere notice and 1111 is the login-again notice.
				if(1036 == message.getData().getInt("DIALOG_FLAG", 0)){
					pushBuyOrder();
				}else if(1046 == message.getData().getInt("DIALOG_FLAG", 0)){
					finish();
				}else if(1026 == message.getData().getInt("DIALOG_FLAG", 0)){
					// After the login-elsewhere notice, the stack held by ActivityManager is
					// closed and the login screen opens.
					startActivity(new Intent().setClass(ExchangeCurrencyPostBuyActivity.this, LoginActivity.class));
					ActivityManager.getInstance().closeList();
					finish();
				}else if(1111 == message.getData().getInt("DIALOG_FLAG", 0)){
					// After the login-again notice, the session is also cleared with
					// LoginOutUtil.clean before returning to the begin screen.
					startActivity(new Intent().setClass(ExchangeCurrencyPostBuyActivity.this, BeginActivity.class));
					LoginOutUtil.clean();
					ActivityManager.getInstance().closeList();
					finish();
				}
				break;
			case 1047:
				// 1047 re-enables the next button and both currency selectors, undoing the
				// disabling done in onClick.
				btn_next.setClickable(true);
				btn_next.setEnabled(true);
				layout_buy.setEnabled(true);
				layout_buy.setClickable(true);
				layout_sale_currency.setEnabled(true);
				layout_sale_currency.setClickable(true);
				break;
			default:
				break;
		}
		// The base class still handles every dialog message after this screen's own handling.
		super.onDialog(message);
	}

	@Override
	public void onPostGet(Message message) {
		switch (message.what){
			case 1024:
				LoadingDialog.closeDialog();
				if(message.getData() != null){
					// A 200 flag means the body is parsed. respCode "00" is success, "98" and "99"
					// are session errors, and any other code shows the server's msg or a generic
					// error.
					if(200 == message.getData().getInt("http_flag")){
						Map bean = HttpConnectResult.getResultMap(message.getData().getString("http_message"));
						if(bean == null){
							new NoticeDialog(this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
						}else if ("00".equals(bean.get("respCode"))) {
							if(bean.get("currencyArray") != null && !StringUtil.isEmpty((String) bean.get("currencyArray"))){
								// EUR is removed from the offered list wherever it appears. For
								// example, "CNY,EUR,USD" becomes "CNY,USD", giving [CNY, USD].
								String[] currencyArray = ((String) bean.get("currencyArray")).replace("EUR,", "").replace(",EUR", "").replace("EUR", "").split(",");
								if(currencyArray != null && currencyArray.length > 0){
									buyCurrencyList = Arrays.asList(currencyArray);
									// The current buy currency is kept if it is offered. Otherwise
									// the first entry is shown and the price is recomputed.
									if(!buyCurrencyList.contains(buyCurrencyType)){
										buyCurrencyType = buyCurrencyList.get(0);
										tv_currency.setText(buyCurrencyType);
										img_currency.setImageDrawable(CurrencyUtil.getCurrencyFlag(this, buyCurrencyType));
										tv_price_currency.setText(String.format(getResources().getString(R.string.exchange_currency_str_sale_price), buyCurrencyType));
										setPrice(et_amount.getText().toString().trim());
									}
								}
							}
						} else if("98".equals(bean.get("respCode"))) {
							// The shared MyApplication flag means that only one session-error
							// dialog is shown, even if several replies report it.
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
							}
						} else if("99".equals(bean.get("respCode"))) {
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
							}
						}else{
							new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) bean.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) bean.get("msg"));
						}
					}else if(405 == message.getData().getInt("http_flag")){
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					}else if(404 == message.getData().getInt("http_flag")){
						String errorMsg = message.getData().getString("http_message");
						// A 404 whose message mentions a failed connection or a timeout gets the
						// network-error text. Any other 404 message is shown as is.
						if(!StringUtil.isEmpty(errorMsg) && (errorMsg.contains("Failed to connect") || errorMsg.contains("Time_out"))){
							new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
						}else{
							new NoticeDialog(this).showDialog(errorMsg);
						}
					}
				}
				// The rate is requested after every list reply, whether it succeeded or not, as
				// long as both currencies are set.
				if(!StringUtil.isEmpty(saleCurrencyType) && !StringUtil.isEmpty(buyCurrencyType)){
					getRate();
				}
				break;
			case 1026:
				LoadingDialog.closeDialog();
				if(message.getData() != null){
					if(200 == message.getData().getInt("http_flag")){
						Map bean = HttpConnectResult.getResultMap(message.getData().getString("http_message"));
						if(bean == null){
							new NoticeDialog(this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
						}else if ("00".equals(bean.get("respCode"))) {
							if(bean.get("currencyRate") != null && !StringUtil.isEmpty((String) bean.get("currencyRate"))){
								rate = (String) bean.get("currencyRate");
								// The label shows the rate for 100 units. For example, a rate of
								// 7.8 gives "100EUR=" followed by the formatted 780 and then
								// "CNY".
								double showRate = Util.stringMultiply("100", rate);
								tv_rate.setText("100" + saleCurrencyType + "=" + Util.doubleToStr(showRate) + buyCurrencyType);
								setPrice(et_amount.getText().toString().trim());
							}
						} else if("98".equals(bean.get("respCode"))) {
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
							}
						} else if("99".equals(bean.get("respCode"))) {
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
							}
						}else{
							new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) bean.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) bean.get("msg"));
						}
					}else if(405 == message.getData().getInt("http_flag")){
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					}else if(404 == message.getData().getInt("http_flag")){
						String errorMsg = message.getData().getString("http_message");
						if(!StringUtil.isEmpty(errorMsg) && (errorMsg.contains("Failed to connect") || errorMsg.contains("Time_out"))){
							new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
						}else{
							new NoticeDialog(this).showDialog(errorMsg);
						}
					}
				}
				break;
			case 1036:
				// The next button is re-enabled whatever the outcome, so a failed order can be
				// submitted again.
				btn_next.setEnabled(true);
				btn_next.setClickable(true);
				LoadingDialog.closeDialog();
				if(message.getData() != null){
					if(200 == message.getData().getInt("http_flag")){
						Map bean = HttpConnectResult.getResultMap(message.getData().getString("http_message"));
						if(bean == null){
							new NoticeDialog(this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
						}else if ("00".equals(bean.get("respCode"))) {
							// On success, the success screen opens with DATA_TYPE 2, and this
							// screen finishes.
							startActivity(new Intent(this, ExchangeCurrencySaleSuccessActivity.class).putExtra("DATA_TYPE", 2));
							finish();
						} else if("98".equals(bean.get("respCode"))) {
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
							}
						} else if("99".equals(bean.get("respCode"))) {
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
							}
						} else{
							new NoticeDialog(this).showDialog(StringUtil.isEmpty((String) bean.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) bean.get("msg"));
						}
					}else if(405 == message.getData().getInt("http_flag")){
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					}else if(404 == message.getData().getInt("http_flag")){
						String errorMsg = message.getData().getString("http_message");
						if(!StringUtil.isEmpty(errorMsg) && (errorMsg.contains("Failed to connect") || errorMsg.contains("Time_out"))){
							new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
						}else{
							new NoticeDialog(this).showDialog(errorMsg);
						}
					}
				}
				break;
			default:
				break;
		}
	}
}
