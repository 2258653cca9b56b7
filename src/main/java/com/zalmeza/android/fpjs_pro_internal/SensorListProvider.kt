/*
 * Lists the device's sensors by name and vendor, running the read through a helper method found by
 * reflection and cached. getSensors passes readSensors to that helper as a Function0, then treats
 * the returned object as a Kotlin Result and returns an empty list when it holds a failure.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Sensor
import android.hardware.SensorManager
import android.telephony.cdma.CdmaCellLocation
import android.view.View
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.functions.Function0

class SensorListProvider(private val sensorManager: SensorManager) : SensorSource {

    @Suppress("UNCHECKED_CAST")
    override fun getSensors(): List<SensorInfo> {
        val block: () -> List<SensorInfo> = { readSensors() }
        // The helper that runs the block is resolved reflectively and returns a Result.
        val result: Any? = try {
            // The cache is checked first, so the reflective load runs only when no Method is
            // stored under this key.
            var method = MethodCache.cached(-308176489)
            if (method == null) {
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                method = MethodCache.load(
                    View.combineMeasuredStates(0, 0) + 1526,
                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(),
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 51,
                    1678066931,
                    false,
                    "D8871",
                    arrayOf<Class<*>>(
                        Long::class.javaPrimitiveType!!,
                        Boolean::class.javaPrimitiveType!!,
                        Boolean::class.javaPrimitiveType!!,
                        Function0::class.java,
                        Int::class.javaPrimitiveType!!,
                        Any::class.java
                    )
                )
            }
            (method as Method).invoke(null, 0L, false, false, block, 7, null)
        } catch (e: Throwable) {
            // Reflective invocation wraps exceptions thrown inside the helper in an
            // InvocationTargetException, so rethrowing the cause surfaces the original exception
            // to the caller.
            throw e.cause ?: e
        }
        // A failed result falls back to an empty list.
        val isFailure = Result::class.java.getMethod("isFailure-impl", Any::class.java).invoke(null, result) as Boolean
        // Result is an inline class, so on success the returned object is the list itself and can
        // be cast directly.
        return (if (isFailure) emptyList<SensorInfo>() else result) as List<SensorInfo>
    }

    /**
     * Sensor.TYPE_ALL asks for sensors of every type, and each one is reduced to its name and
     * vendor.
     */
    private fun readSensors(): List<SensorInfo> = sensorManager.getSensorList(Sensor.TYPE_ALL).map {
        SensorInfo(it.name, it.vendor)
    }
}
