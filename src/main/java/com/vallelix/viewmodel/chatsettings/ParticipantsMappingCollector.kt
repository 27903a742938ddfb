/*
 * Tags each status and flag pair with one user and forwards the resulting triple downstream.
 */
package com.vallelix.viewmodel.chatsettings

import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.service.Status
import kotlinx.coroutines.flow.FlowCollector

internal class ParticipantsMappingCollector(
    private val collector: FlowCollector<Triple<UserModel, Status, Boolean>>,
    private val user: UserModel
) : FlowCollector<Pair<Status, Boolean>> {
    /**
     * The user is fixed at construction, so every emitted triple carries that same user.
     */
    override suspend fun emit(value: Pair<Status, Boolean>) = collector.emit(Triple(user, value.first, value.second))
}
