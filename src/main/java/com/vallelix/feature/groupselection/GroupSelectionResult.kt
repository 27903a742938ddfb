/*
 * Defines every result that group selection logic can emit, as one sealed hierarchy that a `when`
 * can match exhaustively. Loading, paging and error states at the top level are shared by all
 * flows. Three nested sealed classes group the results for task assignees, people filters and
 * recipients. Each flow has its own root-screen and groups-loaded shapes built on a different
 * group model.
 */
package com.vallelix.feature.groupselection

import com.vallelix.module.data.model.api.response.GroupTypeResponse
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.RecipientGroupModel
import com.vallelix.module.data.model.domain.RecipientModel

sealed class GroupSelectionResult {
    data object LoadingStarted : GroupSelectionResult()
    data object LoadingFinished : GroupSelectionResult()
    data object LoadingFailed : GroupSelectionResult()
    /**
     * Carries only a flag saying whether more items remain, not the items themselves.
     */
    data class HasMore(val hasMore: Boolean) : GroupSelectionResult()
    /**
     * Unlike LoadingFailed, this keeps the cause as a Throwable.
     */
    data class Error(val throwable: Throwable) : GroupSelectionResult()

    /**
     * Task assignee results describe groups and their parent with RecipientModel.
     */
    sealed class TaskAssigneesResult : GroupSelectionResult() {
        data class RootScreenLoaded(
            val hasBusinessUnits: Boolean,
            val hasDepartments: Boolean,
            val hasBasicGroups: Boolean,
            val groupTypes: List<GroupTypeResponse>,
            val type: GroupSelectionCollectionType
        ) : TaskAssigneesResult()

        /**
         * The parent model is nullable but its eid is not, so the current level is always
         * identified by parentGroupEid.
         */
        data class GroupsLoaded(
            val groups: List<RecipientModel>,
            val parentGroupModel: RecipientModel?,
            val parentGroupEid: String,
            val isParentEnabled: Boolean,
            val groupTypes: List<GroupTypeResponse>
        ) : TaskAssigneesResult()
    }

    /**
     * People filter results use GroupModel, and their root screen has no basic-groups flag.
     */
    sealed class PeopleFilterResult : GroupSelectionResult() {
        data class RootScreenLoaded(
            val hasBusinessUnits: Boolean,
            val hasDepartments: Boolean,
            val groupTypes: List<GroupTypeResponse>,
            val type: GroupSelectionCollectionType
        ) : PeopleFilterResult()

        /**
         * Groups is nullable here, so null and an empty list are distinct values.
         */
        data class RootScreenLoadedExternalUser(
            val groups: List<GroupModel>?,
            val groupTypes: List<GroupTypeResponse>,
            val type: GroupSelectionCollectionType
        ) : PeopleFilterResult()

        data class GroupsLoaded(
            val groups: List<GroupModel>,
            val parentGroupModel: GroupModel?,
            val parentGroupEid: String,
            val groupTypes: List<GroupTypeResponse>
        ) : PeopleFilterResult()
    }

    sealed class RecipientResult : GroupSelectionResult() {
        /**
         * networkEid defaults to null and may be omitted when constructing this result.
         */
        data class RootScreenLoaded(
            val hasUsers: Boolean,
            val hasNetwork: Boolean,
            val hasBusinessUnits: Boolean,
            val hasDepartments: Boolean,
            val hasBasicGroups: Boolean,
            val groupTypes: List<GroupTypeResponse>,
            val type: GroupSelectionCollectionType,
            val networkEid: String? = null
        ) : RecipientResult()

        /**
         * The selected eids and an optional network response travel with each loaded level of
         * groups.
         */
        data class GroupsLoaded(
            val groups: List<RecipientGroupModel>,
            val parentGroupModel: RecipientGroupModel?,
            val parentGroupEid: String,
            val groupTypes: List<GroupTypeResponse>,
            val type: GroupSelectionCollectionType,
            val selectedGroupEids: List<String>,
            val networkResponse: NetworkResponse?
        ) : RecipientResult()

        /**
         * Returns full RecipientGroupModel objects, not just their eids.
         */
        data class ReturnSelectedGroups(
            val selectedGroups: List<RecipientGroupModel>,
            val groupTypes: List<GroupTypeResponse>
        ) : RecipientResult()
    }
}
