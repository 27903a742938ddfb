/*
 * Holds a feature announcement decoded from JSON, made of slides, where only the nested Slide type
 * is Parcelable.
 */
package com.vallelix.module.data.model.api.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

data class FeatureAnnouncementResponse(
    @SerializedName("EID") val eid: String,
    val name: String,
    val slides: List<Slide>,
    val icon: String,
    val releasedAt: ZonedDateTime
) {
    @Parcelize
    data class Slide(
        val image: String,
        val body: String,
        val title: String
    ) : Parcelable
}
