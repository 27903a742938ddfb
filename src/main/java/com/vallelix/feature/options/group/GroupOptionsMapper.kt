/*
 * Builds the UI model for one group option: the title comes from the option type alone, the
 * description from the whole model, and the icon drawable is chosen by type.
 */
package com.vallelix.feature.options.group

import com.vallelix.module.data.model.domain.GroupOptionModel
import com.vallelix.module.data.model.domain.GroupOptionType
import nl.vallelix.libema.R

class GroupOptionsMapper(
    private val groupOptionStringProvider: GroupOptionsStringProvider
) {
    fun mapGroupOption(groupOptionModel: GroupOptionModel): GroupOptionUiModel {
        val type = groupOptionModel.type
        val title = groupOptionStringProvider.getTitle(groupOptionModel.type)
        val description = groupOptionStringProvider.getDescription(groupOptionModel)
        val icon = getIcon(groupOptionModel.type)
        return GroupOptionUiModel(type, title, icon, description)
    }

    private fun getIcon(type: GroupOptionType): Int {
        // This when has no else branch, so a new GroupOptionType will not compile until it gets an
        // icon here; JOIN and REQUEST_MEMBERSHIP share one icon.
        return when (type) {
            GroupOptionType.JOIN, GroupOptionType.REQUEST_MEMBERSHIP -> R.drawable.ic_users_solid
            GroupOptionType.LEAVE -> R.drawable.search_close_icon
            GroupOptionType.TURN_ON_NOTIFICATIONS -> R.drawable.ic_bell
            GroupOptionType.TURN_OFF_NOTIFICATIONS -> R.drawable.ic_bell_slash
        }
    }
}
