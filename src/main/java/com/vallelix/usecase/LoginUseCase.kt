package com.vallelix.usecase

import com.vallelix.controller.push.PushRegistrar
import com.vallelix.storage.repository.auth.AuthRepository

class LoginUseCase(
    private val repository: AuthRepository,
    private val pushRegistrar: PushRegistrar,
) {
    interface Listener {
        fun onSuccess()
        fun onFailure(throwable: Throwable)
    }

    /** On success the device is registered for push before the listener hears back. */
    fun login(username: String, password: String, listener: Listener) {
        repository.login(username, password, {
            pushRegistrar.onLoggedIn()
            listener.onSuccess()
        }, { listener.onFailure(it) })
    }
}
