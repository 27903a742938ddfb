/*
 * Wraps a user flow so that each emitted user triggers a group fetch through
 * FetchGroupsMapCollector, and exposes the finished fetches as a Unit flow.
 */
package com.vallelix.feature.main

import com.vallelix.module.data.model.domain.UserModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchGroupsMapFlow(
    private val flow: Flow<UserModel>,
    private val interactor: MainInteractor,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // The upstream flow is collected again on every collect call.
        flow.collect(FetchGroupsMapCollector(collector, interactor))
    }
}
