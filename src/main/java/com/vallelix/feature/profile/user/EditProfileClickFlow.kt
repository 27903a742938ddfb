/*
 * Passes through only edit-profile clicks from an untyped stream. Nothing is read from upstream
 * until collect runs.
 */
package com.vallelix.feature.profile.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EditProfileClickFlow(
    private val upstream: Flow<Any?>,
) : Flow<UserProfileAction.OnEditProfileClick> {
    override suspend fun collect(collector: FlowCollector<UserProfileAction.OnEditProfileClick>) {
        upstream.collect { value ->
            if (value is UserProfileAction.OnEditProfileClick) {
                collector.emit(value)
            }
        }
    }
}
