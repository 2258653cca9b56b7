/*
 * Wraps the dialog_card_replace layout, exposing its root LinearLayout, a close ImageView, two
 * nested LinearLayouts and a TextView through final fields. Both inflate overloads end in bind,
 * which looks up the four child ids in order and either returns a fully populated instance or
 * throws naming the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/** Dialog for a card replace. */
public final class DialogCardReplaceBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView imgDialogCardReplaceClose;

  /**
   * Found by id like the other children, so it must be a LinearLayout in the layout or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull public final LinearLayout layoutDialogCardAdd;

  @NonNull public final LinearLayout layoutDialogCardReplace;

  @NonNull public final TextView tvCardReplaceLine;

  private DialogCardReplaceBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView imgDialogCardReplaceClose,
      @NonNull LinearLayout layoutDialogCardAdd,
      @NonNull LinearLayout layoutDialogCardReplace,
      @NonNull TextView tvCardReplaceLine) {
    this.rootView = rootView;
    this.imgDialogCardReplaceClose = imgDialogCardReplaceClose;
    this.layoutDialogCardAdd = layoutDialogCardAdd;
    this.layoutDialogCardReplace = layoutDialogCardReplace;
    this.tvCardReplaceLine = tvCardReplaceLine;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardReplaceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the layout root that bind casts; attaching is done
    // below only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_card_replace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardReplaceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when a null check breaks out, the code after the block
    // knows which view was missing.
    missingId:
    {
      id = R.id.img_dialog_card_replace_close;
      ImageView imgDialogCardReplaceClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogCardReplaceClose == null) {
        break missingId;
      }

      id = R.id.layout_dialog_card_add;
      LinearLayout layoutDialogCardAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogCardAdd == null) {
        break missingId;
      }

      id = R.id.layout_dialog_card_replace;
      LinearLayout layoutDialogCardReplace = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogCardReplace == null) {
        break missingId;
      }

      id = R.id.tv_card_replace_line;
      TextView tvCardReplaceLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCardReplaceLine == null) {
        break missingId;
      }

      // The cast fixes the root type: a layout whose root is not a LinearLayout fails here.
      return new DialogCardReplaceBinding(
          (LinearLayout) rootView,
          imgDialogCardReplaceClose,
          layoutDialogCardAdd,
          layoutDialogCardReplace,
          tvCardReplaceLine);
    }
    // Builds the message from the full resource name, e.g.
    // com.brirotix.cash:id/tv_card_replace_line if only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
