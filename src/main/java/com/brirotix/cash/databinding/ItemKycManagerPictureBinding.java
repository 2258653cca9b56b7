/*
 * Binds item_kyc_manager_picture, a row of text inputs, error and hint texts, picture views and
 * picture containers, to twenty-three public child fields plus the root. inflate builds the tree
 * and passes its root to bind, which resolves each child in a fixed order and then calls the
 * private constructor with all of them. If any child is absent, bind throws a NullPointerException
 * naming the first missing ID, and no binding object is created. Every field is final and filled
 * once, so a caller can keep the binding and read fields without repeating lookups. The field
 * tvItemKycManagerPosition is declared as an EditText despite its prefix.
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

public final class ItemKycManagerPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText, so callers can read and set the entered text. Its lookup is the first
   * one bind runs.
   */
  @NonNull
  public final EditText etItemKycShareholderName;

  /**
   * A plain ImageView; bind only finds it and sets no listener on it.
   */
  @NonNull
  public final ImageView imgItemKycShareholderDelete;

  @NonNull
  public final ImageView imgItemKycShareholderName;

  @NonNull
  public final ImageView imgKycManagerPositionSelect;

  /**
   * XCRoundRectImageView comes from the app's ui.views package. The field keeps that exact type,
   * so that class's own methods can be called without a cast.
   */
  @NonNull
  public final XCRoundRectImageView imgShareholderPicture1;

  @NonNull
  public final XCRoundRectImageView imgShareholderPicture2;

  @NonNull
  public final XCRoundRectImageView imgShareholderPicturePassport;

  /**
   * One of four LinearLayout containers found by searching below the root, unlike the root itself,
   * which bind only casts.
   */
  @NonNull
  public final LinearLayout layoutKycShareholderPictureId;

  @NonNull
  public final LinearLayout layoutKycShareholderPictureIdBack;

  @NonNull
  public final LinearLayout layoutKycShareholderPictureIdFront;

  @NonNull
  public final LinearLayout layoutKycShareholderPicturePassport;

  /**
   * Typed EditText, so the layout must give this ID an EditText or a subclass. A view of another
   * type would throw ClassCastException on the assignment in bind.
   */
  @NonNull
  public final EditText tvItemKycManagerPosition;

  /**
   * Paired with the birth Error and Hint fields below. bind requires all three, so removing any
   * one from the layout makes binding of the whole row fail.
   */
  @NonNull
  public final TextView tvItemKycShareholderBirth;

  @NonNull
  public final TextView tvItemKycShareholderBirthError;

  @NonNull
  public final TextView tvItemKycShareholderBirthHint;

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
   * Private and called only from bind, which passes arguments in field order. Many parameters
   * share a type, so reordering them here without matching bind would silently swap views.
   */
  private ItemKycManagerPictureBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etItemKycShareholderName, @NonNull ImageView imgItemKycShareholderDelete,
      @NonNull ImageView imgItemKycShareholderName, @NonNull ImageView imgKycManagerPositionSelect,
      @NonNull XCRoundRectImageView imgShareholderPicture1,
      @NonNull XCRoundRectImageView imgShareholderPicture2,
      @NonNull XCRoundRectImageView imgShareholderPicturePassport,
      @NonNull LinearLayout layoutKycShareholderPictureId,
      @NonNull LinearLayout layoutKycShareholderPictureIdBack,
      @NonNull LinearLayout layoutKycShareholderPictureIdFront,
      @NonNull LinearLayout layoutKycShareholderPicturePassport,
      @NonNull EditText tvItemKycManagerPosition, @NonNull TextView tvItemKycShareholderBirth,
      @NonNull TextView tvItemKycShareholderBirthError,
      @NonNull TextView tvItemKycShareholderBirthHint,
      @NonNull TextView tvItemKycShareholderIdError, @NonNull TextView tvItemKycShareholderIdHint,
      @NonNull TextView tvItemKycShareholderNameError,
      @NonNull TextView tvItemKycShareholderNameHint, @NonNull TextView tvItemKycShareholderTitle,
      @NonNull TextView tvItemKycShareholderType, @NonNull TextView tvItemKycShareholderTypeError,
      @NonNull TextView tvItemKycShareholderTypeHint) {
    // Plain assignments with no checks, since bind has already proven each argument non-null.
    this.rootView = rootView;
    this.etItemKycShareholderName = etItemKycShareholderName;
    this.imgItemKycShareholderDelete = imgItemKycShareholderDelete;
    this.imgItemKycShareholderName = imgItemKycShareholderName;
    this.imgKycManagerPositionSelect = imgKycManagerPositionSelect;
    this.imgShareholderPicture1 = imgShareholderPicture1;
    this.imgShareholderPicture2 = imgShareholderPicture2;
    this.imgShareholderPicturePassport = imgShareholderPicturePassport;
    this.layoutKycShareholderPictureId = layoutKycShareholderPictureId;
    this.layoutKycShareholderPictureIdBack = layoutKycShareholderPictureIdBack;
    this.layoutKycShareholderPictureIdFront = layoutKycShareholderPictureIdFront;
    this.layoutKycShareholderPicturePassport = layoutKycShareholderPicturePassport;
    this.tvItemKycManagerPosition = tvItemKycManagerPosition;
    this.tvItemKycShareholderBirth = tvItemKycShareholderBirth;
    this.tvItemKycShareholderBirthError = tvItemKycShareholderBirthError;
    this.tvItemKycShareholderBirthHint = tvItemKycShareholderBirthHint;
    this.tvItemKycShareholderIdError = tvItemKycShareholderIdError;
    this.tvItemKycShareholderIdHint = tvItemKycShareholderIdHint;
    this.tvItemKycShareholderNameError = tvItemKycShareholderNameError;
    this.tvItemKycShareholderNameHint = tvItemKycShareholderNameHint;
    this.tvItemKycShareholderTitle = tvItemKycShareholderTitle;
    this.tvItemKycShareholderType = tvItemKycShareholderType;
    this.tvItemKycShareholderTypeError = tvItemKycShareholderTypeError;
    this.tvItemKycShareholderTypeHint = tvItemKycShareholderTypeHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received as rootView.
    return rootView;
  }

  @NonNull
  public static ItemKycManagerPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent overload: the row is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKycManagerPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false, so the code below decides whether to attach.
    // When parent is null, attachToParent must be false or the addView call fails.
    View root = inflater.inflate(R.layout.item_kyc_manager_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKycManagerPictureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and each sets id first so that a break leaves id on the failing
    // ID. For example, if img_shareholder_picture_passport is absent, the first six lookups
    // succeed, id is set to the passport ID, the null check breaks, and the remaining sixteen
    // lookups never run.
    missingId: {
      id = R.id.et_item_kyc_shareholder_name;
      EditText etItemKycShareholderName = ViewBindings.findChildViewById(rootView, id);
      if (etItemKycShareholderName == null) {
        break missingId;
      }

      id = R.id.img_item_kyc_shareholder_delete;
      ImageView imgItemKycShareholderDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgItemKycShareholderDelete == null) {
        break missingId;
      }

      id = R.id.img_item_kyc_shareholder_name;
      ImageView imgItemKycShareholderName = ViewBindings.findChildViewById(rootView, id);
      if (imgItemKycShareholderName == null) {
        break missingId;
      }

      id = R.id.img_kyc_manager_position_select;
      ImageView imgKycManagerPositionSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgKycManagerPositionSelect == null) {
        break missingId;
      }

      id = R.id.img_shareholder_picture_1;
      // findChildViewById takes its XCRoundRectImageView type from this assignment. A plain
      // ImageView under this ID would therefore throw ClassCastException here instead of reaching
      // the null check.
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

      // The four picture containers are checked after the three picture views. When several views
      // are missing, this order only decides which ID the error names.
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

      id = R.id.tv_item_kyc_manager_position;
      EditText tvItemKycManagerPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvItemKycManagerPosition == null) {
        break missingId;
      }

      id = R.id.tv_item_kyc_shareholder_birth;
      TextView tvItemKycShareholderBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvItemKycShareholderBirth == null) {
        break missingId;
      }

      id = R.id.tv_item_kyc_shareholder_birth_error;
      TextView tvItemKycShareholderBirthError = ViewBindings.findChildViewById(rootView, id);
      if (tvItemKycShareholderBirthError == null) {
        break missingId;
      }

      id = R.id.tv_item_kyc_shareholder_birth_hint;
      TextView tvItemKycShareholderBirthHint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemKycShareholderBirthHint == null) {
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

      // Title and type views come last, so they are checked only once every earlier input, picture
      // and hint view has been found.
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

      // Reached only when all twenty-three lookups returned views. The root cast still requires
      // the layout's root to be a LinearLayout, or ClassCastException is thrown even though every
      // child was found.
      return new ItemKycManagerPictureBinding((LinearLayout) rootView, etItemKycShareholderName,
          imgItemKycShareholderDelete, imgItemKycShareholderName, imgKycManagerPositionSelect,
          imgShareholderPicture1, imgShareholderPicture2, imgShareholderPicturePassport,
          layoutKycShareholderPictureId, layoutKycShareholderPictureIdBack,
          layoutKycShareholderPictureIdFront, layoutKycShareholderPicturePassport,
          tvItemKycManagerPosition, tvItemKycShareholderBirth, tvItemKycShareholderBirthError,
          tvItemKycShareholderBirthHint, tvItemKycShareholderIdError, tvItemKycShareholderIdHint,
          tvItemKycShareholderNameError, tvItemKycShareholderNameHint, tvItemKycShareholderTitle,
          tvItemKycShareholderType, tvItemKycShareholderTypeError, tvItemKycShareholderTypeHint);
    }
    // getResourceName maps the failing numeric ID back to its resource name, so the exception text
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
