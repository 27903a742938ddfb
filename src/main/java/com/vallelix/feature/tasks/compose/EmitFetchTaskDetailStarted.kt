/*
 * Tells the collector that loading task details has begun by emitting LoadingStarted.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ComposeTaskResult>.emitFetchTaskDetailStarted() =
    emit(ComposeTaskResult.LoadingStarted)
