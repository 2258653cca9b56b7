/*
 * Binds the activity_simple_list layout: a FrameLayout root with a refresh button, a
 * SwipeRefreshLayout, a ListView and a TextView, all four required. inflate produces the tree and
 * passes it to bind. bind looks the ids up in order below the root and then either builds the
 * binding or throws a NullPointerException for the first missing one. The class only holds
 * references; showing, hiding or filling these views is left to its users.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivitySimpleListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnActivityXlistRefresh;

  /**
   * Typed as SwipeRefreshLayout, so the view under layout_activity_xlist_no must be that class or
   * a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout layoutActivityXlistNo;

  /**
   * Non-null after binding; this class sets no adapter on it, so the list starts with whatever the
   * layout gives it.
   */
  @NonNull
  public final ListView listActivityListContainer;

  @NonNull
  public final TextView tvActivityXlistNo;

  private ActivitySimpleListBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnActivityXlistRefresh,
      @NonNull SwipeRefreshLayout layoutActivityXlistNo,
      @NonNull ListView listActivityListContainer, @NonNull TextView tvActivityXlistNo) {
    this.rootView = rootView;
    this.btnActivityXlistRefresh = btnActivityXlistRefresh;
    this.layoutActivityXlistNo = layoutActivityXlistNo;
    this.listActivityListContainer = listActivityListContainer;
    this.tvActivityXlistNo = tvActivityXlistNo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the FrameLayout root is what bind receives; attaching by hand
   * follows and requires a non-null parent.
   */
  @NonNull
  public static ActivitySimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_activity_xlist_refresh;
      AppCompatButton btnActivityXlistRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityXlistRefresh == null) {
        break missingId;
      }

      id = R.id.layout_activity_xlist_no;
      SwipeRefreshLayout layoutActivityXlistNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityXlistNo == null) {
        break missingId;
      }

      id = R.id.list_activity_list_container;
      ListView listActivityListContainer = ViewBindings.findChildViewById(rootView, id);
      if (listActivityListContainer == null) {
        break missingId;
      }

      id = R.id.tv_activity_xlist_no;
      TextView tvActivityXlistNo = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityXlistNo == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all four lookups, so a root of another type fails here
      // with ClassCastException.
      return new ActivitySimpleListBinding((FrameLayout) rootView, btnActivityXlistRefresh,
          layoutActivityXlistNo, listActivityListContainer, tvActivityXlistNo);
    }
    // Names the failing id in package:type/entry form, for example one ending in
    // id/tv_activity_xlist_no if the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
