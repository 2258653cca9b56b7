/*
 * Builds the parts of an outgoing request from values fixed at construction: a URL with query
 * parameters, a fixed header map, a user agent string, and a nested body map. The body map is
 * extended with attributes derived from a certificate chain. Several accessors do not compute
 * their result directly. They draw values from DispatchSeed and call the companion's dispatch,
 * which passes the instance in args[0] to one of three handlers chosen by arithmetic on its
 * integer arguments. Optional fields are written as status maps: code 0 with a value when set, and
 * code -1 with no value otherwise.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.net.Uri

class BaseUrlParamsProvider(
    private val baseUrl: String,
    private val apiKey: String,
    private val clientId: String?,
    private val region: String?,
    private val sessionId: String?,
    private val tag: String?,
    private val chainInfoProvider: (CertificateChain) -> List<Attribute>,
    private val extras: Map<String, Any>,
    private val platform: String,
    private val userAgent: String?,
    private val debug: Boolean,
    private val queryParams: List<Pair<String, String>>,
    private val headerValue: String
): RequestSource {
    /**
     * getConfig returns this same Default object on every call.
     */
    private val defaultConfig: ProcessIds.Default = ProcessIds.Default
    /**
     * Single-entry map returned as-is by the readProperties handler.
     */
    private val fixedParams: Map<String, String> = mapOf(
        ConstantKeys.FixedParamKey.key() to ConstantKeys.FixedParamValue.key()
    )

    override fun getConfig(): ProcessIds {
        return defaultConfig
    }

    /**
     * The x and a arguments are constants here and the other four come from DispatchSeed; the cast
     * to String succeeds only if the selected handler returns a String.
     */
    private fun getUrlPath(): String {
        val w = DispatchSeed.next()
        val k = DispatchSeed.next()
        val z = DispatchSeed.next()
        return dispatch(-287158943, DispatchSeed.next(), z, w, arrayOf<Any>(this), 287158943, k) as String
    }

    companion object {
        // Picks the handler from an arithmetic blend of the arguments.
        @JvmStatic
        fun dispatch(
            x: Int,
            y: Int,
            z: Int,
            w: Int,
            args: Array<out Any>,
            a: Int,
            k: Int
        ): Any? {
            // These flags are bitwise combinations of x, w and a only, and all later arithmetic is
            // 32-bit Int math that wraps on overflow, so the selected branch depends on exact
            // wraparound results.
            val notA = a.inv()
            val flag0 = (notA or x).inv()
            val notX = x.inv()
            val notW = w.inv()
            val flag1 = (notA or w).inv() or flag0 or (notX or notW or a).inv()
            val flag2 = notX or a
            val flag3 = (w or flag2).inv() or (notA or notX or notW).inv()
            val flag4 = flag2.inv() or flag0

            // reg0 blends all five integer inputs and reg1 squares it, feeding both into reg2 and
            // reg3.
            val reg0 = a + x + k + -327997910 * z + -604038433 * y
            val reg1 = reg0 * reg0
            val reg2 = a * -238133666 + 182491156 + x * -238133666 + flag1 * -1294 + flag3 * -1294 + flag4 * 647 +
                k * -238134313 + z * -1022231738 + y * 4118089 + reg1 * -35979264
            val reg3 = a * 234895570 - 128974848 + 234895570 * x + flag1 * 695176798 + 695176798 * flag3 +
                -347588399 * flag4 + 582483968 * k + 36700160 * z + -297271296 * y + 1302134784 * reg1 +
                reg2 * reg2 * 1404239872

            // Only exact results 1 and 2 select the property handlers; every other value,
            // including zero and negatives, builds the URL.
            when (reg3) {
                1 -> return getProperties(args)
                2 -> return readProperties(args)
                else -> return getUrlPath(args)
            }
        }

        @JvmStatic
        private fun getProperties(arg: Array<out Any>): Any {
            // Re-enters dispatch with the same constants as the instance getUrlPath, so the result
            // depends on what that nested call selects with freshly drawn seed values.
            val self = (arg[0] as BaseUrlParamsProvider)
            val w = DispatchSeed.next()
            val k = DispatchSeed.next()
            val z = DispatchSeed.next()
            return dispatch(-287158943, DispatchSeed.next(), z, w, arrayOf<Any>(self), 287158943, k) as String
        }

        @JvmStatic
        private fun readProperties(arg: Array<out Any>): Any {
            // Returns the instance's shared fixedParams map rather than a copy.
            val self = (arg[0] as BaseUrlParamsProvider)
            return self.fixedParams
        }

        @JvmStatic
        private fun getUrlPath(arg: Array<out Any>): Any {
            val self = (arg[0] as BaseUrlParamsProvider)
            // Parameters are appended in order: the encoded platform name, then the api key, then
            // one ConstantKeyB entry per pair. For example, pairs ("a","1") and ("b","2") produce
            // two ConstantKeyB entries whose values come from "a/1" and "b/2", with Uri.Builder
            // percent-encoding the slash.
            val baseUri = Uri.parse(self.baseUrl)
            val uriBuilder = baseUri.buildUpon()
            uriBuilder.appendQueryParameter(
                ConstantKeys.ConstantKeyA.key(),
                CpuInfoReader.encodeName(self.platform)
            )
            uriBuilder.appendQueryParameter(
                ConstantKeys.ConstantKeyC.key(),
                self.apiKey
            )
            self.queryParams.forEach { (k, v) ->
                uriBuilder.appendQueryParameter(ConstantKeys.ConstantKeyB.key(), "$k/$v")
            }
            return uriBuilder
                .build()
                .toString()
        }
    }

    // Decodes a map key from its code pair.
    private fun decodedKey(code: Int, offset: Int): String {
        // Draws two StringSeed values for w and k and passes two further draws directly; each
        // fixed code/offset pair used below names one fixed key.
        val w = StringSeed.next()
        val k = StringSeed.next()
        return RequestKeys.decodeString(StringSeed.next(), StringSeed.next(), code, arrayOf<Any>(), offset, w, k) as String
    }

    /**
     * Builds a new HashMap on every call. Because the chain attributes are added last, an
     * attribute whose name matches an earlier key replaces that entry.
     */
    override fun getChainInfo(chain: CertificateChain): Map<String, Any> {
        val map = HashMap<String, Any>()
        // Status block with code 0 whose value map holds the tag, or an empty string when tag is
        // null, plus a constant entry value.
        val map1 = mapOf(
            ConstantKeys.ValueKey.key() to mapOf(
                decodedKey(955275278, -955275275) to (tag ?: ""),
                decodedKey(-500297098, 500297104) to ConstantKeys.EntryValue.key()
            ),
            ConstantKeys.CodeKey.key() to 0
        )

        map.put(
            RequestKeys.apiKeyName(), apiKey
        )

        map.put(
            decodedKey(-1547223531, 1547223535), userAgent ?: ""
        )

        map.put(
            decodedKey(-1780132949, 1780132949), map1
        )

        // A null clientId and an empty clientId both produce code -1 with no value key.
        if (clientId != null && clientId.isNotEmpty()) {
            map.put(
                decodedKey(-470742108, 470742110),
                mapOf(
                    ConstantKeys.CodeKey.key() to 0,
                    ConstantKeys.ValueKey.key() to clientId
                )
            )
        } else {
            map.put(
                decodedKey(-470742108, 470742110),
                mapOf(
                    ConstantKeys.CodeKey.key() to -1
                )
            )
        }

        if (region != null && region.isNotEmpty()) {
            map.put(
                RequestKeys.regionKey(),
                mapOf(
                    ConstantKeys.CodeKey.key() to 0,
                    ConstantKeys.ValueKey.key() to region
                )
            )
        } else {
            map.put(
                RequestKeys.regionKey(),
                mapOf(
                    ConstantKeys.CodeKey.key() to -1
                )
            )
        }

        if (sessionId != null && sessionId.isNotEmpty()) {
            map.put(
                RequestKeys.sessionIdKey(),
                mapOf(
                    ConstantKeys.CodeKey.key() to 0,
                    ConstantKeys.ValueKey.key() to sessionId
                )
            )
        } else {
            map.put(
                RequestKeys.sessionIdKey(),
                mapOf(
                    ConstantKeys.CodeKey.key() to -1
                )
            )
        }

        // The debug entry is written only when debug is true and is absent otherwise, never 0.
        if (debug) {
            map.put(
                RequestKeys.debugKey(), 1
            )
        }

        // An empty headerValue or empty extras map leaves its key out entirely instead of storing
        // an empty entry.
        if (headerValue.isNotEmpty()) {
            map.put(decodedKey(-1549319453, 1549319454), headerValue)
        }

        if (extras.isNotEmpty()) {
            map.put(RequestKeys.extrasKey(), extras)
        }

        // Each attribute is stored under its own name in toJar() form.
        for (e in chainInfoProvider(chain)) {
            map.put(e.name, e.toJar())
        }
        return map
    }

    override fun getHeaders(): Map<String, String> {
        val w = DispatchSeed.next()
        val k = DispatchSeed.next()
        val z = DispatchSeed.next()
        // Uses the same seed pattern as getUrlPath but a different constant pair, and casts the
        // result to a string map.
        return dispatch(-117516514, DispatchSeed.next(), z, w, arrayOf<Any>(this), 117516516, k) as Map<String, String>
    }

    override fun getUserAgent(): String {
        val w = DispatchSeed.next()
        val k = DispatchSeed.next()
        val z = DispatchSeed.next()
        // Returns an empty string when no user agent was supplied.
        return userAgent ?: ""
    }

}
