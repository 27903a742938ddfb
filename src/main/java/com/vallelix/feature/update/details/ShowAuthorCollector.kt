/*
 * Writes each emitted pair of counts into a Compose boolean state.
 */
package com.vallelix.feature.update.details

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

private class ShowAuthorCollector(private val showAuthor: MutableState<Boolean>) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val (total, visible) = value
        // (50, 0) yields false; (51, 0) or (0, 1) yields true.
        showAuthor.value = total > 50 || visible > 0
    }
}
