/*
 * Holds fifteen strings that the static initializer copies from the Constants singletons and hands
 * out through static getters. Every read also advances one or two shared static counters, position
 * and slot, each kept in 0..127 by taking a sum modulo 128. Because of this, calls to any getter
 * change what later calls compute. Seven getters go through dispatch, passing a key and an offset
 * whose sum picks the switch case, plus mask, extra, alpha and bravo values from NoiseGenerator.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class ConstantStrings {
    private static final String autofillHint;
    /**
     * Set only by the static initializer, to (value + 53) % 128, which is 54 because value starts
     * at 1.
     */
    private static int cachedIndex;
    private static final String description;
    /**
     * Shared step counter, starting at 0. Getters add a fixed odd amount to it or to slot and
     * store the result modulo 128 here or in slot.
     */
    private static int position;
    private static final String encoding;
    private static final String hintText;
    private static final String keyName;
    private static final String label;
    private static final String pattern;
    private static final String placeholder;
    private static final String prefix;
    /**
     * Second step counter, starting at 1. It is read and written alternately with position, so the
     * order of getter calls across the class decides each value.
     */
    private static int slot = 1;
    private static final String subtitle;
    private static final String suffix;
    private static final String summary;
    private static final String title;
    private static final String tooltip;
    /**
     * Read only by the static initializer, to seed cachedIndex.
     */
    private static int value = 1;
    private static final String version;

    // The selector always evaluates to key + offset.
    public static Object dispatch(int alpha, int bravo, int key, Object[] arguments, int offset, int mask, int extra) {
        int combined = key | mask;
        int inverted = ~key;
        // Together with combined and offsetBits, this feeds combined - maskBits + offsetBits,
        // which equals key + offset bit by bit. For example, key bit 1, offset bit 1 and mask bit
        // 0 give 1 - 0 + 1 = 2.
        int maskBits = ~(~mask | key) | ~(inverted | offset | mask);
        int offsetBits = ~(mask | inverted) | offset;
        int sum = key + offset + extra + 2127773517 * alpha + 1026174006 * bravo;
        int sumSquared = sum * sum;
        // This works out to 21309107 * sum + 1622758390 + 287244288 * sum * sum. Multiplying
        // 21309107 by the alpha and bravo factors inside sum gives the alpha and bravo
        // coefficients here, modulo 2^32.
        int mixed = key * 21308160 + 1622758390 + offset * 21308160 + combined * 947 + maskBits * -947 + offsetBits * 947
                + extra * 21309107 + alpha * 1708896471 + bravo * 664464834 + sumSquared * 287244288;
        Object result;
        // The three -1605095679 terms reduce to -1605095679 * (key + offset), so mask enters the
        // selector only through sum and mixed. For getSummary the key and offset cancel to 0,
        // which falls to default.
        switch (key * -484454144 + 743702528 + -484454144 * offset + combined * -1605095679 + 1605095679 * maskBits
                + -1605095679 * offsetBits + -2089549824 * extra + 367263744 * alpha + -1434976256 * bravo
                + 1105526784 * sumSquared + mixed * mixed * 966983680) {
            case 1:
                result = resolveTooltip(arguments);
                break;
            case 2:
                {
                    int y = 2;
                    int hey = y % y;
                    // position + 83 goes to slot, then slot + 113 goes back to position. With
                    // position 0 this gives slot 83 and position 196 % 128 = 68.
                    int step = position + 83;
                    int current = slot = step % 128;
                    int parity = step % 2;
                    String str = hintText;
                    int next = current + 113;
                    position = next % 128;
                    int nextParity = next % 2;
                    result = str;
                    break;
                }
            case 3:
                result = resolvePrefix(arguments);
                break;
            case 4:
                result = resolveKeyName(arguments);
                break;
            case 5:
                result = resolvePlaceholder(arguments);
                break;
            case 6:
                result = resolveSuffix(arguments);
                break;
            default:
                {
                    int x = 2;
                    int hah = x % x;
                    int current = slot;
                    // (current & 79) + (current | 79) equals current + 79, because AND plus OR
                    // counts each set bit of both operands once. Slot 1 gives position 80.
                    int step = (current & 79) + (current | 79);
                    int pos = step % 128;
                    position = pos;
                    int parity = step % 2;
                    String str = summary;
                    // ((pos | 115) << 1) - (pos ^ 115) equals pos + 115, so position 80 gives slot
                    // 195 % 128 = 67.
                    int next = ((pos | 115) << 1) - (pos ^ 115);
                    slot = next % 128;
                    int nextParity = next % 2;
                    result = str;
                    break;
                }
        }
        return result;
    }

    private static Object resolveSuffix(Object[] objArr) {
        int two4 = 2;
        int hi2 = two4 % two4;
        int pos = position;
        // step is position + 55 by the AND/OR sum identity. With position 0, slot becomes 55.
        int step = (pos & 55) + (pos | 55);
        slot = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        String str = suffix;
        // (pos ^ 51) + ((pos & 51) << 1) is pos + 51, taken from the original position rather than
        // from step. So slot ends as (position + 51) % 128, replacing the first write.
        int next = (pos ^ 51) + ((pos & 51) << 1);
        slot = next % 128;
        if (next % 2 == 0) {
            two4 = 90 / 0;
        }
        return str;
    }

    public static final String getAutofillHint() {
        int checkdata = 2;
        int build = checkdata % checkdata;
        int current = slot;
        // Both steps start from the same slot value, so position ends as (slot + 13) % 128 and the
        // slot + 3 write is replaced. slot itself is left unchanged.
        int step = current + 3;
        position = step % 128;
        int parity = step % 2;
        String str = autofillHint;
        int next = current + 13;
        position = next % 128;
        int nextParity = next % 2;
        return str;
    }

    public static final String getLabel() {
        int checkData2 = 2;
        int rebuild = checkData2 % checkData2;
        int pos = position;
        // step is position + 119 and next is position + 117 by the OR/XOR identity. Only the
        // second value remains in slot.
        int step = (pos & 119) + (pos | 119);
        slot = step % 128;
        int parity = step % 2;
        String str = label;
        int next = ((pos | 117) << 1) - (pos ^ 117);
        slot = next % 128;
        int nextParity = next % 2;
        return str;
    }

    private static Object resolveKeyName(Object[] objArr) {
        int checkData2 = 2;
        int rebuild = checkData2 % checkData2;
        // Only position changes here, to (slot + 89) % 128.
        int step = slot + 89;
        position = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return keyName;
    }

    public static final String getTitle() {
        int two = 2;
        int i2 = two % two;
        int pos = position;
        // (pos ^ 77) + ((pos & 77) << 1) is position + 77. slot is then overwritten with (position
        // + 53) % 128, which is 53 when position is 0.
        int step = (pos ^ 77) + ((pos & 77) << 1);
        slot = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        String str = title;
        pos += 53;
        slot = pos % 128;
        int parity = pos % 2;
        return str;
    }

    public static final String getSubtitle() {
        int checkData2 = 2;
        int rebuild = checkData2 % checkData2;
        int step = position + 73;
        int current = step % 128;
        slot = current;
        int parity = step % 2;
        String str = subtitle;
        // ((current | 1) << 1) - (current ^ 1) is current + 1, so position ends one past the new
        // slot. Position 0 gives slot 73 and position 74.
        int next = ((current | 1) << 1) - (current ^ 1);
        position = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return str;
    }

    public static final String getDescription() {
        int checkData2 = 2;
        int rebuild = checkData2 % checkData2;
        // Only slot changes, to (position + 29) % 128.
        int step = position + 29;
        slot = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return description;
    }

    private static Object resolveTooltip(Object[] objArr) {
        int rebuild = 2;
        int hallo = rebuild % rebuild;
        int current = slot;
        // position becomes (slot + 23) % 128, so slot 1 gives 24.
        int step = (current ^ 23) + ((current & 23) << 1);
        position = step % 128;
        int parity = step % 2;
        String str = tooltip;
        if (parity != 0) {
            rebuild = 10 / 0;
        }
        return str;
    }

    private static Object resolvePrefix(Object[] objArr) {
        int checkData2 = 2;
        int hi = checkData2 % checkData2;
        int current = slot;
        // position becomes (slot + 109) % 128 by the XOR/AND sum identity.
        int step = (current ^ 109) + ((current & 109) << 1);
        position = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return prefix;
    }

    public static final String getPattern() {
        int checkdata = 2;
        int build = checkdata % checkdata;
        int pos = position;
        // step is position + 107. Both branches read the same pattern field, and slot then ends as
        // (position + 117) % 128.
        int step = ((pos | 107) << 1) - (pos ^ 107);
        slot = step % 128;
        String str;
        if (step % 2 == 0) {
            str = pattern;
            checkdata = 34 / 0;
        } else {
            str = pattern;
        }
        pos += 117;
        slot = pos % 128;
        int parity = pos % 2;
        return str;
    }

    private static Object resolvePlaceholder(Object[] objArr) {
        int i = 2;
        int try2 = i % i;
        int pos = position;
        // slot first takes position + 83 and then position + 43, both from the same starting
        // position, so only the + 43 value remains.
        int step = ((pos | 83) << 1) - (pos ^ 83);
        slot = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        String str = placeholder;
        int next = (pos ^ 43) + ((pos & 43) << 1);
        slot = next % 128;
        if (next % 2 == 0) {
            i = 87 / 0;
        }
        return str;
    }

    public static final String getEncoding() {
        int checkData2 = 2;
        int rebuild = checkData2 % checkData2;
        int pos = position;
        // (pos & 59) + (pos | 59) is position + 59. slot is then reset to (position + 5) % 128.
        int step = (pos & 59) + (pos | 59);
        slot = step % 128;
        int parity = step % 2;
        String str = encoding;
        int next = pos + 5;
        slot = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    public static final String getVersion() {
        int i2 = 2;
        int alloc = i2 % i2;
        // slot takes (position + 71) % 128, then position moves 87 past that new slot. From
        // position 0 this gives slot 71 and position 158 % 128 = 30.
        int step = position + 71;
        int current = slot = step % 128;
        int parity = step % 2;
        String str = version;
        int next = current + 87;
        position = next % 128;
        int nextParity = next % 2;
        return str;
    }

    public static final String getSuffix() {
        Object[] arguments = new Object[0];
        int mask = NoiseGenerator.nextInt();
        int extra = NoiseGenerator.nextInt();
        // key + offset is -500297098 + 500297104 = 6, which selects the resolveSuffix case.
        return (String) dispatch(NoiseGenerator.nextInt(), NoiseGenerator.nextInt(), -500297098, arguments, 500297104, mask, extra);
    }

    public static final String getPlaceholder() {
        Object[] arguments = new Object[0];
        int mask = NoiseGenerator.nextInt();
        int extra = NoiseGenerator.nextInt();
        // key + offset is 5, which selects resolvePlaceholder.
        return (String) dispatch(NoiseGenerator.nextInt(), NoiseGenerator.nextInt(), 1340145691, arguments, -1340145686, mask, extra);
    }

    public static final String getPrefix() {
        Object[] arguments = new Object[0];
        int mask = NoiseGenerator.nextInt();
        int extra = NoiseGenerator.nextInt();
        // key + offset is 3, which selects resolvePrefix.
        return (String) dispatch(NoiseGenerator.nextInt(), NoiseGenerator.nextInt(), 955275278, arguments, -955275275, mask, extra);
    }

    public static final String getTooltip() {
        Object[] arguments = new Object[0];
        int mask = NoiseGenerator.nextInt();
        int extra = NoiseGenerator.nextInt();
        // key + offset is 1, which selects resolveTooltip.
        return (String) dispatch(NoiseGenerator.nextInt(), NoiseGenerator.nextInt(), -1549319453, arguments, 1549319454, mask, extra);
    }

    public static final String getSummary() {
        Object[] arguments = new Object[0];
        int mask = NoiseGenerator.nextInt();
        int extra = NoiseGenerator.nextInt();
        return (String) dispatch(NoiseGenerator.nextInt(), NoiseGenerator.nextInt(), -1780132949, arguments, 1780132949, mask, extra);
    }

    public static final String getHintText() {
        Object[] arguments = new Object[0];
        int mask = NoiseGenerator.nextInt();
        int extra = NoiseGenerator.nextInt();
        // key + offset is 2, the inline case that returns hintText.
        return (String) dispatch(NoiseGenerator.nextInt(), NoiseGenerator.nextInt(), -470742108, arguments, 470742110, mask, extra);
    }

    public static final String getKeyName() {
        Object[] arguments = new Object[0];
        int mask = NoiseGenerator.nextInt();
        int extra = NoiseGenerator.nextInt();
        // key + offset is 4, which selects resolveKeyName.
        return (String) dispatch(NoiseGenerator.nextInt(), NoiseGenerator.nextInt(), -1547223531, arguments, 1547223535, mask, extra);
    }

    static {
        // Runs once, when the class is first used. Each final field is copied here from a
        // Constants singleton, so the getters return whatever those getValue calls produced at
        // that time.
        autofillHint = Constants.AutofillHintKey.INSTANCE.getValue();
        label = Constants.LabelKey.INSTANCE.getValue();
        keyName = Constants.KeyNameKey.INSTANCE.getValue();
        hintText = Constants.HintTextKey.INSTANCE.getValue();
        title = Constants.TitleKey.INSTANCE.getValue();
        subtitle = Constants.SubtitleKey.INSTANCE.getValue();
        summary = Constants.SummaryKey.INSTANCE.getValue();
        description = Constants.DescriptionKey.INSTANCE.getValue();
        tooltip = Constants.TooltipKey.INSTANCE.getValue();
        prefix = Constants.PrefixKey.INSTANCE.getValue();
        suffix = Constants.SuffixKey.INSTANCE.getValue();
        pattern = Constants.PatternKey.INSTANCE.getValue();
        placeholder = Constants.PlaceholderKey.INSTANCE.getValue();
        encoding = Constants.DeviceInfoKeys.INSTANCE.getValue();
        version = Constants.VersionKey.INSTANCE.getValue();
        int seed = value;
        // (seed ^ 53) + ((seed & 53) << 1) is seed + 53.
        int mixed = (seed ^ 53) + ((seed & 53) << 1);
        cachedIndex = mixed % 128;
        int parity = mixed % 2;
    }
}
