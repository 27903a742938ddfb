package com.vallelix.feature.task2.list

/**
 * Maps a list index to the content type of the item at that position.
 */
internal class TaskListItemContentType(
    private val contentType: (TaskListItemUiModel) -> Any?,
    private val items: List<TaskListItemUiModel>
) : (Int) -> Any? {

    /**
     * Uses the same items list as the key mapper, so the content type matches the item at each
     * index.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
