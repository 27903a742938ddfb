package com.vallelix.module.data.model.api.response

/**
 * Answer to accepting or declining tracking; data is absent when there is nothing to track.
 */
data class TrackingResponse(
    val data: EndUserMetaDataResponse?,
)
