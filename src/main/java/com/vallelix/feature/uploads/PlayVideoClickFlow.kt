package com.vallelix.feature.uploads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow; each collect starts a fresh upstream collection filtered to PlayVideoClick actions.
 */
class PlayVideoClickFlow(
    private val upstream: Flow<UploadsAction>,
) : Flow<UploadsAction> {
    override suspend fun collect(collector: FlowCollector<UploadsAction>) {
        upstream.collect(PlayVideoClickCollector(collector))
    }
}
