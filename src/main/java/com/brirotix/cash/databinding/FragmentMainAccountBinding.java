/*
 * Holds typed references to the views of the fragment_main_account layout, so callers can reach
 * them without repeated lookups. Callers get an instance through inflate, which builds the view
 * tree from the layout, optionally attaches it to a parent, and hands the root to bind. bind can
 * also be called directly on a root that is already inflated. It looks up each required child by
 * its resource id, then either passes them all to the private constructor or throws, naming the
 * first id it could not find. Every field is final and set once, so an instance never changes
 * after construction.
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
import com.brirotix.cash.ui.views.ScrollGridView;
import com.brirotix.cash.ui.views.XScrollListView;

/**
 * Each public field is a direct handle to one view in the inflated tree, not a copy or a wrapper,
 * so changing the view a field points to changes what is on screen.
 */
public final class FragmentMainAccountBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to this type, so the layout's
   * root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountItemUpload;

  @NonNull
  public final ScrollGridView gridFragmentMainAccountFunction;

  @NonNull
  public final ImageView imgAccountRefuseNotice;

  @NonNull
  public final ImageView imgFragmentMainAccountCode;

  @NonNull
  public final ImageView imgFragmentMainAccountHead;

  @NonNull
  public final ImageView imgFragmentMainAccountNotice;

  @NonNull
  public final ImageView imgFragmentMainAccountSetting;

  @NonNull
  public final ImageView imgItemMainFunctionIcon;

  @NonNull
  public final LinearLayout layoutFragmentAccountBic;

  @NonNull
  public final LinearLayout layoutFragmentAccountDate;

  @NonNull
  public final LinearLayout layoutFragmentMainAccountLevel1;

  @NonNull
  public final XScrollListView listFragmentMainAccountFunction;

  @NonNull
  public final TextView tvFragmentMainAccountBank;

  /**
   * Despite the tv prefix, this view is a LinearLayout, so TextView methods such as setText cannot
   * be called on it.
   */
  @NonNull
  public final LinearLayout tvFragmentMainAccountCopy;

  @NonNull
  public final TextView tvFragmentMainAccountDate;

  @NonNull
  public final TextView tvFragmentMainAccountLevel1;

  @NonNull
  public final TextView tvFragmentMainAccountName;

  @NonNull
  public final TextView tvFragmentMainAccountNumber;

  @NonNull
  public final TextView tvFragmentMainAccountNumberTitle;

  @NonNull
  public final TextView tvFragmentMainAccountPoint;

  /**
   * Like tvFragmentMainAccountCopy, this is declared as a LinearLayout, not a TextView, whatever
   * its prefix suggests.
   */
  @NonNull
  public final LinearLayout tvFragmentMainAccountShare;

  @NonNull
  public final TextView tvFragmentMainAccountStatus;

  @NonNull
  public final TextView tvFragmentMainAccountSwift;

  @NonNull
  public final TextView tvItemMainFunctionName;

  /**
   * The constructor only stores the references and checks nothing. It is private so that instances
   * come only from bind, which has already confirmed every argument was found in the tree.
   */
  private FragmentMainAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountItemUpload,
      @NonNull ScrollGridView gridFragmentMainAccountFunction,
      @NonNull ImageView imgAccountRefuseNotice, @NonNull ImageView imgFragmentMainAccountCode,
      @NonNull ImageView imgFragmentMainAccountHead, @NonNull ImageView imgFragmentMainAccountNotice,
      @NonNull ImageView imgFragmentMainAccountSetting,
      @NonNull ImageView imgItemMainFunctionIcon, @NonNull LinearLayout layoutFragmentAccountBic,
      @NonNull LinearLayout layoutFragmentAccountDate,
      @NonNull LinearLayout layoutFragmentMainAccountLevel1,
      @NonNull XScrollListView listFragmentMainAccountFunction,
      @NonNull TextView tvFragmentMainAccountBank, @NonNull LinearLayout tvFragmentMainAccountCopy,
      @NonNull TextView tvFragmentMainAccountDate, @NonNull TextView tvFragmentMainAccountLevel1,
      @NonNull TextView tvFragmentMainAccountName, @NonNull TextView tvFragmentMainAccountNumber,
      @NonNull TextView tvFragmentMainAccountNumberTitle,
      @NonNull TextView tvFragmentMainAccountPoint, @NonNull LinearLayout tvFragmentMainAccountShare,
      @NonNull TextView tvFragmentMainAccountStatus, @NonNull TextView tvFragmentMainAccountSwift,
      @NonNull TextView tvItemMainFunctionName) {
    this.rootView = rootView;
    this.accountItemUpload = accountItemUpload;
    this.gridFragmentMainAccountFunction = gridFragmentMainAccountFunction;
    this.imgAccountRefuseNotice = imgAccountRefuseNotice;
    this.imgFragmentMainAccountCode = imgFragmentMainAccountCode;
    this.imgFragmentMainAccountHead = imgFragmentMainAccountHead;
    this.imgFragmentMainAccountNotice = imgFragmentMainAccountNotice;
    this.imgFragmentMainAccountSetting = imgFragmentMainAccountSetting;
    this.imgItemMainFunctionIcon = imgItemMainFunctionIcon;
    this.layoutFragmentAccountBic = layoutFragmentAccountBic;
    this.layoutFragmentAccountDate = layoutFragmentAccountDate;
    this.layoutFragmentMainAccountLevel1 = layoutFragmentMainAccountLevel1;
    this.listFragmentMainAccountFunction = listFragmentMainAccountFunction;
    this.tvFragmentMainAccountBank = tvFragmentMainAccountBank;
    this.tvFragmentMainAccountCopy = tvFragmentMainAccountCopy;
    this.tvFragmentMainAccountDate = tvFragmentMainAccountDate;
    this.tvFragmentMainAccountLevel1 = tvFragmentMainAccountLevel1;
    this.tvFragmentMainAccountName = tvFragmentMainAccountName;
    this.tvFragmentMainAccountNumber = tvFragmentMainAccountNumber;
    this.tvFragmentMainAccountNumberTitle = tvFragmentMainAccountNumberTitle;
    this.tvFragmentMainAccountPoint = tvFragmentMainAccountPoint;
    this.tvFragmentMainAccountShare = tvFragmentMainAccountShare;
    this.tvFragmentMainAccountStatus = tvFragmentMainAccountStatus;
    this.tvFragmentMainAccountSwift = tvFragmentMainAccountSwift;
    this.tvItemMainFunctionName = tvItemMainFunctionName;
  }

  /**
   * Returns the LinearLayout that bind received, typed more narrowly than the View the ViewBinding
   * interface declares, so callers need no cast to use LinearLayout methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so layout parameters on the layout's root
   * element are not resolved against any container.
   */
  @NonNull
  public static FragmentMainAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets a non-null parent
    // supply layout parameters while the returned view stays the layout's own root. With attach
    // set to true, the inflater would return the parent instead, and bind would search the wrong
    // tree.
    View root = inflater.inflate(R.layout.fragment_main_account, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all 24 required ids, whether it came from inflate or
   * elsewhere; the result does not depend on whether the view is attached to a parent.
   */
  @NonNull
  public static FragmentMainAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the identifier that failed. Lookups run in a fixed order, so only the
    // first missing view is reported, even if several are absent.
    missingId: {
      id = R.id.account_item_upload;
      // findChildViewById returns its result typed to the local variable's declared type. If the
      // layout puts a different view class under this id, the assignment throws ClassCastException
      // instead of taking the null branch, and the same holds for every lookup below.
      LinearLayout accountItemUpload = ViewBindings.findChildViewById(rootView, id);
      if (accountItemUpload == null) {
        break missingId;
      }

      id = R.id.grid_fragment_main_account_function;
      ScrollGridView gridFragmentMainAccountFunction = ViewBindings.findChildViewById(rootView, id);
      if (gridFragmentMainAccountFunction == null) {
        break missingId;
      }

      id = R.id.img_account_refuse_notice;
      ImageView imgAccountRefuseNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgAccountRefuseNotice == null) {
        break missingId;
      }

      id = R.id.img_fragment_main_account_code;
      ImageView imgFragmentMainAccountCode = ViewBindings.findChildViewById(rootView, id);
      if (imgFragmentMainAccountCode == null) {
        break missingId;
      }

      id = R.id.img_fragment_main_account_head;
      ImageView imgFragmentMainAccountHead = ViewBindings.findChildViewById(rootView, id);
      if (imgFragmentMainAccountHead == null) {
        break missingId;
      }

      id = R.id.img_fragment_main_account_notice;
      ImageView imgFragmentMainAccountNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgFragmentMainAccountNotice == null) {
        break missingId;
      }

      id = R.id.img_fragment_main_account_setting;
      ImageView imgFragmentMainAccountSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgFragmentMainAccountSetting == null) {
        break missingId;
      }

      id = R.id.img_item_main_function_icon;
      ImageView imgItemMainFunctionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgItemMainFunctionIcon == null) {
        break missingId;
      }

      id = R.id.layout_fragment_account_bic;
      LinearLayout layoutFragmentAccountBic = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentAccountBic == null) {
        break missingId;
      }

      id = R.id.layout_fragment_account_date;
      LinearLayout layoutFragmentAccountDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentAccountDate == null) {
        break missingId;
      }

      // The XML id keeps its underscore before the digit, while the field name drops it; a renamed
      // id must be changed here in the R.id reference, not only in the layout.
      id = R.id.layout_fragment_main_account_level_1;
      LinearLayout layoutFragmentMainAccountLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainAccountLevel1 == null) {
        break missingId;
      }

      id = R.id.list_fragment_main_account_function;
      XScrollListView listFragmentMainAccountFunction = ViewBindings.findChildViewById(rootView, id);
      if (listFragmentMainAccountFunction == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_account_bank;
      TextView tvFragmentMainAccountBank = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainAccountBank == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_account_copy;
      LinearLayout tvFragmentMainAccountCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainAccountCopy == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_account_date;
      TextView tvFragmentMainAccountDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainAccountDate == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_account_level_1;
      TextView tvFragmentMainAccountLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainAccountLevel1 == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_account_name;
      TextView tvFragmentMainAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainAccountName == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_account_number;
      TextView tvFragmentMainAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_account_number_title;
      TextView tvFragmentMainAccountNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainAccountNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_account_point;
      TextView tvFragmentMainAccountPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainAccountPoint == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_account_share;
      LinearLayout tvFragmentMainAccountShare = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainAccountShare == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_account_status;
      TextView tvFragmentMainAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainAccountStatus == null) {
        break missingId;
      }

      id = R.id.tv_fragment_main_account_swift;
      TextView tvFragmentMainAccountSwift = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMainAccountSwift == null) {
        break missingId;
      }

      id = R.id.tv_item_main_function_name;
      TextView tvItemMainFunctionName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMainFunctionName == null) {
        break missingId;
      }

      // Reached only when all 24 lookups above returned non-null. The root cast throws
      // ClassCastException if the layout's root element is not a LinearLayout.
      return new FragmentMainAccountBinding((LinearLayout) rootView, accountItemUpload,
          gridFragmentMainAccountFunction, imgAccountRefuseNotice, imgFragmentMainAccountCode,
          imgFragmentMainAccountHead, imgFragmentMainAccountNotice, imgFragmentMainAccountSetting,
          imgItemMainFunctionIcon, layoutFragmentAccountBic, layoutFragmentAccountDate,
          layoutFragmentMainAccountLevel1, listFragmentMainAccountFunction,
          tvFragmentMainAccountBank, tvFragmentMainAccountCopy, tvFragmentMainAccountDate,
          tvFragmentMainAccountLevel1, tvFragmentMainAccountName, tvFragmentMainAccountNumber,
          tvFragmentMainAccountNumberTitle, tvFragmentMainAccountPoint, tvFragmentMainAccountShare,
          tvFragmentMainAccountStatus, tvFragmentMainAccountSwift, tvItemMainFunctionName);
    }
    // For example, if tv_fragment_main_account_point is absent, the nineteen lookups before it
    // succeed and the break leaves id set to R.id.tv_fragment_main_account_point. getResourceName
    // then turns that into its full package:type/entry name, so the message points at the exact
    // view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, surfaces a layout mismatch immediately rather than as a later
    // null dereference in code that uses the fields; callers get an exception, never a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
