/*
 * Forwards every result of the interactor's news-list deep-link flow to the collector.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class DeepLinkToNewsListScreenProcessor(
    private val interactor: MainInteractor
) {

    suspend operator fun invoke(flowCollector: FlowCollector<MainResult>, action: MainAction) {
        // emitAll suspends until the interactor's flow completes, so the caller resumes only after
        // the last result.
        interactor.deepLinkToNewsListScreen(action as MainAction.DeepLinkToNewsListScreen)
            .also { flowCollector.emitAll(it) }
    }
}
