/*
 * Binds the activity_trade_password layout to six EditText fields numbered 0 to 5 and one
 * TextView, all under a LinearLayout root. inflate builds the tree and passes it to bind, which
 * looks up the seven children by id in index order. The binding is constructed only after every
 * lookup has succeeded. Each numbered field matches the id with the same suffix, so
 * etActivityTradePassword3 is always the view with id et_activity_trade_password_3. A missing
 * child makes bind throw with the resource name of the first absent id.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityTradePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six inputs are separate fields rather than an array, so code that walks them by index has
   * to map 0 to 5 onto these names itself.
   */
  @NonNull
  public final EditText etActivityTradePassword0;

  @NonNull
  public final EditText etActivityTradePassword1;

  @NonNull
  public final EditText etActivityTradePassword2;

  @NonNull
  public final EditText etActivityTradePassword3;

  @NonNull
  public final EditText etActivityTradePassword4;

  @NonNull
  public final EditText etActivityTradePassword5;

  @NonNull
  public final TextView tvActivityTradePasswordForget;

  /**
   * Argument order mirrors the fields. All six inputs share one type, so two swapped EditText
   * arguments would still compile but would bind inputs to the wrong indices.
   */
  private ActivityTradePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etActivityTradePassword0, @NonNull EditText etActivityTradePassword1,
      @NonNull EditText etActivityTradePassword2, @NonNull EditText etActivityTradePassword3,
      @NonNull EditText etActivityTradePassword4, @NonNull EditText etActivityTradePassword5,
      @NonNull TextView tvActivityTradePasswordForget) {
    this.rootView = rootView;
    this.etActivityTradePassword0 = etActivityTradePassword0;
    this.etActivityTradePassword1 = etActivityTradePassword1;
    this.etActivityTradePassword2 = etActivityTradePassword2;
    this.etActivityTradePassword3 = etActivityTradePassword3;
    this.etActivityTradePassword4 = etActivityTradePassword4;
    this.etActivityTradePassword5 = etActivityTradePassword5;
    this.tvActivityTradePasswordForget = tvActivityTradePasswordForget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only provides layout params. addView attaches afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_trade_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradePasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The search runs 0 through 5 and then the TextView. If inputs 2 and 4 were both missing, id
    // stops at et_activity_trade_password_2 and the exception names it, without ever looking for
    // 4.
    missingId: {
      id = R.id.et_activity_trade_password_0;
      EditText etActivityTradePassword0 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityTradePassword0 == null) {
        break missingId;
      }

      id = R.id.et_activity_trade_password_1;
      EditText etActivityTradePassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityTradePassword1 == null) {
        break missingId;
      }

      id = R.id.et_activity_trade_password_2;
      EditText etActivityTradePassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityTradePassword2 == null) {
        break missingId;
      }

      id = R.id.et_activity_trade_password_3;
      EditText etActivityTradePassword3 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityTradePassword3 == null) {
        break missingId;
      }

      id = R.id.et_activity_trade_password_4;
      EditText etActivityTradePassword4 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityTradePassword4 == null) {
        break missingId;
      }

      id = R.id.et_activity_trade_password_5;
      EditText etActivityTradePassword5 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityTradePassword5 == null) {
        break missingId;
      }

      id = R.id.tv_activity_trade_password_forget;
      TextView tvActivityTradePasswordForget = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTradePasswordForget == null) {
        break missingId;
      }

      // Only reached with all seven views non-null; a root other than LinearLayout throws
      // ClassCastException here.
      return new ActivityTradePasswordBinding((LinearLayout) rootView, etActivityTradePassword0,
          etActivityTradePassword1, etActivityTradePassword2, etActivityTradePassword3,
          etActivityTradePassword4, etActivityTradePassword5, tvActivityTradePasswordForget);
    }
    // getResourceName gives the readable name of the id that failed, for use in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
