/*
 * Passes the interactor's subscribeToData flow for a Subscribe action on to the receiver,
 * suspending until that flow completes.
 */
package com.vallelix.feature.settings.notification.group

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * If that flow never completes, this call never returns.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> FlowCollector<T>.emitSubscribeToData(
    interactor: GroupNotificationSettingsInteractor,
    action: GroupNotificationSettingsAction
) =
    emitAll(interactor.subscribeToData(action as GroupNotificationSettingsAction.Subscribe) as Flow<T>)
