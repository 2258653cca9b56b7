/*
 * Holds the ScrollView root of the activity_open_account_face layout and its one required button.
 * A binding is obtained either by inflating the layout through inflate or by passing an existing
 * root to bind, which fails with the button's resource name when the button is absent.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityOpenAccountFaceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Non-null in every instance, since the constructor is reached only after the lookup succeeded.
   */
  @NonNull
  public final AppCompatButton btnActivityOpenAccountContinueSure;

  private ActivityOpenAccountFaceBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityOpenAccountContinueSure) {
    this.rootView = rootView;
    this.btnActivityOpenAccountContinueSure = btnActivityOpenAccountContinueSure;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAccountFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the inflater; attaching happens through addView, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_open_account_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountFaceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so that, after the break, the exception can name it.
    missingId: {
      id = R.id.btn_activity_open_account_continue_sure;
      AppCompatButton btnActivityOpenAccountContinueSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityOpenAccountContinueSure == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView.
      return new ActivityOpenAccountFaceBinding((ScrollView) rootView,
          btnActivityOpenAccountContinueSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
