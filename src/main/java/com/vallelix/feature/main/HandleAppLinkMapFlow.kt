/*
 * Maps a flow of navigation targets into main results; each collect call collects the upstream
 * through HandleAppLinkMapCollector.
 */
package com.vallelix.feature.main

import com.vallelix.ui.navigation.NavigateTo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HandleAppLinkMapFlow(
    private val flow: Flow<NavigateTo>,
) : Flow<MainResult> {
    override suspend fun collect(collector: FlowCollector<MainResult>) {
        flow.collect(HandleAppLinkMapCollector(collector))
    }
}
