/*
 * Holds the views of the activity_open_account_instructions_business_cn layout: a next button and
 * three text views under a ScrollView root. Both inflate methods inflate the layout and end in
 * bind, which can also take a root inflated elsewhere. bind looks up the four views in a fixed
 * order and either constructs the binding or throws with the name of the first missing ID.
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

/**
 * Instances exist only via bind, so all four view fields are non-null.
 */
public final class ActivityOpenAccountInstructionsBusinessCnBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityOpenAccountInstructionsBusinessNext;

  @NonNull
  public final TextView tvBusinessCnLicense;

  @NonNull
  public final TextView tvInstructionsBusinessLegal;

  @NonNull
  public final TextView tvInstructionsJump;

  private ActivityOpenAccountInstructionsBusinessCnBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityOpenAccountInstructionsBusinessNext,
      @NonNull TextView tvBusinessCnLicense, @NonNull TextView tvInstructionsBusinessLegal,
      @NonNull TextView tvInstructionsJump) {
    this.rootView = rootView;
    this.btnActivityOpenAccountInstructionsBusinessNext = btnActivityOpenAccountInstructionsBusinessNext;
    this.tvBusinessCnLicense = tvBusinessCnLicense;
    this.tvInstructionsBusinessLegal = tvInstructionsBusinessLegal;
    this.tvInstructionsJump = tvInstructionsJump;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAccountInstructionsBusinessCnBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountInstructionsBusinessCnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater apply the parent's layout params,
    // while attaching is left to addView below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_open_account_instructions_business_cn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountInstructionsBusinessCnBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id; a null result breaks out of the block with id still
    // naming that view, and no later lookup runs.
    missingId: {
      id = R.id.btn_activity_open_account_instructions_business_next;
      AppCompatButton btnActivityOpenAccountInstructionsBusinessNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityOpenAccountInstructionsBusinessNext == null) {
        break missingId;
      }

      id = R.id.tv_business_cn_license;
      TextView tvBusinessCnLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCnLicense == null) {
        break missingId;
      }

      id = R.id.tv_instructions_business_legal;
      TextView tvInstructionsBusinessLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsBusinessLegal == null) {
        break missingId;
      }

      // tv_instructions_jump is also looked up by the person instructions binding; each binding
      // searches only the root passed to its own bind.
      id = R.id.tv_instructions_jump;
      TextView tvInstructionsJump = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsJump == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast throws ClassCastException if the
      // root is not a ScrollView.
      return new ActivityOpenAccountInstructionsBusinessCnBinding((ScrollView) rootView,
          btnActivityOpenAccountInstructionsBusinessNext, tvBusinessCnLicense,
          tvInstructionsBusinessLegal, tvInstructionsJump);
    }
    // Example: if only tv_instructions_business_legal is missing, id holds that ID and the message
    // ends with com.brirotix.cash:id/tv_instructions_business_legal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
