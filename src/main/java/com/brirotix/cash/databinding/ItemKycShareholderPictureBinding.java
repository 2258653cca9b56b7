/*
 * Binds the item_kyc_shareholder_picture layout to typed references: one for its LinearLayout root
 * and one for each of twenty-one child views. The children are an EditText, twelve TextViews, an
 * ImageView, three XCRoundRectImageView pictures and four nested LinearLayouts. Either inflate
 * overload inflates the layout and passes the root to bind, or a caller can call bind directly on
 * a view it already has. bind looks up each child by id in a fixed order and either returns a
 * fully populated instance or throws, naming the first id it could not find. Every public field is
 * therefore non-null once an instance exists.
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
import com.brirotix.cash.ui.views.XCRoundRectImageView;

public final class ItemKycShareholderPictureBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind fills it by
   * casting the view it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etItemKycShareholderId;

  @NonNull
  public final TextView etItemKycShareholderName;

  @NonNull
  public final ImageView imgItemKycShareholderDelete;

  @NonNull
  public final XCRoundRectImageView imgShareholderPicture1;

  @NonNull
  public final XCRoundRectImageView imgShareholderPicture2;

  @NonNull
  public final XCRoundRectImageView imgShareholderPicturePassport;

  @NonNull
  public final LinearLayout layoutKycShareholderPictureId;

  @NonNull
  public final LinearLayout layoutKycShareholderPictureIdBack;

  @NonNull
  public final LinearLayout layoutKycShareholderPictureIdFront;

  @NonNull
  public final LinearLayout layoutKycShareholderPicturePassport;

  @NonNull
  public final TextView tvItemKycShareholderCountry;

  @NonNull
  public final TextView tvItemKycShareholderCountryError;

  @NonNull
  public final TextView tvItemKycShareholderCountryHint;

  @NonNull
  public final TextView tvItemKycShareholderIdError;

  @NonNull
  public final TextView tvItemKycShareholderIdHint;

  @NonNull
  public final TextView tvItemKycShareholderNameError;

  @NonNull
  public final TextView tvItemKycShareholderNameHint;

  @NonNull
  public final TextView tvItemKycShareholderTitle;

  @NonNull
  public final TextView tvItemKycShareholderType;

  @NonNull
  public final TextView tvItemKycShareholderTypeError;

  @NonNull
  public final TextView tvItemKycShareholderTypeHint;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor copies the references and does nothing else.
   */
  private ItemKycShareholderPictureBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etItemKycShareholderId, @NonNull TextView etItemKycShareholderName,
      @NonNull ImageView imgItemKycShareholderDelete,
      @NonNull XCRoundRectImageView imgShareholderPicture1,
      @NonNull XCRoundRectImageView imgShareholderPicture2,
      @NonNull XCRoundRectImageView imgShareholderPicturePassport,
      @NonNull LinearLayout layoutKycShareholderPictureId,
      @NonNull LinearLayout layoutKycShareholderPictureIdBack,
      @NonNull LinearLayout layoutKycShareholderPictureIdFront,
      @NonNull LinearLayout layoutKycShareholderPicturePassport,
      @NonNull TextView tvItemKycShareholderCountry,
      @NonNull TextView tvItemKycShareholderCountryError,
      @NonNull TextView tvItemKycShareholderCountryHint,
      @NonNull TextView tvItemKycShareholderIdError, @NonNull TextView tvItemKycShareholderIdHint,
      @NonNull TextView tvItemKycShareholderNameError,
      @NonNull TextView tvItemKycShareholderNameHint, @NonNull TextView tvItemKycShareholderTitle,
      @NonNull TextView tvItemKycShareholderType, @NonNull TextView tvItemKycShareholderTypeError,
      @NonNull TextView tvItemKycShareholderTypeHint) {
    this.rootView = rootView;
    this.etItemKycShareholderId = etItemKycShareholderId;
    this.etItemKycShareholderName = etItemKycShareholderName;
    this.imgItemKycShareholderDelete = imgItemKycShareholderDelete;
    this.imgShareholderPicture1 = imgShareholderPicture1;
    this.imgShareholderPicture2 = imgShareholderPicture2;
    this.imgShareholderPicturePassport = imgShareholderPicturePassport;
    this.layoutKycShareholderPictureId = layoutKycShareholderPictureId;
    this.layoutKycShareholderPictureIdBack = layoutKycShareholderPictureIdBack;
    this.layoutKycShareholderPictureIdFront = layoutKycShareholderPictureIdFront;
    this.layoutKycShareholderPicturePassport = layoutKycShareholderPicturePassport;
    this.tvItemKycShareholderCountry = tvItemKycShareholderCountry;
    this.tvItemKycShareholderCountryError = tvItemKycShareholderCountryError;
    this.tvItemKycShareholderCountryHint = tvItemKycShareholderCountryHint;
    this.tvItemKycShareholderIdError = tvItemKycShareholderIdError;
    this.tvItemKycShareholderIdHint = tvItemKycShareholderIdHint;
    this.tvItemKycShareholderNameError = tvItemKycShareholderNameError;
    this.tvItemKycShareholderNameHint = tvItemKycShareholderNameHint;
    this.tvItemKycShareholderTitle = tvItemKycShareholderTitle;
    this.tvItemKycShareholderType = tvItemKycShareholderType;
    this.tvItemKycShareholderTypeError = tvItemKycShareholderTypeError;
    this.tvItemKycShareholderTypeHint = tvItemKycShareholderTypeHint;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, narrowing the ViewBinding return type
   * so callers need no cast when adding it to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
   * into layout params; the caller supplies params when it adds the view.
   */
  @NonNull
  public static ItemKycShareholderPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKycShareholderPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true: parent is used only to build the
    // root's layout params. The add is done below because inflate returns the parent instead of
    // the layout root when it attaches, and bind needs the layout root.
    View root = inflater.inflate(R.layout.item_kyc_shareholder_picture, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the same root whether or not it was attached, so a missing child throws only after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, such as a reused list item; it searches
   * beneath rootView and reports the first failure in the lookup order below.
   */
  @NonNull
  public static ItemKycShareholderPictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path, with id
    // still holding the id that failed; a run that succeeds always returns from inside the block.
    missingId: {
      // Lookups run in this order, so if both this id and tv_item_kyc_shareholder_title are
      // absent, only this one is named in the exception.
      id = R.id.et_item_kyc_shareholder_id;
      EditText etItemKycShareholderId = ViewBindings.findChildViewById(rootView, id);
      if (etItemKycShareholderId == null) {
        break missingId;
      }

      id = R.id.et_item_kyc_shareholder_name;
      TextView etItemKycShareholderName = ViewBindings.findChildViewById(rootView, id);
      if (etItemKycShareholderName == null) {
        break missingId;
      }

      id = R.id.img_item_kyc_shareholder_delete;
      ImageView imgItemKycShareholderDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgItemKycShareholderDelete == null) {
        break missingId;
      }

      id = R.id.img_shareholder_picture_1;
      XCRoundRectImageView imgShareholderPicture1 = ViewBindings.findChildViewById(rootView, id);
      if (imgShareholderPicture1 == null) {
        break missingId;
      }

      id = R.id.img_shareholder_picture_2;
      XCRoundRectImageView imgShareholderPicture2 = ViewBindings.findChildViewById(rootView, id);
      if (imgShareholderPicture2 == null) {
        break missingId;
      }

      id = R.id.img_shareholder_picture_passport;
      XCRoundRectImageView imgShareholderPicturePassport = ViewBindings.findChildViewById(rootView, id);
      if (imgShareholderPicturePassport == null) {
        break missingId;
      }

      // The four nested LinearLayouts are resolved by id like the leaf views, so a layout that
      // drops any of them fails here even if their children are still present.
      id = R.id.layout_kyc_shareholder_picture_id;
      LinearLayout layoutKycShareholderPictureId = ViewBindings.findChildViewById(rootView, id);
      if (layoutKycShareholderPictureId == null) {
        break missingId;
      }

      id = R.id.layout_kyc_shareholder_picture_id_back;
      LinearLayout layoutKycShareholderPictureIdBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutKycShareholderPictureIdBack == null) {
        break missingId;
      }

      id = R.id.layout_kyc_shareholder_picture_id_front;
      LinearLayout layoutKycShareholderPictureIdFront = ViewBindings.findChildViewById(rootView, id);
      if (layoutKycShareholderPictureIdFront == null) {
        break missingId;
      }

      id = R.id.layout_kyc_shareholder_picture_passport;
      LinearLayout layoutKycShareholderPicturePassport = ViewBindings.findChildViewById(rootView, id);
      if (layoutKycShareholderPicturePassport == null) {
        break missingId;
      }

      id = R.id.tv_item_kyc_shareholder_country;
      TextView tvItemKycShareholderCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvItemKycShareholderCountry == null) {
        break missingId;
      }

      id = R.id.tv_item_kyc_shareholder_country_error;
      TextView tvItemKycShareholderCountryError = ViewBindings.findChildViewById(rootView, id);
      if (tvItemKycShareholderCountryError == null) {
        break missingId;
      }

      id = R.id.tv_item_kyc_shareholder_country_hint;
      TextView tvItemKycShareholderCountryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemKycShareholderCountryHint == null) {
        break missingId;
      }

      id = R.id.tv_item_kyc_shareholder_id_error;
      TextView tvItemKycShareholderIdError = ViewBindings.findChildViewById(rootView, id);
      if (tvItemKycShareholderIdError == null) {
        break missingId;
      }

      id = R.id.tv_item_kyc_shareholder_id_hint;
      TextView tvItemKycShareholderIdHint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemKycShareholderIdHint == null) {
        break missingId;
      }

      id = R.id.tv_item_kyc_shareholder_name_error;
      TextView tvItemKycShareholderNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvItemKycShareholderNameError == null) {
        break missingId;
      }

      id = R.id.tv_item_kyc_shareholder_name_hint;
      TextView tvItemKycShareholderNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemKycShareholderNameHint == null) {
        break missingId;
      }

      id = R.id.tv_item_kyc_shareholder_title;
      TextView tvItemKycShareholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemKycShareholderTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_kyc_shareholder_type;
      TextView tvItemKycShareholderType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemKycShareholderType == null) {
        break missingId;
      }

      id = R.id.tv_item_kyc_shareholder_type_error;
      TextView tvItemKycShareholderTypeError = ViewBindings.findChildViewById(rootView, id);
      if (tvItemKycShareholderTypeError == null) {
        break missingId;
      }

      id = R.id.tv_item_kyc_shareholder_type_hint;
      TextView tvItemKycShareholderTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemKycShareholderTypeHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, and it runs only
      // after all twenty-one lookups have succeeded.
      return new ItemKycShareholderPictureBinding((LinearLayout) rootView, etItemKycShareholderId,
          etItemKycShareholderName, imgItemKycShareholderDelete, imgShareholderPicture1,
          imgShareholderPicture2, imgShareholderPicturePassport, layoutKycShareholderPictureId,
          layoutKycShareholderPictureIdBack, layoutKycShareholderPictureIdFront,
          layoutKycShareholderPicturePassport, tvItemKycShareholderCountry,
          tvItemKycShareholderCountryError, tvItemKycShareholderCountryHint,
          tvItemKycShareholderIdError, tvItemKycShareholderIdHint, tvItemKycShareholderNameError,
          tvItemKycShareholderNameHint, tvItemKycShareholderTitle, tvItemKycShareholderType,
          tvItemKycShareholderTypeError, tvItemKycShareholderTypeHint);
    }
    // Reached only through a break, so id is the last id assigned, the one whose lookup returned
    // null; getResourceName gives it in package:type/entry form, such as
    // com.brirotix.cash:id/tv_item_kyc_shareholder_title.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need not catch it; a layout that lacks a
    // required view fails at its first bind rather than later, where the view is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
