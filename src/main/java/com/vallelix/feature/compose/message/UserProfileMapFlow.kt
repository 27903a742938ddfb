/*
 * Turns a flow of optional user profiles into a ComposeResult flow, and each collection of it
 * collects the source once through UserProfileMapCollector.
 */
package com.vallelix.feature.compose.message

import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each loaded user profile to a UserProfileLoaded result.
internal class UserProfileMapFlow(
    private val source: Flow<UserModel?>
) : Flow<ComposeResult> {
    override suspend fun collect(collector: FlowCollector<ComposeResult>) {
        // Values reach the downstream collector in source order, without buffering.
        source.collect(UserProfileMapCollector<UserModel?>(collector))
    }
}
