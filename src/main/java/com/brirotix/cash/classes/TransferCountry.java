package com.brirotix.cash.classes;

/**
 * Holds a country code and two names. The only constructor sets just the code, so english and text
 * stay null unless assigned elsewhere.
 */
public class TransferCountry {

    String code;
    String english;             // the country name of English
    String text;                // the country name of Chinese

    public TransferCountry(String code) {
        this.code = code;
    }

    public String getCode(){
        return code;
    }

    /**
     * This returns text, not english.
     */
    public String getName(){
        return text;
    }

    public String getNameeng(){
        return english;
    }

    @Override
    public boolean equals(Object object) {
        // Equality depends on code only. This object's code must be non-null, and the argument
        // must be a TransferCountry.
        if(getCode().equals(((TransferCountry) object).getCode()))
            return true;

        return false;
    }
}
