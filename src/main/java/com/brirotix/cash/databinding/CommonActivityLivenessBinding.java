/*
 * Binds the liveness screen's inflated layout to typed fields so callers can reach its nine named
 * child views without repeated lookups. Both inflate overloads turn the layout resource into a
 * view tree and hand its root to bind. bind resolves every child by id in a fixed order and builds
 * the instance only when all of them are present. The fields are final and set once in the private
 * constructor, so an instance keeps the same views it was built with.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brirotix.cash.R;
import com.sensetime.library.finance.common.camera.CameraPreviewView;
import com.sensetime.sample.core.view.CircleTimeView;

public final class CommonActivityLivenessBinding implements ViewBinding {
    /**
     * Root of the inflated tree, typed RelativeLayout because bind casts the given view to that
     * type; getRoot returns it unchanged.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View btnBack;

    @NonNull
    public final View btnVoice;

    @NonNull
    public final CameraPreviewView cameraPreview;

    @NonNull
    public final RelativeLayout layoutDetect;

    @NonNull
    public final LinearLayout layoutSteps;

    @NonNull
    public final ViewPager pagerAction;

    @NonNull
    public final CircleTimeView timeView;

    @NonNull
    public final TextView tvActivityLivenessStatus;

    @NonNull
    public final TextView txtNote;

    /**
     * Private so that instances come only from bind, which has already checked every argument
     * against null.
     */
    private CommonActivityLivenessBinding(@NonNull RelativeLayout rootView, @NonNull View btnBack,
            @NonNull View btnVoice, @NonNull CameraPreviewView cameraPreview,
            @NonNull RelativeLayout layoutDetect, @NonNull LinearLayout layoutSteps,
            @NonNull ViewPager pagerAction, @NonNull CircleTimeView timeView,
            @NonNull TextView tvActivityLivenessStatus, @NonNull TextView txtNote) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnVoice = btnVoice;
        this.cameraPreview = cameraPreview;
        this.layoutDetect = layoutDetect;
        this.layoutSteps = layoutSteps;
        this.pagerAction = pagerAction;
        this.timeView = timeView;
        this.tvActivityLivenessStatus = tvActivityLivenessStatus;
        this.txtNote = txtNote;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonActivityLivenessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's layout attributes from the
        // resource are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonActivityLivenessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params from
        // the parent while still returning the layout's own root rather than the parent. The root
        // is then attached by hand below, so bind always receives the layout root.
        View root = inflater.inflate(R.layout.common_activity_liveness, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonActivityLivenessBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each missing view breaks out of this labeled block with id still holding the id just
        // tried, so the code after the block can name that exact view. For example, if btn_back is
        // found but btn_voice is not, the message names btn_voice and the later ids are never
        // looked up.
        missingId: {
            id = R.id.btn_back;
            View btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_voice;
            View btnVoice = ViewBindings.findChildViewById(rootView, id);
            if (btnVoice == null) {
                break missingId;
            }

            id = R.id.camera_preview;
            CameraPreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreview == null) {
                break missingId;
            }

            id = R.id.layout_detect;
            RelativeLayout layoutDetect = ViewBindings.findChildViewById(rootView, id);
            if (layoutDetect == null) {
                break missingId;
            }

            id = R.id.layout_steps;
            LinearLayout layoutSteps = ViewBindings.findChildViewById(rootView, id);
            if (layoutSteps == null) {
                break missingId;
            }

            id = R.id.pager_action;
            ViewPager pagerAction = ViewBindings.findChildViewById(rootView, id);
            if (pagerAction == null) {
                break missingId;
            }

            id = R.id.time_view;
            CircleTimeView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            id = R.id.tv_activity_liveness_status;
            TextView tvActivityLivenessStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityLivenessStatus == null) {
                break missingId;
            }

            id = R.id.txt_note;
            TextView txtNote = ViewBindings.findChildViewById(rootView, id);
            if (txtNote == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The cast requires the view passed to
            // bind to be a RelativeLayout; otherwise a ClassCastException is thrown before any
            // instance exists.
            return new CommonActivityLivenessBinding((RelativeLayout) rootView, btnBack, btnVoice,
                    cameraPreview, layoutDetect, layoutSteps, pagerAction, timeView,
                    tvActivityLivenessStatus, txtNote);
        }
        // Turns the numeric id into its full resource name so the exception message identifies the
        // missing view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
