/*
 * Handles a compose-options failure by logging it and emitting an empty options list instead of
 * failing.
 */
package com.vallelix.viewmodel.timeline

import com.vallelix.util.Logger

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<TimelineResult>.loadComposeOptionsError(error: Throwable) {
    Logger.debug("TimelineInteractor", error.message.toString())
    emit(TimelineResult.ComposeOptions(composeOptions = emptyList()))
}
