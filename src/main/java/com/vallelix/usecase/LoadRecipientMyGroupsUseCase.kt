/*
 * Fetches one page of the current network's groups that can be addressed for a given message type,
 * saves them through the recipient group repository, and reports whether another page may follow.
 * execute moves to the IO dispatcher and runs the cache step only for the first page. It then
 * turns the callback-based group request into a suspend call, maps the responses to models and
 * saves them. The network id is read once per instance and shared by the cache step and the
 * request, so callers should begin at offset 0 and then raise the offset.
 */
package com.vallelix.usecase

import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.api.response.RecipientGroupResponse
import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.module.data.model.domain.MessageModel.Type as MessageType
import com.vallelix.module.data.model.domain.toModel
import com.vallelix.storage.repository.RecipientGroupRepository
import com.vallelix.storage.repository.group.GroupRepository
import com.vallelix.util.SharedStorageUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class LoadRecipientMyGroupsUseCase(
    private val api: GroupRepository,
    private val recipientGroupRepository: RecipientGroupRepository,
    private val sharedStorageUtils: SharedStorageUtils,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * This is read on first access and kept for the life of the instance. The !! throws
     * NullPointerException if shared storage has no network id at that moment.
     */
    private val networkEid by lazy { sharedStorageUtils.getNetworkEid()!! }

    suspend fun execute(
        messageType: MessageType,
        parentEid: String? = null,
        offset: Int = 0,
        count: Int = 20
    ): Boolean {
        return withContext(ioDispatcher) {
            invalidateCache(offset, messageType)

            val recipientGroupEntries: List<RecipientGroupResponse> =
                loadRecipientGroups(networkEid, messageType, parentEid, count, offset)

            recipientGroupRepository.saveRecipientMyGroups(
                messageType,
                recipientGroupEntries.map { it.toModel() }
            )

            // A full page signals that more may exist. For example, with count 20, getting 20
            // entries returns true and getting 13 returns false. If exactly the last 20 groups
            // come back, the next call returns an empty page.
            return@withContext recipientGroupEntries.size == count
        }
    }

    private fun invalidateCache(offset: Int, messageType: MessageType) {
        // Only a first-page request reaches validateCache; later offsets skip it. accountId is
        // force-unwrapped and throws if absent.
        if (offset == 0) {
            recipientGroupRepository.validateCache(
                networkEid,
                sharedStorageUtils.accountId!!,
                messageType
            )
        }
    }

    private suspend fun loadRecipientGroups(
        networkEid: String,
        messageType: MessageType,
        parentEid: String?,
        count: Int,
        offset: Int
    ) = suspendCoroutine<List<RecipientGroupResponse>> {
        // Each callback resumes the suspended call: success returns the list, and failure rethrows
        // the error from execute. A second resume would throw IllegalStateException, and if
        // neither callback fires, execute stays suspended.
        api.getGroupsForRecipients(
            networkEid,
            getGroupsCollectionType(messageType),
            parentEid,
            count,
            offset,
            { groups -> it.resume(groups) },
            { error -> it.resumeWithException(error) },
        )
    }

    /**
     * Any type other than these four throws IllegalArgumentException. Because this runs inside
     * loadRecipientGroups, the cache step for offset 0 has already happened by then.
     */
    private fun getGroupsCollectionType(messageType: MessageType) = when (messageType) {
        MessageType.UPDATE -> GroupsCollectionType.MY_GROUPS_ADDRESSABLE_FOR_UPDATES
        MessageType.NEWS -> GroupsCollectionType.MY_GROUPS_ADDRESSABLE_FOR_NEWS
        MessageType.EVENT -> GroupsCollectionType.MY_GROUPS_ADDRESSABLE_FOR_EVENTS
        MessageType.POLL -> GroupsCollectionType.MY_GROUPS_ADDRESSABLE_FOR_POLLS
        else -> throw IllegalArgumentException("messageType ${messageType.name} is not yet supported!")
    }
}
