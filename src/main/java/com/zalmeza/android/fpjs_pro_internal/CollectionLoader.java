/*
 * Runs an external command through ProcessRunner and turns its text output into a list of
 * key/value entries. The command line is a one-element list built by
 * Constants.Command.INSTANCE.create(). A successful run's output string goes to
 * PairParserKt.parsePairs, whose own result is returned. A failed run is returned as it is. Static
 * counters are advanced along the way.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class CollectionLoader {
    private static int counter;
    private static int sequence = 1;
    private final PairParserKt parser;

    public CollectionLoader(PairParserKt parser) {
        this.parser = parser;
    }

    public final Result2<List<KeyValue>, Throwable> getResult() {
        int i = 2 % 2;
        int result = sequence + 25;
        counter = result % 128;
        if (result % 2 != 0) {
            boolean isFailure = ProcessRunner.execute(CollectionsKt.listOf(Constants.Command.INSTANCE.create())) instanceof Failure;
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        // The result is a sealed Success or Failure, and each branch below handles one case.
        Result2 result2 = ProcessRunner.execute(CollectionsKt.listOf(Constants.Command.INSTANCE.create()));
        if (result2 instanceof Success) {
            // The Success payload is the command's output as a String; any parsing error comes
            // back inside the returned Result2 rather than being thrown here.
            Result2<List<KeyValue>, Throwable> parsePairs = PairParserKt.parsePairs((String) ((Success) result2).value);
            int current = counter;
            int result3 = ((current | 39) << 1) - (current ^ 39);
            sequence = result3 % 128;
            if (result3 % 2 == 0) {
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            return parsePairs;
        }
        // Any Result2 subtype other than Success or Failure ends in NoWhenBranchMatchedException.
        if (!(result2 instanceof Failure)) {
            throw new NoWhenBranchMatchedException();
        }
        int current = sequence;
        int result4 = current + 45;
        counter = result4 % 128;
        if (result4 % 2 != 0) {
            int quotient = 7 / 0;
        }
        current += 21;
        counter = current % 128;
        if (current % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        // The Failure object is passed back unchanged, so callers see the original Throwable from
        // the process run.
        return result2;
    }
}
