/*
 * Turns a LoadMore action into a Boolean: true only for the three search collection types, false
 * for every other groupsType, including the structured ones.
 */
package com.vallelix.feature.settings.notification.group

import com.vallelix.module.data.model.domain.GroupsCollectionType

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.emitSearchFlag(
    action: GroupNotificationSettingsAction.LoadMore
) {
    emit(
        action.groupsType == GroupsCollectionType.MY_BASIC_GROUPS_SEARCH ||
            action.groupsType == GroupsCollectionType.MY_BUSINESS_UNITS_SEARCH ||
            action.groupsType == GroupsCollectionType.MY_DEPARTMENTS_SEARCH
    )
}
