/*
 * Adapts a SelectTag collector to accept any value: SelectTag actions are forwarded, all other
 * values are dropped.
 */
package com.vallelix.feature.tasks.tags

import kotlinx.coroutines.flow.FlowCollector

fun FlowCollector<SelectTagsAction.SelectTag>.filterIsSelectTagsSelectTag(): FlowCollector<Any?> = run {
    val collector = this
    FlowCollector { value ->
        if (value is SelectTagsAction.SelectTag) {
            collector.emit(value)
        }
    }
}
