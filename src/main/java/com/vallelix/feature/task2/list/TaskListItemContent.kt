/*
 * Renders one row of a lazy task list. Given an index, it takes the matching task UI model from
 * the captured list and draws it as a TaskCard with the appear-animation modifier. The four click
 * callbacks are passed to the card unchanged.
 */
package com.vallelix.feature.task2.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vallelix.feature.task2.list.animation.taskCardAppearAnimation

internal class TaskListItemContent(
    private val items: List<TaskListItemUiModel>,
    private val onCheckboxClick: (String, Boolean) -> Unit,
    private val onDisabledCheckboxClick: () -> Unit,
    private val onMoreClick: (String) -> Unit,
    private val onCardClick: (String) -> Unit
) : @Composable LazyItemScope.(index: Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must fall within items, so the item count given to the list must match this
        // list's size; an out-of-range index throws IndexOutOfBoundsException.
        val item = (items[index])
        val modifier = Modifier.taskCardAppearAnimation()
        TaskCard(
            modifier = modifier,
            uiModel = item,
            onCheckboxClick = onCheckboxClick,
            onDisabledCheckboxClick = onDisabledCheckboxClick,
            onMoreClick = onMoreClick,
            onCardClick = onCardClick
        )
    }
}
