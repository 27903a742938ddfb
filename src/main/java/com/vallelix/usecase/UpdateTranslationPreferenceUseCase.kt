/*
 * Turns automatic translation on or off for the active profile user. It updates the server profile
 * first, then saves the local copy, and clears cached translations only when disabling.
 */
package com.vallelix.usecase

import com.vallelix.storage.IDBHandler

class UpdateTranslationPreferenceUseCase(
    private val updateUserProfileUseCase: UpdateUserProfileUseCase,
    private val dbHandler: IDBHandler,
    private val clearTranslationCacheUseCase: ClearTranslationCacheUseCase
) {

    suspend fun executeCo(networkEid: String, enabled: Boolean) {
        // Throws IllegalStateException when there is no active profile user, before any network
        // call.
        val user = dbHandler.getActiveProfileUser()?.copy(autoTranslation = enabled) ?: error("No user found")
        updateUserProfileUseCase.executeCo(networkEid, user)
        // Runs only if the server update did not throw.
        dbHandler.replaceUser(user, true)
        if (!enabled) clearTranslationCacheUseCase.executeCo()

    }

}
