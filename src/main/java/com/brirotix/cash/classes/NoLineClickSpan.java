package com.brirotix.cash.classes;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable text span that is drawn in the paint's link color without an underline.
 */
public class NoLineClickSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        // The color is copied from linkColor so the span still looks like a link once the
        // underline is removed.
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
    }

}
