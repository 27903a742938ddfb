/*
 * Re-emits into this collector every value of the flow that interactor.cancelEditComment builds
 * from the action, suspending until it completes.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend inline fun FlowCollector<Any>.emitCancelEditComment(
    interactor: ComposeMessageInteractor,
    comment: ComposeAction.CancelEditComment
) = emitAll(interactor.cancelEditComment(comment))
