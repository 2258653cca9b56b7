/*
 * Binds the two views of the activity_open_account_business_send_email layout, a button and a
 * notice TextView, under a ScrollView root. Both inflate overloads end in bind. bind looks the
 * views up by id and either builds the binding or throws a NullPointerException naming the first
 * id not found.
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

public final class ActivityOpenAccountBusinessSendEmailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityOpenAccountSendEmailNext;

  @NonNull
  public final TextView tvActivityOpenAccountSendEmailNotice;

  /**
   * Only bind calls this, after both lookups returned non-null views.
   */
  private ActivityOpenAccountBusinessSendEmailBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityOpenAccountSendEmailNext,
      @NonNull TextView tvActivityOpenAccountSendEmailNotice) {
    this.rootView = rootView;
    this.btnActivityOpenAccountSendEmailNext = btnActivityOpenAccountSendEmailNext;
    this.tvActivityOpenAccountSendEmailNotice = tvActivityOpenAccountSendEmailNotice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAccountBusinessSendEmailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it before
   * bind.
   */
  @NonNull
  public static ActivityOpenAccountBusinessSendEmailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_open_account_business_send_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountBusinessSendEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // The button is looked up first, so if both views are absent only the button's id appears in
    // the message.
    missingId: {
      id = R.id.btn_activity_open_account_send_email_next;
      // A root that is not a ViewGroup has no children to search, so this lookup returns null and
      // the button is reported as missing.
      AppCompatButton btnActivityOpenAccountSendEmailNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityOpenAccountSendEmailNext == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_send_email_notice;
      TextView tvActivityOpenAccountSendEmailNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountSendEmailNotice == null) {
        break missingId;
      }

      // A root that is a ViewGroup other than ScrollView finds both views but still fails here
      // with ClassCastException.
      return new ActivityOpenAccountBusinessSendEmailBinding((ScrollView) rootView,
          btnActivityOpenAccountSendEmailNext, tvActivityOpenAccountSendEmailNotice);
    }
    // With the button absent, the message ends in
    // "com.brirotix.cash:id/btn_activity_open_account_send_email_next".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
