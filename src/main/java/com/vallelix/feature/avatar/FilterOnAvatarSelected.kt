/*
 * Narrows upstream avatar actions to OnAvatarSelected; collecting it collects upstream and lets a
 * filtering collector forward only the matching values.
 */
package com.vallelix.feature.avatar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterOnAvatarSelected(private val upstream: Flow<AvatarImageOptionsAction>) : Flow<AvatarImageOptionsAction.OnAvatarSelected> {
    override suspend fun collect(collector: FlowCollector<AvatarImageOptionsAction.OnAvatarSelected>) {
        upstream.collect(FilterOnAvatarSelectedCollector(collector))
    }
}
