/*
 * Wraps an inflated item_settlement_goods layout in an object whose final fields point straight at
 * its child views, so callers reach the goods inputs without repeated lookups. Both inflate
 * overloads build the view tree from R.layout.item_settlement_goods and hand its root to bind.
 * bind looks up every required child by ID, in a fixed order, and then calls the private
 * constructor. Each instance keeps only the references it was built with and shares no state with
 * other instances. A missing child stops construction with an exception instead of leaving a null
 * field.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ItemSettlementGoodsBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the supplied root to LinearLayout only after every child
   * lookup has succeeded, so a root of another type throws ClassCastException rather than the
   * missing-view NullPointerException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The name, number and price EditTexts each pair by name with a hint TextView and an error
   * TextView declared further down.
   */
  @NonNull
  public final EditText etItemSettlementGoodsName;

  @NonNull
  public final EditText etItemSettlementGoodsNumber;

  @NonNull
  public final EditText etItemSettlementGoodsPrice;

  @NonNull
  public final ImageView imgItemSettlementGoodsDelete;

  @NonNull
  public final TextView tvItemSettlementGoodsCurrency;

  @NonNull
  public final TextView tvItemSettlementGoodsNameError;

  @NonNull
  public final TextView tvItemSettlementGoodsNameHint;

  @NonNull
  public final TextView tvItemSettlementGoodsNumberError;

  @NonNull
  public final TextView tvItemSettlementGoodsNumberHint;

  @NonNull
  public final TextView tvItemSettlementGoodsPriceError;

  @NonNull
  public final TextView tvItemSettlementGoodsPriceHint;

  @NonNull
  public final TextView tvItemSettlementGoodsTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ItemSettlementGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etItemSettlementGoodsName, @NonNull EditText etItemSettlementGoodsNumber,
      @NonNull EditText etItemSettlementGoodsPrice, @NonNull ImageView imgItemSettlementGoodsDelete,
      @NonNull TextView tvItemSettlementGoodsCurrency,
      @NonNull TextView tvItemSettlementGoodsNameError,
      @NonNull TextView tvItemSettlementGoodsNameHint,
      @NonNull TextView tvItemSettlementGoodsNumberError,
      @NonNull TextView tvItemSettlementGoodsNumberHint,
      @NonNull TextView tvItemSettlementGoodsPriceError,
      @NonNull TextView tvItemSettlementGoodsPriceHint,
      @NonNull TextView tvItemSettlementGoodsTitle) {
    this.rootView = rootView;
    this.etItemSettlementGoodsName = etItemSettlementGoodsName;
    this.etItemSettlementGoodsNumber = etItemSettlementGoodsNumber;
    this.etItemSettlementGoodsPrice = etItemSettlementGoodsPrice;
    this.imgItemSettlementGoodsDelete = imgItemSettlementGoodsDelete;
    this.tvItemSettlementGoodsCurrency = tvItemSettlementGoodsCurrency;
    this.tvItemSettlementGoodsNameError = tvItemSettlementGoodsNameError;
    this.tvItemSettlementGoodsNameHint = tvItemSettlementGoodsNameHint;
    this.tvItemSettlementGoodsNumberError = tvItemSettlementGoodsNumberError;
    this.tvItemSettlementGoodsNumberHint = tvItemSettlementGoodsNumberHint;
    this.tvItemSettlementGoodsPriceError = tvItemSettlementGoodsPriceError;
    this.tvItemSettlementGoodsPriceHint = tvItemSettlementGoodsPriceHint;
    this.tvItemSettlementGoodsTitle = tvItemSettlementGoodsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ItemSettlementGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflater.inflate with false lets the root take layout params from parent
   * without being added to it yet; addView then attaches it only when asked. If attachToParent is
   * true, parent must not be null or parent.addView throws NullPointerException.
   */
  @NonNull
  public static ItemSettlementGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settlement_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup runs after any attach, so when a child is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Stops at the first child not found and leaves the labelled block; only when all twelve lookups
   * succeed does control reach the constructor call.
   */
  @NonNull
  public static ItemSettlementGoodsBinding bind(@NonNull View rootView) {
    // The current ID is kept so that a missing view can be reported by name.
    int id;
    // Breaking out skips the return and falls through to the error path with id still holding the
    // failed lookup. For example, if both the number and price fields are absent, the lookups stop
    // at et_item_settlement_goods_number and only that ID is named.
    missingId: {
      id = R.id.et_item_settlement_goods_name;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when no view has the ID.
      EditText etItemSettlementGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (etItemSettlementGoodsName == null) {
        break missingId;
      }

      id = R.id.et_item_settlement_goods_number;
      EditText etItemSettlementGoodsNumber = ViewBindings.findChildViewById(rootView, id);
      if (etItemSettlementGoodsNumber == null) {
        break missingId;
      }

      id = R.id.et_item_settlement_goods_price;
      EditText etItemSettlementGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (etItemSettlementGoodsPrice == null) {
        break missingId;
      }

      id = R.id.img_item_settlement_goods_delete;
      ImageView imgItemSettlementGoodsDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgItemSettlementGoodsDelete == null) {
        break missingId;
      }

      id = R.id.tv_item_settlement_goods_currency;
      TextView tvItemSettlementGoodsCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettlementGoodsCurrency == null) {
        break missingId;
      }

      id = R.id.tv_item_settlement_goods_name_error;
      TextView tvItemSettlementGoodsNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettlementGoodsNameError == null) {
        break missingId;
      }

      id = R.id.tv_item_settlement_goods_name_hint;
      TextView tvItemSettlementGoodsNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettlementGoodsNameHint == null) {
        break missingId;
      }

      id = R.id.tv_item_settlement_goods_number_error;
      TextView tvItemSettlementGoodsNumberError = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettlementGoodsNumberError == null) {
        break missingId;
      }

      id = R.id.tv_item_settlement_goods_number_hint;
      TextView tvItemSettlementGoodsNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettlementGoodsNumberHint == null) {
        break missingId;
      }

      id = R.id.tv_item_settlement_goods_price_error;
      TextView tvItemSettlementGoodsPriceError = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettlementGoodsPriceError == null) {
        break missingId;
      }

      id = R.id.tv_item_settlement_goods_price_hint;
      TextView tvItemSettlementGoodsPriceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettlementGoodsPriceHint == null) {
        break missingId;
      }

      id = R.id.tv_item_settlement_goods_title;
      TextView tvItemSettlementGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettlementGoodsTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two of the same type, such as
      // two TextViews, would still compile but bind fields to the wrong views.
      return new ItemSettlementGoodsBinding((LinearLayout) rootView, etItemSettlementGoodsName,
          etItemSettlementGoodsNumber, etItemSettlementGoodsPrice, imgItemSettlementGoodsDelete,
          tvItemSettlementGoodsCurrency, tvItemSettlementGoodsNameError,
          tvItemSettlementGoodsNameHint, tvItemSettlementGoodsNumberError,
          tvItemSettlementGoodsNumberHint, tvItemSettlementGoodsPriceError,
          tvItemSettlementGoodsPriceHint, tvItemSettlementGoodsTitle);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows a readable
    // ID instead of a number. The local String reuses the label's name without conflict because
    // labels have their own namespace in Java.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so inflate passes it on to its caller without declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
