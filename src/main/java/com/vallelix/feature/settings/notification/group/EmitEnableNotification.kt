/*
 * Passes the interactor's enableNotification flow for an EnableNotification action on to the
 * receiver.
 */
package com.vallelix.feature.settings.notification.group

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Flow<T> is erased at runtime, so this cast never fails here. A wrong element type shows up only
 * in downstream collectors.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> FlowCollector<T>.emitEnableNotification(
    interactor: GroupNotificationSettingsInteractor,
    action: GroupNotificationSettingsAction
) =
    emitAll(interactor.enableNotification(action as GroupNotificationSettingsAction.EnableNotification) as Flow<T>)
