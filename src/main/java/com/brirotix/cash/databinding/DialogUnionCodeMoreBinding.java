/*
 * Binds the dialog_union_code_more layout, a LinearLayout holding five required text views named
 * cancel, china, refresh, settings and world. inflate builds the tree and forwards the root to
 * bind, which finds each text view by id. bind stops at the first absent one and throws with its
 * resource name, or else returns a binding whose fields all point at live views.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class DialogUnionCodeMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogUnionCodeMoreCancel;

  @NonNull
  public final TextView tvDialogUnionCodeMoreChina;

  @NonNull
  public final TextView tvDialogUnionCodeMoreRefresh;

  @NonNull
  public final TextView tvDialogUnionCodeMoreSettings;

  @NonNull
  public final TextView tvDialogUnionCodeMoreWorld;

  private DialogUnionCodeMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogUnionCodeMoreCancel,
      @NonNull TextView tvDialogUnionCodeMoreChina, @NonNull TextView tvDialogUnionCodeMoreRefresh,
      @NonNull TextView tvDialogUnionCodeMoreSettings,
      @NonNull TextView tvDialogUnionCodeMoreWorld) {
    this.rootView = rootView;
    this.tvDialogUnionCodeMoreCancel = tvDialogUnionCodeMoreCancel;
    this.tvDialogUnionCodeMoreChina = tvDialogUnionCodeMoreChina;
    this.tvDialogUnionCodeMoreRefresh = tvDialogUnionCodeMoreRefresh;
    this.tvDialogUnionCodeMoreSettings = tvDialogUnionCodeMoreSettings;
    this.tvDialogUnionCodeMoreWorld = tvDialogUnionCodeMoreWorld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater does not turn the root's layout_ attributes into layout
   * params, so sizing is settled only when the caller attaches the root somewhere.
   */
  @NonNull
  public static DialogUnionCodeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnionCodeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_union_code_more, parent, false);
    // Adds root only after inflation so the returned binding still wraps the layout's root rather
    // than parent; this needs parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnionCodeMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks follow the order of the fields, cancel through world; with cancel and world both
    // absent, the message names tv_dialog_union_code_more_cancel.
    missingId: {
      id = R.id.tv_dialog_union_code_more_cancel;
      TextView tvDialogUnionCodeMoreCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUnionCodeMoreCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_union_code_more_china;
      TextView tvDialogUnionCodeMoreChina = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUnionCodeMoreChina == null) {
        break missingId;
      }

      id = R.id.tv_dialog_union_code_more_refresh;
      TextView tvDialogUnionCodeMoreRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUnionCodeMoreRefresh == null) {
        break missingId;
      }

      id = R.id.tv_dialog_union_code_more_settings;
      TextView tvDialogUnionCodeMoreSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUnionCodeMoreSettings == null) {
        break missingId;
      }

      id = R.id.tv_dialog_union_code_more_world;
      TextView tvDialogUnionCodeMoreWorld = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUnionCodeMoreWorld == null) {
        break missingId;
      }

      // Only reached when all five lookups returned non-null, which is what lets the fields be
      // declared non-null.
      return new DialogUnionCodeMoreBinding((LinearLayout) rootView, tvDialogUnionCodeMoreCancel,
          tvDialogUnionCodeMoreChina, tvDialogUnionCodeMoreRefresh, tvDialogUnionCodeMoreSettings,
          tvDialogUnionCodeMoreWorld);
    }
    // This variable reuses the block's label name; labels and variables live in separate Java
    // namespaces, so the two do not conflict.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
