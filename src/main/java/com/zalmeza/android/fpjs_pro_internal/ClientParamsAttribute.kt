/*
 * Turns the outcome of a client-params lookup into an Attribute stored under a single key, and
 * picks the attribute kind from that outcome. The private constructor means create is the only way
 * to build one. An error becomes Unknown with no params, an empty list becomes Absent, and a
 * non-empty list becomes Empty with a map of aggregate, summary and per-entry data.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class ClientParamsAttribute private constructor(
    params: Map<String, Any>?,
    kind: AttributeKind,
) : Attribute(Constants.AttributeNames.key(), params, kind) {
    companion object {
        fun create(d: Result2<List<ClientParams>, ClientParamsProvider.Error>) : ClientParamsAttribute {
            return when (d) {
                is Ok -> {
                    val clientParams = d.value
                    // An empty success is kept apart from a failure: it gives Absent rather than
                    // Unknown.
                    if (clientParams.isEmpty()) {
                        return ClientParamsAttribute(null, AttributeKind.Absent)
                    }
                    return ClientParamsAttribute(
                        mapOf(
                            Constants.AggregateKeys.key() to ClientParamsSummary.aggregate(clientParams),
                            Constants.SummaryKeys.key() to ClientParamsSummary.summarize(clientParams),
                            "el" to clientParams.map {
                                // Each ClientParams becomes a map of its ten fields under
                                // Constants keys, in list order. For example, two entries give
                                // "el" two maps.
                                mapOf(
                                    Constants.BrowserKeys.key() to it.id,
                                    Constants.TokenKeys.key() to it.token,
                                    Constants.AudioKeys.key() to it.type,
                                    Constants.PlatformKeys.key() to it.payload,
                                    Constants.StorageKeys.key() to it.source,
                                    Constants.NetworkKeys.key() to it.startTime,
                                    Constants.FontKeys.key() to it.endTime,
                                    Constants.CanvasKeys.key() to it.details,
                                    Constants.ScreenKeys.key() to it.label,
                                    Constants.TimeZoneKeys.key() to it.extras
                                )
                            },
                        ),
                        AttributeKind.Empty,
                    )
                }

                is ErrorResult -> {
                    // The error's details are dropped; only the Unknown kind records the failure.
                    return ClientParamsAttribute(null, AttributeKind.Unknown)
                }
            }
        }
    }
}
