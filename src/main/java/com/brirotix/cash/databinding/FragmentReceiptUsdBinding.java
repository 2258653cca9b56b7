/*
 * Gives typed access to the views of the fragment_receipt_usd layout, two image views and thirteen
 * text views, so the code using it needs no lookups of its own. The single-argument inflate
 * delegates to the three-argument one, which inflates the layout and passes its root to bind. bind
 * looks up all fifteen children by id in a fixed order and builds the binding through the private
 * constructor only when none is missing. Otherwise it throws a NullPointerException carrying the
 * resource name of the first absent id, so layout ids and the lookups here must change together.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

// View binding for fragment_receipt_usd.xml
// It creates a type-safe view binding for the fragment
public final class FragmentReceiptUsdBinding implements ViewBinding {
  /**
   * The layout's top view, reachable only through getRoot. Because bind casts to ScrollView, the
   * layout must keep a ScrollView at its top.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each view field is final and assigned once by the constructor with a view bind has already
   * found. None can be null, and none changes for the life of the binding.
   */
  @NonNull
  public final ImageView imgFragmentReceiptUsdNoUsaAccountNameCopy;

  @NonNull
  public final ImageView imgFragmentReceiptUsdUsaAccountNameCopy;

  @NonNull
  public final TextView tvFragmentReceiptUsdNoUsaAccountName;

  @NonNull
  public final TextView tvFragmentReceiptUsdNoUsaAccountNumber;

  @NonNull
  public final TextView tvFragmentReceiptUsdNoUsaBankAddress;

  @NonNull
  public final TextView tvFragmentReceiptUsdNoUsaBankCountry;

  @NonNull
  public final TextView tvFragmentReceiptUsdNoUsaBankName;

  @NonNull
  public final TextView tvFragmentReceiptUsdNoUsaReferenceNo;

  @NonNull
  public final TextView tvFragmentReceiptUsdNoUsaSwiftBic;

  /**
   * The six Usa-named text views from here on are looked up after the seven NoUsa ones, and the
   * constructor and the call in bind list them in that same order.
   */
  @NonNull
  public final TextView tvFragmentReceiptUsdUsaAccountName;

  @NonNull
  public final TextView tvFragmentReceiptUsdUsaAccountNumber;

  @NonNull
  public final TextView tvFragmentReceiptUsdUsaBankAddress;

  @NonNull
  public final TextView tvFragmentReceiptUsdUsaBankName;

  @NonNull
  public final TextView tvFragmentReceiptUsdUsaCountry;

  @NonNull
  public final TextView tvFragmentReceiptUsdUsaRoutingNo;

  /**
   * Reachable only from bind, which guarantees every argument is a found, non-null view. Adding a
   * view means adding a parameter here, a field, a lookup, and an argument in the same position in
   * bind's call.
   */
  private FragmentReceiptUsdBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgFragmentReceiptUsdNoUsaAccountNameCopy,
      @NonNull ImageView imgFragmentReceiptUsdUsaAccountNameCopy,
      @NonNull TextView tvFragmentReceiptUsdNoUsaAccountName,
      @NonNull TextView tvFragmentReceiptUsdNoUsaAccountNumber,
      @NonNull TextView tvFragmentReceiptUsdNoUsaBankAddress,
      @NonNull TextView tvFragmentReceiptUsdNoUsaBankCountry,
      @NonNull TextView tvFragmentReceiptUsdNoUsaBankName,
      @NonNull TextView tvFragmentReceiptUsdNoUsaReferenceNo,
      @NonNull TextView tvFragmentReceiptUsdNoUsaSwiftBic,
      @NonNull TextView tvFragmentReceiptUsdUsaAccountName,
      @NonNull TextView tvFragmentReceiptUsdUsaAccountNumber,
      @NonNull TextView tvFragmentReceiptUsdUsaBankAddress,
      @NonNull TextView tvFragmentReceiptUsdUsaBankName,
      @NonNull TextView tvFragmentReceiptUsdUsaCountry,
      @NonNull TextView tvFragmentReceiptUsdUsaRoutingNo) {
    this.rootView = rootView;
    this.imgFragmentReceiptUsdNoUsaAccountNameCopy = imgFragmentReceiptUsdNoUsaAccountNameCopy;
    this.imgFragmentReceiptUsdUsaAccountNameCopy = imgFragmentReceiptUsdUsaAccountNameCopy;
    this.tvFragmentReceiptUsdNoUsaAccountName = tvFragmentReceiptUsdNoUsaAccountName;
    this.tvFragmentReceiptUsdNoUsaAccountNumber = tvFragmentReceiptUsdNoUsaAccountNumber;
    this.tvFragmentReceiptUsdNoUsaBankAddress = tvFragmentReceiptUsdNoUsaBankAddress;
    this.tvFragmentReceiptUsdNoUsaBankCountry = tvFragmentReceiptUsdNoUsaBankCountry;
    this.tvFragmentReceiptUsdNoUsaBankName = tvFragmentReceiptUsdNoUsaBankName;
    this.tvFragmentReceiptUsdNoUsaReferenceNo = tvFragmentReceiptUsdNoUsaReferenceNo;
    this.tvFragmentReceiptUsdNoUsaSwiftBic = tvFragmentReceiptUsdNoUsaSwiftBic;
    this.tvFragmentReceiptUsdUsaAccountName = tvFragmentReceiptUsdUsaAccountName;
    this.tvFragmentReceiptUsdUsaAccountNumber = tvFragmentReceiptUsdUsaAccountNumber;
    this.tvFragmentReceiptUsdUsaBankAddress = tvFragmentReceiptUsdUsaBankAddress;
    this.tvFragmentReceiptUsdUsaBankName = tvFragmentReceiptUsdUsaBankName;
    this.tvFragmentReceiptUsdUsaCountry = tvFragmentReceiptUsdUsaCountry;
    this.tvFragmentReceiptUsdUsaRoutingNo = tvFragmentReceiptUsdUsaRoutingNo;
  }

  /**
   * Hands back the root given to bind, narrowed to ScrollView from the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root element's layout_ attributes produce no layout params and
   * nothing is attached. The caller places getRoot in a hierarchy itself.
   */
  @NonNull
  public static FragmentReceiptUsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiptUsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which bind
    // needs, while a given parent still supplies layout params for that root. Attaching happens
    // separately just below.
    View root = inflater.inflate(R.layout.fragment_receipt_usd, parent, false);
    // addView is called on parent here, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after attaching, a missing id surfaces from this inflate as the same
    // NullPointerException bind throws.
    return bind(root);
  }

  /**
   * Works on any view whose children carry this layout's ids, whether or not it was inflated by
   * this class.
   */
  @NonNull
  public static FragmentReceiptUsdBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Falling out of this block is possible only through a break, since it ends in a return. The
    // code after it always sees id set to the lookup that failed.
    missingId: {
      // The order of these lookups decides which id is reported. With both the usa country and usa
      // routing no views absent, the message names the country id, because that lookup comes first
      // and breaks.
      id = R.id.img_fragment_receipt_usd_no_usa_account_name_copy;
      ImageView imgFragmentReceiptUsdNoUsaAccountNameCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgFragmentReceiptUsdNoUsaAccountNameCopy == null) {
        break missingId;
      }

      id = R.id.img_fragment_receipt_usd_usa_account_name_copy;
      ImageView imgFragmentReceiptUsdUsaAccountNameCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgFragmentReceiptUsdUsaAccountNameCopy == null) {
        break missingId;
      }

      id = R.id.tv_fragment_receipt_usd_no_usa_account_name;
      TextView tvFragmentReceiptUsdNoUsaAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentReceiptUsdNoUsaAccountName == null) {
        break missingId;
      }

      id = R.id.tv_fragment_receipt_usd_no_usa_account_number;
      TextView tvFragmentReceiptUsdNoUsaAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentReceiptUsdNoUsaAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_fragment_receipt_usd_no_usa_bank_address;
      TextView tvFragmentReceiptUsdNoUsaBankAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentReceiptUsdNoUsaBankAddress == null) {
        break missingId;
      }

      id = R.id.tv_fragment_receipt_usd_no_usa_bank_country;
      TextView tvFragmentReceiptUsdNoUsaBankCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentReceiptUsdNoUsaBankCountry == null) {
        break missingId;
      }

      id = R.id.tv_fragment_receipt_usd_no_usa_bank_name;
      TextView tvFragmentReceiptUsdNoUsaBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentReceiptUsdNoUsaBankName == null) {
        break missingId;
      }

      id = R.id.tv_fragment_receipt_usd_no_usa_reference_no;
      TextView tvFragmentReceiptUsdNoUsaReferenceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentReceiptUsdNoUsaReferenceNo == null) {
        break missingId;
      }

      id = R.id.tv_fragment_receipt_usd_no_usa_swift_bic;
      TextView tvFragmentReceiptUsdNoUsaSwiftBic = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentReceiptUsdNoUsaSwiftBic == null) {
        break missingId;
      }

      id = R.id.tv_fragment_receipt_usd_usa_account_name;
      TextView tvFragmentReceiptUsdUsaAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentReceiptUsdUsaAccountName == null) {
        break missingId;
      }

      id = R.id.tv_fragment_receipt_usd_usa_account_number;
      TextView tvFragmentReceiptUsdUsaAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentReceiptUsdUsaAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_fragment_receipt_usd_usa_bank_address;
      TextView tvFragmentReceiptUsdUsaBankAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentReceiptUsdUsaBankAddress == null) {
        break missingId;
      }

      id = R.id.tv_fragment_receipt_usd_usa_bank_name;
      TextView tvFragmentReceiptUsdUsaBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentReceiptUsdUsaBankName == null) {
        break missingId;
      }

      id = R.id.tv_fragment_receipt_usd_usa_country;
      TextView tvFragmentReceiptUsdUsaCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentReceiptUsdUsaCountry == null) {
        break missingId;
      }

      id = R.id.tv_fragment_receipt_usd_usa_routing_no;
      TextView tvFragmentReceiptUsdUsaRoutingNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentReceiptUsdUsaRoutingNo == null) {
        break missingId;
      }

      // Every view has been found by this point. The cast throws ClassCastException instead of the
      // missing-view error when the root is not a ScrollView.
      return new FragmentReceiptUsdBinding((ScrollView) rootView,
          imgFragmentReceiptUsdNoUsaAccountNameCopy, imgFragmentReceiptUsdUsaAccountNameCopy,
          tvFragmentReceiptUsdNoUsaAccountName, tvFragmentReceiptUsdNoUsaAccountNumber,
          tvFragmentReceiptUsdNoUsaBankAddress, tvFragmentReceiptUsdNoUsaBankCountry,
          tvFragmentReceiptUsdNoUsaBankName, tvFragmentReceiptUsdNoUsaReferenceNo,
          tvFragmentReceiptUsdNoUsaSwiftBic, tvFragmentReceiptUsdUsaAccountName,
          tvFragmentReceiptUsdUsaAccountNumber, tvFragmentReceiptUsdUsaBankAddress,
          tvFragmentReceiptUsdUsaBankName, tvFragmentReceiptUsdUsaCountry,
          tvFragmentReceiptUsdUsaRoutingNo);
    }
    // getResourceName yields the full package:id/entry form, for example ending in
    // id/tv_fragment_receipt_usd_usa_routing_no when only the last lookup fails, so the message
    // carries a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. The @NonNull return and non-null fields hold because
    // this throw is the only other way out of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
