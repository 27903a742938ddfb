/*
 * Wraps a throwable in an Error result and emits it to the supplied collector.
 */
package com.vallelix.feature.avatar

import kotlinx.coroutines.flow.FlowCollector

internal class ResetAvatarErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<AvatarImageOptionsResult>, e: Throwable) {
        collector.emit(AvatarImageOptionsResult.Error(e))
    }
}
