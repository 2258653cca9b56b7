/*
 * Inflates or wraps the email authorization layout, exposing its root ScrollView, one
 * RelativeLayout and three TextViews. Both inflate overloads end in bind, the only caller of the
 * private constructor, so a returned binding never holds a missing view. bind checks the four ids
 * in a fixed order and throws a NullPointerException naming the first one absent.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

/**
 * View binding for the {@code activity_email_authorization.xml} layout. Gives direct access to
 * the views in the layout.
 */
public final class ActivityEmailAuthorizationBinding implements ViewBinding {

    /**
     * The root view of the layout file {@link R.layout#activity_email_authorization}.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * The open email {@link RelativeLayout} in the layout.
     */
    @NonNull
    public final RelativeLayout layoutActivityEmailAuthorizationOpenEmail;

    /**
     * The email {@link TextView} in the layout.
     */
    @NonNull
    public final TextView tvActivityEmailAuthorizationEmail;

    /**
     * The regain email {@link TextView} in the layout.
     */
    @NonNull
    public final TextView tvActivityEmailAuthorizationRegainEmail;

    /**
     * The sure {@link TextView} in the layout.
     */
    @NonNull
    public final TextView tvActivityEmailAuthorizationSure;

    /**
     * Private; bind calls it only once all four lookups have succeeded, and it stores the
     * references without further checks.
     */
    private ActivityEmailAuthorizationBinding(@NonNull ScrollView rootView,
                                              @NonNull RelativeLayout layoutActivityEmailAuthorizationOpenEmail,
                                              @NonNull TextView tvActivityEmailAuthorizationEmail,
                                              @NonNull TextView tvActivityEmailAuthorizationRegainEmail,
                                              @NonNull TextView tvActivityEmailAuthorizationSure) {
        this.rootView = rootView;
        this.layoutActivityEmailAuthorizationOpenEmail = layoutActivityEmailAuthorizationOpenEmail;
        this.tvActivityEmailAuthorizationEmail = tvActivityEmailAuthorizationEmail;
        this.tvActivityEmailAuthorizationRegainEmail = tvActivityEmailAuthorizationRegainEmail;
        this.tvActivityEmailAuthorizationSure = tvActivityEmailAuthorizationSure;
    }

    /**
     * Returns the ScrollView bind was given, typed as ScrollView.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent layout params and no attaching.
     */
    @NonNull
    public static ActivityEmailAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmailAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; parent, if given, only supplies layout
        // params, and the addView below attaches it once when asked.
        View root = inflater.inflate(R.layout.activity_email_authorization, parent, false);
        // A true attachToParent with a null parent fails here, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ScrollView whose descendants include all four ids; findChildViewById
     * searches under rootView, not the root view itself.
     */
    @NonNull
    public static ActivityEmailAuthorizationBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Any break jumps past the return to the error code, with id holding the last id tried.
        missingId:
        {
            // The open email layout is checked first, so if it and any TextView were both missing,
            // its id would be the one named.
            id = R.id.layout_activity_email_authorization_open_email;
            RelativeLayout layoutActivityEmailAuthorizationOpenEmail = ViewBindings.findChildViewById(rootView, id);
            if (layoutActivityEmailAuthorizationOpenEmail == null) {
                break missingId;
            }

            id = R.id.tv_activity_email_authorization_email;
            TextView tvActivityEmailAuthorizationEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityEmailAuthorizationEmail == null) {
                break missingId;
            }

            id = R.id.tv_activity_email_authorization_regain_email;
            TextView tvActivityEmailAuthorizationRegainEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityEmailAuthorizationRegainEmail == null) {
                break missingId;
            }

            id = R.id.tv_activity_email_authorization_sure;
            TextView tvActivityEmailAuthorizationSure = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityEmailAuthorizationSure == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a ScrollView.
            return new ActivityEmailAuthorizationBinding((ScrollView) rootView,
                    layoutActivityEmailAuthorizationOpenEmail, tvActivityEmailAuthorizationEmail,
                    tvActivityEmailAuthorizationRegainEmail, tvActivityEmailAuthorizationSure);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The name from getResourceName makes the message point to the layout id; the exception
        // surfaces at bind time rather than on first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
