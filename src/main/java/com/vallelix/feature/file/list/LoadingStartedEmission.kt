/*
 * Emits the LoadingStarted result to the collector and does nothing else.
 */
package com.vallelix.feature.file.list

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<FilesListResult>.emitLoadingStarted() = emit(FilesListResult.LoadingStarted)
