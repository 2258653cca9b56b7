/*
 * Defines the typed messages exchanged with the server as JSON, in two sealed families:
 * ServerMessage for what arrives and ClientMessage for what is sent. Every subtype hands its Type
 * enum entry to the base constructor, so the Gson-annotated "type" field carries that entry's wire
 * string. ServerMessage.parse reads an incoming string once for its type and raw payload, then
 * maps the type string to one subtype and converts the payload into that subtype's nested Payload
 * class. Parsing never throws to its caller: blank input, unrecognized types and conversion
 * failures all end in the Empty or Unknown results. ScreenShotPayload is also Parcelable, so it
 * can be passed between Android components.
 */
package com.ixrevan.sns.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.ixrevan.log.AppLogger
import com.ixrevan.log.logError
import com.ixrevan.log.logTag

/**
 * @property type message type
 */
internal sealed class SNSMessage(
    @SerializedName("type") val type: String,
) {

    /**
     * Subtypes pass a Type entry rather than a raw string, so the serialized "type" of each
     * message is always one of the strings listed below.
     */
    sealed class ServerMessage(type: Type) : SNSMessage(type.type) {

        /**
         * parse compares against these strings; UNKNOWN and EMPTY have no branch there and mark
         * only local outcomes, so an incoming "unknown" type goes through the else branch.
         */
        enum class Type(val type: String) {
            MODERATOR_NAME("moderatorName"),
            COMPLETED("completed"),
            READY_FOR_SCREENSHOT("readyForScreenshot"),
            MAKE_SCREENSHOT("makeScreenshot"),
            CANCEL_SCREENSHOT("cancelScreenshot"),
            UPDATE_REQUIRED_ID_DOCS("updateRequiredIdDocs"),
            STEP_CHANGE("stepChange"),
            VERIFY_MOBILE_PHONE_TAN("verifyMobilePhoneTan"),
            CANCEL_VERIFY_MOBILE_PHONE_TAN("cancelVerifyMobilePhoneTan"),
            APPLICANT_STATUS_CHANGE("applicantStatusChange"),
            APPLICANT_ACTION_STATUS_CHANGE("applicantActionStatusChange"),
            APPLICANT_LEVEL_CHANGE("applicantLevelChange"),
            ADDED_ID_DOC("addedIdDoc"),
            WELCOME("welcome"),
            APPLICANT_IMAGE_REVIEWED("applicantImageReviewed"),
            APPLICANT_QUEUE_STATUS("applicantQueueStatus"),
            UNKNOWN("unknown"),
            EMPTY("empty"),
        }

        companion object {
            /**
             * Reads the JSON once to get raw.type and raw.payload, then converts the payload a
             * second time into the Payload class that belongs to the matched type.
             */
            fun parse(gson: Gson, json: String): ServerMessage {
                return try {

                    // The return inside this when exits parse itself, so a blank string such as "
                    // " yields Empty without calling Gson and without logging.
                    val raw = when {
                        json.isNotBlank() -> gson.fromJson(json, RawServerMessage::class.java)
                        else -> return Empty
                    }

                    // Matching is an exact, case-sensitive string comparison, so "Completed" would
                    // not match "completed" and would fall through to Unknown.
                    when (raw.type) {
                        Type.CANCEL_VERIFY_MOBILE_PHONE_TAN.type -> {
                            CancelVerifyMobilePhoneTan
                        }

                        Type.VERIFY_MOBILE_PHONE_TAN.type -> {
                            VerifyMobilePhoneTan
                        }

                        Type.STEP_CHANGE.type -> {
                            // With the safe call, a message that has no payload still becomes
                            // StepChange(null) and Gson is not called.
                            val payload = raw.payload?.let { gson.fromJson(it, StepChange.Payload::class.java) }
                            StepChange(payload)
                        }

                        // Completed is a plain class rather than a data class, so two parsed
                        // Completed messages compare by identity, not by payload.
                        Type.COMPLETED.type -> {
                            val payload = raw.payload?.let { gson.fromJson(it, Completed.Payload::class.java) }
                            Completed(payload)
                        }

                        Type.MODERATOR_NAME.type -> {
                            // ModeratorName requires a non-null payload; when Gson yields null,
                            // the result is Unknown carrying "moderatorName" instead.
                            val payload = gson.fromJson(raw.payload, ModeratorName.Payload::class.java) ?: return Unknown(raw.type)
                            ModeratorName(payload)
                        }

                        Type.READY_FOR_SCREENSHOT.type -> {
                            // This branch, and the other branches that call fromJson without a
                            // safe call, can produce a null payload, which the nullable field
                            // accepts.
                            val payload = gson.fromJson(raw.payload, ScreenShotPayload::class.java)
                            ReadyForScreenshot(payload)
                        }

                        Type.MAKE_SCREENSHOT.type -> {
                            val payload = gson.fromJson(raw.payload, ScreenShotPayload::class.java)
                            MakeScreenshot(payload)
                        }

                        Type.CANCEL_SCREENSHOT.type -> {
                            CancelScreenshot
                        }

                        Type.UPDATE_REQUIRED_ID_DOCS.type -> {
                            UpdateRequiredIdDocs
                        }

                        Type.APPLICANT_LEVEL_CHANGE.type -> {
                            val payload = raw.payload?.let { gson.fromJson(it, ApplicantLevelChange.Payload::class.java) }
                            ApplicantLevelChange(payload)
                        }

                        Type.APPLICANT_STATUS_CHANGE.type -> {
                            val payload = raw.payload?.let { gson.fromJson(it, ApplicantStatusChange.Payload::class.java) }
                            ApplicantStatusChange(payload)
                        }

                        Type.APPLICANT_ACTION_STATUS_CHANGE.type -> {
                            val payload = raw.payload?.let { gson.fromJson(it, ApplicantActionStatusChange.Payload::class.java) }
                            ApplicantActionStatusChange(payload)
                        }

                        Type.WELCOME.type -> Welcome

                        Type.ADDED_ID_DOC.type -> {
                            val payload = gson.fromJson(raw.payload, AddedIdDoc.Payload::class.java)
                            AddedIdDoc(payload)
                        }

                        Type.APPLICANT_IMAGE_REVIEWED.type -> {
                            val payload = gson.fromJson(raw.payload, ApplicantImageReviewed.Payload::class.java)
                            ApplicantImageReviewed(payload)
                        }

                        Type.APPLICANT_QUEUE_STATUS.type -> {
                            val payload = gson.fromJson(raw.payload, ApplicantQueueStatus.Payload::class.java)
                            ApplicantQueueStatus(payload)
                        }

                        else -> {
                            // The full JSON is logged only at verbose level, and the unrecognized
                            // type string is kept in Unknown.
                            AppLogger.v(logTag, "unknown message: $json")
                            Unknown(raw.type)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception, from malformed JSON or a payload that does not fit its class,
                    // gives Unknown(null). A null messageType therefore means a parse failure, and
                    // a non-null one means a type this code does not recognize.
                    AppLogger.logError(logTag, "Can't parse server message=$json", e)
                    Unknown(null)
                }
            }
        }

        /**
         * idDocSetType is kept as a raw string; this code does not check it against any set of
         * values.
         */
        internal data class StepChange(val payload: Payload?) : ServerMessage(Type.STEP_CHANGE) {
            data class Payload(
                val idDocSetType: String?,
            )
        }

        /**
         * newToken, like the same field in the status-change payloads, is exposed as given and is
         * never read inside this code.
         */
        internal data class ApplicantLevelChange(val payload: Payload?) : ServerMessage(Type.APPLICANT_LEVEL_CHANGE) {
            data class Payload(
                val levelName: String?,
                val newToken: String?,
            )
        }

        /**
         * Message contains information about user moderator
         */
        internal data class ModeratorName(val payload: Payload) : ServerMessage(Type.MODERATOR_NAME) {
            /**
             * name may be null even though the payload object itself is guaranteed non-null by
             * parse.
             */
            data class Payload(@SerializedName("name") val name: String?)
        }

        internal data class ReadyForScreenshot(val payload: ScreenShotPayload?) : ServerMessage(Type.READY_FOR_SCREENSHOT)

        internal data class MakeScreenshot(val payload: ScreenShotPayload?) : ServerMessage(Type.MAKE_SCREENSHOT)

        //region Screenshot
        internal data class ScreenShotPayload(
            @SerializedName("type") var type: String? = "",
            @SerializedName("idDocSubType") var idDocSubType: String? = "",
            @SerializedName("country") var country: String? = "",
            @SerializedName("idDocSetType") var idDocSetType: String? = "",
            @SerializedName("variant") var variant: String? = ""
        ) : Parcelable {

            /**
             * Fields are written in a fixed order that createFromParcel reads back in the same
             * order; reordering either side would swap values such as country and variant.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(type)
                out.writeString(idDocSubType)
                out.writeString(country)
                out.writeString(idDocSetType)
                out.writeString(variant)
            }

            /**
             * Zero means the parcel contains no file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Android looks up a static field named CREATOR to rebuild Parcelable objects, which
             * is why this companion object has that name.
             */
            companion object CREATOR : Parcelable.Creator<ScreenShotPayload> {
                override fun createFromParcel(parcel: Parcel): ScreenShotPayload {
                    return ScreenShotPayload(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                /**
                 * Supplies typed arrays for the Parcelable framework; slots stay null until they
                 * are filled.
                 */
                override fun newArray(size: Int): Array<ScreenShotPayload?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Each value string equals the constant's own name, for comparison with the variant
             * field.
             */
            enum class Variant(val value: String) {

                SCREENSHOT("SCREENSHOT"),

                UPLOAD("UPLOAD")
            }
        }

        /**
         * Payload-free messages are singletons, so callers can match them by identity with is or
         * ==.
         */
        internal object CancelScreenshot : ServerMessage(Type.CANCEL_SCREENSHOT)

        internal object UpdateRequiredIdDocs : ServerMessage(Type.UPDATE_REQUIRED_ID_DOCS)

        internal object VerifyMobilePhoneTan : ServerMessage(Type.VERIFY_MOBILE_PHONE_TAN)

        internal object CancelVerifyMobilePhoneTan : ServerMessage(Type.CANCEL_VERIFY_MOBILE_PHONE_TAN)

        /**
         * Returned only for blank input, never for JSON content.
         */
        internal object Empty : ServerMessage(Type.EMPTY)

        /**
         * As a data class, Unknown("x") equals any other Unknown("x"), while Unknown(null) stands
         * for every parse failure.
         */
        internal data class Unknown(val messageType: String?) : ServerMessage(Type.UNKNOWN)

        /**
         * Completed
         */
        internal class Completed(val payload: Payload? = null) : ServerMessage(Type.COMPLETED) {
            data class Payload(
                @SerializedName("applicantCompleted") val applicantCompleted: Boolean?,
            )
        }

        /**
         * This payload has the same fields as ApplicantActionStatusChange's, but the two are
         * separate types so that when-dispatch can tell them apart.
         */
        internal data class ApplicantStatusChange(val payload: Payload?) : ServerMessage(Type.APPLICANT_STATUS_CHANGE) {
            data class Payload(
                val sessionId: String?,
                val status: String?,
                val newToken: String?,
            )
        }

        internal data class ApplicantActionStatusChange(val payload: Payload?) : ServerMessage(Type.APPLICANT_ACTION_STATUS_CHANGE) {
            data class Payload(
                val sessionId: String?,
                val status: String?,
                val newToken: String?,
            )
        }

        /**
         * Both fields are optional, so an added-document event may have no image id.
         */
        internal data class AddedIdDoc(val payload: Payload?) : ServerMessage(Type.ADDED_ID_DOC) {
            data class Payload(
                @SerializedName("imageId") val imageId: String?,
                @SerializedName("sessionId") val sessionId: String?,
            )
        }

        /**
         * Welcome message
         */
        internal object Welcome : ServerMessage(Type.WELCOME)

        /**
         * Carries a newToken and a sessionId, both of which may be null.
         */
        internal data class ApplicantImageReviewed(val payload: Payload?) : ServerMessage(Type.APPLICANT_IMAGE_REVIEWED) {

            data class Payload(
                @SerializedName("newToken") val newToken: String?,
                @SerializedName("sessionId") val sessionId: String?,
            )
        }

        /**
         * Both numbers are Long and nullable, so a missing queuePlace becomes null, not 0.
         */
        internal data class ApplicantQueueStatus(val payload: Payload?) : ServerMessage(Type.APPLICANT_QUEUE_STATUS) {
            data class Payload(
                /// Wait time in seconds
                @SerializedName("waitTimeSec") val waitTimeSec: Long?,
                @SerializedName("queuePlace") val queuePlace: Long?,
            )
        }
    }

    /**
     * Outgoing messages carry their own "type" through the base class; subtypes with data add a
     * Gson-annotated "payload" field.
     */
    sealed class ClientMessage(type: Type) : SNSMessage(type.type) {

        /**
         * The payload is non-null, and visibilityState is expected to hold one of the Visibility
         * values.
         */
        internal class UserVisibilityState(@SerializedName("payload") val payload: Payload) : ClientMessage(Type.USER_VISIBILITY_STATE) {

            data class Payload(
                @SerializedName("visibilityState") val visibilityState: String,
            )

            companion object {
                /**
                 * The factories build the payload from the enum so that only the strings "visible"
                 * or "hidden" are ever sent.
                 */
                fun createVisible(): UserVisibilityState {
                    val visibility = Visibility.VISIBLE
                    val payload = Payload(visibility.value)
                    return UserVisibilityState(payload)
                }

                fun createHidden(): UserVisibilityState {
                    val visibility = Visibility.HIDDEN
                    val payload = Payload(visibility.value)
                    return UserVisibilityState(payload)
                }
            }

            /**
             * The value strings are lowercase wire forms, unlike the constant names.
             */
            enum class Visibility(val value: String) {
                VISIBLE("visible"),
                HIDDEN("hidden"),
            }
        }

        /**
         * The Kotlin property is called name but is serialized under the key "imageId".
         */
        internal data class ScreenshotMade(@SerializedName("payload") val payload: Payload) : ClientMessage(Type.SCREENSHOT_MADE) {
            data class Payload(
                @SerializedName("imageId") val name: String?,
            )
        }

        /**
         * Sent as a type field alone, with no payload.
         */
        internal object CouldNotMakeScreenshot : ClientMessage(Type.COULD_NOT_MAKE_SCREENSHOT)

        internal object VerifyMobilePhoneTanSuccess : ClientMessage(Type.VERIFY_MOBILE_PHONE_TAN_SUCCESS)

        /**
         * Uses the same wire string, "cancelVerifyMobilePhoneTan", as the server-side message of
         * the same meaning.
         */
        internal object ClientCancelVerifyMobilePhoneTan : ClientMessage(Type.CANCEL_VERIFY_MOBILE_PHONE_TAN)

        internal object VerifyMobilePhoneTanRequested : ClientMessage(Type.VERIFY_MOBILE_PHONE_TAN_REQUESTED)

        internal object VerifyMobilePhoneTanRetryCode : ClientMessage(Type.VERIFY_MOBILE_PHONE_TAN_RETRY_CODE)

        /**
         * Kept separate from ServerMessage.Type, so a string that both directions use appears in
         * both enums.
         */
        enum class Type(val type: String) {
            USER_VISIBILITY_STATE("userVisibilityState"),
            SCREENSHOT_MADE("screenshotMade"),
            COULD_NOT_MAKE_SCREENSHOT("couldNotMakeScreenshot"),
            VERIFY_MOBILE_PHONE_TAN_SUCCESS("verifyMobilePhoneTanSuccess"),
            CANCEL_VERIFY_MOBILE_PHONE_TAN("cancelVerifyMobilePhoneTan"),
            VERIFY_MOBILE_PHONE_TAN_REQUESTED("verifyMobilePhoneTanRequested"),
            VERIFY_MOBILE_PHONE_TAN_RETRY_CODE("verifyMobilePhoneTanRetryCode"),
        }
    }
}
