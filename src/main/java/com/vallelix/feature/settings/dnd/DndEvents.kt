package com.vallelix.feature.settings.dnd

import com.vallelix.module.data.model.api.response.DndResponse
import com.vallelix.ui.event.UiEvents

/**
 * One-off events of the do-not-disturb settings; the time picker events carry the dnd whose times
 * they show.
 */
sealed class DndEvents : UiEvents {
    data class Info(val text: String) : DndEvents()

    data class Error(val error: Throwable) : DndEvents()

    data class TimePickerStartTime(val dnd: DndResponse) : DndEvents()

    data class TimePickerEndTime(val dnd: DndResponse) : DndEvents()
}
