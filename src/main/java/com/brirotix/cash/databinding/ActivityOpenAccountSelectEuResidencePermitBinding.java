/*
 * Holds direct references to the views of one inflated layout whose root is a LinearLayout: two
 * buttons, three image views, an inner LinearLayout and a ViewPager. inflate builds the tree from
 * the layout resource, may add it to a parent, then hands it to bind. bind looks up each required
 * child by id in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. When all are present it casts the root and builds a holder
 * whose fields are final.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brirotix.cash.R;

public final class ActivityOpenAccountSelectEuResidencePermitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnActivityOpenAccountEuResidencePermitJump;

    @NonNull
    public final AppCompatButton btnActivityOpenAccountEuResidencePermitUpdate;

    /**
     * pointGuide1 to pointGuide3 are three separate ImageViews, each bound by its own id and
     * checked on its own in bind.
     */
    @NonNull
    public final ImageView pointGuide1;

    @NonNull
    public final ImageView pointGuide2;

    @NonNull
    public final ImageView pointGuide3;

    @NonNull
    public final LinearLayout viewGroup;

    @NonNull
    public final ViewPager vpActivityOpenAccountEuResidencePermitDescription;

    /**
     * Private, so instances come only from bind, after each child reference has been checked for
     * null.
     */
    private ActivityOpenAccountSelectEuResidencePermitBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnActivityOpenAccountEuResidencePermitJump,
            @NonNull AppCompatButton btnActivityOpenAccountEuResidencePermitUpdate, @NonNull ImageView pointGuide1,
            @NonNull ImageView pointGuide2, @NonNull ImageView pointGuide3, @NonNull LinearLayout viewGroup,
            @NonNull ViewPager vpActivityOpenAccountEuResidencePermitDescription) {
        this.rootView = rootView;
        this.btnActivityOpenAccountEuResidencePermitJump = btnActivityOpenAccountEuResidencePermitJump;
        this.btnActivityOpenAccountEuResidencePermitUpdate = btnActivityOpenAccountEuResidencePermitUpdate;
        this.pointGuide1 = pointGuide1;
        this.pointGuide2 = pointGuide2;
        this.pointGuide3 = pointGuide3;
        this.viewGroup = viewGroup;
        this.vpActivityOpenAccountEuResidencePermitDescription = vpActivityOpenAccountEuResidencePermitDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpenAccountSelectEuResidencePermitBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a parent and is
        // left detached; the caller must place getRoot itself, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenAccountSelectEuResidencePermitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching is requested, so that inflate returns the
        // layout's own root rather than the parent; the addView below does the attaching, and
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_open_account_select_eu_residence_permit, parent, false);
        // attachToParent true requires a non-null parent, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpenAccountSelectEuResidencePermitBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are absent the message names only
            // the first of them, beginning with the jump button.
            id = R.id.btn_activity_open_account_eu_residence_permit_jump;
            AppCompatButton btnActivityOpenAccountEuResidencePermitJump = ViewBindings.findChildViewById(rootView, id);
            if (btnActivityOpenAccountEuResidencePermitJump == null) {
                break missingId;
            }

            id = R.id.btn_activity_open_account_eu_residence_permit_update;
            AppCompatButton btnActivityOpenAccountEuResidencePermitUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnActivityOpenAccountEuResidencePermitUpdate == null) {
                break missingId;
            }

            id = R.id.point_guide_1;
            ImageView pointGuide1 = ViewBindings.findChildViewById(rootView, id);
            if (pointGuide1 == null) {
                break missingId;
            }

            id = R.id.point_guide_2;
            ImageView pointGuide2 = ViewBindings.findChildViewById(rootView, id);
            if (pointGuide2 == null) {
                break missingId;
            }

            id = R.id.point_guide_3;
            ImageView pointGuide3 = ViewBindings.findChildViewById(rootView, id);
            if (pointGuide3 == null) {
                break missingId;
            }

            id = R.id.viewGroup;
            LinearLayout viewGroup = ViewBindings.findChildViewById(rootView, id);
            if (viewGroup == null) {
                break missingId;
            }

            id = R.id.vp_activity_open_account_eu_residence_permit_description;
            ViewPager vpActivityOpenAccountEuResidencePermitDescription = ViewBindings.findChildViewById(rootView, id);
            if (vpActivityOpenAccountEuResidencePermitDescription == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout; any other root type
            // throws ClassCastException here, after every child was found.
            return new ActivityOpenAccountSelectEuResidencePermitBinding((LinearLayout) rootView,
                    btnActivityOpenAccountEuResidencePermitJump, btnActivityOpenAccountEuResidencePermitUpdate,
                    pointGuide1, pointGuide2, pointGuide3, viewGroup,
                    vpActivityOpenAccountEuResidencePermitDescription);
        }
        // getResourceName turns the int id back into a package:type/entry name for the message,
        // and throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means no binding is ever built with an absent
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
