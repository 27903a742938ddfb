/*
 * Turns recipient-picker results into a new GroupSelectionState through a reducer function, where
 * each result kind overwrites only its own fields of the previous state. A root result builds the
 * top-level list from the result's flags. A groups result maps the loaded groups to rows, builds
 * both headers and adds a parent row whose enabled flag comes from permission checks. A return
 * result wraps the chosen groups in a OneShot. Events check a network-wide permission or the admin
 * role, other message types need a per-type permission on the parent, and unlisted types throw.
 */
package com.vallelix.feature.groupselection.recipients

import com.vallelix.controller.recipient.RecipientsStringProvider
import com.vallelix.feature.groupselection.GroupSelectionCollectionType
import com.vallelix.feature.groupselection.GroupSelectionResult.RecipientResult
import com.vallelix.feature.groupselection.GroupSelectionResult.RecipientResult.GroupsLoaded
import com.vallelix.feature.groupselection.GroupSelectionResult.RecipientResult.ReturnSelectedGroups
import com.vallelix.feature.groupselection.GroupSelectionResult.RecipientResult.RootScreenLoaded
import com.vallelix.feature.groupselection.GroupSelectionState
import com.vallelix.feature.groupselection.util.GroupSelectionMapper
import com.vallelix.feature.groupselection.util.GroupSelectionStringProvider
import com.vallelix.feature.groupselection.util.GroupSelectionUiMapper
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RecipientGroupModel
import com.vallelix.module.data.model.hasPermission
import com.vallelix.ui.models.GroupSelectionUiModel
import com.vallelix.viewmodel.rx.OneShot

class GroupSelectionForRecipientPickerViewModel(
    private val recipientsStringProvider: RecipientsStringProvider,
    private val groupSelectionUiMapper: GroupSelectionUiMapper,
    private val groupSelectionStringProvider: GroupSelectionStringProvider
) {
    /**
     * Fields not named in a copy keep their previous values. For example, a ReturnSelectedGroups
     * result leaves items and headers unchanged and replaces only returnSelectedGroups.
     */
    fun stateReducer(): (GroupSelectionState, RecipientResult) -> GroupSelectionState = { prevState, result ->
        when (result) {
            is RootScreenLoaded -> prevState.copy(
                items = groupSelectionUiMapper.generateRootScreen(
                    hasUsers = result.hasUsers,
                    hasNetwork = result.hasNetwork,
                    hasBusinessUnits = result.hasBusinessUnits,
                    hasDepartments = result.hasDepartments,
                    hasBasicGroups = result.hasBasicGroups,
                    groupTypes = result.groupTypes,
                    collectionType = result.type,
                    networkEid = result.networkEid
                )
            )
            is GroupsLoaded -> prevState.copy(
                items = result.groups.map { model ->
                    groupSelectionUiMapper.mapToUiModel(
                        groupModel = model,
                        groupTypes = result.groupTypes,
                        selectedGroupEids = result.selectedGroupEids
                    )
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
                parentGroupUiModel = getParentGroupUiModel(result)
            )

            is ReturnSelectedGroups -> prevState.copy(
                returnSelectedGroups = OneShot(result.selectedGroups.map { model ->
                    groupSelectionUiMapper.mapToUiModel(
                        groupModel = model,
                        groupTypes = result.groupTypes,
                        selectedGroupEids = emptyList()
                    )
                })
            )
        }
    }

    /**
     * Returns null when the result has no parent group, which clears any earlier parent row.
     * Otherwise the parent is mapped with the same selection as the list. Its description,
     * hasChildren and enabled are then overridden.
     */
    private fun getParentGroupUiModel(result: GroupsLoaded): GroupSelectionUiModel? {
        return result.parentGroupModel?.let { parentGroupModel ->
            val enableParent = shouldEnableParent(result.type, result.parentGroupModel, result.networkResponse)

            // enableParent is passed into the description as well as into enabled, so the text can
            // vary with the permission outcome.
            groupSelectionUiMapper.mapToUiModel(
                groupModel = parentGroupModel,
                groupTypes = result.groupTypes,
                selectedGroupEids = result.selectedGroupEids
            ).copy(
                description = recipientsStringProvider.getGroupTypeDescription(
                    parentGroupModel.groupType.type,
                    enableParent,
                    result.groupTypes
                ),
                hasChildren = false,
                enabled = enableParent
            )
        }
    }

    // Events may target the parent group with the network-wide permission or as a group admin
    private fun shouldEnableParent(
        type: GroupSelectionCollectionType,
        parentGroupModel: RecipientGroupModel?,
        networkResponse: NetworkResponse?
    ) =
        when (val messageType = GroupSelectionMapper.getMessageTypeByCollectionType(type)) {
            // The elvis operator binds tighter than ||, so a null response counts as false and the
            // admin role is still checked. For example, with no network response and role "admin"
            // the result is true. With a null parent and no network permission it is false.
            MessageModel.Type.EVENT -> networkResponse?.hasPermission("post_events_to_all_groups") ?: false
                    || parentGroupModel?.endUserMetadata?.role == "admin"
            else -> parentGroupModel?.hasPermission(getPermissionByMessageType(messageType))
                ?: false
        }

    /**
     * EVENT never reaches this method because shouldEnableParent handles it first. Any type other
     * than these four throws IllegalArgumentException, which propagates out of the reducer.
     */
    private fun getPermissionByMessageType(messageType: MessageModel.Type) =
        when (messageType) {
            MessageModel.Type.UPDATE -> "post_message"
            MessageModel.Type.TASK -> "manage_tasks_within_group"
            MessageModel.Type.NEWS -> "post_news"
            MessageModel.Type.POLL -> "post_poll"
            else -> throw IllegalArgumentException("Unhandled message type: $messageType")
        }
}
