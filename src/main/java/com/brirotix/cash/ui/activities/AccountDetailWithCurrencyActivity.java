/*
 * Shows the user's receiving account either as a wallet block or as an IBAN block with optional
 * intermediary ("middle") bank rows, and lets the user copy single fields or a whole block to the
 * clipboard. onCreate first fills one block from the cached UserInfo account, then requests the
 * full receipt detail with tag 1024. onPostGet redraws the blocks from that response, setting the
 * shared address field before each setIBANView call because that method reads it. A second request
 * with tag 1025, started from the right action image, fetches an account-proof file path and opens
 * it in PdfActivity. The isClick flag lets one click through until onResume, onDialog or the 1025
 * response clears it, and server codes "98" and "99" raise dialogs whose flags onDialog turns into
 * a jump to a login or start screen.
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
import com.brirotix.cash.ui.dialogs.ReceiptSepaNoticeDialog;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.List;
import java.util.Map;

/**
 * Acts as its own click, dialog and HTTP listener, so the same instance is passed to NoticeDialog,
 * ReceiptSepaNoticeDialog and HttpConnect and gets their callbacks through onClick, onDialog and
 * onPostGet.
 */
public class AccountDetailWithCurrencyActivity extends BaseActivity implements OnDialogListener,
        OnHttpConnectListener {

    /**
     * The two included layouts; initWalletView and initView make them visible and look up their
     * child views, so the child fields below stay null until the matching init method has run.
     */
    View include_iban, include_wallet;
    TextView tv_head;
    /**
     * IBAN block views, bound in initView; onClick reads their text to build clipboard content, so
     * they must be bound before any IBAN copy click.
     */
    TextView tv_name, tv_account, tv_bank_name, tv_bic, tv_address, tv_date, tv_notice;
    /**
     * Wallet block views, bound in initWalletView and read by the wallet copy cases in onClick.
     */
    TextView tv_wallet_name, tv_wallet_account, tv_wallet_notice, tv_wallet_bank_name;
    /**
     * Intermediary bank rows: value views plus their divider lines, which setIBANView shows or
     * hides together with the matching row layout.
     */
    TextView tv_middle_name, tv_middle_code, tv_middle_name_line, tv_middle_code_line, tv_middle_address, tv_middle_address_line;
    /**
     * Row containers for the intermediary section; the visibility of layout_middle_code also
     * decides whether the IBAN copy-all text and the IBAN notice icon take the intermediary path.
     */
    LinearLayout layout_middle_name, layout_middle_code, layout_middle_title, layout_middle_address;
    ImageView img_copy, img_notice, img_wallet_copy, img_wallet_notice;
    /**
     * Bank address taken from the latest response entry; setIBANView shows it and the address copy
     * case copies it, so it is null until onPostGet sets it (the IBAN view built in onCreate shows
     * no address).
     */
    String address;
    /**
     * Single-click guard: set by onClick and cleared only in onResume, in onDialog for codes 1067
     * and 1046, and when the 1025 response arrives.
     */
    boolean isClick = false;

    /**
     * Builds the screen from local data first so it is not empty while the network request runs,
     * then asks the server for the real receipt details.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail_with_currency);
        setTitle(R.string.main_account_str_detail);
        showActionLeft();
        include_wallet = findViewById(R.id.include_activity_account_detail_wallet);
        include_iban = findViewById(R.id.include_activity_account_detail_iban);
        tv_head = (TextView) findViewById(R.id.tv_activity_account_detail_with_currency_notice);
        // Card type "Wallet" selects the wallet block and hides the header notice; any other
        // value, including null, selects the IBAN block.
        if ("Wallet".equals(UserInfo.getInfo().getCardType())) {
            tv_head.setVisibility(View.GONE);
            // The bank name comes from the selected entry in the cached account list; a missing
            // value becomes an empty string and anything else is trimmed, so " Bank " shows as
            // "Bank".
            setWalletView(UserInfo.getInfo().getName(),
                    UserInfo.getInfo().getAccountNum(),
                    UserInfo.getInfo().getAccountList().get(UserInfo.getInfo().getSelectAccountItem()).get(
                            "bankName") == null ? "" : ((String) UserInfo.getInfo().getAccountList().get
                            (UserInfo.getInfo().getSelectAccountItem()).get("bankName")).trim());
        } else {
            // The IBAN block starts with today's system date and empty intermediary fields, which
            // hides the whole intermediary section until a response of account type "2" supplies
            // them.
            setIBANView(UserInfo.getInfo().getName(), UserInfo.getInfo().getAccountNum(), UserInfo
                            .getInfo().getAccountList().get(UserInfo.getInfo().getSelectAccountItem()).get("bankName") == null ? "" : ((String) UserInfo.getInfo().getAccountList().get
                            (UserInfo.getInfo().getSelectAccountItem()).get("bankName")).trim(),
                    UserInfo.getInfo().getAccountList().get(UserInfo.getInfo().getSelectAccountItem())
                            .get("swiftCode") == null ? "" : ((String) UserInfo.getInfo().getAccountList().get
                            (UserInfo.getInfo().getSelectAccountItem()).get("swiftCode")).trim(),
                    DateUtil.getSystemDate(), "", "", "");
        }
        // Runs for both card types; its response may replace or add to the block chosen above.
        getAllReceiptDetail();
    }

    /**
     * Starts the account-proof request; the loading dialog is closed and isClick cleared when
     * onPostGet receives what 1025.
     */
    private void getPath() {
        LoadingDialog.showDialog(this);
        // The 1025 tag is how onPostGet tells this response apart from the 1024 receipt-detail
        // response.
        HttpConnect.getAccountProofPath(UserInfo.getInfo().getMobileWithCountryCode(), this, 1025);
    }

    // ---------------------------------------------------------------------------------------------|
    // <-----------------------------------OnClickListener----------------------------------------->|
    // ---------------------------------------------------------------------------------------------|
    @Override
    public void onClick(View v) {
        // Drops every click while an earlier one is still being handled, for example while the
        // proof request is in flight or a dialog is open.
        if (isClick) {
            return;
        }
        // Set before dispatch, so it also blocks later clicks for cases handled by super.onClick
        // in the default branch.
        isClick = true;
        switch (v.getId()) {
            // Right action image in the title bar: fetches the proof file path, and the result
            // opens PdfActivity.
            case R.id.img_action_right:
                getPath();
                break;
            case R.id.img_activity_account_detail_eur_copy:
                // 复制
                ClipboardManager copyMsg = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Builds one multi-line text of "label:value" lines for the whole IBAN block;
                // address is read from the field rather than from tv_address. The three
                // intermediary lines are inserted before the notice line only when the
                // intermediary SWIFT row is visible. For example, with name "A" and account "123",
                // the text starts with the name label, ":A", a newline, then the IBAN label and
                // ":123".
                ClipData myClip = ClipData.newPlainText("bank info", getResources().getString(R.string
                        .account_str_account_name) + ":"
                        + tv_name.getText().toString().trim() + "\n" + getResources().getString(R
                        .string.receipt_str_account_number_iban) + ":"
                        + tv_account.getText().toString().trim() + "\n" + getResources().getString(R
                        .string.account_str_bank) + ":" + tv_bank_name.getText().toString().trim() +
                        "\n" + getResources().getString(R.string.account_detail_str_swift) + tv_bic
                        .getText().toString().trim() + "\n" + getResources().getString(R.string
                        .receipt_str_bank_address) + ":" + address + "\n"
                        + (layout_middle_code.getVisibility() == View.VISIBLE ? (getResources().getString(R.string
                        .world_transfer_middle_name) + ":"
                        + tv_middle_name.getText().toString().trim() + "\n" + getResources().getString(R.string.receipt_detail_inter_swift) + ":"
                        + tv_middle_code.getText().toString().trim() + "\n" + getResources().getString(R.string
                        .world_transfer_middle_address) + ":" + tv_middle_address.getText().toString().trim() + "\n") : "") + getResources()
                        .getString(R.string.receipt_str_detail_notice) + ":" + tv_notice
                        .getText().toString().trim());

                // 设置该信息以剪切板复制到系统剪切板中
                copyMsg.setPrimaryClip(myClip);
                // 提示框
                NoticeDialog dialog = new NoticeDialog(AccountDetailWithCurrencyActivity.this,
                        AccountDetailWithCurrencyActivity.this);
                // The dialog is given this activity as listener, so its close callback reaches
                // onDialog, where isClick can be cleared.
                dialog.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.img_activity_account_detail_eur_notice:
                // A visible intermediary SWIFT row marks a global account, so help for SWIFT
                // transfers is shown as a web page; otherwise the SEPA notice dialog is shown.
                if (layout_middle_code.getVisibility() == View.VISIBLE) {
                    if (LanguageUtil.isChinese(this)) {
                        // Chooses the page variant by the app language: Chinese users get the
                        // Chinese page and all others the English one.
                        startActivity(new Intent(this, WebActivity.class).putExtra(
                                "DATA_data", "https://www.provider" +
                                ".example/zh-cn/knowledge/swift%E4%BA%A4%E6%98%93%E7%9A%84%E8%A1%8C%E4%B8%9A%E9%99%90%E5%88%B6%E6%9C%89%E5%93%AA%E4%BA%9B"));
                        // Leaves the switch so the English page below is not also opened for
                        // Chinese users.
                        break;
                    }
                    startActivity(new Intent(this, WebActivity.class)
                            .putExtra("DATA_data", "https://www.provider.example/en/knowledge/what-are-the-industry-restrictions-for-swift-transactions"));
                    break;
                } else {
                    // The dialog takes this activity as listener; onDialog code 1067 later clears
                    // isClick and re-enables img_notice.
                    new ReceiptSepaNoticeDialog(this, this).showDialog();
                }
                break;
            case R.id.img_activity_account_detail_wallet_copy:
                // 复制
                ClipboardManager copyWalletMsg = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Wallet copy-all: four "label:value" lines for name, number, bank and notice,
                // with no intermediary or address lines.
                ClipData myWalletClip = ClipData.newPlainText("bank info", getResources().getString(R.string.account_str_account_name) + ":"
                        + tv_wallet_name.getText().toString().trim() + "\n"
                        + getResources().getString(R.string.account_str_number) + ":" + tv_wallet_account.getText().toString().trim() + "\n"
                        + getResources().getString(R.string.account_str_bank) + ":" + tv_wallet_bank_name.getText().toString().trim() + "\n"
                        + getResources().getString(R.string.receipt_str_detail_notice) + ":" + tv_wallet_notice.getText().toString().trim());

                // 设置该信息以剪切板复制到系统剪切板中
                copyWalletMsg.setPrimaryClip(myWalletClip);
                // 提示框
                NoticeDialog walletDialog = new NoticeDialog(AccountDetailWithCurrencyActivity.this, AccountDetailWithCurrencyActivity.this);
                walletDialog.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            // The following cases each copy the trimmed text of one tapped view and confirm with
            // the same success dialog; the tapped view's id selects which value is copied.
            case R.id.tv_account_middle_bank_address:
                // 复制
                ClipboardManager copyString = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData bankAddress = ClipData.newPlainText("bank info", tv_middle_address.getText().toString().trim());
                copyString.setPrimaryClip(bankAddress);
                // 提示框
                NoticeDialog dialog1 = new NoticeDialog(AccountDetailWithCurrencyActivity.this, AccountDetailWithCurrencyActivity.this);
                dialog1.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.tv_account_middle_bank_name:
                // 复制
                ClipboardManager copyMsg2 = (ClipboardManager) getSystemService(Context
                        .CLIPBOARD_SERVICE);
                ClipData myClip2 = ClipData.newPlainText("bank info", tv_middle_name.getText()
                        .toString().trim());

                // 设置该信息以剪切板复制到系统剪切板中
                copyMsg2.setPrimaryClip(myClip2);
                // 提示框
                NoticeDialog dialog3 = new NoticeDialog(AccountDetailWithCurrencyActivity.this,
                        AccountDetailWithCurrencyActivity.this);
                dialog3.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.tv_account_middle_bank_swift:
                // 复制
                ClipboardManager copyMsg3 = (ClipboardManager) getSystemService(Context
                        .CLIPBOARD_SERVICE);
                ClipData myClip3 = ClipData.newPlainText("bank info", tv_middle_code.getText().toString().trim());

                // 设置该信息以剪切板复制到系统剪切板中
                copyMsg3.setPrimaryClip(myClip3);
                // 提示框
                NoticeDialog dialog5 = new NoticeDialog(AccountDetailWithCurrencyActivity.this,
                        AccountDetailWithCurrencyActivity.this);
                dialog5.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            // Tapping the account name in the IBAN block copies only that name.
            case R.id.tv_activity_detail_eur_account_name:
                // 复制
                ClipboardManager copyName = (ClipboardManager) getSystemService
                        (Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData data = ClipData.newPlainText("bank info", tv_name.getText().toString()
                        .trim());
                copyName.setPrimaryClip(data);
                // 提示框
                NoticeDialog dialog2 = new NoticeDialog(AccountDetailWithCurrencyActivity.this,
                        AccountDetailWithCurrencyActivity.this);
                dialog2.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.tv_activity_detail_eur_account_number:
                // 复制
                ClipboardManager copyAccount = (ClipboardManager) getSystemService
                        (Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData data1 = ClipData.newPlainText("bank info", tv_account.getText().toString()
                        .trim());
                copyAccount.setPrimaryClip(data1);
                // 提示框
                NoticeDialog dialog21 = new NoticeDialog(AccountDetailWithCurrencyActivity.this,
                        AccountDetailWithCurrencyActivity.this);
                dialog21.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            // Copies the stored address field, not the text of tv_address, so it matches what the
            // copy-all action uses.
            case R.id.tv_activity_detail_eur_address:
                // 复制
                ClipboardManager copyaddress = (ClipboardManager) getSystemService
                        (Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData data17 = ClipData.newPlainText("bank info", address);
                copyaddress.setPrimaryClip(data17);
                // 提示框
                NoticeDialog dialog22 = new NoticeDialog(AccountDetailWithCurrencyActivity.this,
                        AccountDetailWithCurrencyActivity.this);
                dialog22.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.tv_activity_detail_eur_bank_name:
                // 复制
                ClipboardManager copyBank = (ClipboardManager) getSystemService
                        (Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData data13 = ClipData.newPlainText("bank info", tv_bank_name.getText()
                        .toString().trim());
                copyBank.setPrimaryClip(data13);
                // 提示框
                NoticeDialog dialog13 = new NoticeDialog(AccountDetailWithCurrencyActivity.this,
                        AccountDetailWithCurrencyActivity.this);
                dialog13.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            // Copies the SWIFT/BIC value shown in the IBAN block.
            case R.id.tv_activity_detail_eur_bic:
                // 复制
                ClipboardManager copybic = (ClipboardManager) getSystemService(Context
                        .CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData data113 = ClipData.newPlainText("bank info", tv_bic.getText().toString().trim());
                copybic.setPrimaryClip(data113);
                // 提示框
                NoticeDialog dialog1113 = new NoticeDialog(AccountDetailWithCurrencyActivity.this,
                        AccountDetailWithCurrencyActivity.this);
                dialog1113.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.tv_activity_detail_wallet_account_name:
                // 复制
                ClipboardManager copyWalletName = (ClipboardManager) getSystemService
                        (Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData walletData = ClipData.newPlainText("bank info", tv_wallet_name.getText().toString().trim());
                copyWalletName.setPrimaryClip(walletData);
                // 提示框
                NoticeDialog dialogWalletName = new NoticeDialog(AccountDetailWithCurrencyActivity.this,
                        AccountDetailWithCurrencyActivity.this);
                dialogWalletName.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.tv_activity_detail_wallet_account_number:
                // 复制
                ClipboardManager copyWalletAccount = (ClipboardManager) getSystemService
                        (Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData walletData2 = ClipData.newPlainText("bank info", tv_wallet_account
                        .getText().toString().trim());
                copyWalletAccount.setPrimaryClip(walletData2);
                // 提示框
                NoticeDialog dialogWalletaccount = new NoticeDialog(AccountDetailWithCurrencyActivity
                        .this, AccountDetailWithCurrencyActivity.this);
                dialogWalletaccount.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.tv_activity_detail_wallet_bank_name:
                // 复制
                ClipboardManager copyWalletBank = (ClipboardManager) getSystemService
                        (Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData walletData5 = ClipData.newPlainText("bank info", tv_wallet_bank_name
                        .getText().toString().trim());
                copyWalletBank.setPrimaryClip(walletData5);
                // 提示框
                NoticeDialog dialogWallet5 = new NoticeDialog(AccountDetailWithCurrencyActivity
                        .this, AccountDetailWithCurrencyActivity.this);
                dialogWallet5.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.tv_layout_account_detail_iban_notice:
                // 复制
                ClipboardManager copyNotice = (ClipboardManager) getSystemService
                        (Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData data16 = ClipData.newPlainText("bank info", tv_notice.getText().toString()
                        .trim());
                copyNotice.setPrimaryClip(data16);
                // 提示框
                NoticeDialog dialog16 = new NoticeDialog(AccountDetailWithCurrencyActivity.this,
                        AccountDetailWithCurrencyActivity.this);
                dialog16.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            // Copies the wallet notice, which onPostGet may have replaced with decoded server
            // tips.
            case R.id.tv_layout_account_detail_wallet_notice:
                 // 复制
                ClipboardManager copyWalletNotice = (ClipboardManager) getSystemService(Context
                        .CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData data162 = ClipData.newPlainText("bank info", tv_wallet_notice.getText()
                        .toString().trim());
                copyWalletNotice.setPrimaryClip(data162);
                // 提示框
                NoticeDialog dialog162 = new NoticeDialog(AccountDetailWithCurrencyActivity.this,
                        AccountDetailWithCurrencyActivity.this);
                dialog162.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            // The wallet notice icon always opens the SEPA notice dialog; the wallet block has no
            // intermediary rows to switch on.
            case R.id.img_activity_account_detail_wallet_notice:
                new ReceiptSepaNoticeDialog(this, this).showDialog();
                break;
            default:
                // Other ids, such as the left action shown in onCreate, go to BaseActivity;
                // isClick stays set for them until it is cleared elsewhere.
                super.onClick(v);
        }
    }

    /**
     * 实例化Wallet控件
     */
    private void initWalletView() {
        // Only shows the wallet block and does not hide the IBAN block, so when a wallet entry is
        // drawn after an IBAN entry, both blocks stay visible.
        include_wallet.setVisibility(View.VISIBLE);
        // Wallet Info
        tv_wallet_name = (TextView) include_wallet.findViewById(R.id.tv_activity_detail_wallet_account_name);
        tv_wallet_account = (TextView) include_wallet.findViewById(R.id.tv_activity_detail_wallet_account_number);
        tv_wallet_notice = (TextView) include_wallet.findViewById(R.id.tv_layout_account_detail_wallet_notice);
        tv_wallet_bank_name = (TextView) include_wallet.findViewById(R.id.tv_activity_detail_wallet_bank_name);
        // 复制图标
        img_wallet_copy = (ImageView) include_wallet.findViewById(R.id.img_activity_account_detail_wallet_copy);
        // Only the two wallet icons get click listeners here; the wallet text cases in onClick
        // fire only if the layout itself routes those clicks here.
        img_wallet_copy.setOnClickListener(this);
        // 操作指南图标
        img_wallet_notice = (ImageView) include_wallet.findViewById(R.id.img_activity_account_detail_wallet_notice);
        img_wallet_notice.setOnClickListener(this);
    }

    /**
     * 实例化IBAN控件
     */
    private void initView() {
        // 显示IBAN
        include_iban.setVisibility(View.VISIBLE);
        // Hiding the wallet block here means an IBAN entry drawn after a wallet entry replaces it
        // on screen.
        include_wallet.setVisibility(View.GONE);
        // IBAN Info
        tv_name = (TextView) include_iban.findViewById(R.id.tv_activity_detail_eur_account_name);
        tv_name.setOnClickListener(this);
        tv_account = (TextView) include_iban.findViewById(R.id.tv_activity_detail_eur_account_number);
        tv_account.setOnClickListener(this);
        tv_bank_name = (TextView) include_iban.findViewById(R.id.tv_activity_detail_eur_bank_name);
        tv_bank_name.setOnClickListener(this);
        tv_bic = (TextView) include_iban.findViewById(R.id.tv_activity_detail_eur_bic);
        tv_bic.setOnClickListener(this);
        tv_address = (TextView) include_iban.findViewById(R.id.tv_activity_detail_eur_address);
        tv_address.setOnClickListener(this);
        // The open date is display-only: it gets no click listener and has no copy case in
        // onClick.
        tv_date = (TextView) include_iban.findViewById(R.id.tv_activity_detail_eur_date);
        tv_notice = (TextView) include_iban.findViewById(R.id.tv_layout_account_detail_iban_notice);
        tv_notice.setOnClickListener(this);
        // 复制图标
        img_copy = (ImageView) include_iban.findViewById(R.id.img_activity_account_detail_eur_copy);
        img_copy.setOnClickListener(this);
        // 操作指南图标
        img_notice = (ImageView) include_iban.findViewById(R.id.img_activity_account_detail_eur_notice);
        img_notice.setOnClickListener(this);
        // 中转行详情
        tv_middle_name = (TextView) findViewById(R.id.tv_account_middle_bank_name);
        tv_middle_name.setOnClickListener(this);
        tv_middle_code = (TextView) findViewById(R.id.tv_account_middle_bank_swift);
        tv_middle_code.setOnClickListener(this);
        tv_middle_name_line = (TextView) findViewById(R.id.tv_account_middle_bank_name_line);
        tv_middle_code_line = (TextView) findViewById(R.id.tv_account_middle_bank_swift_line);
        layout_middle_name = (LinearLayout) findViewById(R.id.layout_account_middle_bank_name);
        layout_middle_code = (LinearLayout) findViewById(R.id.layout_account_middle_bank_swift);
        layout_middle_title = (LinearLayout) findViewById(R.id.layout_account_middle_bank_title);
        tv_middle_address = (TextView) findViewById(R.id.tv_account_middle_bank_address);
        tv_middle_address.setOnClickListener(this);
        tv_middle_address_line = (TextView) findViewById(R.id.tv_account_middle_bank_address_line);
        layout_middle_address = (LinearLayout) findViewById(R.id.layout_account_middle_bank_address);
    }

    /**
     * 为Wallet控件赋值
     *
     * @param name        账户名
     * @param account     账户号
     * @param bankName    银行名
     */
    private void setWalletView(String name, String account, String bankName) {
        // Binds the views on every call, so onCreate and each wallet entry in onPostGet can call
        // it without separate setup.
        initWalletView();
        tv_wallet_name.setText(name);
        tv_wallet_account.setText(account);
        tv_wallet_bank_name.setText(bankName);
    }

    /**
     * 为IBAN控件赋值
     *
     * @param name        账户名
     * @param account     账户号
     * @param bankName    银行名
     * @param swift       Swift
     * @param dateString  开户日期
     * @param middleName  中转行名
     * @param middleCode  中转行Swift
     * @param middleAddress  中转行Address
     */
    private void setIBANView(String name, String account, String bankName, String swift, String
            dateString, String middleName, String middleCode, String middleAddress) {
        // Binds the views again on each call, then overwrites every IBAN field, so the last IBAN
        // entry drawn wins.
        initView();
        tv_name.setText(name);
        tv_account.setText(account);
        tv_bank_name.setText(bankName);
        tv_bic.setText(swift);
        // Shows the address field, not a parameter, so callers set address first; onPostGet does
        // this before each call.
        tv_address.setText(address);
        tv_date.setText(dateString);

        // The intermediary title is shown if any of the three values is non-empty, and hidden only
        // when all three are empty.
        if (StringUtil.isEmpty(middleCode) && StringUtil.isEmpty(middleName) && StringUtil.isEmpty(middleAddress)) {
            layout_middle_title.setVisibility(View.GONE);
        } else {
            layout_middle_title.setVisibility(View.VISIBLE);
        }

        // Each intermediary row and its divider line are toggled together; for example, a name "X"
        // with empty code and address shows the title and the name row only.
        if (StringUtil.isEmpty(middleName)) {
            layout_middle_name.setVisibility(View.GONE);
            tv_middle_name_line.setVisibility(View.GONE);
        } else {
            layout_middle_name.setVisibility(View.VISIBLE);
            tv_middle_name_line.setVisibility(View.VISIBLE);
            tv_middle_name.setText(middleName);
        }
        // The visibility set here also switches the IBAN copy-all text and the IBAN notice icon
        // between their intermediary and plain forms.
        if (StringUtil.isEmpty(middleCode)) {
            layout_middle_code.setVisibility(View.GONE);
            tv_middle_code_line.setVisibility(View.GONE);
        } else {
            layout_middle_code.setVisibility(View.VISIBLE);
            tv_middle_code_line.setVisibility(View.VISIBLE);
            tv_middle_code.setText(middleCode);
        }
        if (StringUtil.isEmpty(middleAddress)) {
            layout_middle_address.setVisibility(View.GONE);
            tv_middle_address_line.setVisibility(View.GONE);
        } else {
            layout_middle_address.setVisibility(View.VISIBLE);
            tv_middle_address_line.setVisibility(View.VISIBLE);
            tv_middle_address.setText(middleAddress);
        }
    }

    /**
     * 跳转收款申请页面
     * @param currency 账户类型标识，"2"为全球账户
     */
    private void getReceiptInfo(String currency) {
        Intent intent = new Intent();
        if ("2".equals(currency)) {
            intent.setClass(this, ReceiptApplyGlobalActivity.class);
        } else {
            intent.setClass(this, ReceiptApplyUsdActivity.class);
        }
        intent.putExtra("USShow", "1");
        intent.putExtra("DATA_TYPE", 1);
        startActivityForResult(intent, 1024);
    }

    // 收款申请返回后刷新明细
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1024 refreshes the account details when the started screen returns RESULT_OK;
        // other request codes go to BaseActivity.
        switch (requestCode) {
            case 1024:
                if (resultCode == RESULT_OK) {
                    getAllReceiptDetail();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Clears the click guard whenever the screen comes back to the foreground, for example
        // after a WebActivity or PdfActivity screen closes.
        isClick = false;
        super.onResume();
    }

    // ---------------------------------------------------------------------------------------------|
    // <-----------------------------------OnDialogListener--------------------------------------->|
    // ---------------------------------------------------------------------------------------------|
    @Override
    public void onDialog(Message msg) {
        // Handles the callbacks of the dialogs opened by this activity, keyed by the message's
        // what value.
        switch (msg.what) {
            // Code 1067 clears the guard and turns the IBAN notice icon back on; the null check
            // covers the wallet-only layout, where img_notice was never bound.
            case 1067:
                isClick = false;
                if (img_notice != null) {
                    img_notice.setEnabled(true);
                    img_notice.setClickable(true);
                }
                break;
            // Code 1046 clears the guard and may leave the screen, depending on the DIALOG_FLAG in
            // the message data (0 when absent).
            case 1046:
                isClick = false;
                // The DIALOG_FLAG values tested here match the flags that onPostGet passes to
                // NoticeDialog: 1026 for response "99" and 1111 for "98".
                if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // Opens the login screen and closes the tracked activity list, then this
                    // activity, so the user cannot go back to the account screen.
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    // 关闭全部activity
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1029) {
                    // Flag 1029 goes to the login-or-register choice screen with the same closing
                    // steps.
                    startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
                    // 关闭全部activity
                    ActivityManager.getInstance().closeList();
                    finish();
                } else if (1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    // Flag 1111 also wipes the locally stored login data before returning to the
                    // start screen.
                    startActivity(new Intent().setClass(this, BeginActivity.class));
                    // 清除本地登录信息
                    LoginOutUtil.clean();
                    // 关闭全部activity
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                // Re-enables the IBAN copy icon when it exists; it stays null when only the wallet
                // block was built.
                if (img_copy!= null) {
                    img_copy.setEnabled(true);
                    img_copy.setClickable(true);
                }
                break;
            default:
                break;
        }
    }
    // ---------------------------------------------------------------------------------------------|
    // <-----------------------------------OnHttpConnectListener----------------------------------->|
    // ---------------------------------------------------------------------------------------------|

    private void getAllReceiptDetail() {
        // Shows the loading dialog and requests the receipt list with tag 1024; onPostGet closes
        // the dialog when the response arrives.
        LoadingDialog.showDialog(AccountDetailWithCurrencyActivity.this);
        // 联网获取收款中心列表信息
        HttpConnect.getAllReceiptInfo(UserInfo.getInfo().getMobileWithCountryCode(),
                UserInfo.getInfo().getAccountNum(), this, 1024);
    }


    /**
     * 功能：数据返回处理
     */
    @Override
    public void onPostGet(Message msg) {
        // Handles both requests made by this screen: 1024 for the receipt details and 1025 for the
        // proof file path.
        switch (msg.what) {
            // 获得收款账户列表数据
            case 1024:
                // 停止加载框
                LoadingDialog.closeDialog();
                LoadingDialog.closeDialog();
                // A message without data does nothing beyond closing the loading dialog.
                if (msg.getData() != null) {
                    // http_flag 200 means a body arrived; 405 and 404 get their own dialogs below,
                    // and other values show nothing.
                    if (200 == msg.getData().getInt("http_flag")) {
                        // 解析返回json字符串
                        Map<String, Object> map = HttpConnectResult.getResultMap(msg.getData()
                                .getString("http_message"));
                        // 解析判断
                        if (map == null) {
                            // A body that does not parse into a map gets the generic connection
                            // error.
                            new NoticeDialog(AccountDetailWithCurrencyActivity.this)
                                    .showDialog(AccountDetailWithCurrencyActivity.this.getResources()
                                            .getString(R.string
                                                    .http_connect_str_connect_error));
                            break;
                        }
                        // respCode "00" means success; an absent or empty dataList leaves the
                        // screen as onCreate drew it.
                        if ("00".equals(map.get("respCode"))) {
                            // 解析列表
                            if (map.get("dataList") != null&&((List) map.get(
                                    "dataList")).size()>0) {
                                // Entries are drawn in list order and share the same views, so for
                                // each block the last entry of that type sets the final values.
                                for (Map<String, Object> result : (List<Map<String, Object>>)
                                        map.get("dataList")) {
                                    // accountType "0" is drawn as a wallet, "1" as IBAN without
                                    // intermediary rows, and "2" as IBAN with intermediary rows;
                                    // other types are skipped.
                                    if ("0".equals(result.get("accountType"))) {
                                        // 显示收款账户信息
                                        address = (String) result.get("bankAddress");
                                        // address is set just above, before the view is drawn,
                                        // though the wallet block does not show it; the IBAN
                                        // address copy reads it later.
                                        setWalletView((String) result.get("accountName"), (String) result.get
                                                ("accountNum"), (String) result.get("bankName"));
                                        // Server tips replace the wallet notice only when present
                                        // and non-empty, after decoding with
                                        // Util.decodeSpecialStr.
                                        if (result.get("tips") != null && !StringUtil
                                                .isEmpty((String) result.get("tips"))) {
                                            tv_wallet_notice.setText(Util.decodeSpecialStr((String) result
                                                    .get("tips")));
                                        }
                                        // The header notice follows each entry: shown with decoded
                                        // headTips when present, hidden otherwise, so the last
                                        // entry decides it.
                                        if (result.get("headTips") != null && !StringUtil.isEmpty((String) result.get
                                                ("headTips"))) {
                                            // 按自定义处理返回信息
                                            tv_head.setText(Util.decodeSpecialStr((String) result.get
                                                    ("headTips")));
                                            tv_head.setVisibility(View.VISIBLE);
                                        } else {
                                            tv_head.setVisibility(View.GONE);
                                        }
                                    } else if ("1".equals(result.get("accountType"))) {
                                        LogUtil.log("accountType=1");
                                        // 显示收款账户信息
                                        address = (String) result.get("bankAddress");
                                        // Empty intermediary values hide the intermediary section,
                                        // so a later type "1" entry removes rows drawn by an
                                        // earlier type "2" entry.
                                        setIBANView((String) result.get("accountName"),
                                                (String) result.get("accountNum"), (String) result.get
                                                        ("bankName"), (String)
                                                        result.get("swiftCode"), (String)
                                                        result.get("openDate"), "", "",
                                                "");
                                        // IBAN tips overwrite tv_notice only when non-empty;
                                        // otherwise the notice keeps its layout text or earlier
                                        // value.
                                        if (result.get("tips") != null && !StringUtil
                                                .isEmpty((String) result.get("tips"))) {
                                            tv_notice.setText(Util.decodeSpecialStr((String) result
                                                    .get("tips")));
                                        }
                                        if (result.get("headTips") != null && !StringUtil.isEmpty((String) result.get
                                                ("headTips"))) {
                                            // 按自定义处理返回信息
                                            tv_head.setText(Util.decodeSpecialStr((String) result.get
                                                    ("headTips")));
                                            tv_head.setVisibility(View.VISIBLE);
                                        } else {
                                            tv_head.setVisibility(View.GONE);
                                        }
                                    } else if ("2".equals(result.get
                                            ("accountType"))) {
                                        LogUtil.log("accountType=2");
                                        // 显示收款账户信息
                                        address = (String) result.get("bankAddress");
                                        // A missing transBank, transBankSwift or transBankAddress
                                        // becomes an empty string, which hides that single
                                        // intermediary row.
                                        setIBANView((String) result.get("accountName"),
                                                (String) result.get("accountNum"),
                                                (String) result.get("bankName"), (String) result.get("swiftCode"),
                                                (String) result.get("openDate"), result.get("transBank") != null ? (String) result
                                                        .get("transBank") : "", result.get("transBankSwift") != null ? (String) result
                                                        .get("transBankSwift") : "", result.get("transBankAddress") != null ?
                                                        (String) result
                                                        .get("transBankAddress") : "");
                                        // Global accounts ignore server tips; the notice text
                                        // depends only on the cached account level, "1" getting
                                        // the junior text and any other level the normal one.
                                        if ("1".equals(UserInfo.getInfo().getAccountLevel())) {
                                            tv_notice.setText(R.string.receipt_detail_global_junior_notice);
                                        } else {
                                            tv_notice.setText(R.string.receipt_detail_global_normal_notice);
                                        }
                                        if (result.get("headTips") != null && !StringUtil.isEmpty((String) result.get
                                                ("headTips"))) {
                                            // 按自定义处理返回信息
                                            tv_head.setText(Util.decodeSpecialStr((String) result.get
                                                    ("headTips")));
                                            tv_head.setVisibility(View.VISIBLE);
                                        } else {
                                            tv_head.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        } else if ("98".equals(map.get("respCode"))) {
                            // The shared MyApplication flag lets only one re-login dialog open,
                            // even when several responses return "98" or "99".
                            if (!MyApplication.isIsLoginOtherShow()) {
                                // 弹窗
                                MyApplication.setIsLoginOtherShow(true);
                                // Flag 1111 makes onDialog clear the stored login and go to
                                // BeginActivity after the dialog is dismissed.
                                new NoticeDialog(this, 1111, this)
                                        .showDialog(R.string.http_connect_str_login_again);
                            }
                        }else if ("99".equals(map.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                // 弹窗
                                MyApplication.setIsLoginOtherShow(true);
                                // Flag 1026 makes onDialog send the user to LoginActivity.
                                new NoticeDialog(this, 1026, this)
                                        .showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            // 弹窗
                            new NoticeDialog(AccountDetailWithCurrencyActivity.this)
                                    .showDialog(StringUtil.isEmpty((String) map.get(
                                            "msg")) ? AccountDetailWithCurrencyActivity
                                            .this.getResources().getString(R.string
                                                    .http_connect_str_connect_error) : (String)
                                            map.get("msg"));
                        }
                    } else if (405 == msg.getData().getInt("http_flag")) {
                        // 弹窗
                        new NoticeDialog(AccountDetailWithCurrencyActivity.this)
                                .showDialog(R.string.http_connect_str_connect_error);
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        // 弹窗
                        String data = msg.getData().getString("http_message");
                        // Connection failures and timeouts are recognized by text in the message
                        // and get the network error string; any other 404 message is shown as
                        // received.
                        if (!StringUtil.isEmpty(data) && (data.contains("Failed to connect") || data.contains("Time_out"))) {
                            new NoticeDialog(AccountDetailWithCurrencyActivity.this)
                                    .showDialog(R.string.http_connect_str_net_error);
                        } else {
                            new NoticeDialog(AccountDetailWithCurrencyActivity.this).showDialog(data);
                        }
                    }
                }
                break;
            case 1025:
                // Clears the guard set by the right action click, so the proof can be requested
                // again.
                isClick = false;
                // 停止加载框
                LoadingDialog.closeDialog();
                // Unlike case 1024, this reads the result with HttpConnectResult.getResult on the
                // whole bundle and has no http_flag check.
                Map<String, Object> getAccountProofPath = HttpConnectResult.getResult(msg.getData());
                // On success the server file path goes to PdfActivity under DATA_TYPE, with the
                // proof title under DATA_NAME.
                if ("00".equals(getAccountProofPath.get("respCode"))) {
                    Intent intent = new Intent().setClass(this, PdfActivity.class);
                    intent.putExtra("DATA_TYPE", (String) getAccountProofPath.get
                            ("filePath"));
                    intent.putExtra("DATA_NAME", getResources()
                            .getString(R.string.main_account_proof));
                    startActivity(intent);
                } else {
                    // 按后台异常返回处理
                    if ("99".equals(getAccountProofPath.get("respCode"))) {
                        // The same re-login handling as the 1024 response: one dialog at a time,
                        // flag 1026 for "99" and 1111 for "98".
                        if (!MyApplication.isIsLoginOtherShow()) {
                            // 弹窗
                            MyApplication.setIsLoginOtherShow(true);
                            new NoticeDialog(this, 1026, this)
                                    .showDialog(R.string.http_connect_str_login_other);
                        }
                    }else if ("98".equals(getAccountProofPath.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                // 弹窗
                                MyApplication.setIsLoginOtherShow(true);
                                // Any other respCode shows the server's msg, or the generic
                                // connection error when msg is empty.
                                new NoticeDialog(this, 1111, this)
                                        .showDialog(R.string.http_connect_str_login_again);
                            }
                        }else {
                        // 弹窗
                        new NoticeDialog(AccountDetailWithCurrencyActivity.this)
                                .showDialog(StringUtil.isEmpty((String) getAccountProofPath.get
                                        ("msg")) ? AccountDetailWithCurrencyActivity.this.getResources().getString(R.string
                                        .http_connect_str_connect_error) : (String) getAccountProofPath.get("msg"));
                    }
                }
                break;
        }
    }

}
