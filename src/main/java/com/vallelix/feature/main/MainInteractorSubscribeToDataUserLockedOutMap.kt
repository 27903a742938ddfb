/*
 * Turns a flow of lockout models into main results. Each collect subscribes to the upstream
 * through a collector that converts every model into a UserLockedOut flag.
 */
package com.vallelix.feature.main

import com.vallelix.feature.activitycontrol.usecase.LockoutModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each lockout model to [MainResult.UserLockedOut].
 */
internal class MainInteractorSubscribeToDataUserLockedOutMap(
    private val upstream: Flow<LockoutModel>
) : Flow<MainResult> {
    override suspend fun collect(collector: FlowCollector<MainResult>) =
        upstream.collect(MainInteractorSubscribeToDataUserLockedOutMapCollector(collector))
}
