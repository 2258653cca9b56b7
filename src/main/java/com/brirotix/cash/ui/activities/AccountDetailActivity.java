/*
 * Shows the user's receiving-account details as cards: a wallet or IBAN card filled at once from
 * the locally held UserInfo, then refilled from a server call, plus global (SWIFT) and USD cards
 * that appear only when the user allows SWIFT and the server reports that account's status as "1".
 * Each click disables the tapped view first; it is re-enabled later from onResume,
 * onActivityResult or onDialog, depending on the view. Copy icons put a multi-line "label:value"
 * text on the clipboard. Server response codes "98" and "99" open dialogs whose flags onDialog
 * turns into a logout or re-login.
 */
package com.brirotix.cash.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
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
import com.brirotix.cash.ui.dialogs.ReceiptGlobalNoticeDialog;
import com.brirotix.cash.ui.dialogs.ReceiptSepaNoticeDialog;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.List;
import java.util.Map;

/**
 * Acts as the click, dialog and HTTP callback target, so the views, dialogs and HttpConnect all
 * report back to this instance.
 */
public class AccountDetailActivity extends BaseActivity implements OnDialogListener, OnHttpConnectListener {
	/**
	 * The IBAN-card views; they stay null unless initView ran, which only setIBANView triggers.
	 */
	TextView tv_name, tv_account, tv_bank_name, tv_bic, tv_date;
	TextView tv_wallet_name, tv_wallet_account, tv_wallet_bank_name;
	/**
	 * Global and USD card views, looked up only after the server reports that account with status
	 * "1".
	 */
	TextView tv_global_name, tv_global_account, tv_global_bank, tv_global_swift, tv_global_date;
	TextView tv_usd_name, tv_usd_account, tv_usd_bank, tv_usd_routing, tv_usd_wire, tv_usd_date;
	ImageView img_copy, img_notice, img_wallet_copy, img_wallet_notice, img_global_copy, img_global_notice, img_usd_copy;

	/**
	 * Entry rows that open the apply or wait screens for global and USD accounts; they are hidden
	 * once that account's details are shown.
	 */
	LinearLayout layout_global, layout_usd;
	View include_wallet, include_iban, include_global, include_usd;

	TextView tv_wallet_notice, tv_iban_notice, tv_global_notice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_account_detail);

		setTitle(R.string.receipt_str_receipt_title);

		showActionLeft();

		layout_global = (LinearLayout) findViewById(R.id.layout_activity_account_detail_global);
		layout_global.setOnClickListener(this);

		layout_usd = (LinearLayout) findViewById(R.id.layout_activity_account_detail_usd);
		layout_usd.setOnClickListener(this);

		include_wallet = findViewById(R.id.include_activity_account_detail_wallet);
		include_iban = findViewById(R.id.include_activity_account_detail_iban);

		include_global = findViewById(R.id.include_activity_account_detail_global);
		include_usd = findViewById(R.id.include_activity_account_detail_usd);

		// Only the card type "Wallet" picks the wallet card; any other value, including null,
		// shows the IBAN card.
		if ("Wallet".equals(UserInfo.getInfo().getCardType())){
			// The bank name comes from the account list entry at the selected index; a missing
			// value becomes "" and others are trimmed, so trim never runs on null.
			setWalletView(UserInfo.getInfo().getName(),
					UserInfo.getInfo().getAccountNum(),
					(UserInfo.getInfo().getAccountList().get(UserInfo.getInfo().getSelectAccountItem()).get("bankName") != null
							? ((String) UserInfo.getInfo().getAccountList().get(UserInfo.getInfo().getSelectAccountItem()).get("bankName")).trim() : ""));
		} else {
			// The IBAN card shows today's date from DateUtil here; the server response later
			// replaces it with the account's openDate.
			setIBANView(UserInfo.getInfo().getName(),
					UserInfo.getInfo().getAccountNum(),
					(UserInfo.getInfo().getAccountList().get(UserInfo.getInfo().getSelectAccountItem()).get("bankName") == null
							? "" : ((String) UserInfo.getInfo().getAccountList().get(UserInfo.getInfo().getSelectAccountItem()).get("bankName")).trim()),
					(UserInfo.getInfo().getAccountList().get(UserInfo.getInfo().getSelectAccountItem()).get("swiftCode") != null
							? ((String) UserInfo.getInfo().getAccountList().get(UserInfo.getInfo().getSelectAccountItem()).get("swiftCode")).trim() : ""),
					DateUtil.getSystemDate());
		}

		// Only "0" hides the global and USD parts here; any other value leaves them as the layout
		// defines them, but their details are filled only when the value is "1".
		if ("0".equals(UserInfo.getInfo().getAllowSwift())){
			layout_global.setVisibility(View.GONE);
			layout_usd.setVisibility(View.GONE);

			include_global.setVisibility(View.GONE);
			include_usd.setVisibility(View.GONE);
		}

		// Runs after the local values are shown, so the screen has content while the loading
		// dialog waits for onPostGet.
		getAllReceiptDetail();
	}

	/**
	 * Must run before setGlobalView, which would throw on null views; onPostGet calls it each time
	 * a global account with status "1" arrives.
	 */
	private void initGlobalView(){
		tv_global_name = (TextView) include_global.findViewById(R.id.tv_layout_account_detail_global_account_name);
		tv_global_account = (TextView) include_global.findViewById(R.id.tv_layout_account_detail_global_account_number);
		tv_global_bank = (TextView) include_global.findViewById(R.id.tv_layout_account_detail_global_bank_name);
		tv_global_notice = (TextView) include_global.findViewById(R.id.tv_layout_account_detail_global_notice);

		tv_global_swift = (TextView) include_global.findViewById(R.id.tv_layout_account_detail_global_swift);
		tv_global_date = (TextView) include_global.findViewById(R.id.tv_layout_account_detail_global_date);

		img_global_copy = (ImageView) include_global.findViewById(R.id.img_layout_account_detail_global_copy);
		img_global_notice = (ImageView) include_global.findViewById(R.id.img_layout_account_detail_global_notice);

		img_global_copy.setOnClickListener(this);
		img_global_notice.setOnClickListener(this);
	}

	private void setGlobalView(String name, String account, String bank, String swift, String date){
		tv_global_name.setText(name);
		tv_global_account.setText(account);
		tv_global_bank.setText(bank);

		tv_global_swift.setText(swift);
		tv_global_date.setText(date);
	}

	/**
	 * Must run before setUsdView; the USD card has a copy icon but no notice icon, so its notice
	 * text comes from a string resource.
	 */
	private void initUsdView(){
		tv_usd_name = (TextView) include_usd.findViewById(R.id.tv_layout_account_detail_usd_account_name);
		tv_usd_account = (TextView) include_usd.findViewById(R.id.tv_layout_account_detail_usd_account_number);
		tv_usd_bank = (TextView) include_usd.findViewById(R.id.tv_layout_account_detail_usd_bank_name);
		tv_usd_routing = (TextView) include_usd.findViewById(R.id.tv_layout_account_detail_usd_routing);
		tv_usd_wire = (TextView) include_usd.findViewById(R.id.tv_layout_account_detail_usd_wire);

		tv_usd_date = (TextView) include_usd.findViewById(R.id.tv_layout_account_detail_usd_date);

		img_usd_copy = (ImageView) include_usd.findViewById(R.id.img_layout_account_detail_usd_copy);

		img_usd_copy.setOnClickListener(this);
	}

	private void setUsdView(String name, String account, String bank, String routing, String wire, String date){
		tv_usd_name.setText(name);
		tv_usd_account.setText(account);
		tv_usd_bank.setText(bank);

		tv_usd_routing.setText(routing);
		tv_usd_wire.setText(wire);

		tv_usd_date.setText(date);
	}

	/**
	 * Handles every click; the tapped view is disabled before the switch, so each case relies on
	 * some later callback to re-enable it.
	 */
	@Override
	public void onClick(View v) {
		// Guards against double taps; copy icons come back through onDialog code 1046, notice
		// icons through 1067, and the two entry rows through onResume or onActivityResult 1092.
		v.setClickable(false);
		v.setEnabled(false);
		switch (v.getId()) {
			case R.id.img_activity_account_detail_eur_copy:
				ClipboardManager cmb1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				// Builds lines such as "label:value" joined with newlines; address is appended as
				// is, so before the server response fills it the text holds "null".
				cmb1.setPrimaryClip(ClipData.newPlainText("bank info", getResources().getString(R.string.account_str_account_name) + ":" + tv_name.getText().toString().trim() + "\n"
						+ getResources().getString(R.string.receipt_str_account_number_iban) + ":" + tv_account.getText().toString().trim() + "\n"
						+ getResources().getString(R.string.account_str_bank)+":"+ tv_bank_name.getText().toString().trim() + "\n"
						+ getResources().getString(R.string.receipt_str_swift_code) + ":" + tv_bic.getText().toString().trim() + "\n"
						+ getResources().getString(R.string.receipt_str_bank_address) + ":" + address + "\n"
						+ getResources().getString(R.string.receipt_str_detail_notice) + ":" + tv_iban_notice.getText().toString().trim()));
				new NoticeDialog(AccountDetailActivity.this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
				break;
			// The IBAN and wallet notice icons open the same dialog.
			case R.id.img_activity_account_detail_eur_notice:
			case R.id.img_activity_account_detail_wallet_notice:
				new ReceiptSepaNoticeDialog(AccountDetailActivity.this, this).showDialog();
				break;
			case R.id.img_activity_account_detail_wallet_copy:
				ClipboardManager cmb0 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				cmb0.setPrimaryClip(ClipData.newPlainText("bank info", getResources().getString(R.string.account_str_account_name) + ":" + tv_wallet_name.getText().toString().trim() + "\n"
						+ getResources().getString(R.string.account_str_number)+":"+ tv_wallet_account.getText().toString().trim() + "\n"
						+ getResources().getString(R.string.account_str_bank)+":"+ tv_wallet_bank_name.getText().toString().trim() + "\n"
						+ getResources().getString(R.string.receipt_str_detail_notice) + ":" + tv_wallet_notice.getText().toString().trim()));
				new NoticeDialog(AccountDetailActivity.this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
				break;
			// Same layout as the IBAN copy but with the SWIFT/BIC label and globalAddress.
			case R.id.img_layout_account_detail_global_copy:
				ClipboardManager cmb2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				cmb2.setPrimaryClip(ClipData.newPlainText("bank info", getResources().getString(R.string.account_str_account_name) + ":" + tv_global_name.getText().toString().trim() + "\n"
						+ getResources().getString(R.string.account_str_number)+":"+ tv_global_account.getText().toString().trim() + "\n"
						+ getResources().getString(R.string.account_str_bank)+":"+ tv_global_bank.getText().toString().trim() + "\n"
						+ getResources().getString(R.string.receipt_str_swift_bic) + ":" + tv_global_swift.getText().toString().trim() + "\n"
						+ getResources().getString(R.string.receipt_str_bank_address) + ":" + globalAddress + "\n"
						+ getResources().getString(R.string.receipt_str_detail_notice) + ":" + tv_global_notice.getText().toString().trim()));
				new NoticeDialog(AccountDetailActivity.this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
				break;
			case R.id.img_layout_account_detail_global_notice:
				new ReceiptGlobalNoticeDialog(AccountDetailActivity.this, this).showDialog();
				break;
			case R.id.img_layout_account_detail_usd_copy:
				ClipboardManager cmb3 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				// Adds routing and wire lines; the notice line is a fixed string resource because
				// no USD notice view exists.
				cmb3.setPrimaryClip(ClipData.newPlainText("bank info", getResources().getString(R.string.account_str_account_name) + ":" + tv_usd_name.getText().toString().trim() + "\n"
						+ getResources().getString(R.string.account_str_number)+":"+ tv_usd_account.getText().toString().trim() + "\n"
						+ getResources().getString(R.string.account_str_bank)+":"+ tv_usd_bank.getText().toString().trim() + "\n"
						+ getResources().getString(R.string.account_detail_str_usd_routing) + ":" + tv_usd_routing.getText().toString().trim() + "\n"
						+ getResources().getString(R.string.account_detail_str_usd_wire) + ":" + tv_usd_wire.getText().toString().trim() + "\n"
						+ getResources().getString(R.string.receipt_str_bank_address) + ":" + usdAddress + "\n"
						+ getResources().getString(R.string.receipt_str_detail_notice) + ":" + getResources().getString(R.string.account_detail_str_usd_notice)));
				new NoticeDialog(AccountDetailActivity.this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
				break;
			// Status "2" opens the wait screen with request 1092; any other status, including null
			// before the response, opens the apply screen via getReceiptInfo.
			case R.id.layout_activity_account_detail_global:
				// For example globalStatus "2" starts ReceiptApplyWaitActivity with DATA_TYPE "2",
				// while null or "0" calls getReceiptInfo("2").
				if ("2".equals(globalStatus)){
					startActivityForResult(new Intent(AccountDetailActivity.this, ReceiptApplyWaitActivity.class).putExtra("DATA_TYPE", "2"), 1092);
				} else {
					getReceiptInfo("2");
				}
				break;
			case R.id.layout_activity_account_detail_usd:
				if ("2".equals(usdStatus)){
					startActivityForResult(new Intent(AccountDetailActivity.this, ReceiptApplyWaitActivity.class).putExtra("DATA_TYPE", "3"), 1092);
				} else {
					getReceiptInfo("3");
				}
				break;
			// Other ids go to the base class, after this view has already been disabled above.
			default:
				super.onClick(v);
				break;
		}
	}

	/**
	 * Makes the wallet card visible and wires its icons; called again on each setWalletView, so
	 * listeners are simply set again.
	 */
	private void initWalletView(){
		include_wallet.setVisibility(View.VISIBLE);

		tv_wallet_name = (TextView) include_wallet.findViewById(R.id.tv_activity_detail_wallet_account_name);
		tv_wallet_account = (TextView) include_wallet.findViewById(R.id.tv_activity_detail_wallet_account_number);
		tv_wallet_bank_name = (TextView) include_wallet.findViewById(R.id.tv_activity_detail_wallet_bank_name);

		tv_wallet_notice = (TextView) include_wallet.findViewById(R.id.tv_layout_account_detail_wallet_notice);
		img_wallet_copy = (ImageView) include_wallet.findViewById(R.id.img_activity_account_detail_wallet_copy);
		img_wallet_copy.setOnClickListener(this);
		img_wallet_notice = (ImageView) include_wallet.findViewById(R.id.img_activity_account_detail_wallet_notice);
		img_wallet_notice.setOnClickListener(this);
	}

	/**
	 * Same as initWalletView for the IBAN card; neither init hides the other card, so both can end
	 * up visible if the server returns both types.
	 */
	private void initView() {
		include_iban.setVisibility(View.VISIBLE);

		tv_name = (TextView) include_iban.findViewById(R.id.tv_activity_detail_eur_account_name);
		tv_account = (TextView) include_iban.findViewById(R.id.tv_activity_detail_eur_account_number);
		tv_bank_name = (TextView) include_iban.findViewById(R.id.tv_activity_detail_eur_bank_name);
		tv_bic = (TextView) include_iban.findViewById(R.id.tv_activity_detail_eur_bic);
		tv_date = (TextView) include_iban.findViewById(R.id.tv_activity_detail_eur_date);

		tv_iban_notice = (TextView) include_iban.findViewById(R.id.tv_layout_account_detail_iban_notice);

		img_copy = (ImageView) include_iban.findViewById(R.id.img_activity_account_detail_eur_copy);
		img_copy.setOnClickListener(this);
		img_notice = (ImageView) include_iban.findViewById(R.id.img_activity_account_detail_eur_notice);
		img_notice.setOnClickListener(this);
	}

	/**
	 * Init runs first because the views are looked up there; calling setters before it would throw
	 * on null views.
	 */
	private void setWalletView(String name, String account, String bank){
		initWalletView();
		tv_wallet_name.setText(name);
		tv_wallet_account.setText(account);
		tv_wallet_bank_name.setText(bank);
	}

	private void setIBANView(String name, String account, String bank, String bic, String date){
		initView();
		tv_name.setText(name);
		tv_account.setText(account);
		tv_bank_name.setText(bank);
		tv_bic.setText(bic);
		tv_date.setText(date);
	}

	/**
	 * "2" opens the global apply screen; any other value opens the USD one, e.g. "3" starts
	 * ReceiptApplyUsdActivity. The result arrives in onActivityResult under request 1024.
	 */
	private void getReceiptInfo(String dataType){
		Intent intent = new Intent();
		if ("2".equals(dataType)){
			intent.setClass(AccountDetailActivity.this, ReceiptApplyGlobalActivity.class);
		} else {
			intent.setClass(AccountDetailActivity.this, ReceiptApplyUsdActivity.class);
		}
		intent.putExtra("USShow", "1");
		intent.putExtra("DATA_TYPE", 1);
		startActivityForResult(intent, 1024);
	}

	/**
	 * Request 1024 is the apply screen; only RESULT_OK reloads all details, so a cancelled apply
	 * leaves the screen unchanged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 1024:
				if (resultCode == RESULT_OK){
					getAllReceiptDetail();
				}
				break;
			// Returning from the wait screen re-enables both entry rows, whatever the result code.
			case 1092:
				if (layout_usd != null){
					layout_usd.setEnabled(true);
					layout_usd.setClickable(true);
				}
				if (layout_global != null){
					layout_global.setEnabled(true);
					layout_global.setClickable(true);
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	/**
	 * Bank addresses taken from the server response; they are not shown on screen and exist only
	 * for the copy texts, staying null until onPostGet sets them.
	 */
	String address, globalAddress, usdAddress;
	/**
	 * Account statuses from the response: "2" sends an entry-row click to the wait screen, "1"
	 * shows the account's card.
	 */
	String globalStatus, usdStatus;

	/**
	 * Re-enables both entry rows each time the screen returns to the front; onActivityResult runs
	 * before onResume, so a row disabled by a click is restored in either case.
	 */
	@Override
	protected void onResume() {
		layout_usd.setEnabled(true);
		layout_usd.setClickable(true);
		layout_global.setClickable(true);
		layout_global.setEnabled(true);
		super.onResume();
	}

	/**
	 * Code 1046 carries a DIALOG_FLAG that picks the follow-up action; whatever the flag, all
	 * existing copy icons are re-enabled afterwards. Code 1067 re-enables the notice icons.
	 */
	@Override
	public void onDialog(Message what) {
		switch (what.what) {
			case 1046:
				// A missing flag reads as 0 and matches no branch, so only the icon re-enabling
				// below runs.
				if (1092 == what.getData().getInt("DIALOG_FLAG", 0)) {
					if (layout_usd != null){
						layout_usd.setEnabled(true);
						layout_usd.setClickable(true);
					}
					if (layout_global != null){
						layout_global.setEnabled(true);
						layout_global.setClickable(true);
					}
				} else if (1026 == what.getData().getInt("DIALOG_FLAG", 0)) {
					// Flag 1026 comes from the "99" response dialog: go to login and close the
					// tracked activities.
					startActivity(new Intent().setClass(AccountDetailActivity.this, LoginActivity.class));
					ActivityManager.getInstance().closeList();
					finish();
				} else if (what.getData().getInt("DIALOG_FLAG", 0) == 1029){
					// Flag 1029 goes to the login-or-register screen the same way.
					startActivity(new Intent().setClass(AccountDetailActivity.this, SelectLoginOrRegisterActivity.class));
					ActivityManager.getInstance().closeList();
					finish();
				} else if (1111 == what.getData().getInt("DIALOG_FLAG", 0)){
					// Flag 1111 comes from the "98" response dialog; it also calls
					// LoginOutUtil.clean before closing the tracked activities.
					startActivity(new Intent().setClass(AccountDetailActivity.this, BeginActivity.class));
					LoginOutUtil.clean();
					ActivityManager.getInstance().closeList();
					finish();
				}

				// Null checks are needed because only the cards that were initialised have these
				// icons.
				if (img_copy != null){
					img_copy.setEnabled(true);
					img_copy.setClickable(true);
				}

				if (img_global_copy != null){
					img_global_copy.setEnabled(true);
					img_global_copy.setClickable(true);
				}

				if (img_wallet_copy != null){
					img_wallet_copy.setEnabled(true);
					img_wallet_copy.setClickable(true);
				}

				if (img_usd_copy != null){
					img_usd_copy.setEnabled(true);
					img_usd_copy.setClickable(true);
				}

				break;
			// Code 1067 re-enables the notice icons; the USD card has none.
			case 1067:
				if (img_notice != null){
					img_notice.setEnabled(true);
					img_notice.setClickable(true);
				}

				if (img_global_notice != null){
					img_global_notice.setEnabled(true);
					img_global_notice.setClickable(true);
				}

				if (img_wallet_notice != null){
					img_wallet_notice.setEnabled(true);
					img_wallet_notice.setClickable(true);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Shows the loading dialog, then requests all receipt accounts for the user's phone and
	 * account number; the reply comes back through onPostGet with what 1024.
	 */
	private void getAllReceiptDetail(){
		LoadingDialog.showDialog(AccountDetailActivity.this);
		HttpConnect.getAllReceiptInfo(UserInfo.getInfo().getMobileWithCountryCode(), UserInfo.getInfo().getAccountNum(),  this, 1024);
	}

	/**
	 * Handles only what 1024; other codes and http_flag values other than 200, 404 and 405 are
	 * ignored after the loading dialog is closed.
	 */
	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) {
			case 1024:
				LoadingDialog.closeDialog();
				LoadingDialog.closeDialog();
				if (msg.getData() != null) {
					if (200 == msg.getData().getInt("http_flag")) {
						// A null map from HttpConnectResult is treated as a connection error and
						// ends handling.
						Map<String, Object> result = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
						if (result == null) {
							new NoticeDialog(AccountDetailActivity.this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
							return;
						}

						// "00" means success; the dataList entries are applied in order, so a
						// later entry of the same type overwrites the card set by an earlier one.
						if ("00".equals(result.get("respCode"))) {
							List<Map<String, Object>> detailList = (List<Map<String, Object>>) result.get("dataList");
							// A null or empty dataList leaves the values shown in onCreate
							// untouched.
							if (result.get("dataList") != null && (detailList).size() > 0) {
								Map<String, Object> detail;
								for (int i = 0; i < detailList.size(); i ++) {
									detail = detailList.get(i);

									// accountType "0" fills the wallet card, "1" the IBAN card;
									// both set the shared address field used by the IBAN copy
									// text.
									if ("0".equals(detail.get("accountType"))){
										address = (String) detail.get("bankAddress");
										setWalletView((String) detail.get("accountName"),
												(String) detail.get("accountNum"),
												(String) detail.get("bankName"));

										// Tips replace the notice text only when present and
										// non-empty, after passing through Util.decodeSpecialStr;
										// otherwise the layout's text stays.
										if ((detail.get("tips") != null) && !StringUtil.isEmpty((String) detail.get("tips"))) {
											tv_wallet_notice.setText(Util.decodeSpecialStr((String) detail.get("tips")));
										}
									} else if ("1".equals(detail.get("accountType"))){
										address = (String) detail.get("bankAddress");
										// This replaces the date shown from onCreate with the
										// account's openDate.
										setIBANView((String) detail.get("accountName"),
												(String) detail.get("accountNum"),
												(String) detail.get("bankName"),
												(String) detail.get("swiftCode"),
												(String) detail.get("openDate"));

										if ((detail.get("tips") != null) && !StringUtil.isEmpty((String) detail.get("tips"))) {
											tv_iban_notice.setText(Util.decodeSpecialStr((String) detail.get("tips")));
										}
									}

									// Global and USD entries are read only when SWIFT is allowed
									// with "1"; otherwise their status fields stay null.
									if ("1".equals(UserInfo.getInfo().getAllowSwift())) {
										if ("2".equals(detail.get("accountType"))){
											// The status is stored even when it is not "1", so a
											// later click on the entry row can route "2" to the
											// wait screen.
											globalStatus = (String) detail.get("accStatus");
											// Status "1" swaps the entry row for the detail card,
											// for example hiding layout_global and showing
											// include_global before filling it.
											if ("1".equals(globalStatus)){
												layout_global.setVisibility(View.GONE);
												include_global.setVisibility(View.VISIBLE);
												initGlobalView();

												globalAddress = (String) detail.get("bankAddress");
												setGlobalView((String) detail.get("accountName"),
														(String) detail.get("accountNum"),
														(String) detail.get("bankName"),
														(String) detail.get("swiftCode"),
														(String) detail.get("openDate"));
												if ((detail.get("tips") != null) && !StringUtil.isEmpty((String) detail.get("tips"))) {
													tv_global_notice.setText(Util.decodeSpecialStr((String) detail.get("tips")));
												}
											}
										} else if ("3".equals(detail.get("accountType"))){
											// Same as the global case, but the USD card takes its
											// routing and wire values from usaAch and usaWire and
											// has no tips.
											usdStatus = (String) detail.get("accStatus");
											if ("1".equals(usdStatus)){
												layout_usd.setVisibility(View.GONE);
												include_usd.setVisibility(View.VISIBLE);
												initUsdView();

												usdAddress = (String) detail.get("bankAddress");
												setUsdView((String) detail.get("accountName"),
														(String) detail.get("accountNum"),
														(String) detail.get("bankName"),
														(String) detail.get("usaAch"),
														(String) detail.get("usaWire"),
														(String) detail.get("openDate"));
											}
										}
									}
								}
							}
						} else if ("98".equals(result.get("respCode"))) {
							// login again
							if (!MyApplication.isIsLoginOtherShow()) {
								// The app-wide flag stops other screens from stacking the same
								// dialog; it is set before the dialog opens.
								MyApplication.setIsLoginOtherShow(true);
								// Flag 1111 makes onDialog clear the login data and go to
								// BeginActivity.
								new NoticeDialog(AccountDetailActivity.this, 1111, AccountDetailActivity.this).showDialog(R.string.http_connect_str_login_again);
							}
						} else if ("99".equals(result.get("respCode"))) {
							// logged in elsewhere
							if (!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								// Flag 1026 makes onDialog go to LoginActivity.
								new NoticeDialog(AccountDetailActivity.this, 1026, AccountDetailActivity.this).showDialog(R.string.http_connect_str_login_other);
							}
						} else {
							// Other response codes show the server's msg, or the generic
							// connection error when msg is empty or missing.
							new NoticeDialog(AccountDetailActivity.this).showDialog(StringUtil.isEmpty((String) result.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) :(String) result.get("msg"));
						}
					} else if (405 == msg.getData().getInt("http_flag")) {
						new NoticeDialog(AccountDetailActivity.this).showDialog(R.string.http_connect_str_connect_error);
					} else if (404 == msg.getData().getInt("http_flag")) {
						// Status 404 carries an error text; texts containing "Failed to connect"
						// or "Time_out" show the network-error string, any other text is shown as
						// is.
						String error = msg.getData().getString("http_message");
						if (!StringUtil.isEmpty(error) && (error.contains("Failed to connect") || error.contains("Time_out"))) {
							new NoticeDialog(AccountDetailActivity.this).showDialog(R.string.http_connect_str_net_error);
						} else {
							new NoticeDialog(AccountDetailActivity.this).showDialog(error);
						}
					}
				}
				break;
		}
	}
}
