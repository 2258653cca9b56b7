/*
 * Serializes a certificate chain into one Base64 string and wraps it in an attribute. Each
 * certificate's encoded bytes are prefixed with their length and concatenated. The work runs
 * inside runCatching, and its result is passed to ResultMapper. The mapped Ok or Failure chooses
 * between a ContextType attribute with the string and an Error attribute with no value.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.util.Base64
import java.nio.ByteBuffer
import java.nio.ByteOrder

internal class CertificateChainAttribute private constructor(value: String?, kind: Attribute.AttributeKind):
    Attribute(Constants.CertificateChainKey.get(), value, kind) {

    companion object {
        fun create(chain: CertificateChain, options: ChainOptions): CertificateChainAttribute {
            // When flagSix is off, the chain is never read and the attribute has no value.
            if (!options.flagSix) return CertificateChainAttribute(null, Attribute.AttributeKind.Empty)

            return ResultMapper.map(
                runCatching {
                    // A null certificate list throws here, inside runCatching, rather than
                    // escaping create.
                    chain.certificates!!
                        .map { it.encoded }
                        // Each encoded certificate is prefixed with its size as a little-endian 4-byte int
                        .flatMap { bytes ->
                            listOf(
                                ByteBuffer.allocate(4)
                                    .order(ByteOrder.LITTLE_ENDIAN)
                                    .putInt(bytes.size)
                                    .array(),
                                bytes
                            )
                        }
                        .let {
                            // For certificates of 300 and 500 bytes, the length is 4 + 300 + 4 +
                            // 500 = 808.
                            val length = it.sumOf { it.size }
                            val buffer = ByteBuffer.allocate(length)

                            it.forEach { buffer.put(it) }

                            // NO_WRAP keeps the Base64 output on a single line.
                            Base64.encodeToString(buffer.array(), Base64.NO_WRAP)
                        }
                }
            ).let {
                when (it) {
                    is Ok -> CertificateChainAttribute(it.value, Attribute.AttributeKind.ContextType)
                    is Failure -> CertificateChainAttribute(null, Attribute.AttributeKind.Error)
                }
            }
        }
    }
}
