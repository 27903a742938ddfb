/*
 * Converts group and recipient domain models into GroupSelectionUiModel rows for a group picker,
 * and builds the fixed list of top-level entries. The three mapToUiModel overloads share one
 * avatar rule from getGroupTextAvatar, and each marks only business units as expandable. Only the
 * RecipientGroupModel overload also fills a description and a selected flag. generateRootScreen
 * appends root entries in a fixed order, each gated by a flag, and skips a group-type root when no
 * name resolves from the supplied group types. The mapper holds no state beyond its three string
 * providers.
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
import com.vallelix.ui.models.GroupSelectionUiModel
import com.vallelix.usecase.IconStringProvider

class GroupSelectionUiMapper(
    private val iconStringProvider: IconStringProvider,
    private val recipientsStringProvider: RecipientsStringProvider,
    private val groupSelectionStringProvider: GroupSelectionStringProvider
) {
    /**
     * For a GroupModel, avatarUrl uses only the default emblem thumbnail, and no description or
     * selection is set; isMember is false when the metadata is absent.
     */
    fun mapToUiModel(groupModel: GroupModel) = GroupSelectionUiModel(
        groupEid = groupModel.eid,
        parentEid = groupModel.parent?.eid,
        parentName = groupModel.parent?.name,
        avatarText = getGroupTextAvatar(groupModel.groupType),
        avatarUrl = groupModel.defaultEmblemThumbnailUrl,
        name = groupModel.name,
        groupType = groupModel.groupType,
        hasChildren = groupModel.groupType == GroupType.BUSINESS_UNIT,
        isMember = groupModel.endUserMetadata?.isMember == true
    )

    /**
     * Unlike the GroupModel overload, a custom emblem thumbnail wins over the default one.
     * isSelected is a contains check on the eid, so duplicates in selectedGroupEids change
     * nothing.
     */
    fun mapToUiModel(
        groupModel: RecipientGroupModel,
        groupTypes: List<GroupTypeResponse>,
        selectedGroupEids: List<String>
    ) = GroupSelectionUiModel(
        groupEid = groupModel.eid,
        parentEid = groupModel.parent?.eid,
        parentName = groupModel.parent?.name,
        avatarText = getGroupTextAvatar(groupModel.groupType),
        avatarUrl = groupModel.emblemThumbnailUrl ?: groupModel.defaultEmblemThumbnailUrl,
        name = groupModel.name,
        description = getRecipientGroupDescription(groupModel, groupTypes),
        groupType = groupModel.groupType,
        hasChildren = groupModel.groupType == GroupType.BUSINESS_UNIT,
        isMember = groupModel.endUserMetadata?.isMember == true,
        isSelected = selectedGroupEids.contains(groupModel.eid)
    )

    /**
     * groupType may be null here, in which case avatarText is null and hasChildren is false; a
     * null name becomes an empty string.
     */
    fun mapToUiModel(groupModel: RecipientModel) = GroupSelectionUiModel(
        groupEid = groupModel.eid,
        parentEid = groupModel.parent?.eid,
        parentName = groupModel.parent?.name,
        avatarText = groupModel.groupType?.let { getGroupTextAvatar(it) },
        avatarUrl = groupModel.thumbnailUrl,
        name = groupModel.name.orEmpty(),
        groupType = groupModel.groupType,
        hasChildren = groupModel.groupType == GroupType.BUSINESS_UNIT,
        isMember = groupModel.endUserMetadata?.isMember == true
    )

    /**
     * The result keeps the order network, users, business units, departments, basic groups. The
     * network row needs both hasNetwork and a non-null networkEid. For example, hasUsers and
     * hasDepartments true with all else false gives [users, departments], or just [users] if no
     * department type name is found in groupTypes.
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
        if (hasNetwork && networkEid != null) addNetworkRootItem(rootNodes, networkEid)
        if (hasUsers) addUsersRootItem(rootNodes, collectionType)
        if (hasBusinessUnits) addBusinessUnitRootItem(rootNodes, groupTypes)
        if (hasDepartments) addDepartmentRootItem(rootNodes, groupTypes)
        if (hasBasicGroups) addBasicGroupRootItem(rootNodes, groupTypes)
        return rootNodes
    }

    /**
     * The users row uses the fixed id "ALL_PEOPLE" and is expandable only for the
     * RecipientPickerForTasks collection type.
     */
    private fun addUsersRootItem(
        rootNodes: MutableList<GroupSelectionUiModel>,
        type: GroupSelectionCollectionType
    ) {
        rootNodes.add(
            GroupSelectionUiModel(
                groupEid = "ALL_PEOPLE",
                avatarText = iconStringProvider.users,
                name = groupSelectionStringProvider.getUsersTitle(type),
                description = groupSelectionStringProvider.getUsersDescription(type),
                hasChildren = type is GroupSelectionCollectionType.RecipientPickerForTasks
            )
        )
    }

    /**
     * The network row takes the real network eid and is never expandable.
     */
    private fun addNetworkRootItem(
        rootNodes: MutableList<GroupSelectionUiModel>,
        networkEid: String
    ) {
        rootNodes.add(
            GroupSelectionUiModel(
                groupEid = networkEid,
                avatarText = iconStringProvider.globe,
                name = groupSelectionStringProvider.getNetworkTitle(),
                description = groupSelectionStringProvider.getNetworkDescription(),
                groupType = GroupType.NETWORK,
                hasChildren = false
            )
        )
    }

    /**
     * Adds nothing when getGroupTypeName returns null for the business-unit parent type; the fixed
     * id "BUSINESS_UNIT" labels a category row rather than a real group.
     */
    private fun addBusinessUnitRootItem(
        rootNodes: MutableList<GroupSelectionUiModel>,
        groupTypes: List<GroupTypeResponse>
    ) {
        recipientsStringProvider
            .getGroupTypeName(RecipientViewHolder.Type.BUSINESS_UNITS_PARENT.groupTypeId, groupTypes)?.let { groupTypeName ->
                rootNodes.add(
                    GroupSelectionUiModel(
                        groupEid = "BUSINESS_UNIT",
                        name = groupTypeName,
                        avatarText = iconStringProvider.building,
                        hasChildren = true
                    )
                )
            }
    }

    /**
     * Follows the same skip-on-null rule as the business-unit row, using the id
     * "GLOBAL_DEPARTMENT".
     */
    private fun addDepartmentRootItem(
        rootNodes: MutableList<GroupSelectionUiModel>,
        groupTypes: List<GroupTypeResponse>
    ) {
        recipientsStringProvider
            .getGroupTypeName(RecipientViewHolder.Type.DEPARTMENTS_PARENT.groupTypeId, groupTypes)?.let { groupTypeName ->
                rootNodes.add(
                    GroupSelectionUiModel(
                        groupEid = "GLOBAL_DEPARTMENT",
                        avatarText = iconStringProvider.sitemap,
                        name = groupTypeName,
                        hasChildren = true
                    )
                )
            }
    }

    /**
     * Follows the same skip-on-null rule, using the id "BASIC_GROUPS" and the users icon also used
     * by the users row.
     */
    private fun addBasicGroupRootItem(
        rootNodes: MutableList<GroupSelectionUiModel>,
        groupTypes: List<GroupTypeResponse>
    ) {
        recipientsStringProvider
            .getGroupTypeName(RecipientViewHolder.Type.GROUPS_PARENT.groupTypeId, groupTypes)?.let { groupTypeName ->
                rootNodes.add(
                    GroupSelectionUiModel(
                        groupEid = "BASIC_GROUPS",
                        avatarText = iconStringProvider.users,
                        name = groupTypeName,
                        hasChildren = true
                    )
                )
            }
    }

    /**
     * Returns null for types that shouldAddDescription rejects. A local department with a parent
     * gets a description naming that parent, and a department gets the global text. Any other
     * accepted type gets the plain group-type description with true passed.
     */
    private fun getRecipientGroupDescription(
        groupModel: RecipientGroupModel,
        groupTypes: List<GroupTypeResponse>
    ): String? {
        if (!shouldAddDescription(groupModel)) return null
        val parent = groupModel.parent
        // A local department without a parent falls through to the plain description branch below.
        if (parent != null && groupModel.groupType == GroupType.LOCAL_DEPARTMENT) {
            return recipientsStringProvider.getGroupTypeDescriptionWithParent(
                groupModel.groupType.type, parent.name, groupTypes
            )
        }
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
     * Network shares the users icon, and every unlisted type gets no text avatar.
     */
    private fun getGroupTextAvatar(groupType: GroupType): String? = when (groupType) {
        GroupType.NETWORK -> iconStringProvider.users
        GroupType.BUSINESS_UNIT -> iconStringProvider.building
        GroupType.DEPARTMENT, GroupType.LOCAL_DEPARTMENT -> iconStringProvider.sitemap
        else -> null
    }
}
