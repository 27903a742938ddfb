/*
 * Forwards one Unit downstream for each upstream value, after first casting that value to
 * GroupModel.
 */
package com.vallelix.feature.compose.message

import com.vallelix.module.data.model.domain.GroupModel
import kotlinx.coroutines.flow.FlowCollector

class GroupMapCollector<T> internal constructor(
    private val collector: FlowCollector<Unit>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a GroupModel throws here, before any Unit is emitted.
        val groupModel = value as GroupModel
        collector.emit(Unit)
    }
}
