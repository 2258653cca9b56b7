/*
 * Shows the user's receiving bank details in up to four sections (global, GBP, USD and a
 * single-account block), each filled from string extras of the launching intent, and lets the user
 * copy them to the clipboard. onCreate reads show and status flags to decide which sections are
 * visible, and calls the matching init method for each. The init methods look up that section's
 * views and register this activity as their click listener. onClick copies text or opens an apply
 * or wait screen, and it disables the tapped view first. onDialog, onResume and onActivityResult
 * enable views again, so the tap handling depends on those callbacks running afterwards.
 */
package com.brirotix.cash.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Every intent read goes through getIntent().getExtras(), so this screen expects to be started
 * with an extras bundle that holds the DATA_*, UKDATA_* and USDATA_* keys it displays.
 */
public class ReceiptDetailGlobalActivity extends BaseDealActivity implements OnDialogListener {
    /**
     * Views of the single-account block inside layout_old. They are looked up and filled only by
     * initView, so they stay null until it runs.
     */
    TextView tv_name, tv_account, tv_bank_name, tv_swift, tv_reference, tv_bank_address, tv_swift_name;
    ImageView img_copy, img_notice;
    LinearLayout layout_notice;

    /**
     * Field views for the global, GBP and USD included layouts. Each row is set only by its own
     * init method, which is why onDialog null-checks every one before enabling it.
     */
    TextView tv_global_name, tv_global_account, tv_global_bank, tv_global_swift, tv_global_swift_name, tv_global_address;
    TextView tv_gbp_name, tv_gbp_account, tv_gbp_bank, tv_gbp_sort, tv_gbp_swift_name, tv_gbp_address;
    TextView tv_usd_name, tv_usd_account, tv_usd_bank, tv_usd_routing, tv_usd_wire, tv_usd_address;
    TextView tv_global_title, tv_global_notice, tv_notice, tv_usd_title;
    /**
     * Optional intermediary bank rows in the global section. initGlobalView assigns each one only
     * when its extra is non-empty, so each may stay null.
     */
    TextView tv_inter_bank, tv_inter_swift,tv_inter_address;
    ImageView img_global_copy, img_global_notice, img_gbp_copy, img_usd_copy;
    /**
     * Included detail layouts, one per currency section. onCreate makes each visible only when its
     * flags say the data is ready.
     */
    View include_global, include_gbp, include_usd;
    /**
     * layout_global and layout_usd are the tappable entry rows that lead to the apply or wait
     * screens. layout_old holds the single-account block.
     */
    LinearLayout layout_old, layout_global, layout_usd;
    /**
     * These flags record which detail sections were populated. onCreate uses them to choose
     * whether layout_old shows and which section titles and notice are set.
     */
    boolean isShowGlobal = false;
    boolean isShowUsd = false;
    boolean isShowGbp = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_receipt_detail_global);
        setTitle(R.string.receipt_str_receipt_title);
        showActionLeft();

        // This activity is registered as the entry rows' click listener, so taps on them reach the
        // layout_activity_receipt_detail_global and _usd cases in onClick.
        layout_global = (LinearLayout) findViewById(R.id.layout_activity_receipt_detail_global);
        layout_global.setOnClickListener(this);

        layout_usd = (LinearLayout) findViewById(R.id.layout_activity_receipt_detail_usd);
        layout_usd.setOnClickListener(this);

        layout_old = (LinearLayout) findViewById(R.id.layout_activity_receipt_detail_old);
        include_global = findViewById(R.id.include_activity_receipt_detail_global);
        include_gbp = findViewById(R.id.include_activity_receipt_detail_gbp);
        include_usd = findViewById(R.id.include_activity_receipt_detail_usd);

        tv_notice = (TextView) findViewById(R.id.tv_activity_receipt_detail_global_notice);

        // The global section is shown unconditionally. Its entry row is hidden, and its details
        // are filled straight away from the intent.
        layout_global.setVisibility(View.GONE);
        include_global.setVisibility(View.VISIBLE);
        initGlobalView();

        // Set after initGlobalView has assigned tv_global_title, which the title block at the end
        // of onCreate writes to.
        isShowGlobal = true;
        // USD section states, keyed on string values: USShow "1" and USDIALOG_FLAG "1" show the
        // filled details; USShow "1" with any other flag shows only the entry row that leads to
        // apply or wait; any other USShow hides both. A missing key reads as "" and falls into the
        // hidden case.
        if ("1".equals(getIntent().getExtras().getString("USShow", ""))) {
            if ("1".equals(getIntent().getExtras().getString("USDIALOG_FLAG", ""))) {
                layout_usd.setVisibility(View.GONE);
                include_usd.setVisibility(View.VISIBLE);
                initUsdView();
                isShowUsd = true;
            } else {
                isShowUsd = false;
                layout_usd.setVisibility(View.VISIBLE);
                include_usd.setVisibility(View.GONE);
            }
        } else {
            isShowUsd = false;
            layout_usd.setVisibility(View.GONE);
            include_usd.setVisibility(View.GONE);
        }

        // The GBP section has no entry row. It is either shown filled, when UKShow and
        // UKDATA_STATUS are both "1", or hidden entirely.
        if ("1".equals(getIntent().getExtras().getString("UKShow", ""))) {
            if ("1".equals(getIntent().getExtras().getString("UKDATA_STATUS", ""))) {
                include_gbp.setVisibility(View.VISIBLE);
                initGbpView();
                isShowGbp = true;
            } else {
                isShowGbp = false;
                include_gbp.setVisibility(View.GONE);
            }
        } else {
            isShowGbp = false;
            include_gbp.setVisibility(View.GONE);
        }

        // With isShowGlobal set above, this condition holds and layout_old is hidden. initView
        // runs only on the else path.
        if (isShowUsd || isShowGlobal) {
            layout_old.setVisibility(View.GONE);
        }else{
            initView();
        }

        // The global and USD titles are set only when both sections are populated. tv_usd_title
        // exists only after initUsdView, which this condition guarantees has run.
        if(isShowGlobal && isShowUsd){
            tv_notice.setVisibility(View.VISIBLE);
            tv_global_title.setText(R.string.account_detail_str_global);
            tv_usd_title.setText(R.string.account_detail_str_usd);
        }else if(isShowGlobal && isShowGbp){
            tv_notice.setVisibility(View.VISIBLE);
            tv_global_title.setText(R.string.account_detail_str_global);
        }
    }

    /**
     * Fills the single-account block from the same DATA_* extras that the global section uses. It
     * then builds the notice list dynamically inside layout_notice.
     */
    private void initView() {
        LogUtil.log("receipt", "initView");
        tv_name = (TextView) findViewById(R.id.tv_activity_receipt_usd_account_name);
        tv_account = (TextView) findViewById(R.id.tv_activity_receipt_usd_account_number);
        tv_bank_name = (TextView) findViewById(R.id.tv_activity_receipt_usd_bank_name);
        tv_swift_name = (TextView) findViewById(R.id.tv_activity_receipt_detail_global_swift_name);
        tv_swift = (TextView) findViewById(R.id.tv_activity_receipt_usd_swift);
        tv_reference = (TextView) findViewById(R.id.tv_activity_receipt_usd_reference);
        tv_bank_address = (TextView) findViewById(R.id.tv_activity_receipt_usd_address);
        tv_name.setOnClickListener(this);
        tv_account.setOnClickListener(this);
        tv_bank_name.setOnClickListener(this);
        tv_swift.setOnClickListener(this);
        tv_reference.setOnClickListener(this);
        tv_bank_address.setOnClickListener(this);

        img_copy = (ImageView) findViewById(R.id.img_activity_receipt_usd_copy);
        img_copy.setOnClickListener(this);
        layout_notice = (LinearLayout) findViewById(R.id.layout_activity_receipt_detail_usd_notice);
        img_notice = (ImageView) findViewById(R.id.img_activity_receipt_usd_notice);
        img_notice.setOnClickListener(this);

        tv_name.setText(getIntent().getExtras().getString("DATA_NAME", ""));
        tv_account.setText(getIntent().getExtras().getString("DATA_NUMBER", ""));
        tv_bank_name.setText(getIntent().getExtras().getString("DATA_PATH", ""));
        // The swift label view keeps whatever text the layout gives it unless window_broad_cast
        // carries a non-empty value.
        if (!StringUtil.isEmpty(getIntent().getExtras().getString("window_broad_cast", ""))) {
            tv_swift_name.setText(getIntent().getExtras().getString("window_broad_cast", ""));
        }
        tv_swift.setText(getIntent().getExtras().getString("DATA_CODE", ""));
        tv_reference.setText(getIntent().getExtras().getString("DATA_data", ""));
        tv_bank_address.setText(getIntent().getExtras().getString("DATA_ADDRESS", ""));

        // DATA_notice is expected to be a serialized list of string maps. Each map may hold a
        // "title" and a "content" entry, and a null or empty list adds no views.
        ArrayList<HashMap<String, String>> mList = (ArrayList<HashMap<String, String>>) getIntent().getExtras().getSerializable("DATA_notice");
        if (mList != null && mList.size() > 0) {

            LogUtil.log("mList:" + Arrays.toString(mList.toArray()));
            for (HashMap<String, String> map : mList) {
                // Per map, a title view is appended before its content view, so the layout shows
                // title and body pairs in list order. Missing or empty entries are skipped.
                if (map.get("title") != null && !StringUtil.isEmpty(map.get("title"))) {
                    layout_notice.addView(getTitleView(Util.decodeSpecialStr(map.get("title"))));
                }
                if (map.get("content") != null && !StringUtil.isEmpty(map.get("content"))) {
                    // After decoding, each "|" becomes a line break. For example, content "Step
                    // one|Step two" is shown as two lines in one TextView.
                    layout_notice.addView(getContainView(Util.decodeSpecialStr(map.get("content")).replace("|", "\n")));
                }
            }
        }
    }


    /**
     * Fills the global section from DATA_* extras and reveals up to three intermediary rows.
     * Lookups go through include_global so that IDs are resolved inside that included layout.
     */
    private void initGlobalView() {
        LogUtil.log("receipt", "initGlobalView");

        tv_global_name = (TextView) include_global.findViewById(R.id.tv_layout_receipt_detail_global_account_name);
        tv_global_account = (TextView) include_global.findViewById(R.id.tv_layout_receipt_detail_global_account_number);
        tv_global_bank = (TextView) include_global.findViewById(R.id.tv_layout_receipt_detail_global_bank_name);
        tv_global_swift = (TextView) include_global.findViewById(R.id.tv_layout_receipt_detail_global_swift);
        tv_global_swift_name = (TextView) include_global.findViewById(R.id.tv_layout_receipt_detail_global_swift_name);
        tv_global_address = (TextView) include_global.findViewById(R.id.tv_layout_receipt_detail_global_address);
        tv_global_notice = (TextView) include_global.findViewById(R.id.tv_layout_receipt_detail_global_notice);
        tv_global_name.setOnClickListener(this);
        tv_global_account.setOnClickListener(this);
        tv_global_bank.setOnClickListener(this);
        tv_global_swift.setOnClickListener(this);
        tv_global_address.setOnClickListener(this);

        img_global_copy = (ImageView) include_global.findViewById(R.id.img_layout_receipt_detail_global_copy);
        img_global_notice = (ImageView) include_global.findViewById(R.id.img_layout_receipt_detail_global_notice);
        tv_global_title =(TextView) include_global.findViewById(R.id.tv_layout_receipt_detail_global_title);
        img_global_copy.setOnClickListener(this);
        img_global_notice.setOnClickListener(this);

        // Each intermediary row container starts hidden in the layout and becomes visible only
        // when its extra is non-empty. Only then is its TextView field assigned and made
        // clickable.
        String DATA_BANK_NAME = getIntent().getExtras().getString("DATA_BANK_NAME","");
        if(!StringUtil.isEmpty(DATA_BANK_NAME)){
            include_global.findViewById(R.id.layout_activity_receipt_detail_global_inter_bank).setVisibility(View.VISIBLE);
            tv_inter_bank = (TextView) include_global.findViewById(R.id.tv_activity_receipt_detail_global_inter_bank);
            tv_inter_bank.setOnClickListener(this);
            tv_inter_bank.setText(DATA_BANK_NAME);
        }

        String DATA_SWIFT = getIntent().getExtras().getString("DATA_SWIFT","");
        if(!StringUtil.isEmpty(DATA_SWIFT)){
            include_global.findViewById(R.id.layout_activity_receipt_detail_global_inter_swift).setVisibility(View.VISIBLE);
            tv_inter_swift = (TextView) include_global.findViewById(R.id.tv_activity_receipt_detail_global_inter_swift);
            tv_inter_swift.setText(DATA_SWIFT);
            tv_inter_swift.setOnClickListener(this);
        }

        String DATA_ADDRESS_1 = getIntent().getExtras().getString("DATA_ADDRESS_1","");
        if(!StringUtil.isEmpty(DATA_ADDRESS_1)){
            include_global.findViewById(R.id.layout_activity_receipt_detail_global_inter_address).setVisibility(View.VISIBLE);
            tv_inter_address = (TextView) include_global.findViewById(R.id.tv_activity_receipt_detail_global_inter_address);
            tv_inter_address.setText(DATA_ADDRESS_1);
            tv_inter_address.setOnClickListener(this);
        }

        // These extras are the same keys initView reads, so the global and single-account blocks
        // display identical account data.
        tv_global_name.setText(getIntent().getExtras().getString("DATA_NAME", ""));
        tv_global_account.setText(getIntent().getExtras().getString("DATA_NUMBER", ""));
        tv_global_bank.setText(getIntent().getExtras().getString("DATA_PATH", ""));
        tv_global_swift.setText(getIntent().getExtras().getString("DATA_CODE", ""));
        tv_global_swift_name.setText(getIntent().getExtras().getString("window_broad_cast", ""));
        tv_global_address.setText(getIntent().getExtras().getString("DATA_ADDRESS", ""));
        // The remark text passes through Util.decodeSpecialStr before display. The global copy
        // action later reads this decoded text back from tv_global_notice.
        tv_global_notice.setText(Util.decodeSpecialStr(getIntent().getExtras().getString("DATA_REMARK", "")));
    }

    /**
     * Fills the GBP section from UKDATA_* extras, resolving views inside include_gbp.
     */
    private void initGbpView() {
        LogUtil.log("receipt", "initGbpView");
        tv_gbp_name = (TextView) include_gbp.findViewById(R.id.tv_layout_receipt_detail_gbp_account_name);
        tv_gbp_account = (TextView) include_gbp.findViewById(R.id.tv_layout_receipt_detail_gbp_account_number);
        tv_gbp_bank = (TextView) include_gbp.findViewById(R.id.tv_layout_receipt_detail_gbp_bank_name);
        tv_gbp_sort = (TextView) include_gbp.findViewById(R.id.tv_layout_receipt_detail_gbp_sort);
        tv_gbp_swift_name = (TextView) include_gbp.findViewById(R.id.tv_layout_receipt_detail_gbp_sort_name);

        tv_gbp_address = (TextView) include_gbp.findViewById(R.id.tv_layout_receipt_detail_gbp_address);
        tv_gbp_name.setOnClickListener(this);
        tv_gbp_account.setOnClickListener(this);
        tv_gbp_bank.setOnClickListener(this);
        tv_gbp_sort.setOnClickListener(this);
        tv_gbp_address.setOnClickListener(this);

        img_gbp_copy = (ImageView) include_gbp.findViewById(R.id.img_layout_receipt_detail_gbp_copy);
        img_gbp_copy.setOnClickListener(this);

        // The sort label view gets its text from an extra instead of a resource, and the GBP copy
        // action reuses that text as the sort code's label.
        tv_gbp_swift_name.setText(getIntent().getExtras().getString("UKwindow_broad_cast", ""));
        tv_gbp_name.setText(getIntent().getExtras().getString("UKDATA_NAME", ""));
        tv_gbp_account.setText(getIntent().getExtras().getString("UKDATA_NUMBER", ""));
        tv_gbp_bank.setText(getIntent().getExtras().getString("UKDATA_PATH", ""));
        // UKDATA_data is shown in the sort code row, and a tap on that row copies it alone.
        tv_gbp_sort.setText(getIntent().getExtras().getString("UKDATA_data", ""));
        tv_gbp_address.setText(getIntent().getExtras().getString("UKDATA_ADDRESS", ""));
    }

    /**
     * Fills the USD section from USDATA_* extras inside include_usd. It also assigns tv_usd_title,
     * which onCreate sets afterwards.
     */
    private void initUsdView() {
        LogUtil.log("receipt", "initUsdView");
        tv_usd_name = (TextView) include_usd.findViewById(R.id.tv_layout_receipt_detail_usd_account_name);
        tv_usd_account = (TextView) include_usd.findViewById(R.id.tv_layout_receipt_detail_usd_account_number);
        tv_usd_bank = (TextView) include_usd.findViewById(R.id.tv_layout_receipt_detail_usd_bank_name);
        tv_usd_routing = (TextView) include_usd.findViewById(R.id.tv_layout_receipt_detail_usd_routing);
        tv_usd_wire = (TextView) include_usd.findViewById(R.id.tv_layout_receipt_detail_usd_wire);
        tv_usd_address = (TextView) include_usd.findViewById(R.id.tv_layout_receipt_detail_usd_address);
        tv_usd_title = (TextView) include_usd.findViewById(R.id.tv_layout_receipt_detail_usd_title);
        tv_usd_name.setOnClickListener(this);
        tv_usd_account.setOnClickListener(this);
        tv_usd_bank.setOnClickListener(this);
        tv_usd_routing.setOnClickListener(this);
        tv_usd_wire.setOnClickListener(this);
        tv_usd_address.setOnClickListener(this);

        img_usd_copy = (ImageView) include_usd.findViewById(R.id.img_layout_receipt_detail_usd_copy);
        img_usd_copy.setOnClickListener(this);
        // USDATA_CODE goes to the routing row and USDATA_data to the wire row. The USD copy action
        // labels them with the routing and wire resource strings respectively.
        tv_usd_name.setText(getIntent().getExtras().getString("USDATA_NAME", ""));
        tv_usd_account.setText(getIntent().getExtras().getString("USDATA_NUMBER", ""));
        tv_usd_bank.setText(getIntent().getExtras().getString("USDATA_PATH", ""));
        tv_usd_routing.setText(getIntent().getExtras().getString("USDATA_CODE", ""));
        tv_usd_wire.setText(getIntent().getExtras().getString("USDATA_data", ""));
        tv_usd_address.setText(getIntent().getExtras().getString("USDATA_ADDRESS", ""));
    }

    @Override
    public void onClick(View v) {
        // The tapped view is disabled at once so that repeated taps cannot stack dialogs or
        // screens. It stays disabled until onDialog, onResume or onActivityResult enables it
        // again.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.img_activity_receipt_usd_copy:
                // Copy-all for the single-account block. Lines are built as "label:value" pairs
                // joined by newlines.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                // Values are read back from the TextViews and trimmed, but the address is taken
                // from the DATA_ADDRESS extra as it is. For example, a name shown as " A B "
                // copies as "A B".
                String str = getResources().getString(R.string.account_str_account_name) + ":" +
                        tv_name.getText().toString().trim() + "\n" +
                        getResources().getString(R.string.account_str_number) + ":" +
                        tv_account.getText().toString().trim() + "\n" +
                        getResources().getString(R.string.account_str_bank) + ":" +
                        tv_bank_name.getText().toString().trim() + "\n" +
                        getResources().getString(R.string.receipt_str_swift_bic) + ":" +
                        tv_swift.getText().toString().trim() + "\n" +
                        getResources().getString(R.string.receipt_str_reference_no) + ":" +
                        tv_reference.getText().toString().trim() + "\n" +
                        getResources().getString(R.string.receipt_str_bank_address) + ":" +
                        getIntent().getExtras().getString("DATA_ADDRESS", "");

                // The notice line is appended only when DATA_REMARK is non-empty, so with no
                // remark the copied text ends at the address line.
                if (!StringUtil.isEmpty(getIntent().getExtras().getString("DATA_REMARK", ""))) {
                    str = str + "\n" +
                            getResources().getString(R.string.receipt_str_notice) + ":" +
                            Util.decodeSpecialStr(getIntent().getExtras().getString("DATA_REMARK", ""));
                }
                // The clip label "bank info" is the same for every copy action. The success dialog
                // takes this activity as its listener, which is how onDialog later receives the
                // message that enables views again.
                cmb.setPrimaryClip(ClipData.newPlainText("bank info", str));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            // USDATA_STATUS "2" opens the wait screen for result with request code 1092, which
            // onActivityResult matches. Other values go to the apply flow with index "3", which
            // selects the USD apply screen.
            case R.id.layout_activity_receipt_detail_usd:
                if ("2".equals(getIntent().getExtras().getString("USDATA_STATUS", ""))) {
                    this.startActivityForResult(new Intent(this, ReceiptApplyWaitActivity.class).putExtra("DATA_TYPE", "3"),1092);
                } else {
                    getReceiptInfo("3");
                }
                break;
            // Same rule as the USD row but keyed on DATA_STATUS, with "2" passed as the wait
            // screen's DATA_TYPE and as the apply index.
            case R.id.layout_activity_receipt_detail_global:
                if ("2".equals(getIntent().getExtras().getString("DATA_STATUS", ""))) {
                    this.startActivityForResult(new Intent(this, ReceiptApplyWaitActivity.class).putExtra("DATA_TYPE", "2"),1092);
                } else {
                    getReceiptInfo("2");
                }
                break;
            case R.id.img_layout_receipt_detail_global_copy:
                // Copy-all for the global section, with optional intermediary lines inserted after
                // the bank address.
                ClipboardManager cmb_global = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                // Each optional line tests the same extra that initGlobalView used to decide
                // whether to assign its TextView, so each view is read only when its row was
                // filled. An absent line contributes the empty string.
                String DATA_BIC ="";
                if(!StringUtil.isEmpty(getIntent().getExtras().getString("DATA_BANK_NAME"))){
                    DATA_BIC = "\n" +
                            getResources().getString(R.string.world_transfer_middle_name) + ":" +
                            tv_inter_bank.getText().toString().trim();
                }

                String DATA_SWITFT ="";
                if(!StringUtil.isEmpty(getIntent().getExtras().getString("DATA_SWIFT"))){
                    DATA_SWITFT = "\n" +
                            getResources().getString(R.string.receipt_detail_inter_swift) + ":" +
                            tv_inter_swift.getText().toString().trim();
                }

                String DATA_ADDREww ="";
                if(!StringUtil.isEmpty(getIntent().getExtras().getString("DATA_ADDRESS_1"))){
                    DATA_ADDREww = "\n" +
                            getResources().getString(R.string.world_transfer_middle_address)  + ":" +
                            tv_inter_address.getText().toString().trim() ;
                }

                // Resulting order: name, number, bank, SWIFT, address, then any of intermediary
                // bank, intermediary SWIFT and intermediary address, then the decoded notice. For
                // example, with only DATA_SWIFT set, one "\n<inter swift label>:<value>" segment
                // sits between the address and the notice.
                String str_global = getResources().getString(R.string.account_str_account_name) + ":" +
                        tv_global_name.getText().toString().trim() + "\n" +
                        getResources().getString(R.string.account_str_number) + ":" +
                        tv_global_account.getText().toString().trim() + "\n" +
                        getResources().getString(R.string.account_str_bank) + ":" +
                        tv_global_bank.getText().toString().trim() + "\n" +
                        getResources().getString(R.string.receipt_str_swift_bic) + ":" +
                        tv_global_swift.getText().toString().trim() + "\n" +
                        getResources().getString(R.string.receipt_str_bank_address) + ":" +
                        getIntent().getExtras().getString("DATA_ADDRESS", "")+ DATA_BIC +DATA_SWITFT+DATA_ADDREww+"\n" +
                        getResources().getString(R.string.receipt_str_detail_notice) + ":" +
                        tv_global_notice.getText().toString().trim();
                cmb_global.setPrimaryClip(ClipData.newPlainText("bank info", str_global));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;

            case R.id.img_layout_receipt_detail_gbp_copy:
                ClipboardManager cmb_gbp = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The GBP text ends with a fixed notice taken from resources, not from intent
                // data. The sort line's label comes from tv_gbp_swift_name.
                String str_gbp = getResources().getString(R.string.account_str_account_name) + ":" +
                        tv_gbp_name.getText().toString().trim() + "\n" +
                        getResources().getString(R.string.account_str_number) + ":" +
                        tv_gbp_account.getText().toString().trim() + "\n" +
                        getResources().getString(R.string.account_str_bank) + ":" +
                        tv_gbp_bank.getText().toString().trim() + "\n" +
                        tv_gbp_swift_name.getText().toString().trim() + ":" +
                        tv_gbp_sort.getText().toString().trim() + "\n" +
                        getResources().getString(R.string.receipt_str_bank_address) + ":" +
                        getIntent().getExtras().getString("UKDATA_ADDRESS", "") + "\n" +
                        getResources().getString(R.string.receipt_str_detail_notice) + ":" +
                        getResources().getString(R.string.account_detail_str_gbp_notice);
                cmb_gbp.setPrimaryClip(ClipData.newPlainText("bank info", str_gbp));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;

            case R.id.img_layout_receipt_detail_usd_copy:
                ClipboardManager cmb_usd = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The USD text has routing and wire lines in place of SWIFT, and it ends with a
                // fixed notice from resources.
                String str_usd = getResources().getString(R.string.account_str_account_name) + ":" +
                        tv_usd_name.getText().toString().trim() + "\n" +
                        getResources().getString(R.string.account_str_number) + ":" +
                        tv_usd_account.getText().toString().trim() + "\n" +
                        getResources().getString(R.string.account_str_bank) + ":" +
                        tv_usd_bank.getText().toString().trim() + "\n" +
                        getResources().getString(R.string.account_detail_str_usd_routing) + ":" +
                        tv_usd_routing.getText().toString().trim() + "\n" +
                        getResources().getString(R.string.account_detail_str_usd_wire) + ":" +
                        tv_usd_wire.getText().toString().trim() + "\n" +
                        getResources().getString(R.string.receipt_str_bank_address) + ":" +
                        getIntent().getExtras().getString("USDATA_ADDRESS", "") + "\n" +
                        getResources().getString(R.string.receipt_str_detail_notice) + ":" +
                        getResources().getString(R.string.account_detail_str_usd_notice);
                cmb_usd.setPrimaryClip(ClipData.newPlainText("bank info", str_usd));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            // Single-field copies put just the trimmed text of one row on the clipboard, then show
            // the same success dialog.
            case R.id.tv_layout_receipt_detail_usd_wire:
                ClipboardManager cmb_usd_1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb_usd_1.setPrimaryClip(ClipData.newPlainText("bank info", tv_usd_wire.getText().toString().trim()));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.tv_layout_receipt_detail_global_swift:
                ClipboardManager cmb_global_1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb_global_1.setPrimaryClip(ClipData.newPlainText("bank info", tv_global_swift.getText().toString().trim()));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            // Opens an in-app web page, choosing the Chinese or English page by
            // LanguageUtil.isChinese. The icon stays disabled until onResume or onDialog message
            // 1067 enables it.
            case R.id.img_layout_receipt_detail_global_notice:
                if (LanguageUtil.isChinese(this)) {
                    startActivity(new Intent(this, WebActivity.class).putExtra("DATA_data","https://www.provider.example/zh-cn/knowledge/swift%E4%BA%A4%E6%98%93%E7%9A%84%E8%A1%8C%E4%B8%9A%E9%99%90%E5%88%B6%E6%9C%89%E5%93%AA%E4%BA%9B"));
                } else {
                    startActivity(new Intent(this, WebActivity.class).putExtra("DATA_data","https://www.provider.example/en/knowledge/what-are-the-industry-restrictions-for-swift-transactions"));
                }
                break;
            case R.id.tv_layout_receipt_detail_global_account_name:
                ClipboardManager cmb_global_2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb_global_2.setPrimaryClip(ClipData.newPlainText("bank info", tv_global_name.getText().toString().trim()));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;

            case R.id.tv_layout_receipt_detail_global_account_number:
                ClipboardManager cmb_global_3 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb_global_3.setPrimaryClip(ClipData.newPlainText("bank info", tv_global_account.getText().toString().trim()));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.tv_layout_receipt_detail_global_bank_name:
                ClipboardManager cmb_global_4 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb_global_4.setPrimaryClip(ClipData.newPlainText("bank info", tv_global_bank.getText().toString().trim()));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.tv_layout_receipt_detail_global_address:
                ClipboardManager cmb_global_5 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Address copies, here and in the other sections, read the extra directly rather
                // than the TextView, so the text is not trimmed.
                cmb_global_5.setPrimaryClip(ClipData.newPlainText("bank info", getIntent().getExtras().getString("DATA_ADDRESS", "")));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.tv_layout_receipt_detail_gbp_account_name:
                ClipboardManager cmb_gbp_2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb_gbp_2.setPrimaryClip(ClipData.newPlainText("bank info", tv_gbp_name.getText().toString().trim()));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;

            case R.id.tv_layout_receipt_detail_gbp_account_number:
                ClipboardManager cmb_gbp_3 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb_gbp_3.setPrimaryClip(ClipData.newPlainText("bank info", tv_gbp_account.getText().toString().trim()));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;

            case R.id.tv_layout_receipt_detail_gbp_bank_name:
                ClipboardManager cmb_gbp_4 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb_gbp_4.setPrimaryClip(ClipData.newPlainText("bank info", tv_gbp_bank.getText().toString().trim()));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.tv_layout_receipt_detail_gbp_sort:
                ClipboardManager cmb_gbp_6 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb_gbp_6.setPrimaryClip(ClipData.newPlainText("bank info", tv_gbp_sort.getText().toString().trim()));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.tv_layout_receipt_detail_gbp_address:
                ClipboardManager cmb_gbp_5 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb_gbp_5.setPrimaryClip(ClipData.newPlainText("bank info", getIntent().getExtras().getString("UKDATA_ADDRESS", "")));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.tv_layout_receipt_detail_usd_account_name:
                ClipboardManager cmb_usd_2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb_usd_2.setPrimaryClip(ClipData.newPlainText("bank info", tv_usd_name.getText().toString().trim()));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;

            case R.id.tv_layout_receipt_detail_usd_account_number:
                ClipboardManager cmb_usd_3 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb_usd_3.setPrimaryClip(ClipData.newPlainText("bank info", tv_usd_account.getText().toString().trim()));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;

            case R.id.tv_layout_receipt_detail_usd_bank_name:
                ClipboardManager cmb_usd_4 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb_usd_4.setPrimaryClip(ClipData.newPlainText("bank info", tv_usd_bank.getText().toString().trim()));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.tv_layout_receipt_detail_usd_routing:
                ClipboardManager cmb_usd_6 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb_usd_6.setPrimaryClip(ClipData.newPlainText("bank info", tv_usd_routing.getText().toString().trim()));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.tv_layout_receipt_detail_usd_address:
                ClipboardManager cmb_usd_5 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb_usd_5.setPrimaryClip(ClipData.newPlainText("bank info", getIntent().getExtras().getString("USDATA_ADDRESS", "")));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;

            case R.id.tv_activity_receipt_detail_global_inter_bank:
                ClipboardManager cmb_inter_bank = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb_inter_bank.setPrimaryClip(ClipData.newPlainText("bank info", tv_inter_bank.getText().toString().trim()));
                new NoticeDialog(this,this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;

            case R.id.tv_activity_receipt_detail_global_inter_address:
                ClipboardManager cmb_inter_address = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb_inter_address.setPrimaryClip(ClipData.newPlainText("bank info", tv_inter_address.getText().toString().trim()));
                new NoticeDialog(this,this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;

            case R.id.tv_activity_receipt_detail_global_inter_swift:
                ClipboardManager cmb_inter_swift = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb_inter_swift.setPrimaryClip(ClipData.newPlainText("bank info", tv_inter_swift.getText().toString().trim()));
                new NoticeDialog(this,this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;

            case R.id.img_activity_receipt_usd_notice:
                break;

            case R.id.tv_activity_receipt_usd_account_name:
                ClipboardManager old_clip1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                old_clip1.setPrimaryClip(ClipData.newPlainText("bank info", tv_name.getText().toString().trim()));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;

            case R.id.tv_activity_receipt_usd_account_number:
                ClipboardManager old_clip2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                old_clip2.setPrimaryClip(ClipData.newPlainText("bank info", tv_account.getText().toString().trim()));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;

            case R.id.tv_activity_receipt_usd_bank_name:
                ClipboardManager old_clip3 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                old_clip3.setPrimaryClip(ClipData.newPlainText("bank info", tv_bank_name.getText().toString().trim()));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.tv_activity_receipt_usd_swift:
                ClipboardManager old_clip4 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                old_clip4.setPrimaryClip(ClipData.newPlainText("bank info", tv_swift.getText().toString().trim()));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;

            case R.id.tv_activity_receipt_usd_reference:
                ClipboardManager old_clip5 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                old_clip5.setPrimaryClip(ClipData.newPlainText("bank info", tv_reference.getText().toString().trim()));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;

            case R.id.tv_activity_receipt_usd_address:
                ClipboardManager old_clip6 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                old_clip6.setPrimaryClip(ClipData.newPlainText("bank info", getIntent().getExtras().getString("DATA_ADDRESS", "")));
                new NoticeDialog(this, this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;

            // IDs not matched above are passed to the base activity's click handling.
            default:
                super.onClick(v);
        }
    }

    /**
     * Builds a heading TextView for the dynamic notice list in initView.
     */
    private TextView getTitleView(String str) {
        TextView tv = new TextView(this);
        tv.setText(str);
        tv.setTextColor(getResources().getColor(R.color.yellow_main_home));
        tv.setTypeface(Typeface.createFromAsset(getAssets(), "markoffcpro.ttf"));
        tv.setLineSpacing(0f, 1.2f);
        // The size returned by Util.setTextSize is applied as raw pixels. The same holds in
        // getContainView.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.setTextSize("32"));
        // The title spans the full width, while content views wrap their text. Both get the same
        // top margin from Util.setHeight("30").
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, Util.setHeight("30"), 0, 0);
        // The margins are wrapped in LinearLayout.LayoutParams because the views are added to
        // layout_notice, a LinearLayout. That way the top margin is kept when the view is added.
        tv.setLayoutParams(new LinearLayout.LayoutParams(layoutParams));
        return tv;
    }

    /**
     * Builds a body TextView for the notice list, with a black color, smaller size and looser line
     * spacing than the title.
     */
    private TextView getContainView(String str) {
        TextView tv = new TextView(this);
        tv.setText(str);
        tv.setTextColor(getResources().getColor(R.color.txt_color_black));
        tv.setTypeface(Typeface.createFromAsset(getAssets(), "markoffcpro.ttf"));
        tv.setLineSpacing(0f, 1.3f);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.setTextSize("28"));
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, Util.setHeight("30"), 0, 0);
        tv.setLayoutParams(new LinearLayout.LayoutParams(layoutParams));
        return tv;
    }

    /**
     * Starts the apply screen for a section: "2" selects ReceiptApplyGlobalActivity, and any other
     * index selects ReceiptApplyUsdActivity. It is started without a result, so the entry row is
     * enabled again by onResume on return.
     */
    private void getReceiptInfo(String index) {
        Intent intent = new Intent();
        if ("2".equals(index)) {
            // DATA_TYPE is added as an int 2, and only for the global screen when USShow is "1".
            // The wait screen launch in onClick passes DATA_TYPE as a String instead.
            if ("1".equals(getIntent().getExtras().getString("USShow", ""))) {
                intent.putExtra("DATA_TYPE", 2);
            }
            intent.setClass(this, ReceiptApplyGlobalActivity.class);
        } else {
            intent.setClass(this, ReceiptApplyUsdActivity.class);
        }
        // Both apply screens receive the currency and the USShow flag as the strings this activity
        // was given, with "" when a key is absent.
        intent.putExtra("DATA_CURRENCY", getIntent().getExtras().getString("DATA_CURRENCY", ""));
        intent.putExtra("USShow", getIntent().getExtras().getString("USShow", ""));
        startActivity(intent);
    }

    @Override
    public void onDialog(Message msg) {
        // Re-enable the views that onClick disabled
        switch (msg.what) {
            // Message 1046 carries a DIALOG_FLAG int in its data. 1092 enables the entry rows
            // again, while 1026 and 1029 leave for the login or the login-or-register screen,
            // after ActivityManager.closeList and finish.
            case 1046:
                if (1092 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    if(layout_usd != null){
                        layout_usd.setEnabled(true);
                        layout_usd.setClickable(true);
                    }
                    if(layout_global != null){
                        layout_global.setEnabled(true);
                        layout_global.setClickable(true);
                    }
                }else if (1026 == msg.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(this, LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                }else if (msg.getData().getInt("DIALOG_FLAG", 0) == 1029) {
                    startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
                    ActivityManager.getInstance().closeList();
                    finish();
                }
                // Whatever the flag, every copy view that was initialized is enabled again. The
                // null checks cover sections whose init method did not run.
                if (img_copy != null) {
                    img_copy.setEnabled(true);
                    img_copy.setClickable(true);
                }
                if (tv_name != null) {
                    tv_name.setEnabled(true);
                    tv_name.setClickable(true);
                }
                if (tv_account != null) {
                    tv_account.setEnabled(true);
                    tv_account.setClickable(true);
                }
                if (tv_bank_name != null) {
                    tv_bank_name.setEnabled(true);
                    tv_bank_name.setClickable(true);
                }

                if (tv_swift != null) {
                    tv_swift.setEnabled(true);
                    tv_swift.setClickable(true);
                }

                if (tv_reference != null) {
                    tv_reference.setEnabled(true);
                    tv_reference.setClickable(true);
                }

                if (tv_bank_address != null) {
                    tv_bank_address.setEnabled(true);
                    tv_bank_address.setClickable(true);
                }
                if (img_gbp_copy != null) {
                    img_gbp_copy.setEnabled(true);
                    img_gbp_copy.setClickable(true);
                }
                if (tv_gbp_name != null) {
                    tv_gbp_name.setEnabled(true);
                    tv_gbp_name.setClickable(true);
                }

                if (tv_gbp_account != null) {
                    tv_gbp_account.setEnabled(true);
                    tv_gbp_account.setClickable(true);
                }
                if (tv_gbp_bank != null) {
                    tv_gbp_bank.setEnabled(true);
                    tv_gbp_bank.setClickable(true);
                }


                if (tv_gbp_sort != null) {
                    tv_gbp_sort.setEnabled(true);
                    tv_gbp_sort.setClickable(true);
                }

                if (tv_gbp_address != null) {
                    tv_gbp_address.setEnabled(true);
                    tv_gbp_address.setClickable(true);
                }

                if (img_usd_copy != null) {
                    img_usd_copy.setEnabled(true);
                    img_usd_copy.setClickable(true);
                }
                if (tv_usd_name != null) {
                    tv_usd_name.setEnabled(true);
                    tv_usd_name.setClickable(true);
                }

                if (tv_usd_account != null) {
                    tv_usd_account.setEnabled(true);
                    tv_usd_account.setClickable(true);
                }
                if (tv_usd_bank != null) {
                    tv_usd_bank.setEnabled(true);
                    tv_usd_bank.setClickable(true);
                }
                if (tv_usd_routing != null) {
                    tv_usd_routing.setEnabled(true);
                    tv_usd_routing.setClickable(true);
                }

                if (tv_usd_wire != null) {
                    tv_usd_wire.setEnabled(true);
                    tv_usd_wire.setClickable(true);
                }

                if (tv_usd_address != null) {
                    tv_usd_address.setEnabled(true);
                    tv_usd_address.setClickable(true);
                }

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

                if (tv_inter_address != null) {
                    tv_inter_address.setEnabled(true);
                    tv_inter_address.setClickable(true);
                }

                break;
            // Message 1067 enables only the two notice icons, which the 1046 branch leaves
            // untouched.
            case 1067:
                if (img_notice != null) {
                    img_notice.setEnabled(true);
                    img_notice.setClickable(true);
                }
                if(img_global_notice != null){
                    img_global_notice.setEnabled(true);
                    img_global_notice.setClickable(true);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // layout_global and layout_usd are assigned in onCreate before any resume, so they are
        // used here without null checks. Returning from any started screen lands here and undoes
        // the disabling that onClick applied.
        layout_global.setEnabled(true);
        layout_global.setClickable(true);
        layout_usd.setEnabled(true);
        layout_usd.setClickable(true);
        if (img_global_notice != null) {
            img_global_notice.setClickable(true);
            img_global_notice.setEnabled(true);
        }
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 1092 is the request code used for the wait screen, so its return enables both entry
            // rows. Other codes go to the base class.
            case 1092:
                if (layout_usd != null) {
                    layout_usd.setEnabled(true);
                    layout_usd.setClickable(true);
                }
                if(layout_global != null){
                    layout_global.setEnabled(true);
                    layout_global.setClickable(true);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
