/*
 * Binds the activity_receipt_application layout. bind finds the single required AppCompatButton
 * under the ScrollView root and returns a holder with both, or throws NullPointerException naming
 * the button's id if it is absent.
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

public final class ActivityReceiptApplicationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityReceiptApplicationSure;

  private ActivityReceiptApplicationBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityReceiptApplicationSure) {
    this.rootView = rootView;
    this.btnActivityReceiptApplicationSure = btnActivityReceiptApplicationSure;
  }

  /**
   * Returns the root as ScrollView, the type bind cast it to.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; inflate never attaches on its own, so the
   * layout root reaches bind.
   */
  @NonNull
  public static ActivityReceiptApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_receipt_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptApplicationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With one lookup, the only id the exception can name is
    // btn_activity_receipt_application_sure.
    missingId: {
      id = R.id.btn_activity_receipt_application_sure;
      AppCompatButton btnActivityReceiptApplicationSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityReceiptApplicationSure == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new ActivityReceiptApplicationBinding((ScrollView) rootView,
          btnActivityReceiptApplicationSure);
    }
    // Reached only when the button lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
