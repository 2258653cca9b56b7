/*
 * Shows bank account details passed in through intent extras, in one of two layouts chosen by the
 * DATA_TYPE extra: a SEPA layout filled from SEPADATA_ extras, or a global SWIFT/BIC layout filled
 * from DATA_ extras. Each layout has a copy icon and a notice icon. The copy icon puts a labelled
 * text block on the clipboard and shows a success dialog. onClick disables any tapped view, and
 * onDialog turns the copy and notice icons back on when a matching message arrives, so the two
 * methods must stay paired.
 */
package com.brirotix.cash.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.ReceiptSepaNoticeDialog;

/**
 * Both sets of view fields are declared, but only the set for the chosen layout is looked up; the
 * other stays null, which onDialog checks for.
 */
public class AccountUpdateSwiftOrSepaActivity extends BaseDealActivity implements OnDialogListener {
    ImageView img_copy;//复制按钮
    TextView tv_name; //名字
    TextView tv_account;//账号
    TextView tv_bank_name;//bank name
    TextView tv_swift;//swift
    ImageView img_notice;//notice
    TextView tv_remark;//remark
    TextView tv_bank_address;//bank address


    LinearLayout layout_old;
    View include_global;
    TextView tv_global_name;
    TextView tv_global_account;
    TextView tv_global_bank;
    TextView tv_global_swift;
    TextView tv_global_address;
    ImageView img_global_copy;
    ImageView img_global_notice;
    TextView tv_global_notice;
    TextView tv_global_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_update_swift_or_spea);
        showActionLeft();
        layout_old = (LinearLayout) findViewById(R.id.layout_activity_account_update_sepa);//原sepa类型显示布局
        include_global = findViewById(R.id.include_activity_account_update_swift);//全球账号类型（包含SWIFT/BIC、SEPA）
        // Type 4 selects the SEPA layout. Any other value, including the default 0 when the extra
        // is missing, selects the global layout.
        int type = getIntent().getExtras().getInt("DATA_TYPE", 0);
        if (4 == type) {
            setTitle(R.string.account_update_str_sepa_title);//sepa
            include_global.setVisibility(View.GONE);
            initView();
        } else {
            setTitle(R.string.account_update_str_swift_title);//swift / bic
            layout_old.setVisibility(View.GONE);
            include_global.setVisibility(View.VISIBLE);
            initGlobalView();
        }
    }

    /**
     * Looks up the global views inside include_global rather than the whole window, so ids resolve
     * within the included layout. It then wires both icons to onClick and fills the text fields
     * from DATA_ extras, using an empty string for any missing one.
     */
    private void initGlobalView() {
        tv_global_name = include_global.findViewById(R.id.tv_layout_receipt_detail_global_account_name);
        tv_global_account = include_global.findViewById(R.id.tv_layout_receipt_detail_global_account_number);
        tv_global_bank = include_global.findViewById(R.id.tv_layout_receipt_detail_global_bank_name);
        tv_global_swift = include_global.findViewById(R.id.tv_layout_receipt_detail_global_swift);
        tv_global_address = include_global.findViewById(R.id.tv_layout_receipt_detail_global_address);
        img_global_copy = include_global.findViewById(R.id.img_layout_receipt_detail_global_copy);
        img_global_notice = include_global.findViewById(R.id.img_layout_receipt_detail_global_notice);
        tv_global_notice = include_global.findViewById(R.id.tv_layout_receipt_detail_global_notice);
        tv_global_title = include_global.findViewById(R.id.tv_layout_receipt_detail_global_title);

        img_global_copy.setOnClickListener(this);
        img_global_notice.setOnClickListener(this);
        tv_global_title.setText(R.string.account_update_str_swift_or_sepa_title_notice);
        tv_global_name.setText(getIntent().getExtras().getString("DATA_ACCOUNT_NAME", ""));
        tv_global_account.setText(getIntent().getExtras().getString("DATA_ACCOUNT_NUMBER", ""));
        tv_global_bank.setText(getIntent().getExtras().getString("DATA_BANK_NAME", ""));
        tv_global_swift.setText(getIntent().getExtras().getString("DATA_CODE", ""));
        tv_global_address.setText(getIntent().getExtras().getString("DATA_ADDRESS", ""));
        // The remark is followed by the DATA_UNIQUEID value in quotes inside a font tag;
        // Html.fromHtml turns that tag into coloured styled text.
        tv_global_notice.setText(Html.fromHtml(
                getIntent().getExtras().getString("DATA_REMARK")
                        + " <font color=#484499>\""+getIntent().getExtras().getString("DATA_UNIQUEID")+"\"</font> "));
    }


    /**
     * Every tapped view is disabled first to block repeat taps. The copy and notice icons become
     * tappable again only when onDialog receives the matching message.
     */
    @Override
    public void onClick(View v) {
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.img_activity_receipt_eur_copy://sepa账号复制
                // SEPA copy builds one line per field as label, colon and value. Name, number,
                // bank and code come from the shown text views, trimmed, while the reference and
                // address come straight from the extras. For example, an account number view
                // showing " 123 " yields the line "<number label>:123".
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //创建ClipData对象
                ClipData clipData = ClipData.newPlainText("bank info",
                        getResources().getString(R.string.account_str_account_name) + ":" + tv_name.getText().toString().trim() + "\n" +
                                getResources().getString(R.string.account_str_number) + ":" + tv_account.getText().toString().trim() + "\n" +
                                getResources().getString(R.string.account_str_bank) + ":" + tv_bank_name.getText().toString().trim() + "\n" +
                                getResources().getString(R.string.receipt_str_swift_bic) + ":" + tv_swift.getText().toString().trim() + "\n" +
                                getResources().getString(R.string.receipt_str_reference_no) + ":" + getIntent().getExtras().getString("DATA_UNIQUEID") + "\n" +
                                getResources().getString(R.string.receipt_str_bank_address) + ":" + getIntent().getExtras().getString("SEPADATA_ADDRESS", ""));
                clipboard.setPrimaryClip(clipData);//添加ClipData对象到剪切板中
                // The activity is passed in both arguments; it implements OnDialogListener, whose
                // onDialog re-enables the icons.
                NoticeDialog dialog = new NoticeDialog(this, this);
                dialog.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.img_activity_receipt_eur_notice://sepa账号notice
                // Opens the SEPA notice dialog with the same pair of arguments as the copy branch.
                new ReceiptSepaNoticeDialog(
                        this,
                        this)
                        .showDialog();
                break;
            //新全球账号类型
            case R.id.img_layout_receipt_detail_global_copy://全球账号复制
                // Global copy builds the same label-colon-value block as the SEPA branch, but from
                // the global views. Here the address from DATA_ADDRESS is listed before the
                // reference, the reverse of the SEPA order.
                ClipboardManager clipboard2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //创建ClipData对象
                ClipData clipData2 = ClipData.newPlainText("bank info",
                        getResources().getString(R.string.account_str_account_name) + ":" + tv_global_name.getText().toString().trim() + "\n" +
                                getResources().getString(R.string.account_str_number) + ":" + tv_global_account.getText().toString().trim() + "\n" +
                                getResources().getString(R.string.account_str_bank) + ":" + tv_global_bank.getText().toString().trim() + "\n" +
                                getResources().getString(R.string.receipt_str_swift_bic) + ":" + tv_global_swift.getText().toString().trim() + "\n" +
                                getResources().getString(R.string.receipt_str_bank_address) + ":" + getIntent().getExtras().getString("DATA_ADDRESS", "") + "\n" +
                                getResources().getString(R.string.receipt_str_reference_no) + ":" + getIntent().getExtras().getString("DATA_UNIQUEID")
                );
                clipboard2.setPrimaryClip(clipData2);//添加ClipData对象到剪切板中
                NoticeDialog dialog2 = new NoticeDialog(this, this);
                dialog2.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.img_layout_receipt_detail_global_notice://全球账号notice
                break;
            default:
                // Ids not handled here fall through to BaseDealActivity's onClick.
                super.onClick(v);
                break;
        }
    }

    /**
     * Binds the SEPA views from the whole layout, wires the copy and notice icons, and fills the
     * fields from SEPADATA_ extras with empty-string defaults. Only the reference value comes from
     * DATA_UNIQUEID, which the global layout shares.
     */
    private void initView() {
        tv_name = findViewById(R.id.tv_activity_receipt_eur_account_name);
        tv_account = findViewById(R.id.tv_activity_receipt_eur_account_number);
        tv_bank_name = findViewById(R.id.tv_activity_receipt_eur_bank_name);
        tv_swift = findViewById(R.id.tv_activity_receipt_eur_swift);
        tv_remark = findViewById(R.id.tv_activity_receipt_eur_notice);
        tv_bank_address = findViewById(R.id.tv_activity_receipt_eur_address);

        img_copy = findViewById(R.id.img_activity_receipt_eur_copy);
        img_notice = findViewById(R.id.img_activity_receipt_eur_notice);


        img_copy.setOnClickListener(this);
        img_notice.setOnClickListener(this);
        tv_name.setText(getIntent().getExtras().getString("SEPADATA_ACCOUNT_NAME", ""));
        tv_account.setText(getIntent().getExtras().getString("SEPADATA_ACCOUNT_NUMBER", ""));
        tv_bank_name.setText(getIntent().getExtras().getString("SEPADATA_BANK_NAME", ""));
        tv_swift.setText(getIntent().getExtras().getString("SEPADATA_CODE", ""));
        tv_bank_address.setText(getIntent().getExtras().getString("SEPADATA_ADDRESS", ""));
        // Uses the same remark plus quoted reference styling as the global notice, here taking the
        // remark from SEPADATA_REMARK.
        tv_remark.setText(Html.fromHtml(
                getIntent().getExtras().getString("SEPADATA_REMARK")
                        + " <font color=#484499>\"" + getIntent().getExtras().getString("DATA_UNIQUEID") + "\"</font> "));

    }


    /**
     * Restores icons that onClick disabled: what 1046 covers the copy icons and 1067 the notice
     * icons, and other codes are ignored.
     */
    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1046:
                // Both layouts are checked because only one set of icons was looked up in
                // onCreate; the null checks skip the set that was never bound.
                if (null != img_copy) {
                    img_copy.setEnabled(true);
                    img_copy.setClickable(true);
                }
                if (null != img_global_copy) {
                    img_global_copy.setEnabled(true);
                    img_global_copy.setClickable(true);
                }
                break;
            case 1067:
                if (null != img_notice) {
                    img_notice.setEnabled(true);
                    img_notice.setClickable(true);
                }
                if (null != img_global_notice) {
                    img_global_notice.setEnabled(true);
                    img_global_notice.setClickable(true);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
