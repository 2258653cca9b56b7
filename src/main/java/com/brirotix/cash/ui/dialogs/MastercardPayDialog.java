/*
 * Shows a payment-method picker anchored to the bottom of the screen for one amount, and reports
 * the chosen method through an OnDialogListener. A constructor stores the amount, currency and
 * layout type. showDialog then builds the dialog and fills the payer's account name and number via
 * getAccountInfo from UserInfo's account list. It also picks which options are visible from type,
 * and wires each option row to set the shared flag field and move the check mark through
 * setCbSelect. The confirm button sends a message with what 1067 carrying flag, account name and
 * account number, then dismisses; every dismissal, that one included, also sends a 1067 message
 * with no bundle. showDialog must run before any handler fires, since it binds the eight
 * check-mark views that setCbSelect touches.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;

public class MastercardPayDialog {
    Context mContext;
    Dialog mDialog;
    OnDialogListener mListener;
    /**
     * Currency code handed to CurrencyUtil for the amount label; constructors without a currency
     * argument, or given an empty one, leave it "EUR". The balance lookup in getAccountInfo
     * matches "EUR" regardless of this field.
     */
    String currency = "EUR";
    /**
     * Codes written by the row handlers: 2 for the wechat row, 3 union_pay, 4 sepa, 5 swift, 6
     * master, 7 visa. The value -2 marks a loan-type dialog whose amount is not above zero, and
     * once set no row click changes it.
     */
    int flag = 1;   //1:use account amount , 8: use loan amount
    /**
     * Shown as the payable amount and compared with "0" to decide the free path in showDialog; an
     * empty argument becomes "0.00".
     */
    String subAmount = "0.00";
    int type = -1;   //1: show the loan option instead of the account option
    /**
     * Name, number and balance are filled by getAccountInfo and kept between showDialog calls; the
     * UserInfo fallbacks only write them while they are still empty.
     */
    String accountName ="";
    String accountNumber ="";
    String balance ="0.00";
    /**
     * Keeps the default "EUR" currency and type -1, so showDialog shows the account option
     * preselected.
     */
    public MastercardPayDialog(Context mContext, String subAmount, OnDialogListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.subAmount = StringUtil.isEmpty(subAmount)?"0.00":subAmount;
        this.currency = "EUR";
        type = -1;
    }
    /**
     * Same as the two-argument form with an explicit type; passing 1 switches to the loan layout
     * and enables the free path for a zero amount.
     */
    public MastercardPayDialog(Context mContext, String subAmount, int type,OnDialogListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.subAmount = StringUtil.isEmpty(subAmount)?"0.00":subAmount;
        this.currency = "EUR";
        this.type = type;
    }

    /**
     * Takes an explicit currency, which falls back to "EUR" when empty; type stays -1.
     */
    public MastercardPayDialog(Context mContext, String currency, String subAmount, OnDialogListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.currency = StringUtil.isEmpty(currency)?"EUR":currency;
        this.subAmount = StringUtil.isEmpty(subAmount)?"0.00":subAmount;
        type = -1;
    }
    /**
     * Most general form: currency and subAmount get the same empty-string defaults as in the other
     * overloads.
     */
    public MastercardPayDialog(Context mContext, String currency, String subAmount,int type, OnDialogListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.currency = StringUtil.isEmpty(currency)?"EUR":currency;
        this.subAmount = StringUtil.isEmpty(subAmount)?"0.00":subAmount;
        this.type = type;
    }
    /**
     * Corporate users (getIsCorp "1") take the first entry with a non-empty info list, accountType
     * 1 and cardType "Iban", using the decoded English name or, if that is empty, the plain
     * accountName. Other users take the first such entry with accountType 2, using only the
     * decoded English name. accountType is read as a Double and truncated to int, so 1.0 matches
     * 1.
     */
    private void getAccountInfo(){
        if("1".equals(UserInfo.getInfo().getIsCorp())){
            if(UserInfo.getInfo().getAccountTotalList()!=null && UserInfo.getInfo().getAccountTotalList().size()>0){
                Map map  ;
                List info ;
                for (Map value : UserInfo.getInfo().getAccountTotalList()) {
                    map = value;
                    if (map != null && (List) map.get("info") != null && ((List) map.get("info")).size() > 0) {
                        if (1 == (int) (double) ((Double) map.get("accountType"))) {
                            if ("Iban".equals((String) map.get("cardType"))) {
                                accountName = Util.decodeSpecialStr((String) map.get("enAccountName"));
                                if (StringUtil.isEmpty(accountName)) {
                                    accountName = (String) map.get("accountName");
                                }
                                accountNumber = (String) map.get("accountNum");
                                info = (List) map.get("info");
                                if (info != null && info.size() > 0) {
                                    // Every info entry is scanned; if two carry "EUR", the later
                                    // balance overwrites the earlier one.
                                    for (Object oj : info) {
                                        Map infoMap = (Map) oj;
                                        if ("EUR".equals(infoMap.get("currency"))) {
                                            balance = (String) infoMap.get("balance");
                                        }
                                    }
                                }
                                // Only the first match is used; control then reaches the shared
                                // fallback after this if/else, which fills only fields still
                                // empty.
                                break;
                            }
                        }
                    }
                }
            }


        }else if (UserInfo.getInfo().getAccountTotalList() != null && UserInfo.getInfo().getAccountTotalList().size() > 0) {
            // As in the corporate branch, the list is iterated only when it is non-null and
            // non-empty; otherwise the UserInfo fallbacks below apply.
            for (Map value : UserInfo.getInfo().getAccountTotalList()) {
                Map<String, Object> map = (Map<String, Object>) value;
                if (map != null && (List) map.get("info") != null && ((List) map.get("info")).size() > 0) {
                    if (2 == (int) (double) ((Double) map.get("accountType"))) {
                        if ("Iban".equals((String) map.get("cardType"))) {
                            accountName = (String) map.get("enAccountName");
                            accountName = Util.decodeSpecialStr(accountName);
                            accountNumber = (String) map.get("accountNum");
                            List info = (List) map.get("info");
                            if (info != null && info.size() > 0) {
                                for (Object oj : info) {
                                    Map infoMap = (Map) oj;
                                    if ("EUR".equals(infoMap.get("currency"))) {
                                        balance = (String) infoMap.get("balance");
                                    }
                                }
                            }
                            // Returning here skips the UserInfo fallbacks, so the name stays
                            // whatever decodeSpecialStr produced for enAccountName.
                            return;
                        }
                    }
                }
                // This runs after each entry that did not match. When nothing matches, the empty
                // fields are filled from UserInfo on the first pass, and later passes change
                // nothing unless those UserInfo values were themselves empty.
                if(StringUtil.isEmpty(accountNumber)) {
                    accountNumber = UserInfo.getInfo().getAccountNum();
                }
                if(StringUtil.isEmpty(accountName)){
                    accountName = UserInfo.getInfo().getName();
                }
                LogUtil.log("getAccountTotalList:accountNumber="+accountNumber);
            }
            // Non-corporate users with a list never reach the block below; their fallback already
            // ran inside the loop.
            return;
        }
        // Reached for corporate users and for others whose account list is missing or empty; it
        // fills anything the list did not supply from the user's own number and name.
        if(StringUtil.isEmpty(accountNumber)) {
            accountNumber = UserInfo.getInfo().getAccountNum();
        }
        if(StringUtil.isEmpty(accountName)){
            accountName = UserInfo.getInfo().getName();
        }
        LogUtil.log("getIsCorp:accountNumber="+accountNumber);
    }
    /**
     * Shows the dialog without the struck-through old-amount row.
     */
    public void showDialog(String hint) {
        showDialog(hint,"");
    }
    /**
     * Each call creates a new Dialog and rebinds mDialog and the eight check-mark fields shared
     * with setCbSelect. hint becomes the title, and a non-empty oldAmt reveals the old-price row.
     */
    public void showDialog(String hint,String oldAmt) {
        mDialog = new Dialog(mContext, R.style.masterPayDialogStyle);
        mDialog.setContentView(R.layout.dialog_mastercard_apply_pay);
        if(!StringUtil.isEmpty(oldAmt)){
            TextView tv_dialog_mastercard_apply_old = (TextView) mDialog.findViewById(R.id.tv_dialog_mastercard_apply_old);
            TextView tv_dialog_mastercard_apply_old_amount = (TextView) mDialog.findViewById(R.id.tv_dialog_mastercard_apply_old_amount);
            tv_dialog_mastercard_apply_old.setVisibility(View.VISIBLE);
            tv_dialog_mastercard_apply_old_amount.setVisibility(View.VISIBLE);
            tv_dialog_mastercard_apply_old_amount.setText(oldAmt);
            TextPaint tp = tv_dialog_mastercard_apply_old_amount.getPaint();
            // The strike-through flag is added to the paint's existing flags.
            tp.setFlags(tp.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        TextView tv_dialog_mastercard_apply_pay_content = (TextView) mDialog.findViewById(R.id.tv_dialog_mastercard_apply_pay_amount);
        TextView tv_dialog_mastercard_apply_pay_title = (TextView) mDialog.findViewById(R.id.tv_dialog_mastercard_apply_pay_title);
        tv_dialog_mastercard_apply_pay_title.setText(hint);
        ImageView img_dialog_mastercard_apply_pay_close = (ImageView) mDialog.findViewById(R.id.img_dialog_mastercard_apply_pay_close);
        // Closing only dismisses, so the listener gets just the bundle-less 1067 message from the
        // dismiss listener and no DATA_NUMBER. Exceptions from dismiss are swallowed.
        img_dialog_mastercard_apply_pay_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                } catch (Exception e) {
                }
            }
        });
        LinearLayout layout_dialog_mastercard_apply_pay_loan = (LinearLayout) mDialog.findViewById(R.id.layout_dialog_mastercard_apply_pay_loan);

        TextView tv_item_select_account_loan_middle = (TextView)mDialog.findViewById(R.id.tv_item_select_account_loan_middle);
        TextView tv_dialog_pay_loan_notice = (TextView)mDialog.findViewById(R.id.tv_dialog_pay_loan_notice);
        TextView tv_dialog_mastercard_apply_pay_account_name = (TextView)mDialog.findViewById(R.id.tv_dialog_mastercard_apply_pay_account_name);
        TextView tv_dialog_mastercard_apply_pay_account_number = (TextView)mDialog.findViewById(R.id.tv_dialog_mastercard_apply_pay_account_number);
        LinearLayout layout_dialog_mastercard_apply_pay_wechat = (LinearLayout) mDialog.findViewById(R.id.layout_dialog_mastercard_apply_pay_wechat);
        LinearLayout layout_dialog_mastercard_apply_pay_visa = (LinearLayout) mDialog.findViewById(R.id.layout_dialog_mastercard_apply_pay_visa);
        LinearLayout layout_dialog_mastercard_apply_pay_master = (LinearLayout) mDialog.findViewById(R.id.layout_dialog_mastercard_apply_pay_master);
        LinearLayout layout_dialog_mastercard_apply_pay_account = (LinearLayout) mDialog.findViewById(R.id.layout_dialog_mastercard_apply_pay_account);
        LinearLayout layout_dialog_mastercard_apply_pay_union_pay = (LinearLayout) mDialog.findViewById(R.id.layout_dialog_mastercard_apply_pay_union_pay);
        LinearLayout layout_dialog_mastercard_apply_pay_swift = (LinearLayout) mDialog.findViewById(R.id.layout_dialog_mastercard_apply_pay_swift);
        LinearLayout layout_dialog_mastercard_apply_pay_sepa = (LinearLayout) mDialog.findViewById(R.id.layout_dialog_mastercard_apply_pay_sepa);
        // All eight fields must be bound before the setCbSelect calls below, because setCbSelect
        // updates every one of them unconditionally.
        cb_loan = (ImageView) mDialog.findViewById(R.id.cb_item_select_loan_select);
        cb_account = (ImageView) mDialog.findViewById(R.id.cb_item_select_account_select);
        cb_wechat = (ImageView) mDialog.findViewById(R.id.cb_item_select_account_wechat_select);
        cb_union = (ImageView) mDialog.findViewById(R.id.cb_item_select_union_pay_select);
        cb_swift = (ImageView) mDialog.findViewById(R.id.cb_item_select_account_swift_select);
        cb_sepa = (ImageView) mDialog.findViewById(R.id.cb_item_select_account_sepa_select);
        cb_visa = (ImageView) mDialog.findViewById(R.id.cb_item_select_visa_select);
        cb_master = (ImageView) mDialog.findViewById(R.id.cb_item_select_master_select);

        // Name and number must be resolved here, before they are written to the text views and
        // later read into the confirm bundle.
        getAccountInfo();
        LogUtil.log("accountNumber="+accountNumber);
        tv_dialog_mastercard_apply_pay_account_name.setText(accountName);
        tv_dialog_mastercard_apply_pay_account_number.setText(accountNumber);

        // Any type other than 1, including the default -1, preselects the account row with flag 1.
        // It also hides the loan, SEPA and SWIFT rows and their dividers.
        if(type!=1) {
            flag = 1;
            setCbSelect(cb_account);
            layout_dialog_mastercard_apply_pay_loan.setVisibility(View.GONE);
            tv_item_select_account_loan_middle.setVisibility(View.GONE);
            layout_dialog_mastercard_apply_pay_sepa.setVisibility(View.GONE);
            layout_dialog_mastercard_apply_pay_swift.setVisibility(View.GONE);
            mDialog.findViewById(R.id.tv_item_select_swift_sepa_middle).setVisibility(View.GONE);
            mDialog.findViewById(R.id.tv_item_select_sepa_wechat_middle).setVisibility(View.GONE);
        }else{
            // In the loan layout the loan row replaces the account row and is preselected with
            // flag 8. SEPA and SWIFT are hidden and the master row is forced visible.
            layout_dialog_mastercard_apply_pay_account.setVisibility(View.GONE);
            mDialog.findViewById(R.id.tv_item_select_account_loan_middle).setVisibility(View.GONE);
            layout_dialog_mastercard_apply_pay_loan.setVisibility(View.VISIBLE);
            tv_item_select_account_loan_middle.setVisibility(View.VISIBLE);
            flag = 8;
            setCbSelect(cb_loan);
            layout_dialog_mastercard_apply_pay_master.setVisibility(View.VISIBLE);
            layout_dialog_mastercard_apply_pay_sepa.setVisibility(View.GONE);
            layout_dialog_mastercard_apply_pay_swift.setVisibility(View.GONE);
            // This targets the same view as tv_item_select_account_loan_middle and runs last, so
            // that divider ends hidden even though it was made visible above.
            mDialog.findViewById(R.id.tv_item_select_account_loan_middle).setVisibility(View.GONE);
            mDialog.findViewById(R.id.tv_item_select_union_master_middle).setVisibility(View.VISIBLE);
            mDialog.findViewById(R.id.tv_item_select_union_visa_middle).setVisibility(View.GONE);
            mDialog.findViewById(R.id.tv_item_select_swift_sepa_middle).setVisibility(View.GONE);
            mDialog.findViewById(R.id.tv_item_select_sepa_wechat_middle).setVisibility(View.GONE);
        }

        tv_dialog_mastercard_apply_pay_content.setText(CurrencyUtil.getAmountAndCurrencySymbol(mContext, currency, subAmount));

        // Opens a separate NoticeDialog about the loan option; the current selection is left
        // unchanged.
        tv_dialog_pay_loan_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new NoticeDialog(mContext).showDialog(R.string.mastercard_str_pay_loan_notice);
            }
        });

        // Each row handler writes its code into flag unless flag is -2, but always moves the check
        // mark. In the free case the highlight can change while the reported code stays -2.
        layout_dialog_mastercard_apply_pay_loan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag != -2) {
                    flag = 8;
                }
                setCbSelect(cb_loan);
            }
        });
        layout_dialog_mastercard_apply_pay_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag != -2) {
                    flag = 1;
                }
                setCbSelect(cb_account);
            }
        });

        layout_dialog_mastercard_apply_pay_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag != -2) {
                    flag = 6;
                }
                setCbSelect(cb_master);
            }
        });
        layout_dialog_mastercard_apply_pay_visa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag != -2) {
                    flag = 7;
                }
                setCbSelect(cb_visa);
            }
        });
        layout_dialog_mastercard_apply_pay_union_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag != -2) {
                    flag = 3;
                }
                setCbSelect(cb_union);
            }
        });
        layout_dialog_mastercard_apply_pay_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag != -2) {
                    flag = 2;
                }
                setCbSelect(cb_wechat);
            }
        });

        layout_dialog_mastercard_apply_pay_swift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag != -2) {
                    flag = 5;
                }
                setCbSelect(cb_swift);
            }
        });
        layout_dialog_mastercard_apply_pay_sepa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag != -2) {
                    flag = 4;
                }
                setCbSelect(cb_sepa);
            }
        });

        TextView tv_dialog_mastercard_apply_pay_sure = (TextView) mDialog.findViewById(R.id.tv_dialog_mastercard_apply_pay_sure);
        // For the loan layout, when Util.isBig(subAmount, "0") returns false, the button switches
        // to the free-now text and flag becomes -2. Because this runs after the preselection, it
        // overrides the 8 set earlier.
        if(!Util.isBig(subAmount,"0") && type==1) {//0 时特殊处理下
            tv_dialog_mastercard_apply_pay_sure.setText(R.string.account_update_str_free_now);
            flag = -2;
        }
        // Values are read at click time, so the bundle holds the row selected last and the name
        // and number resolved in showDialog. With no listener nothing is sent, but the dialog
        // still closes.
        tv_dialog_mastercard_apply_pay_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    Message message = new Message();
                    message.what = 1067;
                    Bundle bundle = new Bundle();
                    bundle.putInt("DATA_NUMBER", flag);
                    bundle.putString("DATA_ACCOUNT_NAME", accountName);
                    bundle.putString("DATA_ACCOUNT_NUMBER", accountNumber);
                    message.setData(bundle);
                    mListener.onDialog(message);
                }
                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                } catch (Exception e) {
                }
            }
        });
        // This fires on every dismissal, from the close icon, from confirm, or by any other means.
        // Its message carries no data, so receivers should read DATA_NUMBER only from messages
        // that have a bundle.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mListener != null) {
                    Message message = new Message();
                    message.what = 1067;
                    mListener.onDialog(message);
                }
            }
        });

        // Anchors the dialog to the bottom edge at full screen width, with height following its
        // content.
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);
        // Reapplies AutoSize density to the context's resources before showing; a failure here is
        // ignored and the dialog is still shown.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {
        }
        // Exceptions from show are swallowed, so on failure the dialog simply does not appear.
        try {
            mDialog.show();
        }catch (Exception e){
        }

    }
    /**
     * Check-mark images bound by showDialog and null until it runs; setCbSelect and the row
     * handlers all go through these fields.
     */
    ImageView cb_loan;
    ImageView cb_wechat;
    ImageView cb_sepa;
    ImageView cb_union;
    ImageView cb_account;
    ImageView cb_swift;
    ImageView cb_visa;
    ImageView cb_master;
    /**
     * Works like a radio group: resets all eight images to the unselected drawable, then gives btn
     * the selected one, so exactly one of the bound marks shows as selected.
     */
    private void setCbSelect(ImageView btn){
        cb_loan.setImageResource(R.drawable.select_mastercard_pay_unselected);
        cb_wechat.setImageResource(R.drawable.select_mastercard_pay_unselected);
        cb_sepa.setImageResource(R.drawable.select_mastercard_pay_unselected);
        cb_union.setImageResource(R.drawable.select_mastercard_pay_unselected);
        cb_account.setImageResource(R.drawable.select_mastercard_pay_unselected);
        cb_swift.setImageResource(R.drawable.select_mastercard_pay_unselected);
        cb_visa.setImageResource(R.drawable.select_mastercard_pay_unselected);
        cb_master.setImageResource(R.drawable.select_mastercard_pay_unselected);

        btn.setImageResource(R.drawable.select_mastercard_pay_selected);
    }
}
