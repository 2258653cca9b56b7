/*
 * Holds typed references to the views of the activity_simple_list_with_search layout, so callers
 * reach them through fields instead of repeated id lookups. Either inflate overload builds the
 * view tree and hands its root to bind. bind finds the nine required children by id, in a fixed
 * order, and passes them with the root to the private constructor. Every field is final and set
 * once, so a binding always reflects the tree it was built from. If any child is absent, bind
 * throws before a binding exists and names the first missing resource.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivitySimpleListWithSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnActivityXlistRefresh;

  @NonNull
  public final EditText etActionbarSearchDeleteInput;

  @NonNull
  public final ImageView imgActionLeft;

  @NonNull
  public final ImageView imgActionbarSearchDeleteDelete;

  @NonNull
  public final SwipeRefreshLayout layoutActivityXlistNo;

  @NonNull
  public final ListView listActivityListContainer;

  @NonNull
  public final TextView tvActivityXlistNo;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvStatus;

  private ActivitySimpleListWithSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnActivityXlistRefresh, @NonNull EditText etActionbarSearchDeleteInput,
      @NonNull ImageView imgActionLeft, @NonNull ImageView imgActionbarSearchDeleteDelete,
      @NonNull SwipeRefreshLayout layoutActivityXlistNo, @NonNull ListView listActivityListContainer,
      @NonNull TextView tvActivityXlistNo, @NonNull TextView tvBottom, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnActivityXlistRefresh = btnActivityXlistRefresh;
    this.etActionbarSearchDeleteInput = etActionbarSearchDeleteInput;
    this.imgActionLeft = imgActionLeft;
    this.imgActionbarSearchDeleteDelete = imgActionbarSearchDeleteDelete;
    this.layoutActivityXlistNo = layoutActivityXlistNo;
    this.listActivityListContainer = listActivityListContainer;
    this.tvActivityXlistNo = tvActivityXlistNo;
    this.tvBottom = tvBottom;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleListWithSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment: the root gets no parent-derived layout
    // params, and the caller must place getRoot() into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleListWithSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false even when attaching, so parent only supplies
    // layout params for the root, and the explicit addView below does the attaching. parent must
    // therefore be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_simple_list_with_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so the lookups see the same subtree whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleListWithSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the failing resource. The normal exit is the return inside the block, so reaching
    // the code after it always means a view was missing.
    missingId: {
      id = R.id.btn_activity_xlist_refresh;
      AppCompatButton btnActivityXlistRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityXlistRefresh == null) {
        break missingId;
      }

      id = R.id.et_actionbar_search_delete_input;
      EditText etActionbarSearchDeleteInput = ViewBindings.findChildViewById(rootView, id);
      if (etActionbarSearchDeleteInput == null) {
        break missingId;
      }

      id = R.id.img_action_left;
      ImageView imgActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgActionLeft == null) {
        break missingId;
      }

      id = R.id.img_actionbar_search_delete_delete;
      ImageView imgActionbarSearchDeleteDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgActionbarSearchDeleteDelete == null) {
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

      // Lookups run in declaration order. If both tv_activity_xlist_no and tvBottom were absent,
      // id would stop at tv_activity_xlist_no, and that is the name reported.
      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type would throw
      // ClassCastException here even though every child was found.
      return new ActivitySimpleListWithSearchBinding((LinearLayout) rootView,
          btnActivityXlistRefresh, etActionbarSearchDeleteInput, imgActionLeft,
          imgActionbarSearchDeleteDelete, layoutActivityXlistNo, listActivityListContainer,
          tvActivityXlistNo, tvBottom, tvStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception
    // message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
