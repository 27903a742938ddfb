/*
 * Forwards a Triple only when its second element differs from interactor.urlFound.
 */
package com.vallelix.feature.compose.message

import com.vallelix.module.data.model.domain.ComposeMessageModel
import kotlinx.coroutines.flow.FlowCollector

internal class CheckUrlFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val interactor: ComposeMessageInteractor,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val (_, urlFound, _) = value as Triple<ComposeMessageModel, String, *>
        // The value is read on each emission, so changes to urlFound affect later values.
        if (interactor.urlFound != urlFound) {
            downstream.emit(value)
        }
    }
}
