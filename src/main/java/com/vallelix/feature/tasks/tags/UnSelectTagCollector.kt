/*
 * Adapts an UnSelectTag collector to accept any value: UnSelectTag actions are forwarded, all
 * other values are dropped.
 */
package com.vallelix.feature.tasks.tags

import kotlinx.coroutines.flow.FlowCollector

fun FlowCollector<SelectTagsAction.UnSelectTag>.filterIsSelectTagsUnSelectTag(): FlowCollector<Any?> = run {
    val collector = this
    FlowCollector { value ->
        if (value is SelectTagsAction.UnSelectTag) {
            collector.emit(value)
        }
    }
}
