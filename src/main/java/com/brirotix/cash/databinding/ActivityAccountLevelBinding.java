/*
 * Holds typed references to the views of the activity_account_level layout, whose root is a
 * ScrollView, so callers reach each child through a field instead of repeated findViewById calls.
 * Both inflate overloads end in bind. bind looks up seventeen child views by resource id in a
 * fixed order and builds the object only when every one is present. The first id that cannot be
 * found is turned into its resource name and thrown inside a NullPointerException, so a layout
 * that lacks one of these views fails at bind time rather than at first use. The fields are final
 * and set once in the private constructor.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/**
 * Implements ViewBinding so generic code can reach the inflated root through getRoot without
 * knowing the concrete layout type.
 */
public final class ActivityAccountLevelBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose ScrollView return type spares callers a
   * cast; it is the same view that was handed to bind, not one of its children.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field is non-null once construction succeeds, because bind refuses to
   * construct the object if any lookup returns null.
   */
  @NonNull
  public final AppCompatButton btnActivityAccountLevelUpdateSure;

  @NonNull
  public final ImageView imgActivityAccountLevelPrimary;

  @NonNull
  public final ImageView imgActivityAccountLevelStandard;

  /**
   * Each field name is the camel-case form of its layout id, for example
   * layout_activity_account_level_primary_blue becomes layoutActivityAccountLevelPrimaryBlue.
   */
  @NonNull
  public final LinearLayout layoutActivityAccountLevelExperience;

  @NonNull
  public final LinearLayout layoutActivityAccountLevelPrimary;

  @NonNull
  public final LinearLayout layoutActivityAccountLevelPrimaryBlue;

  @NonNull
  public final LinearLayout layoutActivityAccountLevelPrimaryContext;

  @NonNull
  public final RelativeLayout layoutActivityAccountLevelPrimaryTitle;

  @NonNull
  public final LinearLayout layoutActivityAccountLevelStandard;

  @NonNull
  public final LinearLayout layoutActivityAccountLevelStandardBlue;

  @NonNull
  public final LinearLayout layoutActivityAccountLevelStandardContext;

  @NonNull
  public final RelativeLayout layoutActivityAccountLevelStandardTitle;

  @NonNull
  public final TextView tvActivityAccountLevelPrimaryFunction;

  @NonNull
  public final TextView tvActivityAccountLevelStandardFunction;

  @NonNull
  public final TextView tvActivityAccountLevelStandardFunctionBlue;

  @NonNull
  public final TextView tvActivityAccountLevelStandardUse;

  @NonNull
  public final TextView tvActivityLevelPrimaryFunctionBlue;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * all seventeen arguments were found in the hierarchy.
   */
  private ActivityAccountLevelBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityAccountLevelUpdateSure,
      @NonNull ImageView imgActivityAccountLevelPrimary,
      @NonNull ImageView imgActivityAccountLevelStandard,
      @NonNull LinearLayout layoutActivityAccountLevelExperience,
      @NonNull LinearLayout layoutActivityAccountLevelPrimary,
      @NonNull LinearLayout layoutActivityAccountLevelPrimaryBlue,
      @NonNull LinearLayout layoutActivityAccountLevelPrimaryContext,
      @NonNull RelativeLayout layoutActivityAccountLevelPrimaryTitle,
      @NonNull LinearLayout layoutActivityAccountLevelStandard,
      @NonNull LinearLayout layoutActivityAccountLevelStandardBlue,
      @NonNull LinearLayout layoutActivityAccountLevelStandardContext,
      @NonNull RelativeLayout layoutActivityAccountLevelStandardTitle,
      @NonNull TextView tvActivityAccountLevelPrimaryFunction,
      @NonNull TextView tvActivityAccountLevelStandardFunction,
      @NonNull TextView tvActivityAccountLevelStandardFunctionBlue,
      @NonNull TextView tvActivityAccountLevelStandardUse,
      @NonNull TextView tvActivityLevelPrimaryFunctionBlue) {
    this.rootView = rootView;
    this.btnActivityAccountLevelUpdateSure = btnActivityAccountLevelUpdateSure;
    this.imgActivityAccountLevelPrimary = imgActivityAccountLevelPrimary;
    this.imgActivityAccountLevelStandard = imgActivityAccountLevelStandard;
    this.layoutActivityAccountLevelExperience = layoutActivityAccountLevelExperience;
    this.layoutActivityAccountLevelPrimary = layoutActivityAccountLevelPrimary;
    this.layoutActivityAccountLevelPrimaryBlue = layoutActivityAccountLevelPrimaryBlue;
    this.layoutActivityAccountLevelPrimaryContext = layoutActivityAccountLevelPrimaryContext;
    this.layoutActivityAccountLevelPrimaryTitle = layoutActivityAccountLevelPrimaryTitle;
    this.layoutActivityAccountLevelStandard = layoutActivityAccountLevelStandard;
    this.layoutActivityAccountLevelStandardBlue = layoutActivityAccountLevelStandardBlue;
    this.layoutActivityAccountLevelStandardContext = layoutActivityAccountLevelStandardContext;
    this.layoutActivityAccountLevelStandardTitle = layoutActivityAccountLevelStandardTitle;
    this.tvActivityAccountLevelPrimaryFunction = tvActivityAccountLevelPrimaryFunction;
    this.tvActivityAccountLevelStandardFunction = tvActivityAccountLevelStandardFunction;
    this.tvActivityAccountLevelStandardFunctionBlue = tvActivityAccountLevelStandardFunctionBlue;
    this.tvActivityAccountLevelStandardUse = tvActivityAccountLevelStandardUse;
    this.tvActivityLevelPrimaryFunctionBlue = tvActivityLevelPrimaryFunctionBlue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created detached and gets no layout parameters
   * generated from a container.
   */
  @NonNull
  public static ActivityAccountLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so LayoutInflater
    // returns the layout's own root rather than the parent; the parent is still passed so that the
    // root's layout parameters are generated for it.
    View root = inflater.inflate(R.layout.activity_account_level, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLevelBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    // The labeled block is a single exit: any failed lookup breaks out to the throw below, and
    // only a complete set of lookups reaches the return.
    missingId: {
      // Lookups run in field order, so if several views are missing only the first, here the
      // button, is reported.
      id = R.id.btn_activity_account_level_update_sure;
      // findChildViewById searches the children of rootView and not rootView itself, and returns
      // null instead of throwing when nothing matches; the result type is taken from the
      // assignment.
      AppCompatButton btnActivityAccountLevelUpdateSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityAccountLevelUpdateSure == null) {
        break missingId;
      }

      id = R.id.img_activity_account_level_primary;
      ImageView imgActivityAccountLevelPrimary = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityAccountLevelPrimary == null) {
        break missingId;
      }

      id = R.id.img_activity_account_level_standard;
      ImageView imgActivityAccountLevelStandard = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityAccountLevelStandard == null) {
        break missingId;
      }

      id = R.id.layout_activity_account_level_experience;
      LinearLayout layoutActivityAccountLevelExperience = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityAccountLevelExperience == null) {
        break missingId;
      }

      id = R.id.layout_activity_account_level_primary;
      LinearLayout layoutActivityAccountLevelPrimary = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityAccountLevelPrimary == null) {
        break missingId;
      }

      id = R.id.layout_activity_account_level_primary_blue;
      LinearLayout layoutActivityAccountLevelPrimaryBlue = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityAccountLevelPrimaryBlue == null) {
        break missingId;
      }

      id = R.id.layout_activity_account_level_primary_context;
      LinearLayout layoutActivityAccountLevelPrimaryContext = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityAccountLevelPrimaryContext == null) {
        break missingId;
      }

      id = R.id.layout_activity_account_level_primary_title;
      RelativeLayout layoutActivityAccountLevelPrimaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityAccountLevelPrimaryTitle == null) {
        break missingId;
      }

      id = R.id.layout_activity_account_level_standard;
      LinearLayout layoutActivityAccountLevelStandard = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityAccountLevelStandard == null) {
        break missingId;
      }

      id = R.id.layout_activity_account_level_standard_blue;
      LinearLayout layoutActivityAccountLevelStandardBlue = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityAccountLevelStandardBlue == null) {
        break missingId;
      }

      id = R.id.layout_activity_account_level_standard_context;
      LinearLayout layoutActivityAccountLevelStandardContext = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityAccountLevelStandardContext == null) {
        break missingId;
      }

      id = R.id.layout_activity_account_level_standard_title;
      RelativeLayout layoutActivityAccountLevelStandardTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityAccountLevelStandardTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_account_level_primary_function;
      TextView tvActivityAccountLevelPrimaryFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAccountLevelPrimaryFunction == null) {
        break missingId;
      }

      id = R.id.tv_activity_account_level_standard_function;
      TextView tvActivityAccountLevelStandardFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAccountLevelStandardFunction == null) {
        break missingId;
      }

      id = R.id.tv_activity_account_level_standard_function_blue;
      TextView tvActivityAccountLevelStandardFunctionBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAccountLevelStandardFunctionBlue == null) {
        break missingId;
      }

      id = R.id.tv_activity_account_level_standard_use;
      TextView tvActivityAccountLevelStandardUse = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAccountLevelStandardUse == null) {
        break missingId;
      }

      id = R.id.tv_activity_level_primary_function_blue;
      TextView tvActivityLevelPrimaryFunctionBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLevelPrimaryFunctionBlue == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ScrollView; any other view that contains
      // all these ids passes every lookup and then throws ClassCastException here.
      return new ActivityAccountLevelBinding((ScrollView) rootView,
          btnActivityAccountLevelUpdateSure, imgActivityAccountLevelPrimary,
          imgActivityAccountLevelStandard, layoutActivityAccountLevelExperience,
          layoutActivityAccountLevelPrimary, layoutActivityAccountLevelPrimaryBlue,
          layoutActivityAccountLevelPrimaryContext, layoutActivityAccountLevelPrimaryTitle,
          layoutActivityAccountLevelStandard, layoutActivityAccountLevelStandardBlue,
          layoutActivityAccountLevelStandardContext, layoutActivityAccountLevelStandardTitle,
          tvActivityAccountLevelPrimaryFunction, tvActivityAccountLevelStandardFunction,
          tvActivityAccountLevelStandardFunctionBlue, tvActivityAccountLevelStandardUse,
          tvActivityLevelPrimaryFunctionBlue);
    }
    // getResourceName turns the numeric id into its package:type/name form, for example
    // com.brirotix.cash:id/btn_activity_account_level_update_sure, so the message points at the
    // layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
