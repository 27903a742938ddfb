/*
 * Wraps an upstream flow so that collecting it delivers only StartEditMode actions and drops every
 * other value.
 */
package com.vallelix.viewmodel.chatsettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class StartEditModeFilter<T>(private val upstream: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(StartEditModeFilterCollector(collector))
    }
}
