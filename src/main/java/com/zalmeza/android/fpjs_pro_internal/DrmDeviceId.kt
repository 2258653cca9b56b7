/*
 * Obtains the device's Widevine unique id as hex-encoded SHA-256 text. getDeviceId passes a
 * DrmDeviceIdLambda to D8871 and returns what its getOrNull yields, while the lambda calls back
 * into deviceIdFor, which opens a MediaDrm session, reads the id and hashes it.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.media.MediaDrm
import android.os.Build
import java.security.MessageDigest
import java.util.UUID

// Returns the SHA-256 hash of the device unique id provided by the Widevine MediaDrm module
internal class DrmDeviceId {

    fun getDeviceId(): String? {
        return D8871(block = DrmDeviceIdLambda(this)).getOrNull()
    }

    companion object {
        @JvmStatic
        fun deviceIdFor(drmDeviceId: DrmDeviceId): String? {
            return hashedDeviceUniqueId()
        }

        private fun hashedDeviceUniqueId(): String {
            // Widevine DRM scheme UUID
            val mediaDrm = MediaDrm(UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L))
            // The finally block releases the MediaDrm session even when reading the property
            // throws, so only a successful read reaches the digest.
            val widevineId = try {
                mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            } finally {
                releaseMediaDrm(mediaDrm)
            }
            val messageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.update(widevineId)
            return toHexString(messageDigest.digest())
        }

        private fun releaseMediaDrm(mediaDrm: MediaDrm) {
            if (Build.VERSION.SDK_INT >= 28) {
                mediaDrm.release()
            } else {
                mediaDrm.release()
            }
        }
    }
}
