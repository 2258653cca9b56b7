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

        Country(String code, String name) {
            this.code = code;
            this.name = name;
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

    /** code|name|cities (English[:Chinese], comma separated). */
    private static final String[] TABLE = {
            "AT|Austria|Vienna,Graz,Linz",
            "BE|Belgium|Brussels,Antwerp,Ghent",
            "BG|Bulgaria|Sofia,Plovdiv,Varna",
            "HR|Croatia|Zagreb,Split,Rijeka",
            "CY|Cyprus|Nicosia,Limassol,Larnaca",
            "CZ|Czech Republic|Prague,Brno,Ostrava",
            "DK|Denmark|Copenhagen,Aarhus,Odense",
            "EE|Estonia|Tallinn,Tartu,Narva",
            "FI|Finland|Helsinki,Espoo,Tampere",
            "FR|France|Paris,Lyon,Marseille",
            "DE|Germany|Berlin,Hamburg,Munich,Frankfurt",
            "GR|Greece|Athens,Thessaloniki,Patras",
            "HU|Hungary|Budapest,Debrecen,Szeged",
            "IS|Iceland|Reykjavik,Kopavogur,Akureyri",
            "IE|Ireland|Dublin,Cork,Galway",
            "IT|Italy|Rome,Milan,Naples",
            "LV|Latvia|Riga,Daugavpils,Liepaja",
            "LI|Liechtenstein|Vaduz,Schaan,Balzers",
            "LT|Lithuania|Vilnius,Kaunas,Klaipeda",
            "LU|Luxembourg|Luxembourg,Esch-sur-Alzette,Differdange",
            "MT|Malta|Valletta,Birkirkara,Sliema",
            "NL|Netherlands|Amsterdam,Rotterdam,The Hague",
            "NO|Norway|Oslo,Bergen,Trondheim",
            "PL|Poland|Warsaw,Krakow,Gdansk",
            "PT|Portugal|Lisbon,Porto,Braga",
            "RO|Romania|Bucharest,Cluj-Napoca,Iasi",
            "SK|Slovakia|Bratislava,Kosice,Zilina",
            "SI|Slovenia|Ljubljana,Maribor,Celje",
            "ES|Spain|Madrid,Barcelona,Valencia",
            "SE|Sweden|Stockholm,Gothenburg,Malmo",
            "CH|Switzerland|Zurich,Geneva,Basel",
            "GB|United Kingdom|London,Manchester,Edinburgh",
            "US|United States|New York,Los Angeles,Chicago",
            "CN|China|Beijing:北京,Shanghai:上海,Guangzhou:广州,Shenzhen:深圳",
            "HK|Hong Kong|Hong Kong:香港,Kowloon:九龙",
    };

    /** code|English name|Chinese name|symbol */
    private static final String[] CURRENCIES = {
            "EUR|Euro|欧元|€", "USD|US Dollar|美元|$", "GBP|Pound Sterling|英镑|£", "CHF|Swiss Franc|瑞士法郎|CHF",
            "CNY|Chinese Yuan|人民币|¥", "HKD|Hong Kong Dollar|港币|HK$",
    };

    public static final Map<String, Country> COUNTRIES = new LinkedHashMap<>();
    public static final List<City> CITIES = new ArrayList<>();

    static {
        for (String row : TABLE) {
            String[] cols = row.split("\\|");
            COUNTRIES.put(cols[0], new Country(cols[0], cols[1]));
            String[] cities = cols[2].split(",");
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

    /** [code, English name, Chinese name, symbol] of a currency, or null. */
    public static String[] currency(String code) {
        for (String row : CURRENCIES) {
            if (row.startsWith(code + "|")) {
                return row.split("\\|");
            }
        }
        return null;
    }
}
