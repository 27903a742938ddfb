/*
 * Fetches one page of recipient groups for a message type from the group API and writes it into
 * the recipient group store. execute runs on the IO dispatcher. For the first page (offset 0) it
 * first validates the cache for the current network and account. It then wraps the callback-based
 * API call in a coroutine, maps each response to a model, and either replaces or appends the
 * stored groups. The message type and recipient type together pick the server collection through
 * nested when expressions.
 */
package com.vallelix.usecase

import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.api.response.RecipientGroupResponse
import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.module.data.model.domain.MessageModel.Type
import com.vallelix.module.data.model.domain.toModel
import com.vallelix.storage.repository.RecipientGroupRepository
import com.vallelix.storage.repository.RecipientGroupRepository.GroupRecipientType
import com.vallelix.storage.repository.group.GroupRepository
import com.vallelix.util.SharedStorageUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class LoadRecipientGroupsUseCase(
    private val api: GroupRepository,
    private val recipientGroupRepository: RecipientGroupRepository,
    private val sharedStorageUtils: SharedStorageUtils,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Read from shared storage on first use and then kept for the life of this instance, so a
     * later change to the stored id is not seen. The !! makes that first access throw
     * NullPointerException when no network id is stored.
     */
    private val networkEid: String by lazy { sharedStorageUtils.getNetworkEid()!! }

    /**
     * Returns true when the page came back full, which callers can take as a sign that another
     * page may follow. With count 20, 20 results give true and 13 give false; an empty page gives
     * false unless count is 0.
     */
    suspend fun execute(
        messageType: Type,
        groupRecipientType: GroupRecipientType,
        parentEid: String? = null,
        offset: Int = 0,
        count: Int = 20
    ): Boolean =
        withContext(ioDispatcher) {
            // Runs before the network request, so the cache check happens even if the request
            // later fails.
            invalidateCache(offset, messageType)
            val responseBody = loadRecipientGroups(
                networkEid,
                messageType,
                groupRecipientType,
                parentEid,
                count,
                offset
            )
            // The first page replaces the stored groups, later pages are appended
            if (offset == 0) {
                recipientGroupRepository.saveGroups(groupRecipientType, parentEid, responseBody.map { it.toModel() })
            } else {
                recipientGroupRepository.addGroups(groupRecipientType, parentEid, responseBody.map { it.toModel() })
            }
            responseBody.size == count
        }

    /**
     * Only the first page triggers validateCache; later pages leave the cache as it is. accountId
     * must be set at that point, since the !! throws otherwise.
     */
    private fun invalidateCache(offset: Int, messageType: Type) {
        if (offset == 0) {
            val accountEid = sharedStorageUtils.accountId!!
            recipientGroupRepository.validateCache(networkEid, accountEid, messageType)
        }
    }

    /**
     * Suspends until the API invokes one of its two callbacks. The success callback resumes with
     * the response list, and the error callback makes execute rethrow that exception.
     */
    private suspend fun loadRecipientGroups(
        networkEid: String,
        messageType: Type,
        groupRecipientType: GroupRecipientType,
        parentEid: String?,
        count: Int,
        offset: Int
    ): List<RecipientGroupResponse> = suspendCoroutine { cont ->
        val collectionType = getGroupsCollectionType(messageType, groupRecipientType)

        // Offset and count are passed straight through, so page size and position are decided by
        // the caller of execute.
        api.getGroupsForRecipients(
            networkEid,
            collectionType,
            parentEid,
            count,
            offset,
            { cont.resume(it) },
            { cont.resumeWithException(it) }
        )
    }

    /**
     * Only UPDATE, NEWS, EVENT, POLL and TASK are mapped, and any other Type throws. For example,
     * NEWS with DEPARTMENTS selects DEPARTMENTS_ADDRESSABLE_FOR_NEWS.
     */
    private fun getGroupsCollectionType(
        messageType: Type,
        groupRecipientType: GroupRecipientType
    ): GroupsCollectionType = when (messageType) {
        Type.UPDATE -> getGroupsCollectionTypeForUpdate(groupRecipientType)
        Type.NEWS -> getGroupsCollectionTypeForNews(groupRecipientType)
        Type.EVENT -> getGroupsCollectionTypeForEvents(groupRecipientType)
        Type.POLL -> getGroupsCollectionTypeForPolls(groupRecipientType)
        Type.TASK -> getGroupsCollectionTypeForTasks(groupRecipientType)
        else ->
            throw IllegalArgumentException(
                "messageType ${messageType.name} && groupRecipientType ${groupRecipientType.name} is not yet supported!"
            )
    }

    /**
     * Each of the five helpers covers every GroupRecipientType without an else branch, so a new
     * recipient type will not compile until it is mapped in all five.
     */
    private fun getGroupsCollectionTypeForUpdate(groupRecipientType: GroupRecipientType): GroupsCollectionType =
        when (groupRecipientType) {
            GroupRecipientType.BUSINESS_UNITS -> GroupsCollectionType.BUSINESS_UNITS_ADDRESSABLE_FOR_UPDATES
            GroupRecipientType.DEPARTMENTS -> GroupsCollectionType.DEPARTMENTS_ADDRESSABLE_FOR_UPDATES
            GroupRecipientType.LOCAL_DEPARTMENTS -> GroupsCollectionType.LOCAL_DEPARTMENTS_ADDRESSABLE_FOR_UPDATES
            GroupRecipientType.GROUPS -> GroupsCollectionType.GROUPS_ADDRESSABLE_FOR_UPDATES
        }

    private fun getGroupsCollectionTypeForNews(groupRecipientType: GroupRecipientType): GroupsCollectionType =
        when (groupRecipientType) {
            GroupRecipientType.BUSINESS_UNITS -> GroupsCollectionType.BUSINESS_UNITS_ADDRESSABLE_FOR_NEWS
            GroupRecipientType.DEPARTMENTS -> GroupsCollectionType.DEPARTMENTS_ADDRESSABLE_FOR_NEWS
            GroupRecipientType.LOCAL_DEPARTMENTS -> GroupsCollectionType.LOCAL_DEPARTMENTS_ADDRESSABLE_FOR_NEWS
            GroupRecipientType.GROUPS -> GroupsCollectionType.GROUPS_ADDRESSABLE_FOR_NEWS
        }

    private fun getGroupsCollectionTypeForEvents(groupRecipientType: GroupRecipientType): GroupsCollectionType =
        when (groupRecipientType) {
            GroupRecipientType.BUSINESS_UNITS -> GroupsCollectionType.BUSINESS_UNITS_ADDRESSABLE_FOR_EVENTS
            GroupRecipientType.DEPARTMENTS -> GroupsCollectionType.DEPARTMENTS_ADDRESSABLE_FOR_EVENTS
            GroupRecipientType.LOCAL_DEPARTMENTS -> GroupsCollectionType.LOCAL_DEPARTMENTS_ADDRESSABLE_FOR_EVENTS
            GroupRecipientType.GROUPS -> GroupsCollectionType.GROUPS_ADDRESSABLE_FOR_EVENTS
        }

    private fun getGroupsCollectionTypeForPolls(groupRecipientType: GroupRecipientType): GroupsCollectionType =
        when (groupRecipientType) {
            GroupRecipientType.BUSINESS_UNITS -> GroupsCollectionType.BUSINESS_UNITS_ADDRESSABLE_FOR_POLLS
            GroupRecipientType.DEPARTMENTS -> GroupsCollectionType.DEPARTMENTS_ADDRESSABLE_FOR_POLLS
            GroupRecipientType.LOCAL_DEPARTMENTS -> GroupsCollectionType.LOCAL_DEPARTMENTS_ADDRESSABLE_FOR_POLLS
            GroupRecipientType.GROUPS -> GroupsCollectionType.GROUPS_ADDRESSABLE_FOR_POLLS
        }

    private fun getGroupsCollectionTypeForTasks(groupRecipientType: GroupRecipientType): GroupsCollectionType =
        when (groupRecipientType) {
            GroupRecipientType.BUSINESS_UNITS -> GroupsCollectionType.BUSINESS_UNITS_ADDRESSABLE_FOR_TASKS
            GroupRecipientType.DEPARTMENTS -> GroupsCollectionType.DEPARTMENTS_ADDRESSABLE_FOR_TASKS
            GroupRecipientType.LOCAL_DEPARTMENTS -> GroupsCollectionType.LOCAL_DEPARTMENTS_ADDRESSABLE_FOR_TASKS
            GroupRecipientType.GROUPS -> GroupsCollectionType.GROUPS_ADDRESSABLE_FOR_TASKS
        }
}
