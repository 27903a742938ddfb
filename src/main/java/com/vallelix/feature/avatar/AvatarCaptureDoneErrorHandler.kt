/*
 * Wraps a throwable in an Error result and emits it.
 */
package com.vallelix.feature.avatar

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<AvatarImageOptionsResult>.emitError(e: Throwable) =
    emit(AvatarImageOptionsResult.Error(e))
