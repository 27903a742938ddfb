/*
 * Maps each upstream value to the Boolean returned by the interactor's comments check and forwards
 * it downstream, one output per input, always using the feature toggle model captured at
 * construction.
 */
package com.vallelix.feature.compose.message

import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel

import kotlinx.coroutines.flow.FlowCollector

class CommentsAllowedCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val interactor: ComposeMessageInteractor,
    private val featureToggleModel: FeatureToggleModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a MessageModel makes this cast throw ClassCastException.
        val messageModel = value as MessageModel
        collector.emit(
            interactor.isCommentsAllowed(
                messageModel = messageModel,
                featureToggleModel = featureToggleModel
            )
        )
    }
}
