/*
 * Gives typed access to the views of an order detail screen whose root is a RelativeLayout, so
 * code that fills in the screen can use fields instead of id lookups. Either inflate overload
 * builds the layout from its resource and hands the new root to bind. bind can also be called
 * directly on an existing tree. bind checks the twenty-two required child ids one at a time in a
 * fixed order; the first one that is absent ends the search, and its resource name goes into a
 * NullPointerException. When all of them resolve, bind casts the root and passes everything to the
 * private constructor, whose final fields keep those exact view objects for the life of the
 * instance.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityMastercardOrderDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as RelativeLayout; bind casts the view it was given to this
   * type, so a tree with a different root class fails with ClassCastException after all the
   * lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only image view in this binding, and the first id bind checks, so a tree lacking it fails
   * before any other lookup runs.
   */
  @NonNull
  public final ImageView imgActivityMastercardOrderDetailPostCopy;

  /**
   * First of six LinearLayout containers; bind looks up all six right after the image view and in
   * this declaration order, and the view found under each id must really be a LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutActivityMasterOrderDetailCard;

  @NonNull
  public final LinearLayout layoutActivityMasterOrderDetailNewCard;

  @NonNull
  public final LinearLayout layoutActivityMasterOrderDetailOldCard;

  @NonNull
  public final LinearLayout layoutActivityMasterOrderDetailPostCompany;

  @NonNull
  public final LinearLayout layoutActivityMastercardOrderDetailAddress;

  @NonNull
  public final LinearLayout layoutActivityMastercardOrderDetailTime;

  /**
   * First of fifteen required text views; bind looks them up after the six containers, in the same
   * order as these declarations, so the first absent one in this order is the one reported.
   */
  @NonNull
  public final TextView tvActivityMastercardOrderDetailAddress;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailCard;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailCardFee;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailCardType;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailMobile;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailNewCard;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailNumber;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailOldCard;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailPostBill;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailPostCompany;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailPostSearch;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailReceiver;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailReceiverHint;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailStatus;

  @NonNull
  public final TextView tvActivityMastercardOrderDetailTime;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after all
   * twenty-two lookups returned non-null views; the constructor does no checks of its own and just
   * stores each reference.
   */
  private ActivityMastercardOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgActivityMastercardOrderDetailPostCopy,
      @NonNull LinearLayout layoutActivityMasterOrderDetailCard,
      @NonNull LinearLayout layoutActivityMasterOrderDetailNewCard,
      @NonNull LinearLayout layoutActivityMasterOrderDetailOldCard,
      @NonNull LinearLayout layoutActivityMasterOrderDetailPostCompany,
      @NonNull LinearLayout layoutActivityMastercardOrderDetailAddress,
      @NonNull LinearLayout layoutActivityMastercardOrderDetailTime,
      @NonNull TextView tvActivityMastercardOrderDetailAddress,
      @NonNull TextView tvActivityMastercardOrderDetailCard,
      @NonNull TextView tvActivityMastercardOrderDetailCardFee,
      @NonNull TextView tvActivityMastercardOrderDetailCardType,
      @NonNull TextView tvActivityMastercardOrderDetailMobile,
      @NonNull TextView tvActivityMastercardOrderDetailNewCard,
      @NonNull TextView tvActivityMastercardOrderDetailNumber,
      @NonNull TextView tvActivityMastercardOrderDetailOldCard,
      @NonNull TextView tvActivityMastercardOrderDetailPostBill,
      @NonNull TextView tvActivityMastercardOrderDetailPostCompany,
      @NonNull TextView tvActivityMastercardOrderDetailPostSearch,
      @NonNull TextView tvActivityMastercardOrderDetailReceiver,
      @NonNull TextView tvActivityMastercardOrderDetailReceiverHint,
      @NonNull TextView tvActivityMastercardOrderDetailStatus,
      @NonNull TextView tvActivityMastercardOrderDetailTime) {
    // The fields are final, so rebinding the same screen after changes to its view tree means
    // calling bind again for a new instance; this object keeps pointing at the views it was given.
    this.rootView = rootView;
    this.imgActivityMastercardOrderDetailPostCopy = imgActivityMastercardOrderDetailPostCopy;
    this.layoutActivityMasterOrderDetailCard = layoutActivityMasterOrderDetailCard;
    this.layoutActivityMasterOrderDetailNewCard = layoutActivityMasterOrderDetailNewCard;
    this.layoutActivityMasterOrderDetailOldCard = layoutActivityMasterOrderDetailOldCard;
    this.layoutActivityMasterOrderDetailPostCompany = layoutActivityMasterOrderDetailPostCompany;
    this.layoutActivityMastercardOrderDetailAddress = layoutActivityMastercardOrderDetailAddress;
    this.layoutActivityMastercardOrderDetailTime = layoutActivityMastercardOrderDetailTime;
    this.tvActivityMastercardOrderDetailAddress = tvActivityMastercardOrderDetailAddress;
    this.tvActivityMastercardOrderDetailCard = tvActivityMastercardOrderDetailCard;
    this.tvActivityMastercardOrderDetailCardFee = tvActivityMastercardOrderDetailCardFee;
    this.tvActivityMastercardOrderDetailCardType = tvActivityMastercardOrderDetailCardType;
    this.tvActivityMastercardOrderDetailMobile = tvActivityMastercardOrderDetailMobile;
    this.tvActivityMastercardOrderDetailNewCard = tvActivityMastercardOrderDetailNewCard;
    this.tvActivityMastercardOrderDetailNumber = tvActivityMastercardOrderDetailNumber;
    this.tvActivityMastercardOrderDetailOldCard = tvActivityMastercardOrderDetailOldCard;
    this.tvActivityMastercardOrderDetailPostBill = tvActivityMastercardOrderDetailPostBill;
    this.tvActivityMastercardOrderDetailPostCompany = tvActivityMastercardOrderDetailPostCompany;
    this.tvActivityMastercardOrderDetailPostSearch = tvActivityMastercardOrderDetailPostSearch;
    this.tvActivityMastercardOrderDetailReceiver = tvActivityMastercardOrderDetailReceiver;
    this.tvActivityMastercardOrderDetailReceiverHint = tvActivityMastercardOrderDetailReceiverHint;
    this.tvActivityMastercardOrderDetailStatus = tvActivityMastercardOrderDetailStatus;
    this.tvActivityMastercardOrderDetailTime = tvActivityMastercardOrderDetailTime;
  }

  /**
   * Returns the same RelativeLayout object bind received, so callers can attach it or pass it on
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the inflated root gets no layout params from a parent and is
   * returned detached, ready for the caller to attach.
   */
  @NonNull
  public static ActivityMastercardOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds; if attachToParent is true, parent must be non-null,
   * because parent.addView is called without a check.
   */
  @NonNull
  public static ActivityMastercardOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater size the root's layout params for parent while
    // leaving it detached; inflating with true would return parent rather than the layout root,
    // which bind could not cast to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_mastercard_order_detail, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root pointing at the layout root, so bind below
      // always receives the RelativeLayout and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required view under rootView in a fixed order; on the first absent id it throws
   * NullPointerException naming it, and if all resolve but rootView is not a RelativeLayout it
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityMastercardOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Only a successful pass through every lookup returns, from inside this block; any break skips
    // that return, so the code after the block always handles a failure.
    missingId: {
      // Setting id before each lookup means that after a break, id still holds the id that failed,
      // which is what the error message reports.
      id = R.id.img_activity_mastercard_order_detail_post_copy;
      ImageView imgActivityMastercardOrderDetailPostCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityMastercardOrderDetailPostCopy == null) {
        break missingId;
      }

      // Six LinearLayout lookups follow in field order; any one that returns null stops the search
      // at that point, and the later ones are never tried.
      id = R.id.layout_activity_master_order_detail_card;
      LinearLayout layoutActivityMasterOrderDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityMasterOrderDetailCard == null) {
        break missingId;
      }

      id = R.id.layout_activity_master_order_detail_new_card;
      LinearLayout layoutActivityMasterOrderDetailNewCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityMasterOrderDetailNewCard == null) {
        break missingId;
      }

      id = R.id.layout_activity_master_order_detail_old_card;
      LinearLayout layoutActivityMasterOrderDetailOldCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityMasterOrderDetailOldCard == null) {
        break missingId;
      }

      id = R.id.layout_activity_master_order_detail_post_company;
      LinearLayout layoutActivityMasterOrderDetailPostCompany = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityMasterOrderDetailPostCompany == null) {
        break missingId;
      }

      id = R.id.layout_activity_mastercard_order_detail_address;
      LinearLayout layoutActivityMastercardOrderDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityMastercardOrderDetailAddress == null) {
        break missingId;
      }

      id = R.id.layout_activity_mastercard_order_detail_time;
      LinearLayout layoutActivityMastercardOrderDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityMastercardOrderDetailTime == null) {
        break missingId;
      }

      // The fifteen text view lookups start here; for example, if a tree has every view except
      // tv_activity_mastercard_order_detail_card_fee, the address and card lookups succeed, the
      // fee lookup breaks, and the error names the fee id.
      id = R.id.tv_activity_mastercard_order_detail_address;
      TextView tvActivityMastercardOrderDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_order_detail_card;
      TextView tvActivityMastercardOrderDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailCard == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_order_detail_card_fee;
      TextView tvActivityMastercardOrderDetailCardFee = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailCardFee == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_order_detail_card_type;
      TextView tvActivityMastercardOrderDetailCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailCardType == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_order_detail_mobile;
      TextView tvActivityMastercardOrderDetailMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailMobile == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_order_detail_new_card;
      TextView tvActivityMastercardOrderDetailNewCard = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailNewCard == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_order_detail_number;
      TextView tvActivityMastercardOrderDetailNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailNumber == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_order_detail_old_card;
      TextView tvActivityMastercardOrderDetailOldCard = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailOldCard == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_order_detail_post_bill;
      TextView tvActivityMastercardOrderDetailPostBill = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailPostBill == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_order_detail_post_company;
      TextView tvActivityMastercardOrderDetailPostCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailPostCompany == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_order_detail_post_search;
      TextView tvActivityMastercardOrderDetailPostSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailPostSearch == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_order_detail_receiver;
      TextView tvActivityMastercardOrderDetailReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailReceiver == null) {
        break missingId;
      }

      // Needed even if the screen only sometimes shows the hint; bind makes no exception for views
      // that are hidden or conditional, and every id here must exist in the tree.
      id = R.id.tv_activity_mastercard_order_detail_receiver_hint;
      TextView tvActivityMastercardOrderDetailReceiverHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailReceiverHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_mastercard_order_detail_status;
      TextView tvActivityMastercardOrderDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailStatus == null) {
        break missingId;
      }

      // Last of the twenty-two lookups; a tree missing only this view still fails here, after all
      // twenty-one earlier lookups succeeded.
      id = R.id.tv_activity_mastercard_order_detail_time;
      TextView tvActivityMastercardOrderDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMastercardOrderDetailTime == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast runs here, after the lookups, so
      // a missing child is always reported before a wrong root class is.
      return new ActivityMastercardOrderDetailBinding((RelativeLayout) rootView,
          imgActivityMastercardOrderDetailPostCopy, layoutActivityMasterOrderDetailCard,
          layoutActivityMasterOrderDetailNewCard, layoutActivityMasterOrderDetailOldCard,
          layoutActivityMasterOrderDetailPostCompany, layoutActivityMastercardOrderDetailAddress,
          layoutActivityMastercardOrderDetailTime, tvActivityMastercardOrderDetailAddress,
          tvActivityMastercardOrderDetailCard, tvActivityMastercardOrderDetailCardFee,
          tvActivityMastercardOrderDetailCardType, tvActivityMastercardOrderDetailMobile,
          tvActivityMastercardOrderDetailNewCard, tvActivityMastercardOrderDetailNumber,
          tvActivityMastercardOrderDetailOldCard, tvActivityMastercardOrderDetailPostBill,
          tvActivityMastercardOrderDetailPostCompany, tvActivityMastercardOrderDetailPostSearch,
          tvActivityMastercardOrderDetailReceiver, tvActivityMastercardOrderDetailReceiverHint,
          tvActivityMastercardOrderDetailStatus, tvActivityMastercardOrderDetailTime);
    }
    // Turns the numeric id into its full resource name for the message; for example, a missing
    // tv_activity_mastercard_order_detail_status gives "Missing required view with ID:
    // <package>:id/tv_activity_mastercard_order_detail_status".
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup ends in this exception; bind never returns null or an instance with an
    // unset field, so callers can use every field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
