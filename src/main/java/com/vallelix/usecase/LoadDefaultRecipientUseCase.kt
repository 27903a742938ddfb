/*
 * Picks the default recipient group for a message being composed. executeCo first reads the cached
 * "my groups" from the repository and, if that is empty, loads them and reads again. If they are
 * still empty, it loads business units, departments and groups and reads those caches instead. The
 * single emitted list goes to DefaultRecipientHelper, and the result becomes a group and
 * single-recipient flag pair, all run on the IO dispatcher.
 */
package com.vallelix.usecase

import com.vallelix.controller.recipient.DefaultRecipientHelper
import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.storage.repository.RecipientGroupRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class LoadDefaultRecipientUseCase(
    private val recipientGroupRepository: RecipientGroupRepository,
    private val loadRecipientGroupsUseCase: LoadRecipientGroupsUseCase,
    private val loadRecipientMyGroupsUseCase: LoadRecipientMyGroupsUseCase,
    private val defaultRecipientHelper: DefaultRecipientHelper,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    fun executeCo(
        networkEid: String,
        composeMessageType: MessageModel.Type = MessageModel.Type.UPDATE,
    ) =
        flow {
            // firstOrNull takes only the current value of the repository flow, and gives null if
            // the flow completes without emitting; null and empty are both treated as a cache
            // miss.
            var myGroups = getCachedRecipientMyGroups(composeMessageType).firstOrNull()
            if (myGroups.isNullOrEmpty()) {
                loadRecipientMyGroups(composeMessageType)
                // The load call's return value is ignored, so the groups are read back from the
                // repository flow rather than taken from the load.
                myGroups = getCachedRecipientMyGroups(composeMessageType).firstOrNull()
                if (myGroups.isNullOrEmpty()) {
                    // load all groups if my groups are still not loaded
                    loadRecipientGroups(composeMessageType)
                    // orEmpty lets a missing cache of one type count as empty instead of dropping
                    // the others; the list is ordered business units, then departments, then
                    // groups.
                    val loadedRecipientGroupGroups =
                        getCachedRecipientBusinessUnits().orEmpty() +
                                getCachedRecipientDepartments().orEmpty() +
                                getCachedRecipientGroups().orEmpty()
                    // This emits even when all three caches are empty, so the helper may receive
                    // an empty list.
                    emit(loadedRecipientGroupGroups)
                } else {
                    emit(myGroups)
                }
            } else {
                emit(myGroups)
            }
        }.map { groups ->
            val defaultRecipientGroup = defaultRecipientHelper.getDefaultRecipientGroup(groups, networkEid, composeMessageType)
            // With no default group, the pair is (null, false).
            defaultRecipientGroup?.group to (defaultRecipientGroup?.isSingleRecipient ?: false)
        }.flowOn(
            ioDispatcher
        )

    private suspend fun getCachedRecipientGroups() = recipientGroupRepository.getGroupsFlow(
        RecipientGroupRepository.GroupRecipientType.GROUPS, null
    ).firstOrNull()

    private suspend fun getCachedRecipientDepartments() = recipientGroupRepository.getGroupsFlow(
        RecipientGroupRepository.GroupRecipientType.DEPARTMENTS, null
    ).firstOrNull()

    private suspend fun getCachedRecipientBusinessUnits() = recipientGroupRepository.getGroupsFlow(
        RecipientGroupRepository.GroupRecipientType.BUSINESS_UNITS, null
    ).firstOrNull()

    private suspend fun loadRecipientGroups(composeMessageType: MessageModel.Type) = coroutineScope {
        // The three loads run concurrently and awaitAll waits for all of them; if one throws,
        // coroutineScope cancels the rest and rethrows.
        return@coroutineScope awaitAll(
            async { loadRecipientGroupType(composeMessageType, RecipientGroupRepository.GroupRecipientType.BUSINESS_UNITS) },
            async { loadRecipientGroupType(composeMessageType, RecipientGroupRepository.GroupRecipientType.DEPARTMENTS) },
            async { loadRecipientGroupType(composeMessageType, RecipientGroupRepository.GroupRecipientType.GROUPS) },
        )
    }

    private suspend fun loadRecipientGroupType(
        messageType: MessageModel.Type,
        groupRecipientType: RecipientGroupRepository.GroupRecipientType,
    ) {
        loadRecipientGroupsUseCase.execute(messageType, groupRecipientType, null, 0, 20)
    }

    private suspend fun loadRecipientMyGroups(composeMessageType: MessageModel.Type) {
        loadRecipientMyGroupsUseCase.execute(composeMessageType, null, 0, 20)
    }

    private fun getCachedRecipientMyGroups(composeMessageType: MessageModel.Type) =
        recipientGroupRepository.getRecipientMyGroupsFlow(
            composeMessageType
        )
}
