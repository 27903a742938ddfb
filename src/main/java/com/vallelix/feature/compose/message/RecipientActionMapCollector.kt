/*
 * Saves each upstream RecipientModel under the action's messageEid, then emits one Unit
 * downstream.
 */
package com.vallelix.feature.compose.message

import com.vallelix.module.data.model.domain.RecipientModel
import kotlinx.coroutines.flow.FlowCollector

class RecipientActionMapCollector<T> internal constructor(
    private val collector: FlowCollector<Unit>,
    private val interactor: ComposeMessageInteractor,
    private val action: ComposeAction.UpdateRecipient,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val recipientModel = value as RecipientModel
        // The Unit comes only after the save, so a failing save emits nothing and its exception
        // propagates.
        interactor.composeRepository.saveRecipient(action.messageEid, recipientModel)
        collector.emit(Unit)
    }
}
