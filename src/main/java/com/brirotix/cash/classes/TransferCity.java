package com.brirotix.cash.classes;

/**
 * Holds a city with its own code, a parent code and a country code, plus two names. Equality
 * depends on the code alone.
 */
public class TransferCity {

    String code;
    String name;
    String nameeng;
    String parentcode;              // the parent code
    String countrycode;             // the country code

    public TransferCity(){ }

    public TransferCity(String code) {
        this.code = code;
    }

    /**
     * The argument order is name, English name, code, parent code, country code. City's
     * constructor uses a different order, so check each argument when building both types.
     */
    public TransferCity(String name, String eng, String code, String parentcode, String countrycode) {
        this.code = code;
        this.name = name;
        this.countrycode = countrycode;
        this.parentcode = parentcode;
        this.nameeng = eng;
    }

    public String getCode(){
        return code;
    }

    public String getCountrycode(){
        return countrycode;
    }

    public String getName(){
        return name;
    }

    public String getNameeng(){
        return nameeng;
    }

    public String getParentcode(){
        return parentcode;
    }

    @Override
    public boolean equals(Object object) {
        // This city's code must be non-null, and the argument must be a TransferCity. Names and
        // parent codes are ignored, so two entries with the same code are equal.
        if(getCode().equals(((TransferCity) object).getCode()))
            return true;

        return false;
    }
}
