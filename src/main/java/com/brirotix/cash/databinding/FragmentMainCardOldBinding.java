/*
 * Binds a scrolling card screen to typed view references: `bind` looks up thirty-two child views
 * by id under the inflated root, takes the root itself as a thirty-third view, and stores all of
 * them in final fields of a new instance. Both `inflate` overloads inflate
 * `R.layout.fragment_main_card_old` and pass the root to `bind`, so every instance comes from that
 * single lookup sequence. Lookups stop at the first id with no matching view, and that id's
 * resource name is reported in a `NullPointerException`. Instances hold no other state and never
 * change after construction.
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

/**
 * A view binding class for the layout R.layout.fragment_main_card_old.
 */
public final class FragmentMainCardOldBinding implements ViewBinding {
  /**
   * The inflated root, which must be a `ScrollView`. It is the same object as
   * `scrollFragmentCardParent`, because `bind` assigns both from one `rootView` reference.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field is final, assigned once in the private constructor, and non-null,
   * because `bind` returns an instance only after each lookup succeeds.
   */
  @NonNull
  public final ImageView imgCardChargeType;

  @NonNull
  public final ImageView imgCardRecordsMore;

  @NonNull
  public final LinearLayout layoutBillAddress;

  @NonNull
  public final LinearLayout layoutCardBack;

  @NonNull
  public final LinearLayout layoutCardBackEur;

  @NonNull
  public final LinearLayout layoutCardFront;

  @NonNull
  public final LinearLayout layoutCardFrontEur;

  @NonNull
  public final LinearLayout layoutCardLost;

  @NonNull
  public final LinearLayout layoutCardRecordsMore;

  @NonNull
  public final LinearLayout layoutCardRecordsNo;

  /**
   * Three of these container fields are `RelativeLayout`, not `LinearLayout`, so code that swaps
   * their layout params must use the matching type.
   */
  @NonNull
  public final RelativeLayout layoutFragmentMainCardActivation;

  @NonNull
  public final RelativeLayout layoutFragmentMainCardApply;

  @NonNull
  public final RelativeLayout layoutFragmentMainCardBinding;

  @NonNull
  public final LinearLayout layoutFragmentMainCardPointGroup;

  @NonNull
  public final LinearLayout layoutFragmentMainCardRecharge;

  /**
   * Typed as `TextView` despite its layout prefix; the view found under this id must really be a
   * `TextView`, or the assignment in `bind` fails.
   */
  @NonNull
  public final TextView layoutFragmentMainCardReplace;

  @NonNull
  public final LinearLayout layoutFragmentMainCardTransfer;

  /**
   * Bound through the same generic lookup as the platform widgets, so the view with this id must
   * be an instance of the app's `XScrollListView` class.
   */
  @NonNull
  public final XScrollListView listCardRecords;

  /**
   * Not found by a child lookup. `bind` fills it from the root itself, so changes made through
   * this field and through `getRoot` affect the same `ScrollView`.
   */
  @NonNull
  public final ScrollView scrollFragmentCardParent;

  @NonNull
  public final TextView tvCardBackEur;

  @NonNull
  public final TextView tvCardChargeType;

  @NonNull
  public final TextView tvCardRecordsNo;

  @NonNull
  public final TextView tvFragmentCardAddress;

  @NonNull
  public final TextView tvFragmentCardCity;

  @NonNull
  public final TextView tvFragmentCardCountry;

  @NonNull
  public final TextView tvFragmentCardPost;

  @NonNull
  public final TextView tvFragmentMainCardBalance;

  /**
   * Typed as `LinearLayout` despite its `tv` prefix, matching how `bind` looks it up.
   */
  @NonNull
  public final LinearLayout tvFragmentMainCardLookPassword;

  @NonNull
  public final TextView tvFragmentMainCardMenuOrder;

  @NonNull
  public final TextView tvFragmentMainCardRule;

  @NonNull
  public final TextView tvFragmentMainCardStatus;

  @NonNull
  public final TextView tvFragmentMainCardUnavailableNotice;

  /**
   * An `androidx` `ViewPager` found by id like the other children; its adapter and pages are not
   * set here.
   */
  @NonNull
  public final ViewPager vpFragmentMainCardMastercard;

  /**
   * Private, so instances come only from `bind`; the parameter order matches the call at the end
   * of `bind` one to one, and swapping two same-typed arguments would compile yet bind the wrong
   * views.
   */
  private FragmentMainCardOldBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgCardChargeType, @NonNull ImageView imgCardRecordsMore,
      @NonNull LinearLayout layoutBillAddress, @NonNull LinearLayout layoutCardBack,
      @NonNull LinearLayout layoutCardBackEur, @NonNull LinearLayout layoutCardFront,
      @NonNull LinearLayout layoutCardFrontEur, @NonNull LinearLayout layoutCardLost,
      @NonNull LinearLayout layoutCardRecordsMore, @NonNull LinearLayout layoutCardRecordsNo,
      @NonNull RelativeLayout layoutFragmentMainCardActivation,
      @NonNull RelativeLayout layoutFragmentMainCardApply,
      @NonNull RelativeLayout layoutFragmentMainCardBinding,
      @NonNull LinearLayout layoutFragmentMainCardPointGroup,
      @NonNull LinearLayout layoutFragmentMainCardRecharge,
      @NonNull TextView layoutFragmentMainCardReplace,
      @NonNull LinearLayout layoutFragmentMainCardTransfer, @NonNull XScrollListView listCardRecords,
      @NonNull ScrollView scrollFragmentCardParent, @NonNull TextView tvCardBackEur,
      @NonNull TextView tvCardChargeType, @NonNull TextView tvCardRecordsNo,
      @NonNull TextView tvFragmentCardAddress, @NonNull TextView tvFragmentCardCity,
      @NonNull TextView tvFragmentCardCountry, @NonNull TextView tvFragmentCardPost,
      @NonNull TextView tvFragmentMainCardBalance,
      @NonNull LinearLayout tvFragmentMainCardLookPassword,
      @NonNull TextView tvFragmentMainCardMenuOrder, @NonNull TextView tvFragmentMainCardRule,
      @NonNull TextView tvFragmentMainCardStatus,
      @NonNull TextView tvFragmentMainCardUnavailableNotice,
      @NonNull ViewPager vpFragmentMainCardMastercard) {
    this.rootView = rootView;
    this.imgCardChargeType = imgCardChargeType;
    this.imgCardRecordsMore = imgCardRecordsMore;
    this.layoutBillAddress = layoutBillAddress;
    this.layoutCardBack = layoutCardBack;
    this.layoutCardBackEur = layoutCardBackEur;
    this.layoutCardFront = layoutCardFront;
    this.layoutCardFrontEur = layoutCardFrontEur;
    this.layoutCardLost = layoutCardLost;
    this.layoutCardRecordsMore = layoutCardRecordsMore;
    this.layoutCardRecordsNo = layoutCardRecordsNo;
    this.layoutFragmentMainCardActivation = layoutFragmentMainCardActivation;
    this.layoutFragmentMainCardApply = layoutFragmentMainCardApply;
    this.layoutFragmentMainCardBinding = layoutFragmentMainCardBinding;
    this.layoutFragmentMainCardPointGroup = layoutFragmentMainCardPointGroup;
    this.layoutFragmentMainCardRecharge = layoutFragmentMainCardRecharge;
    this.layoutFragmentMainCardReplace = layoutFragmentMainCardReplace;
    this.layoutFragmentMainCardTransfer = layoutFragmentMainCardTransfer;
    this.listCardRecords = listCardRecords;
    this.scrollFragmentCardParent = scrollFragmentCardParent;
    this.tvCardBackEur = tvCardBackEur;
    this.tvCardChargeType = tvCardChargeType;
    this.tvCardRecordsNo = tvCardRecordsNo;
    this.tvFragmentCardAddress = tvFragmentCardAddress;
    this.tvFragmentCardCity = tvFragmentCardCity;
    this.tvFragmentCardCountry = tvFragmentCardCountry;
    this.tvFragmentCardPost = tvFragmentCardPost;
    this.tvFragmentMainCardBalance = tvFragmentMainCardBalance;
    this.tvFragmentMainCardLookPassword = tvFragmentMainCardLookPassword;
    this.tvFragmentMainCardMenuOrder = tvFragmentMainCardMenuOrder;
    this.tvFragmentMainCardRule = tvFragmentMainCardRule;
    this.tvFragmentMainCardStatus = tvFragmentMainCardStatus;
    this.tvFragmentMainCardUnavailableNotice = tvFragmentMainCardUnavailableNotice;
    this.vpFragmentMainCardMastercard = vpFragmentMainCardMastercard;
  }

  /**
   * Returns the `ScrollView` root that `bind` received, so callers get the whole screen as a
   * single view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the root then gets no layout params from any
   * container.
   */
  @NonNull
  public static FragmentMainCardOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCardOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create fitting layout params, while attach is
    // false; adding the view is done separately just below.
    View root = inflater.inflate(R.layout.fragment_main_card_old, parent, false);
    // `attachToParent` true requires a non-null `parent`, since `addView` is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCardOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this labeled block by `break`, jumping over the return to the error
    // code after it; the normal path never reaches that code.
    missingId: {
      // Lookups run in this fixed sequence; when several views are missing, the one earliest in
      // this sequence is the one reported.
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

      id = R.id.layout_bill_address;
      LinearLayout layoutBillAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutBillAddress == null) {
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

      id = R.id.layout_card_lost;
      LinearLayout layoutCardLost = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardLost == null) {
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

      id = R.id.layout_fragment_main_card_activation;
      RelativeLayout layoutFragmentMainCardActivation = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainCardActivation == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_card_apply;
      RelativeLayout layoutFragmentMainCardApply = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainCardApply == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_card_binding;
      RelativeLayout layoutFragmentMainCardBinding = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainCardBinding == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_card_point_group;
      LinearLayout layoutFragmentMainCardPointGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainCardPointGroup == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_card_recharge;
      LinearLayout layoutFragmentMainCardRecharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainCardRecharge == null) {
        break missingId;
      }

      // `findChildViewById` is generic, so a view found under this id that is not a `TextView`
      // raises `ClassCastException` at this assignment instead of taking the missing-view path.
      id = R.id.layout_fragment_main_card_replace;
      TextView layoutFragmentMainCardReplace = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainCardReplace == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_card_transfer;
      LinearLayout layoutFragmentMainCardTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainCardTransfer == null) {
        break missingId;
      }

      id = R.id.list_card_records;
      XScrollListView listCardRecords = ViewBindings.findChildViewById(rootView, id);
      if (listCardRecords == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because `findChildViewById` looks only below
      // the root's direct children and would not match the root itself. `id` is not updated at
      // this step, so a root that is not a `ScrollView` throws `ClassCastException` here, not the
      // missing-view error.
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

      id = R.id.tv_card_records_no;
      TextView tvCardRecordsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRecordsNo == null) {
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

      id = R.id.tv_fragment_card_post;
      TextView tvFragmentCardPost = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentCardPost == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_card_balance;
      TextView tvFragmentMainCardBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainCardBalance == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_card_look_password;
      LinearLayout tvFragmentMainCardLookPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainCardLookPassword == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_card_menu_order;
      TextView tvFragmentMainCardMenuOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainCardMenuOrder == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_card_rule;
      TextView tvFragmentMainCardRule = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainCardRule == null) {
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

      // The last required lookup; once it passes, every field the constructor needs is non-null.
      id = R.id.vp_fragment_main_card_mastercard;
      ViewPager vpFragmentMainCardMastercard = ViewBindings.findChildViewById(rootView, id);
      if (vpFragmentMainCardMastercard == null) {
        break missingId;
      }

      // The root is cast to `ScrollView` again here; it already passed the same cast above, so
      // this cannot fail at this point.
      return new FragmentMainCardOldBinding((ScrollView) rootView, imgCardChargeType,
          imgCardRecordsMore, layoutBillAddress, layoutCardBack, layoutCardBackEur, layoutCardFront,
          layoutCardFrontEur, layoutCardLost, layoutCardRecordsMore, layoutCardRecordsNo,
          layoutFragmentMainCardActivation, layoutFragmentMainCardApply,
          layoutFragmentMainCardBinding, layoutFragmentMainCardPointGroup,
          layoutFragmentMainCardRecharge, layoutFragmentMainCardReplace,
          layoutFragmentMainCardTransfer, listCardRecords, scrollFragmentCardParent, tvCardBackEur,
          tvCardChargeType, tvCardRecordsNo, tvFragmentCardAddress, tvFragmentCardCity,
          tvFragmentCardCountry, tvFragmentCardPost, tvFragmentMainCardBalance,
          tvFragmentMainCardLookPassword, tvFragmentMainCardMenuOrder, tvFragmentMainCardRule,
          tvFragmentMainCardStatus, tvFragmentMainCardUnavailableNotice,
          vpFragmentMainCardMastercard);
    }
    // `id` names the lookup that failed. For example, a layout lacking `tv_fragment_card_city`
    // yields a name like `com.brirotix.cash:id/tv_fragment_card_city`, and the thrown message is
    // the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
