package com.vallelix.module.data.model.api.response

/**
 * The user's own metadata that comes with a tracking consent answer.
 */
data class EndUserMetaDataResponse(
    val trackingInfo: TrackingInfo? = null,
) {
    data class TrackingInfo(
        val mixpanel: TrackingEntry? = null,
    ) {
        /**
         * Whether to track this user, the id to track under and the properties to send along.
         */
        data class TrackingEntry(
            val shouldTrack: Boolean,
            val id: String?,
            val properties: Map<String, String>?,
        )
    }
}
