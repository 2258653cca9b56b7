/*
 * Binds one card layout to typed view references: `bind` finds fourteen child views by id under an
 * inflated root and stores them, plus the root, in final fields of a new instance. Both `inflate`
 * overloads inflate `R.layout.fragment_main_card_mastercard`, then hand the root to `bind`, so
 * every instance goes through that one lookup path. Lookups run in a fixed order, and the first id
 * that finds no view ends the search. That id's resource name is reported in a
 * `NullPointerException`. No state is shared between instances, and a binding never changes after
 * construction.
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

/**
 * A view binding class for the layout R.layout.fragment_main_card_mastercard.
 */
public final class FragmentMainCardMastercardBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by `getRoot`; `bind` casts it to `RelativeLayout`, so a
   * layout whose root is another type fails there with a `ClassCastException`.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once by the private constructor, and `bind` passes
   * only views it has checked for null, so callers can use them without null checks.
   */
  @NonNull
  public final ImageView imgFragmentMainCardMastercardLost;

  @NonNull
  public final LinearLayout layoutCardStatusAlpha;

  @NonNull
  public final LinearLayout layoutFragmentMainCardMastercardAdd;

  @NonNull
  public final LinearLayout layoutFragmentMainCardMastercardBack;

  @NonNull
  public final LinearLayout layoutFragmentMainCardMastercardPositive;

  @NonNull
  public final TextView tvCardBackPlaceholder;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvFragmentMainCardMastercardCvv;

  @NonNull
  public final TextView tvFragmentMainCardMastercardDate;

  @NonNull
  public final TextView tvFragmentMainCardMastercardName;

  @NonNull
  public final TextView tvFragmentMainCardMastercardNumber;

  @NonNull
  public final TextView tvFragmentMainCardNewMastercardAcs;

  @NonNull
  public final TextView tvFragmentMainCardNewMastercardCvv;

  @NonNull
  public final TextView tvFragmentMainCardNewMastercardDate;

  /**
   * Private, so the only way to build an instance is through `bind` or the `inflate` overloads
   * that call it; the constructor stores its arguments and does no checking of its own.
   */
  private FragmentMainCardMastercardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFragmentMainCardMastercardLost,
      @NonNull LinearLayout layoutCardStatusAlpha,
      @NonNull LinearLayout layoutFragmentMainCardMastercardAdd,
      @NonNull LinearLayout layoutFragmentMainCardMastercardBack,
      @NonNull LinearLayout layoutFragmentMainCardMastercardPositive,
      @NonNull TextView tvCardBackPlaceholder, @NonNull TextView tvCardType,
      @NonNull TextView tvFragmentMainCardMastercardCvv,
      @NonNull TextView tvFragmentMainCardMastercardDate,
      @NonNull TextView tvFragmentMainCardMastercardName,
      @NonNull TextView tvFragmentMainCardMastercardNumber,
      @NonNull TextView tvFragmentMainCardNewMastercardAcs,
      @NonNull TextView tvFragmentMainCardNewMastercardCvv,
      @NonNull TextView tvFragmentMainCardNewMastercardDate) {
    this.rootView = rootView;
    this.imgFragmentMainCardMastercardLost = imgFragmentMainCardMastercardLost;
    this.layoutCardStatusAlpha = layoutCardStatusAlpha;
    this.layoutFragmentMainCardMastercardAdd = layoutFragmentMainCardMastercardAdd;
    this.layoutFragmentMainCardMastercardBack = layoutFragmentMainCardMastercardBack;
    this.layoutFragmentMainCardMastercardPositive = layoutFragmentMainCardMastercardPositive;
    this.tvCardBackPlaceholder = tvCardBackPlaceholder;
    this.tvCardType = tvCardType;
    this.tvFragmentMainCardMastercardCvv = tvFragmentMainCardMastercardCvv;
    this.tvFragmentMainCardMastercardDate = tvFragmentMainCardMastercardDate;
    this.tvFragmentMainCardMastercardName = tvFragmentMainCardMastercardName;
    this.tvFragmentMainCardMastercardNumber = tvFragmentMainCardMastercardNumber;
    this.tvFragmentMainCardNewMastercardAcs = tvFragmentMainCardNewMastercardAcs;
    this.tvFragmentMainCardNewMastercardCvv = tvFragmentMainCardNewMastercardCvv;
    this.tvFragmentMainCardNewMastercardDate = tvFragmentMainCardNewMastercardDate;
  }

  /**
   * Returns the same root object that `bind` received, typed as `RelativeLayout`, so callers such
   * as a fragment's view creation can return it directly.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root's layout params are not derived from any
   * container.
   */
  @NonNull
  public static FragmentMainCardMastercardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCardMastercardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params
    // suited to that parent without adding the view; attaching, if asked for, happens in the next
    // step.
    View root = inflater.inflate(R.layout.fragment_main_card_mastercard, parent, false);
    // When `attachToParent` is true, `parent` must be non-null, since `addView` is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCardMastercardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return, so the code after
    // the block runs only when a required view is absent.
    missingId: {
      id = R.id.img_fragment_main_card_mastercard_lost;
      ImageView imgFragmentMainCardMastercardLost = ViewBindings.findChildViewById(rootView, id);
      if (imgFragmentMainCardMastercardLost == null) {
        break missingId;
      }

      id = R.id.layout_card_status_alpha;
      LinearLayout layoutCardStatusAlpha = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardStatusAlpha == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_card_mastercard_add;
      LinearLayout layoutFragmentMainCardMastercardAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainCardMastercardAdd == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_card_mastercard_back;
      LinearLayout layoutFragmentMainCardMastercardBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainCardMastercardBack == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_card_mastercard_positive;
      LinearLayout layoutFragmentMainCardMastercardPositive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainCardMastercardPositive == null) {
        break missingId;
      }

      id = R.id.tv_card_back_placeholder;
      TextView tvCardBackPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvCardBackPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_card_mastercard_cvv;
      TextView tvFragmentMainCardMastercardCvv = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainCardMastercardCvv == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_card_mastercard_date;
      TextView tvFragmentMainCardMastercardDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainCardMastercardDate == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_card_mastercard_name;
      TextView tvFragmentMainCardMastercardName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainCardMastercardName == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_card_mastercard_number;
      TextView tvFragmentMainCardMastercardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainCardMastercardNumber == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_card_new_mastercard_acs;
      TextView tvFragmentMainCardNewMastercardAcs = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainCardNewMastercardAcs == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_card_new_mastercard_cvv;
      TextView tvFragmentMainCardNewMastercardCvv = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainCardNewMastercardCvv == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_card_new_mastercard_date;
      TextView tvFragmentMainCardNewMastercardDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainCardNewMastercardDate == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the root cast happens last, after
      // every child has been checked.
      return new FragmentMainCardMastercardBinding((RelativeLayout) rootView,
          imgFragmentMainCardMastercardLost, layoutCardStatusAlpha,
          layoutFragmentMainCardMastercardAdd, layoutFragmentMainCardMastercardBack,
          layoutFragmentMainCardMastercardPositive, tvCardBackPlaceholder, tvCardType,
          tvFragmentMainCardMastercardCvv, tvFragmentMainCardMastercardDate,
          tvFragmentMainCardMastercardName, tvFragmentMainCardMastercardNumber,
          tvFragmentMainCardNewMastercardAcs, tvFragmentMainCardNewMastercardCvv,
          tvFragmentMainCardNewMastercardDate);
    }
    // `id` still holds the id of the lookup that failed, so only the first missing view is named
    // even if later ones are absent too. For example, if `tv_card_type` were missing,
    // `getResourceName` gives a string like `com.brirotix.cash:id/tv_card_type`, appended to the
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
