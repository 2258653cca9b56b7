/*
 * Binds the payment-complete layout, whose root is a ScrollView. It exposes a button, an image,
 * one LinearLayout container and seven text views as final public fields. inflate creates the tree
 * from R.layout.activity_payment_complete and passes it to bind; bind can also be called on a tree
 * that was inflated elsewhere. bind resolves each child id in turn and constructs the binding only
 * after every lookup succeeds, so all fields are non-null once an instance exists. If an id is
 * absent, bind throws with the name of the first one that was not found.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityPaymentCompleteBinding implements ViewBinding {
  /**
   * This is the tree's top view, held privately and returned by getRoot as a ScrollView. bind
   * casts the root to this type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivityPaymentCompleteRegain;

  @NonNull
  public final ImageView imgPaymentCompleteAd;

  /**
   * This field is a LinearLayout rather than a text view, so it gives the caller the whole group,
   * separate from tvActivityPaymentCompleteSwift.
   */
  @NonNull
  public final LinearLayout layoutActivityPaymentCompleteSwift;

  @NonNull
  public final TextView tvActivityPaymentCompleteAmount;

  @NonNull
  public final TextView tvActivityPaymentCompleteFee;

  @NonNull
  public final TextView tvActivityPaymentCompleteNotice;

  @NonNull
  public final TextView tvActivityPaymentCompleteReceiptAccount;

  @NonNull
  public final TextView tvActivityPaymentCompleteReceiptName;

  @NonNull
  public final TextView tvActivityPaymentCompleteSwift;

  @NonNull
  public final TextView tvActivityPaymentCompleteTxAmount;

  /**
   * Only bind calls this constructor, and only once all ten views are known to be non-null. Its
   * parameters are positional and seven of them are TextView, so their order must match the
   * argument list in bind exactly.
   */
  private ActivityPaymentCompleteBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivityPaymentCompleteRegain,
      @NonNull ImageView imgPaymentCompleteAd,
      @NonNull LinearLayout layoutActivityPaymentCompleteSwift,
      @NonNull TextView tvActivityPaymentCompleteAmount,
      @NonNull TextView tvActivityPaymentCompleteFee,
      @NonNull TextView tvActivityPaymentCompleteNotice,
      @NonNull TextView tvActivityPaymentCompleteReceiptAccount,
      @NonNull TextView tvActivityPaymentCompleteReceiptName,
      @NonNull TextView tvActivityPaymentCompleteSwift,
      @NonNull TextView tvActivityPaymentCompleteTxAmount) {
    this.rootView = rootView;
    this.btnActivityPaymentCompleteRegain = btnActivityPaymentCompleteRegain;
    this.imgPaymentCompleteAd = imgPaymentCompleteAd;
    this.layoutActivityPaymentCompleteSwift = layoutActivityPaymentCompleteSwift;
    this.tvActivityPaymentCompleteAmount = tvActivityPaymentCompleteAmount;
    this.tvActivityPaymentCompleteFee = tvActivityPaymentCompleteFee;
    this.tvActivityPaymentCompleteNotice = tvActivityPaymentCompleteNotice;
    this.tvActivityPaymentCompleteReceiptAccount = tvActivityPaymentCompleteReceiptAccount;
    this.tvActivityPaymentCompleteReceiptName = tvActivityPaymentCompleteReceiptName;
    this.tvActivityPaymentCompleteSwift = tvActivityPaymentCompleteSwift;
    this.tvActivityPaymentCompleteTxAmount = tvActivityPaymentCompleteTxAmount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and does not attach. As a result, the root's layout_
    // attributes have no parent to be resolved against until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is kept false here so that inflate returns the new ScrollView. If the
    // inflater attached the view, it would return the parent, and bind would fail on the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_payment_complete, parent, false);
    if (attachToParent) {
      // The root is added by hand only when the caller asked for it. The returned binding still
      // wraps the inflated root, not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump past the return to the throw at the end. Because each
    // id is written just before its lookup, id always names the view that was missing. For
    // example, if the button and the image are found but the layout container is not, the message
    // names layout_activity_payment_complete_swift.
    missingId: {
      id = R.id.btn_activity_payment_complete_regain;
      AppCompatButton btnActivityPaymentCompleteRegain = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityPaymentCompleteRegain == null) {
        break missingId;
      }

      id = R.id.img_payment_complete_ad;
      ImageView imgPaymentCompleteAd = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentCompleteAd == null) {
        break missingId;
      }

      id = R.id.layout_activity_payment_complete_swift;
      LinearLayout layoutActivityPaymentCompleteSwift = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityPaymentCompleteSwift == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_complete_amount;
      TextView tvActivityPaymentCompleteAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentCompleteAmount == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_complete_fee;
      TextView tvActivityPaymentCompleteFee = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentCompleteFee == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_complete_notice;
      TextView tvActivityPaymentCompleteNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentCompleteNotice == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_complete_receipt_account;
      TextView tvActivityPaymentCompleteReceiptAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentCompleteReceiptAccount == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_complete_receipt_name;
      TextView tvActivityPaymentCompleteReceiptName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentCompleteReceiptName == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_complete_swift;
      TextView tvActivityPaymentCompleteSwift = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentCompleteSwift == null) {
        break missingId;
      }

      id = R.id.tv_activity_payment_complete_tx_amount;
      TextView tvActivityPaymentCompleteTxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPaymentCompleteTxAmount == null) {
        break missingId;
      }

      // Control only gets here when every lookup found its view. The cast throws
      // ClassCastException if the layout's root is not a ScrollView.
      return new ActivityPaymentCompleteBinding((ScrollView) rootView,
          btnActivityPaymentCompleteRegain, imgPaymentCompleteAd,
          layoutActivityPaymentCompleteSwift, tvActivityPaymentCompleteAmount,
          tvActivityPaymentCompleteFee, tvActivityPaymentCompleteNotice,
          tvActivityPaymentCompleteReceiptAccount, tvActivityPaymentCompleteReceiptName,
          tvActivityPaymentCompleteSwift, tvActivityPaymentCompleteTxAmount);
    }
    // Produces a readable name such as "com.brirotix.cash:id/img_payment_complete_ad" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported with a NullPointerException; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
