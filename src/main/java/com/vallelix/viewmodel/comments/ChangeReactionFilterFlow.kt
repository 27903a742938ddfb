/*
 * Narrows an untyped flow to ChangeReaction actions: each collect wraps the downstream collector
 * in ChangeReactionFilterCollector and collects the upstream through it.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeReactionFilterFlow(
    private val flow: Flow<Any?>
) : Flow<CommentsListAction.ChangeReaction> {
    override suspend fun collect(collector: FlowCollector<CommentsListAction.ChangeReaction>) {
        flow.collect(ChangeReactionFilterCollector(collector))
    }
}
