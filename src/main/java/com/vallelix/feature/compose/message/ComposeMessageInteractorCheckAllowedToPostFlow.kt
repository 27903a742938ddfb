/*
 * Takes a Pair<Boolean, FeatureToggleModel>, the shape that CheckAllowedToPostTransform returns,
 * resolves the action's recipient through the interactor, and forwards every result of
 * shouldShowComposeComment.
 */
package com.vallelix.feature.compose.message

import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Flow for checking if the compose comment should be shown
 */
@Suppress("UNCHECKED_CAST")
internal class ComposeMessageInteractorCheckAllowedToPostFlow(
    private val interactor: ComposeMessageInteractor,
    private val action: ComposeAction.UpdateRecipient
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // Generic arguments are erased, so only the Pair type is checked here. A wrong element
        // type fails only where it is used as its declared type.
        val (canSelectRecipients, toggles) = value as Pair<Boolean, FeatureToggleModel>
        val recipient = interactor.getNetworkEidIfNull(action.recipientEid)

        collector.emitAll(
            interactor.shouldShowComposeComment(recipient, toggles, canSelectRecipients)
                    as Flow<Any?>
        )
    }
}
