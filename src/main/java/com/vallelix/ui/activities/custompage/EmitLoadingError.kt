/*
 * Wraps a loading failure in PageLoadingError and emits it downstream.
 */
package com.vallelix.ui.activities.custompage

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PageResult>.emitLoadingError(e: Throwable) =
    emit(PageResult.PageLoadingError(e))
