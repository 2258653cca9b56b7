/*
 * Returns the network country ISO code from the owner's TelephonyManager as a zero-argument
 * function, while the companion holds collectDeviceData. collectDeviceData builds a four-slot
 * array of a result code, a null slot, the input code and a mixed hash. It chooses the branch from
 * a null-context check, a bit in a reflectively read field, set membership of two static field
 * values, the API level, bit 0x20 of flags and a property comparison. Member names come from
 * decodeString, decodeBytesA and decodeBytesB at run time, and reflected members are fetched
 * through ReflectionCache before invocation.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Random

/**
 * Only invoke and decodeNetworkCountry use owner; every other member lives in the companion and
 * runs without an instance.
 */
class StringDecoder internal constructor(private val owner: TelephonyProvider) : Function0<String> {

    override fun invoke(): String {
        // Trace from the initial counters: stateFlag 0 gives next 93, which is odd, so stateToggle
        // becomes 93. decodeNetworkCountry then sets stateFlag to 82 and then 60, and the final
        // step sets stateToggle to (60 + 17) % 128 = 77.
        val next = stateFlag + 0x5d
        stateToggle = next % 128
        if (next % 2 == 0) {
            decodeNetworkCountry()
            throw NullPointerException()
        }
        val networkCountryIso = decodeNetworkCountry()
        stateToggle = (stateFlag + 0x11) % 128
        return networkCountryIso
    }

    fun decodeNetworkCountry(): String {
        stateFlag = (stateToggle + 0x75) % 128
        // Both !! operators throw if the manager or the ISO value is null. The counter update
        // below runs only after a successful read.
        val networkCountryIso = owner.telephonyManager!!.networkCountryIso!!
        stateFlag = (stateToggle + 0x5f) % 128
        return networkCountryIso
    }

    companion object {
        /**
         * Key table for decodeBytesA, which subtracts successive entries, starting at index byte2
         * + 5, from a running byte value.
         */
        private var byteTableB: ByteArray? = byteArrayOf()
        private const val byteTableBOffset = 169

        /**
         * Only decodeString updates these two counters, each as the other plus a constant modulo
         * 128. Their parity chooses how each pass of the decode loop starts.
         */
        private var sequenceIndex: Int = 0

        private var sequenceSeed: Int = 1

        /**
         * Delta table for decodeBytesB, which adds each successive entry minus 17 to a running
         * value. collectDeviceData also reads single entries at indices 9, 23, 25 and 31 to form
         * decodeBytesB arguments.
         */
        private var byteTableA: ByteArray? = byteArrayOf()
        private const val byteTableAOffset = 172

        /**
         * stateFlag and stateToggle are shared by invoke, decodeNetworkCountry and
         * collectDeviceData. Each update sets one counter to the other plus a constant, modulo
         * 128.
         */
        private var stateFlag: Int = 0

        private var stateToggle: Int = 1

        /**
         * keyChar1 and keyChar3 are XORed with a 64-bit constant and cut to their low 16 bits
         * before entering a mix term. keyChar2 and keyChar4 are passed unchanged as the fourth
         * argument of the reflected round method.
         */
        private var keyChar1: Char = '\ub3a9'

        private var keyChar2: Char = '\u2eeb'

        private var keyChar3: Char = '\u65fe'

        private var keyChar4: Char = '\ue72b'

        // Decodes the input two chars at a time; each round half is computed by a reflectively resolved method
        private fun decodeString(input: String?, length: Int, result: Array<Any?>) {
            val start = sequenceIndex + 119
            sequenceSeed = start % 128
            if (start % 2 == 0) {
                throw NullPointerException()
            }
            // input must be non-null. output has the input's length, and only its first length
            // characters are returned, so length must lie between 0 and the input length or the
            // final String constructor throws.
            val inputChars = input!!.toCharArray()
            val counter = Counter()
            val output = CharArray(inputChars.size)
            counter.value = 0
            val block = CharArray(2)

            // Nothing in this loop body increments counter.value directly. It advances only
            // through the reflected method that receives the same Counter as both arguments at the
            // end of each pass.
            while (counter.value < inputChars.size) {
                val step = sequenceSeed + 123
                sequenceIndex = step % 128
                var round: Int
                // The parity of the shared counter chooses the starting state. The even case loads
                // the pair at counter.value and counter.value + 1 and runs 16 rounds; the odd case
                // starts at round 1 and runs 15.
                if (step % 2 != 0) {
                    block[1] = inputChars[counter.value]
                    block[0] = inputChars[counter.value % 1]
                    round = 1
                } else {
                    block[0] = inputChars[counter.value]
                    block[1] = inputChars[counter.value + 1]
                    round = 0
                }
                // sum starts at 58224 and drops by 40503 after every round, so a full 16-round
                // pass ends at 58224 - 16 * 40503 = -589824, well inside Int range.
                var sum = 58224
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // The mix adds sum to the left half and XORs that with the left half shifted
                    // left by 4 plus the low 16 bits of the keyed constant. Together with left
                    // ushr 5 and keyChar4, it feeds the reflected method that yields the new right
                    // half.
                    val leftMix = (left.code + sum) xor
                            ((left.code shl 4) + (keyChar3.code.toLong() xor 0x5c9116dfb7e189acL).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val firstRoundKey = keyChar4
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, leftMix, leftShift, firstRoundKey.code)
                        // Load arguments are computed only when ReflectionCache.lookup returns
                        // null. Both halves of the round look up id 13315690 and pass the same id,
                        // name and four-Int signature to load.
                        var method = ReflectionCache.lookup(13315690)
                        if (method == null) {
                            // getScrollDefaultDelay() shr 16 is 0 for any delay below 65536,
                            // giving position 5633 and count 52. combineMeasuredStates(0, 0) gives
                            // a zero marker character.
                            val position = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 5633
                            val marker = View.combineMeasuredStates(0, 0).toChar()
                            val count = 52 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            val baseByte: Byte = 0
                            val prevByte = (baseByte - 1).toByte()
                            // The arguments 0, -1 and 0 give decodeBytesA a length of 0, so it
                            // returns a one-character name and never indexes byteTableB.
                            val methodName = decodeBytesA(baseByte.toInt(), prevByte.toShort(), (prevByte + 1).toByte().toShort())
                            val intType = Int::class.java
                            method = ReflectionCache.load(position, marker, count, -1989151986, false, methodName,
                                arrayOf<Class<*>>(intType, intType, intType, intType))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective calls wrap the target's exception in an
                        // InvocationTargetException. Rethrowing its cause lets the caller see the
                        // original exception, and any other Throwable is rethrown as is.
                        throw e.cause ?: e
                    }
                    // The new right half is stored before the left half is recomputed, so the
                    // second reflected call mixes the updated right half.
                    block[1] = newRight
                    val oldLeft = block[0]
                    val rightMix = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (keyChar1.code.toLong() xor 0x5c9116dfb7e189acL).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val secondRoundKey = keyChar2
                    val newLeft = try {
                        val args = arrayOf<Any?>(oldLeft.code, rightMix, rightShift, secondRoundKey.code)
                        var method = ReflectionCache.lookup(13315690)
                        if (method == null) {
                            // With a zero minimum volume, a positive elapsedRealtime and a
                            // positive maximum volume, these sign tests yield position 5633, a
                            // zero marker and count 52. These are the same arguments as the first
                            // half's fallback.
                            val minVolume = AudioTrack.getMinVolume()
                            val position = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 5633
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val marker = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar()
                            val maxVolume = AudioTrack.getMaxVolume()
                            val count = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 51
                            val baseByte: Byte = 0
                            val prevByte = (baseByte - 1).toByte()
                            val methodName = decodeBytesA(baseByte.toInt(), prevByte.toShort(), (prevByte + 1).toByte().toShort())
                            val intType = Int::class.java
                            method = ReflectionCache.load(position, marker, count, -1989151986, false, methodName,
                                arrayOf<Class<*>>(intType, intType, intType, intType))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }

                // Each pass writes both halves back at counter.value and counter.value + 1, so the
                // input is consumed in pairs and counter.value + 1 must be a valid index on every
                // pass.
                output[counter.value] = block[0]
                output[counter.value + 1] = block[1]
                try {
                    // The same Counter object is passed as both arguments to the method cached
                    // under id 1265007788. This call is the only step in the loop that can change
                    // counter.value.
                    val args = arrayOf<Any?>(counter, counter)
                    var method = ReflectionCache.lookup(1265007788)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = ReflectionCache.load(
                            2040 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                            (9856 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                            51 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), -1027431992, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result[0] = String(output, 0, length)
        }

        /**
         * Returns four slots: an IntArray with the result code, null, an IntArray with the input
         * code and an IntArray with a hash. The result code equals code on the null-context,
         * API-30 and fallback paths. It is code xor 1 when the field-bit branch sets flagSet to 1,
         * and code xor 0xa when the property check matches. Each hash is built from seed together
         * with values such as code, CPU time, free memory, the process id or the uid, then passed
         * through the same 13, 17, 5 xorshift step.
         */
        @JvmStatic
        fun collectDeviceData(context: Context?, code: Int, flags: Int, seed: Int): Array<Any?> {
            // A null context skips every reflective check and returns at once with the result code
            // equal to code.
            if (context == null) {
                val result = arrayOfNulls<Any>(4)
                val resultCode = IntArray(1)
                result[0] = resultCode
                val inputCode = IntArray(1)
                result[2] = inputCode
                result[3] = IntArray(1)
                inputCode[0] = code
                resultCode[0] = code
                result[1] = null
                // getElapsedCpuTime returns milliseconds as a Long. toInt keeps its low 32 bits,
                // and the arithmetic below wraps in Int.
                val cpuTime = android.os.Process.getElapsedCpuTime().toInt()
                val base = (0xcfdf7ff5.toInt() or cpuTime).inv() * 521 + 87858994 +
                        ((cpuTime.inv() or 0xcfdf7ff5.toInt()).inv() or 0x46836e00) * 521
                // Two separate EntropySource samples are taken: one is mixed with the CPU-time
                // base and the other with seed.
                val entropy = EntropySource.sample()
                val notEntropy = entropy.inv()
                val cleared = ((-1 xor notEntropy) or notEntropy).inv()
                val notBase = base.inv()
                val outside = (notBase or entropy).inv()
                var mixed = base * -574 + (cleared or outside) * 1150
                mixed += ((base or notEntropy).inv() or (notBase or entropy).inv()) * -575
                val empty = (entropy or (-1 xor entropy)).inv()
                mixed += (empty or notEntropy.inv()) * 575
                val secondEntropy = EntropySource.sample()
                val notMixed = mixed.inv()
                val shared = (seed.inv() or secondEntropy.inv()).inv()
                val sharedOrNotMixed = shared or notMixed
                val neither = (seed or secondEntropy).inv()
                val onlyEntropy = (secondEntropy.inv() or notMixed).inv()
                val neitherSeed = (seed or mixed).inv()
                var hash = mixed * -563 + seed * 565 + (sharedOrNotMixed or neither) * -564 +
                        ((notMixed or seed) or secondEntropy).inv() * 1128 + (onlyEntropy or neitherSeed) * 564
                // xorshift mixing
                hash = hash xor (hash shl 13)
                hash = hash xor (hash ushr 17)
                (result[3] as IntArray)[0] = hash xor (hash shl 5)
                stateFlag = (stateToggle + 0xb) % 128
                return result
            }

            // A non-null context first resolves a no-argument method on a class whose name is
            // decoded at run time. That method is invoked on context to obtain target.
            stateToggle = (stateFlag + 55) % 128
            val notCode = code.inv()
            val target: Any? = try {
                // Color.red takes bits 16 to 23 of the colour, so -Color.red(0) is 0 and the
                // requested class-name length is 0x17, which is 23.
                val redOffset = -Color.red(0)
                val className = arrayOfNulls<Any>(1)
                decodeString("", redOffset + 0x17, className)
                val targetClass = Class.forName(className[0] as String)
                val delayShift = -(ViewConfiguration.getScrollDefaultDelay() shr 16)
                val notShift = delayShift.inv()
                val combined = notCode or delayShift
                // The method-name length passed to decodeString depends on code. delayShift is 0
                // whenever the scroll delay is below 65536.
                val nameLength = delayShift * 221 + 0xfffff09a.toInt() +
                        ((combined or 0x12).inv() or (notShift or 0xffffffed.toInt()).inv()) * 220 +
                        ((notCode or 0x12).inv() or delayShift) * -440 +
                        (delayShift or 0x12 or code) * 220
                val methodName = arrayOfNulls<Any>(1)
                decodeString("", nameLength, methodName)
                // Class.forName and getMethod throw if the decoded names are not found. The catch
                // rethrows the underlying cause, so such failures propagate out of
                // collectDeviceData.
                targetClass.getMethod(methodName[0] as String).invoke(context)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val bitsOffset = ImageFormat.getBitsPerPixel(0)
            val fieldClassName = arrayOfNulls<Any>(1)
            decodeString("", bitsOffset + 0x23, fieldClassName)
            val fieldClass = Class.forName(fieldClassName[0] as String)
            val complexToFloat = TypedValue.complexToFloat(0)
            val floatSign = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
            val fieldName = arrayOfNulls<Any>(1)
            decodeString("", floatSign + 5, fieldName)
            val flagSet: Int
            // The int field named by decodeString is read from target, and only bit 0x2 is tested.
            // When the bit is set, flagSet comes from the parity of stateFlag + 29; for example,
            // stateFlag 4 gives 33, which is odd, so flagSet is 1.
            if ((fieldClass.getField(fieldName[0] as String).getInt(target) and 2) != 0) {
                val next = stateFlag + 0x1d
                val wrapped = next % 128
                stateToggle = wrapped
                flagSet = if (next % 2 == 0) 0 else 1
                stateFlag = (wrapped + 97) % 128
            } else {
                flagSet = 0
            }

            val result = arrayOfNulls<Any>(4)
            // (flagSet xor 1) is non-zero exactly when flagSet is 0. That branch keeps the result
            // code equal to code, while the other branch stores code xor 1.
            if ((flagSet xor 1) != 0) {
                val resultCode = IntArray(1)
                result[0] = resultCode
                val inputCode = IntArray(1)
                result[2] = inputCode
                val hashHolder = IntArray(1)
                result[3] = hashHolder
                inputCode[0] = code
                resultCode[0] = code
                result[1] = null
                // base here depends only on code, so this branch's hash is a function of code and
                // seed alone.
                val base = 1601499308 + ((0x9602760f.toInt() or code).inv() or 0x8dc8190) * 104 +
                        (0x6fff8ffc or notCode).inv() * -104 + (0xede879c or code) * 104
                val notBase = base.inv()
                val cleared = ((-1 xor notBase) or notBase).inv()
                val outside = (notCode or base).inv()
                val mixed = base * 421 + (base or code).inv() * 420 + 0x1a4 + (cleared or outside) * 420
                val notMixed = mixed.inv()
                val notSeed = seed.inv()
                val notMixedOrNotSeed = notMixed or notSeed
                var hash = mixed * 193 + seed * 193 + (notCode or (notMixed or seed).inv()) * -192 +
                        (notMixedOrNotSeed.inv() or (notSeed or notCode).inv()) * -384
                val excluded = (notMixedOrNotSeed or code).inv()
                val outsideAll = ((notSeed or notCode) or mixed).inv()
                hash += (((mixed or seed) or code).inv() or (excluded or outsideAll)) * 192
                // Worked example of the xorshift step: a hash of 1 becomes 8193 after the shift by
                // 13, stays 8193 after ushr 17, and ends as 8193 xor 262176 = 270369.
                hash = hash xor (hash shl 13)
                hash = hash xor (hash ushr 17)
                hashHolder[0] = hash xor (hash shl 5)
            } else {
                stateToggle = (stateFlag + 11) % 128
                val resultCode = IntArray(1)
                result[0] = resultCode
                val inputCode = IntArray(1)
                result[2] = inputCode
                result[3] = IntArray(1)
                inputCode[0] = code
                // Flipping bit 0 makes the result code differ from code, for example code 6
                // becomes 7, so the check after this block returns this array.
                resultCode[0] = code xor 1
                result[1] = null
                // freeMemory is a Long byte count, and toInt keeps its low 32 bits before mixing.
                val freeMemory = Runtime.getRuntime().freeMemory().toInt()
                val notMemory = freeMemory.inv()
                val memoryMask = (0xb921f85e.toInt() or notMemory).inv() or 0x46000600 or (0x31fe09eb or notMemory).inv()
                val base = -1793668352 + ((freeMemory or 0xcedff7b5.toInt()).inv() or memoryMask) * 590 + memoryMask * -1180 +
                        ((0xce01f614.toInt() or notMemory).inv() or (notMemory or 0x46de07a1).inv()) * 590 + 0x10
                val withSeed = base or seed
                val notBase = base.inv()
                val both = (notBase or seed.inv()).inv()
                val inner = (notBase or notCode).inv()
                val outside = (withSeed or code).inv()
                var hash = base * 503 + seed * 503 + withSeed * -502 + ((inner or both) or outside) * -502 +
                        (((notBase or code.inv()) or seed).inv() or (withSeed or code).inv()) * 502
                hash = hash xor (hash shl 13)
                hash = hash xor (hash ushr 17)
                (result[3] as IntArray)[0] = hash xor (hash shl 5)
                stateToggle = (stateFlag + 103) % 128
            }
            // The method returns here only when the result code differs from code. Otherwise
            // control goes on to the set checks below, which build their own arrays.
            if ((result[0] as IntArray)[0] != code) {
                stateToggle = (stateFlag + 0x4f) % 128
                return result
            }

            // Invokes the no-argument static method cached under id -448558154 and treats its
            // result as a Set. Names for uncached members come from decodeBytesB, using bytes
            // taken from byteTableA.
            val features = try {
                var method = ReflectionCache.lookup(-448558154)
                if (method == null) {
                    val position = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 5252
                    val marker = (Color.red(0) + 37470).toChar()
                    val count = View.combineMeasuredStates(0, 0) + 52
                    val first = (-byteTableA!![23]).toByte()
                    val second = first
                    val name = arrayOfNulls<Any>(1)
                    decodeBytesB(first.toInt(), second.toInt(), (second - 3).toByte(), name)
                    method = ReflectionCache.load(position, marker, count, 1827100370, false, name[0] as String, arrayOf<Class<*>>())
                }
                (method as Method).invoke(null) as Set<*>?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            var firstField = ReflectionCache.lookup(-1563369761)
            if (firstField == null) {
                val position = 5252 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                val marker = (37470 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar()
                val count = (ViewConfiguration.getJumpTapTimeout() shr 16) + 52
                val table = byteTableA!!
                val first = (-table[23]).toByte()
                val second = table[9]
                val name = arrayOfNulls<Any>(1)
                decodeBytesB(first.toInt(), first.toInt(), second, name)
                firstField = ReflectionCache.load(position, marker, count, 729023419, false, name[0] as String, null)
            }
            // The fields are read with Field.get(null), so they must be static, and each value is
            // tested for membership in the set. features!! throws if the method returned null.
            var contained = features!!.contains((firstField as Field).get(null))
            // The second field is read only when the first value is absent, so contained is true
            // if either value is in the set.
            if (!contained) {
                stateFlag = (stateToggle + 0x55) % 128
                var secondField = ReflectionCache.lookup(-665084816)
                if (secondField == null) {
                    val position = View.combineMeasuredStates(0, 0) + 5252
                    val marker = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 37470).toChar()
                    val complexToFloat1 = TypedValue.complexToFloat(0)
                    val count = (if (complexToFloat1 > 0.0f) 1 else if (complexToFloat1 == 0.0f) 0 else -1) + 52
                    val first = byteTableA!![25]
                    val second: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeBytesB(first.toInt(), second.toInt(), (second.toInt() or 0x11).toByte(), name)
                    secondField = ReflectionCache.load(position, marker, count, 1375682836, false, name[0] as String, null)
                }
                contained = features.contains((secondField as Field).get(null))
            }
            // Membership alone does not end the method: this branch also needs SDK_INT to be
            // exactly 30. Its hash uses only code and seed, and its result code equals code.
            if (contained && Build.VERSION.SDK_INT == 30) {
                stateToggle = (stateFlag + 0x49) % 128
                val sdkResult = arrayOfNulls<Any>(4)
                val resultCode = IntArray(1)
                sdkResult[0] = resultCode
                val inputCode = IntArray(1)
                sdkResult[2] = inputCode
                val hashHolder = IntArray(1)
                sdkResult[3] = hashHolder
                inputCode[0] = code
                resultCode[0] = code
                sdkResult[1] = null
                val base = -321222900 + (0xff6e9fff.toInt() or code) * -676 + ((0x3f2a9ff6 or notCode).inv() or 0x916000) * 676 +
                        ((0xc64e8e69.toInt() or notCode).inv() or 0x39201196 or (0x3fbbfff6 or code).inv()) * 676
                val notBase = base.inv()
                val cleared = ((-1 xor notBase) or notBase).inv()
                val outside = (notBase or code).inv()
                val mixed = base * -167 + (cleared or outside) * 336 + (notBase or notCode) * -168 + (code or notBase) * 168
                val notSeed = seed.inv()
                val notMixed = mixed.inv()
                var hash = mixed * 934 + seed * -932 + ((notMixed or notCode).inv() or notSeed) * -933 +
                        ((notCode or notSeed).inv() or (notSeed or mixed).inv()) * 933 + (mixed or seed).inv() * 933
                hash = hash xor (hash shl 13)
                hash = hash xor (hash ushr 17)
                hashHolder[0] = hash xor (hash shl 5)
                return sdkResult
            }

            // When bit 0x20 of flags is set, the property check is skipped and control goes
            // straight to the uid-based fallback. For example, flags 0x21 skips the check and
            // flags 0x01 runs it.
            if ((flags and 0x20) == 0) {
                stateToggle = (stateFlag + 37) % 128
                // Above API 33, a property is read as a Long through a reflected static method
                // taking a String. At API 33 and below, it is read as a value and compared with a
                // decoded string.
                val matched: Boolean = if (Build.VERSION.SDK_INT > 33) {
                    val next = stateToggle + 0xb
                    stateFlag = next % 128
                    val parity = next % 2
                    try {
                        // Both parity branches call the same property method (id -668483483) but
                        // derive the comparison from different constants. The boolean is true only
                        // when the masked high and low parts OR together to exactly 1.
                        if (parity == 0) {
                            val nameLength = 28 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            val propertyName = arrayOfNulls<Any>(1)
                            decodeString("", nameLength, propertyName)
                            val property = propertyName[0] as String
                            val longValue = try {
                                val args = arrayOf<Any?>(property)
                                var method = ReflectionCache.lookup(-668483483)
                                if (method == null) {
                                    val position = 6046 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                                    val marker = View.getDefaultSize(0, 0).toChar()
                                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                    val count = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 51
                                    val table = byteTableA!!
                                    val first = (-table[23]).toByte()
                                    val second = table[9]
                                    val name = arrayOfNulls<Any>(1)
                                    decodeBytesB(first.toInt(), second.toInt(), (second.toInt() or 0x14).toByte(), name)
                                    method = ReflectionCache.load(position, marker, count, 1367547137, false, name[0] as String,
                                        arrayOf<Class<*>>(String::class.java))
                                }
                                (method as Method).invoke(null, *args) as Long
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val factor = 1443591144L
                            val weight = -755L
                            val allOnes = -1L
                            val common = ((factor xor allOnes) or (longValue xor allOnes)) xor allOnes
                            val merged = longValue or factor
                            val codeLong = code.toLong()
                            val combined = weight * factor + weight * longValue + 1512 * common +
                                    -756 * (common or ((merged or codeLong) xor allOnes)) +
                                    756 * ((allOnes xor codeLong) or merged) + 495958863
                            // A fresh Random value enters the mask for the high bits, so this mask
                            // changes from call to call.
                            val nextInt = Random().nextInt()
                            val notNext = nextInt.inv()
                            val highBits = (combined shr 32).toInt() and (372388019 +
                                    ((0xfee086e4.toInt() or notNext).inv() or 0x1152110) * 98 +
                                    ((notNext or 0xab752370.toInt()).inv() or 0xfee086e4.toInt() or (0x548adc8f or nextInt).inv()) * -49 +
                                    ((nextInt or 0xfee086e4.toInt()).inv() or 0xaa600260.toInt()) * 49)
                            val lowBits = combined.toInt() and (-2086992515 +
                                    ((0x7aa0961c or notCode).inv() or 0x5150021) * 184 +
                                    (0x50008204 or code) * -184 + (0xd04aebc6.toInt() or notCode).inv() * 184)
                            (highBits or lowBits) == 1
                        } else {
                            val nameLength = 22 / (ViewConfiguration.getKeyRepeatDelay() ushr 50)
                            val propertyName = arrayOfNulls<Any>(1)
                            decodeString("", nameLength, propertyName)
                            val property = propertyName[0] as String
                            val longValue = try {
                                val args = arrayOf<Any?>(property)
                                var method = ReflectionCache.lookup(-668483483)
                                if (method == null) {
                                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val position = (if (convertQuartSecToDecDegrees > 0.0) 1
                                    else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 6046
                                    val marker = TextUtils.indexOf("", "", 0, 0).toChar()
                                    val count = 52 - (ViewConfiguration.getLongPressTimeout() shr 16)
                                    val table = byteTableA!!
                                    val first = (-table[23]).toByte()
                                    val second = table[9]
                                    val name = arrayOfNulls<Any>(1)
                                    decodeBytesB(first.toInt(), second.toInt(), (second.toInt() or 0x14).toByte(), name)
                                    method = ReflectionCache.load(position, marker, count, 1367547137, false, name[0] as String,
                                        arrayOf<Class<*>>(String::class.java))
                                }
                                (method as Method).invoke(null, *args) as Long
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val factor = 345857523L
                            val random = Random().nextInt().toLong()
                            val allOnes = -1L
                            val notFactor = factor xor allOnes
                            val weight = 381L
                            val combined = -380 * factor + 382 * longValue + -381 * (longValue or random or notFactor) +
                                    (((factor or longValue) xor allOnes) or
                                            (((notFactor or (longValue xor allOnes)) xor allOnes) or
                                                    (((random xor allOnes) or longValue) xor allOnes))) * weight +
                                    weight * ((notFactor or longValue) xor allOnes) + 1593692484
                            // In this branch the high part is combined shifted right by 5, not 32,
                            // before masking with a value derived from code.
                            val highBits = (combined shr 5).toInt() and (337036746 + (code or 0x48818122) * 988 +
                                    ((notCode or 0x4e95d926).inv() or 0x1002480) * -1976 +
                                    (0x48818122 or (0xf8eb837b.toInt() or code).inv() or (notCode or 0x7147c84).inv()) * 988)
                            val lowBits = combined.toInt() and (2028252403 +
                                    ((0x2effd37d or code).inv() or (notCode or 0xd9557dd3.toInt()).inv()) * -318 +
                                    ((0xd9452c82.toInt() or code).inv() or 0x105151) * -318 +
                                    ((0x26bad37d or code).inv() or 0x2eef822c) * 318)
                            (highBits or lowBits) == 1
                        }
                    } catch (e: Exception) {
                        // Any Exception during the read, including a failed lookup or cast, counts
                        // as no match. Errors are not caught and still propagate.
                        false
                    }
                } else {
                    // At API 33 and below, the property value is fetched through the reflected
                    // method cached under id -417469134 and compared for equality with a string
                    // from decodeString.
                    try {
                        val nameLength = 13 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        val propertyName = arrayOfNulls<Any>(1)
                        decodeString("", nameLength, propertyName)
                        val property = propertyName[0] as String
                        val value = try {
                            val args = arrayOf<Any?>(property)
                            var method = ReflectionCache.lookup(-417469134)
                            if (method == null) {
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val position = (if (packedPositionForGroup < 0L) -1
                                else if (packedPositionForGroup == 0L) 0 else 1) + 6202
                                val marker = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                                val count = 50 - ImageFormat.getBitsPerPixel(0)
                                val second = byteTableA!![31]
                                val name = arrayOfNulls<Any>(1)
                                decodeBytesB(0, second.toInt(), (second.toInt() or 0x14).toByte(), name)
                                method = ReflectionCache.load(position, marker, count, 1857630294, false, name[0] as String,
                                    arrayOf<Class<*>>(String::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val gravity = Gravity.getAbsoluteGravity(0, 0)
                        val expected = arrayOfNulls<Any>(1)
                        decodeString("", gravity + 1, expected)
                        // value!! throws NullPointerException for a null result, which the
                        // surrounding catch turns into false.
                        val equal = value!! == expected[0] as String
                        stateFlag = (stateToggle + 27) % 128
                        equal
                    } catch (e: Exception) {
                        false
                    }
                }

                // A match returns result code code xor 0xa, for example code 5 becomes 15. The
                // hash is mixed from the process id, one EntropySource sample and seed.
                if (matched) {
                    val matchedResult = arrayOfNulls<Any>(4)
                    val resultCode = IntArray(1)
                    matchedResult[0] = resultCode
                    val inputCode = IntArray(1)
                    matchedResult[2] = inputCode
                    matchedResult[3] = IntArray(1)
                    inputCode[0] = code
                    resultCode[0] = code xor 0xa
                    matchedResult[1] = null
                    val myPid = android.os.Process.myPid()
                    val notPid = myPid.inv()
                    val base = 1416708596 +
                            ((0x8faf5c17.toInt() or notPid).inv() or (0xf774925b.toInt() or myPid).inv()) * 210 +
                            ((myPid or 0x8faf7db7.toInt()).inv() or (notPid or 0xf774b3fb.toInt()).inv()) * 210
                    val entropy = EntropySource.sample()
                    val notBase = base.inv()
                    val notEntropy = entropy.inv()
                    val partial = base * -167 + 0xfffff590.toInt() +
                            ((0xffffffef.toInt() or notBase).inv() or (notBase or notEntropy).inv()) * 168
                    val highMask = 0xffffffef.toInt() or notBase
                    val extra = (0xffffffef.toInt() or notEntropy).inv() or (base or 0xffffffef.toInt()).inv()
                    val masked = (entropy or (notBase or 0x10)).inv()
                    var hash = seed + (partial + (highMask or entropy).inv() * 168 + (masked or extra) * 168)
                    hash = hash xor (hash shl 13)
                    hash = hash xor (hash ushr 17)
                    (matchedResult[3] as IntArray)[0] = hash xor (hash shl 5)
                    val next = stateToggle + 0x25
                    stateFlag = next % 128
                    if (next % 2 != 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    return matchedResult
                }
            }

            // This path runs when no earlier branch returned. The result code equals code, and the
            // hash is the uid-derived base plus seed, passed through the xorshift step.
            val fallback = arrayOfNulls<Any>(4)
            val resultCode = IntArray(1)
            fallback[0] = resultCode
            val inputCode = IntArray(1)
            fallback[2] = inputCode
            fallback[3] = IntArray(1)
            inputCode[0] = code
            resultCode[0] = code
            fallback[1] = null
            val notUid = android.os.Process.myUid().inv()
            val base = 611079213 + (0xd93c72bf.toInt() or notUid).inv() * -783 +
                    ((notUid or 0x5114723e).inv() or 0xd83860b1.toInt()) * 783
            // Int addition wraps, so a large seed overflows into the hash before the shifts.
            var hash = base + seed
            hash = hash xor (hash shl 13)
            hash = hash xor (hash ushr 17)
            (fallback[3] as IntArray)[0] = hash xor (hash shl 5)
            return fallback
        }

        /**
         * Builds a string of byte3 * 3 + 1 characters. The first byte is byte1 * 3 + 65, and each
         * later byte subtracts the next byteTableB entry, starting at index byte2 + 5, from the
         * running value. Bytes are truncated to 8 bits. With byte3 0, the loop returns after one
         * byte without reading the table.
         */
        private fun decodeBytesA(byte1: Int, byte2: Short, byte3: Short): String {
            var startIndex = byte2 + 4
            var intValue = byte1 * 3 + 65
            val length = byte3 * 3
            val key = byteTableB
            val result = ByteArray(length + 1)
            var index: Int
            if (key == null) {
                index = 0
                intValue = startIndex + -length
            } else {
                index = 0
            }

            while (true) {
                startIndex++
                result[index] = intValue.toByte()
                if (index == length) {
                    // Masking with 0xFF maps negative bytes to 128 to 255, so each character
                    // equals the unsigned byte value.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                index++
                intValue += -key!![startIndex]
            }
        }

        /**
         * Writes 12 - j bytes into array[0] as a string. The first byte is rand + 97, and each
         * later byte adds byteTableA[b + 5 + k] - 17, for k = 0, 1 and so on, to the running
         * value. For example, j 0 yields 12 characters. j must be at most 11: j 12 leaves no room
         * for the first byte, and a larger j gives a negative array size.
         */
        private fun decodeBytesB(rand: Int, j: Int, b: Byte, array: Array<Any?>) {
            val table = byteTableA
            var tableIndex = b + 4
            var value = rand + 97
            val bytes = ByteArray(12 - j)
            val last = 11 - j
            var index: Int
            if (table == null) {
                value = last + tableIndex - 17
                index = 0
            } else {
                index = 0
            }

            while (true) {
                bytes[index] = value.toByte()
                tableIndex++
                val nextIndex = index + 1
                if (index == last) {
                    array[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                value = value + table!![tableIndex] - 17
                index = nextIndex
            }
        }
    }
}
