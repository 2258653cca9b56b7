/*
 * Binds the activity_xlist layout to typed fields. The fields are a refresh button, an ImageView,
 * a SwipeRefreshLayout, an XListView, a TextView, and the RelativeLayout root. inflate creates the
 * tree and delegates to bind. bind looks up the five children in order and builds the binding only
 * if all are present, otherwise it throws naming the first missing id.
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

public final class ActivityXlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnActivityXlistRefresh;

  @NonNull
  public final ImageView imgActivityXlistNo;

  @NonNull
  public final SwipeRefreshLayout layoutActivityXlistNo;

  @NonNull
  public final XListView listActivityXlistContainer;

  @NonNull
  public final TextView tvActivityXlistNo;

  /**
   * The argument order mirrors the constructor call in bind, and each argument is stored in the
   * field of the same name.
   */
  private ActivityXlistBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityXlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose RelativeLayout root is not yet attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with the parent but without attaching supplies layout params only. Actual
    // attachment follows when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_xlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXlistBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id appears in the exception when more than one
      // view is missing.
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
      // The cast to XListView happens inside this generic lookup. A view of another class at this
      // id throws ClassCastException instead of taking the missing-id path.
      XListView listActivityXlistContainer = ViewBindings.findChildViewById(rootView, id);
      if (listActivityXlistContainer == null) {
        break missingId;
      }

      id = R.id.tv_activity_xlist_no;
      TextView tvActivityXlistNo = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityXlistNo == null) {
        break missingId;
      }

      // Reached only when all five children were found. The layout root must be a RelativeLayout.
      return new ActivityXlistBinding((RelativeLayout) rootView, btnActivityXlistRefresh,
          imgActivityXlistNo, layoutActivityXlistNo, listActivityXlistContainer, tvActivityXlistNo);
    }
    // If only the TextView is absent, the loop has passed the other four lookups and the message
    // ends in id/tv_activity_xlist_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
