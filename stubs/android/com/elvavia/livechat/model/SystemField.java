// Stand-in for the live-chat SDK's SystemField (chat SDK not served): a pre-chat value matched by field type.
package com.elvavia.livechat.model;

public class SystemField {

    private final String type;
    private final String value;

    public SystemField(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
