/*
 * Maps each UserModel from upstream to one UserProfileLoaded result, passed to the wrapped
 * collector in arrival order.
 */
package com.vallelix.feature.compose.poll

import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.FlowCollector

internal class UserProfileMapCollector(
    private val collector: FlowCollector<ComposeResult>,
) : FlowCollector<UserModel> {
    override suspend fun emit(value: UserModel) {
        collector.emit(ComposeResult.UserProfileLoaded(value))
    }
}
