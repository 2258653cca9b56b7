/*
 * Binds the dialog_exchange_currency_notice layout, a FrameLayout root holding one
 * AppCompatButton. inflate delegates to bind. bind returns the holder once the button is found and
 * otherwise throws naming its ID.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class DialogExchangeCurrencyNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogExchangeCurrencyNoticeSure;

  /**
   * Private, so the button field is set only after bind has checked it is non-null.
   */
  private DialogExchangeCurrencyNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnDialogExchangeCurrencyNoticeSure) {
    this.rootView = rootView;
    this.btnDialogExchangeCurrencyNoticeSure = btnDialogExchangeCurrencyNoticeSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeCurrencyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeCurrencyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's FrameLayout root.
    View root = inflater.inflate(R.layout.dialog_exchange_currency_notice, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeCurrencyNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup happens here, so a break always leaves id as
    // R.id.btn_dialog_exchange_currency_notice_sure.
    missingId: {
      id = R.id.btn_dialog_exchange_currency_notice_sure;
      AppCompatButton btnDialogExchangeCurrencyNoticeSure = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogExchangeCurrencyNoticeSure == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new DialogExchangeCurrencyNoticeBinding((FrameLayout) rootView,
          btnDialogExchangeCurrencyNoticeSure);
    }
    // The missing ID is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
