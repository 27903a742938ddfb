/*
 * kotlinx.serialization models for an alert's app and its entries, plus a converter that copies
 * decoded entries into ApplicationResponse.Entry values.
 */
package com.vallelix.module.data.model.api.response.alerts

import com.vallelix.module.data.model.api.response.ApplicationResponse

/**
 * A null list gives null, not an empty list. The arguments are positional, so their order must
 * match ApplicationResponse.Entry's constructor.
 */
fun List<AppForAlertsResponse.Entry>?.mapToApplicationResponseEntries() = this?.map {
    ApplicationResponse.Entry(it.devices, it.icon, it.iconThumbnailUrl, it.hasMenuItem, it.label, it.position, it.url, it.fallbackUrl)
}

/**
 * The app an alert belongs to, with its entries (the screens it offers).
 */
@kotlinx.serialization.Serializable
data class AppForAlertsResponse(
    @kotlinx.serialization.SerialName("EID") override val eid: String,
    override val type: String,
    val name: Map<String, String>? = null,
    val entries: List<Entry>? = null,
    val iconThumbnailUrl: String? = null,
    val localName: String? = null,
) : com.vallelix.module.data.model.api.response.IApiObject {
    /**
     * devices, position and url have no defaults, so decoding fails when any of them is missing.
     * The other fields fall back to null or false.
     */
    @kotlinx.serialization.Serializable
    data class Entry(
        val devices: String,
        val icon: String? = null,
        val iconThumbnailUrl: String? = null,
        val hasMenuItem: Boolean = false,
        val label: Map<String, String>? = null,
        val position: String,
        val url: String,
        val fallbackUrl: String? = null,
    )
}
