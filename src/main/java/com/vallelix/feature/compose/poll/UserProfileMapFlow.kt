/*
 * Flow that re-emits upstream users as UserProfileLoaded results by collecting them through a
 * UserProfileMapCollector, only once collected.
 */
package com.vallelix.feature.compose.poll

import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserProfileMapFlow(
    private val upstream: Flow<UserModel>,
) : Flow<ComposeResult> {
    override suspend fun collect(collector: FlowCollector<ComposeResult>) {
        upstream.collect(UserProfileMapCollector(collector))
    }
}
