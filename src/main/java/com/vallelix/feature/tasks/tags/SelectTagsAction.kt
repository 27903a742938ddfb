package com.vallelix.feature.tasks.tags

/**
 * Actions for selecting tags.
 */
sealed class SelectTagsAction {

    /**
     * Loads the tag list.
     *
     * @property preSelectedTagEidList  tag EIDs that should be shown as pre-selected.
     * @property limit                  the maximum number of tags to load.
     * @property offset                 the offset to start the query from.
     */
    data class LoadTags(
        val preSelectedTagEidList: List<String>,
        val limit: Int,
        val offset: Int = 0
    ) : SelectTagsAction()

    /**
     * Loads the tag list using a specific search text.
     *
     * @property text   the text to search for.
     */
    data class SearchTags(val text: String?) : SelectTagsAction()

    /**
     * Subscribes to changes made on tags.
     */
    data object SubscribeToData : SelectTagsAction()

    /**
     * Selects a tag.
     *
     * @property tagEid    tag to select.
     */
    data class SelectTag(val tagEid: String) : SelectTagsAction()

    /**
     * Deselects a tag, if it was selected.
     *
     * @property tagEid    tag to deselect.
     */
    data class UnSelectTag(val tagEid: String) : SelectTagsAction()

    /**
     * Clears the selection that has been made on tags.
     */
    data object ClearSelection : SelectTagsAction()

    /**
     * Loads the next page of the tag list.
     */
    data class LoadNextPage(val limit: Int, val offset: Int = 0) : SelectTagsAction()
}
