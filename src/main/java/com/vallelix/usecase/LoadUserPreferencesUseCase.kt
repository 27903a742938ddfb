/*
 * Reads the active profile user's auto-translation flag, treating null as false, and throws if no
 * user is active.
 */
package com.vallelix.usecase

import com.vallelix.storage.IDBHandler

class LoadUserPreferencesUseCase(
    private val dbHandler: IDBHandler
) {

    fun executeCo(): UserPreferencesModel {
        val user = dbHandler.activeProfileUser ?: throw IllegalStateException("No user found")
        return UserPreferencesModel(user.autoTranslation ?: false)
    }
}
