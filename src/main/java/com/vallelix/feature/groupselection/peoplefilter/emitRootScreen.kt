/*
 * Streams the root screen for a user, using the external-user loader when isExternal() is true and
 * the internal loader otherwise, and relays every result.
 */
package com.vallelix.feature.groupselection.peoplefilter

import com.vallelix.feature.groupselection.GroupSelectionResult
import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<GroupSelectionResult>.emitRootScreen(interactor: GroupSelectionForPeopleFilterInteractor, user: UserModel) {
    val flow = if (user.isExternal()) {
        interactor.loadRootScreenExternalUser()
    } else {
        interactor.loadRootInternalUserScreen()
    }
    emitAll(flow)
}
