/*
 * Resumes a suspended user fetch with the fetched user, completing the suspendCoroutine call in
 * GetUserUseCaseCo.
 */
package com.vallelix.usecase

import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.storage.repository.user.UserRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class UserSuccessListener(
    private val continuation: Continuation<UserResponse>
) : UserRepository.UserListener {

    override fun onSuccess(user: UserResponse) {
        // Resuming the same continuation a second time throws IllegalStateException.
        continuation.resume(user)
    }
}
