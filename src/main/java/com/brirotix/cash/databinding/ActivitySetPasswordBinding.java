/*
 * Binds activity_set_password, a LinearLayout root holding two TextInputEditText fields, a
 * CheckBox for each, four TextViews and a next button. inflate builds the tree and passes its root
 * to bind. bind searches the nine ids in a fixed order and constructs the binding only when all
 * exist. The first missing id stops the search and is reported by resource name in a
 * NullPointerException, so a partial binding is never returned.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.brirotix.cash.R;

public final class ActivitySetPasswordBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind casts the root to LinearLayout only after all
   * nine lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnActivitySetPasswordNext;

  /**
   * One of two CheckBoxes, the second being cbActivitySetPasswordSureLook, each found under its
   * own id and each required.
   */
  @NonNull
  public final CheckBox cbActivitySetPasswordLook;

  @NonNull
  public final CheckBox cbActivitySetPasswordSureLook;

  /**
   * Typed as the Material library's TextInputEditText, so the view under
   * et_activity_set_password_one must be that class or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText etActivitySetPasswordOne;

  @NonNull
  public final TextInputEditText etActivitySetPasswordSure;

  /**
   * First of four TextViews bind requires: an error and a hint view for each of the two fields,
   * each under its own id.
   */
  @NonNull
  public final TextView tvActivitySetPasswordOneError;

  @NonNull
  public final TextView tvActivitySetPasswordOneHint;

  @NonNull
  public final TextView tvActivitySetPasswordSureError;

  @NonNull
  public final TextView tvActivitySetPasswordSureHint;

  /**
   * Only copies the root and nine views; bind calls it after every lookup has returned non-null.
   */
  private ActivitySetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnActivitySetPasswordNext,
      @NonNull CheckBox cbActivitySetPasswordLook,
      @NonNull CheckBox cbActivitySetPasswordSureLook,
      @NonNull TextInputEditText etActivitySetPasswordOne,
      @NonNull TextInputEditText etActivitySetPasswordSure,
      @NonNull TextView tvActivitySetPasswordOneError,
      @NonNull TextView tvActivitySetPasswordOneHint,
      @NonNull TextView tvActivitySetPasswordSureError,
      @NonNull TextView tvActivitySetPasswordSureHint) {
    this.rootView = rootView;
    this.btnActivitySetPasswordNext = btnActivitySetPasswordNext;
    this.cbActivitySetPasswordLook = cbActivitySetPasswordLook;
    this.cbActivitySetPasswordSureLook = cbActivitySetPasswordSureLook;
    this.etActivitySetPasswordOne = etActivitySetPasswordOne;
    this.etActivitySetPasswordSure = etActivitySetPasswordSure;
    this.tvActivitySetPasswordOneError = tvActivitySetPasswordOneError;
    this.tvActivitySetPasswordOneHint = tvActivitySetPasswordOneHint;
    this.tvActivitySetPasswordSureError = tvActivitySetPasswordSureError;
    this.tvActivitySetPasswordSureHint = tvActivitySetPasswordSureHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent afterwards when requested; parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go button, the two checkboxes, the two fields, then the error and hint views; e.g.
    // if only tv_activity_set_password_sure_hint is missing, eight lookups succeed and the ninth
    // breaks with that id.
    missingId: {
      id = R.id.btn_activity_set_password_next;
      AppCompatButton btnActivitySetPasswordNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivitySetPasswordNext == null) {
        break missingId;
      }

      id = R.id.cb_activity_set_password_look;
      CheckBox cbActivitySetPasswordLook = ViewBindings.findChildViewById(rootView, id);
      if (cbActivitySetPasswordLook == null) {
        break missingId;
      }

      id = R.id.cb_activity_set_password_sure_look;
      CheckBox cbActivitySetPasswordSureLook = ViewBindings.findChildViewById(rootView, id);
      if (cbActivitySetPasswordSureLook == null) {
        break missingId;
      }

      id = R.id.et_activity_set_password_one;
      TextInputEditText etActivitySetPasswordOne = ViewBindings.findChildViewById(rootView, id);
      if (etActivitySetPasswordOne == null) {
        break missingId;
      }

      id = R.id.et_activity_set_password_sure;
      TextInputEditText etActivitySetPasswordSure = ViewBindings.findChildViewById(rootView, id);
      if (etActivitySetPasswordSure == null) {
        break missingId;
      }

      id = R.id.tv_activity_set_password_one_error;
      TextView tvActivitySetPasswordOneError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySetPasswordOneError == null) {
        break missingId;
      }

      id = R.id.tv_activity_set_password_one_hint;
      TextView tvActivitySetPasswordOneHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySetPasswordOneHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_set_password_sure_error;
      TextView tvActivitySetPasswordSureError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySetPasswordSureError == null) {
        break missingId;
      }

      id = R.id.tv_activity_set_password_sure_hint;
      TextView tvActivitySetPasswordSureHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySetPasswordSureHint == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a missing id is always reported before a wrong root
      // type.
      return new ActivitySetPasswordBinding((LinearLayout) rootView, btnActivitySetPasswordNext,
          cbActivitySetPasswordLook, cbActivitySetPasswordSureLook, etActivitySetPasswordOne,
          etActivitySetPasswordSure, tvActivitySetPasswordOneError, tvActivitySetPasswordOneHint,
          tvActivitySetPasswordSureError, tvActivitySetPasswordSureHint);
    }
    // Converts the id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
