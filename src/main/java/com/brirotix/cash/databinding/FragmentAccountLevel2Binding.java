/*
 * Holds typed references to three views in the fragment_account_level_2 layout, below a ScrollView
 * root. inflate creates the view tree and adds it to the parent only on request, then passes the
 * root to bind. bind looks up the button, the LinearLayout and the TextView in that order, and it
 * either returns a binding with every field set or throws naming the first id it could not find.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class FragmentAccountLevel2Binding implements ViewBinding {
    private final ScrollView rootView;

    public final AppCompatButton btnActivityAccountLevelUpdateSure;

    public final LinearLayout layoutActivityAccountLevelPrimaryBlue;

    public final TextView tvFragmentAccountLevel2Receive;

    private FragmentAccountLevel2Binding(ScrollView rootView,
                                         AppCompatButton btnActivityAccountLevelUpdateSure,
                                         LinearLayout layoutActivityAccountLevelPrimaryBlue,
                                         TextView tvFragmentAccountLevel2Receive) {
        this.rootView = rootView;
        this.btnActivityAccountLevelUpdateSure = btnActivityAccountLevelUpdateSure;
        this.layoutActivityAccountLevelPrimaryBlue = layoutActivityAccountLevelPrimaryBlue;
        this.tvFragmentAccountLevel2Receive = tvFragmentAccountLevel2Receive;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentAccountLevel2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAccountLevel2Binding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        // The inflated root is returned detached, and addView below is the only place it is
        // attached. This call requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_account_level_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAccountLevel2Binding bind(View rootView) {
        int id;
        // id is assigned before each lookup, so after a break it identifies the failing view. If
        // the LinearLayout is missing, for example, the button check passes and the error reports
        // layout_activity_account_level_primary_blue.
        missingId: {
            // The level 1, 2 and 3 layouts all look up this same button id.
            id = R.id.btn_activity_account_level_update_sure;
            AppCompatButton btnActivityAccountLevelUpdateSure =
                    ViewBindings.findChildViewById(rootView, id);
            if (btnActivityAccountLevelUpdateSure == null) {
                break missingId;
            }

            id = R.id.layout_activity_account_level_primary_blue;
            LinearLayout layoutActivityAccountLevelPrimaryBlue =
                    ViewBindings.findChildViewById(rootView, id);
            if (layoutActivityAccountLevelPrimaryBlue == null) {
                break missingId;
            }

            id = R.id.tv_fragment_account_level_2_receive;
            TextView tvFragmentAccountLevel2Receive = ViewBindings.findChildViewById(rootView, id);
            if (tvFragmentAccountLevel2Receive == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root is not a ScrollView.
            return new FragmentAccountLevel2Binding((ScrollView) rootView,
                    btnActivityAccountLevelUpdateSure, layoutActivityAccountLevelPrimaryBlue,
                    tvFragmentAccountLevel2Receive);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
