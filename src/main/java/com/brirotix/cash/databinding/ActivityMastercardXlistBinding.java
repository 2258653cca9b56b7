/*
 * Binds the four views of the activity_mastercard_xlist layout under a RelativeLayout root: a
 * refresh button, a SwipeRefreshLayout, an XListView and a text view. The inflate overloads build
 * the layout and pass its root to bind. bind finds each view below the root in order and throws at
 * the first one missing, naming it. The private constructor runs only once all four are found.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityMastercardXlistBinding implements ViewBinding {
  /**
   * Private RelativeLayout root, returned through getRoot with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnActivityXlistRefresh;

  @NonNull
  public final SwipeRefreshLayout layoutActivityXlistNo;

  /**
   * Typed as the app's own XListView, so the layout must declare that class for this id.
   */
  @NonNull
  public final XListView listActivityXlistContainer;

  @NonNull
  public final TextView tvActivityXlistNo;

  private ActivityMastercardXlistBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnActivityXlistRefresh,
      @NonNull SwipeRefreshLayout layoutActivityXlistNo,
      @NonNull XListView listActivityXlistContainer, @NonNull TextView tvActivityXlistNo) {
    this.rootView = rootView;
    this.btnActivityXlistRefresh = btnActivityXlistRefresh;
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
  public static ActivityMastercardXlistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its XML layout parameters go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMastercardXlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the RelativeLayout itself rather than the parent, so bind gets
    // the layout root; a null parent with a true flag fails at addView below.
    View root = inflater.inflate(R.layout.activity_mastercard_xlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMastercardXlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Any missing view breaks out with id set to its id, and only the first missing one in this
    // order is reported; if the button and the list are both absent, the button is named.
    missingId: {
      id = R.id.btn_activity_xlist_refresh;
      AppCompatButton btnActivityXlistRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityXlistRefresh == null) {
        break missingId;
      }

      id = R.id.layout_activity_xlist_no;
      // The view with this id must be a SwipeRefreshLayout; findChildViewById returns it as that
      // type through a cast.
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

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new ActivityMastercardXlistBinding((RelativeLayout) rootView,
          btnActivityXlistRefresh, layoutActivityXlistNo, listActivityXlistContainer,
          tvActivityXlistNo);
    }
    // The message uses the full resource name, in the form package:id/entry, rather than the
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
