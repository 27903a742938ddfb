/*
 * Emits any given throwable as an error result on the profile result flow.
 */
package com.vallelix.feature.profile.user

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<UserProfileResult>.emitReportUserError(e: Throwable) {
    emit(UserProfileResult.Error(e))
}
