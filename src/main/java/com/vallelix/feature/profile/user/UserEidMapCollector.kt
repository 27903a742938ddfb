/*
 * Adapts a collector of eid strings so it can collect user models, passing on only each model's
 * eid.
 */
package com.vallelix.feature.profile.user

import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.FlowCollector

internal class UserEidMapCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<UserModel> {
    override suspend fun emit(value: UserModel) {
        collector.emit(value.eid)
    }
}
