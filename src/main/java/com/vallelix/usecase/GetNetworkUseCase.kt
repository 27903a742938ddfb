package com.vallelix.usecase

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.storage.IDBHandler
import javax.inject.Inject

/**
 * Reads a network from the database; null when it is not stored.
 */
class GetNetworkUseCase @Inject constructor(
    private val dbHandler: IDBHandler,
) {
    fun getNetwork(networkEid: String?): NetworkResponse? = networkEid?.let { dbHandler.getNetwork(it) }
}
