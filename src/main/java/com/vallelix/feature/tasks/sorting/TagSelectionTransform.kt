/*
 * Invoking this collects the Unit signal flow through TagSelectionTransformCollector, which feeds
 * a result collector, and suspends until the source ends.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TagSelectionTransform(private val source: Flow<Unit>) {
    suspend operator fun invoke(collector: FlowCollector<TaskSortAndFilterResult>) {
        source.collect(collector = TagSelectionTransformCollector(collector))
    }
}
