/*
 * Emits every value of the interactor's disableNotification flow into the receiving collector.
 */
package com.vallelix.feature.settings.notification.group

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Any action other than DisableNotification throws ClassCastException. The Flow<T> cast is
 * unchecked, so a wrong element type shows up only downstream.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> FlowCollector<T>.emitDisableNotification(
    interactor: GroupNotificationSettingsInteractor,
    action: GroupNotificationSettingsAction
) =
    emitAll(interactor.disableNotification(action as GroupNotificationSettingsAction.DisableNotification) as Flow<T>)
