/*
 * Shows the wallet account upgrade screen: two text lines, the second with a coloured part, and a
 * confirm button. On creation it requests the user's info under code 1024 and hands the reply to
 * HttpConnectResult.getLoginResult in onPostGet. The confirm button asks CompleteInfoWork to
 * continue and finishes this screen when that call returns 1.
 */
package com.brirotix.cash.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.works.CompleteInfoWork;

public class WalletAccountUpdateActivity extends BaseOpenAccountActivity 
	implements OnHttpConnectListener {
	
	Button btn_next;
	boolean isFirst = false;
	int number = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_account_update);
		showActionLeft();
		setTitle(R.string.account_update_str_title);
		isFirst = true;
		btn_next = (Button) findViewById(R.id.btn_activity_wallet_account_update_sure);
		btn_next.setOnClickListener(this);
		setTextShow();
		// The loading dialog stays up until onPostGet receives request 1024.
		LoadingDialog.showDialog(this);
		HttpConnect.getUserInfo(UserInfo.getInfo().getMobileWithCountryCode(), this, 1024);
	}

	 private void setTextShow(){
		TextView tv_lower = (TextView) findViewById(R.id.tv_activity_wallet_account_update_low);
		TextView tv_heigher = (TextView) findViewById(R.id.tv_activity_wallet_account_update_high);
		String lower = getResources().getString(R.string.account_wallet_update_str_transfer)
				+ getResources().getString(R.string.account_update_str_period);
		tv_lower.setText(lower);
		// The second line is built as HTML so the font tag can colour its last part, and
		// Html.fromHtml turns it into styled text.
		String highter = getString(R.string.account_wallet_update_str_transfer)
				+ getResources().getString(R.string.account_update_str_semicolon)
				+ " <font color=#FF6E15>"
				+ getString(R.string.account_wallet_update_str_sepa)
				+"</font>";
		tv_heigher.setText(Html.fromHtml(highter));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back simply finishes the screen, the same as the action bar back button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onClick(View v){
		// The clicked view stays disabled after this. The confirm button is re-enabled only in
		// onResume, so if goToCompleteInfo returns anything other than 1 it stays off until the
		// screen resumes.
		v.setClickable(false);
		v.setEnabled(false);
		switch(v.getId()){
		case R.id.img_action_left:
			finish();
			break;
		case R.id.btn_activity_wallet_account_update_sure:
			int resultCode=CompleteInfoWork.goToCompleteInfo(this);
			if (resultCode==1) {
				finish();
			}
			break;
		default:
			super.onClick(v);
			break;
		}
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resuming after another screen restores the confirm button that onClick disabled.
		btn_next.setEnabled(true);
		btn_next.setClickable(true);
	}
	
	@Override
	public void onPostGet(Message msg) {
		switch(msg.what){
		case 1024:
			LoadingDialog.closeDialog();
			// getResult reads the reply bundle and getLoginResult applies it; no success or error
			// check happens here.
			HttpConnectResult.getLoginResult(HttpConnectResult.getResult(msg.getData()));
			break;
		}
	}
}
