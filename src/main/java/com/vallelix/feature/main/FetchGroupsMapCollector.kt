/*
 * For each user it receives, this collector fetches that user's groups from the memberships
 * service, then signals downstream with Unit.
 */
package com.vallelix.feature.main

import com.vallelix.module.data.model.domain.UserModel

import kotlinx.coroutines.flow.FlowCollector

class FetchGroupsMapCollector(
    private val collector: FlowCollector<Unit>,
    private val interactor: MainInteractor,
) : FlowCollector<UserModel> {
    override suspend fun emit(value: UserModel) {
        // A stored network eid is a precondition; if it is absent, the !! throws and ends
        // collection.
        val networkEid = interactor.sharedStorageUtils.getNetworkEid()!!
        interactor.membershipsService.fetchGroups(
            networkEid,
            value.eid,
        )
        // Unit is emitted only after fetchGroups returns, so downstream gets one signal per
        // finished fetch.
        collector.emit(Unit)
    }
}
