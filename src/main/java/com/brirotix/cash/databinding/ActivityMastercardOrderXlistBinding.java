/*
 * Gives typed access to the views of the activity_mastercard_order_xlist layout. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks up five required children by
 * id in a fixed order and builds the binding only when every one is found; otherwise it throws
 * with the resource name of the first id it could not find. Fields are final and set only by the
 * private constructor, so instances come only from inflate or bind.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;
import com.brirotix.cash.ui.views.XListView;

public final class ActivityMastercardOrderXlistBinding implements ViewBinding {
    /**
     * Set from the view passed to bind and cast to RelativeLayout. The cast runs after all child
     * lookups, so a root of another type that still contains the five ids fails there with
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnActivityXlistRefresh;

    @NonNull
    public final ImageView imgActivityXlistNo;

    @NonNull
    public final SwipeRefreshLayout layoutActivityXlistNo;

    /**
     * Typed as the app's XListView, so the view carrying this id must be that class or a subclass.
     * The generic lookup result is cast on assignment, and a mismatch fails at runtime.
     */
    @NonNull
    public final XListView listActivityXlistContainer;

    @NonNull
    public final TextView tvActivityXlistNo;

    private ActivityMastercardOrderXlistBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnActivityXlistRefresh, @NonNull ImageView imgActivityXlistNo,
            @NonNull SwipeRefreshLayout layoutActivityXlistNo, @NonNull XListView listActivityXlistContainer,
            @NonNull TextView tvActivityXlistNo) {
        this.rootView = rootView;
        this.btnActivityXlistRefresh = btnActivityXlistRefresh;
        this.imgActivityXlistNo = imgActivityXlistNo;
        this.layoutActivityXlistNo = layoutActivityXlistNo;
        this.listActivityXlistContainer = listActivityXlistContainer;
        this.tvActivityXlistNo = tvActivityXlistNo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMastercardOrderXlistBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMastercardOrderXlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so that bind receives the layout root, not the parent the inflater
        // returns when it attaches. A non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_mastercard_order_xlist, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMastercardOrderXlistBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_activity_xlist_refresh;
            // Searches only the descendants of rootView, never rootView itself, so the root cannot
            // satisfy any of these ids.
            AppCompatButton btnActivityXlistRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnActivityXlistRefresh == null) {
                break missingId;
            }

            id = R.id.img_activity_xlist_no;
            ImageView imgActivityXlistNo = ViewBindings.findChildViewById(rootView, id);
            if (imgActivityXlistNo == null) {
                break missingId;
            }

            id = R.id.layout_activity_xlist_no;
            SwipeRefreshLayout layoutActivityXlistNo = ViewBindings.findChildViewById(rootView, id);
            if (layoutActivityXlistNo == null) {
                break missingId;
            }

            id = R.id.list_activity_xlist_container;
            XListView listActivityXlistContainer = ViewBindings.findChildViewById(rootView, id);
            if (listActivityXlistContainer == null) {
                break missingId;
            }

            id = R.id.tv_activity_xlist_no;
            TextView tvActivityXlistNo = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityXlistNo == null) {
                break missingId;
            }

            // When several views are absent, the check order picks the one reported. If both the
            // image and the text view are missing, id is last set to img_activity_xlist_no, so
            // that name appears in the message.
            return new ActivityMastercardOrderXlistBinding((RelativeLayout) rootView, btnActivityXlistRefresh,
                    imgActivityXlistNo, layoutActivityXlistNo, listActivityXlistContainer, tvActivityXlistNo);
        }
        // The message carries the full resource name, for example
        // "com.brirotix.cash:id/tv_activity_xlist_no", so the absent view can be found in the
        // layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
