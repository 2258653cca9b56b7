/*
 * Renders a list of string maps as picture or attachment tiles, each driven by its DATA_NAME
 * value, and reports taps to an OnDialogListener as Message objects. getView splits entries into
 * two kinds. The add placeholder shows an upload icon and sends code 1076 when its layout is
 * tapped. A file entry shows a type icon, the bare file name and a delete button that sends code
 * 1091. Both messages carry the constructor's flag under DIALOG_FLAG and the row position under
 * DATA_NUMBER, so the listener must map that index back to the same list the adapter holds.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.utils.LogUtil;

import java.util.List;
import java.util.Map;

public class SurveyOrderPictureAdapter extends BaseAdapter {
	List<Map<String, String>> mFunctions;
	Context mContext;
	/**
	 * Copied unchanged into every outgoing message under DIALOG_FLAG; the adapter reads it nowhere
	 * else.
	 */
	private String flag;
	OnDialogListener mListener;

	public SurveyOrderPictureAdapter(Context mContext, List<Map<String, String>> mFunctions, String flag, OnDialogListener listener) {
		super();
		this.mContext = mContext;
		this.mFunctions = mFunctions;
		this.flag = flag;
		this.mListener = listener;
	}

	@Override
	public int getCount() {
		// A null or empty list yields zero rows, so the framework does not ask getView for any
		// position.
		return mFunctions != null && !mFunctions.isEmpty() ? mFunctions.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mFunctions != null && !mFunctions.isEmpty() ? mFunctions.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Out-of-range positions and a null or empty list all map to id 0 rather than throwing.
		return mFunctions != null && !mFunctions.isEmpty() && position >= 0 && position < mFunctions.size() ? position : 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if(convertView == null){
			mViewHolder = new ViewHolder();
			// Rows are inflated once and then reused through the ViewHolder tag, so each branch
			// below must reset every view it touches or the previous row's state shows through.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_settlement_picture, null);
			mViewHolder.layout_add = (RelativeLayout) convertView.findViewById(R.id.layout_item_settlement_picture_add);
			mViewHolder.img_icon = (ImageView) convertView.findViewById(R.id.img_item_settlement_picture);
			mViewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_settlement_picture_name);
			mViewHolder.img_delete = (ImageView) convertView.findViewById(R.id.img_item_settlement_picture_delete);
			convertView.setTag(mViewHolder);
		}else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		// "-2" marks the placeholder entry used to add a new picture
		if("-2".equals(mFunctions.get(position).get("DATA_NAME"))) {
			mViewHolder.img_icon.setImageResource(R.drawable.open_account_business_picture_icon_update);
			// INVISIBLE rather than GONE keeps these areas taking space, so the placeholder tile
			// keeps the file tiles' layout. Invisible views get no clicks, so a delete listener
			// left from a reused row cannot fire.
			mViewHolder.img_delete.setVisibility(View.INVISIBLE);
			mViewHolder.tv_name.setVisibility(View.INVISIBLE);
			LogUtil.log(mViewHolder.layout_add.getId() + "");
			mViewHolder.layout_add.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The placeholder test is repeated at tap time because this listener stays on
					// the layout after the view is reused for a file entry; re-reading the list
					// makes that leftover listener do nothing.
					if ("-2".equals(mFunctions.get(position).get("DATA_NAME")) && mListener != null) {
						Message mMessage = new Message();
						mMessage.what = 1076;
						Bundle bData = new Bundle();
						bData.putString("DIALOG_FLAG", flag);
						bData.putInt("DATA_NUMBER", position);
						mMessage.setData(bData);
						mListener.onDialog(mMessage);
					}
				}
			});
		} else {
			String imageUrl = mFunctions.get(position).get("DATA_NAME");
			// The extension is the text after the last dot, and the shown name is the segment
			// before it, cut after the last slash. "files/receipt.jpg" gives realIcon "jpg" and
			// name "receipt"; "receipt" with no dot gives realIcon "" and name "receipt".
			String[] icon = imageUrl.split("\\.");
			String realIcon = icon.length > 1 ? icon[icon.length - 1] : "";
			String[] name = icon[icon.length > 1 ? icon.length - 2 : 0].split("/");
			for (String s : name) {
				LogUtil.log(s);
			}
			if(name.length > 1) {
				mViewHolder.tv_name.setText(name[name.length-1]);
			}else {
				mViewHolder.tv_name.setText(name[0]);
			}
			mViewHolder.tv_name.setVisibility(View.VISIBLE);
			// An extension outside these five groups sets no image, so the tile keeps whatever
			// icon the reused view last showed.
			if("png".equals(realIcon.toLowerCase())) {
				mViewHolder.img_icon.setImageResource(R.drawable.open_account_business_picture_icon_png);
			} else if("jpg".equals(realIcon.toLowerCase()) || "jpeg".equals(realIcon.toLowerCase())) {
				mViewHolder.img_icon.setImageResource(R.drawable.open_account_business_picture_icon_jpg);
			} else if("pdf".equals(realIcon.toLowerCase())) {
				mViewHolder.img_icon.setImageResource(R.drawable.open_account_business_picture_icon_pdf);
			} else if("doc".equals(realIcon.toLowerCase()) || "docx".equals(realIcon.toLowerCase())) {
				mViewHolder.img_icon.setImageResource(R.drawable.open_account_business_picture_icon_word);
			} else if("xls".equals(realIcon.toLowerCase()) || "xlsx".equals(realIcon.toLowerCase())) {
				mViewHolder.img_icon.setImageResource(R.drawable.settlement_picture_excl);
			}
			mViewHolder.img_delete.setVisibility(View.VISIBLE);
			mViewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mListener!=null) {
						Message mMessage = new Message();
						mMessage.what = 1091;
						Bundle bData = new Bundle();
						bData.putString("DIALOG_FLAG", flag);
						bData.putInt("DATA_NUMBER", position);
						mMessage.setData(bData);
						mListener.onDialog(mMessage);
					}
				}
			});
		}

		return convertView;
	}

	private static class ViewHolder {
		RelativeLayout layout_add;
		ImageView img_icon, img_delete;
		TextView tv_name;
	}
}
