/*
 * Produces a flow of only OnDismissAvatarOptions actions from a general action flow; the paired
 * collector does the per-value filtering during collect.
 */
package com.vallelix.feature.avatar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterOnDismissAvatarOptions(private val upstream: Flow<AvatarImageOptionsAction>) : Flow<AvatarImageOptionsAction.OnDismissAvatarOptions> {
    override suspend fun collect(collector: FlowCollector<AvatarImageOptionsAction.OnDismissAvatarOptions>) {
        upstream.collect(FilterOnDismissAvatarOptionsCollector(collector))
    }
}
