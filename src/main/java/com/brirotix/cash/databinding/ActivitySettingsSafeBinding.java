/*
 * Binds the layout activity_settings_safe to typed fields, using a ScrollView as its root and ten
 * required child views. inflate always produces a detached tree first, attaches it to a parent
 * only on request, then hands it to bind. bind checks each ID in a fixed order and builds the
 * holder only when all ten are found. Any instance therefore has no null fields, and getRoot
 * returns the ScrollView.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/**
 * Built only through bind, because the constructor is private and takes views already checked for
 * null.
 */
public final class ActivitySettingsSafeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This field is an AppCompatCheckBox, while the field with the same name in the other settings
   * binding is a Switch. Each binding casts to the type its own layout declares.
   */
  @NonNull
  public final AppCompatCheckBox cbActivitySettingsTouchIdLogin;

  @NonNull
  public final RelativeLayout layoutActivitySafeEmail;

  @NonNull
  public final RelativeLayout layoutActivitySafeMobile;

  @NonNull
  public final RelativeLayout layoutActivitySettingsChangeLoginPassword;

  @NonNull
  public final RelativeLayout layoutActivitySettingsChangeTradePassword;

  @NonNull
  public final RelativeLayout layoutActivitySettingsTouchIdLogin;

  @NonNull
  public final TextView tvActivitySafeEmail;

  @NonNull
  public final TextView tvActivitySafeMobile;

  @NonNull
  public final TextView tvActivitySettingsChangeTradePassword;

  @NonNull
  public final TextView tvActivitySettingsChangeTradePasswordTitle;

  private ActivitySettingsSafeBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatCheckBox cbActivitySettingsTouchIdLogin,
      @NonNull RelativeLayout layoutActivitySafeEmail, @NonNull RelativeLayout layoutActivitySafeMobile,
      @NonNull RelativeLayout layoutActivitySettingsChangeLoginPassword,
      @NonNull RelativeLayout layoutActivitySettingsChangeTradePassword,
      @NonNull RelativeLayout layoutActivitySettingsTouchIdLogin, @NonNull TextView tvActivitySafeEmail,
      @NonNull TextView tvActivitySafeMobile, @NonNull TextView tvActivitySettingsChangeTradePassword,
      @NonNull TextView tvActivitySettingsChangeTradePasswordTitle) {
    this.rootView = rootView;
    this.cbActivitySettingsTouchIdLogin = cbActivitySettingsTouchIdLogin;
    this.layoutActivitySafeEmail = layoutActivitySafeEmail;
    this.layoutActivitySafeMobile = layoutActivitySafeMobile;
    this.layoutActivitySettingsChangeLoginPassword = layoutActivitySettingsChangeLoginPassword;
    this.layoutActivitySettingsChangeTradePassword = layoutActivitySettingsChangeTradePassword;
    this.layoutActivitySettingsTouchIdLogin = layoutActivitySettingsTouchIdLogin;
    this.tvActivitySafeEmail = tvActivitySafeEmail;
    this.tvActivitySafeMobile = tvActivitySafeMobile;
    this.tvActivitySettingsChangeTradePassword = tvActivitySettingsChangeTradePassword;
    this.tvActivitySettingsChangeTradePasswordTitle = tvActivitySettingsChangeTradePasswordTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the scrolling top view of the inflated layout, not the parent it may have been added
    // to.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the new tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is never asked to attach, so the returned view is always the layout's own
    // ScrollView. With attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_settings_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsSafeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup exit early while id keeps the ID that was missing.
    missingId: {
      // IDs are checked in this sequence, so the first absent one in this list is the one
      // reported. If every view were missing, the error would name
      // cb_activity_settings_touch_id_login.
      id = R.id.cb_activity_settings_touch_id_login;
      AppCompatCheckBox cbActivitySettingsTouchIdLogin = ViewBindings.findChildViewById(rootView, id);
      if (cbActivitySettingsTouchIdLogin == null) {
        break missingId;
      }

      id = R.id.layout_activity_safe_email;
      RelativeLayout layoutActivitySafeEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivitySafeEmail == null) {
        break missingId;
      }

      id = R.id.layout_activity_safe_mobile;
      RelativeLayout layoutActivitySafeMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivitySafeMobile == null) {
        break missingId;
      }

      id = R.id.layout_activity_settings_change_login_password;
      RelativeLayout layoutActivitySettingsChangeLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivitySettingsChangeLoginPassword == null) {
        break missingId;
      }

      id = R.id.layout_activity_settings_change_trade_password;
      RelativeLayout layoutActivitySettingsChangeTradePassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivitySettingsChangeTradePassword == null) {
        break missingId;
      }

      id = R.id.layout_activity_settings_touch_id_login;
      RelativeLayout layoutActivitySettingsTouchIdLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivitySettingsTouchIdLogin == null) {
        break missingId;
      }

      id = R.id.tv_activity_safe_email;
      TextView tvActivitySafeEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySafeEmail == null) {
        break missingId;
      }

      id = R.id.tv_activity_safe_mobile;
      TextView tvActivitySafeMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySafeMobile == null) {
        break missingId;
      }

      id = R.id.tv_activity_settings_change_trade_password;
      TextView tvActivitySettingsChangeTradePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySettingsChangeTradePassword == null) {
        break missingId;
      }

      id = R.id.tv_activity_settings_change_trade_password_title;
      TextView tvActivitySettingsChangeTradePasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySettingsChangeTradePasswordTitle == null) {
        break missingId;
      }

      // Casts the given root to ScrollView, which throws ClassCastException for any other root
      // type even when every child ID was found.
      return new ActivitySettingsSafeBinding((ScrollView) rootView, cbActivitySettingsTouchIdLogin,
          layoutActivitySafeEmail, layoutActivitySafeMobile, layoutActivitySettingsChangeLoginPassword,
          layoutActivitySettingsChangeTradePassword, layoutActivitySettingsTouchIdLogin, tvActivitySafeEmail,
          tvActivitySafeMobile, tvActivitySettingsChangeTradePassword, tvActivitySettingsChangeTradePasswordTitle);
    }
    // Converts the missing numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first absent required view, so bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
