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
        public final String parentCode;
        public final String name;
        public final String chineseName;

        City(String code, String countryCode, String parentCode, String name, String chineseName) {
            this.code = code;
            this.countryCode = countryCode;
            this.parentCode = parentCode;
            this.name = name;
            this.chineseName = chineseName;
        }
    }

    /** code|name|cities (English[:Chinese][@state code], comma separated; a city without a state has its country as parent). */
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
            "US|United States|New York@US-NY,Los Angeles@US-CA,Chicago@US-IL,San Francisco@US-CA,San Diego@US-CA,Sacramento@US-CA,Buffalo@US-NY,Albany@US-NY,Springfield@US-IL,Birmingham@US-AL,Montgomery@US-AL,Anchorage@US-AK,Juneau@US-AK,Phoenix@US-AZ,Tucson@US-AZ,Little Rock@US-AR,Denver@US-CO,Colorado Springs@US-CO,Bridgeport@US-CT,Hartford@US-CT,Wilmington@US-DE,Dover@US-DE,Washington@US-DC,Jacksonville@US-FL,Miami@US-FL,Orlando@US-FL,Tallahassee@US-FL,Atlanta@US-GA,Savannah@US-GA,Honolulu@US-HI,Boise@US-ID,Indianapolis@US-IN,Fort Wayne@US-IN,Des Moines@US-IA,Wichita@US-KS,Topeka@US-KS,Louisville@US-KY,Frankfort@US-KY,New Orleans@US-LA,Baton Rouge@US-LA,Portland@US-ME,Augusta@US-ME,Baltimore@US-MD,Annapolis@US-MD,Boston@US-MA,Worcester@US-MA,Detroit@US-MI,Lansing@US-MI,Minneapolis@US-MN,Saint Paul@US-MN,Jackson@US-MS,Kansas City@US-MO,St. Louis@US-MO,Jefferson City@US-MO,Billings@US-MT,Helena@US-MT,Omaha@US-NE,Lincoln@US-NE,Las Vegas@US-NV,Carson City@US-NV,Manchester@US-NH,Concord@US-NH,Newark@US-NJ,Trenton@US-NJ,Albuquerque@US-NM,Santa Fe@US-NM,Charlotte@US-NC,Raleigh@US-NC,Fargo@US-ND,Bismarck@US-ND,Columbus@US-OH,Cleveland@US-OH,Cincinnati@US-OH,Oklahoma City@US-OK,Tulsa@US-OK,Portland@US-OR,Salem@US-OR,Philadelphia@US-PA,Pittsburgh@US-PA,Harrisburg@US-PA,Providence@US-RI,Charleston@US-SC,Columbia@US-SC,Sioux Falls@US-SD,Pierre@US-SD,Nashville@US-TN,Memphis@US-TN,Houston@US-TX,Dallas@US-TX,San Antonio@US-TX,Austin@US-TX,Salt Lake City@US-UT,Burlington@US-VT,Montpelier@US-VT,Virginia Beach@US-VA,Richmond@US-VA,Seattle@US-WA,Olympia@US-WA,Charleston@US-WV,Huntington@US-WV,Milwaukee@US-WI,Madison@US-WI,Cheyenne@US-WY,Casper@US-WY",
            "CN|China|Beijing:北京,Shanghai:上海,Guangzhou:广州,Shenzhen:深圳",
            "HK|Hong Kong|Hong Kong:香港,Kowloon:九龙",
            "AD|Andorra|Andorra la Vella,Escaldes-Engordany",
            "AE|United Arab Emirates|Abu Dhabi,Dubai,Sharjah",
            "AF|Afghanistan|Kabul,Kandahar,Herat",
            "AG|Antigua and Barbuda|St. John's",
            "AI|Anguilla|The Valley",
            "AL|Albania|Tirana,Durres,Vlore",
            "AM|Armenia|Yerevan,Gyumri,Vanadzor",
            "AO|Angola|Luanda,Huambo,Lobito",
            "AR|Argentina|Buenos Aires,Cordoba,Rosario,Mendoza",
            "AS|American Samoa|Pago Pago",
            "AU|Australia|Canberra,Sydney,Melbourne,Brisbane,Perth",
            "AW|Aruba|Oranjestad",
            "AX|Åland Islands|Mariehamn",
            "AZ|Azerbaijan|Baku,Ganja,Sumqayit",
            "BA|Bosnia and Herzegovina|Sarajevo,Banja Luka,Tuzla",
            "BB|Barbados|Bridgetown",
            "BD|Bangladesh|Dhaka,Chittagong,Khulna",
            "BF|Burkina Faso|Ouagadougou,Bobo-Dioulasso",
            "BH|Bahrain|Manama,Riffa",
            "BI|Burundi|Gitega,Bujumbura",
            "BJ|Benin|Porto-Novo,Cotonou",
            "BL|Saint Barthélemy|Gustavia",
            "BM|Bermuda|Hamilton",
            "BN|Brunei|Bandar Seri Begawan",
            "BO|Bolivia|Sucre,La Paz,Santa Cruz de la Sierra,Cochabamba",
            "BQ|Bonaire, Sint Eustatius and Saba|Kralendijk",
            "BR|Brazil|Brasilia,Sao Paulo,Rio de Janeiro,Salvador",
            "BS|Bahamas|Nassau",
            "BT|Bhutan|Thimphu",
            "BW|Botswana|Gaborone,Francistown",
            "BY|Belarus|Minsk,Gomel,Brest",
            "BZ|Belize|Belmopan,Belize City",
            "CA|Canada|Ottawa,Toronto,Montreal,Vancouver",
            "CC|Cocos (Keeling) Islands|West Island",
            "CD|Democratic Republic of the Congo|Kinshasa,Lubumbashi,Mbuji-Mayi",
            "CF|Central African Republic|Bangui",
            "CG|Congo|Brazzaville,Pointe-Noire",
            "CI|Côte d'Ivoire|Yamoussoukro,Abidjan",
            "CK|Cook Islands|Avarua",
            "CL|Chile|Santiago,Valparaiso,Concepcion",
            "CM|Cameroon|Yaounde,Douala",
            "CO|Colombia|Bogota,Medellin,Cali",
            "CR|Costa Rica|San Jose,Limon",
            "CU|Cuba|Havana,Santiago de Cuba",
            "CV|Cape Verde|Praia,Mindelo",
            "CW|Curaçao|Willemstad",
            "CX|Christmas Island|Flying Fish Cove",
            "DJ|Djibouti|Djibouti",
            "DM|Dominica|Roseau",
            "DO|Dominican Republic|Santo Domingo,Santiago de los Caballeros",
            "DZ|Algeria|Algiers,Oran,Constantine",
            "EC|Ecuador|Quito,Guayaquil,Cuenca",
            "EG|Egypt|Cairo,Alexandria,Giza",
            "EH|Western Sahara|Laayoune",
            "ER|Eritrea|Asmara",
            "ET|Ethiopia|Addis Ababa,Dire Dawa",
            "FJ|Fiji|Suva,Lautoka",
            "FK|Falkland Islands|Stanley",
            "FM|Micronesia|Palikir",
            "FO|Faroe Islands|Torshavn",
            "GA|Gabon|Libreville,Port-Gentil",
            "GD|Grenada|St. George's",
            "GE|Georgia|Tbilisi,Batumi,Kutaisi",
            "GF|French Guiana|Cayenne",
            "GG|Guernsey|St Peter Port",
            "GH|Ghana|Accra,Kumasi,Tamale",
            "GI|Gibraltar|Gibraltar",
            "GL|Greenland|Nuuk",
            "GM|Gambia|Banjul,Serekunda",
            "GN|Guinea|Conakry",
            "GP|Guadeloupe|Basse-Terre,Pointe-a-Pitre",
            "GQ|Equatorial Guinea|Malabo,Bata",
            "GS|South Georgia and the South Sandwich Islands|Grytviken",
            "GT|Guatemala|Guatemala City,Quetzaltenango",
            "GU|Guam|Hagatna",
            "GW|Guinea-Bissau|Bissau",
            "GY|Guyana|Georgetown",
            "HN|Honduras|Tegucigalpa,San Pedro Sula",
            "HT|Haiti|Port-au-Prince,Cap-Haitien",
            "ID|Indonesia|Jakarta,Surabaya,Bandung,Medan",
            "IL|Israel|Jerusalem,Tel Aviv,Haifa",
            "IM|Isle of Man|Douglas",
            "IN|India|New Delhi,Mumbai,Bengaluru,Kolkata,Chennai",
            "IO|British Indian Ocean Territory|Diego Garcia",
            "IQ|Iraq|Baghdad,Basra,Mosul,Erbil",
            "IR|Iran|Tehran,Mashhad,Isfahan",
            "JE|Jersey|Saint Helier",
            "JM|Jamaica|Kingston,Montego Bay",
            "JO|Jordan|Amman,Zarqa,Irbid",
            "JP|Japan|Tokyo,Osaka,Yokohama,Nagoya",
            "KE|Kenya|Nairobi,Mombasa,Kisumu",
            "KG|Kyrgyzstan|Bishkek,Osh",
            "KH|Cambodia|Phnom Penh,Siem Reap",
            "KI|Kiribati|South Tarawa",
            "KM|Comoros|Moroni",
            "KN|Saint Kitts and Nevis|Basseterre",
            "KP|North Korea|Pyongyang",
            "KR|South Korea|Seoul,Busan,Incheon",
            "KW|Kuwait|Kuwait City",
            "KY|Cayman Islands|George Town",
            "KZ|Kazakhstan|Astana,Almaty,Shymkent",
            "LA|Laos|Vientiane,Luang Prabang",
            "LB|Lebanon|Beirut,Tripoli",
            "LC|Saint Lucia|Castries",
            "LK|Sri Lanka|Colombo,Sri Jayawardenepura Kotte,Kandy",
            "LR|Liberia|Monrovia",
            "LS|Lesotho|Maseru",
            "LY|Libya|Tripoli,Benghazi",
            "MA|Morocco|Rabat,Casablanca,Marrakesh",
            "MC|Monaco|Monaco",
            "MD|Moldova|Chisinau,Balti",
            "ME|Montenegro|Podgorica,Niksic",
            "MF|Saint Martin (French part)|Marigot",
            "MG|Madagascar|Antananarivo,Toamasina",
            "MH|Marshall Islands|Majuro",
            "MK|North Macedonia|Skopje,Bitola",
            "ML|Mali|Bamako",
            "MM|Myanmar|Naypyidaw,Yangon,Mandalay",
            "MN|Mongolia|Ulaanbaatar,Erdenet",
            "MO|Macao|Macau:澳门,Taipa:氹仔",
            "MP|Northern Mariana Islands|Saipan",
            "MQ|Martinique|Fort-de-France",
            "MR|Mauritania|Nouakchott",
            "MS|Montserrat|Brades",
            "MU|Mauritius|Port Louis",
            "MV|Maldives|Male",
            "MW|Malawi|Lilongwe,Blantyre",
            "MX|Mexico|Mexico City,Guadalajara,Monterrey",
            "MY|Malaysia|Kuala Lumpur,George Town,Johor Bahru",
            "MZ|Mozambique|Maputo,Beira",
            "NA|Namibia|Windhoek",
            "NC|New Caledonia|Noumea",
            "NE|Niger|Niamey",
            "NF|Norfolk Island|Kingston",
            "NG|Nigeria|Abuja,Lagos,Kano,Ibadan",
            "NI|Nicaragua|Managua,Leon",
            "NP|Nepal|Kathmandu,Pokhara",
            "NR|Nauru|Yaren",
            "NU|Niue|Alofi",
            "NZ|New Zealand|Wellington,Auckland,Christchurch",
            "OM|Oman|Muscat,Salalah",
            "PA|Panama|Panama City,Colon",
            "PE|Peru|Lima,Arequipa,Trujillo",
            "PF|French Polynesia|Papeete",
            "PG|Papua New Guinea|Port Moresby,Lae",
            "PH|Philippines|Manila,Quezon City,Cebu City,Davao City",
            "PK|Pakistan|Islamabad,Karachi,Lahore",
            "PM|Saint Pierre and Miquelon|Saint-Pierre",
            "PN|Pitcairn|Adamstown",
            "PR|Puerto Rico|San Juan,Ponce",
            "PS|Palestine|Ramallah,Gaza,Hebron",
            "PW|Palau|Ngerulmud",
            "PY|Paraguay|Asuncion,Ciudad del Este",
            "QA|Qatar|Doha",
            "RE|Réunion|Saint-Denis",
            "RS|Serbia|Belgrade,Novi Sad,Nis",
            "RU|Russia|Moscow,Saint Petersburg,Novosibirsk,Yekaterinburg",
            "RW|Rwanda|Kigali",
            "SA|Saudi Arabia|Riyadh,Jeddah,Mecca,Dammam",
            "SB|Solomon Islands|Honiara",
            "SC|Seychelles|Victoria",
            "SD|Sudan|Khartoum,Omdurman,Port Sudan",
            "SG|Singapore|Singapore",
            "SH|Saint Helena, Ascension and Tristan da Cunha|Jamestown",
            "SJ|Svalbard and Jan Mayen|Longyearbyen",
            "SL|Sierra Leone|Freetown",
            "SM|San Marino|San Marino,Serravalle",
            "SN|Senegal|Dakar,Touba",
            "SO|Somalia|Mogadishu,Hargeisa",
            "SR|Suriname|Paramaribo",
            "SS|South Sudan|Juba",
            "ST|Sao Tome and Principe|Sao Tome",
            "SV|El Salvador|San Salvador,Santa Ana",
            "SX|Sint Maarten (Dutch part)|Philipsburg",
            "SY|Syria|Damascus,Aleppo,Homs",
            "SZ|Eswatini|Mbabane,Manzini",
            "TC|Turks and Caicos Islands|Cockburn Town",
            "TD|Chad|N'Djamena",
            "TF|French Southern Territories|Port-aux-Francais",
            "TG|Togo|Lome",
            "TH|Thailand|Bangkok,Chiang Mai,Phuket",
            "TJ|Tajikistan|Dushanbe,Khujand",
            "TK|Tokelau|Fakaofo",
            "TL|Timor-Leste|Dili",
            "TM|Turkmenistan|Ashgabat,Turkmenabat",
            "TN|Tunisia|Tunis,Sfax,Sousse",
            "TO|Tonga|Nuku'alofa",
            "TR|Turkey|Ankara,Istanbul,Izmir",
            "TT|Trinidad and Tobago|Port of Spain,San Fernando",
            "TV|Tuvalu|Funafuti",
            "TW|Taiwan|Taipei:台北,Kaohsiung:高雄,Taichung:台中,Tainan:台南",
            "TZ|Tanzania|Dodoma,Dar es Salaam,Arusha",
            "UA|Ukraine|Kyiv,Kharkiv,Odesa,Lviv",
            "UG|Uganda|Kampala,Entebbe",
            "UY|Uruguay|Montevideo,Salto",
            "UZ|Uzbekistan|Tashkent,Samarkand,Bukhara",
            "VA|Vatican City|Vatican City",
            "VC|Saint Vincent and the Grenadines|Kingstown",
            "VE|Venezuela|Caracas,Maracaibo,Valencia",
            "VG|British Virgin Islands|Road Town",
            "VI|U.S. Virgin Islands|Charlotte Amalie",
            "VN|Vietnam|Hanoi,Ho Chi Minh City,Da Nang,Haiphong",
            "VU|Vanuatu|Port Vila",
            "WF|Wallis and Futuna|Mata-Utu",
            "WS|Samoa|Apia",
            "XK|Kosovo|Pristina,Prizren",
            "YE|Yemen|Sanaa,Aden",
            "YT|Mayotte|Mamoudzou",
            "ZA|South Africa|Pretoria,Johannesburg,Cape Town,Durban",
            "ZM|Zambia|Lusaka,Kitwe",
            "ZW|Zimbabwe|Harare,Bulawayo",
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
                String[] city = cities[i].split("@");
                String[] names = city[0].split(":");
                CITIES.add(new City(cols[0] + String.format("%02d", i + 1), cols[0], city.length > 1 ? city[1] : cols[0], names[0], names.length > 1 ? names[1] : names[0]));
            }
        }
    }

    /** All country codes, comma separated. */
    public static String countryCodes() {
        return String.join(",", COUNTRIES.keySet());
    }

    /** The cities of a country, or of a state (US-CA). */
    public static List<City> cities(String countryCode) {
        List<City> list = new ArrayList<>();
        for (City city : CITIES) {
            if (city.countryCode.equals(countryCode) || city.parentCode.equals(countryCode)) {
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
