/*
 * Holds typed references to the button and the TextView in the fragment_account_level_3 layout,
 * below a ScrollView root. Calls run from inflate through bind, which requires both views to be
 * found before it builds the object. Otherwise bind throws a NullPointerException with the
 * resource name of the missing id.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class FragmentAccountLevel3Binding implements ViewBinding {
    private final ScrollView rootView;

    public final AppCompatButton btnActivityAccountLevelUpdateSure;

    public final TextView tvFragmentAccountLevel3Receive;

    private FragmentAccountLevel3Binding(ScrollView rootView,
                                         AppCompatButton btnActivityAccountLevelUpdateSure,
                                         TextView tvFragmentAccountLevel3Receive) {
        this.rootView = rootView;
        this.btnActivityAccountLevelUpdateSure = btnActivityAccountLevelUpdateSure;
        this.tvFragmentAccountLevel3Receive = tvFragmentAccountLevel3Receive;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentAccountLevel3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAccountLevel3Binding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        // With attachToRoot false the returned view is the layout root. Attaching happens in the
        // next step through addView, which fails on a null parent.
        View root = inflater.inflate(R.layout.fragment_account_level_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAccountLevel3Binding bind(View rootView) {
        int id;
        // A break skips the constructor and leaves id set to the lookup that returned null. Both
        // lookups must succeed, or the second one is never checked after the first fails.
        missingId: {
            id = R.id.btn_activity_account_level_update_sure;
            AppCompatButton btnActivityAccountLevelUpdateSure =
                    ViewBindings.findChildViewById(rootView, id);
            if (btnActivityAccountLevelUpdateSure == null) {
                break missingId;
            }

            id = R.id.tv_fragment_account_level_3_receive;
            TextView tvFragmentAccountLevel3Receive = ViewBindings.findChildViewById(rootView, id);
            if (tvFragmentAccountLevel3Receive == null) {
                break missingId;
            }

            // A root that is not a ScrollView makes this cast throw ClassCastException.
            return new FragmentAccountLevel3Binding((ScrollView) rootView,
                    btnActivityAccountLevelUpdateSure, tvFragmentAccountLevel3Receive);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
