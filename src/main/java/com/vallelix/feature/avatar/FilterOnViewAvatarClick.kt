/*
 * Restricts an upstream action flow to OnViewAvatarClick; each collect call runs the upstream
 * collection through a collector that discards other actions.
 */
package com.vallelix.feature.avatar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterOnViewAvatarClick(private val upstream: Flow<AvatarImageOptionsAction>) : Flow<AvatarImageOptionsAction.OnViewAvatarClick> {
    override suspend fun collect(collector: FlowCollector<AvatarImageOptionsAction.OnViewAvatarClick>) {
        upstream.collect(FilterOnViewAvatarClickCollector(collector))
    }
}
