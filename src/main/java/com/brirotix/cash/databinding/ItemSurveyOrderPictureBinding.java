/*
 * Binds the item_survey_order_picture layout, whose ScrollView root contains a ScrollGridView and
 * two TextViews for a notice and a title. Both inflate overloads inflate
 * R.layout.item_survey_order_picture and pass the root to bind. bind resolves the three children
 * in order and builds the binding only when all of them are found; otherwise it throws, naming the
 * first missing ID.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;
import com.brirotix.cash.ui.views.ScrollGridView;

public final class ItemSurveyOrderPictureBinding implements ViewBinding {
  /**
   * bind casts the root to ScrollView after the lookups, so the layout's top element must be a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollGridView gridItemSurveyPictureContain;

  @NonNull
  public final TextView tvItemSurveyPictureNotice;

  @NonNull
  public final TextView tvItemSurveyPictureTitle;

  private ItemSurveyOrderPictureBinding(@NonNull ScrollView rootView,
      @NonNull ScrollGridView gridItemSurveyPictureContain,
      @NonNull TextView tvItemSurveyPictureNotice, @NonNull TextView tvItemSurveyPictureTitle) {
    this.rootView = rootView;
    this.gridItemSurveyPictureContain = gridItemSurveyPictureContain;
    this.tvItemSurveyPictureNotice = tvItemSurveyPictureNotice;
    this.tvItemSurveyPictureTitle = tvItemSurveyPictureTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyOrderPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching gives the root parent's layout params; with
   * attachToParent true a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ItemSurveyOrderPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_survey_order_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyOrderPictureBinding bind(@NonNull View rootView) {
    // The current ID is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.grid_item_survey_picture_contain;
      // The result is assigned to ScrollGridView, the app's own view type; a view of another class
      // under this ID raises ClassCastException at this assignment rather than taking the
      // missing-view path.
      ScrollGridView gridItemSurveyPictureContain = ViewBindings.findChildViewById(rootView, id);
      if (gridItemSurveyPictureContain == null) {
        break missingId;
      }

      id = R.id.tv_item_survey_picture_notice;
      TextView tvItemSurveyPictureNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSurveyPictureNotice == null) {
        break missingId;
      }

      id = R.id.tv_item_survey_picture_title;
      TextView tvItemSurveyPictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSurveyPictureTitle == null) {
        break missingId;
      }

      return new ItemSurveyOrderPictureBinding((ScrollView) rootView, gridItemSurveyPictureContain,
          tvItemSurveyPictureNotice, tvItemSurveyPictureTitle);
    }
    // Reached only through a break; id still holds the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
