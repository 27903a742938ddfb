/*
 * Extracts options-menu actions from an untyped stream. Any value that is a ProfileOptionsAction,
 * subtypes included, passes unchanged and in order.
 */
package com.vallelix.feature.profile.user

import com.vallelix.feature.profile.options.ProfileOptionsAction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileOptionsActionFlow(
    private val upstream: Flow<Any?>,
) : Flow<ProfileOptionsAction> {
    override suspend fun collect(collector: FlowCollector<ProfileOptionsAction>) {
        upstream.collect { value ->
            if (value is ProfileOptionsAction) {
                collector.emit(value)
            }
        }
    }
}
