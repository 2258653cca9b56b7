/*
 * Gives typed access to the views of the fragment_main_income layout, whose root must be a
 * FrameLayout. The inflate overloads create the view tree and pass its root to bind. bind looks up
 * thirteen descendant views by ID, in field order, and feeds them with the root into the private
 * constructor. The binding keeps no state beyond these final references. If any ID is absent, bind
 * throws rather than returning a binding.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/**
 * Only bind creates instances, through the private constructor, so each public field is non-null
 * for the life of the binding.
 */
public final class FragmentMainIncomeBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a FrameLayout, which narrows the ViewBinding return type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgFragmentMainIncomeCopy;

  @NonNull
  public final LinearLayout layoutFragmentMainIncomeEarn;

  /**
   * A container separate from the earn-amount TextView field below; each is looked up on its own
   * and each must exist.
   */
  @NonNull
  public final LinearLayout layoutFragmentMainIncomeEarnAmount;

  @NonNull
  public final LinearLayout layoutFragmentMainIncomeInvite;

  @NonNull
  public final LinearLayout layoutFragmentMainIncomeInviteAndEarn;

  @NonNull
  public final LinearLayout layoutFragmentMainIncomeMastercard;

  @NonNull
  public final LinearLayout layoutFragmentMainIncomeShareCode;

  /**
   * Its ID lacks the income part that the other fields' names share, yet bind still requires it to
   * exist in this layout.
   */
  @NonNull
  public final TextView tvFragmentMainAccountStatus;

  @NonNull
  public final TextView tvFragmentMainIncomeCode;

  @NonNull
  public final TextView tvFragmentMainIncomeEarnAmount;

  @NonNull
  public final TextView tvFragmentMainIncomeNotice;

  @NonNull
  public final TextView tvFragmentMainIncomeRegisterNumber;

  @NonNull
  public final TextView tvIncomeRule;

  /**
   * Stores references only; bind performs every null check before calling it.
   */
  private FragmentMainIncomeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgFragmentMainIncomeCopy,
      @NonNull LinearLayout layoutFragmentMainIncomeEarn,
      @NonNull LinearLayout layoutFragmentMainIncomeEarnAmount,
      @NonNull LinearLayout layoutFragmentMainIncomeInvite,
      @NonNull LinearLayout layoutFragmentMainIncomeInviteAndEarn,
      @NonNull LinearLayout layoutFragmentMainIncomeMastercard,
      @NonNull LinearLayout layoutFragmentMainIncomeShareCode,
      @NonNull TextView tvFragmentMainAccountStatus, @NonNull TextView tvFragmentMainIncomeCode,
      @NonNull TextView tvFragmentMainIncomeEarnAmount, @NonNull TextView tvFragmentMainIncomeNotice,
      @NonNull TextView tvFragmentMainIncomeRegisterNumber, @NonNull TextView tvIncomeRule) {
    this.rootView = rootView;
    this.imgFragmentMainIncomeCopy = imgFragmentMainIncomeCopy;
    this.layoutFragmentMainIncomeEarn = layoutFragmentMainIncomeEarn;
    this.layoutFragmentMainIncomeEarnAmount = layoutFragmentMainIncomeEarnAmount;
    this.layoutFragmentMainIncomeInvite = layoutFragmentMainIncomeInvite;
    this.layoutFragmentMainIncomeInviteAndEarn = layoutFragmentMainIncomeInviteAndEarn;
    this.layoutFragmentMainIncomeMastercard = layoutFragmentMainIncomeMastercard;
    this.layoutFragmentMainIncomeShareCode = layoutFragmentMainIncomeShareCode;
    this.tvFragmentMainAccountStatus = tvFragmentMainAccountStatus;
    this.tvFragmentMainIncomeCode = tvFragmentMainIncomeCode;
    this.tvFragmentMainIncomeEarnAmount = tvFragmentMainIncomeEarnAmount;
    this.tvFragmentMainIncomeNotice = tvFragmentMainIncomeNotice;
    this.tvFragmentMainIncomeRegisterNumber = tvFragmentMainIncomeRegisterNumber;
    this.tvIncomeRule = tvIncomeRule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller is responsible for placing getRoot()
   * into a hierarchy.
   */
  @NonNull
  public static FragmentMainIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root rather than the parent, while the
    // parent still supplies layout params. Attaching happens in the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainIncomeBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so when a lookup fails and breaks out, it still holds that
    // view's ID for the error message.
    int id;
    // The labeled block turns each failed lookup into a jump past the return, so the code after
    // the block runs only on failure.
    missingId: {
      id = R.id.img_fragment_main_income_copy;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // ID. The result is cast to the declared type on assignment.
      ImageView imgFragmentMainIncomeCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgFragmentMainIncomeCopy == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_income_earn;
      LinearLayout layoutFragmentMainIncomeEarn = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainIncomeEarn == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_income_earn_amount;
      LinearLayout layoutFragmentMainIncomeEarnAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainIncomeEarnAmount == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_income_invite;
      LinearLayout layoutFragmentMainIncomeInvite = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainIncomeInvite == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_income_invite_and_earn;
      LinearLayout layoutFragmentMainIncomeInviteAndEarn = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainIncomeInviteAndEarn == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_income_mastercard;
      LinearLayout layoutFragmentMainIncomeMastercard = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainIncomeMastercard == null) {
        break missingId;
      }

      id = R.id.layout_fragment_main_income_share_code;
      LinearLayout layoutFragmentMainIncomeShareCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainIncomeShareCode == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_account_status;
      TextView tvFragmentMainAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainAccountStatus == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_income_code;
      TextView tvFragmentMainIncomeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainIncomeCode == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_income_earn_amount;
      TextView tvFragmentMainIncomeEarnAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainIncomeEarnAmount == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_income_notice;
      TextView tvFragmentMainIncomeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainIncomeNotice == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_income_register_number;
      TextView tvFragmentMainIncomeRegisterNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainIncomeRegisterNumber == null) {
        break missingId;
      }

      id = R.id.tv_income_rule;
      TextView tvIncomeRule = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeRule == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout root; a different root class throws
      // ClassCastException even though all thirteen lookups succeeded.
      return new FragmentMainIncomeBinding((FrameLayout) rootView, imgFragmentMainIncomeCopy,
          layoutFragmentMainIncomeEarn, layoutFragmentMainIncomeEarnAmount,
          layoutFragmentMainIncomeInvite, layoutFragmentMainIncomeInviteAndEarn,
          layoutFragmentMainIncomeMastercard, layoutFragmentMainIncomeShareCode,
          tvFragmentMainAccountStatus, tvFragmentMainIncomeCode, tvFragmentMainIncomeEarnAmount,
          tvFragmentMainIncomeNotice, tvFragmentMainIncomeRegisterNumber, tvIncomeRule);
    }
    // For example, if tv_income_rule is absent, id equals R.id.tv_income_rule here and the message
    // ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the guarantee that no field of a returned binding is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
