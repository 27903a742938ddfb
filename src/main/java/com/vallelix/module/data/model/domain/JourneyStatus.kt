/*
 * Maps status strings to the two journey states.
 */
package com.vallelix.module.data.model.domain

enum class JourneyStatus(private val value: String) {
    TO_COMPLETE("to_complete"),
    COMPLETED("completed");

    companion object {
        fun fromString(value: String): JourneyStatus? {
            // The match is exact and case-sensitive, so any other string, such as "Completed",
            // yields null rather than throwing.
            return entries.firstOrNull { it.value == value }
        }
    }
}
