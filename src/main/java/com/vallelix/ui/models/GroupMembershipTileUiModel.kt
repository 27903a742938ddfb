/*
 * Presents a group membership tile as a Message, so it can share message-typed lists and handling.
 */
package com.vallelix.ui.models

import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.MessageModel

@Deprecated("TEMP HACK")
data class GroupMembershipTileUiModel(
    val groupEid: String,
    val groupType: GroupType,
    val isEnabled: Boolean,
    val membershipType: MembershipType,
) : Message {

    /**
     * Message identity reuses the group's eid.
     */
    override val eid = groupEid
    override val type = MessageModel.Type.UNKNOWN
    override val permissions = ""
}
