/*
 * Binds the activity_global_fast_add_account_wit_tab layout, whose tab views carry the platform
 * ids tabhost, tabs and tabcontent, into a holder with a ConstraintLayout root. inflate inflates
 * the layout and passes its root to bind. bind looks the three views up in that order and throws a
 * NullPointerException naming the first one missing.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityGlobalFastAddAccountWitTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout tabcontent;

    @NonNull
    public final FragmentTabHost tabhost;

    @NonNull
    public final TabWidget tabs;

    private ActivityGlobalFastAddAccountWitTabBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout tabcontent, @NonNull FragmentTabHost tabhost,
            @NonNull TabWidget tabs) {
        this.rootView = rootView;
        this.tabcontent = tabcontent;
        this.tabhost = tabhost;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGlobalFastAddAccountWitTabBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityGlobalFastAddAccountWitTabBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGlobalFastAddAccountWitTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the ConstraintLayout root itself. That
        // root is then attached by hand only when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_global_fast_add_account_wit_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityGlobalFastAddAccountWitTabBinding.bind(root);
    }

    @NonNull
    public static ActivityGlobalFastAddAccountWitTabBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // These ids come from android.R, not the app's R, because TabHost setup looks for its
            // tab strip and content area under the platform ids. The layout must therefore use
            // these exact ids.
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

            // Reached only when all three views exist. The cast fails with ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new ActivityGlobalFastAddAccountWitTabBinding((ConstraintLayout) rootView,
                    tabcontent, tabhost, tabs);
        }
        // For a missing tab strip, this resolves to a platform name such as "android:id/tabs",
        // which the exception message then reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
