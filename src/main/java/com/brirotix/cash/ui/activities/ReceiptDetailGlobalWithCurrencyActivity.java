/*
 * Shows a receiving account's details (name, account number, bank, SWIFT, address and remark), all
 * read from string extras of the launching intent. Optional intermediary bank and intermediary
 * SWIFT rows appear only when their extras are non-empty. Tapping a detail row copies that value
 * to the clipboard, and tapping the copy icon copies every field as labelled lines; each copy then
 * opens a success NoticeDialog with this activity as its listener. onClick disables the tapped
 * view before anything else, and onDialog turns the copy targets back on when message 1046
 * arrives. That message can also send the user to a login screen, chosen by a flag in its data.
 */
package com.brirotix.cash.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

public class ReceiptDetailGlobalWithCurrencyActivity extends BaseDealActivity implements OnDialogListener {

    /**
     * Detail rows inside the included layout. Each is filled from one intent extra in
     * initGlobalView, and on tap it copies its own text.
     */
    TextView tv_global_name;
    TextView tv_global_account;
    TextView tv_global_bank;
    TextView tv_global_swift;
    TextView tv_global_address;
    ImageView img_global_copy;
    TextView tv_notice;
    ImageView img_global_notice;

    /**
     * Container for the included detail layout. Every detail view is looked up inside it, so it
     * must be assigned before initGlobalView runs.
     */
    View include_global;
    TextView tv_global_title;
    TextView tv_global_notice;
    /**
     * Intermediary rows. They stay null unless their extra is non-empty, which is why onDialog
     * null-checks them before re-enabling.
     */
    TextView tv_inter_bank;
    TextView tv_inter_swift;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_detail_global_with_currency);
        setTitle(R.string.receipt_str_receipt_title);
        showActionLeft();

        // include_global is found here, before initGlobalView, because every later lookup goes
        // through it rather than through the activity.
        include_global = findViewById(R.id.include_activity_receipt_detail_global);
        tv_notice = (TextView) findViewById(R.id.tv_activity_receipt_detail_global_notice);

        // The included layout is forced visible whatever visibility the layout file gives it.
        include_global.setVisibility(View.VISIBLE);

        initGlobalView();
    }

    /**
     * Binds the detail views, makes this activity their click listener and fills them from the
     * intent. getExtras() is dereferenced on every read, so the activity must be started with an
     * extras bundle; a missing key falls back to an empty string.
     */
    private void initGlobalView() {
        tv_global_name = (TextView) include_global .findViewById(R.id.tv_layout_receipt_detail_global_account_name);
        tv_global_account = (TextView) include_global .findViewById(R.id.tv_layout_receipt_detail_global_account_number);
        tv_global_bank = (TextView) include_global .findViewById(R.id.tv_layout_receipt_detail_global_bank_name);
        tv_global_swift = (TextView) include_global .findViewById(R.id.tv_layout_receipt_detail_global_swift);
        tv_global_address = (TextView) include_global .findViewById(R.id.tv_layout_receipt_detail_global_address);
        tv_global_notice = (TextView) include_global .findViewById(R.id.tv_layout_receipt_detail_global_notice);
        // All five main rows are tappable, and each one copies just its own value in onClick.
        tv_global_name.setOnClickListener(this);
        tv_global_account.setOnClickListener(this);
        tv_global_bank.setOnClickListener(this);
        tv_global_swift.setOnClickListener(this);
        tv_global_address.setOnClickListener(this);

        img_global_copy = (ImageView) include_global.findViewById(R.id.img_layout_receipt_detail_global_copy);
        img_global_notice = (ImageView) include_global.findViewById(R.id.img_layout_receipt_detail_global_notice);
        tv_global_title = (TextView) include_global.findViewById(R.id.tv_layout_receipt_detail_global_title);
        // The copy icon copies every field at once; the notice icon only reaches the disable step
        // in onClick.
        img_global_copy.setOnClickListener(this);
        img_global_notice.setOnClickListener(this);

        // The intermediary bank row's container is shown, wired and filled only when
        // DATA_BANK_NAME is non-empty; otherwise tv_inter_bank stays null.
        String interBankName = getIntent().getExtras().getString("DATA_BANK_NAME","");
        if (!StringUtil.isEmpty(interBankName)) {
            include_global.findViewById(R.id.layout_activity_receipt_detail_global_inter_bank).setVisibility(View.VISIBLE);
            tv_inter_bank = (TextView) include_global.findViewById(R.id.tv_activity_receipt_detail_global_inter_bank);
            tv_inter_bank.setOnClickListener(this);
            tv_inter_bank.setText(interBankName);
        }

        // The same rule applies to DATA_SWIFT and tv_inter_swift.
        String swiftCode = getIntent().getExtras().getString("DATA_SWIFT","");
        if (!StringUtil.isEmpty(swiftCode)) {
            include_global.findViewById(R.id.layout_activity_receipt_detail_global_inter_swift).setVisibility(View.VISIBLE);
            tv_inter_swift = (TextView) include_global.findViewById(R.id.tv_activity_receipt_detail_global_inter_swift);
            tv_inter_swift.setText(swiftCode);
            tv_inter_swift.setOnClickListener(this);
        }

        tv_global_name.setText(getIntent().getExtras().getString("DATA_NAME", ""));
        tv_global_account.setText(getIntent().getExtras().getString("DATA_NUMBER", ""));
        // The bank name comes from the DATA_PATH extra, and the SWIFT field from DATA_CODE.
        tv_global_bank.setText(getIntent().getExtras().getString("DATA_PATH", ""));
        tv_global_swift.setText(getIntent().getExtras().getString("DATA_CODE", ""));
        tv_global_address.setText(getIntent().getExtras().getString("DATA_ADDRESS", ""));
        // The remark is passed through Util.decodeSpecialStr before display. The copy-all action
        // later reads this decoded text, not the raw extra.
        tv_global_notice.setText(Util.decodeSpecialStr(getIntent().getExtras().getString("DATA_REMARK", "")));

    }

    @Override
    public void onClick(View view) {
        view.setClickable(false);
        view.setEnabled(false);
        switch (view.getId()) {
            // These two cases run only if initGlobalView registered the listener, so tv_inter_bank
            // and tv_inter_swift are non-null here.
            case R.id.tv_activity_receipt_detail_global_inter_bank:
                ClipboardManager myClipboard1;
                myClipboard1 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The displayed text is trimmed before copying. Every clip in this method uses the
                // same "bank info" label.
                ClipData myClip1 = ClipData.newPlainText("bank info", tv_inter_bank.getText().toString().trim());
                myClipboard1.setPrimaryClip(myClip1);
                NoticeDialog noticeDialog1 = new NoticeDialog(this, this);
                noticeDialog1.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.tv_activity_receipt_detail_global_inter_swift:
                ClipboardManager myClipboard2;
                myClipboard2 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip2 = ClipData.newPlainText("bank info", tv_inter_swift.getText().toString().trim());
                myClipboard2.setPrimaryClip(myClip2);
                NoticeDialog noticeDialog2 = new NoticeDialog(this, this);
                noticeDialog2.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            // Only the disable step above applies to this icon. onDialog turns it back on when
            // message 1067 arrives.
            case R.id.img_layout_receipt_detail_global_notice:

                break;
            case R.id.tv_layout_receipt_detail_global_account_name: {
                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("bank info", tv_global_name.getText().toString().trim());
                myClipboard.setPrimaryClip(myClip);
                NoticeDialog noticeDialog = new NoticeDialog(this, this);
                noticeDialog.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            }
            case R.id.tv_layout_receipt_detail_global_account_number: {
                ClipboardManager myClipboard25;
                myClipboard25 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip25 = ClipData.newPlainText("bank info", tv_global_account.getText().toString().trim());
                myClipboard25.setPrimaryClip(myClip25);
                NoticeDialog noticeDialog25 = new NoticeDialog(this, this);
                noticeDialog25.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            }
            case R.id.tv_layout_receipt_detail_global_address: {
                ClipboardManager myClipboard228;
                myClipboard228 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The address is copied from the raw DATA_ADDRESS extra rather than from the view,
                // so surrounding spaces are kept.
                ClipData myClip228 = ClipData.newPlainText("bank info", getIntent().getExtras().getString("DATA_ADDRESS", ""));
                myClipboard228.setPrimaryClip(myClip228);
                NoticeDialog noticeDialog228 = new NoticeDialog(this, this);
                noticeDialog228.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            }
            case R.id.tv_layout_receipt_detail_global_bank_name: {
                ClipboardManager myClipboard2228;
                myClipboard2228 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip2228 = ClipData.newPlainText("bank info", tv_global_bank.getText().toString().trim());
                myClipboard2228.setPrimaryClip(myClip2228);
                NoticeDialog noticeDialog2228 = new NoticeDialog(this, this);
                noticeDialog2228.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            }
            case R.id.tv_layout_receipt_detail_global_swift: {
                ClipboardManager myClipboard22228;
                myClipboard22228 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip22228 = ClipData.newPlainText("bank info", tv_global_swift.getText().toString().trim());
                myClipboard22228.setPrimaryClip(myClip22228);
                NoticeDialog noticeDialog22228 = new NoticeDialog(this, this);
                noticeDialog22228.showSuccessDialog(R.string.account_str_balance_copy_success);
               break;
            }
            // Builds one "label:value" line per field, joined with "\n". Intermediary lines are
            // added only when their extra is non-empty, matching when initGlobalView created their
            // views. For example, with neither extra set the clip has six lines (name, account,
            // bank, SWIFT, address, remark); with both set it has eight, and the two intermediary
            // lines sit between address and remark.
            case R.id.img_layout_receipt_detail_global_copy: {
                ClipboardManager myClipboard3;
                myClipboard3 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip3 = ClipData.newPlainText("bank info", getResources().getString(R.string.account_str_account_name) + ":" + tv_global_name.getText().toString().trim() + "\n"
                        + getResources().getString(R.string.receipt_detail_account_number_iban) + ":" + tv_global_account.getText().toString().trim() + "\n"
                        + getResources().getString(R.string.account_str_bank) + ":" + tv_global_bank.getText().toString().trim() + "\n"
                        + getResources().getString(R.string.receipt_detail_swift) + ":" + tv_global_swift.getText().toString().trim() + "\n"
                        + getResources().getString(R.string.receipt_str_bank_address) + ":" + getIntent().getExtras().getString("DATA_ADDRESS", "")
                        + (StringUtil.isEmpty(getIntent().getExtras().getString("DATA_BANK_NAME")) ? "" : "\n" + getResources().getString(R.string.receipt_detail_inter_bank) + ":" + tv_inter_bank.getText().toString().trim())
                        + (StringUtil.isEmpty(getIntent().getExtras().getString("DATA_SWIFT")) ? "" : "\n" + getResources().getString(R.string.receipt_detail_inter_swift) + ":" + tv_inter_swift.getText().toString().trim())
                        + "\n" + getResources().getString(R.string.receipt_str_detail_notice)+ ":" + tv_global_notice.getText().toString().trim());
                myClipboard3.setPrimaryClip(myClip3);
                NoticeDialog noticeDialog3 = new NoticeDialog(this, this);
                // Passing this activity as listener routes the dialog's messages back to onDialog,
                // which re-enables the icon.
                noticeDialog3.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            }
            default:
                super.onClick(view);
                break;
        }
    }


    @Override
    public void onDialog(Message result) {
        switch (result.what) {
            // For message 1046, DIALOG_FLAG may first open another screen; afterwards every copy
            // target is re-enabled. Views that were never created are skipped by the null checks.
            case 1046:
                // dialog flag 1026 leads to login, 1029 to login-or-register selection
                if (1026 == result.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent()
                            .setClass(ReceiptDetailGlobalWithCurrencyActivity.this, LoginActivity.class));
                    // Both flag branches start the target screen, call closeList and finish, then
                    // still fall through to the re-enable steps below.
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1029 == result.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent()
                            .setClass(ReceiptDetailGlobalWithCurrencyActivity.this, SelectLoginOrRegisterActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                }

                // Every copy target is re-enabled here, not just the tapped one, because the
                // message does not say which view was disabled.
                if (img_global_copy != null) {
                    img_global_copy.setEnabled(true);
                    img_global_copy.setClickable(true);
                }

                if (tv_global_name != null) {
                    tv_global_name.setEnabled(true);
                    tv_global_name.setClickable(true);
                }

                if (tv_global_account != null) {
                    tv_global_account.setEnabled(true);
                    tv_global_account.setClickable(true);
                }

                if (tv_global_bank != null) {
                    tv_global_bank.setEnabled(true);
                    tv_global_bank.setClickable(true);
                }
                if (tv_global_swift != null) {
                    tv_global_swift.setEnabled(true);
                    tv_global_swift.setClickable(true);
                }
                if (tv_global_address != null) {
                    tv_global_address.setEnabled(true);
                    tv_global_address.setClickable(true);
                }

                if (tv_inter_swift != null) {
                    tv_inter_swift.setEnabled(true);
                    tv_inter_swift.setClickable(true);
                }

                if (tv_inter_bank != null) {
                    tv_inter_bank.setEnabled(true);
                    tv_inter_bank.setClickable(true);
                }

                break;
            // Message 1067 re-enables only the notice icon.
            case 1067:
                if (img_global_notice != null) {
                    img_global_notice.setEnabled(true);
                    img_global_notice.setClickable(true);
                }
                break;

        }
    }

    @Override
    protected void onResume() {
        // Only delegates to the base class.
        super.onResume();
    }

}
