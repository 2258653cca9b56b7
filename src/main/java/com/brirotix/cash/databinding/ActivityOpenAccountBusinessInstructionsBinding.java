/*
 * Holds typed references to the button, layout and text view of the
 * activity_open_account_business_instructions layout, whose root is a RelativeLayout. The inflate
 * overloads inflate that layout and hand its root to bind. bind looks up the three views by id in
 * declaration order and throws a NullPointerException naming the first one that is missing. Only a
 * complete set reaches the private constructor.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/**
 * Every field is final and assigned once in the constructor, so a bound instance keeps referring
 * to the same views.
 */
public final class ActivityOpenAccountBusinessInstructionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnActivityOpenAccountBusinessInstructionsNext;

  @NonNull
  public final LinearLayout layoutActivityOpenAccountBusinessInstructionsIdCard;

  @NonNull
  public final TextView tvActivityOpenAccountBusinessInstructionsIdCardLine;

  private ActivityOpenAccountBusinessInstructionsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnActivityOpenAccountBusinessInstructionsNext,
      @NonNull LinearLayout layoutActivityOpenAccountBusinessInstructionsIdCard,
      @NonNull TextView tvActivityOpenAccountBusinessInstructionsIdCardLine) {
    this.rootView = rootView;
    this.btnActivityOpenAccountBusinessInstructionsNext = btnActivityOpenAccountBusinessInstructionsNext;
    this.layoutActivityOpenAccountBusinessInstructionsIdCard = layoutActivityOpenAccountBusinessInstructionsIdCard;
    this.tvActivityOpenAccountBusinessInstructionsIdCardLine = tvActivityOpenAccountBusinessInstructionsIdCardLine;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAccountBusinessInstructionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. Attaching happens through
   * addView, so the binding's root is the inflated view rather than the parent. A true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityOpenAccountBusinessInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_open_account_business_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountBusinessInstructionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Breaking out of this block skips the constructor and leaves id set to the lookup that
    // returned null.
    missingId: {
      id = R.id.btn_activity_open_account_business_instructions_next;
      AppCompatButton btnActivityOpenAccountBusinessInstructionsNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityOpenAccountBusinessInstructionsNext == null) {
        break missingId;
      }

      id = R.id.layout_activity_open_account_business_instructions_id_card;
      LinearLayout layoutActivityOpenAccountBusinessInstructionsIdCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityOpenAccountBusinessInstructionsIdCard == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_instructions_id_card_line;
      TextView tvActivityOpenAccountBusinessInstructionsIdCardLine = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessInstructionsIdCardLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout, even when
      // all three views were found.
      return new ActivityOpenAccountBusinessInstructionsBinding((RelativeLayout) rootView,
          btnActivityOpenAccountBusinessInstructionsNext,
          layoutActivityOpenAccountBusinessInstructionsIdCard,
          tvActivityOpenAccountBusinessInstructionsIdCardLine);
    }
    // A missing button, for example, gives a message ending in
    // "com.brirotix.cash:id/btn_activity_open_account_business_instructions_next".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
