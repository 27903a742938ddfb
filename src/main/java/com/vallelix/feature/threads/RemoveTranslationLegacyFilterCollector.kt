/*
 * Wraps a collector so that only CommentThreadAction.RemoveTranslationLegacy values reach it.
 */
package com.vallelix.feature.threads

import kotlinx.coroutines.flow.FlowCollector

class RemoveTranslationLegacyFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other action, or null, is skipped without error.
        if (value is CommentThreadAction.RemoveTranslationLegacy) {
            downstream.emit(value)
        }
    }
}
