package com.brirotix.cash.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.classes.ClickItem;
import com.brirotix.cash.listeners.OnItemClickListener;
import com.brirotix.cash.utils.StringUtil;

/**
 * Picker row (layout_text_item): like InputItemLayout, but the value is chosen from a list rather
 * than typed. The label is the android:hint of the element; it shows in the value text while
 * nothing is chosen and above it once a value is. Clicks on the value text go to the
 * OnItemClickListener given to setTextOnClick, with the text left disabled until
 * setTextClickable(true).
 */
public class TextItemLayout extends LinearLayout {

    TextView tv_hint, tv_show, tv_error;
    ImageView img_flag;
    String hint;
    boolean isFlag = false;//是否已选择

    public TextItemLayout(Context context) {
        this(context, null);
    }

    public TextItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        hint = a.getString(0);
        a.recycle();
        if (hint == null) {
            hint = "";
        }

        View view = LayoutInflater.from(context).inflate(R.layout.layout_text_item, this, false);
        tv_hint = (TextView) view.findViewById(R.id.tv_layout_text_item_hint);
        tv_show = (TextView) view.findViewById(R.id.tv_layout_text_item_show);
        tv_error = (TextView) view.findViewById(R.id.tv_layout_text_item_error);
        img_flag = (ImageView) view.findViewById(R.id.img_layout_text_item_flag);
        tv_hint.setText("");
        tv_show.setText("");
        tv_show.setHint(hint);
        tv_error.setVisibility(View.INVISIBLE);
        img_flag.setVisibility(View.GONE);
        addView(view);
    }

    /**
     * Shows the chosen value; an empty one clears the choice.
     */
    public void setTextShow(String text) {
        tv_show.setText(text);
        if (StringUtil.isEmpty(text)) {
            isFlag = false;
            tv_hint.setText("");
            img_flag.setVisibility(View.GONE);
        } else {
            isFlag = true;
            tv_hint.setText(hint);
            img_flag.setImageResource(R.drawable.input_icon_entered_correctly);
            img_flag.setVisibility(View.VISIBLE);
            hintError();
        }
    }

    public void setTextOnClick(final ClickItem.ClickViewFlag flag, final OnItemClickListener listener) {
        tv_show.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setTextClickable(false);
                ClickItem item = new ClickItem();
                item.clickViewId = ClickItem.ClickViewId.TEXT;
                item.clickViewFlag = flag;
                listener.onItemClick(item);
            }
        });
    }

    public View getTextView() {
        return tv_show;
    }

    public void setTextClickable(boolean clickable) {
        tv_show.setClickable(clickable);
        tv_show.setEnabled(clickable);
    }

    /**
     * True once a value is chosen.
     */
    public boolean isFlag() {
        return isFlag;
    }

    /**
     * Asks for the value, naming the label in lower case.
     */
    public void setError() {
        tv_error.setText(String.format(getResources().getString(R.string.global_fast_add_please_input),
                hint.trim().toLowerCase()));
        tv_error.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE keeps the error line's space, so the row height does not change.
     */
    public void hintError() {
        tv_error.setVisibility(View.INVISIBLE);
    }
}
