/*
 * Wraps the two views of the activity_account_detail_apply_wait layout, an AppCompatButton and a
 * TextView, inside a ScrollView root. inflate delegates to bind, which resolves both views by ID
 * or throws naming the first one absent.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityAccountDetailApplyWaitBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityAccountDetailApplyWaitSure;

  @NonNull
  public final TextView tvActivityAccountDetailApplyWaitNotice;

  private ActivityAccountDetailApplyWaitBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityAccountDetailApplyWaitSure,
      @NonNull TextView tvActivityAccountDetailApplyWaitNotice) {
    this.rootView = rootView;
    this.btnActivityAccountDetailApplyWaitSure = btnActivityAccountDetailApplyWaitSure;
    this.tvActivityAccountDetailApplyWaitNotice = tvActivityAccountDetailApplyWaitNotice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailApplyWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailApplyWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. Attaching happens separately
    // so the returned view is always this layout's root, and a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.activity_account_detail_apply_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailApplyWaitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The button is checked first, so if both views are missing the message names the button; id
    // carries the failing ID out of the block.
    missingId: {
      id = R.id.btn_activity_account_detail_apply_wait_sure;
      AppCompatButton btnActivityAccountDetailApplyWaitSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityAccountDetailApplyWaitSure == null) {
        break missingId;
      }

      id = R.id.tv_activity_account_detail_apply_wait_notice;
      TextView tvActivityAccountDetailApplyWaitNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAccountDetailApplyWaitNotice == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed to bind is not a ScrollView.
      return new ActivityAccountDetailApplyWaitBinding((ScrollView) rootView,
          btnActivityAccountDetailApplyWaitSure, tvActivityAccountDetailApplyWaitNotice);
    }
    // getResourceName gives the readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
