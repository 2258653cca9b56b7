/*
 * Binds the country-selection layout, a LinearLayout root holding a ListView and a TextView.
 * inflate hands the inflated root to bind, which finds both children before it calls the private
 * constructor. If either child is missing, bind throws a NullPointerException naming that child's
 * id. The ListView field is exposed directly, so callers set its adapter and listeners themselves.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityOpenAccountCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listActivityOpenAccountCountryList;

  @NonNull
  public final TextView tvActivityOpenAccountCountrySuggest;

  private ActivityOpenAccountCountryBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listActivityOpenAccountCountryList,
      @NonNull TextView tvActivityOpenAccountCountrySuggest) {
    this.rootView = rootView;
    this.listActivityOpenAccountCountryList = listActivityOpenAccountCountryList;
    this.tvActivityOpenAccountCountrySuggest = tvActivityOpenAccountCountrySuggest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The narrowed LinearLayout return type lets callers reach layout-specific methods on the root
    // without casting.
    return rootView;
  }

  @NonNull
  public static ActivityOpenAccountCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, because there is no parent and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; false keeps the returned view as the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.activity_open_account_country, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountCountryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The list is looked up before the text, so if both are missing the error names the list's id.
    missingId: {
      id = R.id.list_activity_open_account_country_list;
      ListView listActivityOpenAccountCountryList = ViewBindings.findChildViewById(rootView, id);
      if (listActivityOpenAccountCountryList == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_country_suggest;
      TextView tvActivityOpenAccountCountrySuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountCountrySuggest == null) {
        break missingId;
      }

      // A root element that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityOpenAccountCountryBinding((LinearLayout) rootView,
          listActivityOpenAccountCountryList, tvActivityOpenAccountCountrySuggest);
    }
    // Builds the error text from the resource name of whichever id stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
