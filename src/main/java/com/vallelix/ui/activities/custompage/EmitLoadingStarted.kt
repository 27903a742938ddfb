/*
 * Emits the LoadingStarted marker into the page result flow.
 */
package com.vallelix.ui.activities.custompage

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PageResult>.emitLoadingStarted() =
    emit(PageResult.LoadingStarted)
