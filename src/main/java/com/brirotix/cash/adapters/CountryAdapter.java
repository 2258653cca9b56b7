/*
 * Lists Country objects in the item_country layout, showing the country's text as its name and
 * using the English name when the text is empty. Each row also shows a national flag found by name
 * at bind time: "national_flag_" plus the lower-cased country code, resolved with
 * Resources.getIdentifier against the app's package. Rows are recycled through a ViewHolder held
 * in the view's tag.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.classes.Country;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;
import java.util.Locale;

public class CountryAdapter extends BaseAdapter{
	List<Country> commonAccounts;
	Context mContext;
	
	public CountryAdapter(Context mContext, List<Country> commonAccounts) {
		this.commonAccounts = commonAccounts;
		this.mContext = mContext;
	}
	
	
	@Override
	public int getCount() {
		if (commonAccounts != null) {
			return commonAccounts.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (commonAccounts != null) {
			return commonAccounts.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		View view = null;
		Country country = commonAccounts.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.item_country, null);
			holder.tv_name = (TextView) view.findViewById(R.id.tv_item_country_name);
			holder.img_flag = (ImageView) view.findViewById(R.id.img_item_country_national_flag);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			view = convertView;
		}
		
		holder.tv_name.setText(StringUtil.isEmpty(country.getText()) ? country.getEnglish() : country.getText());
		// getIdentifier returns 0 when no drawable has that name, and that value goes straight to
		// setImageResource. getCode must be non-null; for code "US" the name looked up is
		// national_flag_us.
		int res = mContext.getResources().getIdentifier("national_flag_" + country.getCode().toLowerCase(Locale.ROOT), "drawable", mContext.getPackageName());

		holder.img_flag.setImageResource(res);
		return view;
	}
	
	class ViewHolder {
		TextView tv_name;
		ImageView img_flag;
	}
}
