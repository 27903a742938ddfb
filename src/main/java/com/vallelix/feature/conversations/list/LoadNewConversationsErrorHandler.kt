/*
 * Emits the receiver throwable as an Error result to the context collector.
 */
package com.vallelix.feature.conversations.list

import kotlinx.coroutines.flow.FlowCollector

context(FlowCollector<ConversationsListResult>)
private suspend fun Throwable.emitLoadError() = emit(ConversationsListResult.Error(this))
