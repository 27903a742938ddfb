/*
 * Narrows an untyped action stream to birthday clicks. Each call to collect starts its own
 * collection of upstream.
 */
package com.vallelix.feature.profile.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BirthdayClickFlow(
    private val upstream: Flow<Any?>,
) : Flow<UserProfileAction.OnBirthdayClick> {
    override suspend fun collect(collector: FlowCollector<UserProfileAction.OnBirthdayClick>) {
        upstream.collect { value ->
            if (value is UserProfileAction.OnBirthdayClick) {
                collector.emit(value)
            }
        }
    }
}
