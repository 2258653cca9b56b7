/*
 * Binds the activity_income_invite layout to typed fields: a LinearLayout root and eleven
 * children, namely two AppCompatButtons, an EditText, three ImageViews, a LinearLayout, a ListView
 * and three TextViews. inflate loads the layout and passes its root to bind. bind finds each child
 * by id in field order and builds the binding only when all eleven exist. The first missing id
 * ends bind with a NullPointerException that names it.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityIncomeInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnActivityIncomeInviteReadContact;

  @NonNull
  public final AppCompatButton btnActivityIncomeInviteSure;

  @NonNull
  public final EditText etActionbarSearchDeleteInput;

  @NonNull
  public final ImageView imgActionLeft;

  @NonNull
  public final ImageView imgActionbarSearchDeleteDelete;

  @NonNull
  public final ImageView imgActivityIncomeInviteNotice;

  /**
   * This LinearLayout is separate from the root. findChildViewById searches the root's children,
   * so this id must belong to a descendant and cannot match the root itself.
   */
  @NonNull
  public final LinearLayout layoutActivityIncomeInvite;

  @NonNull
  public final ListView listActivityIncomeInviteContact;

  @NonNull
  public final TextView tvActivityIncomeInviteEarn;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so every instance comes from bind with all eleven views already found and non-null.
   */
  private ActivityIncomeInviteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnActivityIncomeInviteReadContact,
      @NonNull AppCompatButton btnActivityIncomeInviteSure,
      @NonNull EditText etActionbarSearchDeleteInput, @NonNull ImageView imgActionLeft,
      @NonNull ImageView imgActionbarSearchDeleteDelete,
      @NonNull ImageView imgActivityIncomeInviteNotice,
      @NonNull LinearLayout layoutActivityIncomeInvite,
      @NonNull ListView listActivityIncomeInviteContact,
      @NonNull TextView tvActivityIncomeInviteEarn, @NonNull TextView tvBottom,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnActivityIncomeInviteReadContact = btnActivityIncomeInviteReadContact;
    this.btnActivityIncomeInviteSure = btnActivityIncomeInviteSure;
    this.etActionbarSearchDeleteInput = etActionbarSearchDeleteInput;
    this.imgActionLeft = imgActionLeft;
    this.imgActionbarSearchDeleteDelete = imgActionbarSearchDeleteDelete;
    this.imgActivityIncomeInviteNotice = imgActivityIncomeInviteNotice;
    this.layoutActivityIncomeInvite = layoutActivityIncomeInvite;
    this.listActivityIncomeInviteContact = listActivityIncomeInviteContact;
    this.tvActivityIncomeInviteEarn = tvActivityIncomeInviteEarn;
    this.tvBottom = tvBottom;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither passes a parent nor attaches; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root that bind expects; parent,
    // if any, only contributes layout params. When attachToParent is true, addView runs on parent,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_income_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeInviteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every lookup that returns null breaks out of this block with id still naming that view. For
    // example, if only tv_status is missing, the ten earlier lookups succeed, the break skips the
    // constructor, and the message names tv_status.
    missingId: {
      id = R.id.btn_activity_income_invite_read_contact;
      AppCompatButton btnActivityIncomeInviteReadContact = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityIncomeInviteReadContact == null) {
        break missingId;
      }

      id = R.id.btn_activity_income_invite_sure;
      AppCompatButton btnActivityIncomeInviteSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityIncomeInviteSure == null) {
        break missingId;
      }

      id = R.id.et_actionbar_search_delete_input;
      EditText etActionbarSearchDeleteInput = ViewBindings.findChildViewById(rootView, id);
      if (etActionbarSearchDeleteInput == null) {
        break missingId;
      }

      id = R.id.img_action_left;
      ImageView imgActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgActionLeft == null) {
        break missingId;
      }

      id = R.id.img_actionbar_search_delete_delete;
      ImageView imgActionbarSearchDeleteDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgActionbarSearchDeleteDelete == null) {
        break missingId;
      }

      id = R.id.img_activity_income_invite_notice;
      ImageView imgActivityIncomeInviteNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityIncomeInviteNotice == null) {
        break missingId;
      }

      id = R.id.layout_activity_income_invite;
      LinearLayout layoutActivityIncomeInvite = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityIncomeInvite == null) {
        break missingId;
      }

      // The local is typed as ListView. A different view class under this id fails the assignment
      // with ClassCastException instead of producing the missing-id message.
      id = R.id.list_activity_income_invite_contact;
      ListView listActivityIncomeInviteContact = ViewBindings.findChildViewById(rootView, id);
      if (listActivityIncomeInviteContact == null) {
        break missingId;
      }

      id = R.id.tv_activity_income_invite_earn;
      TextView tvActivityIncomeInviteEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityIncomeInviteEarn == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type fails here
      // with ClassCastException.
      return new ActivityIncomeInviteBinding((LinearLayout) rootView,
          btnActivityIncomeInviteReadContact, btnActivityIncomeInviteSure,
          etActionbarSearchDeleteInput, imgActionLeft, imgActionbarSearchDeleteDelete,
          imgActivityIncomeInviteNotice, layoutActivityIncomeInvite, listActivityIncomeInviteContact,
          tvActivityIncomeInviteEarn, tvBottom, tvStatus);
    }
    // Reached only after a break; getResourceName resolves the stored id to its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
