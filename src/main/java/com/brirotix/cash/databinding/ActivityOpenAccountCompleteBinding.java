/*
 * Binds the completion-step layout, a RelativeLayout root with one AppCompatButton child. inflate
 * delegates to bind, which checks that the button exists before building the instance, so the
 * public field is never null once a binding is returned.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityOpenAccountCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnActivityOpenAccountCompleteNext;

  private ActivityOpenAccountCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnActivityOpenAccountCompleteNext) {
    this.rootView = rootView;
    this.btnActivityOpenAccountCompleteNext = btnActivityOpenAccountCompleteNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAccountCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, because no parent is given and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; otherwise it would return the parent instead of the
    // layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_open_account_complete, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountCompleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_activity_open_account_complete_next;
      AppCompatButton btnActivityOpenAccountCompleteNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityOpenAccountCompleteNext == null) {
        break missingId;
      }

      // A root element that is not a RelativeLayout fails this cast with ClassCastException.
      return new ActivityOpenAccountCompleteBinding((RelativeLayout) rootView,
          btnActivityOpenAccountCompleteNext);
    }
    // getResourceName turns the numeric id into its resource name, so the error names the view
    // rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
