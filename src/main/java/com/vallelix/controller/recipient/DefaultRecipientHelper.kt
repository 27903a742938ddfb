/*
 * Chooses a default recipient group when composing a post, poll, news item or event in a network.
 * It maps the message type to a network-level and a group-level permission name. It then collects
 * the groups the user may post to and the groups they administer. Next it prefers the whole
 * network, then a sole group, then a preferred group type. The result is null only when the
 * network is not found.
 */
package com.vallelix.controller.recipient

import android.content.Context

import com.vallelix.module.data.model.hasPermission
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RecipientGroupModel
import com.vallelix.usecase.GetNetworkUseCase

import nl.vallelix.libema.R

class DefaultRecipientHelper(
    private val context: Context,
    private val getNetworkUseCase: GetNetworkUseCase
) {
    /**
     * Returns the default recipient for new posts / polls / etc within a network.
     * Takes post permissions and admin groups into account.
     * If there's only a single possible recipient, [DefaultRecipient.isSingleRecipient] is marked as true.
     */
    fun getDefaultRecipientGroup(
        groups: List<RecipientGroupModel>,
        networkEid: String,
        composeMessageType: MessageModel.Type
    ): DefaultRecipient? {
        // An unknown network eid yields null, not a DefaultRecipient with a null group.
        val network = getNetworkUseCase.getNetwork(networkEid) ?: return null
        val networkPermission = getNetworkPermission(composeMessageType)
        val groupPermission = getGroupPermission(composeMessageType)
        val basicGroups = mutableListOf<RecipientGroupModel>()

        // Events ignore per-group permissions: either every group qualifies under
        // post_events_to_all_groups, or none do.
        if (composeMessageType == MessageModel.Type.EVENT) {
            if (network.hasPermission("post_events_to_all_groups")) {
                basicGroups.addAll(groups)
            }
        } else {
            basicGroups.addAll(groups.filterByPermission(groupPermission))
        }

        val adminGroups = mutableListOf<RecipientGroupModel>()
        // Admin groups are taken from all groups regardless of post permission, so a group may be
        // in both lists.
        adminGroups.addAll(RecipientsHelper.filterByAdmin(groups))

        val defaultGroup: RecipientGroupModel?
        val isSingleRecipient: Boolean

        when {
            // Network permission wins over any group. For example, a user with post_to_network and
            // one basic group gets the network recipient, with isSingleRecipient false.
            network.hasPermission(networkPermission) -> {
                // post to network
                defaultGroup = RecipientGroupModel(
                    eid = network.eid,
                    type = "network",
                    emblemThumbnailUrl = null,
                    defaultEmblemThumbnailUrl = null,
                    groupType = GroupType.NETWORK,
                    name = context.getString(R.string.RECIPIENTPICKER_TYPE_everyone),
                    parent = null,
                    endUserMetadata = null
                )
                isSingleRecipient = basicGroups.isEmpty() && adminGroups.isEmpty()
            }
            // A sole basic group counts as single only when there are no admin groups.
            basicGroups.size == 1 && adminGroups.isEmpty() -> {
                // single basic group
                defaultGroup = basicGroups.first()
                isSingleRecipient = true
            }
            basicGroups.isEmpty() && adminGroups.size == 1 -> {
                // single admin group
                defaultGroup = adminGroups.first()
                isSingleRecipient = true
            }
            else -> {
                // find the most sensible default (first business unit, local department or department, else first basic group)
                defaultGroup = basicGroups.findDefaultRecipientGroup() ?: adminGroups.findDefaultRecipientGroup()
                isSingleRecipient = false
            }
        }

        return DefaultRecipient(defaultGroup, isSingleRecipient)
    }

    private fun getNetworkPermission(composeMessageType: MessageModel.Type) = when (composeMessageType) {
        MessageModel.Type.POLL -> "post_polls_to_network"
        MessageModel.Type.NEWS -> "post_news"
        MessageModel.Type.EVENT -> "post_events_to_network"
        else -> "post_to_network"
    }

    /**
     * EVENT falls through to post_message, but that value is never used for events because of the
     * branch above.
     */
    private fun getGroupPermission(composeMessageType: MessageModel.Type) = when (composeMessageType) {
        MessageModel.Type.POLL -> "post_poll"
        MessageModel.Type.NEWS -> "post_news"
        else -> "post_message"
    }

    /**
     * A null type never matches, so the call returns null.
     */
    private fun List<RecipientGroupModel>.findGroupByType(groupType: String?): RecipientGroupModel? =
        this.firstOrNull { groupType != null && it.groupType.type == groupType }

    private fun List<RecipientGroupModel>.filterByPermission(permission: String): List<RecipientGroupModel> =
        this.filter { it.hasPermission(permission) }

    /**
     * The order is business unit, then local department, then department, then the first
     * basic-type group. It returns null for an empty list or when nothing matches.
     */
    private fun List<RecipientGroupModel>.findDefaultRecipientGroup(): RecipientGroupModel? =
        takeIf {
            it.isNotEmpty()
        }?.run {
            findGroupByType("business_unit")
                ?: findGroupByType("local_department")
                ?: findGroupByType("department")
                ?: firstOrNull { GroupType.isBasicGroup(it.groupType.type) }
        }

    /**
     * A null group means no candidate was found.
     */
    data class DefaultRecipient(val group: RecipientGroupModel?, val isSingleRecipient: Boolean)
}
