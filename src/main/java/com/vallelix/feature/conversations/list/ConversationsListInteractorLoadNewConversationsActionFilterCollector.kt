/*
 * Forwards LoadNewConversations actions downstream and drops every other value.
 */
package com.vallelix.feature.conversations.list

import kotlinx.coroutines.flow.FlowCollector

internal class ConversationsListInteractorLoadNewConversationsActionFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    
    override suspend fun emit(value: T) {
        // This is a runtime check on a generic value, so a value that does not match returns
        // without suspending.
        if (value is ConversationsListAction.LoadNewConversations) {
            downstream.emit(value)
        }
    }
}
