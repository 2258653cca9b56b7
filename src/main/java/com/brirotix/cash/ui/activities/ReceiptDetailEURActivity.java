/*
 * Shows bank details for receiving euro transfers, taken from the intent extras, and copies them
 * to the clipboard. Each detail text copies its own value, and the copy image copies all of them
 * as labelled lines. Every tap disables the tapped view; the success NoticeDialog and the SEPA
 * notice dialog report back through onDialog, which re-enables it. The intent must carry extras,
 * because initView reads them without a null check.
 */
package com.brirotix.cash.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.ReceiptSepaNoticeDialog;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

public class ReceiptDetailEURActivity extends BaseActivity implements OnDialogListener {
    TextView tv_name;
    TextView tv_account;
    TextView tv_bank_name;
    TextView tv_swift;
    TextView tv_swift_name;
    TextView tv_bank_address;
    /**
     * Copy-all image; re-enabled on dialog code 1046 together with the five tappable detail texts.
     */
    ImageView img_copy;
    LinearLayout layout_notice;
    TextView tv_notice;
    /**
     * Opens the SEPA notice dialog; it is re-enabled on code 1067, separately from the copy views.
     */
    ImageView img_notice;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_detail_eur);
        setTitle(R.string.receipt_str_receipt_title);
        showActionLeft();
        tv_name = (TextView) findViewById(R.id.tv_activity_receipt_eur_account_name);
        tv_account = (TextView) findViewById(R.id.tv_activity_receipt_eur_account_number);
        tv_bank_name = (TextView) findViewById(R.id.tv_activity_receipt_eur_bank_name);
        tv_swift = (TextView) findViewById(R.id.tv_activity_receipt_eur_swift);
        tv_swift_name = (TextView) findViewById(R.id.tv_activity_receipt_detail_eur_swift_name);
        tv_bank_address = (TextView) findViewById(R.id.tv_activity_receipt_eur_address);
        img_copy = (ImageView) findViewById(R.id.img_activity_receipt_eur_copy);
        img_copy.setOnClickListener(this);
        layout_notice = (LinearLayout) findViewById(R.id.layout_activity_receipt_detail_eur_notice);
        tv_notice  = (TextView) findViewById(R.id.tv_activity_receipt_detail_eur_notice);
        img_notice = (ImageView) findViewById(R.id.img_activity_receipt_detail_eur_notice);
        img_notice.setOnClickListener(this);
        // The detail texts themselves are clickable, and each tap copies that one value;
        // tv_swift_name and tv_notice get no listener.
        tv_name.setOnClickListener(this);
        tv_account.setOnClickListener(this);
        tv_bank_name.setOnClickListener(this);
        tv_swift.setOnClickListener(this);
        tv_bank_address.setOnClickListener(this);
        initView();
    }

    private void initView() {
        // tv_swift_name keeps its layout text unless window_broad_cast carries a non-empty value.
        if(!StringUtil.isEmpty(getIntent().getExtras().getString("window_broad_cast",""))){
            tv_swift_name.setText(getIntent().getExtras().getString("window_broad_cast",""));
        }
        // Missing extras show as empty text, and the copy actions then copy them as empty values.
        tv_name.setText(getIntent().getExtras().getString("DATA_NAME",""));
        tv_account.setText(getIntent().getExtras().getString("DATA_NUMBER",""));
        tv_bank_name.setText(getIntent().getExtras().getString("DATA_PATH",""));
        tv_swift.setText(getIntent().getExtras().getString("DATA_CODE",""));
        tv_bank_address.setText(getIntent().getExtras().getString("DATA_ADDRESS",""));
        // DATA_REMARK goes through Util.decodeSpecialStr before display; when it is empty,
        // tv_notice keeps its layout text, and copy-all appends that text last.
        if(!StringUtil.isEmpty(getIntent().getExtras().getString("DATA_REMARK",""))){
            tv_notice.setText(Util.decodeSpecialStr(getIntent().getExtras().getString("DATA_REMARK","")));
        }
    }

    @Override
    public void onClick(View v) {
        // The tapped view stays disabled until the dialog it opens calls onDialog: img_notice
        // waits for 1067, the copy views for 1046.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.img_activity_receipt_detail_eur_notice:
                new ReceiptSepaNoticeDialog(this,this).showDialog();
                break;
            case R.id.img_activity_receipt_eur_copy:
                // Copy-all joins six label:value lines with newlines, the last with no trailing
                // newline, using the trimmed text currently in each view.
                ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setPrimaryClip(ClipData.newPlainText("bank info",
                        getResources().getString(R.string.account_str_account_name)
                                + ":" + tv_name.getText().toString().trim() + "\n"
                                + getResources().getString(R.string.receipt_str_account_number_iban)
                                + ":" + tv_account.getText().toString().trim() + "\n"
                                + getResources().getString(R.string.account_str_bank)
                                + ":" + tv_bank_name.getText().toString().trim() + "\n"
                                + getResources().getString(R.string.receipt_str_swift_code)
                                + ":" + tv_swift.getText().toString().trim() + "\n"
                                + getResources().getString(R.string.receipt_str_bank_address)
                                + ":" + tv_bank_address.getText().toString().trim() + "\n"
                                + getResources().getString(R.string.receipt_str_detail_notice)
                                + ":" + tv_notice.getText().toString().trim()));
                // The success dialog gets this activity as its listener, which is what later
                // re-enables the disabled copy view through onDialog.
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.tv_activity_receipt_eur_account_name:
                ClipboardManager manager_name = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Single-field copies reuse the same clip label and copy only the trimmed value,
                // without its label.
                manager_name.setPrimaryClip(ClipData.newPlainText("bank info", tv_name.getText().toString().trim()));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.tv_activity_receipt_eur_account_number:
                ClipboardManager manager_account = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                manager_account.setPrimaryClip(ClipData.newPlainText("bank info", tv_account.getText().toString().trim()));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.tv_activity_receipt_eur_address:
                ClipboardManager manager_address = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                manager_address.setPrimaryClip(ClipData.newPlainText("bank info", tv_bank_address.getText().toString().trim()));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.tv_activity_receipt_eur_bank_name:
                ClipboardManager manager_bank_name = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                manager_bank_name.setPrimaryClip(ClipData.newPlainText("bank info", tv_bank_name.getText().toString().trim()));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.tv_activity_receipt_eur_swift:
                ClipboardManager manager_swift = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                manager_swift.setPrimaryClip(ClipData.newPlainText("bank info", tv_swift.getText().toString().trim()));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            default:
                super.onClick(v);
                break;
        }
    }
    private TextView getTitleView(String text){
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextColor(getResources().getColor(R.color.txt_color_blue));
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "markoffcpro.ttf"));
        textView.setLineSpacing(0,1.2f);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.setTextSize("32"));
        MarginLayoutParams params = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
        params.setMargins(0, Util.setHeight("30"), 0,0);
        LinearLayout.LayoutParams ll_params = new LinearLayout.LayoutParams(params);
        textView.setLayoutParams(ll_params);
        return textView ;
    }
    private TextView getContainView(String text){
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "markoffcpro.ttf"));
        textView.setLineSpacing(0,1.3f);
        textView.setTextColor(getResources().getColor(R.color.txt_color_black));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.setTextSize("28"));
        MarginLayoutParams params = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
        params.setMargins(0, Util.setHeight("30"), 0,0);
        LinearLayout.LayoutParams ll_params = new LinearLayout.LayoutParams(params);
        textView.setLayoutParams(ll_params);
        return textView ;
    }

    /**
     * Code 1046 re-enables all six copy views at once, whichever was tapped; 1067 re-enables only
     * img_notice, behind a null check.
     */
    @Override
    public void onDialog(Message message) {
        switch(message.what){
            case 1046:
                img_copy.setEnabled(true);
                img_copy.setClickable(true);
                tv_name.setEnabled(true);
                tv_name.setClickable(true);
                tv_account.setEnabled(true);
                tv_account.setClickable(true);
                tv_bank_address.setEnabled(true);
                tv_bank_address.setClickable(true);
                tv_bank_name.setEnabled(true);
                tv_bank_name.setClickable(true);
                tv_swift.setEnabled(true);
                tv_swift.setClickable(true);
                break;
            case 1067:
                if(img_notice!=null){
                    img_notice.setEnabled(true);
                    img_notice.setClickable(true);
                }
                break;
            default:
                break ;
        }
    }
}
