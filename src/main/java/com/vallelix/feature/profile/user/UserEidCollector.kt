/*
 * Forwards only the eid of each received user model to the wrapped string collector.
 */
package com.vallelix.feature.profile.user

import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.FlowCollector

class UserEidCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<UserModel> {
    override suspend fun emit(value: UserModel) = collector.emit(value.eid)
}
