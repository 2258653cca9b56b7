package com.brirotix.cash.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Endless pager over a list. With more than one item the pages are
 * [last, item 0, ..., item n-1, first]: item i sits on page i+1, and reaching either copy at the
 * ends jumps silently to the real page, so swiping never stops. A single item is shown alone on
 * page 0.
 */
public abstract class LoopVPAdapter<T> extends PagerAdapter {

	protected Context mContext;
	protected ViewPager mViewPager;
	private ArrayList<T> mList;

	public LoopVPAdapter(Context context, ArrayList<T> list, ViewPager viewPager) {
		this.mContext = context;
		this.mList = list == null ? new ArrayList<T>() : list;
		this.mViewPager = viewPager;
		mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
				if (state != ViewPager.SCROLL_STATE_IDLE || mList.size() < 2) {
					return;
				}
				int current = mViewPager.getCurrentItem();
				if (current == 0) {
					mViewPager.setCurrentItem(mList.size(), false);
				} else if (current == mList.size() + 1) {
					mViewPager.setCurrentItem(1, false);
				}
			}
		});
		mViewPager.setAdapter(this);
		if (mList.size() > 1) {
			mViewPager.setCurrentItem(1, false);
		}
	}

	/**
	 * The page view for one item.
	 */
	protected abstract View getItemView(T item);

	@Override
	public int getCount() {
		return mList.size() > 1 ? mList.size() + 2 : mList.size();
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		return view == object;
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		View view = getItemView(mList.get(getItemIndex(position)));
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		container.removeView((View) object);
	}

	private int getItemIndex(int position) {
		int size = mList.size();
		if (size < 2) {
			return position;
		}
		return (position - 1 + size) % size;
	}
}
