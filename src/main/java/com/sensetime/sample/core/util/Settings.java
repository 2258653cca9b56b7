/*
 * Reads detection settings from shared preferences and turns them into numbers. The difficulty
 * level comes from the default preferences, and the action sequence from a separate preferences
 * file named by the same key as its entry.
 */
package com.sensetime.sample.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brirotix.cash.R;

/**
 * Single shared instance with no state, so every call reads the preferences again.
 */
public enum Settings {

    INSTANCE;

    public int getDifficulty(Context context) {
        // easy: 0, normal: 256, hard: 512, hell: 768, otherwise -1

        String comlexity = PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.COMPLEXITY, context.getString(R.string.normal));
        // A missing key reads as the normal label and gives 256; a stored value that matches no
        // label gives -1.
        if (context.getString(R.string.easy).equals(comlexity)) {
            return 0;
        } else if (context.getString(R.string.normal).equals(comlexity)) {
            return 256;
        } else if (context.getString(R.string.hard).equals(comlexity)) {
            return 512;
        } else if (context.getString(R.string.hell).equals(comlexity)) {
            return 768;
        }

        return -1;
    }

    public int[] getSequencesInt(Context context) {

        SharedPreferences globalSettings = context.getSharedPreferences(Constants.DETECTLIST,
                Context.MODE_PRIVATE);
        String detectList = globalSettings.getString(Constants.DETECTLIST, Constants.DEFAULTDETECTLIST);
        // Splits on runs of whitespace; a leading space produces an empty first token.
        String[] items = detectList.split("\\s+");
        int[] result = new int[items.length];

        // Tokens that match no label keep the array default 0, the same code as blink; e.g. the
        // mouth label followed by an unknown word gives [1, 0].
        for (int i = 0; i < items.length; i++) {
            if (context.getString(R.string.blink).equals(items[i])) {
                result[i] = 0;
            } else if (context.getString(R.string.mouth).equals(items[i])) {
                result[i] = 1;
            } else if (context.getString(R.string.yaw).equals(items[i])) {
                result[i] = 2;
            } else if (context.getString(R.string.nod).equals(items[i])) {
                result[i] = 3;
            }
        }

        return result;
    }
}
