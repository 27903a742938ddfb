/*
 * Sends the markdown-body save action to the interactor, and emitAll drains the returned flow into
 * the receiving collector before returning.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.handleSaveMarkdownBody(
    interactor: ComposeTaskInteractor,
    action: ComposeTaskAction.SaveMarkdownBody
) = emitAll(interactor.saveMarkdownBody(action))
