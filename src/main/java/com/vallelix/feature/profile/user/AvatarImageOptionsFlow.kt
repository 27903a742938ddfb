/*
 * Wraps a flow so each collect receives only its AvatarImageOptionsAction values, by filtering
 * through AvatarImageOptionsCollector.
 */
package com.vallelix.feature.profile.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AvatarImageOptionsFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(AvatarImageOptionsCollector(collector))
    }
}
