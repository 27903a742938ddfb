/*
 * Wraps each user profile it receives in a profile-loaded result and emits it to the downstream
 * main-result collector.
 */
package com.vallelix.feature.main

import com.vallelix.module.data.model.domain.UserModel

import kotlinx.coroutines.flow.FlowCollector

class SubscribeToDataMapCollector(
    private val collector: FlowCollector<MainResult>,
) : FlowCollector<UserModel> {
    override suspend fun emit(value: UserModel) {
        collector.emit(MainResult.UserProfileLoaded(value))
    }
}
