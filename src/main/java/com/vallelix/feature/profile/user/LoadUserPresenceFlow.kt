/*
 * For each upstream value, sets up presence for one profile. The value is cast to Boolean and
 * passed to connect twice: first for the network, then for the user's own channel. The current
 * status is then requested from the API, and a Unit is emitted to mark that the value was handled.
 */
package com.vallelix.feature.profile.user

import com.vallelix.service.PresenceService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadUserPresenceFlow(
    private val flow: Flow<Any?>,
    private val interactor: UserProfileInteractor,
    private val data: UserProfileAction.LoadData
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Upstream is typed Any?, so a null or non-Boolean value makes this cast fail and
                // ends collection with an exception.
                val booleanValue = value as Boolean
                interactor.presenceService.connect(interactor.networkEid, booleanValue)
                // The channel id is derived from networkEid and the profile's userEid, and it gets
                // the same Boolean as the network connection.
                interactor.presenceService.connect(
                    PresenceService.createChannelEidForUser(
                        interactor.networkEid,
                        data.userEid
                    ), booleanValue
                )
                interactor.presenceService.getPresenceStatusFromApi(
                    interactor.networkEid,
                    data.userEid
                )
                // Unit is emitted only after all three calls complete, so an exception in any of
                // them means nothing is emitted for that value.
                collector.emit(Unit)
            }
        })
    }
}
