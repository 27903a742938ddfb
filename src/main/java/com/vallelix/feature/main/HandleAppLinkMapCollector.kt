/*
 * Forwards each navigation target it receives downstream, wrapped as an external-navigation main
 * result.
 */
package com.vallelix.feature.main

import com.vallelix.ui.navigation.NavigateTo

import kotlinx.coroutines.flow.FlowCollector

class HandleAppLinkMapCollector(
    private val collector: FlowCollector<MainResult>,
) : FlowCollector<NavigateTo> {
    override suspend fun emit(value: NavigateTo) {
        collector.emit(MainResult.OnExternalNavigation(value))
    }
}
