/*
 * Wraps a throwable in an Error result and emits it downstream.
 */
package com.vallelix.feature.file.list

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<FilesListResult>.emitError(e: Throwable) = emit(FilesListResult.Error(e))
