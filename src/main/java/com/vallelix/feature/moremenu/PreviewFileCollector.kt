/*
 * Forwards only MoreMenuAction.PreviewFile values downstream, suspending while downstream handles
 * each; other values, including null, are skipped.
 */
package com.vallelix.feature.moremenu

import kotlinx.coroutines.flow.FlowCollector

class PreviewFileCollector<T>(private val downstream: FlowCollector<MoreMenuAction.PreviewFile>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is MoreMenuAction.PreviewFile) {
            downstream.emit(value)
        }
    }
}
