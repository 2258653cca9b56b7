/*
 * Binds the recycler_footer layout to typed fields: a RelativeLayout root holding a ProgressBar
 * and a TextView. inflate builds the tree and passes its root to bind, which resolves both
 * children by ID and throws, naming the first absent ID, if either is missing.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class RecyclerFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar recyclerFooterProgressbar;

  @NonNull
  public final TextView tvRecyclerFooterProgressbarNotice;

  private RecyclerFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar recyclerFooterProgressbar,
      @NonNull TextView tvRecyclerFooterProgressbarNotice) {
    this.rootView = rootView;
    this.recyclerFooterProgressbar = recyclerFooterProgressbar;
    this.tvRecyclerFooterProgressbarNotice = tvRecyclerFooterProgressbarNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root itself, which bind needs, while
    // a non-null parent still supplies layout params; attaching happens only through addView
    // below, which needs parent non-null.
    View root = inflater.inflate(R.layout.recycler_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFooterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that after a break it holds the ID that was not found; the
    // ProgressBar is checked first, so if both are missing only its ID is reported.
    missingId: {
      id = R.id.recycler_footer_progressbar;
      ProgressBar recyclerFooterProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFooterProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_recycler_footer_progressbar_notice;
      TextView tvRecyclerFooterProgressbarNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclerFooterProgressbarNotice == null) {
        break missingId;
      }

      return new RecyclerFooterBinding((RelativeLayout) rootView, recyclerFooterProgressbar,
          tvRecyclerFooterProgressbarNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
