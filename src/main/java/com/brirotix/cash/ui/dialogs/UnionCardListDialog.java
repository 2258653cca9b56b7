/*
 * Shows a bottom sheet of payment entries, each a String map, and reports the tapped entry's list
 * index to an OnDialogListener as message code 1069. showDialog sorts entries by paymentType.
 * Every "IBAN" entry goes to the IBAN section and the rest go to the card section. The card
 * section holds at most three rows until the "all" row expands it. itemView builds each row: it
 * picks the icon, shows or hides the balance, and disables cards whose balance check fails. The
 * sheet cannot be cancelled, so it closes only by the close icon or a row tap, and every close
 * sends a bare 1069.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brirotix.cash.R;
import com.brirotix.cash.adapters.UnionCardAdapter;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.Util;

import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeCompat;

public class UnionCardListDialog {

    Activity mContext;

    BottomSheetDialog mDialog;

    /**
     * Kept as the caller's list reference. Each map is read by the keys paymentType, cardNo,
     * cardType, balance and select.
     */
    List<Map<String, String>> countryList;

    private OnDialogListener mCloseListener;

    int flag;

    UnionCardAdapter mAdapter;

    /**
     * Indexes in list are the values that later come back as DATA_NUMBER.
     */
    public UnionCardListDialog(Activity context, int type, List<Map<String, String>> list, OnDialogListener listener) {
        super();
        this.mContext = context;
        this.mCloseListener = listener;
        this.countryList = list;
        this.flag = type;
    }

    /**
     * Creates a new dialog on each call, fills both sections in list order, then shows it.
     */
    public void showDialog() {

        mDialog = new BottomSheetDialog(mContext, R.style.customDialog);
        mDialog.setContentView(R.layout.dialog_union_card_list);
        //取消
        mDialog.findViewById(R.id.img_dialog_union_card_list_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        LinearLayout layout_card = (LinearLayout) mDialog.findViewById(R.id.layout_pay_iban);
        LinearLayout layout_card_contain = (LinearLayout) mDialog.findViewById(R.id.layout_pay_iban_contain);

        LinearLayout layout_pay_card = (LinearLayout) mDialog.findViewById(R.id.layout_pay_card);
        LinearLayout layout_pay_card_contain = (LinearLayout) mDialog.findViewById(R.id.layout_pay_card_contain);

        LinearLayout layout_pay_card_all = (LinearLayout) mDialog.findViewById(R.id.layout_pay_card_all);
        ImageView img_pay_card_all = (ImageView) mDialog.findViewById(R.id.img_pay_card_all);
        // Switches between the first three card rows and all card rows. The view's selected state
        // records which is shown, with true meaning expanded.
        layout_pay_card_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //收起
                if (view.isSelected()) {
                    // Collapsing rebuilds from scratch: the first three non-IBAN entries are added
                    // again, and the toggle row shows once a fourth is met.
                    img_pay_card_all.setRotation(0);
                    view.setSelected(false);
                    layout_pay_card_contain.removeAllViews();
                    for (int position = 0; position < countryList.size(); position++) {
                        Map<String, String> map = countryList.get(position);
                        if (!"IBAN".equals(map.get("paymentType"))) {
                            if (layout_pay_card_contain.getChildCount() == 3 ) {
                                layout_pay_card_all.setVisibility(View.VISIBLE);
                            } else {
                                layout_pay_card.setVisibility(View.VISIBLE);
                                layout_pay_card_contain.addView(itemView(position, map));
                            }
                        }
                    }
                }
                //展开
                else {
                    // Expanding adds every non-IBAN entry, turns the arrow 180 degrees and hides
                    // the toggle row itself.
                    img_pay_card_all.setRotation(180);
                    view.setSelected(true);
                    layout_pay_card_contain.removeAllViews();
                    for (int position = 0; position < countryList.size(); position++) {
                        Map<String, String> map = countryList.get(position);
                        if (!"IBAN".equals(map.get("paymentType"))) {
                            layout_pay_card.setVisibility(View.VISIBLE);
                            layout_pay_card_contain.addView(itemView(position, map));
                            layout_pay_card_all.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        // The initial fill caps the card section at three rows. Example: entries IBAN, UCARD,
        // MCARD, VCARD, DCARD give one IBAN row and three card rows, and DCARD only makes the
        // "all" row visible. A section turns visible only when it receives a row.
        for (int position = 0; position < countryList.size(); position++) {
            Map<String, String> map = countryList.get(position);
            if ("IBAN".equals(map.get("paymentType"))) {
                layout_card.setVisibility(View.VISIBLE);
                layout_card_contain.addView(itemView(position, map));

            } else {
                if (layout_pay_card_contain.getChildCount() == 3 ) {
                    layout_pay_card_all.setVisibility(View.VISIBLE);
                } else {
                    layout_pay_card.setVisibility(View.VISIBLE);
                    layout_pay_card_contain.addView(itemView(position, map));
                }
            }
        }

        // Fires on every close, including after a row tap, and carries no Bundle.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mCloseListener != null) {
                    Message message = new Message();
                    message.what = 1069;
                    mCloseListener.onDialog(message);
                }
            }
        });
        // Back presses and outside touches do not close the sheet.
        mDialog.setCancelable(false);
        // Exceptions from the density conversion and from show are swallowed. A failed show leaves
        // no dialog and sends nothing.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
        } catch (Exception ex) {
        }
        try {
            mDialog.show();
        } catch (Exception ex) {
        }
    }

    /**
     * position is the entry's index in the full list, not its row inside a section. Example: for
     * list [IBAN, UCARD], the UCARD row reports DATA_NUMBER 1.
     */
    private View itemView(int position, Map map) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_union_card, null);

        ViewHolder mHolder = new ViewHolder();

        mHolder.tv_head = (TextView) view.findViewById(R.id.tv_item_mastercard_info_head);
        mHolder.tv_number = (TextView) view.findViewById(R.id.tv_item_union_card_info_number);
        mHolder.tv_balance = (TextView) view.findViewById(R.id.tv_item_union_card_info_balance);
        mHolder.layout_item = (LinearLayout) view.findViewById(R.id.layout_item_union_card_info_item);
        mHolder.img_select = (ImageView) view.findViewById(R.id.img_union_card_select);

        view.setTag(mHolder);

        // A paymentType that is not one of the listed values falls back to the same icon as IBAN.
        if ("IBAN".equals(map.get("paymentType"))) {
            mHolder.tv_head.setBackgroundResource(R.drawable.mastercard_pay_paytend);
        } else if ("UCARD".equals(map.get("paymentType"))) {
            mHolder.tv_head.setBackgroundResource(R.drawable.pay_type_icon_union_pay);
        } else if ("MCARD".equals(map.get("paymentType"))) {
            mHolder.tv_head.setBackgroundResource(R.drawable.pay_type_icon_master_card);
        } else if ("DCARD".equals(map.get("paymentType"))) {
            mHolder.tv_head.setBackgroundResource(R.drawable.pay_type_icon_discover);
        } else if ("VCARD".equals(map.get("paymentType"))) {
            mHolder.tv_head.setBackgroundResource(R.drawable.pay_type_icon_visa);
        } else {
            mHolder.tv_head.setBackgroundResource(R.drawable.mastercard_pay_paytend);
        }
        mHolder.tv_number.setText((String) map.get("cardNo"));
        // cardType "2" hides the balance. Otherwise the balance string is divided by "100" with
        // Util.stringDivide before Util.doubleToStr formats it, so "12345" is shown from 123.45.
        if ("2".equals(map.get("cardType"))) {
            mHolder.tv_balance.setVisibility(View.GONE);
        } else {
            mHolder.tv_balance.setText(mContext.getText(R.string.union_pay_card_list_balance) + Util.doubleToStr(Util.stringDivide((String) map.get("balance"), "100")));
        }
        // Only a select value of "1" shows the check icon. A null or any other value shows alpha0.
        if (map.get("select") == null) {
            mHolder.img_select.setImageResource(R.drawable.alpha0);
        } else {
            if ("1".equals(map.get("select"))) {
                mHolder.img_select.setImageResource(R.drawable.input_icon_entered_correctly);
            } else {
                mHolder.img_select.setImageResource(R.drawable.alpha0);
            }
        }

        // A tap reports the index and then dismisses, and the dismiss listener adds a bare 1069.
        // With no listener the tap does nothing and the sheet stays open.
        mHolder.layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCloseListener != null) {
                    Message message = new Message();
                    message.what = 1069;
                    Bundle data = new Bundle();
                    data.putInt("DATA_NUMBER", position);
                    message.setData(data);
                    mCloseListener.onDialog(message);
                    mDialog.dismiss();
                }
            }
        });

        // A non-IBAN entry whose cardType is not "2" is disabled when Util.isBig(balance / 100,
        // "0") is false. A disabled row delivers no clicks and its number turns gray. The four
        // named card brands switch to gray icons, and other types keep theirs. Example: UCARD with
        // cardType "1" and balance "0" gives a gray row that cannot be tapped.
        if (!("2".equals(map.get("cardType"))
                || "IBAN".equals(map.get("paymentType"))) &&
                !Util.isBig(Util.doubleToStr(Util.stringDivide((String)map.get("balance"), "100")), "0")) {
            mHolder.layout_item.setEnabled(false);
            mHolder.tv_number.setTextColor(mContext.getResources().getColor(R.color.gray_66));
            if ("UCARD".equals(map.get("paymentType"))) {
                mHolder.tv_head.setBackgroundResource(R.drawable.pay_union_pay_gray);
            } else if ("MCARD".equals(map.get("paymentType"))) {
                mHolder.tv_head.setBackgroundResource(R.drawable.pay_master_card_gray);
            } else if ("VCARD".equals(map.get("paymentType"))) {
                mHolder.tv_head.setBackgroundResource(R.drawable.pay_visa_gray);
            } else if ("DCARD".equals(map.get("paymentType"))) {
                mHolder.tv_head.setBackgroundResource(R.drawable.pay_discover_gray);
            }
        }

        return view;
    }


    /**
     * Holds one row's child views; itemView stores it as that row's tag.
     */
    class ViewHolder {

        TextView tv_head;
        TextView tv_number;
        TextView tv_balance;

        LinearLayout layout_item;

        ImageView img_select;
    }

}
