/*
 * Holds a typed reference to the one required view in the fragment_account_level_1 layout, a
 * button, along with the ScrollView root. inflate builds the layout, optionally adds it to the
 * parent, and then passes the root to bind. bind fails fast, with a NullPointerException naming
 * the missing id, if the button is absent.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class FragmentAccountLevel1Binding implements ViewBinding {
    private final ScrollView rootView;

    public final AppCompatButton btnActivityAccountLevelUpdateSure;

    private FragmentAccountLevel1Binding(ScrollView rootView,
                                         AppCompatButton btnActivityAccountLevelUpdateSure) {
        this.rootView = rootView;
        this.btnActivityAccountLevelUpdateSure = btnActivityAccountLevelUpdateSure;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentAccountLevel1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAccountLevel1Binding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the root take the parent's layout params
        // while the call still returns the root.
        View root = inflater.inflate(R.layout.fragment_account_level_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAccountLevel1Binding bind(View rootView) {
        // With only one required view, bind tests it directly and throws at once, with no labeled
        // block as in the larger bindings.
        int id = R.id.btn_activity_account_level_update_sure;
        AppCompatButton btnActivityAccountLevelUpdateSure =
                ViewBindings.findChildViewById(rootView, id);
        if (btnActivityAccountLevelUpdateSure == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ScrollView, or this cast throws ClassCastException.
        return new FragmentAccountLevel1Binding((ScrollView) rootView,
                btnActivityAccountLevelUpdateSure);
    }
}
