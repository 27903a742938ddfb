package com.vallelix.feature.event.detail

/**
 * Tabs of the event detail screen, in the order they are shown.
 */
enum class EventDetailsTab {
    DETAILS,
    COMMENTS,
}
