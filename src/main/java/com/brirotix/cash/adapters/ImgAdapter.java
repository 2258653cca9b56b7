/*
 * Banner pager pages, each an image loaded by Glide from a URL, built on LoopVPAdapter. Tapping a
 * banner does one of two things. With a listener set, it sends message 1031 carrying an index.
 * Otherwise it opens WebActivity with a link picked from mylistweb. Both paths take the pager's
 * current item minus one as the index, clamped at 0.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.activities.WebActivity;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ImgAdapter extends LoopVPAdapter<String>{
				
	OnDialogListener listener;
	
	/**
	 * Link targets for the banners, used only when no listener is set.
	 */
	private List<String> mylistweb;
	
	public ImgAdapter(Context context, ArrayList<String> urls, ViewPager viewPager) {
		super(context, urls, viewPager);
	}

	public ImgAdapter(Context context, ArrayList<String> urls,OnDialogListener listener,ViewPager viewPager) {
		super(context, urls, viewPager);
		this.listener = listener;
	}
	
	public ImgAdapter(Context context, ArrayList<String> urls,List<String> listweb,ViewPager viewPager) {
		super(context, urls, viewPager);
		this.mylistweb = listweb;
		// listweb must be non-null here, because toString is called on it for logging.
		LogUtil.log("mylistweb",""+listweb.toString());
	}

	@Override
	protected View getItemView(String weburl) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_main_home_banner, null);
		ImageView img = (ImageView) view.findViewById(R.id.img_item_main_home_banner_picture);
		img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					Message msg = new Message();
					msg.what = 1031;
					Bundle bundle = new Bundle();
					// The index is computed when the tap happens, from the pager's current item,
					// not from the URL this view was built for.
					int i = mViewPager.getCurrentItem()-1;
					LogUtil.log("webUrlArray", ""+i);
					bundle.putInt("DATA_NUMBER", i>=0?i:0);
					msg.setData(bundle);
					listener.onDialog(msg);
				}else{
					LogUtil.log("webUrlArray","11111");
					int i = mViewPager.getCurrentItem()-1;
					LogUtil.log("webUrlArray", ""+i);
					i=i>=0?i:0;
					LogUtil.log("webUrlArray", ""+i);
					if (i>=0 && mylistweb!=null && mylistweb.size()>0) {
						// The clamped index wraps by the link count. Example: current item 4 gives
						// i=3, and with 3 links 3%3=0 picks the first link.
						int i2 = i%(mylistweb.size());
						LogUtil.log("webUrlArray", ""+i2);
						String webUrl = mylistweb.get(i2);
						LogUtil.log("webUrlArray", webUrl);
						if (!StringUtil.isEmpty(webUrl)) {
							Intent intent1 = new Intent();
							intent1.setClass(mContext, WebActivity.class);
							// The link is passed under "DATA_data", with DATA_NUMBER set to 1.
							intent1.putExtra("DATA_data", webUrl);
							intent1.putExtra("DATA_NUMBER", 1);
							mContext.startActivity(intent1);
						}
					}
				}
			}
		});
		// 网络图片
		if(!StringUtil.isEmpty(weburl)){
			// The same drawable serves as placeholder and error image. An empty URL skips loading,
			// so the image keeps whatever the layout gives it.
			RequestOptions options = new RequestOptions()
					.placeholder(R.drawable.home_default_ad)//加载成功之前占位图
					.error(R.drawable.home_default_ad);//加载错误之后的错误图
			Glide.with(mContext)
			.load(weburl)
			.apply(options)
			.into(img);
		}

		return view;
	}
}
