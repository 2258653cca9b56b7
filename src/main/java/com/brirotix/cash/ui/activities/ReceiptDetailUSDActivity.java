/*
 * Shows a USD receiving account from intent extras, plus a notice section built at runtime from a
 * serialized list of title/content maps. The copy icon is the only view this activity registers
 * for clicks. It copies every field as labelled lines and opens a success NoticeDialog; when
 * message 1046 comes back to onDialog, the icon is re-enabled.
 */
package com.brirotix.cash.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;

public class ReceiptDetailUSDActivity extends BaseActivity implements OnDialogListener {

    TextView tv_name;
    TextView tv_account;
    TextView tv_bank_name;
    TextView tv_swift;
    TextView tv_swift_name;
    TextView tv_bank_address;
    TextView tv_reference;
    ImageView img_copy;
    /**
     * Container that initView fills with generated title and content TextViews, appended in list
     * order.
     */
    LinearLayout layout_notice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_detail_usd);
        setTitle(R.string.receipt_str_receipt_title);
        showActionLeft();

        tv_name = (TextView) findViewById(R.id.tv_activity_receipt_usd_account_name);
        tv_account = (TextView) findViewById(R.id.tv_activity_receipt_usd_account_number);
        tv_bank_name = (TextView) findViewById(R.id.tv_activity_receipt_usd_bank_name);
        tv_swift = (TextView) findViewById(R.id.tv_activity_receipt_usd_swift);
        tv_swift_name = (TextView) findViewById(R.id.tv_activity_receipt_usd_swift_name);
        tv_bank_address = (TextView) findViewById(R.id.tv_activity_receipt_usd_address);
        tv_reference = (TextView) findViewById(R.id.tv_activity_receipt_usd_reference);
        img_copy = (ImageView) findViewById(R.id.img_activity_receipt_usd_copy);
        img_copy.setOnClickListener(this);

        layout_notice = (LinearLayout) findViewById(R.id.layout_activity_receipt_detail_usd_notice);
        initView();
    }

    @Override
    public void onClick(View view) {
        // The icon stays disabled until onDialog receives message 1046.
        view.setClickable(false);
        view.setEnabled(false);
        switch (view.getId()) {
            case R.id.img_activity_receipt_usd_copy: {
                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Six "label:value" lines joined with "\n", with trimmed values. The text in
                // tv_swift_name is not part of the clip.
                ClipData myClip = ClipData.newPlainText("bank info", getResources().getString(R.string.account_str_account_name) + ":" + tv_name.getText().toString().trim() + "\n"
                        + getResources().getString(R.string.account_str_number) + ":" + tv_account.getText().toString().trim() + "\n"
                        + getResources().getString(R.string.account_str_bank) + ":" + tv_bank_name.getText().toString().trim() + "\n"
                        + getResources().getString(R.string.receipt_str_swift_bic) + ":" + tv_swift.getText().toString().trim() + "\n"
                        + getResources().getString(R.string.receipt_str_reference_no) + ":" + tv_reference.getText().toString().trim() + "\n"
                        + getResources().getString(R.string.receipt_str_bank_address) + ":" + tv_bank_address.getText().toString().trim());
                myClipboard.setPrimaryClip(myClip);
                NoticeDialog noticeDialog = new NoticeDialog(this, this);
                noticeDialog.showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            }
            default:
                super.onClick(view);
                break;
        }
    }

    private void initView() {
        // tv_swift_name keeps its layout text unless window_broad_cast is non-empty.
        if (!StringUtil.isEmpty(getIntent().getExtras().getString("window_broad_cast",""))) {
            tv_swift_name.setText(getIntent().getExtras().getString("window_broad_cast",""));
        }
        tv_name.setText(getIntent().getExtras().getString("DATA_NAME", ""));
        tv_account.setText(getIntent().getExtras().getString("DATA_NUMBER", ""));
        tv_bank_name.setText(getIntent().getExtras().getString("DATA_PATH", ""));
        tv_swift.setText(getIntent().getExtras().getString("DATA_CODE", ""));
        // The reference number is read from the DATA_data extra.
        tv_reference.setText(getIntent().getExtras().getString("DATA_data", ""));
        tv_bank_address.setText(getIntent().getExtras().getString("DATA_ADDRESS", ""));

        // DATA_notice is read as an ArrayList of HashMaps through an unchecked cast, so the sender
        // must store exactly that type. A null or empty list adds nothing.
        ArrayList<HashMap<String, String>> Noticelist = (ArrayList<HashMap<String, String>>) getIntent().getExtras().getSerializable("DATA_notice");
        if (Noticelist != null && Noticelist.size() > 0) {
            for (HashMap<String, String> map : Noticelist) {
                // Each map adds a title view, a content view, both or neither, skipping a key that
                // is missing or empty, so there are at most two views per map.
                if (map.get("title") != null && !StringUtil.isEmpty(map.get("title"))) {
                    layout_notice.addView(getTitleView(Util.decodeSpecialStr(map.get("title"))));
                }
                if (map.get("content") != null && !StringUtil.isEmpty(map.get("content"))) {
                    // After decoding, "|" marks line breaks. For example, "Open app|Tap Receive"
                    // shows as two lines.
                    layout_notice.addView(getContainView(Util.decodeSpecialStr(map.get("content")).replace("|","\n")));
                }
            }
        }
    }

    /**
     * Builds a full-width title TextView with a top margin from Util.setHeight("30"). The value
     * from Util.setTextSize is applied as a pixel size, and the font asset is loaded again on
     * every call.
     */
    private TextView getTitleView(String string) {
        getLayoutInflater();
        TextView tv_title = new TextView(this);
        //初始化控件
        tv_title.setText(string);
        tv_title.setTextColor(getResources().getColor(R.color.yellow_main_home));
        tv_title.setTypeface(Typeface.createFromAsset(getAssets(), "markoffcpro.ttf"));
        tv_title.setLineSpacing(0, 1.2f);//行距

        float textSize32 = Util.setTextSize("32");
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize32);

        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        marginParams.setMargins(0, Util.setHeight("30"), 0, 0);
        // Wrapping the margin params in LinearLayout.LayoutParams lets layout_notice apply the top
        // margin when the view is added.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(marginParams);
        tv_title.setLayoutParams(layoutParams);//位置
        return tv_title;
    }

    /**
     * Built like getTitleView, but with black text, 1.3 line spacing and wrap-content width.
     */
    private TextView getContainView(String string) {
        TextView tv = new TextView(this);
        //初始化控件
        tv.setText(string);
        tv.setTextColor(getResources().getColor(R.color.txt_color_black));
        tv.setTypeface(Typeface.createFromAsset(getAssets(), "markoffcpro.ttf"));
        tv.setLineSpacing(0, 1.3f);//行距

        float textSize28 = Util.setTextSize("28");
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize28);

        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        marginParams.setMargins(0, Util.setHeight("30"), 0, 0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(marginParams);
        tv.setLayoutParams(layoutParams);//位置
        return tv;
    }

    @Override
    public void onDialog(Message result) {
        switch (result.what) {

            case 1046:
                img_copy.setEnabled(true);
                img_copy.setClickable(true);
                break;
        }
    }
}
