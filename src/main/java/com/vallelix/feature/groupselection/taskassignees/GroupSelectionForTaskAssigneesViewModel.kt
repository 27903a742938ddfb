/*
 * Turns task-assignee picker results into a new GroupSelectionState through a reducer function. A
 * root result builds the top-level list with users always shown, the network entry hidden and no
 * network eid, and it clears the loading flag. A groups result maps each group without group types
 * or selected eids and builds the headers. Its parent row's enabled flag is copied from
 * result.isParentEnabled rather than computed here.
 */
package com.vallelix.feature.groupselection.taskassignees

import com.vallelix.feature.groupselection.GroupSelectionResult.TaskAssigneesResult
import com.vallelix.feature.groupselection.GroupSelectionResult.TaskAssigneesResult.GroupsLoaded
import com.vallelix.feature.groupselection.GroupSelectionResult.TaskAssigneesResult.RootScreenLoaded
import com.vallelix.feature.groupselection.GroupSelectionState
import com.vallelix.feature.groupselection.util.GroupSelectionStringProvider
import com.vallelix.feature.groupselection.util.GroupSelectionUiMapper

class GroupSelectionForTaskAssigneesViewModel(
    private val groupSelectionUiMapper: GroupSelectionUiMapper,
    private val groupSelectionStringProvider: GroupSelectionStringProvider
) {
    fun stateReducer(): (GroupSelectionState, TaskAssigneesResult) -> GroupSelectionState =
        { prevState, result ->
            when (result){
                is RootScreenLoaded -> {
                    // Only this branch resets isLoading. The GroupsLoaded branch leaves it at its
                    // previous value.
                    prevState.copy(
                        items = groupSelectionUiMapper.generateRootScreen(
                            hasUsers = true,
                            hasNetwork = false,
                            hasBusinessUnits = result.hasBusinessUnits,
                            hasDepartments = result.hasDepartments,
                            hasBasicGroups = result.hasBasicGroups,
                            groupTypes = result.groupTypes,
                            collectionType = result.type,
                            networkEid = null
                        ),
                        isLoading = false
                    )
                }
                is GroupsLoaded -> {
                    // The parent row is forced to hasChildren = false. When the result has no
                    // parent group, the parent row is set to null.
                    prevState.copy(
                        items = result.groups.map { model ->
                            groupSelectionUiMapper.mapToUiModel(groupModel = model)
                        },
                        parentHeader = groupSelectionStringProvider.getParentHeader(
                            parentGroupModel = result.parentGroupModel,
                            groupTypes = result.groupTypes
                        ),
                        listHeader = groupSelectionStringProvider.getListHeader(
                            parentGroupModel = result.parentGroupModel,
                            parentGroupEid = result.parentGroupEid,
                            groupTypes = result.groupTypes
                        ),
                        parentGroupUiModel = result.parentGroupModel?.let { parent ->
                            groupSelectionUiMapper.mapToUiModel(parent)
                                .copy(hasChildren = false, enabled = result.isParentEnabled)
                        }
                    )
                }
            }
        }
}
