/*
 * Binds the activity_transfer_contacts_list layout, a RelativeLayout root with a button, a
 * container and a ListView, to typed final fields. The inflate overloads produce the view tree and
 * delegate to bind. bind checks each child in order and constructs the binding only when all three
 * exist, otherwise throwing with the resource name of the first one missing.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/**
 * All fields are final and set once by the private constructor, which only bind calls after its
 * null checks.
 */
public final class ActivityTransferContactsListBinding implements ViewBinding {
    public final AppCompatButton btnFragmentPaymentReadContact;
    public final LinearLayout layoutFragmentPaymentContact;
    public final ListView listFragmentPaymentContact;
    private final RelativeLayout rootView;

    private ActivityTransferContactsListBinding(RelativeLayout rootView, AppCompatButton btnFragmentPaymentReadContact, LinearLayout layoutFragmentPaymentContact, ListView listFragmentPaymentContact) {
        this.rootView = rootView;
        this.btnFragmentPaymentReadContact = btnFragmentPaymentReadContact;
        this.layoutFragmentPaymentContact = layoutFragmentPaymentContact;
        this.listFragmentPaymentContact = listFragmentPaymentContact;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityTransferContactsListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent false the caller owns attaching the returned root. When it is true,
     * viewGroup must not be null, because addView is called on it directly.
     */
    public static ActivityTransferContactsListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_transfer_contacts_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Three nested checks in field order: button, container, list. For example, if the button and
     * container exist but the list does not, id ends at list_fragment_payment_contact and the
     * exception reports that name.
     */
    public static ActivityTransferContactsListBinding bind(View view) {
        // id tracks the view being looked up, for the error message
        int id = R.id.btn_fragment_payment_read_contact;
        AppCompatButton btnFragmentPaymentReadContact = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_fragment_payment_read_contact);
        if (btnFragmentPaymentReadContact != null) {
            id = R.id.layout_fragment_payment_contact;
            LinearLayout layoutFragmentPaymentContact = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_fragment_payment_contact);
            if (layoutFragmentPaymentContact != null) {
                id = R.id.list_fragment_payment_contact;
                ListView listFragmentPaymentContact = (ListView) ViewBindings.findChildViewById(view, R.id.list_fragment_payment_contact);
                if (listFragmentPaymentContact != null) {
                    // The root must be a RelativeLayout for this cast, matching the type getRoot
                    // declares.
                    return new ActivityTransferContactsListBinding((RelativeLayout) view, btnFragmentPaymentReadContact, layoutFragmentPaymentContact, listFragmentPaymentContact);
                }
            }
        }
        // The fall-through covers every failed check, since each successful path returns inside
        // the innermost block.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
