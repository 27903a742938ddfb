/*
 * Wraps a status and flag stream so that its collectors receive triples that start with one user.
 */
package com.vallelix.viewmodel.chatsettings

import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.service.Status
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ParticipantsMappingFlow(
    private val flow: Flow<Pair<Status, Boolean>>,
    private val user: UserModel
) : Flow<Triple<UserModel, Status, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Triple<UserModel, Status, Boolean>>) {
        // Each collect call builds a fresh adapter and collects the source again, so separate
        // subscribers are independent.
        flow.collect(ParticipantsMappingCollector(collector, user))
    }
}
