/*
 * Forwards one Unit downstream for each upstream value, after first casting that value to
 * UserModel.
 */
package com.vallelix.feature.compose.message

import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.FlowCollector

class UserMapCollector<T> internal constructor(
    private val collector: FlowCollector<Unit>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a UserModel throws here, before any Unit is emitted.
        val userModel = value as UserModel
        collector.emit(Unit)
    }
}
