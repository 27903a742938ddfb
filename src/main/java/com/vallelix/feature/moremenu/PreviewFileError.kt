/*
 * Emits a caught throwable downstream as a MoreMenuResult.Error result.
 */
package com.vallelix.feature.moremenu

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<MoreMenuResult>.emitPreviewFileError(e: Throwable) {
    emit(MoreMenuResult.Error(e))
}
