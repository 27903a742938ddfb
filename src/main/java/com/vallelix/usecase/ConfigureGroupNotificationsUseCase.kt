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
    /**
     * Updates the local copy before the request so the UI reflects the change at once; on any
     * failure the local state is flipped back. The group is then refetched from the server whether
     * or not the request succeeded.
     */
    suspend fun execute(networkEid: String, groupEid: String, enable: Boolean) {
        try {
            configureLocally(groupEid, enable)
            // Aggressively optimistic
            configureNotification(networkEid, groupEid, enable)
        }
        catch (e: Throwable) {
            // This also runs if the first local update itself threw, which then writes the
            // opposite of the requested state.
            configureLocally(groupEid, !enable)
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
        // Throws if the group is not stored locally, and that exception is caught by execute.
        val group = dbHandler.getGroup(groupEid)!!
        // A group without endUserMetadata is stored unchanged.
        val groupToStore = group.copy(endUserMetadata = group.endUserMetadata?.copy(isNotificationsEnabled = enable))

        dbHandler.addGroup(groupToStore)
        val groupModel = groupToStore.toModel()
        groupRepository.updateGroup(groupModel)
    }

    private suspend fun syncGroup(networkEid: String, groupEid: String) {
        // The full embed is requested so the stored group is fully replaced with server data.
        val embed = groupDetailEmbedProvider.getEmbed(GroupDetailEmbedProvider.GroupEmbedFlag.FULL)
        val group: GroupResponse = groupService.getGroup(networkEid, groupEid, embed)
        dbHandler.addGroup(group)
        val groupModel = group.toModel()
        groupRepository.updateGroup(groupModel)
    }
}
