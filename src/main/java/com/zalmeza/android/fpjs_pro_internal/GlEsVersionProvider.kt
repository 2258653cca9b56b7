/*
 * Produces a token string holding the device's OpenGL ES version, read from the ActivityManager's
 * device configuration, and keeps an environment probe plus string decoders in the companion.
 * getToken wraps a GlEsVersionTask in an argument array and passes it to a static method found
 * through ReflectionCache, then casts whatever comes back to String. The task reaches the
 * provider's private ActivityManager only through activityManagerOf. probeEnvironment inspects the
 * Context, reflective field values, the SDK level and flag bits, and returns a four-slot array
 * whose first slot shows which check fired. Every instance shares the companion's counters and
 * char keys, and decodeChars, decodeText and decodeBytes build the member names that the
 * reflective lookups need.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ConfigurationInfo
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Field
import java.lang.reflect.Method

// Runs a reflective call and rethrows the underlying cause of any failure.
private inline fun <T> unwrapping(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Reflective calls wrap the target's own exception in InvocationTargetException, so
        // rethrowing the cause surfaces the real error; a throwable without a cause is rethrown as
        // is.
        throw e.cause ?: e
    }

/**
 * A null activityManager is accepted here but makes the version query throw NullPointerException
 * when the token is requested.
 */
class GlEsVersionProvider(
    private val activityManager: ActivityManager?
) : TokenProvider {

    /**
     * The result is whatever the reflected method returns when it succeeds; on the failure path
     * platformParams keeps its initial value.
     */
    override fun getToken(): String {
        // The task captures this provider so that, when it runs, it can read the provider's
        // ActivityManager through activityManagerOf.
        val task: () -> String = GlEsVersionTask(this)
        // The order of these six values must match the six parameter types given to
        // ReflectionCache.load below (Long, Boolean, Boolean, Function0, Int, Any), or invoke
        // rejects the call.
        val args = arrayOf<Any?>(0L, false, false, task, 7, null)
        var platformParams: Any? = ""
        val outcome = unwrapping {
            // find is tried first with the fixed id; load runs only when find returns null. The
            // platform calls in the arguments take constant inputs, such as
            // MeasureSpec.getSize(0), which is 0.
            val method = ReflectionCache.find(-308176489) ?: ReflectionCache.load(
                MotionEvent.axisFromString("") + 1527,
                View.MeasureSpec.getSize(0).toChar(),
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 51,
                1678066931,
                false,
                "",
                arrayOf<Class<*>>(
                    Long::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Function0::class.java,
                    Int::class.java,
                    Any::class.java
                )
            )
            (method as Method).invoke(null, *args)
        }
        // The reflected call hands back an unboxed Result; wrapping it again exposes its failure state.
        if (Result.success(outcome).isFailure) {
            // Counter update on the failure path; each stored counter is reduced modulo 128, so it
            // stays in 0..127 as long as it starts non-negative.
            val next = stateC + 0x59
            stateD = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            stateC = (stateD + 0x6f) % 128
        } else {
            stateC = (stateD + 0x79) % 128
            // Only the success path replaces the initial value with the reflected result.
            platformParams = outcome
        }
        // The unchecked cast throws ClassCastException if the reflected call returned anything
        // other than a String.
        return platformParams as String
    }

    /**
     * Function object handed to the reflected method in getToken; calling invoke yields the GL ES
     * version string of the captured provider's ActivityManager.
     */
    private class GlEsVersionTask(private val taskSeedA: GlEsVersionProvider) : () -> String {
        /**
         * invoke delegates to queryGlEsVersion and, around that call, advances the two counters
         * shared by all task instances, each kept below 128.
         */
        override fun invoke(): String {
            val next = taskStateA + 0x71
            taskStateB = next % 128
            val platformParams = queryGlEsVersion()
            val after = taskStateB + 21
            taskStateA = after % 128
            if (after % 2 != 0) {
                throw NullPointerException()
            }
            return platformParams
        }

        /**
         * Reads ConfigurationInfo.glEsVersion from the device configuration; there is no fallback
         * value, so a missing ActivityManager, configuration or version string ends the call with
         * NullPointerException.
         */
        fun queryGlEsVersion(): String {
            val next = taskStateA + 93
            taskStateB = next % 128
            // Both !! operators throw NullPointerException: the first when the provider was built
            // with a null ActivityManager, the second when deviceConfigurationInfo is null.
            val configurationInfo: ConfigurationInfo =
                activityManagerOf(taskSeedA)!!.deviceConfigurationInfo!!
            val platformParams = configurationInfo.glEsVersion!!
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return platformParams
        }

        /**
         * These counters sit in the companion, so they are shared by every GlEsVersionTask rather
         * than held per task.
         */
        companion object {
            private var taskStateA = 0
            private var taskStateB = 1
        }
    }

    /**
     * The companion's counters and char keys are plain static vars that every provider and every
     * call reads and writes, with no synchronization.
     */
    companion object {

        /**
         * Byte table that decodeText walks as running offsets; decodeText reads it from index 4
         * minus preferencesLength times 4, plus one for each step.
         */
        private val encodedText: ByteArray? = byteArrayOf()
        private val textSeed: Int = 29
        /**
         * stateA and stateB are changed only by decodeChars, each kept in 0..127 by the modulo.
         */
        private var stateA = 0
        private var stateB = 1
        /**
         * Byte table read by decodeBytes and by probeEnvironment, which pulls single bytes from it
         * as arguments for decodeBytes.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val bytesSeed: Int = 85
        /**
         * stateC and stateD are shared by getToken, activityManagerOf and probeEnvironment; every
         * assignment reduces them modulo 128.
         */
        private var stateC = 0
        private var stateD = 1

        /**
         * Round keys for decodeChars: C and D feed the update of the right half, A and B the
         * update of the left half.
         */
        private var charKeyA = '\u68B3'
        private var charKeyB = '\uD530'
        private var charKeyC = '\u81C5'
        private var charKeyD = '\uE8A0'

        /**
         * Gives the nested task access to the provider's private ActivityManager. The value is
         * returned unchanged and may be null.
         */
        @JvmStatic
        fun activityManagerOf(provider: GlEsVersionProvider): ActivityManager? {
            val next = stateC + 15
            stateD = next % 128
            val manager = provider.activityManager
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return manager
        }

        /**
         * Returns a four-slot array: slot 0 holds packageManagerSdkIntField, xored with 1 when the
         * debug-style flag bit is set and with 0xa when the property match succeeds; slot 1 is
         * null; slot 2 always holds the unchanged input; slot 3 holds manufacturerField mixed with
         * a runtime key. Comparing slot 0 with slot 2 tells which case fired. For input 40, slot 0
         * reads 41 in the flag case, 34 in the match case, and 40 otherwise.
         */
        @JvmStatic
        fun probeEnvironment(
            context: Context?,
            packageManagerSdkIntField: Int,
            packageManagerObject: Int,
            manufacturerField: Int
        ): Array<Any?> {
            // The entry counter is taken before any branch, so the null-context path and the main
            // path start from the same stateC.
            val start = stateC
            val entry = start + 0x19
            val entryState = entry % 128
            stateD = entryState
            // With no Context nothing can be queried, so slot 0 stays equal to the input and only
            // slot 3 is filled from free heap memory and NoiseSource.
            if (context == null) {
                stateD = (start + 107) % 128
                val result = arrayOf<Any?>(
                    intArrayOf(packageManagerSdkIntField),
                    null,
                    intArrayOf(packageManagerSdkIntField),
                    IntArray(1)
                )
                // freeMemory is truncated to Int, so only its low 32 bits enter the key; the
                // result changes from call to call as the heap changes.
                val freeMemory = Runtime.getRuntime().freeMemory().toInt()
                val notFreeMemory = freeMemory.inv()
                val memoryKey = 1188082518 + (0xa514b4a0.toInt() or notFreeMemory).inv() * 979 +
                        (freeMemory or 0x1df0c62d) * -979 +
                        ((freeMemory or 0xa514b4a0.toInt()).inv() or (notFreeMemory or 0x1df0c62d).inv()) * 979
                val noise = NoiseSource.value()
                val termA = -1 - (memoryKey * -215).inv() - (noise.inv() * 216).inv() - 1
                val termB = (memoryKey.inv() or noise.inv()) * -216
                val termC = noise
                val termD = termA + termB - (((termC and memoryKey) or (memoryKey xor termC)) * 216).inv() - 1
                // Each result path ends with the same xorshift scramble (shift left 13, unsigned
                // right 17, left 5). It spreads the bits of the sum over the whole 32-bit word and
                // never maps a non-zero value to zero.
                var mixed = manufacturerField + termD
                mixed = mixed xor (mixed shl 13)
                mixed = mixed xor (mixed ushr 17)
                mixed = mixed xor (mixed shl 5)
                (result[3] as IntArray)[0] = mixed
                return result
            }
            // Two consecutive assignments to stateC; only the second, entryState + 115 modulo 128,
            // remains.
            stateC = (entryState + 113) % 128
            stateC = (entryState + 115) % 128
            // Calls a no-argument method, whose class and method names are both decoded here, on
            // the Context; its result is the object whose int field is tested below. Any failure
            // propagates as the underlying exception.
            val info = unwrapping {
                val cpuTime = android.os.Process.getElapsedCpuTime()
                // The decoded class name keeps 22 plus the sign of the process CPU time in
                // characters, which is 23 once any CPU time has elapsed.
                val nameLength = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 22
                val className = arrayOfNulls<Any>(1)
                decodeChars("", nameLength, className)
                val owner = Class.forName(className[0] as String)
                val sizeState = View.resolveSizeAndState(0, 0, 0)
                val methodName = arrayOfNulls<Any>(1)
                decodeChars("", sizeState + 0x12, methodName)
                owner.getMethod(methodName[0] as String).invoke(context)
            }
            val fieldOwnerName = arrayOfNulls<Any>(1)
            // TextUtils.indexOf on an empty string returns -1, so the count is 32 - (1).inv() = 32
            // - (-2) = 34.
            decodeChars("", 32 - (-TextUtils.indexOf("", '0')).inv(), fieldOwnerName)
            val fieldOwner = Class.forName(fieldOwnerName[0] as String)
            // PointF.length(0, 0) is 0, so lengthSign is 0, and the field name's length computed
            // next depends only on packageManagerSdkIntField and fixed constants.
            val length = PointF.length(0.0f, 0.0f)
            val lengthSign = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
            val termA = lengthSign * -661
            val termB = (termA and 0xce8.inv()) + (termA or 0xfffff317.toInt())
            val inverted = packageManagerSdkIntField.inv()
            val notSign = lengthSign.inv()
            val termC = (notSign or 0xfffffffa.toInt()).inv()
            val termD = ((inverted xor termC) or (termC and inverted)) * 1324
            val termE = termB + termD
            val termF = ((lengthSign xor packageManagerSdkIntField) or (lengthSign and packageManagerSdkIntField)).inv()
            val termG = ((packageManagerSdkIntField xor 5) or (packageManagerSdkIntField and 5)).inv()
            val termH = ((termF xor termG) or (termF and termG)) * -1324
            val termI = ((notSign xor 5) or (notSign and 5)).inv()
            val termJ = ((0xfffffffa.toInt() xor lengthSign) or (lengthSign and 5.inv())).inv()
            val fieldName = arrayOfNulls<Any>(1)
            decodeChars(
                "",
                termE + termH - (((termI and termJ) or (termI xor termJ)) * 662).inv() - 1,
                fieldName
            )
            val flagged: Int
            // Only bit 0x2 of the reflected int field decides the branch; getInt throws if the
            // field is missing or is not convertible to int.
            if ((fieldOwner.getField(fieldName[0] as String).getInt(info) and 2) != 0) {
                stateD = (stateC + 0x6f) % 128
                flagged = 1
            } else {
                NoiseSource.value()
                NoiseSource.value()
                flagged = 0
            }
            val outcome: Array<Any?>
            // flagged is 0 or 1, so this condition holds exactly when the bit was clear; slot 0
            // then stays equal to the input and slot 3 is keyed on the process id.
            if ((flagged xor 1) != 0) {
                outcome = arrayOf<Any?>(
                    intArrayOf(packageManagerSdkIntField),
                    null,
                    intArrayOf(packageManagerSdkIntField),
                    IntArray(1)
                )
                // The pid-based key is combined with manufacturerField and
                // packageManagerSdkIntField through fixed weights (-500, 501, 1002) before the
                // final scramble.
                val pid = android.os.Process.myPid()
                val pidMask = (pid or 0xc3913d5a.toInt()).inv()
                val pidKey = 2051004002 + ((pid.inv() or 0xc3913d5a.toInt()).inv() or 0x28000) * -245 +
                        pidMask * -245 + (pidMask or 0x3c6d4ee7) * 245
                val scaledKey = pidKey * -500
                val scaledSeed = manufacturerField * -500
                val sum = scaledKey + scaledSeed
                val notSeed = manufacturerField.inv()
                val notKey = pidKey.inv()
                val merged = (notKey xor manufacturerField) or (notKey and manufacturerField)
                val termK = (((merged xor packageManagerSdkIntField) or (merged and packageManagerSdkIntField)).inv() or
                        ((notSeed and pidKey) or (notSeed xor pidKey)).inv()) * 501
                val termL = pidKey.inv()
                val termM = manufacturerField.inv()
                val termN = sum + termK + ((termL and termM) or (termL xor termM)).inv() * 1002
                val termO = (packageManagerSdkIntField.inv() or notKey or manufacturerField).inv() * 501
                var mixed = termN + termO
                mixed = mixed xor (mixed shl 13)
                mixed = mixed xor (mixed ushr 17)
                mixed = mixed xor (mixed shl 5)
                (outcome[3] as IntArray)[0] = mixed
            } else {
                // Flag bit set: slot 0 becomes the input xor 1, so the check at the next step
                // returns this array at once. With input 40, slot 0 holds 41.
                stateD = (stateC + 0x2b) % 128
                outcome = arrayOf<Any?>(
                    intArrayOf(packageManagerSdkIntField xor 1),
                    null,
                    intArrayOf(packageManagerSdkIntField),
                    IntArray(1)
                )
                // This key depends only on packageManagerSdkIntField and constants; NoiseSource
                // then adds a per-call component before manufacturerField is added.
                val seedKey = 2077952880 + (0xf97cbefd.toInt() or packageManagerSdkIntField) * -627 +
                        ((0x96c34382.toInt() or packageManagerSdkIntField).inv() or 0xf9f550f) * -627 +
                        ((0x693cbc7d or inverted).inv() or (0xf9f550f or packageManagerSdkIntField).inv()) * 627
                val noise = NoiseSource.value()
                val notKey = seedKey.inv()
                val termK = 0xffffffef.toInt() or notKey
                val termL = ((termK and noise) or (termK xor noise)).inv()
                val notNoise = noise.inv()
                val termM = notKey or notNoise
                val termN = ((termM xor 0x10) or (termM and 0x10)).inv()
                val termO = -7936 + seedKey * -496 +
                        ((0xffffffef.toInt() xor notKey) or (0x10.inv() and notKey)).inv() * 497 -
                        (((termL xor termN) or (termL and termN)) * 497).inv() - 1
                val termP = (0xffffffef.toInt() or notNoise).inv()
                val termQ = ((0xffffffef.toInt() xor seedKey) or (seedKey and 0x10.inv())).inv()
                val termR = notKey or 0x10
                val termS = (((noise and termR) or (termR xor noise)).inv() or ((termQ and termP) or (termP xor termQ))) * 497
                val termT = termO + termS
                var mixed = manufacturerField + termT
                mixed = mixed xor (mixed shl 13)
                mixed = mixed xor (mixed ushr 17)
                mixed = mixed xor (mixed shl 5)
                (outcome[3] as IntArray)[0] = mixed
            }
            // Any result whose slot 0 differs from the input is final here. Otherwise the function
            // goes on to the set membership checks and the SDK 30 check.
            if ((outcome[0] as IntArray)[0] != packageManagerSdkIntField) {
                val check = stateD + 17
                stateC = check % 128
                if (check % 2 != 0) {
                    throw ArithmeticException("divide by zero")
                }
                return outcome
            }
            // Static no-argument method, found by id or loaded under a name built by decodeBytes
            // from bytes 6 and 23 of encodedBytes; its return value is cast to Set and the
            // membership checks below run against it.
            @Suppress("UNCHECKED_CAST")
            val set = unwrapping {
                val method = ReflectionCache.find(-448558154) ?: run {
                    val offset = TextUtils.lastIndexOf("", '0', 0) + 5253
                    val marker = (KeyEvent.getDeadChar(0, 0) + 37470).toChar()
                    val depth = Drawable.resolveOpacity(0, 0) + 52
                    val bs = encodedBytes
                    val b = (bs!![6] - 1).toByte()
                    val b1 = bs[23]
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(b.toInt(), (b1 + 1).toByte().toShort(), (-b1).toByte().toInt(), name)
                    ReflectionCache.load(offset, marker, depth, 1827100370, false, name[0] as String, emptyArray<Class<*>>())
                }
                (method as Method).invoke(null) as Set<Any?>
            }
            // Static field, found by id or loaded on a miss; Field.get(null) below only works
            // because the field is static.
            val firstField = ReflectionCache.find(-1563369761) ?: run {
                val offset = 5251 - TextUtils.indexOf("", '0', 0)
                val uptime = SystemClock.uptimeMillis()
                val marker = (37471 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()
                val depth = (ViewConfiguration.getWindowTouchSlop() shr 8) + 52
                val bs = encodedBytes
                val b = (bs!![6] - 1).toByte()
                val b1 = bs[9]
                val b2 = (-bs[23]).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeBytes(b.toInt(), b1.toShort(), b2.toInt(), name)
                ReflectionCache.load(offset, marker, depth, 729023419, false, name[0] as String, null)
            }
            // Labelled block: return@check skips the SDK 30 check when the set holds neither field
            // value, while a hit on either field falls through to it.
            run check@{
                // When the first field's value is missing from the set, a second static field is
                // tried before the SDK 30 check is given up.
                if (!set.contains((firstField as Field).get(null))) {
                    val step = stateC + 3
                    stateD = step % 128
                    // The cached lookup is done once and then shared by both parity branches; each
                    // branch only loads the field itself when this returns null.
                    val cached = ReflectionCache.find(-665084816)
                    if (step % 2 == 0) {
                        val secondField = cached ?: run {
                            val offset = 5252 - Color.argb(0, 0, 0, 0)
                            val friction = ViewConfiguration.getScrollFriction()
                            val marker = (37471 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar()
                            val depth = Color.blue(0) + 52
                            val b: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(b.toInt(), (b.toInt() or 0x11).toShort(), b.toInt(), name)
                            ReflectionCache.load(offset, marker, depth, 1375682836, false, name[0] as String, null)
                        }
                        set.contains((secondField as Field).get(null))
                        throw ArithmeticException("divide by zero")
                    } else {
                        // Odd step: if the set lacks the second field's value too, the SDK check
                        // is skipped.
                        val secondField = cached ?: run {
                            val offset = Color.green(0) + 5252
                            val marker = (37470 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                            val depth = 52 - Gravity.getAbsoluteGravity(0, 0)
                            val b: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(b.toInt(), (b.toInt() or 0x11).toShort(), b.toInt(), name)
                            ReflectionCache.load(offset, marker, depth, 1375682836, false, name[0] as String, null)
                        }
                        if (!set.contains((secondField as Field).get(null))) {
                            return@check
                        }
                    }
                }
                // Only API level 30 with a set hit takes this exit; slot 0 stays equal to the
                // input and slot 3 is keyed on the thread id.
                if (Build.VERSION.SDK_INT == 30) {
                    stateD = (stateC + 0x4f) % 128
                    val result = arrayOf<Any?>(
                        intArrayOf(packageManagerSdkIntField),
                        null,
                        intArrayOf(packageManagerSdkIntField),
                        IntArray(1)
                    )
                    val tid = android.os.Process.myTid()
                    val notTid = tid.inv()
                    val tidKey = -809703096 + (0xf2be66c or notTid) * -757 + (0x9f6ff6ff.toInt() or tid).inv() * 1514 +
                            ((tid or 0x6fbbef6c).inv() or ((notTid or 0x964fd4df.toInt()).inv() or 0x9202220)) * 757
                    val noise = NoiseSource.value()
                    val termK = tidKey * 832
                    val termL = (tidKey.inv() or noise.inv()).inv()
                    val termM = ((tidKey xor noise) or (tidKey and noise)).inv()
                    val termN = ((termL and termM) or (termL xor termM)) * -831
                    val termO = termK + termN - ((tidKey.inv() or noise).inv() * -1662).inv() - 1
                    val termP = noise.inv()
                    val termQ = (termP or (0xffffffff.toInt() xor termP)).inv()
                    val termR = noise.inv()
                    val termS = (termQ and termR) or (termQ xor termR)
                    val termT = (noise or tidKey).inv()
                    val termU = ((termT and termS) or (termS xor termT)) * 831
                    val termV = termO + termU
                    var mixed = manufacturerField + termV
                    mixed = mixed xor (mixed shl 13)
                    mixed = mixed xor (mixed ushr 17)
                    mixed = mixed xor (mixed shl 5)
                    (result[3] as IntArray)[0] = mixed
                    val exit = stateD + 0x3b
                    stateC = exit % 128
                    if (exit % 2 != 0) {
                        throw NullPointerException()
                    }
                    return result
                }
            }
            // Bit 0x20 of packageManagerObject turns the property check off; when it is set,
            // control goes straight to the default result.
            if ((packageManagerObject and 0x20) == 0) {
                val branch = stateC + 123
                stateD = branch % 128
                // equals is true only when the match succeeds. Every exception inside the block
                // turns into false, so the check can never make probeEnvironment fail.
                val equals = run match@{
                    val encodedName: String = try {
                        // The SDK threshold depends on the parity of branch: 33 when odd, 62 when
                        // even. The higher level takes the Long-verdict path, and lower levels
                        // compare a system value with an expected string.
                        if (if (branch % 2 == 0) Build.VERSION.SDK_INT > 62 else Build.VERSION.SDK_INT > 33) {
                            val opacity = Drawable.resolveOpacity(0, 0)
                            val termK = opacity * 367
                            val termL = ((0xffffffe3.toInt() xor packageManagerSdkIntField) or
                                    (0x1c.inv() and packageManagerSdkIntField)).inv()
                            val termM = (opacity.inv() or 0x1c).inv()
                            val termN = (opacity and 0x1c.inv()) or (0xffffffe3.toInt() xor opacity)
                            val termO = ((termN and packageManagerSdkIntField) or (termN xor packageManagerSdkIntField)).inv()
                            val name = arrayOfNulls<Any>(1)
                            decodeChars(
                                "",
                                termK + 0x2824 -
                                        (((opacity xor 0x1c) or (opacity and 0x1c)) * -366).inv() - 1 -
                                        (((termL and opacity) or (opacity xor termL)) * -366).inv() - 1 -
                                        (((termO and termM) or (termM xor termO)) * 366).inv() - 1,
                                name
                            )
                            name[0] as String
                        } else {
                            // The child-type bit of a packed position is the sign bit, so packed
                            // is negative, the sign term is -1, and its inv() is 0, giving a key
                            // name of 13 characters.
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            val nameLength = 13 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1).inv()
                            val keyName = arrayOfNulls<Any>(1)
                            decodeChars("", nameLength, keyName)
                            val key = keyName[0] as String
                            // Static method taking one String, found by id or loaded on a miss,
                            // and invoked with the decoded key; a null result fails the !! below
                            // and is caught as false.
                            val property = unwrapping {
                                val method = ReflectionCache.find(-417469134) ?: run {
                                    val offset = 6202 - View.resolveSizeAndState(0, 0, 0)
                                    val marker = (-1 - android.os.Process.getGidForName("")).toChar()
                                    val uptime = SystemClock.uptimeMillis()
                                    val depth = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 50
                                    val bs = encodedBytes
                                    val b = bs!![25]
                                    val b1 = bs[31]
                                    val name = arrayOfNulls<Any>(1)
                                    decodeBytes(b.toInt(), (b.toInt() or 0xa).toByte().toShort(), b1.toInt(), name)
                                    ReflectionCache.load(
                                        offset, marker, depth, 1857630294, false, name[0] as String,
                                        arrayOf<Class<*>>(String::class.java)
                                    )
                                }
                                (method as Method).invoke(null, key)
                            }
                            val green = -Color.green(0)
                            val termK = green * -103
                            val termL = (termK and 0x66.inv()) + (termK or 0xffffff99.toInt())
                            val notGreen = green.inv()
                            val termM = ((notGreen and 1.inv()) or (notGreen xor 0xfffffffe.toInt())).inv()
                            val termN = ((1.inv() and packageManagerSdkIntField) or
                                    (0xfffffffe.toInt() xor packageManagerSdkIntField)).inv()
                            val termO = ((termM and termN) or (termM xor termN)) * 104
                            val notValue = packageManagerSdkIntField.inv()
                            val termP = (notValue and green) or (notValue xor green)
                            val termQ = termL + termO + ((termP and 1) or (termP xor 1)).inv() * -104
                            val termR = (green or packageManagerSdkIntField) * 104
                            val expectedName = arrayOfNulls<Any>(1)
                            decodeChars("", termQ + termR, expectedName)
                            // In this path the string comparison alone gives the match result; the
                            // Long-verdict steps after the try are skipped.
                            val matched = property!! == (expectedName[0] as String)
                            stateC = (stateD + 119) % 128
                            return@match matched
                        }
                    } catch (e: Exception) {
                        return@match false
                    }
                    // Static method taking the decoded name and returning Long; any failure,
                    // including a bad cast, makes the match false.
                    val longValue: Long = try {
                        unwrapping {
                            val method = ReflectionCache.find(-668483483) ?: run {
                                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                val offset = 6045 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                                val marker = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                                val depth = (android.os.Process.myTid() shr 22) + 52
                                val bs = encodedBytes
                                val b = (bs!![6] - 1).toByte()
                                val b1 = bs[3]
                                val b2 = bs[9]
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(b.toInt(), b1.toShort(), b2.toInt(), name)
                                ReflectionCache.load(
                                    offset, marker, depth, 1367547137, false, name[0] as String,
                                    arrayOf<Class<*>>(String::class.java)
                                )
                            }
                            (method as Method).invoke(null, encodedName) as Long
                        }
                    } catch (e: Exception) {
                        return@match false
                    }
                    // The Long is combined with free memory and fixed constants into mixedLong.
                    // Its two 32-bit halves are then masked, the high half with a value derived
                    // from elapsedRealtime and the low half with one derived from
                    // packageManagerSdkIntField.
                    val verdict: Int = try {
                        val base = 168553827L
                        val freeMemory = Runtime.getRuntime().freeMemory().toInt()
                        val allBits = -1L
                        val notValue = longValue xor allBits
                        val memory = freeMemory.toLong()
                        val notMemory = memory xor allBits
                        val termK = (notMemory or longValue) xor allBits
                        val weight = 516L
                        val notBase = base xor allBits
                        val mixedLong = -515 * base + 517 * longValue +
                                -516 * (((notValue or memory) xor allBits) or ((notMemory or base) xor allBits) or termK) +
                                (((notBase or notValue or memory) xor allBits) or ((notBase or notMemory or longValue) xor allBits)) * weight +
                                weight * (((notBase or longValue) xor allBits) or termK) + 1770996180
                        val elapsed = SystemClock.elapsedRealtime().toInt()
                        val high = (mixedLong shr 32).toInt() and (655987710 +
                                ((0x8f9aa87b.toInt() or elapsed).inv() or 0xa9a0059) * -502 +
                                (elapsed.inv() or 0xefdefe7f.toInt()).inv() * -502 +
                                ((elapsed or 0x1abb01d9).inv() or 0x8f9aa87b.toInt()) * 502)
                        val low = mixedLong.toInt() and (-635053777 +
                                ((0xaece702 or inverted).inv() or (0x4abd6ea7 or packageManagerSdkIntField).inv()) * -370 +
                                ((0xaece702 or packageManagerSdkIntField).inv() or (0x4abd6ea7 or inverted).inv() or 0xaac6602) * -370 +
                                1831562980)
                        // verdict is 0 only when the OR of the masked halves is exactly 1; any
                        // other combination gives 1.
                        if ((high or low) == 1) 0 else 1
                    } catch (e: Exception) {
                        return@match false
                    }
                    // A verdict of 0 counts as a match, and a verdict of 1 ends as no match after
                    // one NoiseSource draw.
                    if (verdict != 1) {
                        return@match true
                    }
                    NoiseSource.value()
                    false
                }
                // Match case: slot 0 becomes the input xor 0xa (input 40 gives 34), which sets it
                // apart from the xor 1 used by the flag case.
                if (equals) {
                    val result = arrayOf<Any?>(
                        intArrayOf(packageManagerSdkIntField xor 0xa),
                        null,
                        intArrayOf(packageManagerSdkIntField),
                        IntArray(1)
                    )
                    val tidMask = (android.os.Process.myTid() or 0x6769d499).inv()
                    val tidKey = 1765751520 + (0xee8dc30c.toInt() or tidMask) * -220 +
                            (tidMask or 0x88840304.toInt()) * 220 - 1073881716
                    val shifted = tidKey + 0x10
                    val termK = (shifted.inv() or manufacturerField).inv()
                    val notSeed = manufacturerField.inv()
                    val termL = (notSeed and shifted) or (notSeed xor shifted)
                    val termM = termL.inv()
                    val termN = (termK and termM) or (termK xor termM)
                    val termO = (packageManagerSdkIntField and shifted) or (shifted xor packageManagerSdkIntField)
                    val termP = termO.inv()
                    val termQ = (shifted or manufacturerField.inv()).inv()
                    val termR = termO.inv()
                    var mixed = shifted * 659 - (manufacturerField * -657).inv() - 1 +
                            ((termN and termP) or (termN xor termP)) * -658 + termL.inv() * 658 +
                            ((termQ and termR) or (termQ xor termR)) * 658
                    mixed = mixed xor (mixed shl 13)
                    mixed = mixed xor (mixed ushr 17)
                    mixed = mixed xor (mixed shl 5)
                    (result[3] as IntArray)[0] = mixed
                    stateD = (stateC + 83) % 128
                    return result
                }
            }
            // Default result, reached when no check fired: slot 0 equals the input, and slot 3
            // comes from a key derived only from packageManagerSdkIntField, plus
            // manufacturerField.
            val result = arrayOf<Any?>(
                intArrayOf(packageManagerSdkIntField),
                null,
                intArrayOf(packageManagerSdkIntField),
                IntArray(1)
            )
            val seedKey = -1516864152 +
                    ((inverted or 0xefdef6bd.toInt()).inv() or (0x74bfed67 or packageManagerSdkIntField).inv()) * -302 +
                    (0xefdef6bd.toInt() or packageManagerSdkIntField).inv() * -604 +
                    ((0x649ee425 or packageManagerSdkIntField).inv() or 0x6082c000) * 302
            val notKey = seedKey.inv()
            val notValue = packageManagerSdkIntField.inv()
            val termK = ((notKey xor packageManagerSdkIntField) or (notKey and packageManagerSdkIntField)).inv() or notValue.inv()
            val termL = ((notValue xor seedKey) or (notValue and seedKey)).inv()
            val termM = seedKey * 517 + ((termK and termL) or (termK xor termL)) * -516
            val termN = notKey or (0xffffffff.toInt() xor notKey)
            val termO = (0xffffffff.toInt() xor notValue) or notValue
            val termP = (((packageManagerSdkIntField and termN) or (termN xor packageManagerSdkIntField)).inv() or
                    ((termO and seedKey) or (termO xor seedKey)).inv()) * 516
            val termQ = ((0xffffffff.toInt() xor seedKey) or seedKey).inv()
            val termR = ((inverted xor seedKey) or (inverted and seedKey)).inv()
            // Unlike the other paths, no runtime value such as pid, tid, memory or noise enters
            // here, so equal inputs always give an equal slot 3.
            var mixed = manufacturerField + (termM + termP - (((termQ and termR) or (termQ xor termR)) * 516).inv() - 1)
            mixed = mixed xor (mixed shl 13)
            mixed = mixed xor (mixed ushr 17)
            mixed = mixed xor (mixed shl 5)
            (result[3] as IntArray)[0] = mixed
            return result
        }

        /**
         * Decodes encoded two chars at a time: each pair gets 16 rounds in which the right half is
         * updated from the left half and keys C and D, then the left half from the new right half
         * and keys A and B. The first count chars are stored in seedA[0].
         */
        private fun decodeChars(encoded: String, count: Int, seedA: Array<Any?>) {
            val extras = encoded.toCharArray()
            // The index is kept in a Counter object rather than a local, so it can be passed to
            // the reflected call at the end of each pair.
            val i = Counter()
            val output = CharArray(extras.size)
            i.index = 0
            // buf holds the current pair: index 0 is the left half, index 1 the right half.
            val buf = CharArray(2)
            stateA = (stateB + 95) % 128
            // The loop reads two chars per step, so an odd-length input makes the read at i.index
            // + 1 go out of bounds.
            while (i.index < extras.size) {
                val step = stateA + 57
                stateB = step % 128
                var g = 58224
                if (step % 2 == 0) {
                    buf[1] = extras[i.index]
                    buf[1] = extras[i.index]
                } else {
                    buf[0] = extras[i.index]
                    buf[1] = extras[i.index + 1]
                }
                // Sixteen rounds per pair; g starts at 58224 for each pair and drops by 40503
                // after every round.
                var j = 0
                while (j < 16) {
                    stateB = (stateA + 111) % 128
                    val right = buf[1]
                    val left = buf[0]
                    // The key is xored with a 64-bit constant and cut down to 16 bits by
                    // toInt().toChar(), so only its low 16 bits are mixed in.
                    val mixedLeft = (left.code + g) xor
                            ((left.code shl 4) + (charKeyC.code.toLong() xor 0x5C9116DFB7E189ACL).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val keyD = charKeyD
                    // The per-round combine is a static method taking four ints and returning a
                    // Char, found under id 13315690, the same id the left-half update below uses.
                    val value = unwrapping {
                        val method = ReflectionCache.find(13315690) ?: run {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val offset = 5633 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                            val marker = View.combineMeasuredStates(0, 0).toChar()
                            val depth = (android.os.Process.myTid() shr 22) + 52
                            val b: Byte = 0
                            ReflectionCache.load(
                                offset, marker, depth, -1989151986, false, decodeText(b, b, b),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, keyD.code) as Char
                    }
                    // The new right half is written back before the left half is computed, because
                    // the left-half update reads it through value.
                    buf[1] = value
                    val first = buf[0]
                    val mixedRight = (value.code + g) xor
                            ((value.code shl 4) + (charKeyA.code.toLong() xor 0x5C9116DFB7E189ACL).toInt().toChar().code)
                    val shiftedRight = value.code ushr 5
                    val keyB = charKeyB
                    buf[0] = unwrapping {
                        val method = ReflectionCache.find(13315690) ?: run {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val offset = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 5632
                            val threadTime1 = SystemClock.currentThreadTimeMillis()
                            val marker = (1 - (if (threadTime1 < -1L) -1 else if (threadTime1 == -1L) 0 else 1)).toChar()
                            val depth = View.combineMeasuredStates(0, 0) + 52
                            val b: Byte = 0
                            ReflectionCache.load(
                                offset, marker, depth, -1989151986, false, decodeText(b, b, b),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, first.code, mixedRight, shiftedRight, keyB.code) as Char
                    }
                    // g is an Int, so it goes negative after a few rounds; it is only ever added
                    // to char codes inside the xor terms.
                    g -= 40503
                    j++
                }
                // Each decoded pair is stored at the same two positions it was read from, so
                // output has the same length as encoded.
                output[i.index] = buf[0]
                output[i.index + 1] = buf[1]
                // Nothing else in the loop changes i.index; the loop moves forward only through
                // this reflected call, which receives the Counter twice.
                unwrapping {
                    val method = ReflectionCache.find(1265007788) ?: ReflectionCache.load(
                        MotionEvent.axisFromString("") + 2042,
                        ((ViewConfiguration.getEdgeSlop() shr 16) + 9856).toChar(),
                        50 - ImageFormat.getBitsPerPixel(0),
                        -1027431992,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, i, i)
                }
            }
            // String(output, 0, count) throws when count is greater than the decoded length, so
            // callers must pass a count no larger than the encoded length.
            seedA[0] = String(output, 0, count)
        }

        /**
         * Builds a byte string of 1 - bits*3 bytes: the first byte is 65 - charCount*4, and each
         * later byte adds the next encodedText entry to the previous one.
         */
        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        private fun decodeText(charCount: Byte, bits: Byte, preferencesLength: Byte): String {
            var k = 65 - charCount * 4
            val sharedPreferences = bits * 3
            var codeToNameMap = 3 - preferencesLength * 4
            val demangledMethod = encodedText
            // Because of the 1 - bits*3 size, only bits values of zero or below give a buffer of
            // at least one byte; a positive value gives a negative size and throws
            // NegativeArraySizeException.
            val r = ByteArray(1 - sharedPreferences)
            val last = 0 - sharedPreferences
            var j = -1
            if (demangledMethod == null) {
                k += codeToNameMap
                j = -1
            }
            // The index is pre-incremented, and the return check comes right after each byte is
            // stored, so the table is read once fewer times than the number of bytes produced.
            while (true) {
                j++
                r[j] = k.toByte()
                codeToNameMap++
                if (j == last) {
                    // The deprecated String(bytes, hibyte) constructor with hibyte 0 turns each
                    // byte into one char whose high byte is zero.
                    return java.lang.String(r, 0).toString()
                }
                k = demangledMethod!![codeToNameMap] + k
            }
        }

        /**
         * Decodes a name into versionCode[0] as a running sum: it starts at 118 - gyroscopeSeed,
         * and each later byte adds the next encodedBytes entry minus 17. The length is 12 -
         * modelIdentifier.
         */
        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        private fun decodeBytes(
            gyroscopeSeed: Int,
            engineRevision: Short,
            modelIdentifier: Int,
            versionCode: Array<Any?>
        ) {
            var k = 118 - gyroscopeSeed
            val demangledMethod = encodedBytes
            // index is pre-incremented before each read, so the first table byte used is at
            // engineRevision + 5.
            var index = engineRevision + 4
            // modelIdentifier must be at most 11 for a non-empty buffer; a value of 13 or more
            // gives a negative size and throws.
            val r = ByteArray(12 - modelIdentifier)
            val last = 11 - modelIdentifier
            var j = -1
            if (demangledMethod == null) {
                k = last + k - 17
            }
            while (true) {
                j++
                r[j] = k.toByte()
                if (j == last) {
                    // Each byte becomes one char with a zero high byte, and the result goes into
                    // the caller's one-slot array rather than being returned.
                    versionCode[0] = java.lang.String(r, 0).toString()
                    return
                }
                index++
                k = k + demangledMethod!![index] - 17
            }
        }
    }
}
