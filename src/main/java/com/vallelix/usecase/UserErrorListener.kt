/*
 * Resumes a suspended user fetch with the repository's failure, so the awaiting coroutine throws
 * it.
 */
package com.vallelix.usecase

import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.storage.repository.user.UserRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class UserErrorListener(
    private val continuation: Continuation<UserResponse>
) : UserRepository.ErrorListener {

    override fun onFailure(e: Throwable?) {
        // A null error makes this throw NullPointerException before the continuation is resumed.
        continuation.resumeWithException(e!!)
    }
}
