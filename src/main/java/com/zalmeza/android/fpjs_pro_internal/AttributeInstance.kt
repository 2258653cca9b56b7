/*
 * Turns the outcome of reading a DeviceSnapshot into an Attribute under the location key, setting
 * both its map value and its AttributeKind. Callers can build one only through fromResult, because
 * the constructor is private. On success it reads the snapshot's flag, items and location, and
 * gets a Long and a LongPair through DeviceSnapshot.dispatch. It then builds the value from
 * LocationSnapshot or EventRecord dispatch results. Every other case carries a null value and only
 * a kind.
 */
package com.zalmeza.android.fpjs_pro_internal

class AttributeInstance private constructor(value: Map<String, Any>?, kind: Attribute.AttributeKind) :
    Attribute(AttributeKeys.LocationKey.key(), value, kind) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun fromResult(result: Result<DeviceSnapshot, out Throwable>): AttributeInstance = when (result) {
            is Ok -> {
                val snapshot = result.value
                val currentLocation = snapshot.location()
                val hasData = snapshot.hasFlag()
                val items = snapshot.getItemList()
                // levelIds is taken from CallIds.next() before the three calls inside the argument
                // list, so moving this line would change which number each argument receives;
                // pairIds follows the same pattern.
                val levelIds = CallIds.next()
                val batteryLevel = DeviceSnapshot.dispatch(
                    -1682991780,
                    CallIds.next(),
                    CallIds.next(),
                    1682991781,
                    CallIds.next(),
                    levelIds,
                    arrayOf<Any?>(snapshot)
                ) as Long
                val pairIds = CallIds.next()
                val pkg = DeviceSnapshot.dispatch(
                    -867966817,
                    CallIds.next(),
                    CallIds.next(),
                    867966820,
                    CallIds.next(),
                    pairIds,
                    arrayOf<Any?>(snapshot)
                ) as LongPair
                // The emptiness test reads getItems(), while the list passed on to
                // LocationSnapshot and EventRecord comes from getItemList().
                val nonEmpty = snapshot.getItems().isNotEmpty()
                when {
                    // Order matters here: this branch must come before the next one, which would
                    // also match when a location is present.
                    hasData && nonEmpty && (currentLocation != null) -> {
                        val location = LocationSnapshot.create(currentLocation, items, batteryLevel, pkg)
                        val ids = ProcessIds.next()
                        AttributeInstance(
                            LocationSnapshot.dispatch(
                                ProcessIds.next(),
                                ids,
                                arrayOf<Any?>(location),
                                -88659302,
                                88659302,
                                ProcessIds.next(),
                                ProcessIds.next()
                            ) as Map<String, Any>,
                            Attribute.AttributeKind.Empty
                        )
                    }

                    // Reached when the flag is set and items exist but location() returned null;
                    // the value then comes from EventRecord without any location.
                    hasData && nonEmpty -> {
                        val record = EventRecord.create(items, batteryLevel, pkg)
                        val firstIds = RecordIds.next()
                        val secondIds = RecordIds.next()
                        AttributeInstance(
                            EventRecord.dispatch(
                                firstIds,
                                RecordIds.next(),
                                -114488188,
                                RecordIds.next(),
                                114488189,
                                secondIds,
                                arrayOf<Any?>(record)
                            ) as Map<String, Any>,
                            Attribute.AttributeKind.Present
                        )
                    }

                    !hasData && nonEmpty -> AttributeInstance(null, Attribute.AttributeKind.Listed)
                    // With no flag and no items the kind is Missing, the same as a Failure result;
                    // the remaining case, flag set but no items, falls to Flag.
                    !hasData -> AttributeInstance(null, Attribute.AttributeKind.Missing)
                    else -> AttributeInstance(null, Attribute.AttributeKind.Flag)
                }
            }

            is Failure -> AttributeInstance(null, Attribute.AttributeKind.Missing)
        }
    }
}
