/*
 * Holds typed references to the views of layout_account_detail_usd, a LinearLayout root with one
 * ImageView and six TextViews. The inflate overloads produce the view tree and pass it to bind.
 * bind resolves each required id under the root in a fixed order and constructs the binding only
 * if none is missing; otherwise it throws, naming the first absent id. Instances cannot be changed
 * once built and carry nothing beyond the view references.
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

public final class LayoutAccountDetailUsdBinding implements ViewBinding {
  /**
   * The root that getRoot returns is the same tree bind searched.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required like every other field here, so a layout without this id cannot produce a binding.
   */
  @NonNull
  public final ImageView imgLayoutAccountDetailUsdCopy;

  @NonNull
  public final TextView tvLayoutAccountDetailUsdAccountName;

  @NonNull
  public final TextView tvLayoutAccountDetailUsdAccountNumber;

  @NonNull
  public final TextView tvLayoutAccountDetailUsdBankName;

  @NonNull
  public final TextView tvLayoutAccountDetailUsdDate;

  @NonNull
  public final TextView tvLayoutAccountDetailUsdRouting;

  @NonNull
  public final TextView tvLayoutAccountDetailUsdWire;

  /**
   * Reachable only from bind, which has already confirmed that each argument is non-null.
   */
  private LayoutAccountDetailUsdBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLayoutAccountDetailUsdCopy,
      @NonNull TextView tvLayoutAccountDetailUsdAccountName,
      @NonNull TextView tvLayoutAccountDetailUsdAccountNumber,
      @NonNull TextView tvLayoutAccountDetailUsdBankName,
      @NonNull TextView tvLayoutAccountDetailUsdDate,
      @NonNull TextView tvLayoutAccountDetailUsdRouting,
      @NonNull TextView tvLayoutAccountDetailUsdWire) {
    this.rootView = rootView;
    this.imgLayoutAccountDetailUsdCopy = imgLayoutAccountDetailUsdCopy;
    this.tvLayoutAccountDetailUsdAccountName = tvLayoutAccountDetailUsdAccountName;
    this.tvLayoutAccountDetailUsdAccountNumber = tvLayoutAccountDetailUsdAccountNumber;
    this.tvLayoutAccountDetailUsdBankName = tvLayoutAccountDetailUsdBankName;
    this.tvLayoutAccountDetailUsdDate = tvLayoutAccountDetailUsdDate;
    this.tvLayoutAccountDetailUsdRouting = tvLayoutAccountDetailUsdRouting;
    this.tvLayoutAccountDetailUsdWire = tvLayoutAccountDetailUsdWire;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating detached, leaving the caller to add getRoot() to a container.
   */
  @NonNull
  public static LayoutAccountDetailUsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountDetailUsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when the caller asked to attach, so the returned view is the
    // layout's own root, and addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_account_detail_usd, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountDetailUsdBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on failure so the first missing required view can be reported.
    int id;
    missingId: {
      // Setting id first means a break leaves id naming exactly the view this lookup was for.
      id = R.id.img_layout_account_detail_usd_copy;
      ImageView imgLayoutAccountDetailUsdCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutAccountDetailUsdCopy == null) {
        break missingId;
      }

      id = R.id.tv_layout_account_detail_usd_account_name;
      TextView tvLayoutAccountDetailUsdAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutAccountDetailUsdAccountName == null) {
        break missingId;
      }

      id = R.id.tv_layout_account_detail_usd_account_number;
      TextView tvLayoutAccountDetailUsdAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutAccountDetailUsdAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_layout_account_detail_usd_bank_name;
      TextView tvLayoutAccountDetailUsdBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutAccountDetailUsdBankName == null) {
        break missingId;
      }

      // Example: with the first four views present and this one absent, id is
      // R.id.tv_layout_account_detail_usd_date when the block breaks, and the routing and wire
      // lookups never run.
      id = R.id.tv_layout_account_detail_usd_date;
      TextView tvLayoutAccountDetailUsdDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutAccountDetailUsdDate == null) {
        break missingId;
      }

      id = R.id.tv_layout_account_detail_usd_routing;
      TextView tvLayoutAccountDetailUsdRouting = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutAccountDetailUsdRouting == null) {
        break missingId;
      }

      id = R.id.tv_layout_account_detail_usd_wire;
      TextView tvLayoutAccountDetailUsdWire = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutAccountDetailUsdWire == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even though every child
      // lookup succeeded.
      return new LayoutAccountDetailUsdBinding((LinearLayout) rootView,
          imgLayoutAccountDetailUsdCopy, tvLayoutAccountDetailUsdAccountName,
          tvLayoutAccountDetailUsdAccountNumber, tvLayoutAccountDetailUsdBankName,
          tvLayoutAccountDetailUsdDate, tvLayoutAccountDetailUsdRouting,
          tvLayoutAccountDetailUsdWire);
    }
    // Reached only through a break; the failing id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
