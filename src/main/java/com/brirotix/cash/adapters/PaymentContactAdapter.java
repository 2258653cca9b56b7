/*
 * Binds phone contacts to RecyclerView rows with name, mobile number and a round head holding the
 * name's first letter. Head backgrounds alternate yellow and green by position. Tapping a row
 * sends the listener a Message with what 1073 and the position under DATA_NUMBER. The number field
 * counts how often the first row is bound and logs the running count.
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
import com.brirotix.cash.classes.ContactUser;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;

public class PaymentContactAdapter extends RecyclerView.Adapter{
    /**
     * Incremented only when position 0 is bound, so it counts binds of the top row over the
     * adapter's life, starting from 0 in the constructor.
     */
    int number;
    List<ContactUser> commonAccounts;
    Context mContext;
    OnDialogListener mListener;

    public PaymentContactAdapter(Context context, OnDialogListener listener, List<ContactUser> functions) {
        this.commonAccounts = functions;
        this.mContext = context;
        this.mListener = listener;
        number = 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without a parent, so full-width, wrap-content params are set here.
        View inflate = inflater.inflate(R.layout.item_payment_contact, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        inflate.setLayoutParams(lp);
        ViewHolder myViewHolder = new ViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The log text is the label followed directly by the count, for example
        // Contact_number_show3 on the third bind of the top row.
        if (position==0){
            number ++;
            LogUtil.log("Contact_number_show" + number);
        }
        ContactUser map = commonAccounts.get(position);
        ((ViewHolder)holder).tv_mobile.setText(map.getMobile());
        ((ViewHolder)holder).tv_name.setText(map.getName());
        // Even positions get yellow and odd ones green, so position 3 is green; both branches set
        // a background because recycled holders keep the last one.
        if (position%2==0){
            ((ViewHolder)holder).tv_head.setBackgroundResource(R.drawable.draw_payment_contact_head_circle_yellow);
        }else{
            ((ViewHolder)holder).tv_head.setBackgroundResource(R.drawable.draw_payment_contact_head_circle_green);
        }
        ((ViewHolder)holder).tv_head.setText(StringUtil.isEmpty(map.getName())?
                "":map.getName().substring(0,1));
        ((ViewHolder)holder).layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position is sent, not the ContactUser itself.
                if (mListener!=null){
                    Message message = new Message();
                    message.what = 1073;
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
        // A null list yields zero rows.
        return commonAccounts == null ? 0 : commonAccounts.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name,tv_mobile,tv_head;
        public LinearLayout layout_item;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_item_payment_contact_name);
            tv_mobile = (TextView) itemView.findViewById(R.id.tv_item_payment_contact_mobile);
            tv_head = (TextView) itemView.findViewById(R.id.tv_item_payment_contact_head);
            layout_item = (LinearLayout) itemView.findViewById(R.id.layout_item_payment_contact);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
