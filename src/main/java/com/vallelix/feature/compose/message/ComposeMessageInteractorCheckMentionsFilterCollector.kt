/*
 * Passes mention-check actions downstream and drops every other compose action.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector

class ComposeMessageInteractorCheckMentionsFilterCollector<T>(private val downstream: FlowCollector<ComposeAction.CheckMentions>) : FlowCollector<ComposeAction> {
    override suspend fun emit(value: ComposeAction) {
        // Non-matching actions are ignored without error, so upstream keeps flowing.
        if (value is ComposeAction.CheckMentions) downstream.emit(value)
    }
}
