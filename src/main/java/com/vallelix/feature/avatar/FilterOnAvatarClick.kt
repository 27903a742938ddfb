/*
 * Filters an action flow down to OnAvatarClick events by collecting upstream through an
 * OnAvatarClick-only collector each time it is collected.
 */
package com.vallelix.feature.avatar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterOnAvatarClick(private val upstream: Flow<AvatarImageOptionsAction>) : Flow<AvatarImageOptionsAction.OnAvatarClick> {
    override suspend fun collect(collector: FlowCollector<AvatarImageOptionsAction.OnAvatarClick>) {
        upstream.collect(FilterOnAvatarClickCollector(collector))
    }
}
