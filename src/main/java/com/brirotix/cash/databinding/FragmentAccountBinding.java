/*
 * Holds typed references to the views of the fragment_account layout, so callers do not need their
 * own lookups. inflate builds the layout and then passes its root to bind, and a caller that
 * already has a root can call bind directly. bind requires all five child ids to be present and
 * the root to be a LinearLayout, or it throws instead of returning a partly filled object. Fields
 * are final and set once, and the instance keeps no other state.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class FragmentAccountBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imgFragmentAccountType;

    public final LinearLayout layoutFragmentAccountItem;

    public final ListView listFragmentAccountList;

    public final TextView tvFragmentAccountName;

    public final TextView tvFragmentAccountNumber;

    private FragmentAccountBinding(LinearLayout rootView, ImageView imgFragmentAccountType,
                                   LinearLayout layoutFragmentAccountItem, ListView listFragmentAccountList,
                                   TextView tvFragmentAccountName, TextView tvFragmentAccountNumber) {
        this.rootView = rootView;
        this.imgFragmentAccountType = imgFragmentAccountType;
        this.layoutFragmentAccountItem = layoutFragmentAccountItem;
        this.listFragmentAccountList = listFragmentAccountList;
        this.tvFragmentAccountName = tvFragmentAccountName;
        this.tvFragmentAccountNumber = tvFragmentAccountNumber;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root gets no layout params from a parent, and nothing is attached.
     */
    public static FragmentAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left false here and done by addView below, so bind always gets the new root
        // and not the parent.
        View root = inflater.inflate(R.layout.fragment_account, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAccountBinding bind(View rootView) {
        int id;
        // Each step sets id before testing its view, so a break leaves id naming the first missing
        // view in this order. For example, a layout without tv_fragment_account_name passes three
        // checks, stops at the fourth and reports that name.
        missingId: {
            id = R.id.img_fragment_account_type;
            ImageView imgFragmentAccountType = ViewBindings.findChildViewById(rootView, id);
            if (imgFragmentAccountType == null) {
                break missingId;
            }

            id = R.id.layout_fragment_account_item;
            LinearLayout layoutFragmentAccountItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutFragmentAccountItem == null) {
                break missingId;
            }

            id = R.id.list_fragment_account_list;
            ListView listFragmentAccountList = ViewBindings.findChildViewById(rootView, id);
            if (listFragmentAccountList == null) {
                break missingId;
            }

            id = R.id.tv_fragment_account_name;
            TextView tvFragmentAccountName = ViewBindings.findChildViewById(rootView, id);
            if (tvFragmentAccountName == null) {
                break missingId;
            }

            id = R.id.tv_fragment_account_number;
            TextView tvFragmentAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvFragmentAccountNumber == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root is not a LinearLayout, even when
            // every child was found.
            return new FragmentAccountBinding((LinearLayout) rootView, imgFragmentAccountType,
                    layoutFragmentAccountItem, listFragmentAccountList, tvFragmentAccountName,
                    tvFragmentAccountNumber);
        }
        // getResourceName turns the int id back into its full resource name, so the message names
        // the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
