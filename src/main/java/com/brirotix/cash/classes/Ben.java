/*
 * Holds two strings, benName and benType, which the constructor sets once and only getters expose.
 */
package com.brirotix.cash.classes;

public class Ben {

    String benName;
    String benType;

    public Ben(String benName, String benType) {
        this.benType = benType;
        this.benName = benName;
    }

    public String getBenName() {
        return benName;
    }

    public String getBenType() {
        return benType;
    }
}
