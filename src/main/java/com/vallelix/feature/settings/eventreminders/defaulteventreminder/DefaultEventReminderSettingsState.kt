package com.vallelix.feature.settings.eventreminders.defaulteventreminder

import com.vallelix.feature.settings.eventreminders.EventReminderUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * error is a one-shot event, reported once per state.
 */
data class DefaultEventReminderSettingsState(
    val reminders: List<EventReminderUiModel>,
    val error: OneShot<Throwable>
) : UiStateWithId by UiStateWithIdDelegate()
