/*
 * Holds the views of the activity_open_account_instructions_person layout under a ScrollView root:
 * a next button, a LinearLayout container and two text views. The inflate methods inflate the
 * layout and call bind, and bind can also take a root inflated elsewhere. bind looks up the four
 * views in a fixed order and either builds the binding or throws naming the first missing ID.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/**
 * Only bind calls the constructor, so every field holds a view that was found under the root.
 */
public final class ActivityOpenAccountInstructionsPersonBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityOpenAccountInstructionsPersonNext;

  /**
   * Typed as LinearLayout, so the view with this ID must be a LinearLayout for the assignment from
   * findChildViewById in bind to succeed.
   */
  @NonNull
  public final LinearLayout layoutActivityOpenAccountInstructionsPersonIdCard;

  @NonNull
  public final TextView tvActivityOpenAccountInstructionsPersonIdCardLine;

  @NonNull
  public final TextView tvInstructionsJump;

  private ActivityOpenAccountInstructionsPersonBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityOpenAccountInstructionsPersonNext,
      @NonNull LinearLayout layoutActivityOpenAccountInstructionsPersonIdCard,
      @NonNull TextView tvActivityOpenAccountInstructionsPersonIdCardLine,
      @NonNull TextView tvInstructionsJump) {
    this.rootView = rootView;
    this.btnActivityOpenAccountInstructionsPersonNext = btnActivityOpenAccountInstructionsPersonNext;
    this.layoutActivityOpenAccountInstructionsPersonIdCard = layoutActivityOpenAccountInstructionsPersonIdCard;
    this.tvActivityOpenAccountInstructionsPersonIdCardLine = tvActivityOpenAccountInstructionsPersonIdCardLine;
    this.tvInstructionsJump = tvInstructionsJump;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAccountInstructionsPersonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountInstructionsPersonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than to the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_open_account_instructions_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountInstructionsPersonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching; the first null result breaks out with id
    // naming that view, and the later lookups are skipped.
    missingId: {
      id = R.id.btn_activity_open_account_instructions_person_next;
      AppCompatButton btnActivityOpenAccountInstructionsPersonNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityOpenAccountInstructionsPersonNext == null) {
        break missingId;
      }

      id = R.id.layout_activity_open_account_instructions_person_id_card;
      LinearLayout layoutActivityOpenAccountInstructionsPersonIdCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityOpenAccountInstructionsPersonIdCard == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_instructions_person_id_card_line;
      TextView tvActivityOpenAccountInstructionsPersonIdCardLine = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountInstructionsPersonIdCardLine == null) {
        break missingId;
      }

      // The same ID is looked up by the business instructions binding; each binding searches only
      // the root passed to its own bind.
      id = R.id.tv_instructions_jump;
      TextView tvInstructionsJump = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsJump == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a ScrollView.
      return new ActivityOpenAccountInstructionsPersonBinding((ScrollView) rootView,
          btnActivityOpenAccountInstructionsPersonNext, layoutActivityOpenAccountInstructionsPersonIdCard,
          tvActivityOpenAccountInstructionsPersonIdCardLine, tvInstructionsJump);
    }
    // Example: if the container and the text views are present but the button is not, the first
    // lookup already breaks and the message names
    // btn_activity_open_account_instructions_person_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
