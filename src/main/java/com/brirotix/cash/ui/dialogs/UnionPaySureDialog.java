/*
 * Shows a bottom sheet that confirms a card payment and collects a six-character code through six
 * single-character boxes, reporting every outcome to an OnDialogListener as Message objects.
 * showDialog builds a fresh Dialog each time, fills in amount, merchant and card through setCard,
 * and wires the boxes via initPassword, addTextChange and addTextFocus. Those listeners share
 * passwordArr, focusableFlag and showKeyFlag: text watchers store characters and move focus, while
 * focus listeners steer focus to the box that can take the next keystroke and reopen the keyboard.
 * Once the sixth box holds a character, the joined code is sent with what 1045 and the dialog
 * closes.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import me.jessyan.autosize.AutoSizeCompat;

public class UnionPaySureDialog {
    
    Context mContext;
    Dialog mDialog;
    OnDialogListener mListener;
    
    TextView tv_card;
    
    ImageView img_card;
    
    /**
     * Time of the last accepted tap on the payment-type row, used by its 500 ms double-tap guard.
     */
    long lastClickTime = 0;
    
    /**
     * The six entry boxes in order, filled by initPassword; box i holds the i-th character of the
     * code.
     */
    EditText[] et_code = new EditText[6];
    /**
     * Built only when the sixth box is filled, by joining passwordArr in index order.
     */
    String password = "";
    
    /**
     * Index of the box the keyboard is shown for; focus listeners set it to the box that may take
     * the next keystroke.
     */
    int focusableFlag = 0;
    
    /**
     * Characters entered per box, kept apart from the EditText contents so the focus logic can
     * check which boxes are filled; a slot becomes "" when its box is cleared.
     */
    String[] passwordArr = new String[6];
    
    /**
     * Cleared once the code is complete, so focus changes during dismissal do not bring the
     * keyboard back.
     */
    boolean showKeyFlag = true;
    
    /**
     * Only stores the context and listener; no view exists until showDialog builds one.
     */
    public UnionPaySureDialog(Context context, OnDialogListener listener) {
        
        this.mContext = context;
        this.mListener = listener;
        
    }
    
    /**
     * Passes an empty bankType and nickname, so setCard falls through to the default card icon.
     */
    public void showDialog(String cardStatus, String currency, String amount, String storeName, String cardNo) {
        showDialog(cardStatus, currency, amount, storeName, cardNo, "", "");
    }
    
    /**
     * Each call resets the entry state and replaces mDialog with a new Dialog, so nothing typed
     * into an earlier dialog carries over.
     */
    public void showDialog(String cardStatus, String currency, String amount, String storeName, String cardNo, String bankType, String cardNickName) {
        passwordArr = new String[6];
        password = "";
        focusableFlag = 0;
        showKeyFlag = true;
        mDialog = new Dialog(mContext, R.style.masterPayDialogStyle);
        mDialog.setContentView(R.layout.dialog_union_pay_sure);
        
        TextView tv_currency = (TextView) mDialog.findViewById(R.id.tv_dialog_union_pay_sure_currency);
        TextView tv_amount = (TextView) mDialog.findViewById(R.id.tv_dialog_union_pay_sure_amount);
        
        tv_currency.setText(currency);
        tv_amount.setText(amount);
        
        // Closing only dismisses; the dismiss listener below then sends a 1063 message without
        // data.
        mDialog.findViewById(R.id.img_dialog_union_pay_sure_close).setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                try {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                } catch (Exception e) {
                }
            }
        });
        
        TextView tv_finger = (TextView) mDialog.findViewById(R.id.tv_dialog_union_pay_sure_password);
        tv_card = (TextView) mDialog.findViewById(R.id.tv_dialog_union_pay_sure_card);
        img_card = (ImageView) mDialog.findViewById(R.id.image_dialog_pay_sure_card);
        LinearLayout layout_pay_type = (LinearLayout) mDialog.findViewById(R.id.layout_union_pay_sure_type);
        layout_pay_type.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View view) {
                // Taps within 500 ms of the last accepted one are ignored: with taps at 1000, 1300
                // and 1600 ms, the first and third each send a message, and 1300 is dropped
                // because it is only 300 ms after 1000.
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime > 500) {
                    Util.keyboardHide(mContext, view);
                    lastClickTime = currentTime;
                    if (mListener != null) {
                        // Sends 1063 carrying DIALOG_FLAG 1 and leaves the dialog open, unlike the
                        // other 1063 senders, which dismiss.
                        Message message = new Message();
                        message.what = 1063;
                        
                        Bundle bundle = new Bundle();
                        bundle.putInt("DIALOG_FLAG", 1);
                        message.setData(bundle);
                        mListener.onDialog(message);
                    }
                }
            }
        });
        // Must run after setContentView, since it looks up the six boxes inside this dialog.
        initPassword();
        
        // 没有开启不显示
        if (1 == PreferencesUtils.getInt(mContext, "UNION_PAY_FINGER", 0) && 
                "2".equals(cardStatus)) {
            tv_finger.setVisibility(View.VISIBLE);
            tv_finger.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View arg0) {
                    // Sends 1063 with DATA_NUMBER 2 first; the dismiss that follows triggers the
                    // dismiss listener, so the listener then gets a second, bare 1063.
                    if (mListener != null) {
                        Message message = new Message();
                        message.what = 1063;
                        
                        Bundle bundle = new Bundle();
                        bundle.putInt("DATA_NUMBER", 2);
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
        } else {
            tv_finger.setVisibility(View.GONE);
        }
        
        // Card icon and number are set here on the first show; setCard can later be called on its
        // own to change them on the open dialog.
        setCard(cardNo, bankType, cardNickName);
        
        TextView tv_merchant = (TextView) mDialog.findViewById(R.id.tv_dialog_union_pay_sure_merchant);
        // 向 ***** 付款
        tv_merchant.setText(mContext.getResources().getString(R.string.union_scan_pay_to_merchant, storeName));
        
        Button cancel = (Button) mDialog.findViewById(R.id.tv_dialog_mastercard_apply_pay_sure);
        cancel.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                // Sends 1063 with DATA_NUMBER 1, then dismisses, which adds a bare 1063 from the
                // dismiss listener.
                if (mListener != null) {
                    Message message = new Message();
                    message.what = 1063;
                    
                    Bundle bundle = new Bundle();
                    bundle.putInt("DATA_NUMBER", 1);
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
        
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            
            @Override
            public void onDismiss(DialogInterface arg0) {
                // Runs for every dismissal, including those after a button tap or a completed
                // code, so a 1063 without data marks the dialog closing rather than a specific
                // choice.
                if (mListener != null) {
                    Message message = new Message();
                    message.what = 1063;
                    mListener.onDialog(message);
                }
            }
        });
        
        // Anchors the dialog at the bottom, at full screen width, with its height fitted to the
        // content.
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(lp);
        
        try {
            // Reapplies the AutoSize density adjustment before showing; a failure here is ignored
            // and the dialog still shows.
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception e) {
        }
        
        try {
            // Any exception from show is swallowed, leaving the dialog unshown and sending nothing
            // to the listener.
            mDialog.show();
        } catch (Exception e) {
        }
        
    }
    
    // 切换卡后设置卡信息
    public void setCard(String cardNo, String bankType, String cardNickName) {
        
        // Depends on img_card and tv_card, which only showDialog assigns, so it must be called
        // after the first showDialog.
        LogUtil.log("cardNo" + cardNo);
        // Matches bankType exactly; IBAN and any unmatched value get the same default icon.
        if ("IBAN".equals(bankType)) {
            img_card.setImageResource(R.drawable.mastercard_pay_paytend);
        } else if ("UCARD".equals(bankType)) {
            img_card.setImageResource(R.drawable.pay_type_icon_union_pay);
        } else if ("VCARD".equals(bankType)) {
            img_card.setImageResource(R.drawable.pay_type_icon_visa);
        } else if ("DCARD".equals(bankType)) {
            img_card.setImageResource(R.drawable.pay_type_icon_discover);
        } else if ("MCARD".equals(bankType)) {
            img_card.setImageResource(R.drawable.pay_type_icon_master_card);
        } else {
            img_card.setImageResource(R.drawable.mastercard_pay_paytend);
        }
        
        tv_card.setText(cardNo);
    }
    
    private void initPassword() {
        // The order of the boxes here fixes the character order of the code.
        et_code[0] = (EditText) mDialog.findViewById(R.id.et_dialog_card_trade_password_0);
        et_code[1] = (EditText) mDialog.findViewById(R.id.et_dialog_card_trade_password_1);
        et_code[2] = (EditText) mDialog.findViewById(R.id.et_dialog_card_trade_password_2);
        et_code[3] = (EditText) mDialog.findViewById(R.id.et_dialog_card_trade_password_3);
        et_code[4] = (EditText) mDialog.findViewById(R.id.et_dialog_card_trade_password_4);
        et_code[5] = (EditText) mDialog.findViewById(R.id.et_dialog_card_trade_password_5);
        
        // addTextChange also attaches the focus listener, so each box gets both listeners.
        for (int i = 0; i < 6; i++) {
            addTextChange(i);
        }
    }
    
    private void addTextFocus(final int index) {
        // Redirects focus so that input continues after the filled boxes: an empty box passes
        // focus to the box before it, which may pass it on again.
        et_code[index].setOnFocusChangeListener(new View.OnFocusChangeListener() {
            
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // Example with boxes 0 and 1 filled: tapping box 4 moves focus through 3 and 2
                    // to box 1. Box 1 is filled and box 2 is empty, so focusableFlag becomes 1,
                    // and a second character typed into box 1 spills into box 2 through the text
                    // watcher.
                    if (index > 0 && index < 5) {
                        if (StringUtil.isEmpty(passwordArr[index])) {
                            et_code[index - 1].requestFocus();
                        } else {
                            if (StringUtil.isEmpty(passwordArr[index + 1])) {
                                focusableFlag = index;
                            } else {
                                // A filled box whose next box is also filled passes focus forward,
                                // so focus settles on the last filled box.
                                et_code[index + 1].requestFocus();
                            }
                        }
                        
                    } else if (index == 0) {
                        focusableFlag = index;
                    } else if (index == 5) {
                        // The last box keeps focus only if it already holds a character; otherwise
                        // focus goes back to box 4.
                        if (StringUtil.isEmpty(passwordArr[index])) {
                            et_code[index - 1].requestFocus();
                        } else {
                            focusableFlag = index;
                        }
                    }
                    // The keyboard targets focusableFlag, which may still hold an earlier index
                    // when focus is only passed along.
                    if (showKeyFlag) {
                        Util.keyboardShow(mContext, et_code[focusableFlag]);
                    }
                }
            }
        });
    }
    
    private void addTextChange(final int index) {
        addTextFocus(index);
        // Turning off long press and selection blocks selecting or pasting, so a box changes only
        // by typing or deleting.
        et_code[index].setLongClickable(false);
        et_code[index].setTextIsSelectable(false);
        et_code[index].addTextChangedListener(new TextWatcher() {
            
            @Override
            public void afterTextChanged(Editable s) {
                
                try {
                    // Clearing a box empties its slot and moves focus to the previous box with the
                    // cursor after its character, so repeated deletes walk back through the code.
                    if (StringUtil.isEmpty(s.toString().trim())) {
                        passwordArr[index] = "";
                        if (index > 0) {
                            et_code[index - 1].requestFocus();
                            et_code[index - 1].setSelection(passwordArr[index - 1].length());
                        }
                    } else if (s.toString().trim().length() == 2) {
                        passwordArr[index] = s.toString().trim().substring(0, 1);
                        passwordArr[index + 1] = s.toString().trim().substring(1);
                        
                        et_code[index].setText(passwordArr[index]);
                        et_code[index + 1].setText(passwordArr[index + 1]);
                        et_code[index + 1].setSelection(passwordArr[index + 1].length());
                        et_code[index + 1].requestFocus();
                        
                    } else {
                        // A single character is only stored; focus stays on this box until a
                        // second one is typed and split off by the branch above.
                        passwordArr[index] = s.toString().trim();
                        
                        if (index == 5) {
                            // The sixth box completes the code: the keyboard is hidden and
                            // showKeyFlag is cleared before dismissal, so focus changes cannot
                            // reopen it.
                            showKeyFlag = false;
                            Util.keyboardHide(mContext, et_code[index]);
                            
                            password = "";
                            // Joins the six slots in index order.
                            for (String temp : passwordArr) {
                                password = password + temp;
                            }
                            
                            try {
                                // Dismissal comes first, so the listener receives the bare 1063
                                // from the dismiss listener before the 1045 message carrying
                                // DATA_CODE.
                                if (mDialog.isShowing()) {
                                    mDialog.dismiss();
                                }
                            } catch (Exception e) {
                            }
                            
                            if (mListener != null) {
                                Message message = new Message();
                                message.what = 1045;
                                
                                Bundle bundle = new Bundle();
                                bundle.putString("DATA_CODE", password);
                                message.setData(bundle);
                                mListener.onDialog(message);
                            }
                            
                        }
                    }
                } catch (Exception e) {
                }
                
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
            }
        });
    }
    
}
