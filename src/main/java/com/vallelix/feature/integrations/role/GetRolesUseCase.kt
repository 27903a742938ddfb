/*
 * Fetches the roles of the active network and maps them to domain roles. Only the first network
 * emitted is used: its eid goes to the service, and the response is mapped. As a result, the
 * returned flow emits at most one list.
 */
package com.vallelix.feature.integrations.role

import com.vallelix.api.webservice.VallelixServiceCo
import com.vallelix.module.data.model.api.response.RolesResponse
import com.vallelix.module.data.model.domain.RolesModel
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.take

class GetRolesUseCase(
    private val service: VallelixServiceCo,
    private val networkRepository: NetworkRepositoryCo
) {

    fun execute(): Flow<List<RolesModel>> {
        // If mapping returns null, mapNotNull emits nothing and the flow completes empty.
        return networkRepository.getActiveNetworkFlow().take(1).mapNotNull {
            val response = service.getRoles(it.eid)
            response.mapToModel()
        }
    }

    private fun RolesResponse.mapToModel(): List<RolesModel>? {
        val embedded = embedded ?: return null
        val roles = embedded.roles ?: return null
        return roles.mapNotNull {
            // Roles without a key are identified by their eid instead
            val roleEid = it.key ?: it.eid
            val roleName = it.name
            val type = it.roleType
            val numUsers = it.numUsers
            // Any role missing one of these fields is dropped rather than failing the whole list.
            if (roleEid != null && roleName != null && type != null && numUsers != null) {
                RolesModel(roleEid, roleName, type, numUsers)
            } else {
                null
            }
        }
    }
}
