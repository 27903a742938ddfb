/*
 * Relays translateMessage's results into a collector of any type T, using toTypedFlow to give the
 * flow the collector's element type.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.extensions.toTypedFlow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun <T> MessageActionsInteractorDelegate.handleTranslateMessage(
    collector: FlowCollector<T>,
    message: MessageDetailAction.TranslateMessage
) {
    collector.emitAll(translateMessage(message).toTypedFlow())
}
