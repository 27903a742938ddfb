package com.vallelix.feature.settings.notification

import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * The error is a OneShot, so it is shown once and not again when the same state is rendered anew.
 */
data class NotificationSettingsState(
    val title: String,
    val items: List<NotificationSettingUiModel>,
    val error: OneShot<Throwable>
) : UiStateWithId by UiStateWithIdDelegate()
