/*
 * Binds the activity_account_update_swift_or_spea layout, a ScrollView root holding copy and
 * notice icons, a TableLayout, a row of text fields, a LinearLayout container and an included
 * sub-layout. bind looks up eleven views in field order. For the included one it finds the plain
 * View and wraps it in a LayoutReceiptDetailGlobalBinding by calling that class's bind, so callers
 * reach its children through the nested object. Any lookup that returns null breaks out to a
 * NullPointerException naming the missing id. Both inflate overloads end in bind, and every public
 * field is non-null once construction succeeds.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityAccountUpdateSwiftOrSpeaBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgActivityReceiptEurCopy;

  @NonNull
  public final ImageView imgActivityReceiptEurNotice;

  /**
   * Holds a nested binding, not a raw view, built in bind from the view with id
   * include_activity_account_update_swift.
   */
  @NonNull
  public final LayoutReceiptDetailGlobalBinding includeActivityAccountUpdateSwift;

  @NonNull
  public final LinearLayout layoutActivityAccountUpdateSepa;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final TextView tvActivityReceiptEurAccountName;

  @NonNull
  public final TextView tvActivityReceiptEurAccountNumber;

  @NonNull
  public final TextView tvActivityReceiptEurAddress;

  @NonNull
  public final TextView tvActivityReceiptEurBankName;

  @NonNull
  public final TextView tvActivityReceiptEurNotice;

  @NonNull
  public final TextView tvActivityReceiptEurSwift;

  /**
   * Receives the nested binding already built, so the included view was resolved before this
   * object exists.
   */
  private ActivityAccountUpdateSwiftOrSpeaBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgActivityReceiptEurCopy, @NonNull ImageView imgActivityReceiptEurNotice,
      @NonNull LayoutReceiptDetailGlobalBinding includeActivityAccountUpdateSwift,
      @NonNull LinearLayout layoutActivityAccountUpdateSepa, @NonNull TableLayout table,
      @NonNull TextView tvActivityReceiptEurAccountName,
      @NonNull TextView tvActivityReceiptEurAccountNumber,
      @NonNull TextView tvActivityReceiptEurAddress,
      @NonNull TextView tvActivityReceiptEurBankName, @NonNull TextView tvActivityReceiptEurNotice,
      @NonNull TextView tvActivityReceiptEurSwift) {
    this.rootView = rootView;
    this.imgActivityReceiptEurCopy = imgActivityReceiptEurCopy;
    this.imgActivityReceiptEurNotice = imgActivityReceiptEurNotice;
    this.includeActivityAccountUpdateSwift = includeActivityAccountUpdateSwift;
    this.layoutActivityAccountUpdateSepa = layoutActivityAccountUpdateSepa;
    this.table = table;
    this.tvActivityReceiptEurAccountName = tvActivityReceiptEurAccountName;
    this.tvActivityReceiptEurAccountNumber = tvActivityReceiptEurAccountNumber;
    this.tvActivityReceiptEurAddress = tvActivityReceiptEurAddress;
    this.tvActivityReceiptEurBankName = tvActivityReceiptEurBankName;
    this.tvActivityReceiptEurNotice = tvActivityReceiptEurNotice;
    this.tvActivityReceiptEurSwift = tvActivityReceiptEurSwift;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountUpdateSwiftOrSpeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountUpdateSwiftOrSpeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards, so the returned binding always wraps this
    // layout's root, even when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_update_swift_or_spea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountUpdateSwiftOrSpeaBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; a break leaves with it naming the first absent view, so
    // when several are missing only the earliest in this order is reported.
    missingId: {
      id = R.id.img_activity_receipt_eur_copy;
      ImageView imgActivityReceiptEurCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityReceiptEurCopy == null) {
        break missingId;
      }

      id = R.id.img_activity_receipt_eur_notice;
      ImageView imgActivityReceiptEurNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityReceiptEurNotice == null) {
        break missingId;
      }

      id = R.id.include_activity_account_update_swift;
      // Looked up as a plain View because only the nested binding needs its concrete type; a null
      // here is reported under the include id itself.
      View includeActivityAccountUpdateSwift = ViewBindings.findChildViewById(rootView, id);
      if (includeActivityAccountUpdateSwift == null) {
        break missingId;
      }
      // The nested binding is created at this point in the order, between the notice icon and the
      // container lookups, and is what the include field stores; callers reach the included
      // layout's views through it.
      LayoutReceiptDetailGlobalBinding binding_includeActivityAccountUpdateSwift = LayoutReceiptDetailGlobalBinding.bind(includeActivityAccountUpdateSwift);

      id = R.id.layout_activity_account_update_sepa;
      LinearLayout layoutActivityAccountUpdateSepa = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityAccountUpdateSepa == null) {
        break missingId;
      }

      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_eur_account_name;
      TextView tvActivityReceiptEurAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptEurAccountName == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_eur_account_number;
      TextView tvActivityReceiptEurAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptEurAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_eur_address;
      TextView tvActivityReceiptEurAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptEurAddress == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_eur_bank_name;
      TextView tvActivityReceiptEurBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptEurBankName == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_eur_notice;
      TextView tvActivityReceiptEurNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptEurNotice == null) {
        break missingId;
      }

      id = R.id.tv_activity_receipt_eur_swift;
      TextView tvActivityReceiptEurSwift = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReceiptEurSwift == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all eleven lookups, so a view of another type
      // passes every check and then fails with ClassCastException.
      return new ActivityAccountUpdateSwiftOrSpeaBinding((ScrollView) rootView,
          imgActivityReceiptEurCopy, imgActivityReceiptEurNotice,
          binding_includeActivityAccountUpdateSwift, layoutActivityAccountUpdateSepa, table,
          tvActivityReceiptEurAccountName, tvActivityReceiptEurAccountNumber,
          tvActivityReceiptEurAddress, tvActivityReceiptEurBankName, tvActivityReceiptEurNotice,
          tvActivityReceiptEurSwift);
    }
    // Resolves the failing id to its full resource name, for instance com.brirotix.cash:id/table
    // if only the TableLayout was missing, and puts it in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
