/*
 * Immutable value object for three optional settings: an integer code and two Boolean flags,
 * enabled and active. It is what PlatformInfoProvider.getFlags returns. The fields are boxed, so
 * each one may be null. Each getter returns its field unchanged and also updates the class-wide
 * static counters cycle and sequence.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class FlagState {
    private static int cycle;
    private static int sequence = 1;
    private final Integer code;
    private final Boolean enabled;
    private final Boolean active;

    /**
     * Parameter order maps mode to code, buffer to enabled, and cursor to active. Nulls are stored
     * as given.
     */
    public FlagState(Integer mode, Boolean buffer, Boolean cursor) {
        this.code = mode;
        this.enabled = buffer;
        this.active = cursor;
    }

    public final Integer getCode() {
        int i = 2 % 2;
        int current = cycle;
        int result = (current ^ 81) + ((current & 81) << 1);
        int result2 = result % 128;
        sequence = result2;
        int remainder = result % 2;
        Integer code = this.code;
        int result3 = ((result2 | 123) << 1) - (result2 ^ 123);
        cycle = result3 % 128;
        int remainder2 = result3 % 2;
        return code;
    }

    public final Boolean getEnabled() {
        int i = 2 % 2;
        int current = sequence;
        int result = (current & 95) + (current | 95);
        cycle = result % 128;
        Boolean enabled;
        if (result % 2 != 0) {
            enabled = this.enabled;
            int quotient = 98 / 0;
        } else {
            enabled = this.enabled;
        }
        int result2 = (current ^ 97) + ((current & 97) << 1);
        cycle = result2 % 128;
        int remainder = result2 % 2;
        return enabled;
    }

    public final Boolean getActive() {
        int i = 2 % 2;
        int current = sequence;
        int result = (current & 93) + (current | 93);
        int result2 = cycle = result % 128;
        int remainder = result % 2;
        Boolean active = this.active;
        int result3 = result2 + 119;
        sequence = result3 % 128;
        if (result3 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return active;
    }
}
