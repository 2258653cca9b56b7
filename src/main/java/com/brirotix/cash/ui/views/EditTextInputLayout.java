/*
 * Wraps a single input view between a hint label above and an error label below, and moves the
 * input's hint text into the top label while the field is focused or filled. The constructor
 * builds the hint label, an inner frame and the error label from styled attributes. addView then
 * routes any later EditText or TextView child into that frame and attaches listeners to it. For an
 * EditText, a text watcher keeps isInputFlag true while the text is non-empty, and the focus
 * listener swaps the hint only while that flag is false; for a plain TextView, the swap follows
 * the text alone.
 */
package com.brirotix.cash.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;

/**
 * Vertical layout that shows a hint text above its input view and an error text below it.
 */

public class EditTextInputLayout extends LinearLayout {

    /**
     * Label above the input; it holds the moved hint text and is empty while the hint sits on the
     * input itself.
     */
    TextView mHint;

    FrameLayout mLayout;

    TextView mError;

    /**
     * True while the EditText holds text; only its text watcher sets it, and the focus listener
     * reads it so a filled field keeps its hint in the top label after losing focus.
     */
    boolean isInputFlag = false;

    EditText mEditText;

    TextView mText;

    public EditTextInputLayout(Context context) {
        this(context, null);
    }

    public EditTextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTextInputLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(android.widget.LinearLayout.VERTICAL);
        setWillNotDraw(false);
        // Lets the layout show the drawable states of its children, such as focused, through the
        // inner frame which does the same at its level.
        setAddStatesFromChildren(true);

        // All attribute reads must happen before a.recycle() below; each read has a fallback (size
        // 0, a fixed colour, no drawable) for when the attribute is unset.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditTextInputLayout);
        mHint = new TextView(context);
        mHint.setTextSize(a.getDimensionPixelSize(R.styleable.EditTextInputLayout_editInputHintSize, 0));
        mHint.setTextColor(a.getColor(R.styleable.EditTextInputLayout_editInputHintColor, Color.parseColor("#303F9F")));
        mHint.setCompoundDrawablesWithIntrinsicBounds(a.getDrawable(R.styleable.EditTextInputLayout_editInputHintDrawable), null, null, null);
        // Index 0 takes the superclass branch of addView, so the hint label is always the first
        // child.
        addView(mHint, 0, new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mLayout = new FrameLayout(context);
        mLayout.setAddStatesFromChildren(true);
        // This single-argument call reaches addView with index -1; a FrameLayout is neither an
        // EditText nor a TextView, so it is appended as the second child.
        addView(mLayout);

        mError = new TextView(context);
        mError.setTextSize(a.getDimension(R.styleable.EditTextInputLayout_editInputErrorSize, 0));
        mError.setTextColor(a.getColor(R.styleable.EditTextInputLayout_editInputErrorColor, Color.parseColor("#303F9F")));
        mError.setCompoundDrawablesWithIntrinsicBounds(a.getDrawable(R.styleable.EditTextInputLayout_editInputErrorDrawable), null, null, null);
        a.recycle();
        // Two children exist at this point, so index 2 appends the error label last, and the
        // explicit index keeps it out of the frame-routing branch.
        addView(mError, 2, new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Indexes 0 and 2 are kept for the labels added in the constructor; children inflated from
        // layout XML arrive here with other indexes, typically -1.
        switch (index) {
            case 0:
            case 2:
                super.addView(child, index, params);
                break;

            default:
                // EditText is tested before TextView because an EditText is also a TextView and
                // would otherwise get the TextView handling.
                if (child instanceof EditText) {
                    mLayout.addView(child, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // The frame adopts the params the caller gave the child, so the child's
                    // declared width, height and margins size the frame instead.
                    mLayout.setLayoutParams(params);
                    mEditText = (EditText) child;
                    mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            // Example: focusing an empty field with hint "Amount" shows "Amount"
                            // in the top label and clears the field hint; leaving the field still
                            // empty puts the hint back.
                            if (hasFocus && !isInputFlag) {
                                mHint.setText(mEditText.getHint());
                                mEditText.setHint("");
                            } else if (!hasFocus && !isInputFlag) {
                                mEditText.setHint(mHint.getText());
                                mHint.setText("");
                            }

                        }
                    });
                    mEditText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // This runs after each edit, so clearing the field while it has focus
                            // keeps the hint in the top label until focus leaves.
                            if (TextUtils.isEmpty(s.toString())) {
                                isInputFlag = false;
                            } else {
                                isInputFlag = true;
                            }
                        }
                    });
                } else if (child instanceof TextView) {
                    mLayout.addView(child, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    mLayout.setLayoutParams(params);
                    mText = (TextView) child;
                    mText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // For a TextView the move follows the text only: setting non-empty
                            // text lifts the hint into the top label, and setting empty text
                            // returns it.
                            if (TextUtils.isEmpty(s.toString())) {
                                mText.setHint(mHint.getText());
                                mHint.setText("");
                            } else {
                                mHint.setText(mText.getHint());
                                mText.setHint("");
                            }
                        }
                    });
                } else {
                    // Any other view type is added as a direct child at its given index, so index
                    // -1 places it after the error label.
                    super.addView(child, index, params);
                }
                break;
        }
    }
}
