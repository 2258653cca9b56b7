/*
 * Binds the activity_global_fast_account_xlist layout, whose root is a SwipeRefreshLayout, to
 * typed fields for its list, empty-state and add views. The inflate overloads build the tree and
 * pass its root to bind. bind looks up five required children by id in order and throws a
 * NullPointerException naming the first one that is missing. The refresh layout field is not
 * looked up; it is the root itself, so getRoot and layoutActivityGlobalFastListRefresh return the
 * same object.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;
import com.brirotix.cash.ui.views.XScrollListView;

/**
 * Same pattern as ActivityGlobalFast1Binding: immutable references set once by a private
 * constructor that is reached only through bind.
 */
public final class ActivityGlobalFastAccountXlistBinding implements ViewBinding {
@NonNull
private final SwipeRefreshLayout rootView;

@NonNull
public final ImageView imgActivityExchangeCurrencyXlistNo;

@NonNull
public final LinearLayout layoutActivityGlobalFastAccountListAdd;

/**
 * Aliases rootView rather than a looked-up child, so it refers to the same SwipeRefreshLayout that
 * getRoot returns.
 */
@NonNull
public final SwipeRefreshLayout layoutActivityGlobalFastListRefresh;

@NonNull
public final LinearLayout layoutActivityXlistNo;

@NonNull
public final XScrollListView listActivityXlistContainer;

@NonNull
public final TextView tvActivityXlistNo;

private ActivityGlobalFastAccountXlistBinding(@NonNull SwipeRefreshLayout rootView,
    @NonNull ImageView imgActivityExchangeCurrencyXlistNo,
    @NonNull LinearLayout layoutActivityGlobalFastAccountListAdd,
    @NonNull SwipeRefreshLayout layoutActivityGlobalFastListRefresh,
    @NonNull LinearLayout layoutActivityXlistNo,
    @NonNull XScrollListView listActivityXlistContainer, @NonNull TextView tvActivityXlistNo) {
  this.rootView = rootView;
  this.imgActivityExchangeCurrencyXlistNo = imgActivityExchangeCurrencyXlistNo;
  this.layoutActivityGlobalFastAccountListAdd = layoutActivityGlobalFastAccountListAdd;
  this.layoutActivityGlobalFastListRefresh = layoutActivityGlobalFastListRefresh;
  this.layoutActivityXlistNo = layoutActivityXlistNo;
  this.listActivityXlistContainer = listActivityXlistContainer;
  this.tvActivityXlistNo = tvActivityXlistNo;
}

@Override
@NonNull
public SwipeRefreshLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityGlobalFastAccountXlistBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityGlobalFastAccountXlistBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent only supplies layout parameters here, and attaching is done afterwards; a null
  // parent with attachToParent true makes addView throw.
  View root = inflater.inflate(R.layout.activity_global_fast_account_xlist, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityGlobalFastAccountXlistBinding bind(@NonNull View rootView) {
  int id;
  // Any null lookup breaks out of this block to the error path, where id names the view that was
  // missing.
  missingId: {
    id = R.id.img_activity_exchange_currency_xlist_no;
    ImageView imgActivityExchangeCurrencyXlistNo = ViewBindings.findChildViewById(rootView, id);
    if (imgActivityExchangeCurrencyXlistNo == null) {
      break missingId;
    }

    id = R.id.layout_activity_global_fast_account_list_add;
    LinearLayout layoutActivityGlobalFastAccountListAdd = ViewBindings.findChildViewById(rootView, id);
    if (layoutActivityGlobalFastAccountListAdd == null) {
      break missingId;
    }

    // Taken from the root by a cast instead of a lookup, in field order between the other lookups;
    // if rootView is not a SwipeRefreshLayout this throws a ClassCastException before the
    // remaining three ids are checked.
    SwipeRefreshLayout layoutActivityGlobalFastListRefresh = (SwipeRefreshLayout) rootView;

    id = R.id.layout_activity_xlist_no;
    LinearLayout layoutActivityXlistNo = ViewBindings.findChildViewById(rootView, id);
    if (layoutActivityXlistNo == null) {
      break missingId;
    }

    id = R.id.list_activity_xlist_container;
    XScrollListView listActivityXlistContainer = ViewBindings.findChildViewById(rootView, id);
    if (listActivityXlistContainer == null) {
      break missingId;
    }

    id = R.id.tv_activity_xlist_no;
    TextView tvActivityXlistNo = ViewBindings.findChildViewById(rootView, id);
    if (tvActivityXlistNo == null) {
      break missingId;
    }

    return new ActivityGlobalFastAccountXlistBinding((SwipeRefreshLayout) rootView,
        imgActivityExchangeCurrencyXlistNo, layoutActivityGlobalFastAccountListAdd,
        layoutActivityGlobalFastListRefresh, layoutActivityXlistNo, listActivityXlistContainer,
        tvActivityXlistNo);
  }
  // Resolves the id of the first missing view to its resource name, for example
  // com.brirotix.cash:id/list_activity_xlist_container when the list is absent.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
