/*
 * Wraps the inflated activity_select_login_or_register layout, holding typed references to its
 * buttons, images, language row, five guide-point images, text views and view pager so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required id in a fixed order and calls the private constructor
 * only when every view is found. A layout lacking any of those ids makes bind throw a
 * NullPointerException naming the missing resource, so a binding with null fields is never
 * returned.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brirotix.cash.R;

public final class ActivitySelectLoginOrRegisterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns this same object on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnActivitySelectLoginOrRegisterLog;

  @NonNull
  public final AppCompatButton btnActivitySelectLoginOrRegisterLogin;

  @NonNull
  public final AppCompatButton btnActivitySelectLoginOrRegisterRegister;

  @NonNull
  public final ImageView imgActivitySelectLoginOrRegisterLanguage;

  @NonNull
  public final ImageView imgFragmentMainHomeScan;

  @NonNull
  public final LinearLayout layoutActivitySelectLoginOrRegisterLanguage;

  /**
   * Not looked up by id: bind assigns the root view itself here, so layoutSelectBack and getRoot()
   * refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutSelectBack;

  /**
   * First of five guide-point images, pointGuide1 to pointGuide5, each found under its own id and
   * each required by bind.
   */
  @NonNull
  public final ImageView pointGuide1;

  @NonNull
  public final ImageView pointGuide2;

  @NonNull
  public final ImageView pointGuide3;

  @NonNull
  public final ImageView pointGuide4;

  @NonNull
  public final ImageView pointGuide5;

  @NonNull
  public final TextView tvActivitySelectLoginOrRegisterLanguage;

  @NonNull
  public final TextView tvActivitySelectLoginOrRegisterStatus;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final LinearLayout viewGroup;

  /**
   * The ViewPager is the last view bind checks, so its id is reported only when every earlier
   * lookup succeeded.
   */
  @NonNull
  public final ViewPager vpActivitySelectLoginOrRegisterAd;

  private ActivitySelectLoginOrRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnActivitySelectLoginOrRegisterLog,
      @NonNull AppCompatButton btnActivitySelectLoginOrRegisterLogin,
      @NonNull AppCompatButton btnActivitySelectLoginOrRegisterRegister,
      @NonNull ImageView imgActivitySelectLoginOrRegisterLanguage,
      @NonNull ImageView imgFragmentMainHomeScan,
      @NonNull LinearLayout layoutActivitySelectLoginOrRegisterLanguage,
      @NonNull LinearLayout layoutSelectBack, @NonNull ImageView pointGuide1,
      @NonNull ImageView pointGuide2, @NonNull ImageView pointGuide3,
      @NonNull ImageView pointGuide4, @NonNull ImageView pointGuide5,
      @NonNull TextView tvActivitySelectLoginOrRegisterLanguage,
      @NonNull TextView tvActivitySelectLoginOrRegisterStatus, @NonNull TextView tvBottom,
      @NonNull LinearLayout viewGroup, @NonNull ViewPager vpActivitySelectLoginOrRegisterAd) {
    // Only stores references; it runs solely from bind after every lookup has returned a view,
    // which is why each parameter can be non-null.
    this.rootView = rootView;
    this.btnActivitySelectLoginOrRegisterLog = btnActivitySelectLoginOrRegisterLog;
    this.btnActivitySelectLoginOrRegisterLogin = btnActivitySelectLoginOrRegisterLogin;
    this.btnActivitySelectLoginOrRegisterRegister = btnActivitySelectLoginOrRegisterRegister;
    this.imgActivitySelectLoginOrRegisterLanguage = imgActivitySelectLoginOrRegisterLanguage;
    this.imgFragmentMainHomeScan = imgFragmentMainHomeScan;
    this.layoutActivitySelectLoginOrRegisterLanguage = layoutActivitySelectLoginOrRegisterLanguage;
    this.layoutSelectBack = layoutSelectBack;
    this.pointGuide1 = pointGuide1;
    this.pointGuide2 = pointGuide2;
    this.pointGuide3 = pointGuide3;
    this.pointGuide4 = pointGuide4;
    this.pointGuide5 = pointGuide5;
    this.tvActivitySelectLoginOrRegisterLanguage = tvActivitySelectLoginOrRegisterLanguage;
    this.tvActivitySelectLoginOrRegisterStatus = tvActivitySelectLoginOrRegisterStatus;
    this.tvBottom = tvBottom;
    this.viewGroup = viewGroup;
    this.vpActivitySelectLoginOrRegisterAd = vpActivitySelectLoginOrRegisterAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to the constructor, the same object held in layoutSelectBack.
    return rootView;
  }

  @NonNull
  public static ActivitySelectLoginOrRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_* attributes from the
    // XML are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLoginOrRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards with addView, so the
    // returned root is the layout's own root and never the parent; parent is still passed so the
    // root's layout parameters are generated from it.
    View root = inflater.inflate(R.layout.activity_select_login_or_register, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so the lookups see the same tree whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLoginOrRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id before searching, so at a break id names exactly the view
    // not found; e.g. if only the login button is missing, the first lookup succeeds, id becomes
    // btn_activity_select_login_or_register_login, the search returns null and the break leaves
    // that id for the message.
    missingId: {
      id = R.id.btn_activity_select_login_or_register_log;
      AppCompatButton btnActivitySelectLoginOrRegisterLog = ViewBindings.findChildViewById(rootView, id);
      if (btnActivitySelectLoginOrRegisterLog == null) {
        break missingId;
      }

      id = R.id.btn_activity_select_login_or_register_login;
      AppCompatButton btnActivitySelectLoginOrRegisterLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnActivitySelectLoginOrRegisterLogin == null) {
        break missingId;
      }

      id = R.id.btn_activity_select_login_or_register_register;
      AppCompatButton btnActivitySelectLoginOrRegisterRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnActivitySelectLoginOrRegisterRegister == null) {
        break missingId;
      }

      id = R.id.img_activity_select_login_or_register_language;
      ImageView imgActivitySelectLoginOrRegisterLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgActivitySelectLoginOrRegisterLanguage == null) {
        break missingId;
      }

      id = R.id.img_fragment_main_home_scan;
      ImageView imgFragmentMainHomeScan = ViewBindings.findChildViewById(rootView, id);
      if (imgFragmentMainHomeScan == null) {
        break missingId;
      }

      id = R.id.layout_activity_select_login_or_register_language;
      LinearLayout layoutActivitySelectLoginOrRegisterLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivitySelectLoginOrRegisterLanguage == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it needs no null check; a root that is not a
      // LinearLayout fails here with ClassCastException before the remaining lookups run.
      LinearLayout layoutSelectBack = (LinearLayout) rootView;

      id = R.id.point_guide_1;
      ImageView pointGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (pointGuide1 == null) {
        break missingId;
      }

      id = R.id.point_guide_2;
      ImageView pointGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (pointGuide2 == null) {
        break missingId;
      }

      id = R.id.point_guide_3;
      ImageView pointGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (pointGuide3 == null) {
        break missingId;
      }

      id = R.id.point_guide_4;
      ImageView pointGuide4 = ViewBindings.findChildViewById(rootView, id);
      if (pointGuide4 == null) {
        break missingId;
      }

      id = R.id.point_guide_5;
      ImageView pointGuide5 = ViewBindings.findChildViewById(rootView, id);
      if (pointGuide5 == null) {
        break missingId;
      }

      id = R.id.tv_activity_select_login_or_register_language;
      TextView tvActivitySelectLoginOrRegisterLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySelectLoginOrRegisterLanguage == null) {
        break missingId;
      }

      id = R.id.tv_activity_select_login_or_register_status;
      TextView tvActivitySelectLoginOrRegisterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySelectLoginOrRegisterStatus == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.viewGroup;
      LinearLayout viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      id = R.id.vp_activity_select_login_or_register_ad;
      ViewPager vpActivitySelectLoginOrRegisterAd = ViewBindings.findChildViewById(rootView, id);
      if (vpActivitySelectLoginOrRegisterAd == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view; the root is cast again, giving the
      // same object already stored as layoutSelectBack.
      return new ActivitySelectLoginOrRegisterBinding((LinearLayout) rootView,
          btnActivitySelectLoginOrRegisterLog, btnActivitySelectLoginOrRegisterLogin,
          btnActivitySelectLoginOrRegisterRegister, imgActivitySelectLoginOrRegisterLanguage,
          imgFragmentMainHomeScan, layoutActivitySelectLoginOrRegisterLanguage, layoutSelectBack,
          pointGuide1, pointGuide2, pointGuide3, pointGuide4, pointGuide5,
          tvActivitySelectLoginOrRegisterLanguage, tvActivitySelectLoginOrRegisterStatus, tvBottom,
          viewGroup, vpActivitySelectLoginOrRegisterAd);
    }
    // Turns the numeric id left by the break into its full resource name, so the message reads as
    // package:id/name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means a layout that does not match this class is caught at once, not
    // later as a null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
