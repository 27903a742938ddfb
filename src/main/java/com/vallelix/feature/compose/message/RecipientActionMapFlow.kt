/*
 * Turns a source flow into a Unit flow; each collection routes the source through a new
 * RecipientActionMapCollector sharing this interactor and action.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecipientActionMapFlow<T>(
    private val flow: Flow<T>,
    private val interactor: ComposeMessageInteractor,
    private val action: ComposeAction.UpdateRecipient,
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(RecipientActionMapCollector(collector, interactor, action))
    }
}
