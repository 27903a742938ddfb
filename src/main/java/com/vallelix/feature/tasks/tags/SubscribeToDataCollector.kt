/*
 * Adapts a SubscribeToData collector to accept any value: SubscribeToData actions are forwarded,
 * all other values are silently dropped.
 */
package com.vallelix.feature.tasks.tags

import kotlinx.coroutines.flow.FlowCollector

fun FlowCollector<SelectTagsAction.SubscribeToData>.filterIsSelectTagsSubscribeToData(): FlowCollector<Any?> = run {
    val collector = this
    FlowCollector { value ->
        if (value is SelectTagsAction.SubscribeToData) {
            collector.emit(value)
        }
    }
}
