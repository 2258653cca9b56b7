/*
 * Binds the code-collection screen, whose root is a ScrollView rather than a LinearLayout. The
 * root holds an ImageView for the code and seven TextViews for the amount, the clear-amount and
 * set-amount actions, name, number, postscript and save. The inflate overloads build
 * R.layout.activity_code_collection and pass the root to bind. bind finds the eight child views in
 * a fixed order and constructs the binding only if all exist; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;

public final class ActivityCodeCollectionBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * 二维码
     */
    @NonNull
    public final ImageView imgActivityCodeCollectionCode;

    /**
     * 显示收款金额
     */
    @NonNull
    public final TextView tvActivityCodeCollectionAmount;

    /**
     * 清空收款金额
     */
    @NonNull
    public final TextView tvActivityCodeCollectionClearAmount;

    /**
     * 人名
     */
    @NonNull
    public final TextView tvActivityCodeCollectionName;

    /**
     * 号码
     */
    @NonNull
    public final TextView tvActivityCodeCollectionNumber;

    /**
     * 附言
     */
    @NonNull
    public final TextView tvActivityCodeCollectionPostscript;

    /**
     * 保存按钮
     */
    @NonNull
    public final TextView tvActivityCodeCollectionSave;

    /**
     * 设置收款金额按钮
     */
    @NonNull
    public final TextView tvActivityCodeCollectionSetAmount;

    /**
     * Only bind calls this, passing the ScrollView root and eight views it has already checked for
     * null.
     */
    private ActivityCodeCollectionBinding(@NonNull ScrollView rootView, @NonNull ImageView imgActivityCodeCollectionCode, @NonNull TextView tvActivityCodeCollectionAmount, @NonNull TextView tvActivityCodeCollectionClearAmount, @NonNull TextView tvActivityCodeCollectionName, @NonNull TextView tvActivityCodeCollectionNumber, @NonNull TextView tvActivityCodeCollectionPostscript, @NonNull TextView tvActivityCodeCollectionSave, @NonNull TextView tvActivityCodeCollectionSetAmount) {
        this.rootView = rootView;
        this.imgActivityCodeCollectionCode = imgActivityCodeCollectionCode;
        this.tvActivityCodeCollectionAmount = tvActivityCodeCollectionAmount;
        this.tvActivityCodeCollectionClearAmount = tvActivityCodeCollectionClearAmount;
        this.tvActivityCodeCollectionName = tvActivityCodeCollectionName;
        this.tvActivityCodeCollectionNumber = tvActivityCodeCollectionNumber;
        this.tvActivityCodeCollectionPostscript = tvActivityCodeCollectionPostscript;
        this.tvActivityCodeCollectionSave = tvActivityCodeCollectionSave;
        this.tvActivityCodeCollectionSetAmount = tvActivityCodeCollectionSetAmount;
    }

    /**
     * Returns ScrollView instead of a general View, so callers get the scroll container's own
     * methods without casting.
     */
    @NonNull
    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root carries no container layout
     * parameters.
     */
    @NonNull
    public static ActivityCodeCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCodeCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater returns the ScrollView itself; attaching
        // happens through addView only when attachToParent is true, and then parent must not be
        // null.
        final View rootView = inflater.inflate(R.layout.activity_code_collection, parent, false);
        if (attachToParent)
            parent.addView(rootView);

        return bind(rootView);
    }

    @NonNull
    public static ActivityCodeCollectionBinding bind(@NonNull View rootView) {
        // The image is looked up first, then the TextViews in the order amount, clear amount,
        // name, number, postscript, save, set amount. bindID is set before each lookup, so the
        // first null leaves it naming that view and skips all later ones.
        int bindID = R.id.img_activity_code_collection_code;
        ImageView imgCode = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_activity_code_collection_code);
        if (imgCode != null) {
            bindID = R.id.tv_activity_code_collection_amount;
            TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_activity_code_collection_amount);
            if (tvAmount != null) {
                bindID = R.id.tv_activity_code_collection_clear_amount;
                TextView tvClearAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_activity_code_collection_clear_amount);
                if (tvClearAmount != null) {
                    bindID = R.id.tv_activity_code_collection_name;
                    TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_activity_code_collection_name);
                    if (tvName != null) {
                        bindID = R.id.tv_activity_code_collection_number;
                        TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_activity_code_collection_number);
                        if (tvNumber != null) {
                            bindID = R.id.tv_activity_code_collection_postscript;
                            TextView tvPostscript = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_activity_code_collection_postscript);
                            if (tvPostscript != null) {
                                bindID = R.id.tv_activity_code_collection_save;
                                TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_activity_code_collection_save);
                                if (tvSave != null) {
                                    bindID = R.id.tv_activity_code_collection_set_amount;
                                    TextView tvSetAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_activity_code_collection_set_amount);
                                    if (tvSetAmount != null) {
                                        // The cast requires the layout's root to be a ScrollView,
                                        // matching the getRoot return type; any other root type
                                        // fails here with ClassCastException.
                                        return new ActivityCodeCollectionBinding(
                                                (ScrollView) rootView,
                                                imgCode,
                                                tvAmount,
                                                tvClearAmount,
                                                tvName,
                                                tvNumber,
                                                tvPostscript,
                                                tvSave,
                                                tvSetAmount
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Converts the numeric bindID into its resource name for the message; for example, a
        // missing save view is reported as tv_activity_code_collection_save in full resource-name
        // form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(bindID)));
    }

}
