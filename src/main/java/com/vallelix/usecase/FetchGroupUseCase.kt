/*
 * Fetches one group of a network from GroupService, requesting the embeds GroupDetailEmbedProvider
 * gives for the DEFAULT flag, and returns the response; any exception from the service reaches the
 * caller.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.GroupService
import com.vallelix.module.data.model.api.response.GroupResponse
import com.vallelix.usecase.group.GroupDetailEmbedProvider

class FetchGroupUseCase(
    private val groupService: GroupService,
    private val groupDetailEmbedProvider: GroupDetailEmbedProvider
) {
    suspend fun execute(networkEid: String, groupEid: String): GroupResponse {
        return groupService.getGroup(
            networkEid = networkEid,
            groupEid = groupEid,
            embed = groupDetailEmbedProvider.getEmbed(GroupDetailEmbedProvider.GroupEmbedFlag.DEFAULT)
        )
    }
}
