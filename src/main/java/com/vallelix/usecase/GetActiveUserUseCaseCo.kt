package com.vallelix.usecase

import com.vallelix.module.data.model.api.response.UserResponse

class GetActiveUserUseCaseCo(
    private val getUserUseCase: GetUserUseCaseCo
) {
    /** Throws when no user is signed in, like the Rx form's error. */
    fun execute(): UserResponse =
        checkNotNull(getUserUseCase.getActiveUser()) { "no active user founded in userRepository" }
}
