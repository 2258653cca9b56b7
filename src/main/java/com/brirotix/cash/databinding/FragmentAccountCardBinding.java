/*
 * Holds typed references to the four views of the fragment_account_card layout: a button, a
 * SwipeRefreshLayout, a ListView and a TextView. Both inflate overloads end in bind, which looks
 * the views up under the root and builds the object only when all of them are found. A missing
 * view or a root that is not a LinearLayout makes bind throw, so a returned binding never has null
 * fields.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class FragmentAccountCardBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatButton btnActivityXlistRefresh;

    public final SwipeRefreshLayout layoutActivityXlistNo;

    public final ListView listFragmentAccountList;

    public final TextView tvActivityXlistNo;

    private FragmentAccountCardBinding(LinearLayout rootView,
                                       AppCompatButton btnActivityXlistRefresh,
                                       SwipeRefreshLayout layoutActivityXlistNo,
                                       ListView listFragmentAccountList, TextView tvActivityXlistNo) {
        this.rootView = rootView;
        this.btnActivityXlistRefresh = btnActivityXlistRefresh;
        this.layoutActivityXlistNo = layoutActivityXlistNo;
        this.listFragmentAccountList = listFragmentAccountList;
        this.tvActivityXlistNo = tvActivityXlistNo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAccountCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAccountCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root itself. Attaching, if asked
        // for, happens afterwards through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_account_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAccountCardBinding bind(View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to one shared error path. Because id is
        // updated before each lookup, it still holds the id that failed, for example
        // tv_activity_xlist_no when only the last lookup returns null.
        missingId: {
            id = R.id.btn_activity_xlist_refresh;
            AppCompatButton btnActivityXlistRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnActivityXlistRefresh == null) {
                break missingId;
            }

            id = R.id.layout_activity_xlist_no;
            SwipeRefreshLayout layoutActivityXlistNo = ViewBindings.findChildViewById(rootView, id);
            if (layoutActivityXlistNo == null) {
                break missingId;
            }

            // The same id is also looked up by FragmentAccountBinding, so each layout must declare
            // it for its own binding to succeed.
            id = R.id.list_fragment_account_list;
            ListView listFragmentAccountList = ViewBindings.findChildViewById(rootView, id);
            if (listFragmentAccountList == null) {
                break missingId;
            }

            id = R.id.tv_activity_xlist_no;
            TextView tvActivityXlistNo = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityXlistNo == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, and a root of any other type throws
            // ClassCastException.
            return new FragmentAccountCardBinding((LinearLayout) rootView, btnActivityXlistRefresh,
                    layoutActivityXlistNo, listFragmentAccountList, tvActivityXlistNo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
