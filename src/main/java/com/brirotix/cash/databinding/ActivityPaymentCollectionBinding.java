/*
 * Wraps the payment-collection layout, whose root is a LinearLayout, and exposes its views as
 * typed public fields: the save button, three text inputs, and a hint label and an error label for
 * each input. Callers get an instance from inflate, which builds the tree from
 * R.layout.activity_payment_collection and hands it to bind, or they call bind directly on a tree
 * that already exists. bind looks up all ten child views in a fixed order and creates the object
 * only when every one is found; otherwise it throws, so a live instance never holds a null view.
 * The fields are final and set once, so each instance stays tied to one view tree.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.brirotix.cash.R;

public final class ActivityPaymentCollectionBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind. It is kept private and returned by getRoot with its
   * LinearLayout type, so callers can add it to a container or pass it to setContentView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnActivityPaymentCollectionSave;

  @NonNull
  public final TextInputEditText etActivityPaymentCollectionName;

  @NonNull
  public final TextInputEditText etActivityPaymentCollectionNumber;

  @NonNull
  public final TextInputEditText etActivityPaymentCollectionSwift;

  /**
   * Each input (name, number, swift) has an error label and a hint label. Nothing in this class
   * changes their text or visibility; it only holds them.
   */
  @NonNull
  public final TextView tvActivityPaymentCollectionNameError;

  @NonNull
  public final TextView tvActivityPaymentCollectionNameHint;

  @NonNull
  public final TextView tvActivityPaymentCollectionNumberError;

  @NonNull
  public final TextView tvActivityPaymentCollectionNumberHint;

  @NonNull
  public final TextView tvActivityPaymentCollectionSwiftError;

  @NonNull
  public final TextView tvActivityPaymentCollectionSwiftHint;

  /**
   * The constructor is private, so the only way to get an instance is through bind. bind calls it
   * only after each lookup has returned a non-null view. The arguments are matched by position and
   * most of them share a type, so swapping two arguments still compiles but binds fields to the
   * wrong views.
   */
  private ActivityPaymentCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnActivityPaymentCollectionSave,
      @NonNull TextInputEditText etActivityPaymentCollectionName,
      @NonNull TextInputEditText etActivityPaymentCollectionNumber,
      @NonNull TextInputEditText etActivityPaymentCollectionSwift,
      @NonNull TextView tvActivityPaymentCollectionNameError,
      @NonNull TextView tvActivityPaymentCollectionNameHint,
      @NonNull TextView tvActivityPaymentCollectionNumberError,
      @NonNull TextView tvActivityPaymentCollectionNumberHint,
      @NonNull TextView tvActivityPaymentCollectionSwiftError,
      @NonNull TextView tvActivityPaymentCollectionSwiftHint) {
    this.rootView = rootView;
    this.btnActivityPaymentCollectionSave = btnActivityPaymentCollectionSave;
    this.etActivityPaymentCollectionName = etActivityPaymentCollectionName;
    this.etActivityPaymentCollectionNumber = etActivityPaymentCollectionNumber;
    this.etActivityPaymentCollectionSwift = etActivityPaymentCollectionSwift;
    this.tvActivityPaymentCollectionNameError = tvActivityPaymentCollectionNameError;
    this.tvActivityPaymentCollectionNameHint = tvActivityPaymentCollectionNameHint;
    this.tvActivityPaymentCollectionNumberError = tvActivityPaymentCollectionNumberError;
    this.tvActivityPaymentCollectionNumberHint = tvActivityPaymentCollectionNumberHint;
    this.tvActivityPaymentCollectionSwiftError = tvActivityPaymentCollectionSwiftError;
    this.tvActivityPaymentCollectionSwiftHint = tvActivityPaymentCollectionSwiftHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the inflater ignores the root's layout_ attributes. The
    // caller is expected to add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false. With true it would return the parent instead of
    // the inflated root, and bind would then search and cast the wrong view. The parent is still
    // passed so the root's layout attributes are resolved against it.
    View root = inflater.inflate(R.layout.activity_payment_collection, parent, false);
    if (attachToParent) {
      // Adding the root here, after inflating, gives the same tree as letting the inflater attach
      // it, while root still refers to the new layout rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, and a miss breaks out of this labelled block with
    // that id still set, so the first absent view in this order is the one reported. For example,
    // if the name field is found but the number field is not, id holds
    // R.id.et_activity_payment_collection_number when control reaches the throw.
    missingId: {
      id = R.id.btn_activity_payment_collection_save;
      AppCompatButton btnActivityPaymentCollectionSave = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityPaymentCollectionSave == null) {
        break missingId;
      }

      id = R.id.et_activity_payment_collection_name;
      TextInputEditText etActivityPaymentCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (etActivityPaymentCollectionName == null) {
        break missingId;
      }

      id = R.id.et_activity_payment_collection_number;
      TextInputEditText etActivityPaymentCollectionNumber = ViewBindings.findChildViewById(rootView, id);
      if (etActivityPaymentCollectionNumber == null) {
        break missingId;
      }

      id = R.id.et_activity_payment_collection_swift;
      TextInputEditText etActivityPaymentCollectionSwift = ViewBindings.findChildViewById(rootView, id);
      if (etActivityPaymentCollectionSwift == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_collection_name_error;
      TextView tvActivityPaymentCollectionNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentCollectionNameError == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_collection_name_hint;
      TextView tvActivityPaymentCollectionNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentCollectionNameHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_collection_number_error;
      TextView tvActivityPaymentCollectionNumberError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentCollectionNumberError == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_collection_number_hint;
      TextView tvActivityPaymentCollectionNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentCollectionNumberHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_collection_swift_error;
      TextView tvActivityPaymentCollectionSwiftError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentCollectionSwiftError == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_collection_swift_hint;
      TextView tvActivityPaymentCollectionSwiftHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentCollectionSwiftHint == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeeded. The cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityPaymentCollectionBinding((LinearLayout) rootView,
          btnActivityPaymentCollectionSave, etActivityPaymentCollectionName,
          etActivityPaymentCollectionNumber, etActivityPaymentCollectionSwift,
          tvActivityPaymentCollectionNameError, tvActivityPaymentCollectionNameHint,
          tvActivityPaymentCollectionNumberError, tvActivityPaymentCollectionNumberHint,
          tvActivityPaymentCollectionSwiftError, tvActivityPaymentCollectionSwiftHint);
    }
    // The name has the form "package:type/entry", for example
    // "com.brirotix.cash:id/et_activity_payment_collection_name".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here with the view's resolved name in the message,
    // instead of producing a binding that is only partly filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
