/*
 * Says which membership request a group's button offers, through the group's eid and type plus one
 * of three request kinds.
 */
package com.vallelix.feature.profile.group

import com.vallelix.module.data.model.domain.GroupType

data class RequestGroupMembershipUiModel(
    val groupEid: String,
    val groupType: GroupType,
    val requestMembershipType: RequestMembershipType
) {
    /**
     * Each constant's type string is the same as its own name.
     */
    enum class RequestMembershipType(val type: String) {
        REQUEST_MEMBERSHIP("REQUEST_MEMBERSHIP"),
        PENDING_MEMBERSHIP("PENDING_MEMBERSHIP"),
        JOIN_GROUP("JOIN_GROUP")
    }
}
