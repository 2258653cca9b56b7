/*
 * Turns an encrypted response body into a DecodeResult. The bytes are decrypted with the injected
 * ByteCipher and read as UTF-8 JSON, and an environment string is parsed into an SdkEnvironment.
 * Each settings value found in an optional nested config object replaces the matching value of the
 * caller's fallback Settings. Every step runs inside a try block, so any exception from
 * decryption, JSON parsing or the extractors comes back as a Failure instead of being thrown.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Charsets;

import org.json.JSONObject;

public final class EncryptedResponseDecoder implements ResponseDecoder {

    private final ByteCipher byteCipher;

    public EncryptedResponseDecoder(ByteCipher byteCipher) {
        this.byteCipher = byteCipher;
    }

    /**
     * A decryption error is caught and returned as that Failure itself. Only a successful decrypt
     * goes on to parseBody, whose own Success or Failure is returned unchanged.
     */
    @Override
    public Result<DecodeResult, Throwable> decode(byte[] body, Settings fallback) {
        Result result;
        try {
            result = new Success<>(byteCipher.decrypt(body));
        } catch (Throwable error) {
            result = new Failure<>(error);
        }

        if (result instanceof Success) {
            byte[] decrypted = (byte[]) ((Success) result).value;
            return parseBody(decrypted, fallback);
        }
        // Result is treated as having exactly two forms; anything other than Success or Failure is
        // rejected with the Kotlin exception for an unmatched when.
        if (!(result instanceof Failure)) {
            throw new NoWhenBranchMatchedException();
        }
        return result;
    }

    /**
     * Builds the DecodeResult from decrypted bytes, taking each setting from the JSON only where
     * the extractor returns a non-null value; fallback itself is left unchanged.
     */
    private Result<DecodeResult, Throwable> parseBody(byte[] bytes, Settings fallback) {
        Result result;

        try {
            String jsonString = new String(bytes, Charsets.UTF_8);
            JSONObject JSONObject = new JSONObject(jsonString);
            // The environment key is read from the top-level object, not the config object, and is
            // parsed whether or not a config object is present.
            String nativeString = Constants.environmentKey.INSTANCE.key();
            String string = JsonExtractors.getString(JSONObject, nativeString);
            SdkEnvironment sdkEnvironment = SdkEnvironment.Companion.parse(string);
            String nativeString2 = Constants.configKey.INSTANCE.key();
            // optJSONObject returns null when the key is absent or does not hold an object. In
            // that case every override below is null and the new Settings repeats the fallback
            // values.
            JSONObject optInnerObject = JSONObject.optJSONObject(nativeString2);
            Boolean flagOneOverride = optInnerObject != null ? JsonExtractors.getBoolean(optInnerObject, Constants.flagOneKey.INSTANCE.key()) : null;
            Number timeoutMsOverride = optInnerObject != null ? JsonExtractors.getLong(optInnerObject, Constants.timeoutMsKey.INSTANCE.key()) : null;
            Number codeIndexOverride = optInnerObject != null ? JsonExtractors.getInt(optInnerObject, Constants.codeIndexKey.INSTANCE.key()) : null;
            Number retryCountOverride = optInnerObject != null ? JsonExtractors.getInt(optInnerObject, Constants.retryCountKey.INSTANCE.key()) : null;
            Boolean flagThreeOverride = optInnerObject != null ? JsonExtractors.getBoolean(optInnerObject, Constants.flagThreeKey.INSTANCE.key()) : null;
            Number lengthMillisOverride = optInnerObject != null ? JsonExtractors.getLong(optInnerObject, Constants.lengthMillisKey.INSTANCE.key()) : null;
            Number countValueOverride = optInnerObject != null ? JsonExtractors.getInt(optInnerObject, Constants.countValueKey.INSTANCE.key()) : null;
            Number countTwoOverride = optInnerObject != null ? JsonExtractors.getInt(optInnerObject, Constants.countTwoKey.INSTANCE.key()) : null;
            Boolean flagFourOverride = optInnerObject != null ? JsonExtractors.getBoolean(optInnerObject, Constants.flagFourKey.INSTANCE.key()) : null;
            Boolean flagSevenOverride = optInnerObject != null ? JsonExtractors.getBoolean(optInnerObject, Constants.flagSevenKey.INSTANCE.key()) : null;
            Number durationMsOverride = optInnerObject != null ? JsonExtractors.getLong(optInnerObject, Constants.durationMsKey.INSTANCE.key()) : null;
            Number countThreeOverride = optInnerObject != null ? JsonExtractors.getInt(optInnerObject, Constants.countThreeKey.INSTANCE.key()) : null;
            Boolean flagFiveOverride = optInnerObject != null ? JsonExtractors.getBoolean(optInnerObject, Constants.flagFiveKey.INSTANCE.key()) : null;
            Boolean flagSixOverride = optInnerObject != null ? JsonExtractors.getBoolean(optInnerObject, Constants.flagSixKey.INSTANCE.key()) : null;
            // Each setting takes the override when present and the fallback field otherwise. For
            // example, a config holding only the timeout key set to 5000 yields selectedLong 5000,
            // with every other value copied from fallback.
            boolean selectedBoolean = flagOneOverride != null ? flagOneOverride : fallback.flagOne;
            long selectedLong = timeoutMsOverride != null ? timeoutMsOverride.longValue() : fallback.timeoutMs;
            int selectedInt = codeIndexOverride != null ? codeIndexOverride.intValue() : fallback.codeIndex;
            int selectedInt2 = retryCountOverride != null ? retryCountOverride.intValue() : fallback.retryCount;
            boolean selectedBoolean2 = flagThreeOverride != null ? flagThreeOverride : fallback.flagThree;
            long selectedLong2 = lengthMillisOverride != null ? lengthMillisOverride.longValue() : fallback.lengthMillis;
            int selectedInt3 = countValueOverride != null ? countValueOverride.intValue() : fallback.countValue;
            int selectedInt4 = countTwoOverride != null ? countTwoOverride.intValue() : fallback.countTwo;
            boolean selectedBoolean3 = flagFourOverride != null ? flagFourOverride : fallback.flagFour;
            boolean selectedBoolean4 = flagSevenOverride != null ? flagSevenOverride : fallback.flagSeven;
            long selectedLong3 = durationMsOverride != null ? durationMsOverride.longValue() : fallback.durationMs;
            int selectedInt5 = countThreeOverride != null ? countThreeOverride.intValue() : fallback.countThree;
            boolean selectedBoolean5 = flagFiveOverride != null ? flagFiveOverride : fallback.flagFive;
            boolean selectedBoolean6 = flagSixOverride != null ? flagSixOverride : fallback.flagSix;
            // The arguments are positional and must follow the Settings constructor order;
            // swapping two values of the same type would still compile.
            Settings settings = new Settings(
                    selectedBoolean,
                    selectedLong,
                    selectedInt,
                    selectedInt2,
                    selectedBoolean2,
                    selectedLong2,
                    selectedInt3,
                    selectedInt4,
                    selectedBoolean3,
                    selectedBoolean4,
                    selectedLong3,
                    selectedInt5,
                    selectedBoolean5,
                    selectedBoolean6);
            DecodeResult decodeResult = new DecodeResult(settings, sdkEnvironment);
            result = new Success<>(decodeResult);
        } catch (Throwable error) {
            result = new Failure<>(error);
        }
        return result;
    }
}
