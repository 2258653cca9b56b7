package com.brirotix.cash.utils;

import android.content.Context;

import com.brirotix.cash.R;

import java.util.Locale;

public class CountryFlagUtil {

    /**
     * Flag drawable "national_flag_" + lower-cased country code ("DE" gives national_flag_de).
     * Callers pass the id straight to getDrawable, so a country without a flag gets the
     * transparent alpha0 instead of -1.
     */
    public static int getCountryFlag(Context context, String countryCode) {
        int id = StringUtil.isEmpty(countryCode) ? -1
                : GetResourcesUtils.getDrawableId(context, "national_flag_" + countryCode.trim().toLowerCase(Locale.ROOT));
        return id == -1 ? R.drawable.alpha0 : id;
    }
}
