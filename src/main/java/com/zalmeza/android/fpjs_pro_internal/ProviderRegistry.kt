/*
 * Holds a fixed, ordered list of tracked-file keys and a DeviceNameProvider source, and offers one
 * call that gathers timestamps for those keys into an Outcome. fetchTimestamps passes
 * setPivotYN16904 a lambda that builds a TimestampCollectionFunction around this registry and runs
 * it. That function reads the list and the source back through the companion's static accessors,
 * because both fields are private. The list is set at construction and never reassigned, so every
 * call walks the same eighty-one keys in the same order.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class ProviderRegistry(
    private val source: DeviceNameProvider
) {

    /**
     * A new collector is built inside the lambda on each call, so no collected map is kept between
     * calls.
     */
    fun fetchTimestamps(): Outcome<Map<String, Array<Long?>?>, Throwable> {
        // The helper's leading parameter is left at its default value
        return setPivotYN16904 { TimestampCollectionFunction(this).invoke() }
    }

    companion object {

        @JvmStatic
        fun getSource(registry: ProviderRegistry): DeviceNameProvider {
            return registry.source
        }

        /**
         * Returns the registry's own list instance rather than a copy, so callers iterate it in
         * its declared order.
         */
        @JvmStatic
        fun getProviders(registry: ProviderRegistry): List<AttributeKeys> {
            return registry.providers
        }
    }

    /**
     * This order fixes the insertion order of the LinkedHashMap that TimestampCollectionFunction
     * fills, so result keys appear in this sequence. It is declared below the companion, but as an
     * instance property it is initialised during construction, before any method can run.
     */
    private val providers: List<AttributeKeys> = listOf(
        AttributeKeys.TrackedFile01,
        AttributeKeys.TrackedFile02,
        AttributeKeys.TrackedFile03,
        AttributeKeys.TrackedFile04,
        AttributeKeys.TrackedFile05,
        AttributeKeys.TrackedFile06,
        AttributeKeys.TrackedFile07,
        AttributeKeys.TrackedFile08,
        AttributeKeys.TrackedFile09,
        AttributeKeys.TrackedFile10,
        AttributeKeys.TrackedFile11,
        AttributeKeys.TrackedFile12,
        AttributeKeys.TrackedFile13,
        AttributeKeys.TrackedFile14,
        AttributeKeys.TrackedFile15,
        AttributeKeys.TrackedFile16,
        AttributeKeys.TrackedFile17,
        AttributeKeys.TrackedFile18,
        AttributeKeys.TrackedFile19,
        AttributeKeys.TrackedFile20,
        AttributeKeys.TrackedFile21,
        AttributeKeys.TrackedFile22,
        AttributeKeys.TrackedFile23,
        AttributeKeys.TrackedFile24,
        AttributeKeys.TrackedFile25,
        AttributeKeys.TrackedFile26,
        AttributeKeys.TrackedFile27,
        AttributeKeys.TrackedFile28,
        AttributeKeys.TrackedFile29,
        AttributeKeys.TrackedFile30,
        AttributeKeys.TrackedFile31,
        AttributeKeys.TrackedFile32,
        AttributeKeys.TrackedFile33,
        AttributeKeys.TrackedFile34,
        AttributeKeys.TrackedFile35,
        AttributeKeys.TrackedFile36,
        AttributeKeys.TrackedFile37,
        AttributeKeys.TrackedFile38,
        AttributeKeys.TrackedFile39,
        AttributeKeys.TrackedFile40,
        AttributeKeys.TrackedFile41,
        AttributeKeys.TrackedFile42,
        AttributeKeys.TrackedFile43,
        AttributeKeys.TrackedFile44,
        AttributeKeys.TrackedFile45,
        AttributeKeys.TrackedFile46,
        AttributeKeys.TrackedFile47,
        AttributeKeys.TrackedFile48,
        AttributeKeys.TrackedFile49,
        AttributeKeys.TrackedFile50,
        AttributeKeys.TrackedFile51,
        AttributeKeys.TrackedFile52,
        AttributeKeys.TrackedFile53,
        AttributeKeys.TrackedFile54,
        AttributeKeys.TrackedFile55,
        AttributeKeys.TrackedFile56,
        AttributeKeys.TrackedFile57,
        AttributeKeys.TrackedFile58,
        AttributeKeys.TrackedFile59,
        AttributeKeys.TrackedFile60,
        AttributeKeys.TrackedFile61,
        AttributeKeys.TrackedFile62,
        AttributeKeys.TrackedFile63,
        AttributeKeys.TrackedFile64,
        AttributeKeys.TrackedFile65,
        AttributeKeys.TrackedFile66,
        AttributeKeys.TrackedFile67,
        AttributeKeys.TrackedFile68,
        AttributeKeys.TrackedFile69,
        AttributeKeys.TrackedFile70,
        AttributeKeys.TrackedFile71,
        AttributeKeys.TrackedFile72,
        AttributeKeys.TrackedFile73,
        AttributeKeys.TrackedFile74,
        AttributeKeys.TrackedFile75,
        AttributeKeys.TrackedFile76,
        AttributeKeys.TrackedFile77,
        AttributeKeys.TrackedFile78,
        AttributeKeys.TrackedFile79,
        AttributeKeys.TrackedFile80,
        AttributeKeys.TrackedFile81
    )
}
