/*
 * Suspends until the interactor's enableAllNotifications flow completes, passing each of its
 * values on to the receiving collector.
 */
package com.vallelix.feature.settings.notification.group

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The action must be a ConfigureAllNotifications. Any other subtype throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> FlowCollector<T>.emitEnableAllNotifications(
    interactor: GroupNotificationSettingsInteractor,
    action: GroupNotificationSettingsAction
) =
    emitAll(interactor.enableAllNotifications(action as GroupNotificationSettingsAction.ConfigureAllNotifications) as Flow<T>)
