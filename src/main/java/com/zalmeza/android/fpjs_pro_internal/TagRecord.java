/*
 * Immutable record of a tag list, an enabled flag, a label and a timestamp, all set by the
 * constructor. getLabel and getTimestamp read their fields directly. isEnabled and getTags instead
 * pass the instance in a one-element array to dispatch, which folds its key arguments into one
 * integer and routes to readEnabled or getTags(Object[]). Every reader rewrites the static
 * accessCount and accessState counters that all instances share. sampleFreeMemory is unrelated to
 * the record and caches a free-memory reading.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

public final class TagRecord {
    /**
     * Counts calls to sampleFreeMemory, which uses it to decide when to refresh the cached
     * reading.
     */
    public static int sampleCount;
    private static int accessCount = 1;
    public static int sampledFreeMemory;
    private static int accessState;

    /**
     * Stored by reference, without a copy, so later changes by the caller show through getTags.
     */
    private final List<String> tags;

    private final boolean enabled;

    private final String label;

    private final long timestamp;

    // Picks the field reader from the opaque key values passed by the accessors.
    public static Object dispatch(int i, int i2, Object[] objArr, int i3, int i4, int i5, int i6) {
        int i7 = ~i5;
        int i8 = ~(i7 | i6);
        int i9 = ~(i7 | i) | i8;
        int i10 = ~i6;
        int i11 = ~(i10 | i5);
        int i12 = i8 | i11 | ~(i10 | i);
        int i13 = ~(~i | i10) | i8 | i11;
        int i14 = i5 + i6 + i4 + -369695973 * i3 + 1794320298 * i2;
        int i15 = i14 * i14;
        int i16 = i5 * 1872133577 - 2052485254 + i6 * 1872135674 + i9 * 2097 + i12 * -1398 + i13 * 699 + i4 * 1872134975
                + i3 * -1328892763 + i2 * -1296121642 + i15 * -1691287552;
        // Routes to readEnabled only when the whole int expression, with wraparound, equals
        // exactly 1; any other result reads the tag list. Both branches need objArr[0] to be a
        // TagRecord.
        return -1820121865 * i5 + 1478230016 + 776760710 * i6 + -1698084721 * i9 + -1731255050 * i12 + 865627525 * i13
                + -88866816 * i4 + 217841664 * i3 + -410517504 * i2 + -175177728 * i15 + i16 * i16 * -1729036288 != 1
                ? getTags(objArr) : readEnabled(objArr);
    }

    /**
     * Nothing is checked, so a null list or label is stored as given.
     */
    public TagRecord(List<String> list, boolean z, String str, long j) {
        this.tags = list;
        this.enabled = z;
        this.label = str;
        this.timestamp = j;
    }

    private static Object getTags(Object[] objArr) {
        // Unchecked cast: a non-TagRecord at index 0 throws ClassCastException.
        TagRecord tagRecord = (TagRecord) objArr[0];
        int i = 2 % 2;
        int i2 = accessCount + 95;
        accessState = i2 % 128;
        int i3 = i2 % 2;
        List<String> list = tagRecord.tags;
        if (i3 != 0) {
            int i4 = 21 / 0;
        }
        return list;
    }

    private static Object readEnabled(Object[] objArr) {
        TagRecord tagRecord = (TagRecord) objArr[0];
        int i = 2 % 2;
        int count = accessCount;
        // ((count | 11) << 1) - (count ^ 11) equals count + 11, so count 1 gives 22 - 10 = 12.
        int i2 = ((count | 11) << 1) - (count ^ 11);
        accessState = i2 % 128;
        int i3 = i2 % 2;
        boolean z = tagRecord.enabled;
        // Mixes a fresh OpaqueSource value and the instance's identity hash into two sides of a
        // comparison. When the left side is not greater, the method throws NullPointerException;
        // otherwise it returns the flag read above.
        int value = OpaqueSource.nextValue();
        int i4 = ~(0xf4d0dfef ^ value | 0xf4d0dfef & value);
        int i5 = -(-((i4 & 0x80901926 | 0x80901926 ^ i4) * -476));
        int i6 = (0xb40fe7b0 ^ i5) + ((i5 & 0xb40fe7b0) << 1);
        int i7 = -(-(~(0xf4d0dfef & value | 0xf4d0dfef ^ value) * 952));
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        int i9 = ~value;
        int i10 = i9 & 0x80d01b26 | 0x80d01b26 ^ i9;
        int i11 = -(-(~(i10 & 0xf490ddef | i10 ^ 0xf490ddef) * 476));
        // This is the identity hash rather than hashCode, so it depends on the object instance and
        // not on its field contents.
        int hash = System.identityHashCode(tagRecord);
        int i12 = ~hash;
        int i13 = i12 & 0x50e0903e | 0x50e0903e ^ i12;
        int i14 = ~(i13 & 0xba951de3 | i13 ^ 0xba951de3) * 433;
        int i15 = ~(0x456ae21c & hash | 0x456ae21c ^ hash);
        int i16 = ~(hash & 0x50e0903e | 0x50e0903e ^ hash);
        if ((i8 & i11) + (i11 | i8) <= ((0xcbc01526 | i14) << 1) - (i14 ^ 0xcbc01526)
                + (i15 & 0x50e0903e | 0x50e0903e ^ i15) * -433 - ~-(-((i16 & 0x4060801c | i16 ^ 0x4060801c) * 433)) - 1) {
            throw null;
        }
        return z;
    }

    public final String getLabel() {
        int i = 2 % 2;
        int count = accessCount;
        int i2 = count + 113;
        accessState = i2 % 128;
        int i3 = i2 % 2;
        String str = this.label;
        // This second update, from the same snapshot, decides the branch: count 1 gives 4, which
        // is even, so the label is returned; an odd sum throws.
        int i4 = count + 3;
        accessState = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return str;
    }

    public final long getTimestamp() {
        int i = 2 % 2;
        int state = accessState;
        // (state & 13) + (state | 13) equals state + 13. With state 0 this is 13, which is odd, so
        // the timestamp is returned; an even sum throws. The write to accessCount feeds the other
        // readers.
        int i2 = (state & 13) + (state | 13);
        accessCount = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return this.timestamp;
    }

    public static int sampleFreeMemory() {
        int count = sampleCount;
        // Refreshes only when the count before the increment is a multiple of 5532155, including
        // the very first call at 0; every other call returns the cached value.
        int i = count % 5532155;
        sampleCount = count + 1;
        if (i != 0) {
            return sampledFreeMemory;
        }
        // freeMemory returns a long, and the cast keeps only its low 32 bits.
        return sampledFreeMemory = (int) Runtime.getRuntime().freeMemory();
    }

    public final boolean isEnabled() {
        Object[] objArr = {this};
        int value = OpaqueSource.nextValue();
        int value2 = OpaqueSource.nextValue();
        int value3 = OpaqueSource.nextValue();
        // The order of the draws matters: the first value becomes i, the second i4, the third i3
        // and the fourth i2. The Boolean that comes back is unboxed.
        return ((Boolean) dispatch(value, OpaqueSource.nextValue(), objArr, value3, value2, -1392837691, 1392837692)).booleanValue();
    }

    public final List<String> getTags() {
        Object[] objArr = {this};
        int value = OpaqueSource.nextValue();
        int value2 = OpaqueSource.nextValue();
        int value3 = OpaqueSource.nextValue();
        // Same call shape as isEnabled, but with its own fixed key pair; the result is cast to
        // List without a check.
        return (List) dispatch(value, OpaqueSource.nextValue(), objArr, value3, value2, -1382299461, 1382299461);
    }
}
