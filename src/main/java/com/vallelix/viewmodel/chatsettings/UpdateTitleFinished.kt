/*
 * Emits the LoadingFinished result to a chat settings result collector.
 */
package com.vallelix.viewmodel.chatsettings

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<ChatSettingsResult>.emitLoadingFinished(e: Throwable?) = emit(ChatSettingsResult.LoadingFinished)
