/*
 * Resolves an application's best entry for a network. It reads the stored app first and calls the
 * apps service only when the database returns null.
 */
package com.vallelix.usecase

import com.vallelix.api.ApiJsonResponseParsers
import com.vallelix.api.webservice.AppsService
import com.vallelix.module.data.model.api.response.ApplicationResponse
import com.vallelix.module.data.model.domain.ApplicationModel
import com.vallelix.storage.IDBHandler

class GetAppEntryUseCase(
    private val appsService: AppsService,
    private val dbHandler: IDBHandler
) {

    suspend fun execute(
        networkEid: String,
        appEid: String
    ): ApplicationModel? {
        val applicationResponse: ApplicationResponse =
            dbHandler.getNetworkAppById(networkEid, appEid) ?: appsService.getApp(networkEid, appEid)

        // Null or empty entries give null. Otherwise getBestAppEntry picks one entry, with false
        // as its flag, and a missing localName becomes an empty string.
        return applicationResponse.entries.takeIf { !it.isNullOrEmpty() }
            ?.let { ApiJsonResponseParsers.getBestAppEntry(it, false) }
            ?.let { bestEntry ->
                ApplicationModel(appEid, bestEntry, applicationResponse.localName.orEmpty())
            }
    }
}
