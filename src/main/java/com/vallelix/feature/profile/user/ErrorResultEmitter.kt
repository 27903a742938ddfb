/*
 * Wraps any thrown error in UserProfileResult.Error and emits that result to the given collector.
 */
package com.vallelix.feature.profile.user

import kotlinx.coroutines.flow.FlowCollector

class ErrorResultEmitter {
    suspend operator fun invoke(collector: FlowCollector<UserProfileResult>, e: Throwable) {
        collector.emit(UserProfileResult.Error(e))
    }
}
