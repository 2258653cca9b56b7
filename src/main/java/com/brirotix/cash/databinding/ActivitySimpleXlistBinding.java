/*
 * Binds the activity_simple_xlist layout. The inflate overloads build the view tree, and bind
 * looks up its five required children by id and stores them, with the RelativeLayout root, in
 * final fields. One child is the custom XListView, typed as such so callers can use its own
 * methods without casting. A missing child makes bind throw with the resource name of the first
 * one not found, so no partial binding can be created.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;
import com.brirotix.cash.ui.views.XListView;

public final class ActivitySimpleXlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnActivityXlistRefresh;

  @NonNull
  public final ImageView imgActivityXlistNo;

  @NonNull
  public final SwipeRefreshLayout layoutActivityXlistNo;

  /**
   * Typed as XListView, so the assignment in bind checks the found view against that class; a
   * plain ListView under this id would fail there with ClassCastException.
   */
  @NonNull
  public final XListView listActivityXlistContainer;

  @NonNull
  public final TextView tvActivityXlistNo;

  private ActivitySimpleXlistBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnActivityXlistRefresh, @NonNull ImageView imgActivityXlistNo,
      @NonNull SwipeRefreshLayout layoutActivityXlistNo,
      @NonNull XListView listActivityXlistContainer, @NonNull TextView tvActivityXlistNo) {
    this.rootView = rootView;
    this.btnActivityXlistRefresh = btnActivityXlistRefresh;
    this.imgActivityXlistNo = imgActivityXlistNo;
    this.layoutActivityXlistNo = layoutActivityXlistNo;
    this.listActivityXlistContainer = listActivityXlistContainer;
    this.tvActivityXlistNo = tvActivityXlistNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleXlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleXlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only. Attaching is done by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_simple_xlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleXlistBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Five lookups run in fixed order, and the first null leaves id on that view and skips the
    // rest. For example, a missing img_activity_xlist_no stops the search before
    // layout_activity_xlist_no is ever looked up.
    missingId: {
      id = R.id.btn_activity_xlist_refresh;
      AppCompatButton btnActivityXlistRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityXlistRefresh == null) {
        break missingId;
      }

      id = R.id.img_activity_xlist_no;
      ImageView imgActivityXlistNo = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityXlistNo == null) {
        break missingId;
      }

      id = R.id.layout_activity_xlist_no;
      SwipeRefreshLayout layoutActivityXlistNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityXlistNo == null) {
        break missingId;
      }

      id = R.id.list_activity_xlist_container;
      XListView listActivityXlistContainer = ViewBindings.findChildViewById(rootView, id);
      if (listActivityXlistContainer == null) {
        break missingId;
      }

      id = R.id.tv_activity_xlist_no;
      TextView tvActivityXlistNo = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityXlistNo == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root must be a RelativeLayout or
      // this cast throws.
      return new ActivitySimpleXlistBinding((RelativeLayout) rootView, btnActivityXlistRefresh,
          imgActivityXlistNo, layoutActivityXlistNo, listActivityXlistContainer, tvActivityXlistNo);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
