/*
 * Narrows an untyped flow to PreviewFile actions: each collect wraps the downstream collector in
 * PreviewFileFilterCollector and collects the upstream through it.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreviewFileFilterFlow(
    private val flow: Flow<Any?>
) : Flow<CommentsListAction.PreviewFile> {
    override suspend fun collect(collector: FlowCollector<CommentsListAction.PreviewFile>) {
        flow.collect(PreviewFileFilterCollector(collector))
    }
}
