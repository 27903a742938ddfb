/*
 * Relays removeTranslation's results into a collector of any type T; toTypedFlow must yield a Flow
 * of T for emitAll to accept it.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.extensions.toTypedFlow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun <T> MessageActionsInteractorDelegate.handleRemoveTranslation(
    collector: FlowCollector<T>,
    translation: MessageDetailAction.RemoveTranslation
) {
    collector.emitAll(removeTranslation(translation).toTypedFlow())
}
