/*
 * Emits PageResult.LoadingStarted to the collector; private, so usable only in this file.
 */
package com.vallelix.ui.activities.custompage

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<PageResult>.emitLoadingStarted() = emit(PageResult.LoadingStarted)
