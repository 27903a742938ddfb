package com.vallelix.feature.groupselection.util

import com.vallelix.controller.recipient.RecipientViewHolder
import com.vallelix.controller.recipient.RecipientsStringProvider
import com.vallelix.feature.groupselection.GroupSelectionCollectionType
import com.vallelix.module.data.model.api.response.GroupTypeResponse
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.RecipientGroupModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.ui.models.GroupSelectionUiModel
import com.vallelix.usecase.IconStringProvider

/**
 * Maps group and recipient models to rows of the group selection list, and builds the synthetic
 * root entries.
 */
class GroupSelectionUiMapper(
    private val iconStringProvider: IconStringProvider,
    private val recipientsStringProvider: RecipientsStringProvider,
    private val groupSelectionStringProvider: GroupSelectionStringProvider
) {
    fun mapToUiModel(groupModel: GroupModel) = GroupSelectionUiModel(
        eid = groupModel.eid,
        parentEid = groupModel.parent?.eid,
        parentName = groupModel.parent?.name,
        textAvatar = getGroupTextAvatar(groupModel.groupType),
        avatarUrl = groupModel.defaultEmblemThumbnailUrl,
        title = groupModel.name,
        groupType = groupModel.groupType,
        isGroupTypeFolder = groupModel.groupType == GroupType.BUSINESS_UNIT,
        isMemberArrowVisible = groupModel.endUserMetadata?.isMember == true
    )

    fun mapToUiModel(
        groupModel: RecipientGroupModel,
        groupTypes: List<GroupTypeResponse>,
        selectedGroupEids: List<String>
    ) = GroupSelectionUiModel(
        eid = groupModel.eid,
        parentEid = groupModel.parent?.eid,
        parentName = groupModel.parent?.name,
        textAvatar = getGroupTextAvatar(groupModel.groupType),
        avatarUrl = groupModel.emblemThumbnailUrl ?: groupModel.defaultEmblemThumbnailUrl,
        title = groupModel.name,
        description = getRecipientGroupDescription(groupModel, groupTypes),
        groupType = groupModel.groupType,
        isGroupTypeFolder = groupModel.groupType == GroupType.BUSINESS_UNIT,
        isMemberArrowVisible = groupModel.endUserMetadata?.isMember == true,
        isSelected = selectedGroupEids.contains(groupModel.eid)
    )

    fun mapToUiModel(groupModel: RecipientModel) = GroupSelectionUiModel(
        eid = groupModel.eid,
        parentEid = groupModel.parent?.eid,
        parentName = groupModel.parent?.name,
        textAvatar = groupModel.groupType?.let { getGroupTextAvatar(it) },
        avatarUrl = groupModel.thumbnailUrl,
        title = groupModel.name.orEmpty(),
        groupType = groupModel.groupType,
        isGroupTypeFolder = groupModel.groupType == GroupType.BUSINESS_UNIT,
        isMemberArrowVisible = groupModel.endUserMetadata?.isMember == true
    )

    /**
     * Each has flag adds at most one root entry, so an all-false call yields an empty list.
     */
    fun generateRootScreen(
        hasUsers: Boolean,
        hasNetwork: Boolean,
        hasBusinessUnits: Boolean,
        hasDepartments: Boolean,
        hasBasicGroups: Boolean,
        groupTypes: List<GroupTypeResponse>,
        collectionType: GroupSelectionCollectionType,
        networkEid: String?
    ): List<GroupSelectionUiModel> {
        val rootNodes = ArrayList<GroupSelectionUiModel>()
        // The network entry is added only when both the flag is set and an eid is known, and
        // always goes first; the order of these calls is the on-screen order of the root list.
        if (hasNetwork && networkEid != null) addNetworkRootItem(rootNodes, networkEid)
        if (hasUsers) addUsersRootItem(rootNodes, collectionType)
        if (hasBusinessUnits) addBusinessUnitRootItem(rootNodes, groupTypes)
        if (hasDepartments) addDepartmentRootItem(rootNodes, groupTypes)
        if (hasBasicGroups) addBasicGroupRootItem(rootNodes, groupTypes)
        return rootNodes
    }

    private fun addUsersRootItem(
        rootNodes: MutableList<GroupSelectionUiModel>,
        type: GroupSelectionCollectionType
    ) {
        // The fixed eid "ALL_PEOPLE" marks this synthetic entry; it is a folder only for the task
        // recipient picker.
        rootNodes.add(
            GroupSelectionUiModel(
                eid = "ALL_PEOPLE",
                textAvatar = iconStringProvider.users,
                title = groupSelectionStringProvider.getUsersTitle(type),
                description = groupSelectionStringProvider.getUsersDescription(type),
                isGroupTypeFolder = type is GroupSelectionCollectionType.RecipientPickerForTasks
            )
        )
    }

    private fun addNetworkRootItem(
        rootNodes: MutableList<GroupSelectionUiModel>,
        networkEid: String
    ) {
        rootNodes.add(
            GroupSelectionUiModel(
                eid = networkEid,
                textAvatar = iconStringProvider.globe,
                title = groupSelectionStringProvider.networkTitle,
                description = groupSelectionStringProvider.networkDescription,
                groupType = GroupType.NETWORK,
                isGroupTypeFolder = false
            )
        )
    }

    private fun addBusinessUnitRootItem(
        rootNodes: MutableList<GroupSelectionUiModel>,
        groupTypes: List<GroupTypeResponse>
    ) {
        // If no name is found for the business-unit type among groupTypes, the folder entry is
        // left out entirely.
        recipientsStringProvider
            .getGroupTypeName(RecipientViewHolder.Type.BUSINESS_UNITS_PARENT.groupTypeId, groupTypes)?.let { groupTypeName ->
                rootNodes.add(
                    GroupSelectionUiModel(
                        eid = "BUSINESS_UNIT",
                        title = groupTypeName,
                        textAvatar = iconStringProvider.building,
                        isGroupTypeFolder = true
                    )
                )
            }
    }

    private fun addDepartmentRootItem(
        rootNodes: MutableList<GroupSelectionUiModel>,
        groupTypes: List<GroupTypeResponse>
    ) {
        // No department folder is shown unless the type name resolves from groupTypes.
        recipientsStringProvider
            .getGroupTypeName(RecipientViewHolder.Type.DEPARTMENTS_PARENT.groupTypeId, groupTypes)?.let { groupTypeName ->
                rootNodes.add(
                    GroupSelectionUiModel(
                        eid = "GLOBAL_DEPARTMENT",
                        textAvatar = iconStringProvider.sitemap,
                        title = groupTypeName,
                        isGroupTypeFolder = true
                    )
                )
            }
    }

    private fun addBasicGroupRootItem(
        rootNodes: MutableList<GroupSelectionUiModel>,
        groupTypes: List<GroupTypeResponse>
    ) {
        // No basic-groups folder is shown unless the type name resolves from groupTypes.
        recipientsStringProvider
            .getGroupTypeName(RecipientViewHolder.Type.GROUPS_PARENT.groupTypeId, groupTypes)?.let { groupTypeName ->
                rootNodes.add(
                    GroupSelectionUiModel(
                        eid = "BASIC_GROUPS",
                        textAvatar = iconStringProvider.users,
                        title = groupTypeName,
                        isGroupTypeFolder = true
                    )
                )
            }
    }

    private fun getRecipientGroupDescription(
        groupModel: RecipientGroupModel,
        groupTypes: List<GroupTypeResponse>
    ): String? {
        // Only departments, local departments and basic groups carry a description; every other
        // type returns null.
        if (!shouldAddDescription(groupModel)) return null
        val parent = groupModel.parent
        // A local department with a parent is described with the parent's name; the parent check
        // comes first so a null parent never reaches the provider.
        if (parent != null && groupModel.groupType == GroupType.LOCAL_DEPARTMENT) {
            return recipientsStringProvider.getGroupTypeDescriptionWithParent(
                groupModel.groupType.type, parent.name, groupTypes
            )
        }
        // Local departments without a parent fall through here and get the plain type description,
        // since only DEPARTMENT takes the global wording.
        return if (groupModel.groupType == GroupType.DEPARTMENT)
            recipientsStringProvider.getGroupTypeDescriptionGlobal(
                groupModel.groupType.type, groupTypes
            )
        else recipientsStringProvider.getGroupTypeDescription(
            groupModel.groupType.type, true, groupTypes
        )
    }

    private fun shouldAddDescription(groupModel: RecipientGroupModel) =
        groupModel.groupType == GroupType.DEPARTMENT ||
            groupModel.groupType == GroupType.LOCAL_DEPARTMENT ||
            GroupType.isBasicGroup(groupModel.groupType)

    /**
     * Network reuses the users icon; any type not listed gets no text avatar.
     */
    private fun getGroupTextAvatar(groupType: GroupType): String? = when (groupType) {
        GroupType.NETWORK -> iconStringProvider.users
        GroupType.BUSINESS_UNIT -> iconStringProvider.building
        GroupType.DEPARTMENT, GroupType.LOCAL_DEPARTMENT -> iconStringProvider.sitemap
        else -> null
    }
}
