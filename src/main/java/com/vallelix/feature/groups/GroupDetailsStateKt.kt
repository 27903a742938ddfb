/*
 * Converts a group API response into the about-section UI model, turning missing text fields into
 * empty strings and formatting the creation date.
 */
@file:JvmName("GroupDetailsStateKt")

package com.vallelix.feature.groups

import com.vallelix.extensions.formatMonthDayAndYear
import com.vallelix.module.data.model.api.response.GroupResponse
import com.vallelix.module.data.model.api.response.GroupTypeResponse
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.ui.models.GroupAboutUiModel

fun GroupResponse.toGroupAboutUiModel(network: List<GroupTypeResponse>): GroupAboutUiModel {
    // Read once into a local so the check and both branches use one value.
    val groupType = groupType
    return GroupAboutUiModel(
        // Non-basic group types are resolved to their display name from the network's group types
        groupType = if (groupType?.let { !GroupType.isBasicGroup(it) } ?: false) {
            // An id absent from network gives an empty string; a null groupType reaches the else
            // branch and also gives one.
            network
                .find { it.id == groupType }
                ?.name
                ?: ""
        } else {
            groupType ?: ""
        },
        description = description ?: "",
        numMembers = numMembers,
        created = created?.formatMonthDayAndYear() ?: ""
    )
}
