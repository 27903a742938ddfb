/*
 * Reports a failure from the block-user click by emitting it, wrapped in an Error result, on the
 * same collector.
 */
package com.vallelix.feature.profile.user

import kotlinx.coroutines.flow.FlowCollector

class OnBlockUserClickErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<UserProfileResult>, e: Throwable) {
        collector.emit(UserProfileResult.Error(e))
    }
}
