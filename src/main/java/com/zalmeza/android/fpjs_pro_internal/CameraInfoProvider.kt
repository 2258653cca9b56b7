/*
 * Lists the device's cameras as CameraEntry values using the android.hardware.Camera API.
 * getCameras wraps a CameraListLoader in a call to a helper method found through MethodCache. That
 * loader calls back into camerasOf, which runs the actual query. The helper returns a
 * kotlin.Result in unboxed form, so a failure inside it becomes an empty list. An exception thrown
 * by the reflective call itself is rethrown with its cause unwrapped.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.Camera
import android.media.AudioTrack
import android.view.KeyEvent
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.util.LinkedList
import kotlin.jvm.functions.Function0

internal class CameraInfoProvider : CameraInfoSource {

    @Suppress("UNCHECKED_CAST")
    override fun getCameras(): List<CameraEntry> {
        val loader: () -> List<CameraEntry> = CameraListLoader(this)
        val outcome: Any? = try {
            // The argument order must match parameterTypes below: Long, Boolean, Boolean,
            // Function0, Int, Any, with the loader in fourth place.
            val args = arrayOf<Any?>(0L, false, false, loader, 7, null)
            // The helper that runs the loader is looked up reflectively and cached.
            var helper: Any? = MethodCache.cached(-308176489)
            // On a cache miss, three values computed from platform calls are passed to
            // MethodCache.resolve together with the parameter types.
            if (helper == null) {
                val first = 1526 - KeyEvent.keyCodeFromString("")
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val second = (java.lang.Long.signum(packedPosition) + 1).toChar()
                val minVolume = AudioTrack.getMinVolume()
                val third = 51 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                val parameterTypes = arrayOf<Class<*>>(
                    java.lang.Long.TYPE,
                    java.lang.Boolean.TYPE,
                    java.lang.Boolean.TYPE,
                    Function0::class.java,
                    Integer.TYPE,
                    Any::class.java
                )
                helper = MethodCache.resolve(first, second, third, 1678066931, false, "D8871", parameterTypes)
            }
            (helper as Method).invoke(null, *args)
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions from the target, so the cause is rethrown to surface
            // the original error.
            throw e.cause ?: e
        }
        // The helper returns an unboxed kotlin.Result value.
        val failed = kotlin.Result::class.java
            .getMethod("isFailure-impl", Any::class.java)
            .invoke(null, outcome) as Boolean
        // The cast is unchecked, so a success value of another type only fails later, when
        // elements are used.
        return if (failed) emptyList() else outcome as List<CameraEntry>
    }

    companion object {
        internal fun camerasOf(@Suppress("UNUSED_PARAMETER") provider: CameraInfoProvider): List<CameraEntry> =
            queryCameras()

        private fun queryCameras(): List<CameraEntry> {
            // Camera ids run from 0 to total - 1; with zero cameras the loop is skipped and an
            // empty list is returned.
            val total = Camera.getNumberOfCameras()
            val entries = LinkedList<CameraEntry>()
            var i = 0
            while (i < total) {
                val info = Camera.CameraInfo()
                Camera.getCameraInfo(i, info)
                entries.add(
                    CameraEntry(
                        i.toString(),
                        facingLabel(info.facing),
                        info.orientation.toString()
                    )
                )
                i++
            }
            return entries
        }

        private fun facingLabel(facing: Int): String = facingName(facing)

        /**
         * Any facing value other than back or front maps to an empty label.
         */
        private fun facingName(facing: Int): String = when (facing) {
            Camera.CameraInfo.CAMERA_FACING_BACK -> "back"
            Camera.CameraInfo.CAMERA_FACING_FRONT -> "front"
            else -> ""
        }
    }
}
