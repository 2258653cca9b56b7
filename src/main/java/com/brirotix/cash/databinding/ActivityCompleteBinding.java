/*
 * Gives typed, non-null access to the regain button, picture image and amount and notice text
 * views of the activity_complete layout. The inflate overloads inflate that layout and pass its
 * root to bind, which looks up each view by id. bind returns a filled instance or throws, naming
 * the first view it did not find.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityCompleteBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the view it is given to that type; a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityCompleteRegain;

  @NonNull
  public final ImageView imgActivityCompletePicture;

  @NonNull
  public final TextView tvActivityCompleteAmount;

  @NonNull
  public final TextView tvActivityCompleteNotice;

  private ActivityCompleteBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityCompleteRegain,
      @NonNull ImageView imgActivityCompletePicture, @NonNull TextView tvActivityCompleteAmount,
      @NonNull TextView tvActivityCompleteNotice) {
    this.rootView = rootView;
    this.btnActivityCompleteRegain = btnActivityCompleteRegain;
    this.imgActivityCompletePicture = imgActivityCompletePicture;
    this.tvActivityCompleteAmount = tvActivityCompleteAmount;
    this.tvActivityCompleteNotice = tvActivityCompleteNotice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than the parent. A
    // given parent only supplies layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view. Finishing all four
    // lookups returns from inside the block.
    missingId: {
      id = R.id.btn_activity_complete_regain;
      AppCompatButton btnActivityCompleteRegain = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityCompleteRegain == null) {
        break missingId;
      }

      id = R.id.img_activity_complete_picture;
      ImageView imgActivityCompletePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityCompletePicture == null) {
        break missingId;
      }

      id = R.id.tv_activity_complete_amount;
      TextView tvActivityCompleteAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCompleteAmount == null) {
        break missingId;
      }

      id = R.id.tv_activity_complete_notice;
      TextView tvActivityCompleteNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCompleteNotice == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views, which is what lets every field
      // be non-null.
      return new ActivityCompleteBinding((ScrollView) rootView, btnActivityCompleteRegain,
          imgActivityCompletePicture, tvActivityCompleteAmount, tvActivityCompleteNotice);
    }
    // Example: if the picture is absent, the break happens at the second lookup and the message
    // names img_activity_complete_picture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
