/*
 * Gives typed access to the dialog_search_list layout: its input field, delete icon and list view,
 * with the LinearLayout root returned by getRoot. inflate creates the views and passes the root to
 * bind, which looks up each child by id and either builds the binding or throws for the first one
 * missing.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class DialogSearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDialogSearchListInput;

  @NonNull
  public final ImageView imgDialogSearchListDelete;

  @NonNull
  public final ListView listDialogSearchListArray;

  private DialogSearchListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDialogSearchListInput, @NonNull ImageView imgDialogSearchListDelete,
      @NonNull ListView listDialogSearchListArray) {
    this.rootView = rootView;
    this.etDialogSearchListInput = etDialogSearchListInput;
    this.imgDialogSearchListDelete = imgDialogSearchListDelete;
    this.listDialogSearchListArray = listDialogSearchListArray;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-supplied layout params; the caller is responsible for
    // adding it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_search_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.et_dialog_search_list_input;
      // findChildViewById returns null rather than throwing when the id is absent, and the check
      // below turns that null into a break.
      EditText etDialogSearchListInput = ViewBindings.findChildViewById(rootView, id);
      if (etDialogSearchListInput == null) {
        break missingId;
      }

      id = R.id.img_dialog_search_list_delete;
      ImageView imgDialogSearchListDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogSearchListDelete == null) {
        break missingId;
      }

      id = R.id.list_dialog_search_list_array;
      ListView listDialogSearchListArray = ViewBindings.findChildViewById(rootView, id);
      if (listDialogSearchListArray == null) {
        break missingId;
      }

      return new DialogSearchListBinding((LinearLayout) rootView, etDialogSearchListInput,
          imgDialogSearchListDelete, listDialogSearchListArray);
    }
    // getResourceName gives the full name in package:type/entry form, for example ending in
    // id/img_dialog_search_list_delete when the delete icon is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
