/*
 * Reads feature announcements from the JSON _embedded object, which may be absent.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class AnnouncementsResponse(
    @SerializedName("_embedded") val embedded: Embedded?
) {

    data class Embedded(
        val announcements: List<FeatureAnnouncementResponse>
    )
}
