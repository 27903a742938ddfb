/*
 * Filters an action stream down to LoadMore: loadMore wraps the upstream without collecting it,
 * and collection sends each upstream action through a filtering collector to the caller.
 */
package com.vallelix.feature.settings.notification.group

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal fun Flow<GroupNotificationSettingsAction>.loadMore(): Flow<GroupNotificationSettingsAction.LoadMore> = ActionProcessorLoadMoreFlow(this)

// Passes on only the LoadMore actions of the upstream flow.
internal class ActionProcessorLoadMoreFlow(
    private val upstream: Flow<GroupNotificationSettingsAction>,
) : Flow<GroupNotificationSettingsAction.LoadMore> {
    // Completion and cancellation follow the upstream, since this call returns only when
    // upstream.collect does.
    override suspend fun collect(collector: FlowCollector<GroupNotificationSettingsAction.LoadMore>) {
        upstream.collect(ActionProcessorLoadMoreCollector<GroupNotificationSettingsAction.LoadMore>(collector))
    }
}
