/*
 * Reports a failed avatar view click as a generic Error result on this collector.
 */
package com.vallelix.feature.avatar

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<AvatarImageOptionsResult>.emitViewAvatarClickError(e: Throwable) {
    emit(AvatarImageOptionsResult.Error(e))
}
