/*
 * Suspends for 200 milliseconds, then emits LoadingFinished; cancellation during the delay skips
 * the emission.
 */
package com.vallelix.feature.file.list

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<FilesListResult>.emitLoadingFinishedAfterDelay() {
    delay(200L)
    emit(FilesListResult.LoadingFinished)
}
