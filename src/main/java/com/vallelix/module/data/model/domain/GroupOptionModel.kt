/*
 * Wraps a group option with its group type and an optional localized type, and classifies it.
 */
package com.vallelix.module.data.model.domain

data class GroupOptionModel(val type: GroupOptionType, val groupType: GroupType, val localizedGroupType: LocalizedGroupType?) {

    fun isBasicGroup() = GroupType.isBasicGroup(groupType)
    /**
     * ORGANIZATION itself does not count here.
     */
    fun isOrganizationalGroup() = groupType == GroupType.BUSINESS_UNIT || groupType == GroupType.LOCAL_DEPARTMENT || groupType == GroupType.DEPARTMENT
}
