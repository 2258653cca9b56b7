/*
 * Gives typed access to the views of the fragment_main_card layout, whose root is a ScrollView.
 * Callers either inflate the layout through one of the two inflate methods or hand an already
 * inflated tree to bind, and both paths end in bind. bind looks up each required child by resource
 * ID and passes them all to the private constructor. The fields are final and never change after
 * binding, though the views they point to stay live and are shared with the view tree itself. If
 * any required view is missing, bind throws instead of returning a partly filled binding.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brirotix.cash.R;
import com.brirotix.cash.ui.views.XScrollListView;

public final class FragmentMainCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as
   * scrollFragmentCardParent, so the two are interchangeable.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgAddGooglePay;

  @NonNull
  public final ImageView imgCardChargeType;

  @NonNull
  public final ImageView imgCardRecordsMore;

  @NonNull
  public final ImageView imgFragmentCardMobileChange;

  @NonNull
  public final ImageView imgFragmentCardNumberCopy;

  @NonNull
  public final LinearLayout layoutAddGooglePay;

  @NonNull
  public final LinearLayout layoutAddedGooglePay;

  @NonNull
  public final LinearLayout layoutBillAddress;

  @NonNull
  public final RelativeLayout layoutCardActivation;

  @NonNull
  public final RelativeLayout layoutCardApply;

  @NonNull
  public final LinearLayout layoutCardBack;

  @NonNull
  public final LinearLayout layoutCardBackEur;

  @NonNull
  public final RelativeLayout layoutCardBinding;

  @NonNull
  public final LinearLayout layoutCardCharge;

  @NonNull
  public final LinearLayout layoutCardExpiredNotice;

  @NonNull
  public final LinearLayout layoutCardExpiredReplace;

  @NonNull
  public final LinearLayout layoutCardFront;

  @NonNull
  public final LinearLayout layoutCardFrontEur;

  @NonNull
  public final LinearLayout layoutCardFrontFunction;

  @NonNull
  public final LinearLayout layoutCardLook;

  @NonNull
  public final LinearLayout layoutCardLost;

  @NonNull
  public final LinearLayout layoutCardPointGroup;

  @NonNull
  public final LinearLayout layoutCardRecordsMore;

  @NonNull
  public final LinearLayout layoutCardRecordsNo;

  @NonNull
  public final LinearLayout layoutCardTransfer;

  /**
   * Declared as a TextView despite its layout prefix. The type here must match the widget in the
   * layout, or the lookup in bind fails with a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final TextView layoutFragmentMainCardReplace;

  /**
   * Custom list type from the app's own views package; bind finds it by list_card_records in the
   * same way as the framework widgets.
   */
  @NonNull
  public final XScrollListView listCardRecords;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it never refers to a
   * nested ScrollView.
   */
  @NonNull
  public final ScrollView scrollFragmentCardParent;

  @NonNull
  public final TextView tvCardBackEur;

  @NonNull
  public final TextView tvCardChargeType;

  @NonNull
  public final TextView tvCardFrontEur;

  @NonNull
  public final TextView tvCardMenuOrder;

  @NonNull
  public final TextView tvCardRecordsNo;

  @NonNull
  public final TextView tvCardRule;

  @NonNull
  public final TextView tvFragmentCardAddress;

  @NonNull
  public final TextView tvFragmentCardCity;

  @NonNull
  public final TextView tvFragmentCardCountry;

  @NonNull
  public final TextView tvFragmentCardDate;

  /**
   * Backed by the ID tvFragmentCardExpiredNotice, which is written in camelCase unlike the other
   * IDs, so renaming it in the layout means updating bind too.
   */
  @NonNull
  public final TextView tvFragmentCardExpiredNotice;

  @NonNull
  public final TextView tvFragmentCardMobile;

  @NonNull
  public final TextView tvFragmentCardName;

  @NonNull
  public final TextView tvFragmentCardNumber;

  @NonNull
  public final TextView tvFragmentCardPost;

  @NonNull
  public final TextView tvFragmentMainCardStatus;

  @NonNull
  public final TextView tvFragmentMainCardUnavailableNotice;

  /**
   * Held only as a reference; nothing here sets an adapter or pages, so the caller has to
   * configure it after binding.
   */
  @NonNull
  public final ViewPager vpCardMastercard;

  /**
   * Only copies the references; it does no checks of its own and relies on bind having rejected
   * nulls beforehand.
   */
  private FragmentMainCardBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgAddGooglePay, @NonNull ImageView imgCardChargeType,
      @NonNull ImageView imgCardRecordsMore, @NonNull ImageView imgFragmentCardMobileChange,
      @NonNull ImageView imgFragmentCardNumberCopy, @NonNull LinearLayout layoutAddGooglePay,
      @NonNull LinearLayout layoutAddedGooglePay, @NonNull LinearLayout layoutBillAddress,
      @NonNull RelativeLayout layoutCardActivation, @NonNull RelativeLayout layoutCardApply,
      @NonNull LinearLayout layoutCardBack, @NonNull LinearLayout layoutCardBackEur,
      @NonNull RelativeLayout layoutCardBinding, @NonNull LinearLayout layoutCardCharge,
      @NonNull LinearLayout layoutCardExpiredNotice,
      @NonNull LinearLayout layoutCardExpiredReplace, @NonNull LinearLayout layoutCardFront,
      @NonNull LinearLayout layoutCardFrontEur, @NonNull LinearLayout layoutCardFrontFunction,
      @NonNull LinearLayout layoutCardLook, @NonNull LinearLayout layoutCardLost,
      @NonNull LinearLayout layoutCardPointGroup, @NonNull LinearLayout layoutCardRecordsMore,
      @NonNull LinearLayout layoutCardRecordsNo, @NonNull LinearLayout layoutCardTransfer,
      @NonNull TextView layoutFragmentMainCardReplace, @NonNull XScrollListView listCardRecords,
      @NonNull ScrollView scrollFragmentCardParent, @NonNull TextView tvCardBackEur,
      @NonNull TextView tvCardChargeType, @NonNull TextView tvCardFrontEur,
      @NonNull TextView tvCardMenuOrder, @NonNull TextView tvCardRecordsNo,
      @NonNull TextView tvCardRule, @NonNull TextView tvFragmentCardAddress,
      @NonNull TextView tvFragmentCardCity, @NonNull TextView tvFragmentCardCountry,
      @NonNull TextView tvFragmentCardDate, @NonNull TextView tvFragmentCardExpiredNotice,
      @NonNull TextView tvFragmentCardMobile, @NonNull TextView tvFragmentCardName,
      @NonNull TextView tvFragmentCardNumber, @NonNull TextView tvFragmentCardPost,
      @NonNull TextView tvFragmentMainCardStatus,
      @NonNull TextView tvFragmentMainCardUnavailableNotice, @NonNull ViewPager vpCardMastercard) {
    this.rootView = rootView;
    this.imgAddGooglePay = imgAddGooglePay;
    this.imgCardChargeType = imgCardChargeType;
    this.imgCardRecordsMore = imgCardRecordsMore;
    this.imgFragmentCardMobileChange = imgFragmentCardMobileChange;
    this.imgFragmentCardNumberCopy = imgFragmentCardNumberCopy;
    this.layoutAddGooglePay = layoutAddGooglePay;
    this.layoutAddedGooglePay = layoutAddedGooglePay;
    this.layoutBillAddress = layoutBillAddress;
    this.layoutCardActivation = layoutCardActivation;
    this.layoutCardApply = layoutCardApply;
    this.layoutCardBack = layoutCardBack;
    this.layoutCardBackEur = layoutCardBackEur;
    this.layoutCardBinding = layoutCardBinding;
    this.layoutCardCharge = layoutCardCharge;
    this.layoutCardExpiredNotice = layoutCardExpiredNotice;
    this.layoutCardExpiredReplace = layoutCardExpiredReplace;
    this.layoutCardFront = layoutCardFront;
    this.layoutCardFrontEur = layoutCardFrontEur;
    this.layoutCardFrontFunction = layoutCardFrontFunction;
    this.layoutCardLook = layoutCardLook;
    this.layoutCardLost = layoutCardLost;
    this.layoutCardPointGroup = layoutCardPointGroup;
    this.layoutCardRecordsMore = layoutCardRecordsMore;
    this.layoutCardRecordsNo = layoutCardRecordsNo;
    this.layoutCardTransfer = layoutCardTransfer;
    this.layoutFragmentMainCardReplace = layoutFragmentMainCardReplace;
    this.listCardRecords = listCardRecords;
    this.scrollFragmentCardParent = scrollFragmentCardParent;
    this.tvCardBackEur = tvCardBackEur;
    this.tvCardChargeType = tvCardChargeType;
    this.tvCardFrontEur = tvCardFrontEur;
    this.tvCardMenuOrder = tvCardMenuOrder;
    this.tvCardRecordsNo = tvCardRecordsNo;
    this.tvCardRule = tvCardRule;
    this.tvFragmentCardAddress = tvFragmentCardAddress;
    this.tvFragmentCardCity = tvFragmentCardCity;
    this.tvFragmentCardCountry = tvFragmentCardCountry;
    this.tvFragmentCardDate = tvFragmentCardDate;
    this.tvFragmentCardExpiredNotice = tvFragmentCardExpiredNotice;
    this.tvFragmentCardMobile = tvFragmentCardMobile;
    this.tvFragmentCardName = tvFragmentCardName;
    this.tvFragmentCardNumber = tvFragmentCardNumber;
    this.tvFragmentCardPost = tvFragmentCardPost;
    this.tvFragmentMainCardStatus = tvFragmentMainCardStatus;
    this.tvFragmentMainCardUnavailableNotice = tvFragmentMainCardUnavailableNotice;
    this.vpCardMastercard = vpCardMastercard;
  }

  /**
   * Satisfies ViewBinding with the narrower ScrollView return type, so callers get the scroll
   * container without a cast; every call returns the same object.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and without attaching, so the root gets no
   * layout params from a container and has to be added to a hierarchy by the caller.
   */
  @NonNull
  public static FragmentMainCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks to attach. The parent is
    // only used to derive layout params here, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_main_card, parent, false);
    // When attachToParent is true the parent must not be null, or parent.addView throws a
    // NullPointerException. When it is false, a null parent simply means no layout params are
    // derived.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view is reported only after the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Works for any view tree inflated from this layout, not only ones made by inflate. The root
   * must be a ScrollView and must contain every listed ID below it; otherwise an exception is
   * thrown instead of a binding being returned.
   */
  @NonNull
  public static FragmentMainCardBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // Labeled block used as a single exit for failures. Every lookup writes its resource ID into
    // id before searching, so when a break leaves the block, id still names the view that was not
    // found and the code after the block can report it.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if several views are absent
      // only the earliest one in this sequence is named. For example, if both img_card_charge_type
      // and tv_card_rule are missing, the message names img_card_charge_type.
      id = R.id.img_add_google_pay;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when nothing matches. Its generic result is cast to the declared local type, so a
      // widget of a different class fails here with ClassCastException.
      ImageView imgAddGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (imgAddGooglePay == null) {
        break missingId;
      }

      id = R.id.img_card_charge_type;
      ImageView imgCardChargeType = ViewBindings.findChildViewById(rootView, id);
      if (imgCardChargeType == null) {
        break missingId;
      }

      id = R.id.img_card_records_more;
      ImageView imgCardRecordsMore = ViewBindings.findChildViewById(rootView, id);
      if (imgCardRecordsMore == null) {
        break missingId;
      }

      id = R.id.img_fragment_card_mobile_change;
      ImageView imgFragmentCardMobileChange = ViewBindings.findChildViewById(rootView, id);
      if (imgFragmentCardMobileChange == null) {
        break missingId;
      }

      id = R.id.img_fragment_card_number_copy;
      ImageView imgFragmentCardNumberCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgFragmentCardNumberCopy == null) {
        break missingId;
      }

      id = R.id.layout_add_google_pay;
      LinearLayout layoutAddGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddGooglePay == null) {
        break missingId;
      }

      id = R.id.layout_added_google_pay;
      LinearLayout layoutAddedGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddedGooglePay == null) {
        break missingId;
      }

      id = R.id.layout_bill_address;
      LinearLayout layoutBillAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutBillAddress == null) {
        break missingId;
      }

      id = R.id.layout_card_activation;
      RelativeLayout layoutCardActivation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardActivation == null) {
        break missingId;
      }

      id = R.id.layout_card_apply;
      RelativeLayout layoutCardApply = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardApply == null) {
        break missingId;
      }

      id = R.id.layout_card_back;
      LinearLayout layoutCardBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardBack == null) {
        break missingId;
      }

      id = R.id.layout_card_back_eur;
      LinearLayout layoutCardBackEur = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardBackEur == null) {
        break missingId;
      }

      id = R.id.layout_card_binding;
      RelativeLayout layoutCardBinding = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardBinding == null) {
        break missingId;
      }

      id = R.id.layout_card_charge;
      LinearLayout layoutCardCharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardCharge == null) {
        break missingId;
      }

      id = R.id.layout_card_expired_notice;
      LinearLayout layoutCardExpiredNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardExpiredNotice == null) {
        break missingId;
      }

      id = R.id.layout_card_expired_replace;
      LinearLayout layoutCardExpiredReplace = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardExpiredReplace == null) {
        break missingId;
      }

      id = R.id.layout_card_front;
      LinearLayout layoutCardFront = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardFront == null) {
        break missingId;
      }

      id = R.id.layout_card_front_eur;
      LinearLayout layoutCardFrontEur = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardFrontEur == null) {
        break missingId;
      }

      id = R.id.layout_card_front_function;
      LinearLayout layoutCardFrontFunction = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardFrontFunction == null) {
        break missingId;
      }

      id = R.id.layout_card_look;
      LinearLayout layoutCardLook = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardLook == null) {
        break missingId;
      }

      id = R.id.layout_card_lost;
      LinearLayout layoutCardLost = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardLost == null) {
        break missingId;
      }

      id = R.id.layout_card_point_group;
      LinearLayout layoutCardPointGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardPointGroup == null) {
        break missingId;
      }

      id = R.id.layout_card_records_more;
      LinearLayout layoutCardRecordsMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardRecordsMore == null) {
        break missingId;
      }

      id = R.id.layout_card_records_no;
      LinearLayout layoutCardRecordsNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardRecordsNo == null) {
        break missingId;
      }

      id = R.id.layout_card_transfer;
      LinearLayout layoutCardTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardTransfer == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_card_replace;
      TextView layoutFragmentMainCardReplace = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainCardReplace == null) {
        break missingId;
      }

      id = R.id.list_card_records;
      XScrollListView listCardRecords = ViewBindings.findChildViewById(rootView, id);
      if (listCardRecords == null) {
        break missingId;
      }

      // The root needs no lookup: it is cast directly, and the cast throws ClassCastException if
      // the tree passed to bind is not rooted at a ScrollView. Because this comes midway, a wrong
      // root type is only hit once all earlier lookups have passed. id is not updated here, since
      // this step never breaks out of the block.
      ScrollView scrollFragmentCardParent = (ScrollView) rootView;

      id = R.id.tv_card_back_eur;
      TextView tvCardBackEur = ViewBindings.findChildViewById(rootView, id);
      if (tvCardBackEur == null) {
        break missingId;
      }

      id = R.id.tv_card_charge_type;
      TextView tvCardChargeType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardChargeType == null) {
        break missingId;
      }

      id = R.id.tv_card_front_eur;
      TextView tvCardFrontEur = ViewBindings.findChildViewById(rootView, id);
      if (tvCardFrontEur == null) {
        break missingId;
      }

      id = R.id.tv_card_menu_order;
      TextView tvCardMenuOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCardMenuOrder == null) {
        break missingId;
      }

      id = R.id.tv_card_records_no;
      TextView tvCardRecordsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRecordsNo == null) {
        break missingId;
      }

      id = R.id.tv_card_rule;
      TextView tvCardRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRule == null) {
        break missingId;
      }

      id = R.id.tv_fragment_card_address;
      TextView tvFragmentCardAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentCardAddress == null) {
        break missingId;
      }

      id = R.id.tv_fragment_card_city;
      TextView tvFragmentCardCity = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentCardCity == null) {
        break missingId;
      }

      id = R.id.tv_fragment_card_country;
      TextView tvFragmentCardCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentCardCountry == null) {
        break missingId;
      }

      id = R.id.tv_fragment_card_date;
      TextView tvFragmentCardDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentCardDate == null) {
        break missingId;
      }

      // The layout must declare exactly this camelCase name for the lookup to succeed; a
      // snake_case spelling like its neighbours would be reported as missing.
      id = R.id.tvFragmentCardExpiredNotice;
      TextView tvFragmentCardExpiredNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentCardExpiredNotice == null) {
        break missingId;
      }

      id = R.id.tv_fragment_card_mobile;
      TextView tvFragmentCardMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentCardMobile == null) {
        break missingId;
      }

      id = R.id.tv_fragment_card_name;
      TextView tvFragmentCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentCardName == null) {
        break missingId;
      }

      id = R.id.tv_fragment_card_number;
      TextView tvFragmentCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_fragment_card_post;
      TextView tvFragmentCardPost = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentCardPost == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_card_status;
      TextView tvFragmentMainCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainCardStatus == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_card_unavailable_notice;
      TextView tvFragmentMainCardUnavailableNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainCardUnavailableNotice == null) {
        break missingId;
      }

      // Last required lookup; once it passes, every local above is non-null and the block goes on
      // to build the binding.
      id = R.id.vp_card_mastercard;
      ViewPager vpCardMastercard = ViewBindings.findChildViewById(rootView, id);
      if (vpCardMastercard == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as scrollFragmentCardParent, so both
      // fields reference the same ScrollView. The argument order must match the constructor's
      // parameter list exactly, because many neighbouring parameters share a type and a swap would
      // still compile.
      return new FragmentMainCardBinding((ScrollView) rootView, imgAddGooglePay, imgCardChargeType,
          imgCardRecordsMore, imgFragmentCardMobileChange, imgFragmentCardNumberCopy,
          layoutAddGooglePay, layoutAddedGooglePay, layoutBillAddress, layoutCardActivation,
          layoutCardApply, layoutCardBack, layoutCardBackEur, layoutCardBinding, layoutCardCharge,
          layoutCardExpiredNotice, layoutCardExpiredReplace, layoutCardFront, layoutCardFrontEur,
          layoutCardFrontFunction, layoutCardLook, layoutCardLost, layoutCardPointGroup,
          layoutCardRecordsMore, layoutCardRecordsNo, layoutCardTransfer,
          layoutFragmentMainCardReplace, listCardRecords, scrollFragmentCardParent, tvCardBackEur,
          tvCardChargeType, tvCardFrontEur, tvCardMenuOrder, tvCardRecordsNo, tvCardRule,
          tvFragmentCardAddress, tvFragmentCardCity, tvFragmentCardCountry, tvFragmentCardDate,
          tvFragmentCardExpiredNotice, tvFragmentCardMobile, tvFragmentCardName,
          tvFragmentCardNumber, tvFragmentCardPost, tvFragmentMainCardStatus,
          tvFragmentMainCardUnavailableNotice, vpCardMastercard);
    }
    // Reached only through a break, with id holding the last assigned ID. getResourceName turns it
    // into the full resource name string, and it throws Resources.NotFoundException if the ID is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as a NullPointerException with the resource name appended. This
    // makes the failure surface at bind time rather than at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
