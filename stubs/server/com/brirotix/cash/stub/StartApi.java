// Stand-in API server: the app's start path (version check, advert, country, city, currency lists) and its branch report (SettingsApi keeps the error reports).
package com.brirotix.cash.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.brirotix.cash.stub.Endpoint.ok;

public class StartApi {

    static final String AD_PICTURE = "ad/001.png";

    static void register(ApiServer s) {
        s.state().publish(AD_PICTURE, Png.box(540, 960, 0x1565C0, 0xFFC107), "image/png");

        // GET_AAPP_VERSION: SelectLoginOrRegister/Login/About compare appVersion with their versionCode
        s.register("/api/passport/getappversion.html", r -> ok(
                "appVersion", r.settings().appVersion(),
                "isPower", r.settings().appForceUpdate(),
                "downloadUrl", r.settings().appDownloadUrl(),
                "webFlag", r.settings().get("api.appWebFlag", ""),
                "msg", r.settings().get("api.appUpdateMsg", "A new version is available.")));

        // GET_AD_PICTURE_URL: GetAdPictureService keeps eventStatus/version/eventUrl and loads the picture
        s.register("/api/passport/geteventdeadline.html", r -> ok(
                "eventStatus", r.settings().adStatus(),
                "version", r.settings().get("api.adVersion", "1"),
                "eventUrl", r.baseUrl() + "/files/" + AD_PICTURE));

        // GET_COUNTRY_LIST: GetCountryService keeps regCountry (type 3), MainHomeFragment swiftCountry (type 1)
        s.register("/api/passport/getcountrylist.html", r -> {
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("version", r.settings().get("api.countryListVersion", "2"));
            list.put("codes", Geo.countryCodes());
            return ok("1".equals(r.field("type")) ? "swiftCountry" : "regCountry", list);
        });

        // GET_CITY_LIST: GetCityService and the city pickers read townList items as City/TransferCity
        s.register("/api/passport/gettowns.html", r -> {
            List<Map<String, Object>> towns = new ArrayList<>();
            for (Geo.City city : Geo.cities(r.field("countryCode"))) {
                Map<String, Object> town = new LinkedHashMap<>();
                town.put("code", city.code);
                town.put("name", city.chineseName);
                town.put("nameeng", city.name);
                town.put("parentcode", city.parentCode);
                town.put("countrycode", city.countryCode);
                towns.add(town);
            }
            return ok("townList", towns);
        });

        // GET_DICTIONARY: GetCurrencyService hands dictList to CurrencyUtil
        s.register("/api/passport/getdicts.html", r -> {
            List<Map<String, Object>> dicts = new ArrayList<>();
            if ("currency".equals(r.field("dictType"))) {
                for (String code : r.settings().rates().keySet()) {
                    String[] currency = Geo.currency(code);
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("dictType", "currency");
                    item.put("code", code);
                    item.put("name", currency == null ? code : currency[2]);
                    item.put("englishName", currency == null ? code : currency[1]);
                    item.put("symbol", currency == null ? code : currency[3]);
                    dicts.add(item);
                }
            }
            return ok("dictList", dicts);
        });

        // GET_CURRENCY_LIST: the exchange and receive screens split currencyArray; the given currency is left out
        s.register("/api/passport/getcurrencylist.html", r -> {
            r.user();
            List<String> currencies = new ArrayList<>(r.settings().rates().keySet());
            currencies.remove(r.field("currency"));
            return ok("currencyArray", String.join(",", currencies));
        });

        // SEND_BRANCH_INFO_URL: SendBranchInfoService reports a bank branch code
        s.register("/api/passport/sendbranchinfo.html", r -> {
            System.out.println("[BRANCH] " + r.field("branchCode"));
            return ok();
        });
    }
}
