package com.vallelix.feature.poll.details

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

internal class ShowAuthorCollector<T>(
    private val showAuthor: MutableState<Boolean>,
) : FlowCollector<Pair<Int, Int>> {

    /**
     * Pairs must arrive as (item count, first index); swapping them would apply each threshold to
     * the wrong value.
     */
    override suspend fun emit(value: Pair<Int, Int>) {
        val (visibleItemsCount, firstVisibleItemIndex) = value
        // The author is shown once the first value passes 50 or the list has moved past its first item
        showAuthor.value = visibleItemsCount > 50 || firstVisibleItemIndex > 0
    }
}
