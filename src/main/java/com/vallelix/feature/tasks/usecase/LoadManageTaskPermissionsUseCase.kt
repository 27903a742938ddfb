/*
 * Works out whether the current account may assign tasks to groups and to individuals in the
 * active network. execute reads the first active network from the flow and the stored account id,
 * then either reuses a cached group list or fetches one through a callback turned into a
 * suspending call. Group assignment needs either of two permissions or a non-empty group list,
 * while individual assignment depends on permissions alone.
 */
package com.vallelix.feature.tasks.usecase

import com.vallelix.module.data.model.api.response.RecipientGroupResponse
import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.storage.repository.group.GroupRepository
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.util.SharedStorageUtils
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.first

class LoadManageTaskPermissionsUseCase(
    private val networkRepositoryCo: NetworkRepositoryCo,
    private val groupRepository: GroupRepository,
    private val sharedStorageUtils: SharedStorageUtils,
) {
    /**
     * Last fetched group list, valid only for the network eid and account id stored beside it.
     */
    private var cachedGroups: List<RecipientGroupResponse>? = null
    private var cachedNetworkEid: String? = null
    private var cachedAccountId: String? = null

    data class ManageTaskPermissions(
        val canAssignGroupTasks: Boolean,
        val canAssignIndividualTasks: Boolean,
    )

    suspend fun execute(): ManageTaskPermissions {
        val network = networkRepositoryCo.getActiveNetworkFlow().first()
        val accountId = sharedStorageUtils.accountId

        /**
         * The cache is used only when both keys match, so switching network or account forces a
         * fetch; a cached empty list still counts as a hit.
         */
        val canAssignGroupsByGroups = cachedGroups
            ?.takeIf { cachedNetworkEid == network.eid && cachedAccountId == accountId }
            ?: fetchGroups(network.eid, accountId)

        val canAssignGroupsByPermission = network.hasPermission("manage_group_tasks") ||
            network.hasPermission("assign_group_tasks")
        val canAssignIndividuals = network.hasPermission("manage_individual_tasks") ||
            network.hasPermission("assign_individual_tasks")

        /**
         * For example, with neither group permission but one addressable group returned, group
         * assignment is still allowed.
         */
        return ManageTaskPermissions(
            canAssignGroupTasks = canAssignGroupsByPermission || canAssignGroupsByGroups.isNotEmpty(),
            canAssignIndividualTasks = canAssignIndividuals,
        )
    }

    // Only one group is requested: it is enough to know whether any addressable group exists.
    private suspend fun fetchGroups(networkEid: String, accountId: String?): List<RecipientGroupResponse> =
        suspendCoroutine { continuation ->
            groupRepository.getGroupsForRecipients(
                networkEid,
                GroupsCollectionType.ALL_ADDRESSABLE_FOR_TASKS,
                null,
                0,
                1,
                object : GroupRepository.RecipientGroupsListener {
                    // The cache is written only on success, so an error surfaces from execute and
                    // the next call fetches again.
                    override fun onSuccess(response: List<RecipientGroupResponse>) {
                        cachedNetworkEid = networkEid
                        cachedGroups = response
                        cachedAccountId = accountId
                        continuation.resume(response)
                    }
                },
                { error -> continuation.resumeWithException(error) },
            )
        }
}
