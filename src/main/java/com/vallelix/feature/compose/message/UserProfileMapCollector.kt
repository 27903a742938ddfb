/*
 * Wraps each user profile value, null included, as UserProfileLoaded and emits it to the
 * downstream collector.
 */
package com.vallelix.feature.compose.message

import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.FlowCollector

internal class UserProfileMapCollector<T>(
    private val downstream: FlowCollector<ComposeResult>
) : FlowCollector<UserModel?> {
    override suspend fun emit(value: UserModel?) {
        downstream.emit(ComposeResult.UserProfileLoaded(value))
    }
}
