/*
 * Maps a flow of user models to their eids; each collect call starts a new collection of the
 * source flow.
 */
package com.vallelix.feature.profile.user

import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserEidFlow(private val source: Flow<UserModel>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) = source.collect(UserEidCollector(collector))
}
