/*
 * Turns a flow of optional users into their eid values, emitting null downstream whenever the
 * optional is empty or the user's eid is null.
 */
package com.vallelix.feature.task2.list

import com.gojuno.koptional.Optional
import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.FlowCollector

internal class ActiveUserEidCollector(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<Optional<UserModel>> {
    override suspend fun emit(value: Optional<UserModel>) {
        downstream.emit(value.toNullable()?.eid)
    }
}
