/*
 * Keeps direct references to the views of the settlement add-shop layout so callers can use them
 * without repeated lookups. inflate builds R.layout.activity_settlement_add_shop and passes its
 * root to bind, and bind can also be called on a tree inflated elsewhere. bind looks up twenty
 * child views by id in a fixed order and calls the private constructor only once all are found.
 * The first id that is absent ends the search and is reported in a NullPointerException. All
 * fields are final, so the references cannot change after construction.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/**
 * Holds the views of one inflated add-shop tree; final fields and no setters mean the object is
 * fixed once bind builds it.
 */
public final class ActivitySettlementAddShopBinding implements ViewBinding {
  /**
   * The layout's top ScrollView, private and handed out only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field matches an id in bind, here R.id.btn_activity_settlement_add_shop_save, and
   * is never null because bind builds the object only after all lookups succeed.
   */
  @NonNull
  public final AppCompatButton btnActivitySettlementAddShopSave;

  @NonNull
  public final EditText etActivitySettlementAddShopAccountName;

  @NonNull
  public final EditText etActivitySettlementAddShopAccountNumber;

  @NonNull
  public final EditText etActivitySettlementAddShopName;

  /**
   * The four EditText fields are typed assignments in bind, so an id that named a different view
   * class would throw ClassCastException there rather than the missing-view error.
   */
  @NonNull
  public final EditText etActivitySettlementAddShopUrl;

  /**
   * The only container field; its id name, layout_global_fast_add_account_id_no, is the same one
   * the add-account binding looks up, which works because each bind searches only its own root.
   */
  @NonNull
  public final LinearLayout layoutGlobalFastAddAccountIdNo;

  /**
   * Fourteen TextView fields follow: Country and Plant each have a view with no suffix plus Error
   * and Hint views, while AccountName, AccountNumber, Name and Url have only Error and Hint.
   */
  @NonNull
  public final TextView tvActivitySettlementAddShopAccountNameError;

  @NonNull
  public final TextView tvActivitySettlementAddShopAccountNameHint;

  @NonNull
  public final TextView tvActivitySettlementAddShopAccountNumberError;

  @NonNull
  public final TextView tvActivitySettlementAddShopAccountNumberHint;

  @NonNull
  public final TextView tvActivitySettlementAddShopCountry;

  @NonNull
  public final TextView tvActivitySettlementAddShopCountryError;

  @NonNull
  public final TextView tvActivitySettlementAddShopCountryHint;

  @NonNull
  public final TextView tvActivitySettlementAddShopNameError;

  @NonNull
  public final TextView tvActivitySettlementAddShopNameHint;

  @NonNull
  public final TextView tvActivitySettlementAddShopPlant;

  @NonNull
  public final TextView tvActivitySettlementAddShopPlantError;

  @NonNull
  public final TextView tvActivitySettlementAddShopPlantHint;

  @NonNull
  public final TextView tvActivitySettlementAddShopUrlError;

  @NonNull
  public final TextView tvActivitySettlementAddShopUrlHint;

  /**
   * Private so that bind is the only caller, which keeps the rule that all twenty views are
   * present.
   */
  private ActivitySettlementAddShopBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivitySettlementAddShopSave,
      @NonNull EditText etActivitySettlementAddShopAccountName,
      @NonNull EditText etActivitySettlementAddShopAccountNumber,
      @NonNull EditText etActivitySettlementAddShopName,
      @NonNull EditText etActivitySettlementAddShopUrl,
      @NonNull LinearLayout layoutGlobalFastAddAccountIdNo,
      @NonNull TextView tvActivitySettlementAddShopAccountNameError,
      @NonNull TextView tvActivitySettlementAddShopAccountNameHint,
      @NonNull TextView tvActivitySettlementAddShopAccountNumberError,
      @NonNull TextView tvActivitySettlementAddShopAccountNumberHint,
      @NonNull TextView tvActivitySettlementAddShopCountry,
      @NonNull TextView tvActivitySettlementAddShopCountryError,
      @NonNull TextView tvActivitySettlementAddShopCountryHint,
      @NonNull TextView tvActivitySettlementAddShopNameError,
      @NonNull TextView tvActivitySettlementAddShopNameHint,
      @NonNull TextView tvActivitySettlementAddShopPlant,
      @NonNull TextView tvActivitySettlementAddShopPlantError,
      @NonNull TextView tvActivitySettlementAddShopPlantHint,
      @NonNull TextView tvActivitySettlementAddShopUrlError,
      @NonNull TextView tvActivitySettlementAddShopUrlHint) {
    // bind supplies these by position and most share the TextView type, so reordering parameters
    // here or arguments there still compiles but binds fields to the wrong views.
    this.rootView = rootView;
    this.btnActivitySettlementAddShopSave = btnActivitySettlementAddShopSave;
    this.etActivitySettlementAddShopAccountName = etActivitySettlementAddShopAccountName;
    this.etActivitySettlementAddShopAccountNumber = etActivitySettlementAddShopAccountNumber;
    this.etActivitySettlementAddShopName = etActivitySettlementAddShopName;
    this.etActivitySettlementAddShopUrl = etActivitySettlementAddShopUrl;
    this.layoutGlobalFastAddAccountIdNo = layoutGlobalFastAddAccountIdNo;
    this.tvActivitySettlementAddShopAccountNameError = tvActivitySettlementAddShopAccountNameError;
    this.tvActivitySettlementAddShopAccountNameHint = tvActivitySettlementAddShopAccountNameHint;
    this.tvActivitySettlementAddShopAccountNumberError = tvActivitySettlementAddShopAccountNumberError;
    this.tvActivitySettlementAddShopAccountNumberHint = tvActivitySettlementAddShopAccountNumberHint;
    this.tvActivitySettlementAddShopCountry = tvActivitySettlementAddShopCountry;
    this.tvActivitySettlementAddShopCountryError = tvActivitySettlementAddShopCountryError;
    this.tvActivitySettlementAddShopCountryHint = tvActivitySettlementAddShopCountryHint;
    this.tvActivitySettlementAddShopNameError = tvActivitySettlementAddShopNameError;
    this.tvActivitySettlementAddShopNameHint = tvActivitySettlementAddShopNameHint;
    this.tvActivitySettlementAddShopPlant = tvActivitySettlementAddShopPlant;
    this.tvActivitySettlementAddShopPlantError = tvActivitySettlementAddShopPlantError;
    this.tvActivitySettlementAddShopPlantHint = tvActivitySettlementAddShopPlantHint;
    this.tvActivitySettlementAddShopUrlError = tvActivitySettlementAddShopUrlError;
    this.tvActivitySettlementAddShopUrlHint = tvActivitySettlementAddShopUrlHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettlementAddShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettlementAddShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to build layout params for the root; attach is false so inflate
    // returns the new root, not the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_settlement_add_shop, parent, false);
    // Attaching is a separate step; true here requires a non-null parent, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate forms finish in bind, so an incomplete layout is rejected right after
    // inflation.
    return bind(root);
  }

  @NonNull
  public static ActivitySettlementAddShopBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id for the error message.
    int id;
    // The first lookup that returns null ends the search, so with several views absent only the
    // earliest in this order appears in the message.
    missingId: {
      // findChildViewById searches rootView's hierarchy and returns null when the id is not there,
      // the case every check below tests.
      id = R.id.btn_activity_settlement_add_shop_save;
      AppCompatButton btnActivitySettlementAddShopSave = ViewBindings.findChildViewById(rootView, id);
      if (btnActivitySettlementAddShopSave == null) {
        break missingId;
      }

      id = R.id.et_activity_settlement_add_shop_account_name;
      EditText etActivitySettlementAddShopAccountName = ViewBindings.findChildViewById(rootView, id);
      if (etActivitySettlementAddShopAccountName == null) {
        break missingId;
      }

      id = R.id.et_activity_settlement_add_shop_account_number;
      EditText etActivitySettlementAddShopAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etActivitySettlementAddShopAccountNumber == null) {
        break missingId;
      }

      id = R.id.et_activity_settlement_add_shop_name;
      EditText etActivitySettlementAddShopName = ViewBindings.findChildViewById(rootView, id);
      if (etActivitySettlementAddShopName == null) {
        break missingId;
      }

      id = R.id.et_activity_settlement_add_shop_url;
      EditText etActivitySettlementAddShopUrl = ViewBindings.findChildViewById(rootView, id);
      if (etActivitySettlementAddShopUrl == null) {
        break missingId;
      }

      // Same id name as in the add-account layout; the lookup is limited to this root, so the
      // match is the container inside the add-shop tree.
      id = R.id.layout_global_fast_add_account_id_no;
      LinearLayout layoutGlobalFastAddAccountIdNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGlobalFastAddAccountIdNo == null) {
        break missingId;
      }

      id = R.id.tv_activity_settlement_add_shop_account_name_error;
      TextView tvActivitySettlementAddShopAccountNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySettlementAddShopAccountNameError == null) {
        break missingId;
      }

      id = R.id.tv_activity_settlement_add_shop_account_name_hint;
      TextView tvActivitySettlementAddShopAccountNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySettlementAddShopAccountNameHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_settlement_add_shop_account_number_error;
      TextView tvActivitySettlementAddShopAccountNumberError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySettlementAddShopAccountNumberError == null) {
        break missingId;
      }

      id = R.id.tv_activity_settlement_add_shop_account_number_hint;
      TextView tvActivitySettlementAddShopAccountNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySettlementAddShopAccountNumberHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_settlement_add_shop_country;
      TextView tvActivitySettlementAddShopCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySettlementAddShopCountry == null) {
        break missingId;
      }

      id = R.id.tv_activity_settlement_add_shop_country_error;
      TextView tvActivitySettlementAddShopCountryError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySettlementAddShopCountryError == null) {
        break missingId;
      }

      id = R.id.tv_activity_settlement_add_shop_country_hint;
      TextView tvActivitySettlementAddShopCountryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySettlementAddShopCountryHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_settlement_add_shop_name_error;
      TextView tvActivitySettlementAddShopNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySettlementAddShopNameError == null) {
        break missingId;
      }

      id = R.id.tv_activity_settlement_add_shop_name_hint;
      TextView tvActivitySettlementAddShopNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySettlementAddShopNameHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_settlement_add_shop_plant;
      TextView tvActivitySettlementAddShopPlant = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySettlementAddShopPlant == null) {
        break missingId;
      }

      id = R.id.tv_activity_settlement_add_shop_plant_error;
      TextView tvActivitySettlementAddShopPlantError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySettlementAddShopPlantError == null) {
        break missingId;
      }

      id = R.id.tv_activity_settlement_add_shop_plant_hint;
      TextView tvActivitySettlementAddShopPlantHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySettlementAddShopPlantHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_settlement_add_shop_url_error;
      TextView tvActivitySettlementAddShopUrlError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySettlementAddShopUrlError == null) {
        break missingId;
      }

      id = R.id.tv_activity_settlement_add_shop_url_hint;
      TextView tvActivitySettlementAddShopUrlHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySettlementAddShopUrlHint == null) {
        break missingId;
      }

      // Runs only when all twenty views were found; casting the root here means a root of another
      // class throws ClassCastException rather than the missing-view error.
      return new ActivitySettlementAddShopBinding((ScrollView) rootView,
          btnActivitySettlementAddShopSave, etActivitySettlementAddShopAccountName,
          etActivitySettlementAddShopAccountNumber, etActivitySettlementAddShopName,
          etActivitySettlementAddShopUrl, layoutGlobalFastAddAccountIdNo,
          tvActivitySettlementAddShopAccountNameError, tvActivitySettlementAddShopAccountNameHint,
          tvActivitySettlementAddShopAccountNumberError, tvActivitySettlementAddShopAccountNumberHint,
          tvActivitySettlementAddShopCountry, tvActivitySettlementAddShopCountryError,
          tvActivitySettlementAddShopCountryHint, tvActivitySettlementAddShopNameError,
          tvActivitySettlementAddShopNameHint, tvActivitySettlementAddShopPlant,
          tvActivitySettlementAddShopPlantError, tvActivitySettlementAddShopPlantHint,
          tvActivitySettlementAddShopUrlError, tvActivitySettlementAddShopUrlHint);
    }
    // id holds the value assigned just before the failed lookup; getResourceName renders it as
    // package:id/name, for example ending in id/tv_activity_settlement_add_shop_plant when that
    // TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException here stops a missing view at bind time, so no caller ever
    // receives a field that is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
