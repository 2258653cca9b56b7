/*
 * Shows account maps as selectable rows with a name, a number, a person or business icon and a
 * checkbox. The checkbox follows the adapter's single selectType rather than any per-row state: a
 * row is checked when its accountType equals selectType. setSelectType changes only rows bound
 * after the call, so visible rows update only when the list is rebound, for example by
 * notifyDataSetChanged.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirotix.cash.R;

import java.util.List;
import java.util.Map;

public class AccountSelectAdapter extends BaseAdapter {
  
  List<Map> commonAccounts;
  Context mContext;
  
  public AccountSelectAdapter(Context mContext, List<Map> list) {
    commonAccounts = list;
    this.mContext = mContext;
  
  }
  
  class ViewHolder {
    TextView tv_name, tv_number;
    CheckBox cb_select;
    ImageView cb_type;
  }
  
  /**
   * Defaults to 2, so rows whose accountType is 2 start out checked.
   */
  int selectType = 2;
  
  @Override
  public int getCount() {
    if (commonAccounts != null)
      return commonAccounts.size();
    return 0;
  }
  
  
  @Override
  public Object getItem(int i) {
    if (commonAccounts != null)
      return commonAccounts.get(i);
    return null;
  }
  
  
  public void setSelectType(int selectType) {
    this.selectType = selectType;
  }
  
  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    View view;
    ViewHolder viewHolder;
    Map account = commonAccounts.get(position);
    if (convertView == null) {
      viewHolder = new ViewHolder();
      view = LayoutInflater.from(mContext).inflate(R.layout.item_select_account, null);
      viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_item_select_account_name);
      viewHolder.tv_number = (TextView) view.findViewById(R.id.tv_item_select_account_number);
      viewHolder.cb_type = (ImageView) view.findViewById(R.id.img_item_select_account_type);
      viewHolder.cb_select = (CheckBox) view.findViewById(R.id.cb_item_select_account_select);
      view.setTag(viewHolder);
    } else {
      view = convertView;
      viewHolder = (ViewHolder) view.getTag();
    }
    // accountType is read as a Double and truncated. A value of 2 gives the person icon, and any
    // other value, such as 1, gives the business icon.
    int type = ((Double)account.get("accountType")).intValue();
   
    // The checked state is recomputed on every bind, so a recycled checkbox never keeps the
    // previous row's state.
    viewHolder.cb_select.setChecked(type == selectType);
    viewHolder.cb_type.setImageResource(type == 2 ? R.drawable.main_account_icon_head_persion : R.drawable.main_account_icon_head_business);
    viewHolder.tv_number.setText((String) account.get("accountNum"));
    viewHolder.tv_name.setText((String)account.get("accountName"));
    
    return view;
  }
  
  @Override
  public long getItemId(int i) {
    return i;
  }
}
