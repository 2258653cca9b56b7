/*
 * Binds payment request maps to RecyclerView rows, choosing the row's wording by whether the
 * signed-in user is the payer. The payer sees the other party's name, a yellow waiting status and
 * a minus-signed amount; otherwise the row shows the payer's name, a green status and a plus sign.
 * The head text is the first letter of whichever name was shown. Tapping a row sends the listener
 * a Message with what 1074 and the position under DATA_NUMBER.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirotix.cash.R;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.List;
import java.util.Map;

public class PaymentAdapter extends RecyclerView.Adapter{
    List<Map> commonAccounts;
    Context mContext;
    OnDialogListener mListener;

    public PaymentAdapter(Context context,OnDialogListener listener, List<Map> functions) {
        this.commonAccounts = functions;
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating without a parent drops the root's layout params, so full-width, wrap-content
        // params are set by hand to keep rows stretched across the list.
        View inflate = inflater.inflate(R.layout.item_payment, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        inflate.setLayoutParams(lp);
        ViewHolder myViewHolder = new ViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Map map = commonAccounts.get(position);
        ((ViewHolder)holder).tv_date.setText((String)map.get("createDate"));
        // payUserId arrives as a Double, so it is cut to an int and turned into text before
        // comparing with the stored user id: 1234.0 becomes "1234". A missing payUserId throws
        // NullPointerException. The head letter below is read back from tv_name, so the name must
        // be set first.
        if (UserInfo.getInfo().getUserId().equals(""+((Double) map.get("payUserId")).intValue())){
            ((ViewHolder)holder).tv_name.setText((String)map.get("rUserName"));
            ((ViewHolder)holder).tv_status.setText(R.string.trade_records_str_wait_pay);
            ((ViewHolder)holder).tv_status.setTextColor(this.mContext.getResources().getColor(R.color.yellow_main_home));
            ((ViewHolder)holder).tv_amount.setText("-"+ CurrencyUtil.getAmountAndCurrencySymbol(mContext,(String)map.get("currency"), Util.doubleToString((Double) map.get("amount"))));
        }else{
            ((ViewHolder)holder).tv_name.setText((String)map.get("payUserName"));
            ((ViewHolder)holder).tv_status.setText(R.string.trade_records_str_what_pay);
            ((ViewHolder)holder).tv_status.setTextColor(this.mContext.getResources().getColor(R.color.green_main_home));
            ((ViewHolder)holder).tv_amount.setText("+"+CurrencyUtil.getAmountAndCurrencySymbol(mContext,(String)map.get("currency"), Util.doubleToString((Double) map.get("amount"))));
        }
        ((ViewHolder)holder).tv_head.setText(StringUtil.isEmpty(((ViewHolder)holder).tv_name.getText().toString().trim())?
                "":((ViewHolder)holder).tv_name.getText().toString().trim().substring(0,1));
        ((ViewHolder)holder).layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time; the listener gets only that
                // index, not the map itself.
                if (mListener!=null){
                    Message message = new Message();
                    message.what = 1074;
                    Bundle bundle = new Bundle();
                    bundle.putInt("DATA_NUMBER",position);
                    message.setData(bundle);
                    mListener.onDialog(message);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return commonAccounts == null ? 0 : commonAccounts.size();
    }

    /**
     * Looks up every child view once when the holder is built, so binding only sets text and
     * listeners.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name,tv_date,tv_status,tv_amount,tv_head;
        public LinearLayout layout_item;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_item_payment_name);
            tv_date = (TextView) itemView.findViewById(R.id.tv_item_payment_date);
            tv_status = (TextView) itemView.findViewById(R.id.tv_item_payment_status);
            tv_amount = (TextView) itemView.findViewById(R.id.tv_item_payment_amount);
            tv_head = (TextView) itemView.findViewById(R.id.tv_item_payment_head);
            layout_item = (LinearLayout) itemView.findViewById(R.id.layout_item_payment);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever rows above it are inserted or
        // removed.
        return position;
    }
}
