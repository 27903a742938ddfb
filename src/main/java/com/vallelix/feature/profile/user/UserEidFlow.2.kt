package com.vallelix.feature.profile.user

import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserEidFlow(
    private val source: Flow<UserModel>
) : Flow<String> {
    /**
     * Cold: each collect starts a new collection of the source, mapping every user to its eid.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(UserEidMapCollector(collector))
    }
}
