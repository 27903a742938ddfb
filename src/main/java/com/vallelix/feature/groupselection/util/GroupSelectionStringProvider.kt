/*
 * Builds the titles, descriptions and section headers shown in group selection, getting the
 * wording from StringProvider and RecipientsStringProvider. The public getParentHeader and
 * getListHeader overloads accept any of three group model kinds. They pull out the group type, and
 * for list headers the name, then each feeds one private implementation. Headers are looked up by
 * a RecipientViewHolder.Type groupTypeId, passing along the supplied groupTypes list.
 */
package com.vallelix.feature.groupselection.util

import com.vallelix.controller.recipient.RecipientViewHolder
import com.vallelix.controller.recipient.RecipientsStringProvider
import com.vallelix.feature.groupselection.GroupSelectionCollectionType
import com.vallelix.module.data.model.api.response.GroupTypeResponse
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.RecipientGroupModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.ui.models.RootGroupEid
import com.vallelix.usecase.StringProvider
import nl.vallelix.libema.R

class GroupSelectionStringProvider(
    private val stringProvider: StringProvider,
    private val recipientsStringProvider: RecipientsStringProvider
) {
    fun getNetworkTitle(): String = stringProvider.getNetworkRecipientName()

    fun getNetworkDescription(): String? = recipientsStringProvider.getPublicVisibilityDescription()

    /**
     * PeopleFilter and TaskDetailAssigneesFilter share the all-people title; every other type gets
     * the generic users string.
     */
    fun getUsersTitle(type: GroupSelectionCollectionType): String = when (type) {
        is GroupSelectionCollectionType.PeopleFilter,
            is GroupSelectionCollectionType.TaskDetailAssigneesFilter -> stringProvider.getAllPeopleTitle()
        else -> stringProvider.getStringById(R.string.RECIPIENTPICKER_TYPE_users)
    }

    /**
     * Only the two filter types get a description, each its own; every other type returns null.
     */
    fun getUsersDescription(type: GroupSelectionCollectionType): String? = when (type) {
        is GroupSelectionCollectionType.PeopleFilter -> stringProvider.getAllPeopleDescription()
        is GroupSelectionCollectionType.TaskDetailAssigneesFilter -> stringProvider.getStringById(
            R.string.ALL_PEOPLE_SUBTITLE_TASK_ASSIGNEES
        )
        else -> null
    }

    /**
     * A null parentGroupModel gives a null group type and so a null header.
     */
    fun getParentHeader(parentGroupModel: GroupModel?, groupTypes: List<GroupTypeResponse>): String? =
        getParentHeader(parentGroupModel?.groupType, groupTypes)

    fun getParentHeader(parentGroupModel: RecipientGroupModel?, groupTypes: List<GroupTypeResponse>): String? =
        getParentHeader(parentGroupModel?.groupType, groupTypes)

    fun getParentHeader(parentGroupModel: RecipientModel?, groupTypes: List<GroupTypeResponse>): String? =
        getParentHeader(parentGroupModel?.groupType, groupTypes)

    /**
     * A business unit parent uses the business-unit-with-children header and a department parent
     * the departments-parent header; any other or null type yields null.
     */
    private fun getParentHeader(groupType: GroupType?, groupTypes: List<GroupTypeResponse>): String? =
        when (groupType) {
            GroupType.BUSINESS_UNIT -> {
                recipientsStringProvider.getGroupTypeHeader(
                    RecipientViewHolder.Type.BUSINESS_UNIT_WITH_CHILDREN.groupTypeId,
                    groupTypes
                )
            }

            GroupType.DEPARTMENT -> {
                recipientsStringProvider.getGroupTypeHeader(
                    RecipientViewHolder.Type.DEPARTMENTS_PARENT.groupTypeId,
                    groupTypes
                )
            }

            else -> null
        }

    fun getListHeader(parentGroupModel: GroupModel?, parentGroupEid: String, groupTypes: List<GroupTypeResponse>): String? =
        getListHeader(parentGroupEid, parentGroupModel?.name, parentGroupModel?.groupType, groupTypes)

    fun getListHeader(parentGroupModel: RecipientGroupModel?, parentGroupEid: String, groupTypes: List<GroupTypeResponse>): String? =
        getListHeader(parentGroupEid, parentGroupModel?.name, parentGroupModel?.groupType, groupTypes)

    fun getListHeader(parentGroupModel: RecipientModel?, parentGroupEid: String, groupTypes: List<GroupTypeResponse>): String? =
        getListHeader(parentGroupEid, parentGroupModel?.name, parentGroupModel?.groupType, groupTypes)

    /**
     * A root eid, which RootGroupEid.parse recognises, is named after its group type; any other
     * eid is a real group whose header depends on its own type and name.
     */
    private fun getListHeader(
        parentGroupEid: String,
        parentGroupName: String?,
        parentGroupType: GroupType?,
        groupTypes: List<GroupTypeResponse>
    ): String? =
        if (RootGroupEid.parse(parentGroupEid) != null) {
            // Root eids are matched by their raw string here, so a root eid other than these two
            // yields null even though parse accepted it.
            when (parentGroupEid) {
                "BUSINESS_UNIT" -> {
                    recipientsStringProvider.getGroupTypeName(
                        RecipientViewHolder.Type.BUSINESS_UNITS_PARENT.groupTypeId,
                        groupTypes
                    )
                }

                "GLOBAL_DEPARTMENT" -> {
                    recipientsStringProvider.getGroupTypeName(
                        RecipientViewHolder.Type.DEPARTMENTS_PARENT.groupTypeId,
                        groupTypes
                    )
                }

                else -> null
            }
        } else {
            // Only a business unit parent gets a header: the departments child-groups title built
            // with the parent name, which may be null. For example, a parent of type DEPARTMENT
            // returns null.
            if (parentGroupType == GroupType.BUSINESS_UNIT) {
                recipientsStringProvider.getGroupTypeChildGroupsTitle(
                    RecipientViewHolder.Type.DEPARTMENT.groupTypeId,
                    parentGroupName,
                    groupTypes
                )
            } else {
                null
            }
        }
}
