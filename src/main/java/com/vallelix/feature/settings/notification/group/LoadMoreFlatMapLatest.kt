/*
 * Serves one LoadMore action as a flow collector extension: a flag picks the search use case or
 * the plain listing use case, and every GroupMetaModel from the chosen flow goes downstream.
 */
package com.vallelix.feature.settings.notification.group

import com.vallelix.usecase.GroupMetaModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LoadMoreFlatMapLatest(
    private val interactor: GroupNotificationSettingsInteractor,
    private val action: GroupNotificationSettingsAction.LoadMore
) {

    // Loads the next page either from the search or from the plain group listing.
    suspend operator fun FlowCollector<GroupMetaModel>.invoke(isSearchAllowed: Any?) {
        // The argument is typed Any? and cast, so a null or non-Boolean value throws instead of
        // picking a branch.
        if (isSearchAllowed as Boolean) {
            interactor.searchGroupsUseCase.execute(
                action.networkEid,
                action.search,
                action.offset,
                groupsType = action.groupsType
            ).let { emitAll(it) }
        } else {
            interactor.getGroupsUseCase.execute(
                action.networkEid,
                action.groupsType,
                offset = action.offset
            ).let { emitAll(it) }
        }
    }
}
