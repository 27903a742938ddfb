/*
 * Wraps the given throwable in PageResult.PageLoadingError and emits it to the collector.
 */
package com.vallelix.ui.activities.custompage

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<PageResult>.emitLoadingError(throwable: Throwable) = emit(PageResult.PageLoadingError(throwable))
