/*
 * Holds typed references to the nine views of the fragment_change_trade_password layout below a
 * LinearLayout root: a button, an EditText, six TextViews numbered 0 to 5 and a notice TextView.
 * inflate creates the tree, optionally attaches it to the parent and passes the root to bind. bind
 * looks each view up in a fixed order and constructs the binding only after all nine are found.
 * The first missing id stops the process with a NullPointerException naming it, so callers can
 * rely on every public field being non-null.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class FragmentChangeTradePasswordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatButton btnFragmentChangeTradePasswordSure;

  public final EditText etFragmentChangeTradePasswordInput;

  public final TextView tvFragmentChangeTradePassword0;

  public final TextView tvFragmentChangeTradePassword1;

  public final TextView tvFragmentChangeTradePassword2;

  public final TextView tvFragmentChangeTradePassword3;

  public final TextView tvFragmentChangeTradePassword4;

  public final TextView tvFragmentChangeTradePassword5;

  public final TextView tvFragmentChangeTradePasswordNotice;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentChangeTradePasswordBinding(LinearLayout rootView,
      AppCompatButton btnFragmentChangeTradePasswordSure,
      EditText etFragmentChangeTradePasswordInput, TextView tvFragmentChangeTradePassword0,
      TextView tvFragmentChangeTradePassword1, TextView tvFragmentChangeTradePassword2,
      TextView tvFragmentChangeTradePassword3, TextView tvFragmentChangeTradePassword4,
      TextView tvFragmentChangeTradePassword5, TextView tvFragmentChangeTradePasswordNotice) {
    this.rootView = rootView;
    this.btnFragmentChangeTradePasswordSure = btnFragmentChangeTradePasswordSure;
    this.etFragmentChangeTradePasswordInput = etFragmentChangeTradePasswordInput;
    this.tvFragmentChangeTradePassword0 = tvFragmentChangeTradePassword0;
    this.tvFragmentChangeTradePassword1 = tvFragmentChangeTradePassword1;
    this.tvFragmentChangeTradePassword2 = tvFragmentChangeTradePassword2;
    this.tvFragmentChangeTradePassword3 = tvFragmentChangeTradePassword3;
    this.tvFragmentChangeTradePassword4 = tvFragmentChangeTradePassword4;
    this.tvFragmentChangeTradePassword5 = tvFragmentChangeTradePassword5;
    this.tvFragmentChangeTradePasswordNotice = tvFragmentChangeTradePasswordNotice;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentChangeTradePasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChangeTradePasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout params and still
    // returns the root itself.
    View root = inflater.inflate(R.layout.fragment_change_trade_password, parent, false);
    // A true attachToParent with a null parent, as the one-argument inflate never passes, would
    // make addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChangeTradePasswordBinding bind(View rootView) {
    int id;
    // All lookups share this block, and any null exits it to the single error path after it.
    // Because id is reassigned just before each lookup, it always names the view whose check
    // failed.
    missingId: {
      id = R.id.btn_fragment_change_trade_password_sure;
      AppCompatButton btnFragmentChangeTradePasswordSure = ViewBindings.findChildViewById(rootView, id);
      if (btnFragmentChangeTradePasswordSure == null) {
        break missingId;
      }

      id = R.id.et_fragment_change_trade_password_input;
      EditText etFragmentChangeTradePasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (etFragmentChangeTradePasswordInput == null) {
        break missingId;
      }

      // The six numbered views are checked in index order 0 to 5. If the layout lacks
      // tv_fragment_change_trade_password_3, for example, views 0 to 2 pass and the error reports
      // index 3.
      id = R.id.tv_fragment_change_trade_password_0;
      TextView tvFragmentChangeTradePassword0 = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentChangeTradePassword0 == null) {
        break missingId;
      }

      id = R.id.tv_fragment_change_trade_password_1;
      TextView tvFragmentChangeTradePassword1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentChangeTradePassword1 == null) {
        break missingId;
      }

      id = R.id.tv_fragment_change_trade_password_2;
      TextView tvFragmentChangeTradePassword2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentChangeTradePassword2 == null) {
        break missingId;
      }

      id = R.id.tv_fragment_change_trade_password_3;
      TextView tvFragmentChangeTradePassword3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentChangeTradePassword3 == null) {
        break missingId;
      }

      id = R.id.tv_fragment_change_trade_password_4;
      TextView tvFragmentChangeTradePassword4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentChangeTradePassword4 == null) {
        break missingId;
      }

      id = R.id.tv_fragment_change_trade_password_5;
      TextView tvFragmentChangeTradePassword5 = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentChangeTradePassword5 == null) {
        break missingId;
      }

      // This is the last lookup, so the notice view is checked only after the eight views before
      // it are found.
      id = R.id.tv_fragment_change_trade_password_notice;
      TextView tvFragmentChangeTradePasswordNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentChangeTradePasswordNotice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and a root of another type throws ClassCastException
      // even though every child lookup succeeded.
      return new FragmentChangeTradePasswordBinding((LinearLayout) rootView,
          btnFragmentChangeTradePasswordSure, etFragmentChangeTradePasswordInput,
          tvFragmentChangeTradePassword0, tvFragmentChangeTradePassword1,
          tvFragmentChangeTradePassword2, tvFragmentChangeTradePassword3,
          tvFragmentChangeTradePassword4, tvFragmentChangeTradePassword5,
          tvFragmentChangeTradePasswordNotice);
    }
    // The message uses the full resource name of id rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
