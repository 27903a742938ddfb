package com.vallelix.usecase

import com.vallelix.api.webservice.GroupService
import com.vallelix.usecase.group.GetGroupUseCase
import retrofit2.HttpException

/** Puts the group's cover image back to the default, then reloads the group. */
class ResetGroupCoverImageUseCase(
    private val groupService: GroupService,
    private val getGroupUseCase: GetGroupUseCase,
) {
    suspend operator fun invoke(networkEid: String, groupEid: String) {
        val response = groupService.resetCoverImage(networkEid, groupEid)
        if (!response.isSuccessful) throw HttpException(response)
        getGroupUseCase.execute(networkEid, groupEid)
    }
}
