/*
 * Holds a scope code with two display names. Equality depends on the code alone, so the names play
 * no part in comparisons.
 */
package com.brirotix.cash.classes;

public class BusinessScope {

    String code;    // scope code
    String name;
    String nameChs; // Chinese scope name

    public BusinessScope(){ }

    public BusinessScope(String code) {
        this.code = code;
    }

    /**
     * The names come first and the code comes last, which is the opposite of the field order.
     */
    public BusinessScope(String name, String nameChs, String code) {
        this.code = code;
        this.name = name;
        this.nameChs = nameChs;
    }

    public String getCode(){
        return code;
    }

    public String getName(){
        return name;
    }

    public String getNameChs(){
        return nameChs;
    }

    @Override
    public boolean equals(Object object) {
        // Scopes are equal when their codes match, whatever their names. For example, new
        // BusinessScope("A") equals new BusinessScope("x", "y", "A"). This object's code must be
        // non-null, and the argument must be a BusinessScope.
        if(getCode().equals(((BusinessScope) object).getCode()))
            return true;

        return false;
    }

}
