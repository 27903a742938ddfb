package com.vallelix.module.data.model.api.response

import java.time.LocalTime

/**
 * Do-not-disturb state of a user: switched on now, and/or on a daily schedule from start to end.
 */
data class DndResponse(
    val dndEnabled: Boolean = false,
    val scheduleEnabled: Boolean = false,
    val start: LocalTime = LocalTime.of(22, 0),
    val end: LocalTime = LocalTime.of(7, 0),
)
