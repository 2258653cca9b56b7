/*
 * Wraps three sources of identifying text and returns one string from each: getText reads
 * PrimaryTextSource, getSecondaryText reads DeviceIdReader, and getDrmDeviceId reads DrmDeviceId.
 * On their returning paths, getText and getDrmDeviceId turn a null result into an empty string.
 * getSecondaryText passes through whatever readId gives. Every getter also moves the shared static
 * sequence and stateIndex counters modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class TextResolver {
    private final PrimaryTextSource primary;
    private final DrmDeviceId drmDevice;
    private static int sequence;
    private static int stateIndex = 1;
    private final DeviceIdReader secondary;

    public TextResolver(PrimaryTextSource source, DeviceIdReader reader, DrmDeviceId drm) {
        this.primary = source;
        this.secondary = reader;
        this.drmDevice = drm;
    }

    public final String getText() {
        int probe = 2;
        int gate = probe % probe;
        int seq = sequence;
        // (seq & 49) + (seq | 49) is sequence + 49, stored in stateIndex before the primary source
        // is read.
        int mixed = (seq & 49) + (seq | 49);
        stateIndex = mixed % 128;
        int parity = mixed % 2;
        String text = primary.getPrimaryText();
        if (parity == 0) {
            int fault = 53 / 0;
            if (text != null) {
                int next = sequence + 53;
                stateIndex = next % 128;
                int nextParity = next % 2;
                return text;
            }
        } else if (text != null) {
            // A non-null primary text is returned as is, after stateIndex is set to (sequence +
            // 53) % 128.
            int next = sequence + 53;
            stateIndex = next % 128;
            int nextParity = next % 2;
            return text;
        }
        int next = sequence + 19;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // A null primary text becomes the empty string, so this path never returns null.
        text = "";
        int last = sequence + 53;
        stateIndex = last % 128;
        int lastParity = last % 2;
        return text;
    }

    public final String getSecondaryText() {
        int probe = 2;
        int gate = probe % probe;
        int seq = sequence;
        // stateIndex takes sequence + 27. sequence then takes that stateIndex plus one, read back
        // after readId returns. Sequence 0 gives stateIndex 27 and sequence 28.
        int mixed = (seq & 27) + (seq | 27);
        stateIndex = mixed % 128;
        int parity = mixed % 2;
        String text = secondary.readId();
        int state = stateIndex;
        int next = ((state | 1) << 1) - (state ^ 1);
        sequence = next % 128;
        int nextParity = next % 2;
        return text;
    }

    public final String getDrmDeviceId() {
        int probe = 2;
        int gate = probe % probe;
        // stateIndex becomes (sequence + 115) % 128 before the device id is read.
        int step = sequence + 115;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            drmDevice.getDeviceId();
            throw null;
        }
        String text = drmDevice.getDeviceId();
        // A null id is replaced by the empty string. Only on this path does sequence become
        // (stateIndex + 69) % 128.
        if (text == null) {
            int state = stateIndex;
            int mixed = (state & 69) + (state | 69);
            sequence = mixed % 128;
            int parity = mixed % 2;
            text = "";
        }
        int seq = sequence;
        // stateIndex ends as (sequence + 49) % 128 via the OR/XOR identity, using sequence as
        // updated above when the id was null.
        int next = ((seq | 49) << 1) - (seq ^ 49);
        stateIndex = next % 128;
        int nextParity = next % 2;
        return text;
    }
}
