/*
 * Wraps the response flow so that each collected NetworkResponse goes through an
 * InitPollAnswerCollector. That collector is bound to the same interactor and InitPollAnswers
 * action and emits into the caller's collector.
 */
package com.vallelix.feature.compose.poll

import com.vallelix.module.data.model.api.response.NetworkResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InitPollAnswerFlow(
    private val upstream: Flow<NetworkResponse>,
    private val interactor: ComposePollInteractor,
    private val action: ComposeAction.InitPollAnswers
) : Flow<ComposeResult?> {
    override suspend fun collect(collector: FlowCollector<ComposeResult?>) {

        return upstream.collect(InitPollAnswerCollector<NetworkResponse>(collector, interactor, action))
    }
}
