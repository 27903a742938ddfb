/*
 * Reports a failure as two results in order: the error, then LoadingError.
 */
package com.vallelix.viewmodel.chatsettings

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<ChatSettingsResult>.emitErrorAndLoadingError(e: Throwable) {
    emit(ChatSettingsResult.Error(e))
    emit(ChatSettingsResult.LoadingError)
}
