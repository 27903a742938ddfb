/*
 * Exposes an optional-user flow as a flow of nullable eids by passing each value through
 * ActiveUserEidCollector.
 */
package com.vallelix.feature.task2.list

import com.gojuno.koptional.Optional
import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ActiveUserEidFlow(
    private val upstream: Flow<Optional<UserModel>>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect call starts its own upstream collection, so upstream side effects repeat
        // for every collector.
        upstream.collect(ActiveUserEidCollector(collector))
    }
}
