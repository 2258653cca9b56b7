/*
 * Binds the activity_account_card layout, rooted in a RelativeLayout, to the same seven ids and
 * view types that ActivityAccountBinding reads: two LinearLayouts, four TextViews and an androidx
 * ViewPager. inflate creates the tree from R.layout.activity_account_card and passes its root to
 * bind. bind checks each id in a fixed order and builds the binding only when all seven views
 * exist. Code that handles both account bindings can use the same field names, but the root types
 * differ: RelativeLayout here and LinearLayout there.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brirotix.cash.R;

public final class ActivityAccountCardBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * Declared as the androidx ViewPager, so the view with this id in the layout must be of that
   * class.
   */
  @NonNull
  public final ViewPager vpActivityAccountSelect;

  /**
   * Private; bind calls it only when all seven lookups returned non-null, so every public field is
   * set and non-null.
   */
  private ActivityAccountCardBinding(@NonNull RelativeLayout rootView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means no container builds layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout parameters can be built. Attaching is false, so the
    // inflater returns this layout's root, and any attach is done below.
    View root = inflater.inflate(R.layout.activity_account_card, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCardBinding bind(@NonNull View rootView) {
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

      // The cast needs the activity_account_card root to be a RelativeLayout. A LinearLayout root,
      // as in activity_account, throws ClassCastException here after all lookups pass.
      return new ActivityAccountCardBinding((RelativeLayout) rootView, layoutActivityAccountBusiness,
          layoutActivityAccountPerson, tvActivityAccountBusiness, tvActivityAccountCardLine,
          tvActivityAccountIbanLine, tvActivityAccountPerson, vpActivityAccountSelect);
    }
    // Reached only through a break, so id is the first missing id in check order. For example, if
    // every view except vp_activity_account_select is present, the pager's id is the one named,
    // since it is checked last. getResourceName turns that integer into the readable resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
