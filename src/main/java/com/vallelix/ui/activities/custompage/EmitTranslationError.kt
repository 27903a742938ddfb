/*
 * Wraps a translation failure in PageTranslationError and emits it downstream.
 */
package com.vallelix.ui.activities.custompage

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PageResult>.emitTranslationError(e: Throwable) =
    emit(PageResult.PageTranslationError(e))
