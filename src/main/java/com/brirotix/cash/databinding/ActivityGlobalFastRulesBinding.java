/*
 * Binds the activity_global_fast_rules layout, a RelativeLayout root under which a
 * FragmentTabHost, a TabWidget and a FrameLayout must all be present, to typed fields. inflate
 * builds the tree and passes the root to bind. bind requires all three views and otherwise throws
 * a NullPointerException naming the first missing id.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityGlobalFastRulesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout tabcontent;

    @NonNull
    public final FragmentTabHost tabhost;

    @NonNull
    public final TabWidget tabs;

    private ActivityGlobalFastRulesBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout tabcontent, @NonNull FragmentTabHost tabhost,
            @NonNull TabWidget tabs) {
        this.rootView = rootView;
        this.tabcontent = tabcontent;
        this.tabhost = tabhost;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGlobalFastRulesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGlobalFastRulesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_global_fast_rules, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGlobalFastRulesBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id set to the first view that was not found.
        int id;
        missingId: {
            // Lookups run content, then host, then tabs. If more than one is missing, the error
            // names tabcontent, as android:id/tabcontent.
            id = android.R.id.tabcontent;
            FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
            if (tabcontent == null) {
                break missingId;
            }

            id = android.R.id.tabhost;
            FragmentTabHost tabhost = ViewBindings.findChildViewById(rootView, id);
            if (tabhost == null) {
                break missingId;
            }

            id = android.R.id.tabs;
            TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            // Casting to RelativeLayout throws a ClassCastException if the bound root is another
            // view type.
            return new ActivityGlobalFastRulesBinding((RelativeLayout) rootView, tabcontent,
                    tabhost, tabs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
