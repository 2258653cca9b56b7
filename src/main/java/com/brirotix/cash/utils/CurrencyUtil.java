package com.brirotix.cash.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 币种字典: names, symbols and flags by ISO 4217 code. The server's dictionary (getdicts.html,
 * type "currency", set by GetCurrencyService) comes first; each entry is a map with "code",
 * "name" (Chinese), "englishName" and "symbol". Codes it lacks fall back to java.util.Currency.
 */
public class CurrencyUtil {

    private static List<Map> currencyList = new ArrayList<>();

    public static void setCurrency(List list) {
        if (list != null) {
            currencyList = new ArrayList<Map>(list);
        }
    }

    public static String getCurrencyName(Context context, String code) {
        if (StringUtil.isEmpty(code)) {
            return "";
        }
        Map item = getItem(code);
        if (item != null) {
            String name = LanguageUtil.isChinese(context) ? getValue(item, "name") : getValue(item, "englishName");
            if (StringUtil.isEmpty(name)) {
                name = LanguageUtil.isChinese(context) ? getValue(item, "englishName") : getValue(item, "name");
            }
            if (!StringUtil.isEmpty(name)) {
                return name;
            }
        }
        Currency currency = getCurrency(code);
        return currency == null ? code.toUpperCase() : currency.getDisplayName(LanguageUtil.getAppLocale(context));
    }

    /**
     * The currency's own flag "currency_flag_" + code, else the flag of the country its code
     * starts with (USD gives national_flag_us), else null (no image).
     */
    public static Drawable getCurrencyFlag(Context context, String code) {
        if (context == null || StringUtil.isEmpty(code) || code.trim().length() < 2) {
            return null;
        }
        String lower = code.trim().toLowerCase(Locale.ROOT);
        int id = GetResourcesUtils.getDrawableId(context, "currency_flag_" + lower);
        if (id == -1) {
            id = GetResourcesUtils.getDrawableId(context, "national_flag_" + lower.substring(0, 2));
        }
        return id == -1 ? null : context.getResources().getDrawable(id);
    }

    /**
     * "€", "$", "£"...; "" for a currency without a symbol of its own.
     */
    public static String getCurrencySymbol(Context context, String code) {
        if (StringUtil.isEmpty(code)) {
            return "";
        }
        Map item = getItem(code);
        if (item != null && !StringUtil.isEmpty(getValue(item, "symbol"))) {
            return getValue(item, "symbol");
        }
        Currency currency = getCurrency(code);
        if (currency == null) {
            return "";
        }
        String symbol = currency.getSymbol(Locale.US);
        if (symbol.equalsIgnoreCase(currency.getCurrencyCode())) {
            symbol = currency.getSymbol(new Locale("", code.trim().substring(0, 2).toUpperCase()));
        }
        return symbol.equalsIgnoreCase(currency.getCurrencyCode()) ? "" : symbol;
    }

    public static String getCurrencySymbolOrName(Context context, String code) {
        String symbol = getCurrencySymbol(context, code);
        return StringUtil.isEmpty(symbol) ? (code == null ? "" : code.trim().toUpperCase()) : symbol;
    }

    /**
     * Amount with two decimals after the symbol: ("EUR", "1234.5") gives "€1234.50", ("EUR",
     * "-5") gives "-€5.00". A currency without a symbol is written after the amount:
     * "100.00 CHF". An empty amount shows 0.00.
     */
    public static String getAmountAndCurrencySymbol(Context context, String code, String amount) {
        String value = Util.doubleToStr(amount == null ? "" : amount.trim());
        String sign = "";
        if (value.startsWith("-")) {
            sign = "-";
            value = value.substring(1);
        }
        String symbol = getCurrencySymbol(context, code);
        if (StringUtil.isEmpty(symbol)) {
            return sign + value + (StringUtil.isEmpty(code) ? "" : " " + code.trim().toUpperCase());
        }
        return sign + symbol + value;
    }

    /**
     * Currency used in a country: "CN" gives "CNY", "DE" gives "EUR"; "" when unknown.
     */
    public static String getCurrencyWithCountry(Context context, String countryCode) {
        if (StringUtil.isEmpty(countryCode)) {
            return "";
        }
        try {
            Currency currency = Currency.getInstance(new Locale("", countryCode.trim().toUpperCase()));
            return currency == null ? "" : currency.getCurrencyCode();
        } catch (Exception e) {
            return "";
        }
    }

    private static Map getItem(String code) {
        for (Map item : currencyList) {
            if (item != null && code.trim().equalsIgnoreCase(getValue(item, "code"))) {
                return item;
            }
        }
        return null;
    }

    private static String getValue(Map item, String key) {
        Object value = item.get(key);
        return value == null ? "" : value.toString();
    }

    private static Currency getCurrency(String code) {
        try {
            return Currency.getInstance(code.trim().toUpperCase());
        } catch (Exception e) {
            return null;
        }
    }
}
