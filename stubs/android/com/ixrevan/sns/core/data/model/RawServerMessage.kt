// Stand-in for the identity-verification SDK's raw websocket message (SDK not served): the type and the still-unparsed payload.
package com.ixrevan.sns.core.data.model

import com.google.gson.JsonElement

internal class RawServerMessage(val type: String?, val payload: JsonElement?)
