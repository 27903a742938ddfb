/*
 * Toggles notifications for one group optimistically: the stored group is updated locally first,
 * then the server is asked to change it, and a failure after the local write restores the previous
 * local flag. Whatever the outcome, the full group is then refetched and written to both the
 * database handler and the group repository, so the server's state is what remains. Exceptions
 * thrown by the refetch are not caught and reach the caller.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.GroupService
import com.vallelix.module.data.model.api.response.GroupResponse
import com.vallelix.module.data.model.domain.toModel
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.GroupRepository
import com.vallelix.usecase.group.GroupDetailEmbedProvider

class ConfigureGroupNotificationsUseCase(
    private val groupService: GroupService,
    private val groupRepository: GroupRepository,
    private val dbHandler: IDBHandler,
    private val groupDetailEmbedProvider: GroupDetailEmbedProvider
) {
    suspend fun execute(networkEid: String, groupEid: String, enable: Boolean) {
        var configuredLocally = false
        try {
            configureLocally(groupEid, enable)
            configuredLocally = true
            // Aggressively optimistic
            configureNotification(networkEid, groupEid, enable)
        }
        catch (e: Throwable) {
            // The local state is only flipped back when the first local update succeeded.
            if (configuredLocally) {
                // Example: with enable=true the local flag was set to true, then the server call
                // threw, so the flag is written back as false.
                configureLocally(groupEid, !enable)
            }
        }
        syncGroup(networkEid, groupEid)
    }

    private suspend fun configureNotification(networkEid: String, groupEid: String, enable: Boolean) {
        if (enable) {
            groupService.enableNotifications(networkEid, groupEid)
        } else {
            groupService.disableNotifications(networkEid, groupEid)
        }
    }

    private fun configureLocally(groupEid: String, enable: Boolean) {
        // A group not stored locally has no local copy to update; the request and the refetch still run.
        val group = dbHandler.getGroup(groupEid) ?: return
        // When endUserMetadata is null it stays null, so no flag is set on the stored copy.
        val groupToStore = group.copy(endUserMetadata = group.endUserMetadata?.copy(isNotificationsEnabled = enable))

        // The database copy and the repository copy are written together so both hold the same
        // flag.
        dbHandler.addGroup(groupToStore)
        val groupModel = groupToStore.toModel()
        groupRepository.updateGroup(groupModel)
    }

    private suspend fun syncGroup(networkEid: String, groupEid: String) {
        val embed = groupDetailEmbedProvider.getEmbed(GroupDetailEmbedProvider.GroupEmbedFlag.FULL)
        val group: GroupResponse = groupService.getGroup(networkEid, groupEid, embed)
        dbHandler.addGroup(group)
        val groupModel = group.toModel()
        groupRepository.updateGroup(groupModel)
    }
}
