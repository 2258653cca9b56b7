// Stand-in API server: the countries, cities and currencies it serves (ISO alpha-2 country codes, as the app's pickers use).
package com.brirotix.cash.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Geo {

    public static class Country {
        public final String code;
        public final String name;
        /** Dialling code without "+". */
        public final String dialCode;
        /** Currency the bank serves the country in (one of its own currencies). */
        public final String currency;

        Country(String code, String name, String dialCode, String currency) {
            this.code = code;
            this.name = name;
            this.dialCode = dialCode;
            this.currency = currency;
        }
    }

    public static class City {
        public final String code;
        public final String countryCode;
        public final String name;
        public final String chineseName;

        City(String code, String countryCode, String name, String chineseName) {
            this.code = code;
            this.countryCode = countryCode;
            this.name = name;
            this.chineseName = chineseName;
        }
    }

    /** code|name|dial code|currency|cities (English[:Chinese], comma separated). */
    private static final String[] TABLE = {
            "AT|Austria|43|EUR|Vienna,Graz,Linz",
            "BE|Belgium|32|EUR|Brussels,Antwerp,Ghent",
            "BG|Bulgaria|359|EUR|Sofia,Plovdiv,Varna",
            "HR|Croatia|385|EUR|Zagreb,Split,Rijeka",
            "CY|Cyprus|357|EUR|Nicosia,Limassol,Larnaca",
            "CZ|Czech Republic|420|EUR|Prague,Brno,Ostrava",
            "DK|Denmark|45|EUR|Copenhagen,Aarhus,Odense",
            "EE|Estonia|372|EUR|Tallinn,Tartu,Narva",
            "FI|Finland|358|EUR|Helsinki,Espoo,Tampere",
            "FR|France|33|EUR|Paris,Lyon,Marseille",
            "DE|Germany|49|EUR|Berlin,Hamburg,Munich,Frankfurt",
            "GR|Greece|30|EUR|Athens,Thessaloniki,Patras",
            "HU|Hungary|36|EUR|Budapest,Debrecen,Szeged",
            "IS|Iceland|354|EUR|Reykjavik,Kopavogur,Akureyri",
            "IE|Ireland|353|EUR|Dublin,Cork,Galway",
            "IT|Italy|39|EUR|Rome,Milan,Naples",
            "LV|Latvia|371|EUR|Riga,Daugavpils,Liepaja",
            "LI|Liechtenstein|423|CHF|Vaduz,Schaan,Balzers",
            "LT|Lithuania|370|EUR|Vilnius,Kaunas,Klaipeda",
            "LU|Luxembourg|352|EUR|Luxembourg,Esch-sur-Alzette,Differdange",
            "MT|Malta|356|EUR|Valletta,Birkirkara,Sliema",
            "NL|Netherlands|31|EUR|Amsterdam,Rotterdam,The Hague",
            "NO|Norway|47|EUR|Oslo,Bergen,Trondheim",
            "PL|Poland|48|EUR|Warsaw,Krakow,Gdansk",
            "PT|Portugal|351|EUR|Lisbon,Porto,Braga",
            "RO|Romania|40|EUR|Bucharest,Cluj-Napoca,Iasi",
            "SK|Slovakia|421|EUR|Bratislava,Kosice,Zilina",
            "SI|Slovenia|386|EUR|Ljubljana,Maribor,Celje",
            "ES|Spain|34|EUR|Madrid,Barcelona,Valencia",
            "SE|Sweden|46|EUR|Stockholm,Gothenburg,Malmo",
            "CH|Switzerland|41|CHF|Zurich,Geneva,Basel",
            "GB|United Kingdom|44|GBP|London,Manchester,Edinburgh",
            "US|United States|1|USD|New York,Los Angeles,Chicago",
            "CN|China|86|CNY|Beijing:北京,Shanghai:上海,Guangzhou:广州,Shenzhen:深圳",
            "HK|Hong Kong|852|HKD|Hong Kong:香港,Kowloon:九龙",
    };

    /** code|name|symbol */
    private static final String[] CURRENCIES = {
            "EUR|Euro|€", "USD|US Dollar|$", "GBP|Pound Sterling|£", "CHF|Swiss Franc|CHF", "CNY|Chinese Yuan|¥", "HKD|Hong Kong Dollar|HK$",
    };

    public static final Map<String, Country> COUNTRIES = new LinkedHashMap<>();
    public static final List<City> CITIES = new ArrayList<>();

    static {
        for (String row : TABLE) {
            String[] cols = row.split("\\|");
            COUNTRIES.put(cols[0], new Country(cols[0], cols[1], cols[2], cols[3]));
            String[] cities = cols[4].split(",");
            for (int i = 0; i < cities.length; i++) {
                String[] names = cities[i].split(":");
                CITIES.add(new City(cols[0] + String.format("%02d", i + 1), cols[0], names[0], names.length > 1 ? names[1] : names[0]));
            }
        }
    }

    /** All country codes, comma separated. */
    public static String countryCodes() {
        return String.join(",", COUNTRIES.keySet());
    }

    public static List<City> cities(String countryCode) {
        List<City> list = new ArrayList<>();
        for (City city : CITIES) {
            if (city.countryCode.equals(countryCode)) {
                list.add(city);
            }
        }
        return list;
    }

    public static City city(String code) {
        for (City city : CITIES) {
            if (city.code.equals(code)) {
                return city;
            }
        }
        return null;
    }

    /** [code, name, symbol] of a currency, or null. */
    public static String[] currency(String code) {
        for (String row : CURRENCIES) {
            if (row.startsWith(code + "|")) {
                return row.split("\\|");
            }
        }
        return null;
    }
}
