/*
 * Pipes an interactor's header flow for a LoadHeader action into a collector, emitting every value
 * it produces.
 */
package com.vallelix.viewmodel.chatsettings

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend inline fun ChatSettingsInteractor.loadHeaderLatest(
    collector: FlowCollector<Any?>,
    action: ChatSettingsAction.LoadHeader
) {
    // emitAll suspends until this flow completes and relays each value in order.
    collector.emitAll(loadHeader(action))
}

internal suspend inline fun ChatSettingsInteractor.subscribeToHeaderLatest(
    collector: FlowCollector<Any?>,
    action: ChatSettingsAction.LoadHeader
) {
    collector.emitAll(subscribeToHeader(action))
}
