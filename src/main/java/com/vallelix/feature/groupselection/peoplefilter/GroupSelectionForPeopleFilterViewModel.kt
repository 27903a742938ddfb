/*
 * Turns people-filter loading results into new GroupSelectionState values for a group picker.
 * stateReducer returns a function that takes the previous state and a PeopleFilterResult and
 * yields a copy with rebuilt items and headers, so callers fold each result through it in turn.
 * Row mapping goes to GroupSelectionUiMapper and texts to the string providers. The external-user
 * root screen is built here, with each group's description chosen from its parent and group type.
 */
package com.vallelix.feature.groupselection.peoplefilter

import com.vallelix.controller.recipient.RecipientViewHolder
import com.vallelix.controller.recipient.RecipientsStringProvider
import com.vallelix.feature.groupselection.GroupSelectionResult.PeopleFilterResult
import com.vallelix.feature.groupselection.GroupSelectionState
import com.vallelix.feature.groupselection.util.GroupSelectionStringProvider
import com.vallelix.feature.groupselection.util.GroupSelectionUiMapper
import com.vallelix.module.data.model.api.response.GroupTypeResponse
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.ui.models.GroupSelectionUiModel
import com.vallelix.usecase.IconStringProvider

class GroupSelectionForPeopleFilterViewModel(
    private val recipientsStringProvider: RecipientsStringProvider,
    private val iconStringProvider: IconStringProvider,
    private val groupSelectionUiMapper: GroupSelectionUiMapper,
    private val groupSelectionStringProvider: GroupSelectionStringProvider
) {

    /**
     * Both root-screen branches clear isLoading, while GroupsLoaded keeps whatever isLoading
     * prevState had and instead replaces the items, both headers and the parent row.
     */
    fun stateReducer() = { prevState: GroupSelectionState, result: PeopleFilterResult ->
        when (result) {
            is PeopleFilterResult.RootScreenLoadedExternalUser -> prevState.copy(
                items = generateRootScreenExternal(result),
                isLoading = false
            )

            is PeopleFilterResult.RootScreenLoaded -> prevState.copy(
                items = groupSelectionUiMapper.generateRootScreen(
                    true,
                    false,
                    result.hasBusinessUnits,
                    result.hasDepartments,
                    false,
                    result.groupTypes,
                    result.type,
                    null
                ),
                isLoading = false
            )

            is PeopleFilterResult.GroupsLoaded -> prevState.copy(
                items = result.groups.map { groupSelectionUiMapper.mapToUiModel(it) },
                parentHeader = groupSelectionStringProvider.getParentHeader(
                    result.parentGroupModel,
                    result.groupTypes
                ),
                listHeader = groupSelectionStringProvider.getListHeader(
                    parentGroupModel = result.parentGroupModel,
                    parentGroupEid = result.parentGroupEid,
                    groupTypes = result.groupTypes
                ),
                parentGroupUiModel = result.parentGroupModel?.let {
                    // The parent group is shown as a header row, so its mapped model is forced
                    // unselected whatever the mapper set.
                    groupSelectionUiMapper.mapToUiModel(
                        it
                    ).copy(
                        isSelected = false
                    )
                }
            )
        }
    }

    /**
     * The result always starts with the synthetic ALL_PEOPLE row. With null groups the list holds
     * just that entry; otherwise, for example, three groups give four rows in their given order,
     * each unselected.
     */
    private fun generateRootScreenExternal(result: PeopleFilterResult.RootScreenLoadedExternalUser): List<GroupSelectionUiModel> {
        val mutableList = mutableListOf<GroupSelectionUiModel>()
        mutableList.add(
            GroupSelectionUiModel(
                groupEid = "ALL_PEOPLE",
                avatarText = iconStringProvider.users,
                name = groupSelectionStringProvider.getUsersTitle(result.type),
                description = groupSelectionStringProvider.getUsersDescription(result.type)
            )
        )

        mutableList.addAll(
            result.groups?.map { groupModel ->
                groupSelectionUiMapper.mapToUiModel(groupModel).copy(
                    description = getExternalUserGroupDescription(groupModel, result.groupTypes),
                    isSelected = false
                )
            }
                ?: listOf()
        )
        return mutableList
    }

    private fun getExternalUserGroupDescription(groupModel: GroupModel, groupTypeResponseList: List<GroupTypeResponse>): String? {
        val localDepartmentName = groupModel.parent?.name
        // Department and local department groups use the department type id, and every other group
        // type uses the business unit id.
        val groupTypeId = when(groupModel.groupType) {
            GroupType.LOCAL_DEPARTMENT,
            GroupType.DEPARTMENT -> RecipientViewHolder.Type.DEPARTMENT.groupTypeId
            else -> RecipientViewHolder.Type.BUSINESS_UNIT.groupTypeId
        }
        // When the parent has a name, the description combines that name with the type. With no
        // parent, or a null parent name, it falls back to the plain group type header.
        return localDepartmentName?.let { recipientsStringProvider.getLocalDepartmentDescription(groupTypeId!!, it, groupTypeResponseList) }
            ?: recipientsStringProvider.getGroupTypeHeader(groupTypeId!!, groupTypeResponseList)
    }
}
