// Stand-in for the Google Places SDK's AutocompletePrediction (served versions lack the called API): one suggested address and the parts that matched the query.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {

    private final String fullText;
    private final int[] matchedRanges;

    /** matchedRanges holds start/end pairs of the matched parts of fullText. */
    public AutocompletePrediction(String fullText, int[] matchedRanges) {
        this.fullText = fullText;
        this.matchedRanges = matchedRanges;
    }

    /** The full address; the matched parts carry style when it is not null. */
    public SpannableString getFullText(CharacterStyle style) {
        SpannableString text = new SpannableString(fullText);
        if (style != null) {
            for (int i = 0; i + 1 < matchedRanges.length; i += 2) {
                text.setSpan(CharacterStyle.wrap(style), matchedRanges[i], matchedRanges[i + 1],
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }

    @Override
    public String toString() {
        return "AutocompletePrediction{" + fullText + "}";
    }
}
