/*
 * Helpers that set or clear the left compound drawable of a TextView. One toggles a fixed
 * correct-input icon at its intrinsic size, and the other two first size a given drawable from
 * PhoneInfo dimensions.
 */
package com.brirotix.cash.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.data.PhoneInfo;

public class TextHintShowUtil {
    /**
     * 输入框输入正确时显示一个输入正确的icon
     * @param textView
     */
    public static void TextHintShowUtil(Context mContext, TextView textView,boolean showFlag)
    {
        // A false showFlag removes all four compound drawables, not only the left icon.
        if(showFlag)
        {
            Drawable drawable=mContext.getResources().getDrawable(R.drawable.input_icon_entered_correctly);
            textView.setCompoundDrawablesWithIntrinsicBounds( drawable, null, null, null );
        }
        else
        {
            textView.setCompoundDrawablesWithIntrinsicBounds( null, null, null, null );
        }
    }
    public static void textSetFlag( TextView textView, Drawable drawable)
    {
        if (drawable != null)
        {

            // setCompoundDrawables uses the bounds as given, so they must be set first; a null
            // drawable simply clears the left slot.
            drawable.setBounds( 0, 0, PhoneInfo.getPhoneInfo().getWidth_50(), PhoneInfo.getPhoneInfo().getHeight_33() );
            // /这一步必须要做,否则不会显示.
        }
        textView.setCompoundDrawables( drawable, null, null, null ); //设置左图标
    }
    public static void textSetFlagHeight( TextView textView, Drawable drawable)
    {
        if (drawable != null)
        {
            // Keeps the drawable's own width and takes only the height from PhoneInfo.
            drawable.setBounds( 0, 0, drawable.getIntrinsicWidth(), PhoneInfo.getPhoneInfo().getHeight_33() );
            // /这一步必须要做,否则不会显示.
        }
        textView.setCompoundDrawables( drawable, null, null, null ); //设置左图标
    }
}
