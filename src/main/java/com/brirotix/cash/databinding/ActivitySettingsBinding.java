/*
 * Wraps the inflated settings layout in an object that exposes each required child view as a typed
 * final field. Callers either call inflate, which builds the view tree and passes it to bind, or
 * call bind directly on an existing tree. bind looks up every required ID under the root in a
 * fixed order. It then builds the holder, or throws as soon as one ID is absent, so a returned
 * instance never holds a null view. getRoot hands back the top view, which is the one a screen
 * would set as its content.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/**
 * Instances come only from bind, through the private constructor, and every field is assigned once
 * there.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnActivitySettingsLoginOut;

  /**
   * Declared as Switch although its name carries the same cb prefix as the CheckBox below. The
   * generic lookup in bind casts on assignment, so the layout must declare this ID with a matching
   * widget type or bind throws ClassCastException.
   */
  @NonNull
  public final Switch cbActivitySettingsTouchIdLogin;

  @NonNull
  public final CheckBox cbActivitySettingsTouchIdTrade;

  @NonNull
  public final RelativeLayout layoutActivitySettingsAbort;

  @NonNull
  public final RelativeLayout layoutActivitySettingsAbout;

  @NonNull
  public final RelativeLayout layoutActivitySettingsChangeLoginPassword;

  @NonNull
  public final RelativeLayout layoutActivitySettingsChangeTradePassword;

  @NonNull
  public final RelativeLayout layoutActivitySettingsContactUs;

  @NonNull
  public final RelativeLayout layoutActivitySettingsLanguage;

  @NonNull
  public final RelativeLayout layoutActivitySettingsLog;

  @NonNull
  public final RelativeLayout layoutActivitySettingsMastercard;

  @NonNull
  public final RelativeLayout layoutActivitySettingsPerson;

  @NonNull
  public final RelativeLayout layoutActivitySettingsTouchIdLogin;

  @NonNull
  public final RelativeLayout layoutActivitySettingsTouchIdTrade;

  @NonNull
  public final TextView tvActivitySettingsChangeTradePassword;

  /**
   * Receives views that bind has already checked for null, so no check is repeated here.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnActivitySettingsLoginOut, @NonNull Switch cbActivitySettingsTouchIdLogin,
      @NonNull CheckBox cbActivitySettingsTouchIdTrade,
      @NonNull RelativeLayout layoutActivitySettingsAbort, @NonNull RelativeLayout layoutActivitySettingsAbout,
      @NonNull RelativeLayout layoutActivitySettingsChangeLoginPassword,
      @NonNull RelativeLayout layoutActivitySettingsChangeTradePassword,
      @NonNull RelativeLayout layoutActivitySettingsContactUs,
      @NonNull RelativeLayout layoutActivitySettingsLanguage,
      @NonNull RelativeLayout layoutActivitySettingsLog,
      @NonNull RelativeLayout layoutActivitySettingsMastercard,
      @NonNull RelativeLayout layoutActivitySettingsPerson,
      @NonNull RelativeLayout layoutActivitySettingsTouchIdLogin,
      @NonNull RelativeLayout layoutActivitySettingsTouchIdTrade,
      @NonNull TextView tvActivitySettingsChangeTradePassword) {
    this.rootView = rootView;
    this.btnActivitySettingsLoginOut = btnActivitySettingsLoginOut;
    this.cbActivitySettingsTouchIdLogin = cbActivitySettingsTouchIdLogin;
    this.cbActivitySettingsTouchIdTrade = cbActivitySettingsTouchIdTrade;
    this.layoutActivitySettingsAbort = layoutActivitySettingsAbort;
    this.layoutActivitySettingsAbout = layoutActivitySettingsAbout;
    this.layoutActivitySettingsChangeLoginPassword = layoutActivitySettingsChangeLoginPassword;
    this.layoutActivitySettingsChangeTradePassword = layoutActivitySettingsChangeTradePassword;
    this.layoutActivitySettingsContactUs = layoutActivitySettingsContactUs;
    this.layoutActivitySettingsLanguage = layoutActivitySettingsLanguage;
    this.layoutActivitySettingsLog = layoutActivitySettingsLog;
    this.layoutActivitySettingsMastercard = layoutActivitySettingsMastercard;
    this.layoutActivitySettingsPerson = layoutActivitySettingsPerson;
    this.layoutActivitySettingsTouchIdLogin = layoutActivitySettingsTouchIdLogin;
    this.layoutActivitySettingsTouchIdTrade = layoutActivitySettingsTouchIdTrade;
    this.tvActivitySettingsChangeTradePassword = tvActivitySettingsChangeTradePassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root, which is the inflated layout itself rather than any parent it was
    // attached to.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to LayoutInflater is always false, because with true it would return
    // the parent rather than the inflated layout. Adding the view by hand below keeps the binding
    // root equal to the layout's own top view.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Even a freshly inflated tree goes through the same checks as any other tree passed to bind.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found. Only a complete run of lookups reaches the return inside it.
    missingId: {
      // The lookups run in this order, so when several views are absent the first one checked here
      // is the one reported. For example, if both the login-out button and the log layout are
      // missing, the error names btn_activity_settings_login_out.
      id = R.id.btn_activity_settings_login_out;
      AppCompatButton btnActivitySettingsLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (btnActivitySettingsLoginOut == null) {
        break missingId;
      }

      id = R.id.cb_activity_settings_touch_id_login;
      Switch cbActivitySettingsTouchIdLogin = ViewBindings.findChildViewById(rootView, id);
      if (cbActivitySettingsTouchIdLogin == null) {
        break missingId;
      }

      id = R.id.cb_activity_settings_touch_id_trade;
      CheckBox cbActivitySettingsTouchIdTrade = ViewBindings.findChildViewById(rootView, id);
      if (cbActivitySettingsTouchIdTrade == null) {
        break missingId;
      }

      id = R.id.layout_activity_settings_abort;
      RelativeLayout layoutActivitySettingsAbort = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivitySettingsAbort == null) {
        break missingId;
      }

      id = R.id.layout_activity_settings_about;
      RelativeLayout layoutActivitySettingsAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivitySettingsAbout == null) {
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

      id = R.id.layout_activity_settings_contact_us;
      RelativeLayout layoutActivitySettingsContactUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivitySettingsContactUs == null) {
        break missingId;
      }

      id = R.id.layout_activity_settings_language;
      RelativeLayout layoutActivitySettingsLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivitySettingsLanguage == null) {
        break missingId;
      }

      id = R.id.layout_activity_settings_log;
      RelativeLayout layoutActivitySettingsLog = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivitySettingsLog == null) {
        break missingId;
      }

      id = R.id.layout_activity_settings_mastercard;
      RelativeLayout layoutActivitySettingsMastercard = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivitySettingsMastercard == null) {
        break missingId;
      }

      id = R.id.layout_activity_settings_person;
      RelativeLayout layoutActivitySettingsPerson = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivitySettingsPerson == null) {
        break missingId;
      }

      id = R.id.layout_activity_settings_touch_id_login;
      RelativeLayout layoutActivitySettingsTouchIdLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivitySettingsTouchIdLogin == null) {
        break missingId;
      }

      id = R.id.layout_activity_settings_touch_id_trade;
      RelativeLayout layoutActivitySettingsTouchIdTrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivitySettingsTouchIdTrade == null) {
        break missingId;
      }

      id = R.id.tv_activity_settings_change_trade_password;
      TextView tvActivitySettingsChangeTradePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySettingsChangeTradePassword == null) {
        break missingId;
      }

      // This cast assumes the layout's top view is a RelativeLayout. A view of another type passed
      // directly to bind fails here with ClassCastException, after all the ID checks have passed.
      return new ActivitySettingsBinding((RelativeLayout) rootView, btnActivitySettingsLoginOut,
          cbActivitySettingsTouchIdLogin, cbActivitySettingsTouchIdTrade, layoutActivitySettingsAbort,
          layoutActivitySettingsAbout, layoutActivitySettingsChangeLoginPassword,
          layoutActivitySettingsChangeTradePassword, layoutActivitySettingsContactUs,
          layoutActivitySettingsLanguage, layoutActivitySettingsLog, layoutActivitySettingsMastercard,
          layoutActivitySettingsPerson, layoutActivitySettingsTouchIdLogin,
          layoutActivitySettingsTouchIdTrade, tvActivitySettingsChangeTradePassword);
    }
    // Reached only via a break. getResourceName turns the numeric ID into its readable
    // package:type/entry form, so the message shows the layout's ID name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException stands for any required view that is absent, and the message ends
    // with the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
