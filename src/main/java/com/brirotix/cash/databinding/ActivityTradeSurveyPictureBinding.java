/*
 * Gives typed access to the activity_trade_survey_picture layout, whose root is a ScrollView,
 * through final fields. inflate builds the view tree and passes its root to bind. bind checks
 * three children in order and either returns a complete binding or throws naming the first missing
 * id.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/**
 * Instances come only from bind, so every public field is non-null once a binding exists.
 */
public final class ActivityTradeSurveyPictureBinding implements ViewBinding {
    public final AppCompatButton btnTradeSurveyPictureEmail;
    public final AppCompatButton btnTradeSurveyPictureSure;
    public final LinearLayout layoutActivitySurveyPictureContain;
    /**
     * getRoot returns this ScrollView, which is what callers pass to setContentView or add to a
     * parent.
     */
    private final ScrollView rootView;

    private ActivityTradeSurveyPictureBinding(ScrollView rootView, AppCompatButton btnTradeSurveyPictureEmail, AppCompatButton btnTradeSurveyPictureSure, LinearLayout layoutActivitySurveyPictureContain) {
        this.rootView = rootView;
        this.btnTradeSurveyPictureEmail = btnTradeSurveyPictureEmail;
        this.btnTradeSurveyPictureSure = btnTradeSurveyPictureSure;
        this.layoutActivitySurveyPictureContain = layoutActivitySurveyPictureContain;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static ActivityTradeSurveyPictureBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Supplies viewGroup for layout params while attachToRoot stays false, then attaches with
     * addView only on request. This means viewGroup must be non-null when attachToParent is true.
     */
    public static ActivityTradeSurveyPictureBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_trade_survey_picture, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookup order is email button, confirm button, then container. A missing email button throws
     * before the other two are searched.
     */
    public static ActivityTradeSurveyPictureBinding bind(View view) {
        // id tracks the view being looked up, for the error message
        int id = R.id.btn_trade_survey_picture_email;
        AppCompatButton btnTradeSurveyPictureEmail = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_trade_survey_picture_email);
        if (btnTradeSurveyPictureEmail != null) {
            id = R.id.btn_trade_survey_picture_sure;
            AppCompatButton btnTradeSurveyPictureSure = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_trade_survey_picture_sure);
            if (btnTradeSurveyPictureSure != null) {
                id = R.id.layout_activity_survey_picture_contain;
                LinearLayout layoutActivitySurveyPictureContain = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_activity_survey_picture_contain);
                if (layoutActivitySurveyPictureContain != null) {
                    // Casting the root to ScrollView makes bind fail with ClassCastException if it
                    // is handed a view from a different layout.
                    return new ActivityTradeSurveyPictureBinding((ScrollView) view, btnTradeSurveyPictureEmail, btnTradeSurveyPictureSure, layoutActivitySurveyPictureContain);
                }
            }
        }
        // Reached only when some lookup returned null; id then holds exactly that lookup's
        // resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
