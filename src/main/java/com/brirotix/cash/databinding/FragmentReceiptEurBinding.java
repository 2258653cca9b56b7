/*
 * Holds typed references to the views of the fragment_receipt_eur layout so the code using it
 * reaches them without its own lookups. Both inflate overloads end in the three-argument one,
 * which inflates the layout and hands its root to bind. bind finds all thirteen child views by id
 * and, only when each is present, calls the private constructor that stores them with the
 * ScrollView root. A view missing from the layout stops binding with a NullPointerException naming
 * its id, so an id renamed or removed in the layout needs the matching field and lookup changed
 * here.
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

// View binding for fragment_receipt_eur.xml
// It creates a type-safe view binding for the fragment
public final class FragmentReceiptEurBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. bind casts the root it receives to
   * ScrollView, so the layout's top element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This and every view field below is set once by the constructor after bind has checked it for
   * null, so callers may use them without null checks for as long as they hold the binding.
   */
  @NonNull
  public final ImageView imgFragmentReceiptEurNoSepaAccountNameCopy;

  @NonNull
  public final ImageView imgFragmentReceiptEurSepaAccountNameCopy;

  @NonNull
  public final TextView tvFragmentReceiptEurNoSepaAccountName;

  @NonNull
  public final TextView tvFragmentReceiptEurNoSepaAccountNumber;

  @NonNull
  public final TextView tvFragmentReceiptEurNoSepaBankAddress;

  @NonNull
  public final TextView tvFragmentReceiptEurNoSepaBankCountry;

  @NonNull
  public final TextView tvFragmentReceiptEurNoSepaBankName;

  @NonNull
  public final TextView tvFragmentReceiptEurNoSepaReferenceNo;

  @NonNull
  public final TextView tvFragmentReceiptEurNoSepaSwiftBic;

  @NonNull
  public final TextView tvFragmentReceiptEurSepaAccountName;

  @NonNull
  public final TextView tvFragmentReceiptEurSepaAccountNumber;

  @NonNull
  public final TextView tvFragmentReceiptEurSepaBankName;

  @NonNull
  public final TextView tvFragmentReceiptEurSepaSwift;

  /**
   * Private so instances come only from bind, which passes nothing but found views. The parameter
   * order must stay in step with the call at the end of bind when views are added or removed.
   */
  private FragmentReceiptEurBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgFragmentReceiptEurNoSepaAccountNameCopy,
      @NonNull ImageView imgFragmentReceiptEurSepaAccountNameCopy,
      @NonNull TextView tvFragmentReceiptEurNoSepaAccountName,
      @NonNull TextView tvFragmentReceiptEurNoSepaAccountNumber,
      @NonNull TextView tvFragmentReceiptEurNoSepaBankAddress,
      @NonNull TextView tvFragmentReceiptEurNoSepaBankCountry,
      @NonNull TextView tvFragmentReceiptEurNoSepaBankName,
      @NonNull TextView tvFragmentReceiptEurNoSepaReferenceNo,
      @NonNull TextView tvFragmentReceiptEurNoSepaSwiftBic,
      @NonNull TextView tvFragmentReceiptEurSepaAccountName,
      @NonNull TextView tvFragmentReceiptEurSepaAccountNumber,
      @NonNull TextView tvFragmentReceiptEurSepaBankName,
      @NonNull TextView tvFragmentReceiptEurSepaSwift) {
    this.rootView = rootView;
    this.imgFragmentReceiptEurNoSepaAccountNameCopy = imgFragmentReceiptEurNoSepaAccountNameCopy;
    this.imgFragmentReceiptEurSepaAccountNameCopy = imgFragmentReceiptEurSepaAccountNameCopy;
    this.tvFragmentReceiptEurNoSepaAccountName = tvFragmentReceiptEurNoSepaAccountName;
    this.tvFragmentReceiptEurNoSepaAccountNumber = tvFragmentReceiptEurNoSepaAccountNumber;
    this.tvFragmentReceiptEurNoSepaBankAddress = tvFragmentReceiptEurNoSepaBankAddress;
    this.tvFragmentReceiptEurNoSepaBankCountry = tvFragmentReceiptEurNoSepaBankCountry;
    this.tvFragmentReceiptEurNoSepaBankName = tvFragmentReceiptEurNoSepaBankName;
    this.tvFragmentReceiptEurNoSepaReferenceNo = tvFragmentReceiptEurNoSepaReferenceNo;
    this.tvFragmentReceiptEurNoSepaSwiftBic = tvFragmentReceiptEurNoSepaSwiftBic;
    this.tvFragmentReceiptEurSepaAccountName = tvFragmentReceiptEurSepaAccountName;
    this.tvFragmentReceiptEurSepaAccountNumber = tvFragmentReceiptEurSepaAccountNumber;
    this.tvFragmentReceiptEurSepaBankName = tvFragmentReceiptEurSepaBankName;
    this.tvFragmentReceiptEurSepaSwift = tvFragmentReceiptEurSepaSwift;
  }

  /**
   * Returns the same view given to bind, typed as ScrollView instead of the plain View the
   * interface declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout_ attributes have no container to turn them into
   * layout params, and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentReceiptEurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiptEurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent. The parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_receipt_eur, parent, false);
    // A true attachToParent calls addView on parent, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose children carry this layout's ids, not only one inflated by this class.
   */
  @NonNull
  public static FragmentReceiptEurBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The block ends in a return, so the code after it runs only when a break leaves early. At
    // that point id still holds the id whose lookup failed.
    missingId: {
      // Lookups follow this fixed order. If both the sepa bank name and sepa swift views were
      // absent, only the bank name id would be reported.
      id = R.id.img_fragment_receipt_eur_no_sepa_account_name_copy;
      ImageView imgFragmentReceiptEurNoSepaAccountNameCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgFragmentReceiptEurNoSepaAccountNameCopy == null) {
        break missingId;
      }

      id = R.id.img_fragment_receipt_eur_sepa_account_name_copy;
      ImageView imgFragmentReceiptEurSepaAccountNameCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgFragmentReceiptEurSepaAccountNameCopy == null) {
        break missingId;
      }

      id = R.id.tv_fragment_receipt_eur_no_sepa_account_name;
      TextView tvFragmentReceiptEurNoSepaAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentReceiptEurNoSepaAccountName == null) {
        break missingId;
      }

      id = R.id.tv_fragment_receipt_eur_no_sepa_account_number;
      TextView tvFragmentReceiptEurNoSepaAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentReceiptEurNoSepaAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_fragment_receipt_eur_no_sepa_bank_address;
      TextView tvFragmentReceiptEurNoSepaBankAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentReceiptEurNoSepaBankAddress == null) {
        break missingId;
      }

      id = R.id.tv_fragment_receipt_eur_no_sepa_bank_country;
      TextView tvFragmentReceiptEurNoSepaBankCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentReceiptEurNoSepaBankCountry == null) {
        break missingId;
      }

      id = R.id.tv_fragment_receipt_eur_no_sepa_bank_name;
      TextView tvFragmentReceiptEurNoSepaBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentReceiptEurNoSepaBankName == null) {
        break missingId;
      }

      id = R.id.tv_fragment_receipt_eur_no_sepa_reference_no;
      TextView tvFragmentReceiptEurNoSepaReferenceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentReceiptEurNoSepaReferenceNo == null) {
        break missingId;
      }

      id = R.id.tv_fragment_receipt_eur_no_sepa_swift_bic;
      TextView tvFragmentReceiptEurNoSepaSwiftBic = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentReceiptEurNoSepaSwiftBic == null) {
        break missingId;
      }

      id = R.id.tv_fragment_receipt_eur_sepa_account_name;
      TextView tvFragmentReceiptEurSepaAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentReceiptEurSepaAccountName == null) {
        break missingId;
      }

      id = R.id.tv_fragment_receipt_eur_sepa_account_number;
      TextView tvFragmentReceiptEurSepaAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentReceiptEurSepaAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_fragment_receipt_eur_sepa_bank_name;
      TextView tvFragmentReceiptEurSepaBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentReceiptEurSepaBankName == null) {
        break missingId;
      }

      id = R.id.tv_fragment_receipt_eur_sepa_swift;
      TextView tvFragmentReceiptEurSepaSwift = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentReceiptEurSepaSwift == null) {
        break missingId;
      }

      // All thirteen views have been found by this point. A root of any type other than ScrollView
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentReceiptEurBinding((ScrollView) rootView,
          imgFragmentReceiptEurNoSepaAccountNameCopy, imgFragmentReceiptEurSepaAccountNameCopy,
          tvFragmentReceiptEurNoSepaAccountName, tvFragmentReceiptEurNoSepaAccountNumber,
          tvFragmentReceiptEurNoSepaBankAddress, tvFragmentReceiptEurNoSepaBankCountry,
          tvFragmentReceiptEurNoSepaBankName, tvFragmentReceiptEurNoSepaReferenceNo,
          tvFragmentReceiptEurNoSepaSwiftBic, tvFragmentReceiptEurSepaAccountName,
          tvFragmentReceiptEurSepaAccountNumber, tvFragmentReceiptEurSepaBankName,
          tvFragmentReceiptEurSepaSwift);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, for example one
    // ending in id/tv_fragment_receipt_eur_sepa_swift when the last lookup failed, so the message
    // names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract: bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
