package com.brirotix.cash.classes;

/**
 * Holds a province code, its parent and country codes, and two names. Only the code is set by the
 * constructor, so the other fields stay null unless assigned elsewhere.
 */
public class TransferProvince {

    String code;
    String name;
    String nameeng;
    String parentcode;          //the parent code
    String countrycode;         //the country code

    public TransferProvince(String code) {
        this.code = code;
    }

    public String getNameeng(){
        return nameeng;
    }

    public String getCode(){
        return code;
    }

    public String getName(){
        return name;
    }

    public String getParentcode() {
        return parentcode;
    }

    public String getCountrycode() {
        return countrycode;
    }

    @Override
    public boolean equals(Object object) {
        // Two provinces with the same code are equal even when their names or parent codes differ.
        // This object's code must be non-null, and the argument must be a TransferProvince.
        if(getCode().equals(((TransferProvince) object).getCode()))
            return true;

        return false;
    }
}
