/*
 * Connects the home screen layout to 31 public view fields, so screen code can reach each widget
 * without its own lookups; 30 are found by id and one is the SwipeRefreshLayout root itself. Both
 * inflate overloads turn the layout resource into a view tree and hand its root to bind, which can
 * also be called on a tree inflated elsewhere. bind checks the required children one at a time in
 * a fixed order. It either builds the instance through the private constructor or throws, naming
 * the first missing id. Every field is final and set once, so a binding keeps pointing at the tree
 * it was built from.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;
import com.brirotix.cash.ui.views.ScrollBanner;

public final class FragmentMainHomeBinding implements ViewBinding {
  /**
   * Holds the same object as swipeFragmentMainHomeRefresh, because bind passes the root for both,
   * so getRoot and that field return one SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout frameFragmentMainHomeAds;

  @NonNull
  public final ImageView imgFragmentMainHomeExpand;

  @NonNull
  public final ImageView imgFragmentMainHomeNotice;

  @NonNull
  public final ImageView imgFragmentMainHomeScan;

  @NonNull
  public final ImageView imgFragmentMainHomeUser;

  @NonNull
  public final FrameLayout layoutFragmentMainHomeArcContain;

  @NonNull
  public final LinearLayout layoutFragmentMainHomeExpand;

  @NonNull
  public final LinearLayout layoutFragmentMainHomeNoRecords;

  @NonNull
  public final LinearLayout layoutFragmentMainHomeNotice;

  @NonNull
  public final LinearLayout layoutFragmentMainHomePayment;

  @NonNull
  public final LinearLayout layoutFragmentMainHomeRecords;

  @NonNull
  public final RecyclerView listFragmentMainHomePayment;

  @NonNull
  public final RecyclerView listFragmentMainHomeRecords;

  @NonNull
  public final NestedScrollView scrollFragmentMainHome;

  /**
   * ScrollBanner is the one type here from the app's own package. It is looked up like the rest,
   * so the layout must declare this id on a view of that class.
   */
  @NonNull
  public final ScrollBanner scrollFragmentMainHomeBanner;

  /**
   * Never looked up by id; bind fills it by casting the root view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeFragmentMainHomeRefresh;

  @NonNull
  public final TextView tvFragmentMainHomeBalance;

  @NonNull
  public final TextView tvFragmentMainHomeEarn;

  @NonNull
  public final TextView tvFragmentMainHomeEarnHistogram;

  @NonNull
  public final TextView tvFragmentMainHomeEarnTitle;

  /**
   * A LinearLayout despite the tv prefix, so it has no text of its own. The same holds for
   * tvFragmentMainHomePayment and tvFragmentMainHomeRecharge below.
   */
  @NonNull
  public final LinearLayout tvFragmentMainHomeExchange;

  @NonNull
  public final TextView tvFragmentMainHomeExpand;

  @NonNull
  public final TextView tvFragmentMainHomeHistogramDefault;

  /**
   * An ImageView, not a TextView, despite the tv prefix.
   */
  @NonNull
  public final ImageView tvFragmentMainHomeMore;

  @NonNull
  public final TextView tvFragmentMainHomeNoRecords;

  @NonNull
  public final TextView tvFragmentMainHomePay;

  @NonNull
  public final TextView tvFragmentMainHomePayHistogram;

  @NonNull
  public final LinearLayout tvFragmentMainHomePayment;

  @NonNull
  public final LinearLayout tvFragmentMainHomeRecharge;

  @NonNull
  public final TextView tvFragmentMainHomeStatus;

  /**
   * Bound from the id tvMore, which differs from tv_fragment_main_home_more. The two are separate
   * required views of different types: a TextView here and an ImageView above.
   */
  @NonNull
  public final TextView tvMore;

  /**
   * Called only from bind, after every lookup has succeeded, so no field is null. Many parameters
   * share a type, so a swapped argument in that call would still compile and silently bind the
   * wrong view; keep the parameter and argument orders in step.
   */
  private FragmentMainHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout frameFragmentMainHomeAds,
      @NonNull ImageView imgFragmentMainHomeExpand, @NonNull ImageView imgFragmentMainHomeNotice,
      @NonNull ImageView imgFragmentMainHomeScan, @NonNull ImageView imgFragmentMainHomeUser,
      @NonNull FrameLayout layoutFragmentMainHomeArcContain,
      @NonNull LinearLayout layoutFragmentMainHomeExpand,
      @NonNull LinearLayout layoutFragmentMainHomeNoRecords,
      @NonNull LinearLayout layoutFragmentMainHomeNotice,
      @NonNull LinearLayout layoutFragmentMainHomePayment,
      @NonNull LinearLayout layoutFragmentMainHomeRecords,
      @NonNull RecyclerView listFragmentMainHomePayment,
      @NonNull RecyclerView listFragmentMainHomeRecords,
      @NonNull NestedScrollView scrollFragmentMainHome,
      @NonNull ScrollBanner scrollFragmentMainHomeBanner,
      @NonNull SwipeRefreshLayout swipeFragmentMainHomeRefresh,
      @NonNull TextView tvFragmentMainHomeBalance, @NonNull TextView tvFragmentMainHomeEarn,
      @NonNull TextView tvFragmentMainHomeEarnHistogram,
      @NonNull TextView tvFragmentMainHomeEarnTitle,
      @NonNull LinearLayout tvFragmentMainHomeExchange, @NonNull TextView tvFragmentMainHomeExpand,
      @NonNull TextView tvFragmentMainHomeHistogramDefault,
      @NonNull ImageView tvFragmentMainHomeMore, @NonNull TextView tvFragmentMainHomeNoRecords,
      @NonNull TextView tvFragmentMainHomePay, @NonNull TextView tvFragmentMainHomePayHistogram,
      @NonNull LinearLayout tvFragmentMainHomePayment,
      @NonNull LinearLayout tvFragmentMainHomeRecharge,
      @NonNull TextView tvFragmentMainHomeStatus, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.frameFragmentMainHomeAds = frameFragmentMainHomeAds;
    this.imgFragmentMainHomeExpand = imgFragmentMainHomeExpand;
    this.imgFragmentMainHomeNotice = imgFragmentMainHomeNotice;
    this.imgFragmentMainHomeScan = imgFragmentMainHomeScan;
    this.imgFragmentMainHomeUser = imgFragmentMainHomeUser;
    this.layoutFragmentMainHomeArcContain = layoutFragmentMainHomeArcContain;
    this.layoutFragmentMainHomeExpand = layoutFragmentMainHomeExpand;
    this.layoutFragmentMainHomeNoRecords = layoutFragmentMainHomeNoRecords;
    this.layoutFragmentMainHomeNotice = layoutFragmentMainHomeNotice;
    this.layoutFragmentMainHomePayment = layoutFragmentMainHomePayment;
    this.layoutFragmentMainHomeRecords = layoutFragmentMainHomeRecords;
    this.listFragmentMainHomePayment = listFragmentMainHomePayment;
    this.listFragmentMainHomeRecords = listFragmentMainHomeRecords;
    this.scrollFragmentMainHome = scrollFragmentMainHome;
    this.scrollFragmentMainHomeBanner = scrollFragmentMainHomeBanner;
    this.swipeFragmentMainHomeRefresh = swipeFragmentMainHomeRefresh;
    this.tvFragmentMainHomeBalance = tvFragmentMainHomeBalance;
    this.tvFragmentMainHomeEarn = tvFragmentMainHomeEarn;
    this.tvFragmentMainHomeEarnHistogram = tvFragmentMainHomeEarnHistogram;
    this.tvFragmentMainHomeEarnTitle = tvFragmentMainHomeEarnTitle;
    this.tvFragmentMainHomeExchange = tvFragmentMainHomeExchange;
    this.tvFragmentMainHomeExpand = tvFragmentMainHomeExpand;
    this.tvFragmentMainHomeHistogramDefault = tvFragmentMainHomeHistogramDefault;
    this.tvFragmentMainHomeMore = tvFragmentMainHomeMore;
    this.tvFragmentMainHomeNoRecords = tvFragmentMainHomeNoRecords;
    this.tvFragmentMainHomePay = tvFragmentMainHomePay;
    this.tvFragmentMainHomePayHistogram = tvFragmentMainHomePayHistogram;
    this.tvFragmentMainHomePayment = tvFragmentMainHomePayment;
    this.tvFragmentMainHomeRecharge = tvFragmentMainHomeRecharge;
    this.tvFragmentMainHomeStatus = tvFragmentMainHomeStatus;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Narrows the ViewBinding return type, so callers get the SwipeRefreshLayout without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container, and
    // attaching the returned root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that fit it.
    // attachToRoot stays false so the call returns the layout's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    // Requires a non-null parent when attachToParent is true. The root is added only after
    // inflation, so its layout parameters are already set.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only this layout's tree, even once it has been attached to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one exit: break skips straight to the error
    // path with id still holding the id tried last. If both the scan image and the status text
    // were missing, the scan image's id would be reported, since its check comes first.
    missingId: {
      id = R.id.frame_fragment_main_home_ads;
      // findChildViewById returns null when nothing beneath the root has this id. A view that
      // exists but is of another class fails earlier, on the assignment to this typed local, with
      // ClassCastException; the same holds for each lookup below.
      FrameLayout frameFragmentMainHomeAds = ViewBindings.findChildViewById(rootView, id);
      if (frameFragmentMainHomeAds == null) {
        break missingId;
      }

      id = R.id.img_fragment_main_home_expand;
      ImageView imgFragmentMainHomeExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgFragmentMainHomeExpand == null) {
        break missingId;
      }

      id = R.id.img_fragment_main_home_notice;
      ImageView imgFragmentMainHomeNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgFragmentMainHomeNotice == null) {
        break missingId;
      }

      id = R.id.img_fragment_main_home_scan;
      ImageView imgFragmentMainHomeScan = ViewBindings.findChildViewById(rootView, id);
      if (imgFragmentMainHomeScan == null) {
        break missingId;
      }

      id = R.id.img_fragment_main_home_user;
      ImageView imgFragmentMainHomeUser = ViewBindings.findChildViewById(rootView, id);
      if (imgFragmentMainHomeUser == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_home_arc_contain;
      FrameLayout layoutFragmentMainHomeArcContain = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainHomeArcContain == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_home_expand;
      LinearLayout layoutFragmentMainHomeExpand = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainHomeExpand == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_home_no_records;
      LinearLayout layoutFragmentMainHomeNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainHomeNoRecords == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_home_notice;
      LinearLayout layoutFragmentMainHomeNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainHomeNotice == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_home_payment;
      LinearLayout layoutFragmentMainHomePayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainHomePayment == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_home_records;
      LinearLayout layoutFragmentMainHomeRecords = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainHomeRecords == null) {
        break missingId;
      }

      // The two RecyclerViews are only found here; this class sets no adapter or layout manager on
      // them.
      id = R.id.list_fragment_main_home_payment;
      RecyclerView listFragmentMainHomePayment = ViewBindings.findChildViewById(rootView, id);
      if (listFragmentMainHomePayment == null) {
        break missingId;
      }

      id = R.id.list_fragment_main_home_records;
      RecyclerView listFragmentMainHomeRecords = ViewBindings.findChildViewById(rootView, id);
      if (listFragmentMainHomeRecords == null) {
        break missingId;
      }

      id = R.id.scroll_fragment_main_home;
      NestedScrollView scrollFragmentMainHome = ViewBindings.findChildViewById(rootView, id);
      if (scrollFragmentMainHome == null) {
        break missingId;
      }

      id = R.id.scroll_fragment_main_home_banner;
      ScrollBanner scrollFragmentMainHomeBanner = ViewBindings.findChildViewById(rootView, id);
      if (scrollFragmentMainHomeBanner == null) {
        break missingId;
      }

      // The refresh layout is the root, so there is nothing to find. The cast runs only after the
      // fifteen lookups above have passed. It throws ClassCastException if the layout's top
      // element is another type, and the lookups after it are then skipped.
      SwipeRefreshLayout swipeFragmentMainHomeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_fragment_main_home_balance;
      TextView tvFragmentMainHomeBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainHomeBalance == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_home_earn;
      TextView tvFragmentMainHomeEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainHomeEarn == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_home_earn_histogram;
      TextView tvFragmentMainHomeEarnHistogram = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainHomeEarnHistogram == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_home_earn_title;
      TextView tvFragmentMainHomeEarnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainHomeEarnTitle == null) {
        break missingId;
      }

      // The typed local is a LinearLayout, so the layout must give this id to a LinearLayout or a
      // subclass of it; a TextView here would fail the assignment.
      id = R.id.tv_fragment_main_home_exchange;
      LinearLayout tvFragmentMainHomeExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainHomeExchange == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_home_expand;
      TextView tvFragmentMainHomeExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainHomeExpand == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_home_histogram_default;
      TextView tvFragmentMainHomeHistogramDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainHomeHistogramDefault == null) {
        break missingId;
      }

      // Expected as an ImageView; any other view type under this id fails the assignment.
      id = R.id.tv_fragment_main_home_more;
      ImageView tvFragmentMainHomeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainHomeMore == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_home_no_records;
      TextView tvFragmentMainHomeNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainHomeNoRecords == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_home_pay;
      TextView tvFragmentMainHomePay = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainHomePay == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_home_pay_histogram;
      TextView tvFragmentMainHomePayHistogram = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainHomePayHistogram == null) {
        break missingId;
      }

      // This and the recharge lookup below also expect LinearLayouts despite their tv ids.
      id = R.id.tv_fragment_main_home_payment;
      LinearLayout tvFragmentMainHomePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainHomePayment == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_home_recharge;
      LinearLayout tvFragmentMainHomeRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainHomeRecharge == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_home_status;
      TextView tvFragmentMainHomeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainHomeStatus == null) {
        break missingId;
      }

      // Checked last, so it is reported only when every earlier view exists.
      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is passed twice, as rootView and as
      // swipeFragmentMainHomeRefresh.
      return new FragmentMainHomeBinding((SwipeRefreshLayout) rootView, frameFragmentMainHomeAds,
          imgFragmentMainHomeExpand, imgFragmentMainHomeNotice, imgFragmentMainHomeScan,
          imgFragmentMainHomeUser, layoutFragmentMainHomeArcContain, layoutFragmentMainHomeExpand,
          layoutFragmentMainHomeNoRecords, layoutFragmentMainHomeNotice,
          layoutFragmentMainHomePayment, layoutFragmentMainHomeRecords, listFragmentMainHomePayment,
          listFragmentMainHomeRecords, scrollFragmentMainHome, scrollFragmentMainHomeBanner,
          swipeFragmentMainHomeRefresh, tvFragmentMainHomeBalance, tvFragmentMainHomeEarn,
          tvFragmentMainHomeEarnHistogram, tvFragmentMainHomeEarnTitle,
          tvFragmentMainHomeExchange, tvFragmentMainHomeExpand, tvFragmentMainHomeHistogramDefault,
          tvFragmentMainHomeMore, tvFragmentMainHomeNoRecords, tvFragmentMainHomePay,
          tvFragmentMainHomePayHistogram, tvFragmentMainHomePayment, tvFragmentMainHomeRecharge,
          tvFragmentMainHomeStatus, tvMore);
    }
    // Runs only after a break. getResourceName turns the saved id into its full package:type/entry
    // name, so if tv_fragment_main_home_status were absent the message would end in
    // id/tv_fragment_main_home_status. Throwing here, rather than returning null, means callers
    // never hold a binding with an unset field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
