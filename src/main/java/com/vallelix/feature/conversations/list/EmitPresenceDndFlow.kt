package com.vallelix.feature.conversations.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Re-emits the presence/DND flow for the latest conversations list.
internal suspend fun FlowCollector<Any?>.emitPresenceDndFlow(
    interactor: ConversationsListInteractor,
    list: List<*>,
    networkEid: String
) {
    // emitAll suspends until the presence flow completes, so this collector emits nothing else
    // before then.
    emitAll(interactor.getPresenceDndFlow(list, networkEid))
}
