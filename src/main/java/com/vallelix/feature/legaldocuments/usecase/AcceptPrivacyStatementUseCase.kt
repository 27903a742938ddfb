/*
 * Records acceptance of a privacy statement version on the server and locally, and marks the
 * active profile user as accepted once the repository reports success.
 */
package com.vallelix.feature.legaldocuments.usecase

import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.network.NetworkRepository
import com.vallelix.util.SharedStorageUtils

class AcceptPrivacyStatementUseCase(
    private val networkRepository: NetworkRepository,
    private val dbHandler: IDBHandler,
    private val sharedStorageUtils: SharedStorageUtils
) {

    fun acceptPrivacyStatement(networkEid: String, privacyStatementVersion: String) {
        // The failure callback is empty, so a rejected request leaves the user object unchanged.
        networkRepository.acceptPrivacyStatement(
            networkEid,
            privacyStatementVersion,
            {
                // Privacy statement acceptance is kept in two places:
                // 1. In shared preferences
                // 2. In the user object
                dbHandler.getActiveProfileUser()?.let {
                    // copy keeps every other user field; with no active profile user, nothing is
                    // written to the user object.
                    dbHandler.replaceUser(it.copy(isPrivacyStatementAccepted = true), true)
                }
            },
            {
            }
        )
        // This runs after the repository call returns, whichever callback fires, so the version is
        // saved even if the request fails.
        sharedStorageUtils.saveLocallyAcceptedPrivacyStatementVersion(privacyStatementVersion)
    }
}
