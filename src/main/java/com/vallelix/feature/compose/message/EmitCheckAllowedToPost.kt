/*
 * Passes an UpdateRecipient action to interactor.checkAllowedToPost and re-emits all of the
 * resulting flow's values into this collector.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend inline fun FlowCollector<Any>.emitCheckAllowedToPost(
    interactor: ComposeMessageInteractor,
    recipient: ComposeAction.UpdateRecipient,
) = emitAll(interactor.checkAllowedToPost(recipient))
