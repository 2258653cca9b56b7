package com.brirotix.cash.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brirotix.cash.R;

/**
 * Ties a hint label to its field. While the field is focused or holds text, the hint text sits in
 * the label above it; otherwise it goes back into the field's own hint and the label is blank.
 * With check set, a filled field also gets the "entered correctly" mark on its label and hides
 * its error line; an emptied one loses the mark.
 */
public class EditTextShowUtil {

    private final TextView tv_hint;
    private final TextView tv_field;
    private final boolean check;
    private final TextView tv_error;

    /**
     * Field may be an EditText or a picker TextView whose text is set by a selection.
     */
    public EditTextShowUtil(TextView tv_hint, TextView tv_field) {
        this(tv_hint, tv_field, false, null);
    }

    public EditTextShowUtil(TextView tv_hint, boolean check, EditText et_field) {
        this(tv_hint, et_field, check, null);
    }

    public EditTextShowUtil(TextView tv_hint, TextView tv_field, boolean check, TextView tv_error) {
        this.tv_hint = tv_hint;
        this.tv_field = tv_field;
        this.check = check;
        this.tv_error = tv_error;
        tv_field.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                showHint();
            }
        });
        tv_field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showHint();
                if (EditTextShowUtil.this.check) {
                    if (StringUtil.isEmpty(s.toString())) {
                        hintCorrectly(EditTextShowUtil.this.tv_hint);
                    } else {
                        showCorrectly(EditTextShowUtil.this.tv_hint);
                        if (EditTextShowUtil.this.tv_error != null) {
                            EditTextShowUtil.this.tv_error.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        });
        showHint();
    }

    private void showHint() {
        boolean up = tv_field.hasFocus() || tv_field.getText().length() > 0;
        boolean labelBlank = StringUtil.isEmpty(tv_hint.getText().toString());
        if (up && labelBlank && tv_field.getHint() != null) {
            tv_hint.setText(tv_field.getHint());
            tv_field.setHint("");
        } else if (!up && !labelBlank) {
            tv_field.setHint(tv_hint.getText());
            tv_hint.setText("");
        }
    }

    /**
     * Marks the label as entered correctly.
     */
    public static void showCorrectly(TextView tv_hint) {
        showCorrectly(tv_hint.getContext(), tv_hint);
    }

    public static void showCorrectly(Context context, TextView tv_hint) {
        TextHintShowUtil.TextHintShowUtil(context, tv_hint, true);
    }

    public static void hintCorrectly(TextView tv_hint) {
        TextHintShowUtil.TextHintShowUtil(tv_hint.getContext(), tv_hint, false);
    }

    /**
     * Gives a field new hint wording (e.g. when the holder type changes): it goes where the hint
     * shows now, the label while the field is focused or filled, else the field's own hint. The
     * error line, worded after the old hint, is hidden.
     */
    public static void setEditHint(TextView tv_field, TextView tv_hint, String hint, TextView tv_error) {
        if (StringUtil.isEmpty(tv_hint.getText().toString())) {
            tv_field.setHint(hint);
        } else {
            tv_hint.setText(hint);
        }
        tv_error.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows "please enter <field>" under an empty input field and drops its mark.
     */
    public static void setEditError(Context context, TextView tv_error, EditText et_field, TextView tv_hint) {
        showError(context, tv_error, et_field, tv_hint);
    }

    /**
     * Same for a picker field that has no value yet.
     */
    public static void setTextError(Context context, TextView tv_error, TextView tv_field, TextView tv_hint) {
        showError(context, tv_error, tv_field, tv_hint);
    }

    private static void showError(Context context, TextView tv_error, TextView tv_field, TextView tv_hint) {
        String name = tv_hint.getText().toString().trim();
        if (StringUtil.isEmpty(name) && tv_field.getHint() != null) {
            name = tv_field.getHint().toString().trim();
        }
        tv_error.setText(String.format(context.getResources().getString(R.string.global_fast_add_please_input), name.toLowerCase()));
        tv_error.setVisibility(View.VISIBLE);
        hintCorrectly(tv_hint);
    }
}
