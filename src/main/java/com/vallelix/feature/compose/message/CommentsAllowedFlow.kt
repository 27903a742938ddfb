/*
 * Turns a MessageModel flow into a Boolean flow that tells whether comments are allowed. The flow
 * is cold: each collect call subscribes to upstream again and wraps the given collector in a
 * CommentsAllowedCollector.
 */
package com.vallelix.feature.compose.message

import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommentsAllowedFlow(
    private val upstream: Flow<MessageModel>,
    private val interactor: ComposeMessageInteractor,
    private val featureToggleModel: FeatureToggleModel,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Suspends until upstream completes, and any upstream exception reaches the caller.
        upstream.collect(
            CommentsAllowedCollector(
                collector = collector,
                interactor = interactor,
                featureToggleModel = featureToggleModel
            )
        )
    }
}
