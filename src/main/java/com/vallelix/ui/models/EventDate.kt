package com.vallelix.ui.models

/**
 * An event date sealed class
 */
sealed class EventDate {
    /**
     * Shared by both date shapes so callers can show text and time without checking Simple or
     * Multi.
     */
    abstract val dateText: String
    abstract val time: String

    /**
     * A one day event date
     */
    data class Simple(
        val month: CharSequence,
        val day: CharSequence,
        override val time: String,
        override val dateText: String,
    ) : EventDate()

    /**
     * A multiday event date
     */
    data class Multi(
        val start: CharSequence,
        val end: CharSequence,
        override val time: String,
        override val dateText: String,
    ) : EventDate()
}
