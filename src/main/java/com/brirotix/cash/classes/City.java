/*
 * Holds a city code, its country and parent codes, and two names. Equality depends on the code
 * alone. Note how the names map: getName returns nameeng, and getNameChs returns the field called
 * name.
 */
package com.brirotix.cash.classes;

public class City {

    String code;
    String nameeng;
    String countrycode;
    String parentcode;
    String name;

    public City(){ }

    public City(String code) {
        this.code = code;
    }

    /**
     * The argument nameChs is stored in the field name, and nameeng is stored in its own field.
     * Country code comes before parent code here, unlike in TransferCity.
     */
    public City(String nameeng, String nameChs, String code, String countrycode,String parentcode) {
        this.code = code;
        this.nameeng = nameeng;
        this.countrycode = countrycode;
        this.name = nameChs;
        this.parentcode=parentcode;
    }

    public String getParentcode() {
        return parentcode;
    }

    public String getCode(){
        return code;
    }

    public String getCountryCode(){
        return countrycode;
    }

    public String getName(){
        return nameeng;
    }

    public String getNameChs(){
        return name;
    }

    @Override
    public boolean equals(Object object) {
        // Codes decide equality. This city's code must be non-null, and the argument must be a
        // City.
        if(getCode().equals(((City) object).getCode()))
            return true;

        return false;
    }

}
