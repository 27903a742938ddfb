/*
 * Reports a data loading failure by emitting LoadingFailed, which wraps the throwable.
 */
package com.vallelix.feature.threads

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CommentThreadResult>.emitLoadDataFailure(e: Throwable) =
    emit(CommentThreadResult.LoadingFailed(e))
