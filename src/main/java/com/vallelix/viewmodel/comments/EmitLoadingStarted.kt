/*
 * Emits LoadingStarted only until emitLoadResult sets the shared flag after a load.
 */
package com.vallelix.viewmodel.comments

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CommentsListResult>.emitLoadingStarted(startReceived: Ref.BooleanRef) {
    if (startReceived.element.not()) {
        emit(CommentsListResult.LoadingStarted)
    }
}
