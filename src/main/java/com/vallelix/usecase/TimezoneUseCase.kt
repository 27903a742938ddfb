/*
 * Sends the device's default time zone id, as reported by Calendar, for the current user on the
 * given network through the repository, with optional success and error callbacks.
 */
package com.vallelix.usecase

import com.vallelix.storage.repository.user.UserRepository
import com.vallelix.usecase.model.TimeZoneRequestBody
import java.util.Calendar

class TimezoneUseCase(private val userRepository: UserRepository) {
    /**
     * Sets user's time zone
     * */
    fun setTimeZone(
        networkEid: String,
        onSuccess: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        val userEid = userRepository.currentUserId
        // With no current user, onError runs and the repository is not called.
        if (userEid == null) {
            onError?.invoke(Throwable("currentUserId is null"))
            return
        }
        val timeZoneId = Calendar.getInstance().timeZone.id
        val body = TimeZoneRequestBody(timeZoneId)
        // A null error from the repository becomes a plain Throwable, so onError always gets a
        // non-null value.
        userRepository.setTimezone(networkEid, userEid, body, { onSuccess?.invoke() }, { onError?.invoke(it ?: Throwable()) })
    }
}
