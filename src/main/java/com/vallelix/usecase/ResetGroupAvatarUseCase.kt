package com.vallelix.usecase

import com.vallelix.api.webservice.GroupService
import com.vallelix.usecase.group.GetGroupUseCase
import retrofit2.HttpException

/** Puts the group's emblem back to the default, then reloads the group. */
class ResetGroupAvatarUseCase(
    private val groupService: GroupService,
    private val getGroupUseCase: GetGroupUseCase,
) {
    suspend fun execute(networkEid: String, groupEid: String) {
        val response = groupService.resetAvatarImage(networkEid, groupEid)
        if (!response.isSuccessful) throw HttpException(response)
        getGroupUseCase.execute(networkEid, groupEid)
    }
}
