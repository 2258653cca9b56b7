/*
 * Pages through a fixed, caller-supplied list of Fragments. Page i returns the i-th list entry,
 * and the page count is the list size, or 0 when the list is null.
 */
package com.brirotix.cash.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class GuideFragmentAdapter extends FragmentStatePagerAdapter {
	private ArrayList<Fragment> views;

	public GuideFragmentAdapter(FragmentManager fm, ArrayList<Fragment> views) {
		super(fm);
		this.views = views;
	}

	@Override
	public Fragment getItem(int position) {
		return views.get(position);
	}

	@Override
	public int getCount() {
		if (views != null) {
			return views.size();
		}
		return 0;
	}
}
