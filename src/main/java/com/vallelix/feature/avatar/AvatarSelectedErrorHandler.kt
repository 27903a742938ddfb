/*
 * Emits the given throwable, wrapped in an Error result, to the caller's collector.
 */
package com.vallelix.feature.avatar

import kotlinx.coroutines.flow.FlowCollector

internal class AvatarSelectedErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<AvatarImageOptionsResult>, e: Throwable) {
        collector.emit(AvatarImageOptionsResult.Error(e))
    }
}
