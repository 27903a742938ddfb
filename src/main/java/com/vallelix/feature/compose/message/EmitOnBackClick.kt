/*
 * Forwards the back-click action to interactor.onBackClick and emits everything its flow produces,
 * suspending until it finishes.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend inline fun FlowCollector<Any>.emitOnBackClick(
    interactor: ComposeMessageInteractor,
    click: ComposeAction.OnBackClick,
) = emitAll(interactor.onBackClick(click))
