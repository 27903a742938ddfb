/*
 * Adapter used by the user-to-eid flow: each user it receives is passed on downstream as its eid
 * alone.
 */
package com.vallelix.feature.profile.group

import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.FlowCollector

internal class GroupProfileInteractorLoadGroupMapCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<UserModel> {

    override suspend fun emit(value: UserModel) = collector.emit(value.eid)
}
