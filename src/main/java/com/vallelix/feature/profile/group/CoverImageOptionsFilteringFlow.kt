/*
 * Wraps an Action flow so collectors receive only its CoverImageOptionsAction values.
 */
package com.vallelix.feature.profile.group

import com.vallelix.viewmodel.rx.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CoverImageOptionsFilteringFlow(private val upstream: Flow<Action>) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        // A new filtering collector wraps each collector passed in, so separate collections share
        // no state.
        upstream.collect(CoverImageOptionsFilteringCollector(collector))
    }
}
