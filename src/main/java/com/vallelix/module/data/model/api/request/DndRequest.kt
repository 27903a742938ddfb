package com.vallelix.module.data.model.api.request

import java.time.LocalTime

/**
 * Changes the do-not-disturb state; fields left null are not changed.
 */
data class DndRequest(
    val dndEnabled: Boolean? = null,
    val scheduleEnabled: Boolean? = null,
    val start: LocalTime? = null,
    val end: LocalTime? = null,
)
