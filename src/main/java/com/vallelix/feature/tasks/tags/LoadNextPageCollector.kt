/*
 * Adapts a LoadNextPage collector to accept any value: LoadNextPage actions are forwarded, all
 * other values are dropped.
 */
package com.vallelix.feature.tasks.tags

import kotlinx.coroutines.flow.FlowCollector

fun FlowCollector<SelectTagsAction.LoadNextPage>.filterIsSelectTagsLoadNextPage(): FlowCollector<Any?> = run {
    val collector = this
    FlowCollector { value ->
        if (value is SelectTagsAction.LoadNextPage) {
            collector.emit(value)
        }
    }
}
