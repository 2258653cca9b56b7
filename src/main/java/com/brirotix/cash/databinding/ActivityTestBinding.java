/*
 * Binds the activity_test layout, a LinearLayout holding four buttons and one EditText, to final
 * fields. The inflate overloads create the tree and call bind. bind searches for each child by id
 * in field order and builds the binding only when all five exist; otherwise it throws, naming the
 * first absent id.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnGet;

  @NonNull
  public final AppCompatButton btnGetFace;

  @NonNull
  public final AppCompatButton btnIdCardBack;

  @NonNull
  public final AppCompatButton btnIdCardFront;

  /**
   * Declared as EditText despite its tv prefix, so the view under tv_show must be an EditText or
   * the typed assignment in bind fails.
   */
  @NonNull
  public final EditText tvShow;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnGet,
      @NonNull AppCompatButton btnGetFace, @NonNull AppCompatButton btnIdCardBack,
      @NonNull AppCompatButton btnIdCardFront, @NonNull EditText tvShow) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.btnGetFace = btnGetFace;
    this.btnIdCardBack = btnIdCardBack;
    this.btnIdCardFront = btnIdCardFront;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater: parent only shapes the root's layout params.
    // Attaching, when asked, happens through addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups go btn_get, btn_get_face, btn_id_card_back, btn_id_card_front, tv_show. With
    // btn_get_face and tv_show both absent, the message names btn_get_face.
    missingId: {
      id = R.id.btn_get;
      AppCompatButton btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.btn_get_face;
      AppCompatButton btnGetFace = ViewBindings.findChildViewById(rootView, id);
      if (btnGetFace == null) {
        break missingId;
      }

      id = R.id.btn_id_card_back;
      AppCompatButton btnIdCardBack = ViewBindings.findChildViewById(rootView, id);
      if (btnIdCardBack == null) {
        break missingId;
      }

      id = R.id.btn_id_card_front;
      AppCompatButton btnIdCardFront = ViewBindings.findChildViewById(rootView, id);
      if (btnIdCardFront == null) {
        break missingId;
      }

      id = R.id.tv_show;
      EditText tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      // All five views were found; the root must be a LinearLayout for this cast to succeed.
      return new ActivityTestBinding((LinearLayout) rootView, btnGet, btnGetFace, btnIdCardBack,
          btnIdCardFront, tvShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
