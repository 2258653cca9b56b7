/*
 * Binds the activity_business_europe layout, rooted at a ScrollView, to sixteen typed child views:
 * a button, two TextInputEditText fields, an ImageView, a RelativeLayout and eleven TextViews.
 * inflate produces the view tree, and bind resolves each child by resource ID in a fixed order,
 * throwing at the first absent one. Because the constructor is private and only bind calls it,
 * every non-root field of a returned instance refers to a view found under the root.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.brirotix.cash.R;

public final class ActivityBusinessEuropeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the AppCompat button class, so the view under this ID must be that class or a
   * subclass; findChildViewById's generic result is cast on assignment in bind.
   */
  @NonNull
  public final AppCompatButton btnActivityBusinessEuropeSure;

  /**
   * Both edit fields are the Material library's TextInputEditText; bind fails with
   * ClassCastException if the layout puts a plain EditText under either ID.
   */
  @NonNull
  public final TextInputEditText etActivityBusinessEuropeAddressDetail;

  @NonNull
  public final TextInputEditText etActivityBusinessEuropeCode;

  @NonNull
  public final ImageView imgActivityBusinessEuropePicture;

  /**
   * bind looks this container up separately from the picture image, so both must be present under
   * the root.
   */
  @NonNull
  public final RelativeLayout layoutActivityBusinessEuropePhoto;

  @NonNull
  public final TextView tvActivityBusinessEuropeAddress;

  @NonNull
  public final TextView tvActivityBusinessEuropeAddressDetailError;

  @NonNull
  public final TextView tvActivityBusinessEuropeAddressDetailHint;

  @NonNull
  public final TextView tvActivityBusinessEuropeAddressError;

  @NonNull
  public final TextView tvActivityBusinessEuropeAddressHint;

  @NonNull
  public final TextView tvActivityBusinessEuropeCity;

  @NonNull
  public final TextView tvActivityBusinessEuropeCityError;

  @NonNull
  public final TextView tvActivityBusinessEuropeCityHint;

  @NonNull
  public final TextView tvActivityBusinessEuropeCodeError;

  @NonNull
  public final TextView tvActivityBusinessEuropeCodeHint;

  @NonNull
  public final TextView tvActivityBusinessEuropePictureError;

  /**
   * Private: the only caller is bind, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityBusinessEuropeBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityBusinessEuropeSure,
      @NonNull TextInputEditText etActivityBusinessEuropeAddressDetail,
      @NonNull TextInputEditText etActivityBusinessEuropeCode,
      @NonNull ImageView imgActivityBusinessEuropePicture,
      @NonNull RelativeLayout layoutActivityBusinessEuropePhoto,
      @NonNull TextView tvActivityBusinessEuropeAddress,
      @NonNull TextView tvActivityBusinessEuropeAddressDetailError,
      @NonNull TextView tvActivityBusinessEuropeAddressDetailHint,
      @NonNull TextView tvActivityBusinessEuropeAddressError,
      @NonNull TextView tvActivityBusinessEuropeAddressHint,
      @NonNull TextView tvActivityBusinessEuropeCity,
      @NonNull TextView tvActivityBusinessEuropeCityError,
      @NonNull TextView tvActivityBusinessEuropeCityHint,
      @NonNull TextView tvActivityBusinessEuropeCodeError,
      @NonNull TextView tvActivityBusinessEuropeCodeHint,
      @NonNull TextView tvActivityBusinessEuropePictureError) {
    // Stores references only; the views stay part of the tree under rootView.
    this.rootView = rootView;
    this.btnActivityBusinessEuropeSure = btnActivityBusinessEuropeSure;
    this.etActivityBusinessEuropeAddressDetail = etActivityBusinessEuropeAddressDetail;
    this.etActivityBusinessEuropeCode = etActivityBusinessEuropeCode;
    this.imgActivityBusinessEuropePicture = imgActivityBusinessEuropePicture;
    this.layoutActivityBusinessEuropePhoto = layoutActivityBusinessEuropePhoto;
    this.tvActivityBusinessEuropeAddress = tvActivityBusinessEuropeAddress;
    this.tvActivityBusinessEuropeAddressDetailError = tvActivityBusinessEuropeAddressDetailError;
    this.tvActivityBusinessEuropeAddressDetailHint = tvActivityBusinessEuropeAddressDetailHint;
    this.tvActivityBusinessEuropeAddressError = tvActivityBusinessEuropeAddressError;
    this.tvActivityBusinessEuropeAddressHint = tvActivityBusinessEuropeAddressHint;
    this.tvActivityBusinessEuropeCity = tvActivityBusinessEuropeCity;
    this.tvActivityBusinessEuropeCityError = tvActivityBusinessEuropeCityError;
    this.tvActivityBusinessEuropeCityHint = tvActivityBusinessEuropeCityHint;
    this.tvActivityBusinessEuropeCodeError = tvActivityBusinessEuropeCodeError;
    this.tvActivityBusinessEuropeCodeHint = tvActivityBusinessEuropeCodeHint;
    this.tvActivityBusinessEuropePictureError = tvActivityBusinessEuropePictureError;
  }

  /**
   * Returns the same ScrollView object handed to bind, not a copy or a child.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessEuropeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessEuropeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root, which bind expects. When a
    // parent is given, it still shapes the root's layout params. Attaching happens by hand below
    // and dereferences parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_business_europe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessEuropeBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's resource ID.
    int id;
    // The sixteen lookups run in this order and stop at the first null. If, say, both the button
    // and the city text are missing, only the button's ID reaches the exception.
    missingId: {
      id = R.id.btn_activity_business_europe_sure;
      AppCompatButton btnActivityBusinessEuropeSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityBusinessEuropeSure == null) {
        break missingId;
      }

      id = R.id.et_activity_business_europe_address_detail;
      // The generic lookup result is cast to the declared type here, so a view of another class
      // under this ID throws ClassCastException rather than breaking out.
      TextInputEditText etActivityBusinessEuropeAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (etActivityBusinessEuropeAddressDetail == null) {
        break missingId;
      }

      id = R.id.et_activity_business_europe_code;
      TextInputEditText etActivityBusinessEuropeCode = ViewBindings.findChildViewById(rootView, id);
      if (etActivityBusinessEuropeCode == null) {
        break missingId;
      }

      id = R.id.img_activity_business_europe_picture;
      ImageView imgActivityBusinessEuropePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityBusinessEuropePicture == null) {
        break missingId;
      }

      id = R.id.layout_activity_business_europe_photo;
      // Looked up like the other children rather than taken from the root, because the root here
      // is the ScrollView.
      RelativeLayout layoutActivityBusinessEuropePhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityBusinessEuropePhoto == null) {
        break missingId;
      }

      id = R.id.tv_activity_business_europe_address;
      TextView tvActivityBusinessEuropeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBusinessEuropeAddress == null) {
        break missingId;
      }

      id = R.id.tv_activity_business_europe_address_detail_error;
      TextView tvActivityBusinessEuropeAddressDetailError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBusinessEuropeAddressDetailError == null) {
        break missingId;
      }

      id = R.id.tv_activity_business_europe_address_detail_hint;
      TextView tvActivityBusinessEuropeAddressDetailHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBusinessEuropeAddressDetailHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_business_europe_address_error;
      TextView tvActivityBusinessEuropeAddressError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBusinessEuropeAddressError == null) {
        break missingId;
      }

      id = R.id.tv_activity_business_europe_address_hint;
      TextView tvActivityBusinessEuropeAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBusinessEuropeAddressHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_business_europe_city;
      TextView tvActivityBusinessEuropeCity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBusinessEuropeCity == null) {
        break missingId;
      }

      id = R.id.tv_activity_business_europe_city_error;
      TextView tvActivityBusinessEuropeCityError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBusinessEuropeCityError == null) {
        break missingId;
      }

      id = R.id.tv_activity_business_europe_city_hint;
      TextView tvActivityBusinessEuropeCityHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBusinessEuropeCityHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_business_europe_code_error;
      TextView tvActivityBusinessEuropeCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBusinessEuropeCodeError == null) {
        break missingId;
      }

      id = R.id.tv_activity_business_europe_code_hint;
      TextView tvActivityBusinessEuropeCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBusinessEuropeCodeHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_business_europe_picture_error;
      TextView tvActivityBusinessEuropePictureError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBusinessEuropePictureError == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views; the root cast throws
      // ClassCastException if the layout's root is not a ScrollView.
      return new ActivityBusinessEuropeBinding((ScrollView) rootView,
          btnActivityBusinessEuropeSure, etActivityBusinessEuropeAddressDetail,
          etActivityBusinessEuropeCode, imgActivityBusinessEuropePicture,
          layoutActivityBusinessEuropePhoto, tvActivityBusinessEuropeAddress,
          tvActivityBusinessEuropeAddressDetailError, tvActivityBusinessEuropeAddressDetailHint,
          tvActivityBusinessEuropeAddressError, tvActivityBusinessEuropeAddressHint,
          tvActivityBusinessEuropeCity, tvActivityBusinessEuropeCityError,
          tvActivityBusinessEuropeCityHint, tvActivityBusinessEuropeCodeError,
          tvActivityBusinessEuropeCodeHint, tvActivityBusinessEuropePictureError);
    }
    // Converts the failing ID to its full resource name, for example
    // <package>:id/tv_activity_business_europe_city_hint when that view was the first absent, and
    // puts it in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
