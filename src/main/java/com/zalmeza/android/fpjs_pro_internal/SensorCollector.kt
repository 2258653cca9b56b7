package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import java.util.LinkedList
import java.util.concurrent.CountDownLatch

class SensorCollector internal constructor(private val latch: CountDownLatch, private val values: LinkedList<List<Float>>): SensorEventListener {
    override fun onSensorChanged(event: SensorEvent?) {
        val internalValues = event?.values
        // Only the first three values of each event are kept.
        if (internalValues != null) values.add(listOf(internalValues[0], internalValues[1], internalValues[2]))
        // Counted down after the add, and even for a null event, so a null event still releases a
        // waiter.
        latch.countDown()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
