/*
 * A flow that passes on only the FirstNameChanged actions of an upstream action flow by wrapping
 * the downstream collector in FirstNameChangedFilterCollector, matching filterIsInstance.
 */
package com.vallelix.feature.activation

import com.vallelix.feature.activation.ActivateAccountAction.FirstNameChanged
import com.vallelix.viewmodel.rx.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirstNameChangedFilter(
    private val upstream: Flow<Action>
) : Flow<FirstNameChanged> {
    override suspend fun collect(collector: FlowCollector<FirstNameChanged>) {
        upstream.collect(FirstNameChangedFilterCollector(collector))
    }
}
