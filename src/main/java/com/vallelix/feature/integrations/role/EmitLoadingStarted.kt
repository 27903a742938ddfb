/*
 * Emits the LoadingStarted result into the given collector, marking a load's start.
 */
package com.vallelix.feature.integrations.role

import kotlinx.coroutines.flow.FlowCollector

internal class EmitLoadingStarted {

    suspend fun emit(collector: FlowCollector<RolesResult>) {
        collector.emit(RolesResult.LoadingStarted)
    }
}
