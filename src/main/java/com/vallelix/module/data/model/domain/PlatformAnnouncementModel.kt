/*
 * Describes a platform announcement, with its type parsed from a raw string.
 */
package com.vallelix.module.data.model.domain

import java.time.Instant

data class PlatformAnnouncementModel(
    val id: String,
    val type: Type,
    val maintenanceScheduledOn: Instant?,
    val linkUrl: String?,
    val isDismissed: Boolean? = null
) {
    enum class Type(val type: String) {
        UNKNOWN("unknown"),
        MAINTENANCE("maintenance"),
        OUTAGE("outage"),
        MAINTENANCE_IN_PROGRESS("maintenance_in_progress");

        companion object {
            /**
             * Matching is exact and case-sensitive: "outage" gives OUTAGE, while "Outage" or any
             * unlisted value falls back to UNKNOWN instead of throwing.
             */
            fun fromString(type: String) =
                entries.find { it.type == type } ?: UNKNOWN
        }
    }
}
