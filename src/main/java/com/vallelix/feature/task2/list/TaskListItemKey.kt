package com.vallelix.feature.task2.list

/**
 * Maps a list index to the key of the item at that position.
 */
internal class TaskListItemKey(
    private val key: (TaskListItemUiModel) -> Any?,
    private val items: List<TaskListItemUiModel>
) : (Int) -> Any? {

    /**
     * Throws if index is outside items, so the list must be the one the index was built from.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
