/*
 * Binds the activity_transparent layout, a RelativeLayout holding a container, a progress bar and
 * a message text, to typed fields. inflate creates the tree and bind resolves the three children
 * in a fixed order. bind returns a binding only when all three are present and throws naming the
 * first absent id otherwise.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/**
 * Field progressBar1 mirrors the layout id progressBar1, while bind names its local variable
 * progressBar.
 */
public final class ActivityTransparentBinding implements ViewBinding {
    public final LinearLayout layoutLoadingDialog;
    public final ProgressBar progressBar1;
    private final RelativeLayout rootView;
    public final TextView tvDialogMessage;

    private ActivityTransparentBinding(RelativeLayout rootView, LinearLayout layoutLoadingDialog, ProgressBar progressBar1, TextView tvDialogMessage) {
        this.rootView = rootView;
        this.layoutLoadingDialog = layoutLoadingDialog;
        this.progressBar1 = progressBar1;
        this.tvDialogMessage = tvDialogMessage;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityTransparentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot stays false so the parent only informs layout params, and addView is called
     * only when attachToParent is true. That path requires a non-null viewGroup.
     */
    public static ActivityTransparentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_transparent, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * The container is checked first, then the progress bar, then the message text; the first null
     * ends the search.
     */
    public static ActivityTransparentBinding bind(View view) {
        // id tracks the view being looked up, for the error message
        int id = R.id.layout_loading_dialog;
        LinearLayout layoutLoadingDialog = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_loading_dialog);
        if (layoutLoadingDialog != null) {
            id = R.id.progressBar1;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar1);
            if (progressBar != null) {
                id = R.id.tv_dialog_message;
                TextView tvDialogMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_dialog_message);
                if (tvDialogMessage != null) {
                    // The root is cast to RelativeLayout, so bind works only on a view whose root
                    // has that class.
                    return new ActivityTransparentBinding((RelativeLayout) view, layoutLoadingDialog, progressBar, tvDialogMessage);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
