/*
 * Binds account maps into item_account_number rows. Each row gets an icon chosen from the account
 * type, cardType and cardChannel, a number shown as is for Iban/Wallet or masked and spaced for
 * cards, the decoded English name, and an embedded ListView of balances. Before each row's info
 * list goes to an AccountBalanceAdapter with highlighting on, the row's integer account type is
 * written into every inner map. The inner adapter's isSelect needs that value to compare each
 * balance against UserInfo.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.Util;

import java.util.List;
import java.util.Map;

public class AccountItemAdapter extends BaseAdapter {
    /**
     * Row maps with a Double accountType, cardType, cardChannel, accountNum, enAccountName and an
     * info list of balance maps. A null list gives zero rows.
     */
    List<Map> commonAccounts;
    OnDialogListener mListener;
    Context mContext;

    public AccountItemAdapter(Context mContext, OnDialogListener listener, List<Map> list) {
        commonAccounts = list;
        mListener = listener;
        this.mContext = mContext;

    }

    class PersonViewHolder {
        ListView list_container;
        ImageView img_account_type;
        TextView tv_account_name, tv_account_number;
    }


    @Override
    public int getCount() {
        if (commonAccounts != null)
            return commonAccounts.size();
        return 0;
    }


    @Override
    public Map getItem(int i) {
        if (commonAccounts != null)
            return commonAccounts.get(i);
        return null;
    }

    @Override

    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        View view1 = getPersonViewHolderView(i, view, viewGroup);

        return view1;
    }


    /**
     * Reuses the cached holder of a recycled view, and every displayed field is set on each call.
     * It expects commonAccounts and the row's info list to be non-null.
     */
    public View getPersonViewHolderView(int position, View convertView, ViewGroup viewGroup) {
        View view;
        PersonViewHolder viewHolder;
        final Map account = commonAccounts.get(position);
        if (convertView == null) {
            viewHolder = new PersonViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_account_number, null);
            viewHolder.img_account_type = (ImageView) view.findViewById(R.id.img_item_account_number_type);
            viewHolder.tv_account_name = (TextView) view.findViewById(R.id.tv_item_account_number_name);
            viewHolder.tv_account_number = (TextView) view.findViewById(R.id.tv_item_account_number_number);
            viewHolder.list_container = (ListView) view.findViewById(R.id.list_item_account_number_container);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (PersonViewHolder) view.getTag();
        }
        // accountType arrives as a Double. It is truncated to an int once and used both to choose
        // the icon and to fill the inner maps.
        int actType = ((Double)account.get("accountType")).intValue();
        String typeStr = (String) account.get("cardType");
        String cardIcon = (String) account.get("cardChannel");
        // Type 2 uses the person icon for Iban and Wallet, and any other type uses the business
        // icon. For cards, both branches map cardChannel "2", "4" and "5" to the same icons and
        // fall back to the default card icon; only the order of the tests differs.
        if (actType == 2) {
            if ("Iban".equals(typeStr)||"Wallet".equals(typeStr)) {
                viewHolder.img_account_type.setImageResource(R.drawable.main_account_icon_head_persion);
            } else {

                if ("2".equals(cardIcon)) {
                    viewHolder.img_account_type.setImageResource(R.drawable.union_icon_item_head);
                } else if ("4".equals(cardIcon)) {
                    viewHolder.img_account_type.setImageResource(R.drawable.visa_icon_item_head);
                } else if ("5".equals(cardIcon)) {
                    viewHolder.img_account_type.setImageResource(R.drawable.pay_type_icon_discover);
                }else {
                    viewHolder.img_account_type.setImageResource(R.drawable.main_account_icon_head_mastercard);
                }

            }
          if ("Iban".equals(typeStr)||"Wallet".equals(typeStr)) {
              viewHolder.tv_account_number.setText((String) account.get("accountNum"));
            }else {
              // Card numbers are masked with getFront6AndEnd4 and then grouped by get4Space.
              viewHolder.tv_account_number.setText(Util.get4Space(Util.getFront6AndEnd4((String) account.get("accountNum"))));
            }
        } else {

            if ("Iban".equals(typeStr)||"Wallet".equals(typeStr)) {
                viewHolder.img_account_type.setImageResource(R.drawable.main_account_icon_head_business);
            } else {
                if ("5".equals(cardIcon)) {
                    viewHolder.img_account_type.setImageResource(R.drawable.pay_type_icon_discover);
                } else if ("4".equals(cardIcon)) {
                    viewHolder.img_account_type.setImageResource(R.drawable.visa_icon_item_head);
                } else if ("2".equals(cardIcon)) {
                    viewHolder.img_account_type.setImageResource(R.drawable.union_icon_item_head);
                } else {
                    viewHolder.img_account_type.setImageResource(R.drawable.main_account_icon_head_mastercard);
                }
            }
            if ("Iban".equals(typeStr)||"Wallet".equals(typeStr)) {
                viewHolder.tv_account_number.setText((String) account.get("accountNum"));
            } else {
                viewHolder.tv_account_number.setText(Util.get4Space(Util.getFront6AndEnd4((String) account.get("accountNum"))));
            }
        }

        viewHolder.tv_account_name.setText(Util.decodeSpecialStr((String) account.get("enAccountName")));


        // The inner maps are changed in place, so the caller's account data ends up holding an
        // Integer accountType. Repeating this on each bind rewrites the same value.
        List<Map> list = (List<Map>) account.get("info");
        for (Map map : list) {
            // Stored boxed as an Integer, which is what the (int) cast in
            // AccountBalanceAdapter.isSelect unboxes. A Double would fail that cast.
            map.put("accountType", actType);
        }
        // The three-argument constructor keeps highlighting on, so the balance that matches the
        // user's current account, type and currency is tinted.
        AccountBalanceAdapter adapter = new AccountBalanceAdapter(mContext, mListener, list);
        viewHolder.list_container.setAdapter(adapter);


        return view;
    }

    /**
     * Compares the account number and the selected account type with UserInfo. accountType must be
     * an Integer for the (int) cast.
     */
    private boolean isSelect(Map<String, Object> account) {
        return UserInfo.getInfo().getAccountNum().equals((String) account.get("accountNum"))
                && UserInfo.getInfo().getSelectAccountType() == (int) account.get("accountType");
    }

}
