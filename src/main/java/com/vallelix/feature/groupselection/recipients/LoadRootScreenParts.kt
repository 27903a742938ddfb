/*
 * Starts the business unit, department and group loads as three async children of the caller's
 * scope, all with the same nullable message type.
 */
package com.vallelix.feature.groupselection.recipients

import com.vallelix.module.data.model.domain.MessageModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.loadRootScreenParts(
    interactor: GroupSelectionForRecipientPickerInteractor,
    messageType: MessageModel.Type?
) {
    // awaitAll suspends until all three finish, or fails once any one fails.
    awaitAll(
        async { loadRootBusinessUnits(interactor, messageType) },
        async { loadRootDepartments(interactor, messageType) },
        async { loadRootGroups(interactor, messageType) }
    )
}
