/*
 * Binds the views of the activity_open_account_quick_login layout to typed fields: a LinearLayout
 * root, two AppCompatButtons and a CheckBox. inflate produces the root view and hands it to bind.
 * bind looks up each child by id and builds the instance only when all three exist, so none of the
 * fields is ever null. Otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityOpenAccountQuickLoginBinding implements ViewBinding {
  /**
   * Unlike a ScrollView-rooted layout, this root is cast to LinearLayout in bind, so the layout's
   * top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnActivityOpenAccountQuickLoginFinger;

  @NonNull
  public final AppCompatButton btnActivityOpenAccountQuickLoginJump;

  @NonNull
  public final CheckBox cbQuickLoginNoNotice;

  private ActivityOpenAccountQuickLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnActivityOpenAccountQuickLoginFinger,
      @NonNull AppCompatButton btnActivityOpenAccountQuickLoginJump,
      @NonNull CheckBox cbQuickLoginNoNotice) {
    this.rootView = rootView;
    this.btnActivityOpenAccountQuickLoginFinger = btnActivityOpenAccountQuickLoginFinger;
    this.btnActivityOpenAccountQuickLoginJump = btnActivityOpenAccountQuickLoginJump;
    this.cbQuickLoginNoNotice = cbQuickLoginNoNotice;
  }

  /**
   * Returns the LinearLayout root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAccountQuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the LinearLayout root rather than parent. Attaching, if
    // requested, is done separately below.
    View root = inflater.inflate(R.layout.activity_open_account_quick_login, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountQuickLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup means the break carries the failing id. For example, a
      // missing CheckBox leaves id equal to cb_quick_login_no_notice.
      id = R.id.btn_activity_open_account_quick_login_finger;
      AppCompatButton btnActivityOpenAccountQuickLoginFinger = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityOpenAccountQuickLoginFinger == null) {
        break missingId;
      }

      id = R.id.btn_activity_open_account_quick_login_jump;
      AppCompatButton btnActivityOpenAccountQuickLoginJump = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityOpenAccountQuickLoginJump == null) {
        break missingId;
      }

      id = R.id.cb_quick_login_no_notice;
      CheckBox cbQuickLoginNoNotice = ViewBindings.findChildViewById(rootView, id);
      if (cbQuickLoginNoNotice == null) {
        break missingId;
      }

      // All three lookups succeeded at this point.
      return new ActivityOpenAccountQuickLoginBinding((LinearLayout) rootView,
          btnActivityOpenAccountQuickLoginFinger, btnActivityOpenAccountQuickLoginJump,
          cbQuickLoginNoNotice);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
