/*
 * Shows the amount and card brand for a card service-fee payment and lets the user pay only after
 * ticking a terms checkbox. DATA_TYPE 1 selects Mastercard artwork, and the confirm button then
 * forwards the currency and amount to OpenFeeMasterPayActivity. Any other value selects Visa
 * artwork, and the confirm button only shows a notice. The terms text carries three tappable,
 * blue-coloured links. A shared clickFlag blocks repeat taps across the button and the links;
 * onResume and onDialog clear it.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.constants.HttpConnectURL;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.Util;

/**
 * Mastercard/Visa支付页面
 */
public class PayMastercardVisaActivity extends BaseDealActivity implements
		OnDialogListener {
	Button btn_pay;
	ImageView img_icon;
	ImageView img_notice;
	TextView tv_service;
	TextView tv_amount;
	TextView tv_type;

	// 防多次点击
	int clickFlag = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_mastercard_visa);

		setTitle(R.string.pay_service_fee_str_pay_title);
		showActionLeft();

		btn_pay = (Button) findViewById(R.id.btn_activity_pay_mastercard_visa_sure);
		img_icon = (ImageView) findViewById(R.id.img_activity_pay_mastercard_visa_icon);
		img_notice = (ImageView) findViewById(R.id.img_activity_pay_mastercard_visa_icon_notice);
		tv_service = (TextView) findViewById(R.id.tv_activity_pay_mastercard_visa_service);
		tv_amount = (TextView) findViewById(R.id.tv_activity_pay_mastercard_visa_amount);
		tv_type = (TextView) findViewById(R.id.tv_activity_pay_mastercard_visa_type);

		btn_pay.setOnClickListener(this);

		// Without extras, the amount, icon, type and notice image stay as the layout defines them.
		if (null != getIntent() && null != getIntent().getExtras()) {
			tv_amount.setText(CurrencyUtil.getAmountAndCurrencySymbol(this,
					getIntent().getExtras().getString("DATA_CURRENCY"),
					getIntent().getExtras().getString("DATA_amount")));

			// MasterCard
			if (1 == getIntent().getExtras().getInt("DATA_TYPE", 0)) {
				img_icon.setImageResource(R.drawable.master_card_pay_icon_master);
				// The Mastercard icon is sized from "66" and "52", the Visa one below from "98"
				// and "32", both converted by Util.setWidth and Util.setHeight.
				img_icon.setLayoutParams(new LinearLayout.LayoutParams(
						Util.setWidth("66"), Util.setHeight("52")));
				tv_type.setText(R.string.service_fee_str_select_pay_type_master_card_pay);
				img_notice
						.setImageResource(R.drawable.master_card_pay_icon_master_notice);
			}
			// Visa
			else {
				img_icon.setImageResource(R.drawable.visa_pay_icon_visa);
				tv_type.setText(R.string.service_fee_str_select_pay_type_visa_pay);
				img_icon.setLayoutParams(new LinearLayout.LayoutParams(
						Util.setWidth("98"), Util.setHeight("32")));
				img_notice
						.setImageResource(R.drawable.visa_pay_icon_visa_notice);
			}
		}

		// Ticking switches the button background, enabled and clickable state together, so the
		// button only responds while the box is checked; before the first toggle, the layout
		// decides.
		CheckBox cb_service = (CheckBox) findViewById(R.id.cb_activity_pay_mastercard_visa_service);
		cb_service
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							btn_pay.setBackground(getResources().getDrawable(
									R.drawable.btn_back_draw_blue_circle));
							btn_pay.setEnabled(true);
							btn_pay.setClickable(true);
						} else {
							btn_pay.setBackground(getResources().getDrawable(
									R.drawable.btn_back_draw_gray_circle));
							btn_pay.setEnabled(false);
							btn_pay.setClickable(false);
						}
					}
				});

		// 用户协议、隐私条款和退款条款
		tv_service.setText(getServiceFeeClickableSpan());
		// Without LinkMovementMethod the ClickableSpans would not receive taps.
		tv_service.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * 设置用户协议、隐私条款和退款条款
	 */
	private SpannableString getServiceFeeClickableSpan() {
		// Fills the three placeholders of the service template with the three link titles. Each
		// span's range is the first indexOf match of its title, so each title must appear in the
		// result; a -1 start makes setSpan throw. For a title at index 10 with length 8, both
		// spans cover 10 to 18.
		String str_user = String
				.format(getResources().getString(R.string.pay_mastercard_visa_str_service),
						getResources().getString(R.string.account_update_str_service_user),
						getResources().getString(R.string.account_update_str_privacy_service),
						getResources().getString(R.string.account_update_str_return_service_title));

		SpannableString spanStr = new SpannableString(str_user);

		// 设置用户协议ClickableSpan
		spanStr.setSpan(
				new ClickableSpan() {
					@Override
					public void onClick(View widget) {
						if (1 != clickFlag) {
							clickFlag = 1;

							startActivity(new Intent().setClass(PayMastercardVisaActivity.this,
									WebActivity.class)
									.putExtra("DATA_data", HttpConnectURL.getHttpURL()
											+ "/admin/CompanyT&C.html")
									.putExtra("DATA_NAME",
											getResources().getString(R.string.account_update_str_service_user_title)));
						}
					}
				},
				str_user.indexOf(getResources().getString(R.string.account_update_str_service_user)),
				str_user.indexOf(getResources().getString(R.string.account_update_str_service_user))
						+ getResources().getString(R.string.account_update_str_service_user).length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// A colour span over the same range makes the link text blue.
		spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.txt_color_blue)),
				str_user.indexOf(getResources().getString(R.string.account_update_str_service_user)),
				str_user.indexOf(getResources().getString(R.string.account_update_str_service_user))
						+ getResources().getString(R.string.account_update_str_service_user).length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		// 设置隐私条款
		spanStr.setSpan(
				new ClickableSpan() {
					// Same pattern as the agreement link, for the privacy page.
					@Override
					public void onClick(View widget) {
						if (1 != clickFlag) {
							clickFlag = 1;

							startActivity(new Intent().setClass(PayMastercardVisaActivity.this,
									WebActivity.class)
									.putExtra("DATA_data", HttpConnectURL.getHttpURL()
											+ "/admin/privacyprotocol.html")
									.putExtra("DATA_NAME",
											getResources().getString(R.string.account_update_str_privacy_service_title)));
						}
					}
				},
				str_user.indexOf(getResources().getString(R.string.account_update_str_privacy_service)),
				str_user.indexOf(getResources().getString(R.string.account_update_str_privacy_service))
						+ getResources().getString(R.string.account_update_str_privacy_service).length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.txt_color_blue)),
				str_user.indexOf(getResources().getString(R.string.account_update_str_privacy_service)),
				str_user.indexOf(getResources().getString(R.string.account_update_str_privacy_service))
						+ getResources().getString(R.string.account_update_str_privacy_service).length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		// 设置退款条款
		spanStr.setSpan(
				new ClickableSpan() {
					// The refund link shows a notice instead of a page; closing that notice
					// reaches onDialog, which clears clickFlag.
					@Override
					public void onClick(View widget) {
						if (1 != clickFlag) {
							clickFlag = 1;

							new NoticeDialog(PayMastercardVisaActivity.this,
									1099,
									PayMastercardVisaActivity.this)
									.showDialog(R.string.account_update_str_return_service_notice);
						}
					}
				},
				str_user.indexOf(getResources().getString(R.string.account_update_str_return_service_title)),
				str_user.indexOf(getResources().getString(R.string.account_update_str_return_service_title))
						+ getResources().getString(R.string.account_update_str_return_service_title).length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.txt_color_blue)),
				str_user.indexOf(getResources().getString(R.string.account_update_str_return_service_title)),
				str_user.indexOf(getResources().getString(R.string.account_update_str_return_service_title))
						+ getResources().getString(R.string.account_update_str_return_service_title).length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return spanStr;
	}

	@Override
	protected void onResume() {
		// Clears the flag so the button and links work again after returning from WebActivity or
		// OpenFeeMasterPayActivity.
		clickFlag = 0;
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_activity_pay_mastercard_visa_sure:
			if (1 != clickFlag) {
				clickFlag = 1;

				// MasterCard
				if (null != getIntent().getExtras()
						&& 1 == getIntent().getExtras().getInt("DATA_TYPE", 0)) {
					// The incoming DATA_amount goes out as both DATA_TOTAL_AMOUNT and DATA_amount,
					// along with DATA_TYPE 1, the currency and DATA_BANK_NAME true.
					Bundle bundle = new Bundle();
					bundle.putInt("DATA_TYPE", 1);
					bundle.putString("DATA_CURRENCY", getIntent().getExtras().getString("DATA_CURRENCY"));
					bundle.putString("DATA_TOTAL_AMOUNT", getIntent().getExtras().getString("DATA_amount"));
					bundle.putString("DATA_amount", getIntent().getExtras().getString("DATA_amount"));
					bundle.putBoolean("DATA_BANK_NAME", true);
					startActivity(new Intent(this,
							OpenFeeMasterPayActivity.class).putExtras(bundle));
				}
				// Visa
				else {
					// For Visa no screen opens; the flag is cleared when this notice reports back
					// through onDialog.
					new NoticeDialog(this, 1099, this).showDialog(R.string.pay_str_mastercard_visa_no);
				}
			}
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	public void onDialog(Message msg) {
		// Any dialog callback, whatever the message, clears the flag.
		clickFlag = 0;
	}
}
