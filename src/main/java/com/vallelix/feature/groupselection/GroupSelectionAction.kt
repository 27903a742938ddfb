package com.vallelix.feature.groupselection

/**
 * Actions of the group-selection screen. Every action carries the collection type, which decides
 * which of the people-filter, recipient or task-assignee interactors handles it.
 */
sealed class GroupSelectionAction(open val type: GroupSelectionCollectionType) {
    data class LoadRootScreen(override val type: GroupSelectionCollectionType) : GroupSelectionAction(type)
    data class SubscribeToRootScreen(override val type: GroupSelectionCollectionType) : GroupSelectionAction(type)
    data class LoadGroups(
        val parentGroupEid: String,
        override val type: GroupSelectionCollectionType,
        val offset: Int
    ) : GroupSelectionAction(type)

    data class SubscribeToGroups(
        val parentGroupEid: String,
        override val type: GroupSelectionCollectionType
    ) : GroupSelectionAction(type)

    data class SelectGroup(val groupEid: String, override val type: GroupSelectionCollectionType) : GroupSelectionAction(type)
    data class UnselectGroup(val groupEid: String, override val type: GroupSelectionCollectionType) : GroupSelectionAction(type)
    data class FinishSelection(override val type: GroupSelectionCollectionType) : GroupSelectionAction(type)
}
