/*
 * Passes every value of the interactor's loadMore flow on to the receiver and returns once that
 * flow completes.
 */
package com.vallelix.feature.settings.notification.group

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Passing any action other than LoadMore throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> FlowCollector<T>.emitLoadMore(
    interactor: GroupNotificationSettingsInteractor,
    action: GroupNotificationSettingsAction
) =
    emitAll(interactor.loadMore(action as GroupNotificationSettingsAction.LoadMore) as Flow<T>)
