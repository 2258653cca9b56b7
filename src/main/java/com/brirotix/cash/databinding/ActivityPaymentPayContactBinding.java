/*
 * Gives typed access to the views of the activity_payment_pay_contact layout. Either inflate
 * builds the layout and hands its root to bind. bind finds eight required child views by id and
 * stores them, with the LinearLayout root, in one holder whose fields are final. The constructor
 * is private and called only from bind, so every instance has all its views set. If a required id
 * is absent, bind throws instead of returning a partly filled holder.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityPaymentPayContactBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private and reached through getRoot, which keeps its
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnActivityPaymentContactContinue;

  @NonNull
  public final ImageView imgActivityPaymentPayContactOther;

  @NonNull
  public final ImageView imgActivityPaymentPayContactPassportCash;

  @NonNull
  public final LinearLayout layoutActivityPaymentPayContactOther;

  @NonNull
  public final LinearLayout layoutActivityPaymentPayContactPassportCash;

  @NonNull
  public final TextView tvActivityPaymentPayContactOther;

  @NonNull
  public final TextView tvActivityPaymentPayContactPassportCash;

  @NonNull
  public final TextView tvActivityPaymentPayContactUser;

  /**
   * Only bind reaches this, after all eight lookups have returned non-null views, so no field
   * holds null.
   */
  private ActivityPaymentPayContactBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnActivityPaymentContactContinue,
      @NonNull ImageView imgActivityPaymentPayContactOther,
      @NonNull ImageView imgActivityPaymentPayContactPassportCash,
      @NonNull LinearLayout layoutActivityPaymentPayContactOther,
      @NonNull LinearLayout layoutActivityPaymentPayContactPassportCash,
      @NonNull TextView tvActivityPaymentPayContactOther,
      @NonNull TextView tvActivityPaymentPayContactPassportCash,
      @NonNull TextView tvActivityPaymentPayContactUser) {
    this.rootView = rootView;
    this.btnActivityPaymentContactContinue = btnActivityPaymentContactContinue;
    this.imgActivityPaymentPayContactOther = imgActivityPaymentPayContactOther;
    this.imgActivityPaymentPayContactPassportCash = imgActivityPaymentPayContactPassportCash;
    this.layoutActivityPaymentPayContactOther = layoutActivityPaymentPayContactOther;
    this.layoutActivityPaymentPayContactPassportCash = layoutActivityPaymentPayContactPassportCash;
    this.tvActivityPaymentPayContactOther = tvActivityPaymentPayContactOther;
    this.tvActivityPaymentPayContactPassportCash = tvActivityPaymentPayContactPassportCash;
    this.tvActivityPaymentPayContactUser = tvActivityPaymentPayContactUser;
  }

  /**
   * Returns LinearLayout rather than View, so callers get the root's concrete type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so nothing is attached and the root's layout attributes give it no layout
   * params, as there is no parent to build them.
   */
  @NonNull
  public static ActivityPaymentPayContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is then called on it; when
   * given, it supplies the layout params for the root.
   */
  @NonNull
  public static ActivityPaymentPayContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root, which bind needs,
    // instead of the parent; attaching is done by hand after.
    View root = inflater.inflate(R.layout.activity_payment_pay_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentPayContactBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step stores its id before the lookup and leaves the block on the first null, so later
    // ids are never looked up and the order decides which id is reported when several are missing.
    missingId: {
      id = R.id.btn_activity_payment_contact_continue;
      AppCompatButton btnActivityPaymentContactContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityPaymentContactContinue == null) {
        break missingId;
      }

      id = R.id.img_activity_payment_pay_contact_other;
      ImageView imgActivityPaymentPayContactOther = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityPaymentPayContactOther == null) {
        break missingId;
      }

      id = R.id.img_activity_payment_pay_contact_passport_cash;
      ImageView imgActivityPaymentPayContactPassportCash = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityPaymentPayContactPassportCash == null) {
        break missingId;
      }

      id = R.id.layout_activity_payment_pay_contact_other;
      LinearLayout layoutActivityPaymentPayContactOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityPaymentPayContactOther == null) {
        break missingId;
      }

      id = R.id.layout_activity_payment_pay_contact_passport_cash;
      LinearLayout layoutActivityPaymentPayContactPassportCash = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityPaymentPayContactPassportCash == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_pay_contact_other;
      TextView tvActivityPaymentPayContactOther = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentPayContactOther == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_pay_contact_passport_cash;
      TextView tvActivityPaymentPayContactPassportCash = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentPayContactPassportCash == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_pay_contact_user;
      TextView tvActivityPaymentPayContactUser = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentPayContactUser == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; a root of any other type fails here
      // with ClassCastException, not with the missing-view exception.
      return new ActivityPaymentPayContactBinding((LinearLayout) rootView,
          btnActivityPaymentContactContinue, imgActivityPaymentPayContactOther,
          imgActivityPaymentPayContactPassportCash, layoutActivityPaymentPayContactOther,
          layoutActivityPaymentPayContactPassportCash, tvActivityPaymentPayContactOther,
          tvActivityPaymentPayContactPassportCash, tvActivityPaymentPayContactUser);
    }
    // Reached only through break, with id still set to the failed lookup. Example: if the button
    // is found but img_activity_payment_pay_contact_other is not, the message ends with that
    // resource's full name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
