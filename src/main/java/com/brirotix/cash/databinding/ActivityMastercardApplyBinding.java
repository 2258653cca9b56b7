/*
 * Holds typed references to the views of the activity_mastercard_apply layout, so callers reach
 * them without their own lookups. A caller can pass an already-inflated tree to bind, or call one
 * of the inflate overloads, which inflate the layout and then hand it to bind. bind looks up each
 * required child id in a fixed order. It stops at the first id that is absent and throws with that
 * id's resource name; only when every lookup succeeds does it call the private constructor, which
 * stores the views in public final fields. The root must be a ScrollView, and that one object is
 * both getRoot's result and scrollCardApplyParent.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.brirotix.cash.R;
import com.brirotix.cash.ui.views.InputItemLayout;
import com.brirotix.cash.ui.views.XScrollListView;

public final class ActivityMastercardApplyBinding implements ViewBinding {
  /**
   * The top of the bound tree, cast to ScrollView in bind; getRoot returns it, and it is the same
   * object as scrollCardApplyParent.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field below is assigned once in the constructor and is non-null, because bind
   * refuses to build an instance when any looked-up view is missing.
   */
  @NonNull
  public final AppCompatButton btnActivityMastercardApplyNext;

  @NonNull
  public final TextInputEditText etActivityMastercardApplyReceiver;

  @NonNull
  public final TextInputEditText etActivityMastercardApplyReceiverMobile;

  @NonNull
  public final TextInputEditText etActivityMastercardApplyReceiverZip;

  @NonNull
  public final ImageView imgActivityMastercardApplyCitySearch;

  @NonNull
  public final InputItemLayout itemCardApplyAddress;

  @NonNull
  public final InputItemLayout itemCardApplyAddressDoor;

  @NonNull
  public final InputItemLayout itemCardApplyCardHolder;

  @NonNull
  public final RelativeLayout layoutItemAddress;

  @NonNull
  public final XScrollListView listApplyAddress;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() refer to
   * one ScrollView.
   */
  @NonNull
  public final ScrollView scrollCardApplyParent;

  @NonNull
  public final TextInputEditText tvActivityMastercardApplyReceiverCity;

  /**
   * The Error and Hint TextViews are separate plain views grouped by receiver field (city,
   * country, receiver, mobile, zip); this class only holds them and sets no text or visibility on
   * them.
   */
  @NonNull
  public final TextView tvActivityMastercardApplyReceiverCityError;

  @NonNull
  public final TextView tvActivityMastercardApplyReceiverCityHint;

  @NonNull
  public final TextView tvActivityMastercardApplyReceiverCountryCode;

  @NonNull
  public final TextView tvActivityMastercardApplyReceiverCountryCodeHint;

  @NonNull
  public final TextView tvActivityMastercardApplyReceiverCountryError;

  @NonNull
  public final TextView tvActivityMastercardApplyReceiverError;

  @NonNull
  public final TextView tvActivityMastercardApplyReceiverHint;

  @NonNull
  public final TextView tvActivityMastercardApplyReceiverMobileError;

  @NonNull
  public final TextView tvActivityMastercardApplyReceiverMobileHint;

  @NonNull
  public final TextView tvActivityMastercardApplyReceiverZipError;

  @NonNull
  public final TextView tvActivityMastercardApplyReceiverZipHint;

  @NonNull
  public final TextView tvActivityMastercardApplyTitle;

  /**
   * Private, so instances come only from bind after every view has been found; each argument maps
   * one-to-one onto the field of the same name.
   */
  private ActivityMastercardApplyBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityMastercardApplyNext,
      @NonNull TextInputEditText etActivityMastercardApplyReceiver,
      @NonNull TextInputEditText etActivityMastercardApplyReceiverMobile,
      @NonNull TextInputEditText etActivityMastercardApplyReceiverZip,
      @NonNull ImageView imgActivityMastercardApplyCitySearch,
      @NonNull InputItemLayout itemCardApplyAddress,
      @NonNull InputItemLayout itemCardApplyAddressDoor,
      @NonNull InputItemLayout itemCardApplyCardHolder,
      @NonNull RelativeLayout layoutItemAddress, @NonNull XScrollListView listApplyAddress,
      @NonNull ScrollView scrollCardApplyParent,
      @NonNull TextInputEditText tvActivityMastercardApplyReceiverCity,
      @NonNull TextView tvActivityMastercardApplyReceiverCityError,
      @NonNull TextView tvActivityMastercardApplyReceiverCityHint,
      @NonNull TextView tvActivityMastercardApplyReceiverCountryCode,
      @NonNull TextView tvActivityMastercardApplyReceiverCountryCodeHint,
      @NonNull TextView tvActivityMastercardApplyReceiverCountryError,
      @NonNull TextView tvActivityMastercardApplyReceiverError,
      @NonNull TextView tvActivityMastercardApplyReceiverHint,
      @NonNull TextView tvActivityMastercardApplyReceiverMobileError,
      @NonNull TextView tvActivityMastercardApplyReceiverMobileHint,
      @NonNull TextView tvActivityMastercardApplyReceiverZipError,
      @NonNull TextView tvActivityMastercardApplyReceiverZipHint,
      @NonNull TextView tvActivityMastercardApplyTitle) {
    this.rootView = rootView;
    this.btnActivityMastercardApplyNext = btnActivityMastercardApplyNext;
    this.etActivityMastercardApplyReceiver = etActivityMastercardApplyReceiver;
    this.etActivityMastercardApplyReceiverMobile = etActivityMastercardApplyReceiverMobile;
    this.etActivityMastercardApplyReceiverZip = etActivityMastercardApplyReceiverZip;
    this.imgActivityMastercardApplyCitySearch = imgActivityMastercardApplyCitySearch;
    this.itemCardApplyAddress = itemCardApplyAddress;
    this.itemCardApplyAddressDoor = itemCardApplyAddressDoor;
    this.itemCardApplyCardHolder = itemCardApplyCardHolder;
    this.layoutItemAddress = layoutItemAddress;
    this.listApplyAddress = listApplyAddress;
    this.scrollCardApplyParent = scrollCardApplyParent;
    this.tvActivityMastercardApplyReceiverCity = tvActivityMastercardApplyReceiverCity;
    this.tvActivityMastercardApplyReceiverCityError = tvActivityMastercardApplyReceiverCityError;
    this.tvActivityMastercardApplyReceiverCityHint = tvActivityMastercardApplyReceiverCityHint;
    this.tvActivityMastercardApplyReceiverCountryCode = tvActivityMastercardApplyReceiverCountryCode;
    this.tvActivityMastercardApplyReceiverCountryCodeHint = tvActivityMastercardApplyReceiverCountryCodeHint;
    this.tvActivityMastercardApplyReceiverCountryError = tvActivityMastercardApplyReceiverCountryError;
    this.tvActivityMastercardApplyReceiverError = tvActivityMastercardApplyReceiverError;
    this.tvActivityMastercardApplyReceiverHint = tvActivityMastercardApplyReceiverHint;
    this.tvActivityMastercardApplyReceiverMobileError = tvActivityMastercardApplyReceiverMobileError;
    this.tvActivityMastercardApplyReceiverMobileHint = tvActivityMastercardApplyReceiverMobileHint;
    this.tvActivityMastercardApplyReceiverZipError = tvActivityMastercardApplyReceiverZipError;
    this.tvActivityMastercardApplyReceiverZipHint = tvActivityMastercardApplyReceiverZipHint;
    this.tvActivityMastercardApplyTitle = tvActivityMastercardApplyTitle;
  }

  /**
   * Returns the ScrollView given to the constructor, which fulfils ViewBinding so the whole tree
   * can be handed to setContentView or added to a parent.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent, LayoutInflater has nothing to
   * build the root's LayoutParams from, so callers that need them should use the three-argument
   * overload.
   */
  @NonNull
  public static ActivityMastercardApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMastercardApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true: parent, when given,
    // only supplies LayoutParams for the new root. Attaching by hand below keeps root as the
    // layout's own root, whereas inflating with attach set to true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_mastercard_apply, parent, false);
    // Requires a non-null parent whenever attachToParent is true; with a null parent and true, the
    // addView call dereferences null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so views created by inflate pass the same missing-view checks as a
    // tree a caller binds directly.
    return bind(root);
  }

  @NonNull
  public static ActivityMastercardApplyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed, which the error message then names.
    int id;
    // The labeled block gives failures a single exit: each step sets id first, then breaks out on
    // null, skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.btn_activity_mastercard_apply_next;
      // findChildViewById searches below rootView for this id; a null result means no such view
      // exists in the bound tree.
      AppCompatButton btnActivityMastercardApplyNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityMastercardApplyNext == null) {
        break missingId;
      }

      id = R.id.et_activity_mastercard_apply_receiver;
      TextInputEditText etActivityMastercardApplyReceiver = ViewBindings.findChildViewById(rootView, id);
      if (etActivityMastercardApplyReceiver == null) {
        break missingId;
      }

      id = R.id.et_activity_mastercard_apply_receiver_mobile;
      TextInputEditText etActivityMastercardApplyReceiverMobile = ViewBindings.findChildViewById(rootView, id);
      if (etActivityMastercardApplyReceiverMobile == null) {
        break missingId;
      }

      id = R.id.et_activity_mastercard_apply_receiver_zip;
      TextInputEditText etActivityMastercardApplyReceiverZip = ViewBindings.findChildViewById(rootView, id);
      if (etActivityMastercardApplyReceiverZip == null) {
        break missingId;
      }

      id = R.id.img_activity_mastercard_apply_city_search;
      ImageView imgActivityMastercardApplyCitySearch = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityMastercardApplyCitySearch == null) {
        break missingId;
      }

      id = R.id.item_card_apply_address;
      InputItemLayout itemCardApplyAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemCardApplyAddress == null) {
        break missingId;
      }

      id = R.id.item_card_apply_address_door;
      InputItemLayout itemCardApplyAddressDoor = ViewBindings.findChildViewById(rootView, id);
      if (itemCardApplyAddressDoor == null) {
        break missingId;
      }

      id = R.id.item_card_apply_card_holder;
      InputItemLayout itemCardApplyCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (itemCardApplyCardHolder == null) {
        break missingId;
      }

      id = R.id.layout_item_address;
      RelativeLayout layoutItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemAddress == null) {
        break missingId;
      }

      id = R.id.list_apply_address;
      XScrollListView listApplyAddress = ViewBindings.findChildViewById(rootView, id);
      if (listApplyAddress == null) {
        break missingId;
      }

      // No lookup or null check: the root itself is the scroll container, and this cast throws
      // ClassCastException if the root is any other type.
      ScrollView scrollCardApplyParent = (ScrollView) rootView;

      id = R.id.tv_activity_mastercard_apply_receiver_city;
      TextInputEditText tvActivityMastercardApplyReceiverCity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyReceiverCity == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_apply_receiver_city_error;
      TextView tvActivityMastercardApplyReceiverCityError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyReceiverCityError == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_apply_receiver_city_hint;
      TextView tvActivityMastercardApplyReceiverCityHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyReceiverCityHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_apply_receiver_country_code;
      TextView tvActivityMastercardApplyReceiverCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyReceiverCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_apply_receiver_country_code_hint;
      TextView tvActivityMastercardApplyReceiverCountryCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyReceiverCountryCodeHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_apply_receiver_country_error;
      TextView tvActivityMastercardApplyReceiverCountryError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyReceiverCountryError == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_apply_receiver_error;
      TextView tvActivityMastercardApplyReceiverError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyReceiverError == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_apply_receiver_hint;
      TextView tvActivityMastercardApplyReceiverHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyReceiverHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_apply_receiver_mobile_error;
      TextView tvActivityMastercardApplyReceiverMobileError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyReceiverMobileError == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_apply_receiver_mobile_hint;
      TextView tvActivityMastercardApplyReceiverMobileHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyReceiverMobileHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_apply_receiver_zip_error;
      TextView tvActivityMastercardApplyReceiverZipError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyReceiverZipError == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_apply_receiver_zip_hint;
      TextView tvActivityMastercardApplyReceiverZipHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyReceiverZipHint == null) {
        break missingId;
      }

      // Last check; reaching the return below means all 23 looked-up views were found.
      id = R.id.tv_activity_mastercard_apply_title;
      TextView tvActivityMastercardApplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardApplyTitle == null) {
        break missingId;
      }

      // rootView is cast again and passed as the first argument, while scrollCardApplyParent, the
      // same object, is passed separately, so both fields point at one view.
      return new ActivityMastercardApplyBinding((ScrollView) rootView,
          btnActivityMastercardApplyNext, etActivityMastercardApplyReceiver,
          etActivityMastercardApplyReceiverMobile, etActivityMastercardApplyReceiverZip,
          imgActivityMastercardApplyCitySearch, itemCardApplyAddress, itemCardApplyAddressDoor,
          itemCardApplyCardHolder, layoutItemAddress, listApplyAddress, scrollCardApplyParent,
          tvActivityMastercardApplyReceiverCity, tvActivityMastercardApplyReceiverCityError,
          tvActivityMastercardApplyReceiverCityHint, tvActivityMastercardApplyReceiverCountryCode,
          tvActivityMastercardApplyReceiverCountryCodeHint,
          tvActivityMastercardApplyReceiverCountryError, tvActivityMastercardApplyReceiverError,
          tvActivityMastercardApplyReceiverHint, tvActivityMastercardApplyReceiverMobileError,
          tvActivityMastercardApplyReceiverMobileHint, tvActivityMastercardApplyReceiverZipError,
          tvActivityMastercardApplyReceiverZipHint, tvActivityMastercardApplyTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message says which view is absent; a failure at the first
    // lookup, for example, names btn_activity_mastercard_apply_next.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound instance; only
    // the first missing id is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
