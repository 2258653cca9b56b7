/*
 * Binds the views of the activity_global_fast_add_account layout into one object of typed final
 * fields, so callers reach each view without their own lookups. Either inflate overload inflates
 * that layout and passes the resulting root to bind. bind looks up every child id in a fixed order
 * and calls the private constructor only when all of them are found. The first absent id ends the
 * lookup with a NullPointerException naming that resource, so a returned binding never holds a
 * null view. The root itself must be a ScrollView, because bind casts it before construction.
 */
package com.brirotix.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotix.cash.R;
import com.brirotix.cash.ui.views.InputItemLayout;
import com.brirotix.cash.ui.views.TextItemLayout;

/**
 * Every field is assigned exactly once in the constructor and never reassigned, so a view
 * reference taken from an instance stays valid for that instance's lifetime. getRoot satisfies the
 * ViewBinding contract by exposing the ScrollView root.
 */
public final class ActivityGlobalFastAddAccountBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot. It is the same object bind received, cast to
     * ScrollView, so it is the top of the tree that every other field sits beneath.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Found under the save-button id. Like every public field here, it is non-null in any
     * constructed instance because bind rejects a missing view before building one.
     */
    @NonNull
    public final AppCompatButton btnActivityExchangeCurrencyAddAccountSave;

    /**
     * The four EditText fields are the text inputs. Each is looked up by its own id. A layout
     * element under that id that is not an EditText surfaces as a ClassCastException in bind
     * rather than a null.
     */
    @NonNull
    public final EditText etActivityExchangeCurrencyAddAccountMobile;

    @NonNull
    public final EditText etActivityExchangeCurrencyAddAccountName;

    @NonNull
    public final EditText etActivityExchangeCurrencyAddAccountNumber;

    @NonNull
    public final EditText etActivityGlobalFastAddAccountIdNo;

    /**
     * InputItemLayout and TextItemLayout are project view classes. The layout element under each
     * id must be that class or a subclass for the typed assignment in bind to succeed.
     */
    @NonNull
    public final InputItemLayout itemAddress;

    @NonNull
    public final TextItemLayout itemBusinessType;

    @NonNull
    public final TextItemLayout itemKinship;

    /**
     * The three LinearLayout fields are container rows. Holding them lets a caller act on a whole
     * row at once instead of on each child view.
     */
    @NonNull
    public final LinearLayout layoutGlobalFastAddAccountBankName;

    @NonNull
    public final LinearLayout layoutGlobalFastAddAccountIdNo;

    @NonNull
    public final LinearLayout layoutGlobalFastAddAccountMobile;

    /**
     * The TextView fields come in groups by name. The bank, currency and type entries each have a
     * value view plus Error and Hint views. The mobile, name, number and IdNo entries have Error
     * and Hint views beside their EditText.
     */
    @NonNull
    public final TextView tvActivityExchangeCurrencyAddAccountBank;

    @NonNull
    public final TextView tvActivityExchangeCurrencyAddAccountBankError;

    @NonNull
    public final TextView tvActivityExchangeCurrencyAddAccountBankHint;

    @NonNull
    public final TextView tvActivityExchangeCurrencyAddAccountCurrency;

    @NonNull
    public final TextView tvActivityExchangeCurrencyAddAccountCurrencyError;

    @NonNull
    public final TextView tvActivityExchangeCurrencyAddAccountCurrencyHint;

    @NonNull
    public final TextView tvActivityExchangeCurrencyAddAccountMobileError;

    @NonNull
    public final TextView tvActivityExchangeCurrencyAddAccountMobileHint;

    @NonNull
    public final TextView tvActivityExchangeCurrencyAddAccountNameError;

    @NonNull
    public final TextView tvActivityExchangeCurrencyAddAccountNameHint;

    @NonNull
    public final TextView tvActivityExchangeCurrencyAddAccountNumberError;

    @NonNull
    public final TextView tvActivityExchangeCurrencyAddAccountNumberHint;

    @NonNull
    public final TextView tvActivityGlobalFastAddAccountIdNoError;

    @NonNull
    public final TextView tvActivityGlobalFastAddAccountIdNoHint;

    @NonNull
    public final TextView tvActivityGlobalFastAddAccountType;

    @NonNull
    public final TextView tvActivityGlobalFastAddAccountTypeError;

    @NonNull
    public final TextView tvActivityGlobalFastAddAccountTypeHint;

    /**
     * Private, so bind is the only way to obtain an instance, and bind passes only views it has
     * already null-checked. Many parameters share the type TextView. If two are swapped in bind's
     * call, the code still compiles but the wrong views land in the fields, so the argument order
     * here and in bind must stay identical.
     */
    private ActivityGlobalFastAddAccountBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatButton btnActivityExchangeCurrencyAddAccountSave,
            @NonNull EditText etActivityExchangeCurrencyAddAccountMobile,
            @NonNull EditText etActivityExchangeCurrencyAddAccountName,
            @NonNull EditText etActivityExchangeCurrencyAddAccountNumber,
            @NonNull EditText etActivityGlobalFastAddAccountIdNo,
            @NonNull InputItemLayout itemAddress, @NonNull TextItemLayout itemBusinessType,
            @NonNull TextItemLayout itemKinship,
            @NonNull LinearLayout layoutGlobalFastAddAccountBankName,
            @NonNull LinearLayout layoutGlobalFastAddAccountIdNo,
            @NonNull LinearLayout layoutGlobalFastAddAccountMobile,
            @NonNull TextView tvActivityExchangeCurrencyAddAccountBank,
            @NonNull TextView tvActivityExchangeCurrencyAddAccountBankError,
            @NonNull TextView tvActivityExchangeCurrencyAddAccountBankHint,
            @NonNull TextView tvActivityExchangeCurrencyAddAccountCurrency,
            @NonNull TextView tvActivityExchangeCurrencyAddAccountCurrencyError,
            @NonNull TextView tvActivityExchangeCurrencyAddAccountCurrencyHint,
            @NonNull TextView tvActivityExchangeCurrencyAddAccountMobileError,
            @NonNull TextView tvActivityExchangeCurrencyAddAccountMobileHint,
            @NonNull TextView tvActivityExchangeCurrencyAddAccountNameError,
            @NonNull TextView tvActivityExchangeCurrencyAddAccountNameHint,
            @NonNull TextView tvActivityExchangeCurrencyAddAccountNumberError,
            @NonNull TextView tvActivityExchangeCurrencyAddAccountNumberHint,
            @NonNull TextView tvActivityGlobalFastAddAccountIdNoError,
            @NonNull TextView tvActivityGlobalFastAddAccountIdNoHint,
            @NonNull TextView tvActivityGlobalFastAddAccountType,
            @NonNull TextView tvActivityGlobalFastAddAccountTypeError,
            @NonNull TextView tvActivityGlobalFastAddAccountTypeHint) {
        // Plain field assignments with no copying or checks. Validation has already happened in
        // bind, which is the sole caller.
        this.rootView = rootView;
        this.btnActivityExchangeCurrencyAddAccountSave = btnActivityExchangeCurrencyAddAccountSave;
        this.etActivityExchangeCurrencyAddAccountMobile = etActivityExchangeCurrencyAddAccountMobile;
        this.etActivityExchangeCurrencyAddAccountName = etActivityExchangeCurrencyAddAccountName;
        this.etActivityExchangeCurrencyAddAccountNumber = etActivityExchangeCurrencyAddAccountNumber;
        this.etActivityGlobalFastAddAccountIdNo = etActivityGlobalFastAddAccountIdNo;
        this.itemAddress = itemAddress;
        this.itemBusinessType = itemBusinessType;
        this.itemKinship = itemKinship;
        this.layoutGlobalFastAddAccountBankName = layoutGlobalFastAddAccountBankName;
        this.layoutGlobalFastAddAccountIdNo = layoutGlobalFastAddAccountIdNo;
        this.layoutGlobalFastAddAccountMobile = layoutGlobalFastAddAccountMobile;
        this.tvActivityExchangeCurrencyAddAccountBank = tvActivityExchangeCurrencyAddAccountBank;
        this.tvActivityExchangeCurrencyAddAccountBankError = tvActivityExchangeCurrencyAddAccountBankError;
        this.tvActivityExchangeCurrencyAddAccountBankHint = tvActivityExchangeCurrencyAddAccountBankHint;
        this.tvActivityExchangeCurrencyAddAccountCurrency = tvActivityExchangeCurrencyAddAccountCurrency;
        this.tvActivityExchangeCurrencyAddAccountCurrencyError = tvActivityExchangeCurrencyAddAccountCurrencyError;
        this.tvActivityExchangeCurrencyAddAccountCurrencyHint = tvActivityExchangeCurrencyAddAccountCurrencyHint;
        this.tvActivityExchangeCurrencyAddAccountMobileError = tvActivityExchangeCurrencyAddAccountMobileError;
        this.tvActivityExchangeCurrencyAddAccountMobileHint = tvActivityExchangeCurrencyAddAccountMobileHint;
        this.tvActivityExchangeCurrencyAddAccountNameError = tvActivityExchangeCurrencyAddAccountNameError;
        this.tvActivityExchangeCurrencyAddAccountNameHint = tvActivityExchangeCurrencyAddAccountNameHint;
        this.tvActivityExchangeCurrencyAddAccountNumberError = tvActivityExchangeCurrencyAddAccountNumberError;
        this.tvActivityExchangeCurrencyAddAccountNumberHint = tvActivityExchangeCurrencyAddAccountNumberHint;
        this.tvActivityGlobalFastAddAccountIdNoError = tvActivityGlobalFastAddAccountIdNoError;
        this.tvActivityGlobalFastAddAccountIdNoHint = tvActivityGlobalFastAddAccountIdNoHint;
        this.tvActivityGlobalFastAddAccountType = tvActivityGlobalFastAddAccountType;
        this.tvActivityGlobalFastAddAccountTypeError = tvActivityGlobalFastAddAccountTypeError;
        this.tvActivityGlobalFastAddAccountTypeHint = tvActivityGlobalFastAddAccountTypeHint;
    }

    /**
     * Returns the same ScrollView instance on every call, with the covariant return type narrowing
     * ViewBinding's View so callers need no cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating without a parent. The root is created detached, and the caller must
     * attach it, for example as an activity's content view.
     */
    @NonNull
    public static ActivityGlobalFastAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityGlobalFastAddAccountBinding.inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly. When attachToParent is false, parent may be null and is then used only by the
     * inflater.
     */
    @NonNull
    public static ActivityGlobalFastAddAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root rather than
        // parent. bind needs that root both to search for children and to cast to ScrollView.
        // Passing parent, when non-null, still lets the inflater build the root's layout params
        // from parent's type.
        View root = inflater.inflate(R.layout.activity_global_fast_add_account, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation appends the root as parent's last child, giving
            // the same effect as attaching during inflation while keeping the returned view the
            // layout root.
            parent.addView(root);
        }
        // Lookups run only after any attachment, so a missing id throws with the root already
        // added to parent.
        return ActivityGlobalFastAddAccountBinding.bind(root);
    }

    /**
     * Accepts any view already inflated from this layout, for example one inflated elsewhere. The
     * lookups search beneath rootView, and the final cast requires rootView itself to be a
     * ScrollView.
     */
    @NonNull
    public static ActivityGlobalFastAddAccountBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed, which the throw below reports.
        int id;
        // Each step stores an id in id, looks it up, and either continues or breaks out. Leaving
        // the block early therefore always skips the return and falls through to the throw.
        missingId: {
            // The sequence fixes which id is reported when several are absent: the first one
            // checked. For example, if both item_address and item_kinship are missing, the lookup
            // breaks at item_address and the message names it, so item_kinship is never examined.
            id = R.id.btn_activity_exchange_currency_add_account_save;
            AppCompatButton btnActivityExchangeCurrencyAddAccountSave = ViewBindings.findChildViewById(rootView, id);
            if (btnActivityExchangeCurrencyAddAccountSave == null) {
                break missingId;
            }

            id = R.id.et_activity_exchange_currency_add_account_mobile;
            EditText etActivityExchangeCurrencyAddAccountMobile = ViewBindings.findChildViewById(rootView, id);
            if (etActivityExchangeCurrencyAddAccountMobile == null) {
                break missingId;
            }

            id = R.id.et_activity_exchange_currency_add_account_name;
            EditText etActivityExchangeCurrencyAddAccountName = ViewBindings.findChildViewById(rootView, id);
            if (etActivityExchangeCurrencyAddAccountName == null) {
                break missingId;
            }

            id = R.id.et_activity_exchange_currency_add_account_number;
            EditText etActivityExchangeCurrencyAddAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (etActivityExchangeCurrencyAddAccountNumber == null) {
                break missingId;
            }

            id = R.id.et_activity_global_fast_add_account_id_no;
            EditText etActivityGlobalFastAddAccountIdNo = ViewBindings.findChildViewById(rootView, id);
            if (etActivityGlobalFastAddAccountIdNo == null) {
                break missingId;
            }

            // The first custom view class looked up. findChildViewById returns the found view
            // under the declared type, so a wrong element type here fails at this assignment and
            // not later in a caller.
            id = R.id.item_address;
            InputItemLayout itemAddress = ViewBindings.findChildViewById(rootView, id);
            if (itemAddress == null) {
                break missingId;
            }

            id = R.id.item_business_type;
            TextItemLayout itemBusinessType = ViewBindings.findChildViewById(rootView, id);
            if (itemBusinessType == null) {
                break missingId;
            }

            id = R.id.item_kinship;
            TextItemLayout itemKinship = ViewBindings.findChildViewById(rootView, id);
            if (itemKinship == null) {
                break missingId;
            }

            id = R.id.layout_global_fast_add_account_bank_name;
            LinearLayout layoutGlobalFastAddAccountBankName = ViewBindings.findChildViewById(rootView, id);
            if (layoutGlobalFastAddAccountBankName == null) {
                break missingId;
            }

            id = R.id.layout_global_fast_add_account_id_no;
            LinearLayout layoutGlobalFastAddAccountIdNo = ViewBindings.findChildViewById(rootView, id);
            if (layoutGlobalFastAddAccountIdNo == null) {
                break missingId;
            }

            id = R.id.layout_global_fast_add_account_mobile;
            LinearLayout layoutGlobalFastAddAccountMobile = ViewBindings.findChildViewById(rootView, id);
            if (layoutGlobalFastAddAccountMobile == null) {
                break missingId;
            }

            id = R.id.tv_activity_exchange_currency_add_account_bank;
            TextView tvActivityExchangeCurrencyAddAccountBank = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityExchangeCurrencyAddAccountBank == null) {
                break missingId;
            }

            id = R.id.tv_activity_exchange_currency_add_account_bank_error;
            TextView tvActivityExchangeCurrencyAddAccountBankError = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityExchangeCurrencyAddAccountBankError == null) {
                break missingId;
            }

            id = R.id.tv_activity_exchange_currency_add_account_bank_hint;
            TextView tvActivityExchangeCurrencyAddAccountBankHint = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityExchangeCurrencyAddAccountBankHint == null) {
                break missingId;
            }

            id = R.id.tv_activity_exchange_currency_add_account_currency;
            TextView tvActivityExchangeCurrencyAddAccountCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityExchangeCurrencyAddAccountCurrency == null) {
                break missingId;
            }

            id = R.id.tv_activity_exchange_currency_add_account_currency_error;
            TextView tvActivityExchangeCurrencyAddAccountCurrencyError = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityExchangeCurrencyAddAccountCurrencyError == null) {
                break missingId;
            }

            id = R.id.tv_activity_exchange_currency_add_account_currency_hint;
            TextView tvActivityExchangeCurrencyAddAccountCurrencyHint = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityExchangeCurrencyAddAccountCurrencyHint == null) {
                break missingId;
            }

            id = R.id.tv_activity_exchange_currency_add_account_mobile_error;
            TextView tvActivityExchangeCurrencyAddAccountMobileError = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityExchangeCurrencyAddAccountMobileError == null) {
                break missingId;
            }

            id = R.id.tv_activity_exchange_currency_add_account_mobile_hint;
            TextView tvActivityExchangeCurrencyAddAccountMobileHint = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityExchangeCurrencyAddAccountMobileHint == null) {
                break missingId;
            }

            id = R.id.tv_activity_exchange_currency_add_account_name_error;
            TextView tvActivityExchangeCurrencyAddAccountNameError = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityExchangeCurrencyAddAccountNameError == null) {
                break missingId;
            }

            id = R.id.tv_activity_exchange_currency_add_account_name_hint;
            TextView tvActivityExchangeCurrencyAddAccountNameHint = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityExchangeCurrencyAddAccountNameHint == null) {
                break missingId;
            }

            id = R.id.tv_activity_exchange_currency_add_account_number_error;
            TextView tvActivityExchangeCurrencyAddAccountNumberError = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityExchangeCurrencyAddAccountNumberError == null) {
                break missingId;
            }

            id = R.id.tv_activity_exchange_currency_add_account_number_hint;
            TextView tvActivityExchangeCurrencyAddAccountNumberHint = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityExchangeCurrencyAddAccountNumberHint == null) {
                break missingId;
            }

            id = R.id.tv_activity_global_fast_add_account_id_no_error;
            TextView tvActivityGlobalFastAddAccountIdNoError = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityGlobalFastAddAccountIdNoError == null) {
                break missingId;
            }

            id = R.id.tv_activity_global_fast_add_account_id_no_hint;
            TextView tvActivityGlobalFastAddAccountIdNoHint = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityGlobalFastAddAccountIdNoHint == null) {
                break missingId;
            }

            id = R.id.tv_activity_global_fast_add_account_type;
            TextView tvActivityGlobalFastAddAccountType = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityGlobalFastAddAccountType == null) {
                break missingId;
            }

            id = R.id.tv_activity_global_fast_add_account_type_error;
            TextView tvActivityGlobalFastAddAccountTypeError = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityGlobalFastAddAccountTypeError == null) {
                break missingId;
            }

            id = R.id.tv_activity_global_fast_add_account_type_hint;
            TextView tvActivityGlobalFastAddAccountTypeHint = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityGlobalFastAddAccountTypeHint == null) {
                break missingId;
            }

            // Reached only after all the null checks have passed. The cast throws
            // ClassCastException if the layout's root element is not a ScrollView, even though
            // every child was found.
            return new ActivityGlobalFastAddAccountBinding((ScrollView) rootView,
                    btnActivityExchangeCurrencyAddAccountSave,
                    etActivityExchangeCurrencyAddAccountMobile,
                    etActivityExchangeCurrencyAddAccountName,
                    etActivityExchangeCurrencyAddAccountNumber,
                    etActivityGlobalFastAddAccountIdNo, itemAddress, itemBusinessType,
                    itemKinship, layoutGlobalFastAddAccountBankName,
                    layoutGlobalFastAddAccountIdNo, layoutGlobalFastAddAccountMobile,
                    tvActivityExchangeCurrencyAddAccountBank,
                    tvActivityExchangeCurrencyAddAccountBankError,
                    tvActivityExchangeCurrencyAddAccountBankHint,
                    tvActivityExchangeCurrencyAddAccountCurrency,
                    tvActivityExchangeCurrencyAddAccountCurrencyError,
                    tvActivityExchangeCurrencyAddAccountCurrencyHint,
                    tvActivityExchangeCurrencyAddAccountMobileError,
                    tvActivityExchangeCurrencyAddAccountMobileHint,
                    tvActivityExchangeCurrencyAddAccountNameError,
                    tvActivityExchangeCurrencyAddAccountNameHint,
                    tvActivityExchangeCurrencyAddAccountNumberError,
                    tvActivityExchangeCurrencyAddAccountNumberHint,
                    tvActivityGlobalFastAddAccountIdNoError,
                    tvActivityGlobalFastAddAccountIdNoHint, tvActivityGlobalFastAddAccountType,
                    tvActivityGlobalFastAddAccountTypeError,
                    tvActivityGlobalFastAddAccountTypeHint);
        }
        // getResourceName turns the failing numeric id into its package:type/entry form. For
        // example, a missing item_kinship yields "com.brirotix.cash:id/item_kinship", which is
        // more useful to read than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name. A caller sees one
        // exception for the first missing view rather than a list of every absent one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
