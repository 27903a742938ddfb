/*
 * Adapts a flow of triples (paired groups, in-progress ids, all-selected map) into a flow of
 * settings results. Each collector is wrapped in a SubscribeToDataLambdaMapCollector, which maps
 * every value.
 */
package com.vallelix.feature.settings.notification.group

import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.module.data.model.domain.LocalizedGroupType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeToDataLambdaMap(
    private val flow: Flow<Triple<List<Pair<GroupModel, GroupsCollectionType>>, Set<@JvmSuppressWildcards String>, Map<@JvmSuppressWildcards GroupsCollectionType, @JvmSuppressWildcards AllSelectedResult>>>,
    private val action: GroupNotificationSettingsAction.Subscribe,
    private val localizedGroupType: LocalizedGroupType?,
) : Flow<GroupNotificationSettingsResult> {
    /**
     * Nothing runs before collect, and each call collects the upstream again, so the upstream work
     * repeats for every collector.
     */
    override suspend fun collect(collector: FlowCollector<GroupNotificationSettingsResult>) {
        flow.collect(
            SubscribeToDataLambdaMapCollector(
                collector,
                action,
                localizedGroupType
            )
        )
    }
}
