package com.vallelix.usecase

import com.vallelix.module.data.model.api.response.GroupTypeResponse
import com.vallelix.storage.IDBHandler
import com.vallelix.util.Logger
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Reads the network's group types from the database. A group type's id is the system type
 * ("business_unit", "department", ...); its name is the network's own type for it ("store",
 * "division", ...).
 */
class GetGroupTypesUseCase @Inject constructor(
    private val dbHandler: IDBHandler,
    private val logger: Logger,
) {

    fun getGroupTypes(networkEid: String): List<GroupTypeResponse> = dbHandler.getGroupTypes(networkEid).orEmpty()

    /** The network's name for the system [type], or null when the network has no such type. */
    fun getGroupTypeName(networkEid: String, type: String?): String? =
        getGroupTypes(networkEid).find { it.id == type }?.name.also {
            if (it == null) logger.report("No group type $type in network $networkEid")
        }

    /** Each of [types] with the network's name for it (null when the network has none). */
    fun execute(networkEid: String, types: List<String>): Flow<Map<String, String?>> = flow {
        val groupTypes = getGroupTypes(networkEid)
        emit(types.associateWith { type -> groupTypes.find { it.id == type }?.name })
    }
}
