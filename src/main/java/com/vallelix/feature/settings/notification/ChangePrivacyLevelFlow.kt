/*
 * Narrows a stream of settings actions to the ChangePrivacyLevel ones, dropping every other action
 * and keeping the order of those it passes.
 */
package com.vallelix.feature.settings.notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

fun Flow<NotificationSettingsAction>.changePrivacyLevelFlow(): Flow<NotificationSettingsAction.ChangePrivacyLevel> =
    transform { action ->
        if (action is NotificationSettingsAction.ChangePrivacyLevel) {
            emit(action)
        }
    }
