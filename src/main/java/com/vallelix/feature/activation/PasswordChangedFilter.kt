/*
 * A flow that passes on only the PasswordChanged actions of an upstream action flow by wrapping
 * the downstream collector in PasswordChangedFilterCollector.
 */
package com.vallelix.feature.activation

import com.vallelix.feature.activation.ActivateAccountAction.PasswordChanged
import com.vallelix.viewmodel.rx.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PasswordChangedFilter(
    private val upstream: Flow<Action>
) : Flow<PasswordChanged> {
    override suspend fun collect(collector: FlowCollector<PasswordChanged>) {
        upstream.collect(PasswordChangedFilterCollector(collector))
    }
}
