/*
 * Loads one group remotely with the FULL embed set and stores it twice, returning nothing: the raw
 * response goes through the database handler and the converted model through the repository.
 */
package com.vallelix.usecase.group

import com.vallelix.api.webservice.GroupService
import com.vallelix.module.data.model.domain.toModel
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.GroupRepository

class GetGroupUseCase(
    private val groupService: GroupService,
    private val groupRepository: GroupRepository,
    private val dbHandler: IDBHandler,
    private val groupDetailEmbedProvider: GroupDetailEmbedProvider
) {
    suspend fun execute(networkEid: String, groupEid: String) {
        val embed = groupDetailEmbedProvider.getEmbed(GroupDetailEmbedProvider.GroupEmbedFlag.FULL)

        val remoteGroup = groupService.getGroup(
            networkEid = networkEid,
            groupEid = groupEid,
            embed = embed
        )
        val group = remoteGroup.toModel()

        // The raw response is stored before the model; if this call throws, the repository is
        // never updated.
        dbHandler.addGroup(remoteGroup)
        groupRepository.updateGroup(group)
    }
}
