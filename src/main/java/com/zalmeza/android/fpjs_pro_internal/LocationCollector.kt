/*
 * Collects location-derived contexts for a request. It gates on granted permissions, location
 * availability and the request's enabled flag, then reads the current location and each provider's
 * location within one shared time budget. Each Location becomes a LocationContext holding provider
 * names, a mock flag, the source name and the age. Single reads that fail fall back to defaults
 * through transformOutcome and ResultValues.getOrDefault. The companion resolves its helper
 * methods through MethodRegistry and invokes them by reflection.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import android.os.Build
import android.os.SystemClock
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.lang.reflect.Method

internal class LocationCollector(private val locationService: LocationService, private val permissionProbe: PermissionProbe) {

    @Suppress("UNCHECKED_CAST")
    fun collectContexts(request: LocationRequest):ResultMapper<List<LocationContext>,LocationError>{
        val result = runCatching<ResultMapper<List<LocationContext>, LocationError>> {
            when {
                // The checks run in order and the first match wins, so a missing permission is
                // reported even when location is also unavailable or collection is disabled.
                permissionProbe.getGrantedPermissions().isEmpty() -> Failure(LocationError.PermissionsMissing)
                // The dispatch result must be a Boolean. Any other value makes the cast throw,
                // which runCatching turns into CollectionFailed.
                !(callLocationService(603155244, -603155241, arrayOf<Any?>()) as Boolean) ->
                    Failure(LocationError.LocationUnavailable)
                !request.isEnabled -> Failure(LocationError.CollectionDisabled)
                else -> {
                    val startTime = System.currentTimeMillis()
                    // The current-location read may use the whole timeoutMs, which can leave the
                    // providers no time.
                    val currentContext = collectCurrentLocation(request.timeoutMs, request.stateCode)
                    // Providers only get the time that is left after the current location was read.
                    val remaining = startTime + request.timeoutMs - System.currentTimeMillis()
                    // For example, with timeoutMs 1000, a current read taking 300 ms leaves 700 ms
                    // for the providers. A read taking 1000 ms or more skips them.
                    val providerContexts = if (remaining <= 0L) {
                        emptyList()
                    } else {
                        collectProviderLocations(remaining, request.stateCode)
                    }
                    // The current context comes first, followed by the provider contexts in
                    // iteration order. A null current context is dropped.
                    Success(listOfNotNull(currentContext, *providerContexts.toTypedArray()))
                }
            }
        }
        // Any adapted Failure, including an exception thrown inside the block, is replaced by the
        // single CollectionFailed error.
        val outcome = when (val adapted = ResultAdapters.adapt(result)) {
            is Success -> adapted
            is Failure -> Failure(LocationError.CollectionFailed)
        }
        return ResultAdapters.adapt(outcome) as ResultMapper<List<LocationContext>, LocationError>
    }

    @Suppress("UNCHECKED_CAST")
    private fun collectCurrentLocation(timeoutMs: Long, stateCode: Int): LocationContext? {
        // The interruption check sits between the read and the build, so a run cut off by the
        // timeout stops before building a context.
        val block: (SafeWithTimeoutProContext) -> LocationContext? = { context ->
            val location = locationService.getLastLocation()
            context.checkInterruption()
            buildContext(location, LocationSources.Current.providerName(), stateCode)
        }
        val outcome = runWithTimeout(timeoutMs, block) as ResultMapper<LocationContext?, *>
        // A timeout or failure in the runner yields null, which the caller's listOfNotNull then
        // drops.
        return ResultValues.getOrDefault(outcome, null)
    }

    @Suppress("UNCHECKED_CAST")
    private fun collectProviderLocations(timeoutMs: Long, stateCode: Int): List<LocationContext> {
        // The block fills this captured list. Because the runner's return value is ignored, the
        // list keeps the entries added before the block stopped, as long as the runner returns
        // normally.
        val contexts: MutableList<LocationContext> = ArrayList()
        val block: (SafeWithTimeoutProContext) -> Unit = { context ->
            for (provider in locationService.getProviderNames()) {
                context.checkInterruption()
                // Each provider read is wrapped on its own, so one failing provider only loses its
                // own entry and the loop goes on.
                val result = runCatching {
                    callLocationService(-1255855241, 1255855241, arrayOf<Any?>(locationService, provider)) as Location?
                }
                // The name lambda is only evaluated when the registry lookup misses.
                val outcome = transformOutcome(ResultAdapters.adapt(result)) { blockHookName() }
                val location = ResultValues.getOrDefault(outcome as ResultMapper<Location?, *>, null)
                val providerContext = buildContext(location, provider, stateCode)
                context.checkInterruption()
                if (providerContext != null) {
                    contexts.add(providerContext)
                }
            }
        }
        runWithTimeout(timeoutMs, block)
        return contexts
    }

    @Suppress("UNCHECKED_CAST")
    private fun getLocationAge(location: Location): Long{
        // The age is in milliseconds. For example, a difference of 2,500,000,000 ns gives 2500 ms.
        // A failure gives 0.
        val result = runCatching {
            (SystemClock.elapsedRealtimeNanos() - location.elapsedRealtimeNanos) / 1000000L
        }
        val outcome = transformOutcome(ResultAdapters.adapt(result)) { hookName() }
        return ResultValues.getOrDefault(outcome as ResultMapper<Long, *>, 0L)
    }

    @Suppress("UNCHECKED_CAST")
    private fun isMock(location: Location): Boolean{
        val result = runCatching {
            // API 31 and above uses isMock, while older versions fall back to isFromMockProvider.
            // A failure reports false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                location.isMock
            } else {
                @Suppress("DEPRECATION")
                location.isFromMockProvider
            }
        }
        val outcome = transformOutcome(ResultAdapters.adapt(result)) { hookName() }
        return ResultValues.getOrDefault(outcome as ResultMapper<Boolean, *>, false)
    }

    /**
     * requestId is either the Current source's provider name or the provider being iterated. A
     * null location produces no context.
     */
    private fun buildContext(location: Location?, requestId: String, stateCode: Int): LocationContext?
    {
        if (location == null) {
            return null
        }
        return LocationContext(
            getProviders(location, stateCode),
            isMock(location),
            requestId,
            getLocationAge(location)
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun getProviders(location: Location, stateCode: Int): List<String>{
        val result = runCatching {
            // The call passes the service, the coordinates and stateCode, and expects a
            // List<String>. Any failure, including a bad cast, gives an empty list.
            callLocationService(
                1511104542,
                -1511104538,
                arrayOf<Any?>(locationService, location.latitude, location.longitude, stateCode)
            ) as List<String>
        }
        val outcome = transformOutcome(ResultAdapters.adapt(result)) { hookName() }
        return ResultValues.getOrDefault(outcome as ResultMapper<List<String>, *>, emptyList())
    }

    private companion object {
        // Encoded name of the reflectively resolved outcome hook.
        private val encodedNames: ByteArray? = byteArrayOf()
        private val blockEncodedNames: ByteArray? = byteArrayOf()

        /**
         * Forwards selector, check and args to LocationService.dispatch, interleaved with three
         * FillerValues values. Two of these are read before the call and one inline.
         */
        fun callLocationService(selector: Int, check: Int, args: Array<Any?>): Any? {
            val filler1 = FillerValues.value()
            val filler2 = FillerValues.value()
            return LocationService.dispatch(
                FillerValues.value(), selector, filler1, FillerValues.value(), check, filler2, args
            )
        }

        // Runs the block through the reflectively resolved timeout runner.
        fun runWithTimeout(timeoutMs: Long, block: (SafeWithTimeoutProContext) -> Any?): Any? {
            try {
                // Tries find first and only loads with the fixed arguments and parameter types
                // when it returns null. The invoke call has a null receiver, so the resolved
                // method is called as static.
                val method = MethodRegistry.find(942509419) ?: MethodRegistry.load(
                    848,
                    '\u0000',
                    52,
                    -1316401137,
                    false,
                    "setPivotYN16904",
                    arrayOf<Class<*>>(
                        java.lang.Long.TYPE,
                        java.lang.Boolean.TYPE,
                        java.lang.Boolean.TYPE,
                        Function1::class.java,
                        java.lang.Integer.TYPE,
                        Any::class.java
                    )
                )
                return (method as Method).invoke(null, timeoutMs, false, false, block, 6, null)
            } catch (e: Throwable) {
                // Method.invoke wraps thrown exceptions in InvocationTargetException. Rethrowing
                // the cause lets callers and runCatching see the original exception, while a
                // throwable without a cause is rethrown as is.
                throw e.cause ?: e
            }
        }

        // Passes an outcome through the reflectively resolved hook; the name is only decoded on first lookup.
        fun transformOutcome(outcome: ResultMapper<*, *>, methodName: () -> String): ResultMapper<*, *> {
            try {
                // Same lookup-then-load pattern as runWithTimeout, with a single ResultMapper
                // parameter.
                val method = MethodRegistry.find(-73145660) ?: MethodRegistry.load(
                    1207,
                    '\u0C0E',
                    52,
                    1913077664,
                    false,
                    methodName(),
                    arrayOf<Class<*>>(ResultMapper::class.java)
                )
                return (method as Method).invoke(null, outcome) as ResultMapper<*, *>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        fun hookName(): String {
            // The byte at index 7 seeds all three decoder arguments.
            val seed = encodedNames!![7]
            return decodeName(seed.toInt(), seed, seed.toInt())
        }

        fun blockHookName(): String {
            val seed = blockEncodedNames!![7]
            return decodeBlockName(seed.toInt(), seed, seed.toShort())
        }

        /**
         * Produces a string of 5 - 2 × lengthSeed bytes. The first byte is 68 - 3 × offset, and
         * each following byte is the previous value minus the next source byte minus 6. Each byte
         * becomes a char in the range 0 to 255.
         */
        private fun decodeName(offset: Int, lengthSeed: Byte, start: Int): String {
            var index = 3 - start * 2
            var value = 68 - offset * 3
            val doubled = lengthSeed * 2
            val source = encodedNames
            val bytes = ByteArray(5 - doubled)
            val last = 4 - doubled
            var position = -1
            if (source == null) {
                value = index - last - 6
            }
            while (true) {
                position++
                index++
                bytes[position] = value.toByte()
                // position reaches last on the final slot, so the loop fills exactly bytes.size
                // entries before returning.
                if (position == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value = value - source!![index] - 6
            }
        }

        /**
         * Mirrors decodeName, but the length is 2 × length + 5 and the first value is 4 × seed +
         * 68.
         */
        private fun decodeBlockName(length: Int, seed: Byte, start: Short): String {
            var value = seed * 4 + 68
            val source = blockEncodedNames
            val doubled = length * 2
            var index = 3 - start * 2
            val bytes = ByteArray(doubled + 5)
            val last = doubled + 4
            var position = 0
            if (source == null) {
                value = index - last - 6
            }
            while (true) {
                bytes[position] = value.toByte()
                index++
                val next = position + 1
                // The position is only advanced after the end check, so the final byte is written
                // before the string is built.
                if (position == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val current = source!![index]
                position = next
                value = value - current - 6
            }
        }
    }
}
