/*
 * Gives typed access to the views of the dialog_download layout: two buttons, a progress bar and
 * two text views. Both inflate overloads end in bind. bind looks up each view by ID in a fixed
 * order and builds the holder only when all five are found. Otherwise it throws, naming the first
 * ID it could not find. getRoot returns the LinearLayout that the whole layout hangs from.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class DialogDownloadBinding implements ViewBinding {
  /**
   * Private and final, so callers reach the root only through getRoot and cannot replace it after
   * binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogDownloadBack;

  @NonNull
  public final AppCompatButton btnDialogDownloadCancel;

  @NonNull
  public final ProgressBar pbDialogDownloadProgress;

  @NonNull
  public final TextView tvDialogDownloadProgress;

  @NonNull
  public final TextView tvDialogDownloadVersion;

  private DialogDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDialogDownloadBack,
      @NonNull AppCompatButton btnDialogDownloadCancel,
      @NonNull ProgressBar pbDialogDownloadProgress, @NonNull TextView tvDialogDownloadProgress,
      @NonNull TextView tvDialogDownloadVersion) {
    this.rootView = rootView;
    this.btnDialogDownloadBack = btnDialogDownloadBack;
    this.btnDialogDownloadCancel = btnDialogDownloadCancel;
    this.pbDialogDownloadProgress = pbDialogDownloadProgress;
    this.tvDialogDownloadProgress = tvDialogDownloadProgress;
    this.tvDialogDownloadVersion = tvDialogDownloadVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the layout without parent layout params and
    // leaves it detached from any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // missing view. For example, if the back button is found but the cancel button is not, id is
    // R.id.btn_dialog_download_cancel when the throw is reached.
    missingId: {
      id = R.id.btn_dialog_download_back;
      AppCompatButton btnDialogDownloadBack = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogDownloadBack == null) {
        break missingId;
      }

      id = R.id.btn_dialog_download_cancel;
      AppCompatButton btnDialogDownloadCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogDownloadCancel == null) {
        break missingId;
      }

      id = R.id.pb_dialog_download_progress;
      ProgressBar pbDialogDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbDialogDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_dialog_download_progress;
      TextView tvDialogDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_dialog_download_version;
      TextView tvDialogDownloadVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDownloadVersion == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogDownloadBinding((LinearLayout) rootView, btnDialogDownloadBack,
          btnDialogDownloadCancel, pbDialogDownloadProgress, tvDialogDownloadProgress,
          tvDialogDownloadVersion);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
