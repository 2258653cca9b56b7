// Stand-in for the live-chat SDK's CustomField (chat SDK not served): a pre-chat value matched by field label.
package com.elvavia.livechat.model;

public class CustomField {

    private final String label;
    private final String value;

    public CustomField(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
