package com.brirotix.cash.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;

import com.brirotix.cash.R;
import com.brirotix.cash.classes.City;
import com.brirotix.cash.classes.Country;
import com.brirotix.cash.classes.TransferProvince;
import com.brirotix.cash.utils.CountryFlagUtil;
import com.brirotix.cash.utils.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AssetsTest {

    @Test
    public void bundledListsLoadAndAgreeWithTheAppsCodes() {
        Context context = RuntimeEnvironment.getApplication();

        CityAndCountryList world = CityAndCountryList.getList(context);
        assertTrue(world.getCountryList().size() > 240);
        for (Country country : world.getCountryList()) {
            assertNotEquals(country.getCode(), R.drawable.alpha0, CountryFlagUtil.getCountryFlag(context, country.getCode()));
        }
        assertEquals("Germany", world.getCountry("DE").getEnglish());
        assertEquals("86", world.getCountry("CN").getCountryCode());
        assertNull(world.getCountryOrNull("ZZ"));
        assertFalse(world.getCityList("LT").isEmpty());
        for (City city : world.getCityList("CN")) {
            assertEquals("CN", city.getCountryCode());
        }
        // the stand-in server numbers a country's cities the same way
        assertEquals("Vilnius", world.getCity("LT01").getName());

        List<City> french = CityList.getList(context).getCityList("FR");
        assertEquals("Paris", french.get(0).getName());

        // a US transfer picks a state, then that state's cities
        List<TransferProvince> states = new ArrayList<>(TransferProvinceList.getList(context).selectCityWithCountry("US"));
        assertEquals(51, states.size());
        for (TransferProvince state : states) {
            assertFalse(state.getCode(), TransferCityList.getList(context).selectCityWithParent(state.getCode()).isEmpty());
        }
        assertEquals(34, TransferProvinceList.getList(context).selectCityWithCountry("CN").size());
        assertEquals("United Kingdom", TransferCountryList.getList(context).getCountryWithCode("GB").getNameeng());

        Set<String> sepa = new HashSet<>();
        for (Country country : SepaCountryList.getList(context).getCountryList()) {
            sepa.add(country.getCode());
        }
        assertEquals(new HashSet<>(Arrays.asList(context.getResources().getStringArray(R.array.euro_country_31_and_5))), sepa);
        List<String> eea = Arrays.asList(context.getResources().getStringArray(R.array.euro_country_31));
        String[] eeaPhone = context.getResources().getStringArray(R.array.euro_country_code);
        for (int i = 0; i < eea.size(); i++) {
            assertEquals(eea.get(i), eeaPhone[i], ResidentCountryList.getList(context).getCountry(eea.get(i)).getCountryCode());
        }

        assertFalse(BusinessScopeList.getList(context).getCityList().isEmpty());
        assertFalse(Util.getBank(context).isEmpty());
        assertEquals("Bank of China", Util.getNameWithCode(context, "BOC"));
        assertNotNull(Typeface.createFromAsset(context.getAssets(), "markoffcpro.ttf"));
    }

    @Test
    public void citiesGivenForOneCountryStayWhenAnotherIsAsked() {
        Context context = RuntimeEnvironment.getApplication();
        List<City> french = CityList.getList(context).getCityList("FR");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Berlin", CityList.getList(context).getCityList("DE").get(0).getName());
        assertEquals(3, french.size());
        assertEquals("Paris", french.get(0).getName());
    }
}
