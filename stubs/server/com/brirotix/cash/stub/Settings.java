// Stand-in API server: its settings, read from system properties (-Dapi.xxx=...) with defaults.
package com.brirotix.cash.stub;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Areas read their own settings with get/decimal/integer and a default, e.g.
 * settings.decimal("api.fee.sepa", "0.50"). set() overrides a value at run time (tests).
 */
public class Settings {

    private final Map<String, String> overrides = new ConcurrentHashMap<>();

    public String get(String name, String defaultValue) {
        String value = overrides.get(name);
        if (value == null) {
            value = System.getProperty(name);
        }
        return value == null ? defaultValue : value;
    }

    public BigDecimal decimal(String name, String defaultValue) {
        return new BigDecimal(get(name, defaultValue));
    }

    public int integer(String name, int defaultValue) {
        return Integer.parseInt(get(name, "" + defaultValue));
    }

    public void set(String name, String value) {
        overrides.put(name, value);
    }

    /** versionCode of the newest app; the app offers an update when it is above its own. */
    public String appVersion() {
        return get("api.appVersion", "1");
    }

    /** "1" makes the update forced. */
    public String appForceUpdate() {
        return get("api.appForceUpdate", "0");
    }

    public String appDownloadUrl() {
        return get("api.appDownloadUrl", "");
    }

    /** "1" shows the start advert, anything else hides it. */
    public String adStatus() {
        return get("api.adStatus", "1");
    }

    public int codeTtlSeconds() {
        return integer("api.codeTtlSeconds", 300);
    }

    /** What identity and document reviews end in: "review" (stay under review), "approve" or "refuse". */
    public String reviewDecision() {
        return get("api.reviewDecision", "review");
    }

    /** Units of each currency per 1 EUR, in list order. */
    public Map<String, BigDecimal> rates() {
        Map<String, BigDecimal> rates = new LinkedHashMap<>();
        for (String pair : get("api.rates", "EUR=1,USD=1.08,GBP=0.85,CHF=0.95,CNY=7.80,HKD=8.45").split(",")) {
            String[] parts = pair.trim().split("=");
            rates.put(parts[0].trim(), new BigDecimal(parts[1].trim()));
        }
        return rates;
    }

    /** Drops the run-time overrides of set() (tests: each test starts from the defaults). */
    public void clear() {
        overrides.clear();
    }
}
