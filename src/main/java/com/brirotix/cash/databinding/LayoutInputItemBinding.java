/*
 * Binds layout_input_item, a LinearLayout root holding a CheckBox, an EditText, an ImageView and
 * two TextViews, to final fields. bind resolves each child by id in a fixed order and stops with
 * an exception at the first missing one. inflate produces the tree, optionally attaches it, then
 * defers to bind.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class LayoutInputItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the on-screen CheckBox, so reading or setting its checked state acts on the widget
   * itself.
   */
  @NonNull
  public final CheckBox cbLayoutInputItemChoose;

  /**
   * Points at the EditText in the tree; text the user types is read through it and is not stored
   * in the binding.
   */
  @NonNull
  public final EditText etLayoutInputItemInput;

  @NonNull
  public final ImageView imgLayoutInputItemPicture;

  @NonNull
  public final TextView tvLayoutInputItemError;

  @NonNull
  public final TextView tvLayoutInputItemHint;

  /**
   * Called only from bind, once all five child lookups have returned non-null views.
   */
  private LayoutInputItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbLayoutInputItemChoose, @NonNull EditText etLayoutInputItemInput,
      @NonNull ImageView imgLayoutInputItemPicture, @NonNull TextView tvLayoutInputItemError,
      @NonNull TextView tvLayoutInputItemHint) {
    this.rootView = rootView;
    this.cbLayoutInputItemChoose = cbLayoutInputItemChoose;
    this.etLayoutInputItemInput = etLayoutInputItemInput;
    this.imgLayoutInputItemPicture = imgLayoutInputItemPicture;
    this.tvLayoutInputItemError = tvLayoutInputItemError;
    this.tvLayoutInputItemHint = tvLayoutInputItemHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true fails at addView with NullPointerException.
   */
  @NonNull
  public static LayoutInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on failure so the first missing required view can be reported.
    int id;
    missingId: {
      // Assigned before the lookup so that a break leaves id on this view's resource id.
      id = R.id.cb_layout_input_item_choose;
      CheckBox cbLayoutInputItemChoose = ViewBindings.findChildViewById(rootView, id);
      if (cbLayoutInputItemChoose == null) {
        break missingId;
      }

      id = R.id.et_layout_input_item_input;
      EditText etLayoutInputItemInput = ViewBindings.findChildViewById(rootView, id);
      if (etLayoutInputItemInput == null) {
        break missingId;
      }

      id = R.id.img_layout_input_item_picture;
      ImageView imgLayoutInputItemPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutInputItemPicture == null) {
        break missingId;
      }

      // Example: if the error TextView is absent, the block breaks with id equal to
      // R.id.tv_layout_input_item_error, and the hint lookup never runs.
      id = R.id.tv_layout_input_item_error;
      TextView tvLayoutInputItemError = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutInputItemError == null) {
        break missingId;
      }

      id = R.id.tv_layout_input_item_hint;
      TextView tvLayoutInputItemHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutInputItemHint == null) {
        break missingId;
      }

      // Throws ClassCastException here if the bound root is not a LinearLayout.
      return new LayoutInputItemBinding((LinearLayout) rootView, cbLayoutInputItemChoose,
          etLayoutInputItemInput, imgLayoutInputItemPicture, tvLayoutInputItemError,
          tvLayoutInputItemHint);
    }
    // Only the break path arrives here; the id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
