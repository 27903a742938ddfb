/*
 * Reports a subscription failure with the same LoadingFailed result used for data loading.
 */
package com.vallelix.feature.threads

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CommentThreadResult>.emitSubscribeFailure(e: Throwable) =
    emit(CommentThreadResult.LoadingFailed(e))
