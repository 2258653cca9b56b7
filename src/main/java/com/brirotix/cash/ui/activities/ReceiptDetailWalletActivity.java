/*
 * Shows a wallet receiving account (name, number and bank from intent extras) and lets the user
 * copy each field or all of them together. Every tap disables the tapped view first. A copy opens
 * a success NoticeDialog and the notice icon opens a ReceiptSepaNoticeDialog, both with this
 * activity as listener. onDialog re-enables the copy targets on message 1046 and the notice icon
 * on message 1067.
 */
package com.brirotix.cash.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.ReceiptSepaNoticeDialog;

public class ReceiptDetailWalletActivity extends BaseActivity implements OnDialogListener{

    TextView tv_name;
    TextView tv_account;
    TextView tv_bank_name;
    ImageView img_copy;
    ImageView img_notice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_detail_wallet);
        setTitle(R.string.receipt_str_receipt_title);
        showActionLeft();

        tv_name = (TextView) findViewById(R.id.tv_activity_receipt_eur_account_name);
        tv_account = (TextView) findViewById(R.id.tv_activity_receipt_eur_account_number);
        tv_bank_name = (TextView) findViewById(R.id.tv_activity_receipt_eur_bank_name);
        img_copy = (ImageView) findViewById(R.id.img_activity_receipt_eur_copy);
        img_copy.setOnClickListener(this);
        img_notice = (ImageView) findViewById(R.id.img_activity_receipt_detail_eur_notice);
        img_notice.setOnClickListener(this);
        // All three rows and both icons route taps to onClick.
        tv_name.setOnClickListener(this);
        tv_account.setOnClickListener(this);
        tv_bank_name.setOnClickListener(this);
        initView();
    }

    /**
     * getExtras() must be non-null. The bank name is read from DATA_PATH, and any missing key
     * shows as empty text.
     */
    private void initView() {
        tv_name.setText(getIntent().getExtras().getString("DATA_NAME", ""));
        tv_account.setText(getIntent().getExtras().getString("DATA_NUMBER", ""));
        tv_bank_name.setText(getIntent().getExtras().getString("DATA_PATH", ""));
    }

    @Override
    public void onClick(View view) {
        // Disabling here blocks a second tap until onDialog re-enables the view.
        view.setClickable(false);
        view.setEnabled(false);
        switch (view.getId()) {
            case R.id.tv_activity_receipt_eur_account_name: {
                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("bank info", tv_name.getText().toString().trim());
                myClipboard.setPrimaryClip(myClip);
                NoticeDialog noticeDialog = new NoticeDialog(this, this);
                noticeDialog.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            }
            case R.id.tv_activity_receipt_eur_account_number: {
                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("bank info", tv_account.getText().toString().trim());
                myClipboard.setPrimaryClip(myClip);
                NoticeDialog noticeDialog = new NoticeDialog(this, this);
                noticeDialog.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            }
            case R.id.tv_activity_receipt_eur_bank_name: {
                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("bank info", tv_bank_name.getText().toString().trim());
                myClipboard.setPrimaryClip(myClip);
                NoticeDialog noticeDialog = new NoticeDialog(this, this);
                noticeDialog.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            }
            case R.id.img_activity_receipt_eur_copy: {
                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Four "label:value" lines. The last holds a fixed notice string from resources,
                // not data from the intent.
                ClipData myClip = ClipData.newPlainText("bank info", getResources().getString(R.string.account_str_account_name) + ":" + tv_name.getText().toString().trim() + "\n"
                        + getResources().getString(R.string.account_str_number) + ":" + tv_account.getText().toString().trim() + "\n"
                        + getResources().getString(R.string.account_str_bank) + ":" + tv_bank_name.getText().toString().trim() + "\n"
                        + getResources().getString(R.string.receipt_str_detail_notice) + ":" + getResources().getString(R.string.receipt_select_str_wallet_notice));
                myClipboard.setPrimaryClip(myClip);
                NoticeDialog noticeDialog = new NoticeDialog(this, this);
                noticeDialog.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            }
            // The notice icon stays disabled until message 1067 reaches onDialog.
            case R.id.img_activity_receipt_detail_eur_notice:
                ReceiptSepaNoticeDialog receiptNoticeDialog = new ReceiptSepaNoticeDialog(this, this);
                receiptNoticeDialog.showDialog();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onDialog(Message result) {
        switch (result.what) {
            // Message 1046 re-enables all four copy targets at once, whichever was tapped. They
            // are assigned in onCreate, so no null checks are made.
            case 1046:
                img_copy.setEnabled(true);
                img_copy.setClickable(true);

                tv_name.setEnabled(true);
                tv_name.setClickable(true);

                tv_account.setEnabled(true);
                tv_account.setClickable(true);

                tv_bank_name.setEnabled(true);
                tv_bank_name.setClickable(true);
                break;
            case 1067:
                if (img_notice != null) {
                    img_notice.setEnabled(true);
                    img_notice.setClickable(true);
                }
                break;

        }
    }
}
