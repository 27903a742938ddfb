/*
 * Emits the single NavigateToChatListScreen result to the given collector and returns.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector

internal class NavigateToChatListScreenEmitter {

    suspend operator fun invoke(flowCollector: FlowCollector<MainResult>) {
        flowCollector.emit(MainResult.NavigateToChatListScreen)
    }
}
