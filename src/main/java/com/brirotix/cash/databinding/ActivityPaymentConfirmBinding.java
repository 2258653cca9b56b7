/*
 * Holds typed references to every required view in the payment-confirm layout, whose root is a
 * RelativeLayout. There are 21 in all: one button, six LinearLayout containers and fourteen text
 * views. inflate builds the tree from R.layout.activity_payment_confirm and gives it to bind, and
 * bind can also wrap a tree built elsewhere. bind checks the ids one by one in field order and
 * creates the binding only after all of them resolve, so no field is ever null. A missing view
 * ends the call with an exception naming the first id that was not found. Adding a view requires a
 * field, a constructor parameter, an assignment, a lookup block in bind and an argument in the
 * same position.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityPaymentConfirmBinding implements ViewBinding {
  /**
   * This is the tree's top view, returned by getRoot as a RelativeLayout. bind casts the view it
   * receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnActivityPaymentConfirmSure;

  /**
   * Several entries come as a LinearLayout container plus a TextView, such as the bank name, date
   * and rate. The caller can therefore address the row as a whole apart from its text. This class
   * only holds the views and never changes them.
   */
  @NonNull
  public final LinearLayout layoutActivityPaymentConfirmBankName;

  @NonNull
  public final LinearLayout layoutActivityPaymentConfirmDate;

  @NonNull
  public final LinearLayout layoutActivityPaymentConfirmRate;

  /**
   * The three layoutPaymentConfirmMiddle fields use a prefix without "Activity", unlike the other
   * layout fields. Their ids follow the same pattern, so a search by one prefix misses the others.
   */
  @NonNull
  public final LinearLayout layoutPaymentConfirmMiddleBankName;

  @NonNull
  public final LinearLayout layoutPaymentConfirmMiddleBankSwift;

  @NonNull
  public final LinearLayout layoutPaymentConfirmMiddleBankTitle;

  @NonNull
  public final TextView tvActivityPaymentConfirmAccount;

  @NonNull
  public final TextView tvActivityPaymentConfirmAmount;

  @NonNull
  public final TextView tvActivityPaymentConfirmBankName;

  @NonNull
  public final TextView tvActivityPaymentConfirmDate;

  @NonNull
  public final TextView tvActivityPaymentConfirmFee;

  @NonNull
  public final TextView tvActivityPaymentConfirmName;

  @NonNull
  public final TextView tvActivityPaymentConfirmNotice;

  @NonNull
  public final TextView tvActivityPaymentConfirmRate;

  @NonNull
  public final TextView tvActivityPaymentConfirmReceiptAccount;

  @NonNull
  public final TextView tvActivityPaymentConfirmReceiptName;

  @NonNull
  public final TextView tvActivityPaymentConfirmSwift;

  @NonNull
  public final TextView tvActivityPaymentConfirmTotal;

  @NonNull
  public final TextView tvPaymentConfirmMiddleBankName;

  /**
   * The field is named tvPaymentConfirmMiddleSwift, without "Bank", while its container is
   * layoutPaymentConfirmMiddleBankSwift. The names do not line up one to one.
   */
  @NonNull
  public final TextView tvPaymentConfirmMiddleSwift;

  /**
   * The constructor is private, so instances come only from bind, after all 21 lookups return
   * non-null views. Twenty of the parameters share LinearLayout or TextView types. Any reordering
   * here must be mirrored in the argument list in bind, because a swap between two TextViews still
   * compiles and silently binds the wrong view.
   */
  private ActivityPaymentConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnActivityPaymentConfirmSure,
      @NonNull LinearLayout layoutActivityPaymentConfirmBankName,
      @NonNull LinearLayout layoutActivityPaymentConfirmDate,
      @NonNull LinearLayout layoutActivityPaymentConfirmRate,
      @NonNull LinearLayout layoutPaymentConfirmMiddleBankName,
      @NonNull LinearLayout layoutPaymentConfirmMiddleBankSwift,
      @NonNull LinearLayout layoutPaymentConfirmMiddleBankTitle,
      @NonNull TextView tvActivityPaymentConfirmAccount,
      @NonNull TextView tvActivityPaymentConfirmAmount,
      @NonNull TextView tvActivityPaymentConfirmBankName,
      @NonNull TextView tvActivityPaymentConfirmDate, @NonNull TextView tvActivityPaymentConfirmFee,
      @NonNull TextView tvActivityPaymentConfirmName,
      @NonNull TextView tvActivityPaymentConfirmNotice,
      @NonNull TextView tvActivityPaymentConfirmRate,
      @NonNull TextView tvActivityPaymentConfirmReceiptAccount,
      @NonNull TextView tvActivityPaymentConfirmReceiptName,
      @NonNull TextView tvActivityPaymentConfirmSwift,
      @NonNull TextView tvActivityPaymentConfirmTotal,
      @NonNull TextView tvPaymentConfirmMiddleBankName,
      @NonNull TextView tvPaymentConfirmMiddleSwift) {
    // Each field is assigned exactly once here and is final, so a binding keeps pointing at the
    // views it was created with for its whole life.
    this.rootView = rootView;
    this.btnActivityPaymentConfirmSure = btnActivityPaymentConfirmSure;
    this.layoutActivityPaymentConfirmBankName = layoutActivityPaymentConfirmBankName;
    this.layoutActivityPaymentConfirmDate = layoutActivityPaymentConfirmDate;
    this.layoutActivityPaymentConfirmRate = layoutActivityPaymentConfirmRate;
    this.layoutPaymentConfirmMiddleBankName = layoutPaymentConfirmMiddleBankName;
    this.layoutPaymentConfirmMiddleBankSwift = layoutPaymentConfirmMiddleBankSwift;
    this.layoutPaymentConfirmMiddleBankTitle = layoutPaymentConfirmMiddleBankTitle;
    this.tvActivityPaymentConfirmAccount = tvActivityPaymentConfirmAccount;
    this.tvActivityPaymentConfirmAmount = tvActivityPaymentConfirmAmount;
    this.tvActivityPaymentConfirmBankName = tvActivityPaymentConfirmBankName;
    this.tvActivityPaymentConfirmDate = tvActivityPaymentConfirmDate;
    this.tvActivityPaymentConfirmFee = tvActivityPaymentConfirmFee;
    this.tvActivityPaymentConfirmName = tvActivityPaymentConfirmName;
    this.tvActivityPaymentConfirmNotice = tvActivityPaymentConfirmNotice;
    this.tvActivityPaymentConfirmRate = tvActivityPaymentConfirmRate;
    this.tvActivityPaymentConfirmReceiptAccount = tvActivityPaymentConfirmReceiptAccount;
    this.tvActivityPaymentConfirmReceiptName = tvActivityPaymentConfirmReceiptName;
    this.tvActivityPaymentConfirmSwift = tvActivityPaymentConfirmSwift;
    this.tvActivityPaymentConfirmTotal = tvActivityPaymentConfirmTotal;
    this.tvPaymentConfirmMiddleBankName = tvPaymentConfirmMiddleBankName;
    this.tvPaymentConfirmMiddleSwift = tvPaymentConfirmMiddleSwift;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflater gets no parent and the view is not attached. The root's layout_ attributes
    // therefore go unused until the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when the caller wants attaching, because with true the inflater returns
    // the parent and bind would then search and cast the parent instead of the new RelativeLayout.
    // The parent is still supplied so the root's layout parameters come from it.
    View root = inflater.inflate(R.layout.activity_payment_confirm, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, after inflating, so root keeps pointing at the inflated
      // layout that bind must receive.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is labelled so any failed lookup can skip the return and fall through to the
    // throw. id is set before every search and left as it is on a miss, so it always identifies
    // the failing view. For example, if the first six views resolve but
    // layout_payment_confirm_middle_bank_title does not, that id is what gets reported, and the
    // later views are never looked up.
    missingId: {
      // The lookups run in the same order as the fields. When several views are missing at once,
      // only the earliest one in this sequence shows up in the message.
      id = R.id.btn_activity_payment_confirm_sure;
      AppCompatButton btnActivityPaymentConfirmSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityPaymentConfirmSure == null) {
        break missingId;
      }

      id = R.id.layout_activity_payment_confirm_bank_name;
      LinearLayout layoutActivityPaymentConfirmBankName = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityPaymentConfirmBankName == null) {
        break missingId;
      }

      id = R.id.layout_activity_payment_confirm_date;
      LinearLayout layoutActivityPaymentConfirmDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityPaymentConfirmDate == null) {
        break missingId;
      }

      id = R.id.layout_activity_payment_confirm_rate;
      LinearLayout layoutActivityPaymentConfirmRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityPaymentConfirmRate == null) {
        break missingId;
      }

      id = R.id.layout_payment_confirm_middle_bank_name;
      LinearLayout layoutPaymentConfirmMiddleBankName = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentConfirmMiddleBankName == null) {
        break missingId;
      }

      id = R.id.layout_payment_confirm_middle_bank_swift;
      LinearLayout layoutPaymentConfirmMiddleBankSwift = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentConfirmMiddleBankSwift == null) {
        break missingId;
      }

      id = R.id.layout_payment_confirm_middle_bank_title;
      LinearLayout layoutPaymentConfirmMiddleBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentConfirmMiddleBankTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_account;
      TextView tvActivityPaymentConfirmAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmAccount == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_amount;
      TextView tvActivityPaymentConfirmAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmAmount == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_bank_name;
      TextView tvActivityPaymentConfirmBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmBankName == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_date;
      TextView tvActivityPaymentConfirmDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmDate == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_fee;
      TextView tvActivityPaymentConfirmFee = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmFee == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_name;
      TextView tvActivityPaymentConfirmName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmName == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_notice;
      TextView tvActivityPaymentConfirmNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmNotice == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_rate;
      TextView tvActivityPaymentConfirmRate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmRate == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_receipt_account;
      TextView tvActivityPaymentConfirmReceiptAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmReceiptAccount == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_receipt_name;
      TextView tvActivityPaymentConfirmReceiptName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmReceiptName == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_swift;
      TextView tvActivityPaymentConfirmSwift = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmSwift == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_confirm_total;
      TextView tvActivityPaymentConfirmTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentConfirmTotal == null) {
        break missingId;
      }

      id = R.id.tv_payment_confirm_middle_bank_name;
      TextView tvPaymentConfirmMiddleBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentConfirmMiddleBankName == null) {
        break missingId;
      }

      id = R.id.tv_payment_confirm_middle_swift;
      TextView tvPaymentConfirmMiddleSwift = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentConfirmMiddleSwift == null) {
        break missingId;
      }

      // This point is reached only when all 21 views were found. The cast to RelativeLayout throws
      // ClassCastException if the layout's root is of another type. The arguments must stay in the
      // constructor's parameter order.
      return new ActivityPaymentConfirmBinding((RelativeLayout) rootView,
          btnActivityPaymentConfirmSure, layoutActivityPaymentConfirmBankName,
          layoutActivityPaymentConfirmDate, layoutActivityPaymentConfirmRate,
          layoutPaymentConfirmMiddleBankName, layoutPaymentConfirmMiddleBankSwift,
          layoutPaymentConfirmMiddleBankTitle, tvActivityPaymentConfirmAccount,
          tvActivityPaymentConfirmAmount, tvActivityPaymentConfirmBankName,
          tvActivityPaymentConfirmDate, tvActivityPaymentConfirmFee, tvActivityPaymentConfirmName,
          tvActivityPaymentConfirmNotice, tvActivityPaymentConfirmRate,
          tvActivityPaymentConfirmReceiptAccount, tvActivityPaymentConfirmReceiptName,
          tvActivityPaymentConfirmSwift, tvActivityPaymentConfirmTotal,
          tvPaymentConfirmMiddleBankName, tvPaymentConfirmMiddleSwift);
    }
    // Gives a name such as "com.brirotix.cash:id/tv_payment_confirm_middle_swift" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with the resolved resource name makes a layout that lost or renamed a required view
    // stop at bind time, rather than leaving a null field for later code to hit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
