package com.vallelix.usecase

import com.vallelix.module.data.model.api.response.GroupResponse
import com.vallelix.storage.IDBHandler

/** The stored groups of the signed-in user, of one group type. */
class GetMyGroupsUseCase(
    private val dbHandler: IDBHandler
) {
    fun getGroups(type: String?): List<GroupResponse> = dbHandler.getMyGroups(type) ?: emptyList()
}
