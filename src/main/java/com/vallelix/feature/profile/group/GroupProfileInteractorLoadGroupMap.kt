/*
 * A hand-written flow that turns a stream of users into a stream of their eid strings, one per
 * user, in upstream order.
 */
package com.vallelix.feature.profile.group

import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each user to its eid
 */
internal class GroupProfileInteractorLoadGroupMap(
    private val upstream: Flow<UserModel>
) : Flow<String> {

    /**
     * Nothing runs until this is collected; each collection collects upstream again through a new
     * mapping collector that wraps the downstream one.
     */
    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect(
            GroupProfileInteractorLoadGroupMapCollector(
                /* collector = */ collector
            )
        )
}
