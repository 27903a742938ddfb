package com.vallelix.feature.settings.eventreminders

import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * error and success are one-shot events; success carries the message shown once the reminders are
 * saved.
 */
data class EventReminderState(
    val reminders: List<EventReminderUiModel>,
    val error: OneShot<Throwable>,
    val success: OneShot<String>
) : UiStateWithId by UiStateWithIdDelegate()
