/*
 * Has the shape of a suspend transform taking a collector and a feature toggle, and it forwards
 * badge count results. The toggle value is not read; each call only triggers a fresh subscription.
 */
package com.vallelix.feature.main

import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class MainInteractorSubscribeToStreamChatBadgeCountFlatMapLatest(
    private val interactor: MainInteractor
) : suspend (FlowCollector<MainResult>, FeatureToggleModel) -> Unit {
    /**
     * Every invocation calls execute() again and emits the mapped counts, suspending until that
     * flow completes.
     */
    override suspend fun invoke(
        collector: FlowCollector<MainResult>,
        value: FeatureToggleModel
    ) = collector.emitAll(
        MainInteractorSubscribeToStreamChatBadgeCountLambdaMap(
            interactor.streamChatBadgeCountUsecase.execute()
        )
    )
}
