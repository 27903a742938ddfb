package com.vallelix.ui.models

/**
 * A event location
 *
 */
data class EventLocation(
    val location: CharSequence,
    val isEdited: Boolean,
)
