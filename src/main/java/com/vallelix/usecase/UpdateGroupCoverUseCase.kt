/*
 * Sets a group's cover to a file identified by coverEid and then fetches the group again. Unlike
 * the avatar flow, it uploads nothing; the eid is sent as given.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.GroupService
import com.vallelix.module.data.model.api.request.UpdateGroupCoverRequest
import com.vallelix.module.data.model.api.response.ApiObjectResponse
import com.vallelix.usecase.group.GetGroupUseCase

class UpdateGroupCoverUseCase(
    private val groupService: GroupService,
    private val getGroupUseCase: GetGroupUseCase
) {
    suspend fun execute(networkEid: String, groupEid: String, coverEid: String) {

        // update group cover request
        val updateGroupRequest = UpdateGroupCoverRequest(ApiObjectResponse(coverEid, "message"))
        // If this call throws, the group is not fetched again.
        groupService.updateCoverImage(networkEid, groupEid, updateGroupRequest)

        // get group details
        getGroupUseCase.execute(networkEid, groupEid)
    }
}
