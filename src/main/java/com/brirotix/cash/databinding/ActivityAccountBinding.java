/*
 * Binds the activity_account layout, rooted in a LinearLayout, to two LinearLayouts, four
 * TextViews and an androidx ViewPager. inflate builds the tree from R.layout.activity_account and
 * passes its root to bind. bind looks up the seven ids in a fixed order and constructs the binding
 * only when all seven are found. The same ids and types are read by ActivityAccountCardBinding
 * from another layout, so both layouts need every one of them.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brirotix.cash.R;

public final class ActivityAccountBinding implements ViewBinding {
  /**
   * Private root view; getRoot returns it without change.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutActivityAccountBusiness;

  @NonNull
  public final LinearLayout layoutActivityAccountPerson;

  @NonNull
  public final TextView tvActivityAccountBusiness;

  @NonNull
  public final TextView tvActivityAccountCardLine;

  @NonNull
  public final TextView tvActivityAccountIbanLine;

  @NonNull
  public final TextView tvActivityAccountPerson;

  /**
   * Typed as the androidx ViewPager, so the view with this id must be that class or a subclass of
   * it.
   */
  @NonNull
  public final ViewPager vpActivityAccountSelect;

  /**
   * Only bind calls this private constructor, after confirming all seven views exist. That is why
   * each public field can be marked NonNull.
   */
  private ActivityAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutActivityAccountBusiness,
      @NonNull LinearLayout layoutActivityAccountPerson,
      @NonNull TextView tvActivityAccountBusiness, @NonNull TextView tvActivityAccountCardLine,
      @NonNull TextView tvActivityAccountIbanLine, @NonNull TextView tvActivityAccountPerson,
      @NonNull ViewPager vpActivityAccountSelect) {
    this.rootView = rootView;
    this.layoutActivityAccountBusiness = layoutActivityAccountBusiness;
    this.layoutActivityAccountPerson = layoutActivityAccountPerson;
    this.tvActivityAccountBusiness = tvActivityAccountBusiness;
    this.tvActivityAccountCardLine = tvActivityAccountCardLine;
    this.tvActivityAccountIbanLine = tvActivityAccountIbanLine;
    this.tvActivityAccountPerson = tvActivityAccountPerson;
    this.vpActivityAccountSelect = vpActivityAccountSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching stays false, so the inflater
    // returns the layout root rather than the parent, and the optional attach is done below.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass a parent whenever they
    // ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.layout_activity_account_business;
      LinearLayout layoutActivityAccountBusiness = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityAccountBusiness == null) {
        break missingId;
      }

      id = R.id.layout_activity_account_person;
      LinearLayout layoutActivityAccountPerson = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityAccountPerson == null) {
        break missingId;
      }

      id = R.id.tv_activity_account_business;
      TextView tvActivityAccountBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAccountBusiness == null) {
        break missingId;
      }

      id = R.id.tv_activity_account_card_line;
      TextView tvActivityAccountCardLine = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAccountCardLine == null) {
        break missingId;
      }

      id = R.id.tv_activity_account_iban_line;
      TextView tvActivityAccountIbanLine = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAccountIbanLine == null) {
        break missingId;
      }

      id = R.id.tv_activity_account_person;
      TextView tvActivityAccountPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAccountPerson == null) {
        break missingId;
      }

      id = R.id.vp_activity_account_select;
      ViewPager vpActivityAccountSelect = ViewBindings.findChildViewById(rootView, id);
      if (vpActivityAccountSelect == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other type throws
      // ClassCastException here, even after all seven lookups have passed.
      return new ActivityAccountBinding((LinearLayout) rootView, layoutActivityAccountBusiness,
          layoutActivityAccountPerson, tvActivityAccountBusiness, tvActivityAccountCardLine,
          tvActivityAccountIbanLine, tvActivityAccountPerson, vpActivityAccountSelect);
    }
    // Only a break reaches this line, so id holds the first id in the check order whose view is
    // absent. If the two layouts and both business and card-line TextViews are present but
    // tv_activity_account_iban_line is missing, the message names that id, and the person TextView
    // and the pager are never looked up. getResourceName turns the integer id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
