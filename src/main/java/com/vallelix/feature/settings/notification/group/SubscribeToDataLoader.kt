/*
 * Looks up the localized name of the group type behind the Subscribe action and emits it once as a
 * nullable LocalizedGroupType.
 */
package com.vallelix.feature.settings.notification.group

import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.module.data.model.domain.LocalizedGroupType
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeToDataLoader(
    private val action: GroupNotificationSettingsAction.Subscribe,
    private val interactor: GroupNotificationSettingsInteractor,

    ) {
    suspend fun FlowCollector<LocalizedGroupType?>.invoke() {
        // Basic-group collections map to a null type, and department and business-unit collections
        // map to their GroupType codes. Any other collection type throws IllegalStateException
        // before anything is emitted.
        val groupType = when (action.groupsType) {
            GroupsCollectionType.MY_BASIC_GROUPS_STRUCTURED,
            GroupsCollectionType.MY_BASIC_GROUPS_SEARCH -> null
            GroupsCollectionType.MY_DEPARTMENTS_STRUCTURED,
            GroupsCollectionType.MY_DEPARTMENTS_SEARCH -> GroupType.DEPARTMENT.type

            GroupsCollectionType.MY_BUSINESS_UNITS_STRUCTURED,
            GroupsCollectionType.MY_BUSINESS_UNITS_SEARCH -> GroupType.BUSINESS_UNIT.type

            else -> throw IllegalStateException("wrong groupType -> ${action.groupsType}")
        }

        // The lookup uses the action's networkEid, and its result goes through
        // LocalizedGroupType.parse before the single emit.
        emit(
            LocalizedGroupType.parse(
                interactor.getGroupTypesUseCase.getGroupTypeName(
                    action.networkEid,
                    groupType
                )
            )
        )
    }
}
