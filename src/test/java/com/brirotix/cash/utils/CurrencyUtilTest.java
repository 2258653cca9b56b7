package com.brirotix.cash.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CurrencyUtilTest {

    Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        CurrencyUtil.setCurrency(new ArrayList());
    }

    @Test
    public void amountsGetTwoDecimalsAndTheSymbol() {
        assertEquals("€1234.50", CurrencyUtil.getAmountAndCurrencySymbol(context, "EUR", "1234.5"));
        assertEquals("-€5.00", CurrencyUtil.getAmountAndCurrencySymbol(context, "EUR", "-5"));
        assertEquals("$0.00", CurrencyUtil.getAmountAndCurrencySymbol(context, "USD", ""));
        // A code without a symbol is written after the amount.
        assertEquals("100.00 XYZ", CurrencyUtil.getAmountAndCurrencySymbol(context, "XYZ", "100"));
        assertEquals("XYZ", CurrencyUtil.getCurrencySymbolOrName(context, "XYZ"));
    }

    @Test
    public void serverDictionaryComesFirst() {
        Map<String, String> rub = new HashMap<>();
        rub.put("code", "RUB");
        rub.put("name", "卢布");
        rub.put("englishName", "Ruble");
        rub.put("symbol", "₽");
        CurrencyUtil.setCurrency(Collections.singletonList(rub));

        assertEquals("Ruble", CurrencyUtil.getCurrencyName(context, "RUB"));
        assertEquals("₽12.00", CurrencyUtil.getAmountAndCurrencySymbol(context, "rub", "12"));
    }

    @Test
    public void countryGivesItsCurrency() {
        assertEquals("EUR", CurrencyUtil.getCurrencyWithCountry(context, "DE"));
        assertEquals("CNY", CurrencyUtil.getCurrencyWithCountry(context, "cn"));
        assertEquals("", CurrencyUtil.getCurrencyWithCountry(context, ""));
    }
}
