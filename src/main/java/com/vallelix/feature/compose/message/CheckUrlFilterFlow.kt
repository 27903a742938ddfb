/*
 * Wraps an upstream of model, URL and CheckUrl action triples so that collectors see only those
 * whose URL differs from interactor.urlFound. The filtering is done by CheckUrlFilterCollector.
 */
package com.vallelix.feature.compose.message

import com.vallelix.module.data.model.domain.ComposeMessageModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Drops emissions whose URL equals the one already found
internal class CheckUrlFilterFlow(
    private val upstream: Flow<Triple<ComposeMessageModel, String, ComposeAction.CheckUrl>>,
    private val interactor: ComposeMessageInteractor,
) : Flow<Triple<ComposeMessageModel, String, ComposeAction.CheckUrl>> {

    override suspend fun collect(collector: FlowCollector<Triple<ComposeMessageModel, String, ComposeAction.CheckUrl>>) {
        // A new filtering collector is built for each collect call and keeps no state of its own.
        upstream.collect(CheckUrlFilterCollector(collector, interactor))
    }
}
