/*
 * Exposes the dialog_income_invite_notice layout's confirm button and two notice text views as
 * typed fields on a FrameLayout root. Both inflate overloads hand the inflated root to bind. bind
 * looks up the button, then notice 1, then notice 2, and throws as soon as one is missing. Later
 * lookups are then skipped.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class DialogIncomeInviteNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogIncomeInviteNoticeSure;

  @NonNull
  public final TextView tvDialogIncomeInviteNotice1;

  @NonNull
  public final TextView tvDialogIncomeInviteNotice2;

  /**
   * Private, so every field is non-null once an instance exists.
   */
  private DialogIncomeInviteNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnDialogIncomeInviteNoticeSure,
      @NonNull TextView tvDialogIncomeInviteNotice1,
      @NonNull TextView tvDialogIncomeInviteNotice2) {
    this.rootView = rootView;
    this.btnDialogIncomeInviteNoticeSure = btnDialogIncomeInviteNoticeSure;
    this.tvDialogIncomeInviteNotice1 = tvDialogIncomeInviteNotice1;
    this.tvDialogIncomeInviteNotice2 = tvDialogIncomeInviteNotice2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncomeInviteNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncomeInviteNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachment is left to the next step.
    View root = inflater.inflate(R.layout.dialog_income_invite_notice, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncomeInviteNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block funnels every failed lookup to one throw, with id set to the view that was
    // absent. If the button and notice 1 are found but notice 2 is not, id is
    // R.id.tv_dialog_income_invite_notice_2.
    missingId: {
      id = R.id.btn_dialog_income_invite_notice_sure;
      AppCompatButton btnDialogIncomeInviteNoticeSure = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogIncomeInviteNoticeSure == null) {
        break missingId;
      }

      id = R.id.tv_dialog_income_invite_notice_1;
      TextView tvDialogIncomeInviteNotice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogIncomeInviteNotice1 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_income_invite_notice_2;
      TextView tvDialogIncomeInviteNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogIncomeInviteNotice2 == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast needs a FrameLayout root.
      return new DialogIncomeInviteNoticeBinding((FrameLayout) rootView,
          btnDialogIncomeInviteNoticeSure, tvDialogIncomeInviteNotice1, tvDialogIncomeInviteNotice2);
    }
    // getResourceName gives the missing ID's full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
