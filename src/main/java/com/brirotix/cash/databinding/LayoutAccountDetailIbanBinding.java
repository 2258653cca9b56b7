/*
 * Wraps the inflated layout_account_detail_iban view tree, whose root is a LinearLayout, and
 * exposes its child views as typed, non-null fields. The inflate overloads turn the layout
 * resource into views and hand the root to bind. bind looks up each required child by id under
 * that root and builds an instance only after every lookup succeeds. bind is public, so it can
 * also be called on a tree inflated elsewhere. Once built, the object holds no state beyond these
 * view references, so text or visibility set through a field changes the widget on screen.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class LayoutAccountDetailIbanBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, the ViewBinding accessor for the top-level
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The images are found in the same pass as the text views, and a layout lacking either id makes
   * bind throw rather than leave the field null.
   */
  @NonNull
  public final ImageView imgActivityAccountDetailEurCopy;

  @NonNull
  public final ImageView imgActivityAccountDetailEurNotice;

  /**
   * These four containers are required like every other view, so a layout variant without one of
   * them cannot be bound with this class.
   */
  @NonNull
  public final LinearLayout layoutAccountMiddleBankAddress;

  @NonNull
  public final LinearLayout layoutAccountMiddleBankName;

  @NonNull
  public final LinearLayout layoutAccountMiddleBankSwift;

  @NonNull
  public final LinearLayout layoutAccountMiddleBankTitle;

  /**
   * Each TextView field refers to the widget bind found under the root, and the binding keeps no
   * copy of its text.
   */
  @NonNull
  public final TextView tvAccountMiddleBankAddress;

  @NonNull
  public final TextView tvAccountMiddleBankAddressLine;

  @NonNull
  public final TextView tvAccountMiddleBankName;

  @NonNull
  public final TextView tvAccountMiddleBankNameLine;

  @NonNull
  public final TextView tvAccountMiddleBankSwift;

  @NonNull
  public final TextView tvAccountMiddleBankSwiftLine;

  @NonNull
  public final TextView tvActivityDetailEurAccountName;

  @NonNull
  public final TextView tvActivityDetailEurAccountNumber;

  @NonNull
  public final TextView tvActivityDetailEurAddress;

  @NonNull
  public final TextView tvActivityDetailEurBankName;

  @NonNull
  public final TextView tvActivityDetailEurBic;

  @NonNull
  public final TextView tvActivityDetailEurDate;

  @NonNull
  public final TextView tvLayoutAccountDetailIbanNotice;

  /**
   * Private, so bind is the only code here that creates an instance, and it passes arguments only
   * after checking each one for null.
   */
  private LayoutAccountDetailIbanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgActivityAccountDetailEurCopy,
      @NonNull ImageView imgActivityAccountDetailEurNotice,
      @NonNull LinearLayout layoutAccountMiddleBankAddress,
      @NonNull LinearLayout layoutAccountMiddleBankName,
      @NonNull LinearLayout layoutAccountMiddleBankSwift,
      @NonNull LinearLayout layoutAccountMiddleBankTitle,
      @NonNull TextView tvAccountMiddleBankAddress,
      @NonNull TextView tvAccountMiddleBankAddressLine,
      @NonNull TextView tvAccountMiddleBankName, @NonNull TextView tvAccountMiddleBankNameLine,
      @NonNull TextView tvAccountMiddleBankSwift, @NonNull TextView tvAccountMiddleBankSwiftLine,
      @NonNull TextView tvActivityDetailEurAccountName,
      @NonNull TextView tvActivityDetailEurAccountNumber,
      @NonNull TextView tvActivityDetailEurAddress,
      @NonNull TextView tvActivityDetailEurBankName, @NonNull TextView tvActivityDetailEurBic,
      @NonNull TextView tvActivityDetailEurDate,
      @NonNull TextView tvLayoutAccountDetailIbanNotice) {
    this.rootView = rootView;
    this.imgActivityAccountDetailEurCopy = imgActivityAccountDetailEurCopy;
    this.imgActivityAccountDetailEurNotice = imgActivityAccountDetailEurNotice;
    this.layoutAccountMiddleBankAddress = layoutAccountMiddleBankAddress;
    this.layoutAccountMiddleBankName = layoutAccountMiddleBankName;
    this.layoutAccountMiddleBankSwift = layoutAccountMiddleBankSwift;
    this.layoutAccountMiddleBankTitle = layoutAccountMiddleBankTitle;
    this.tvAccountMiddleBankAddress = tvAccountMiddleBankAddress;
    this.tvAccountMiddleBankAddressLine = tvAccountMiddleBankAddressLine;
    this.tvAccountMiddleBankName = tvAccountMiddleBankName;
    this.tvAccountMiddleBankNameLine = tvAccountMiddleBankNameLine;
    this.tvAccountMiddleBankSwift = tvAccountMiddleBankSwift;
    this.tvAccountMiddleBankSwiftLine = tvAccountMiddleBankSwiftLine;
    this.tvActivityDetailEurAccountName = tvActivityDetailEurAccountName;
    this.tvActivityDetailEurAccountNumber = tvActivityDetailEurAccountNumber;
    this.tvActivityDetailEurAddress = tvActivityDetailEurAddress;
    this.tvActivityDetailEurBankName = tvActivityDetailEurBankName;
    this.tvActivityDetailEurBic = tvActivityDetailEurBic;
    this.tvActivityDetailEurDate = tvActivityDetailEurDate;
    this.tvLayoutAccountDetailIbanNotice = tvLayoutAccountDetailIbanNotice;
  }

  /**
   * Returns the LinearLayout given to the constructor, the view to pass to setContentView or add
   * to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and its placement is up to the caller.
   */
  @NonNull
  public static LayoutAccountDetailIbanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static LayoutAccountDetailIbanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so it returns the layout's own root rather than the parent.
    // Passing parent still supplies the root's layout parameters, and the attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.layout_account_detail_iban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout, or the cast at construction throws
   * ClassCastException even after every lookup has passed.
   */
  @NonNull
  public static LayoutAccountDetailIbanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on failure so the first missing required view can be reported.
    int id;
    // The labeled block ends either by returning a binding or by breaking out, and only a break
    // reaches the exception below.
    missingId: {
      // id is set before each lookup, so at any break it still holds the id of the view that was
      // not found.
      id = R.id.img_activity_account_detail_eur_copy;
      ImageView imgActivityAccountDetailEurCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityAccountDetailEurCopy == null) {
        break missingId;
      }

      id = R.id.img_activity_account_detail_eur_notice;
      ImageView imgActivityAccountDetailEurNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityAccountDetailEurNotice == null) {
        break missingId;
      }

      // Example: if both images are found but this container is missing, the block breaks here
      // with id equal to R.id.layout_account_middle_bank_address, and the later lookups never run.
      id = R.id.layout_account_middle_bank_address;
      LinearLayout layoutAccountMiddleBankAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountMiddleBankAddress == null) {
        break missingId;
      }

      id = R.id.layout_account_middle_bank_name;
      LinearLayout layoutAccountMiddleBankName = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountMiddleBankName == null) {
        break missingId;
      }

      id = R.id.layout_account_middle_bank_swift;
      LinearLayout layoutAccountMiddleBankSwift = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountMiddleBankSwift == null) {
        break missingId;
      }

      id = R.id.layout_account_middle_bank_title;
      LinearLayout layoutAccountMiddleBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountMiddleBankTitle == null) {
        break missingId;
      }

      id = R.id.tv_account_middle_bank_address;
      TextView tvAccountMiddleBankAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMiddleBankAddress == null) {
        break missingId;
      }

      id = R.id.tv_account_middle_bank_address_line;
      TextView tvAccountMiddleBankAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMiddleBankAddressLine == null) {
        break missingId;
      }

      id = R.id.tv_account_middle_bank_name;
      TextView tvAccountMiddleBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMiddleBankName == null) {
        break missingId;
      }

      id = R.id.tv_account_middle_bank_name_line;
      TextView tvAccountMiddleBankNameLine = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMiddleBankNameLine == null) {
        break missingId;
      }

      id = R.id.tv_account_middle_bank_swift;
      TextView tvAccountMiddleBankSwift = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMiddleBankSwift == null) {
        break missingId;
      }

      id = R.id.tv_account_middle_bank_swift_line;
      TextView tvAccountMiddleBankSwiftLine = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMiddleBankSwiftLine == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so when several views are absent only the earliest in this
      // order is reported.
      id = R.id.tv_activity_detail_eur_account_name;
      TextView tvActivityDetailEurAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDetailEurAccountName == null) {
        break missingId;
      }

      id = R.id.tv_activity_detail_eur_account_number;
      TextView tvActivityDetailEurAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDetailEurAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_activity_detail_eur_address;
      TextView tvActivityDetailEurAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDetailEurAddress == null) {
        break missingId;
      }

      id = R.id.tv_activity_detail_eur_bank_name;
      TextView tvActivityDetailEurBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDetailEurBankName == null) {
        break missingId;
      }

      id = R.id.tv_activity_detail_eur_bic;
      TextView tvActivityDetailEurBic = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDetailEurBic == null) {
        break missingId;
      }

      id = R.id.tv_activity_detail_eur_date;
      TextView tvActivityDetailEurDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDetailEurDate == null) {
        break missingId;
      }

      id = R.id.tv_layout_account_detail_iban_notice;
      TextView tvLayoutAccountDetailIbanNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutAccountDetailIbanNotice == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, because many parameters share the
      // TextView type and a swap would still compile.
      return new LayoutAccountDetailIbanBinding((LinearLayout) rootView,
          imgActivityAccountDetailEurCopy, imgActivityAccountDetailEurNotice,
          layoutAccountMiddleBankAddress, layoutAccountMiddleBankName, layoutAccountMiddleBankSwift,
          layoutAccountMiddleBankTitle, tvAccountMiddleBankAddress,
          tvAccountMiddleBankAddressLine, tvAccountMiddleBankName, tvAccountMiddleBankNameLine,
          tvAccountMiddleBankSwift, tvAccountMiddleBankSwiftLine, tvActivityDetailEurAccountName,
          tvActivityDetailEurAccountNumber, tvActivityDetailEurAddress, tvActivityDetailEurBankName,
          tvActivityDetailEurBic, tvActivityDetailEurDate, tvLayoutAccountDetailIbanNotice);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces here at bind time as a NullPointerException, not later as a null
    // dereference on a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
