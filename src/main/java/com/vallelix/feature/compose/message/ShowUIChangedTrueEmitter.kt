/*
 * Shortcut that emits a single ShowUIChanged result with isShow set to true.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ComposeResult>.emitShowUIChangedTrue() {
    emit(ComposeResult.ShowUIChanged(isShow = true))
}
