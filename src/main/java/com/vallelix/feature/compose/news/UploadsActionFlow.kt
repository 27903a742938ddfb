/*
 * Narrows an untyped action flow to UploadsAction values. Each collect call wraps the given
 * collector in a new UploadsActionCollector.
 */
package com.vallelix.feature.compose.news

import com.vallelix.feature.uploads.UploadsAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UploadsActionFlow(private val upstream: Flow<Any>) : Flow<UploadsAction> {
    override suspend fun collect(collector: FlowCollector<UploadsAction>) {
        upstream.collect(UploadsActionCollector(collector))
    }
}
