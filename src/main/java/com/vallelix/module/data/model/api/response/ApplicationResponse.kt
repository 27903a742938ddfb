/*
 * Gson model of an application, filling the eid and type that IApiObject declares; the JSON key
 * EID maps to eid, and the remaining fields may be null.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class ApplicationResponse(

    @SerializedName("EID")
    override val eid: String,
    override val type: String,

    var entries: List<Entry>?,
    var iconThumbnailUrl: String?,
    var localName: String?,
    var name: Map<String, String>?,
    var permissions: List<String>?
) : IApiObject {

    /**
     * Each entry carries devices, position and url, with optional icons, label map and
     * fallbackUrl.
     */
    data class Entry(
        val devices: String,
        val icon: String?,
        val iconThumbnailUrl: String?,
        val hasMenuItem: Boolean,
        val label: Map<String, String>?,
        val position: String,
        val url: String,
        val fallbackUrl: String?
    )
}
