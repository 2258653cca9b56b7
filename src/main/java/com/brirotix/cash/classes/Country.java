package com.brirotix.cash.classes;

/**
 * Holds a country code, a separate countryCode, and two names. Equality depends only on code, and
 * a null code is allowed.
 */
public class Country {

    String code;
    String text;
    String english;      // 英文
    String countryCode;

    public Country(String text, String english, String code, String countryCode) {
        this.code = code;
        this.countryCode = countryCode;
        this.text = text;
        this.english = english;
    }

    public Country(String code) {
        this.code = code;
    }

    /**
     * Only countryCode is set, and the int argument is not stored. Code and both names stay null.
     */
    public Country(String countryCode, int originCountryCode) {
        this.countryCode = countryCode;
    }

    public String getCode(){
        return code;
    }

    public String getCountryCode(){
        return countryCode;
    }

    public String getEnglish(){
        return english;
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object object) {
        // This check is null-safe on code. Two Countries built by the (String, int) constructor
        // both have a null code, so they compare equal whatever their countryCode values are. The
        // argument must be a Country.
        if(getCode() == null ? ((Country) object).getCode() == null : getCode().equals(((Country) object).getCode()))
            return true;

        return false;
    }
}
