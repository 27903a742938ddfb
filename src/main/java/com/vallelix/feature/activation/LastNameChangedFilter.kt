/*
 * A flow that passes on only the LastNameChanged actions of an upstream action flow by wrapping
 * the downstream collector in LastNameChangedFilterCollector.
 */
package com.vallelix.feature.activation

import com.vallelix.feature.activation.ActivateAccountAction.LastNameChanged
import com.vallelix.viewmodel.rx.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LastNameChangedFilter(
    private val upstream: Flow<Action>
) : Flow<LastNameChanged> {
    override suspend fun collect(collector: FlowCollector<LastNameChanged>) {
        upstream.collect(LastNameChangedFilterCollector(collector))
    }
}
