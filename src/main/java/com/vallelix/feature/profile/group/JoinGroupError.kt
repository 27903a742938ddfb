/*
 * Wraps a failed join in a GroupProfileResult.Error and emits it to the collector.
 */
package com.vallelix.feature.profile.group

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GroupProfileResult>.emitJoinGroupError(error: Throwable) {
    emit(GroupProfileResult.Error(error))
}
