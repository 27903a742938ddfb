/*
 * Narrows a stream of settings actions to the ChangeSetting ones, dropping every other action and
 * keeping the order of those it passes.
 */
package com.vallelix.feature.settings.notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

fun Flow<NotificationSettingsAction>.changeSettingFlow(): Flow<NotificationSettingsAction.ChangeSetting> =
    transform { action ->
        if (action is NotificationSettingsAction.ChangeSetting) {
            emit(action)
        }
    }
