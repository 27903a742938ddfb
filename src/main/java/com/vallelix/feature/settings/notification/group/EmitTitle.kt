/*
 * Finds the localized group-type title for a LoadTitle action and emits it as TitleLoaded. The
 * collection type picks a type filter, the interactor's use case fetches the name for that
 * network, and LocalizedGroupType.parse converts the name into the emitted value.
 */
package com.vallelix.feature.settings.notification.group

import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.module.data.model.domain.LocalizedGroupType

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GroupNotificationSettingsResult>.emitTitle(
    action: GroupNotificationSettingsAction.LoadTitle,
    interactor: GroupNotificationSettingsInteractor
) {
    // Structured and search variants share a filter, and basic groups pass null; any other
    // collection type throws before the lookup runs.
    val groupTypeParameter = when (action.groupsType) {
        GroupsCollectionType.MY_BASIC_GROUPS_STRUCTURED, GroupsCollectionType.MY_BASIC_GROUPS_SEARCH -> null
        GroupsCollectionType.MY_DEPARTMENTS_STRUCTURED, GroupsCollectionType.MY_DEPARTMENTS_SEARCH -> GroupType.DEPARTMENT.type
        GroupsCollectionType.MY_BUSINESS_UNITS_STRUCTURED, GroupsCollectionType.MY_BUSINESS_UNITS_SEARCH -> GroupType.BUSINESS_UNIT.type
        else -> throw IllegalStateException("wrong groupType -> ${action.groupsType}")
    }
    val groupType = LocalizedGroupType.parse(
        interactor
            .getGroupTypesUseCase
            .getGroupTypeName(action.networkEid, groupTypeParameter)
    )
    emit(GroupNotificationSettingsResult.TitleLoaded(groupType))
}
