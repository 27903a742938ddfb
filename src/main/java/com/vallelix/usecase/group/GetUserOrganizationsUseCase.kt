/*
 * Fetches the organizations a user belongs to and stores them under that user's id. On any failure
 * it reads the active user, swallows only an insufficient-scope API error for an external user,
 * and rethrows everything else.
 */
package com.vallelix.usecase.group

import com.vallelix.api.webservice.GroupService
import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.domain.toUserProfileGroupModel
import com.vallelix.module.data.model.error.ApiError
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.group.UserOrganizationsRepository
import kotlinx.coroutines.flow.firstOrNull

class GetUserOrganizationsUseCase(
    private val groupService: GroupService,
    private val userRepository: UserRepository,
    private val userOrganizationsRepository: UserOrganizationsRepository
) {
    suspend fun execute(networkEid: String, userEid: String) {
        try {
            val response = groupService.getUserOrganizations(
                networkEid = networkEid,
                userEid = userEid
            )

            val userGroups = response.groups.map { group -> group.toUserProfileGroupModel() }
            userOrganizationsRepository.setGroups(userEid, userGroups)
        } catch (exception: Exception) {
            // External users lacking the scope are silently ignored; anything else is rethrown
            val user = userRepository.activeUserFlow.filterSome().firstOrNull()
                ?: throw exception
            // The check uses the active user, not the requested userEid, so it also applies when
            // fetching another user's organizations.
            if (exception is ApiError &&
                exception.code == ApiError.Code.INSUFFICIENT_SCOPE &&
                user.isExternal == true
            ) {
                return
            }

            throw exception
        }
    }
}
