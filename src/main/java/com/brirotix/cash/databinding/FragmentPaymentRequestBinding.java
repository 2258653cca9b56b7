/*
 * Binds the fragment_payment_request layout into a holder of typed references: a FrameLayout root
 * with two LinearLayouts and two RecyclerViews. inflate builds the layout and passes its root to
 * bind. bind checks the four ids in order and either returns the holder or throws naming the first
 * id it cannot find.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class FragmentPaymentRequestBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be a FrameLayout or a
   * subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutFragmentPaymentCommon;

  @NonNull
  public final LinearLayout layoutFragmentPaymentContact;

  @NonNull
  public final RecyclerView listFragmentPaymentCommon;

  /**
   * The two RecyclerViews are bound as plain views; each needs its own adapter from the caller
   * before it shows items.
   */
  @NonNull
  public final RecyclerView listFragmentPaymentContact;

  private FragmentPaymentRequestBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutFragmentPaymentCommon,
      @NonNull LinearLayout layoutFragmentPaymentContact,
      @NonNull RecyclerView listFragmentPaymentCommon,
      @NonNull RecyclerView listFragmentPaymentContact) {
    this.rootView = rootView;
    this.layoutFragmentPaymentCommon = layoutFragmentPaymentCommon;
    this.layoutFragmentPaymentContact = layoutFragmentPaymentContact;
    this.listFragmentPaymentCommon = listFragmentPaymentCommon;
    this.listFragmentPaymentContact = listFragmentPaymentContact;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the FrameLayout itself, which the cast in bind
    // needs. Attaching is done afterwards by addView, and a true attachToParent with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_payment_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Check order decides which id an error names: with both contact views missing,
      // layout_fragment_payment_contact is reported because it is checked before
      // list_fragment_payment_contact.
      id = R.id.layout_fragment_payment_common;
      LinearLayout layoutFragmentPaymentCommon = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentPaymentCommon == null) {
        break missingId;
      }

      id = R.id.layout_fragment_payment_contact;
      LinearLayout layoutFragmentPaymentContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentPaymentContact == null) {
        break missingId;
      }

      id = R.id.list_fragment_payment_common;
      RecyclerView listFragmentPaymentCommon = ViewBindings.findChildViewById(rootView, id);
      if (listFragmentPaymentCommon == null) {
        break missingId;
      }

      id = R.id.list_fragment_payment_contact;
      RecyclerView listFragmentPaymentContact = ViewBindings.findChildViewById(rootView, id);
      if (listFragmentPaymentContact == null) {
        break missingId;
      }

      return new FragmentPaymentRequestBinding((FrameLayout) rootView, layoutFragmentPaymentCommon,
          layoutFragmentPaymentContact, listFragmentPaymentCommon, listFragmentPaymentContact);
    }
    // Example message when only the contact list is absent: Missing required view with ID:
    // com.brirotix.cash:id/list_fragment_payment_contact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
