/*
 * Adapts a SearchTags collector to accept any value: SearchTags actions are forwarded, all other
 * values are dropped.
 */
package com.vallelix.feature.tasks.tags

import kotlinx.coroutines.flow.FlowCollector

fun FlowCollector<SelectTagsAction.SearchTags>.filterIsSelectTagsSearchTags(): FlowCollector<Any?> = run {
    val collector = this
    FlowCollector { value ->
        if (value is SelectTagsAction.SearchTags) {
            collector.emit(value)
        }
    }
}
