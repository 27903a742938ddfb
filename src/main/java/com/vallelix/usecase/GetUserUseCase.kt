/*
 * Fetches a user through the user repository and reports it either to a Listener or as an Rx
 * Single. getUser saves each fetched user into the Rx user repository. It then tells the listener
 * whether this is the signed-in user by comparing eids with getActiveUser. observeUser adapts that
 * listener onto a Single emitter.
 */
package com.vallelix.usecase

import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.module.data.model.domain.toModel
import com.vallelix.storage.repository.user.UserRepository
import com.vallelix.util.DateTimeProvider
import io.reactivex.rxjava3.core.Single
import com.vallelix.storage.repository.UserRepository as UserRepositoryRx

/**
 * Listener and Rx form of the user lookup; GetUserUseCaseCo is the coroutine form.
 */
class GetUserUseCase(
    private val userRepository: UserRepository,
    private val userRepositoryRx: UserRepositoryRx,
    private val dateTimeProvider: DateTimeProvider,
) {
    interface Listener {
        fun onSuccess(user: UserResponse, isCurrentUser: Boolean)
        fun onFailure(throwable: Throwable)
    }

    /**
     * Null when the repository holds no current user.
     */
    fun getActiveUser(): UserResponse? = userRepository.getCurrentUser()

    /** The fetched user is stored before the listener hears back. */
    fun getUser(networkEid: String?, userEid: String?, listener: Listener) {
        // The zone is sent as its string id. A failure that arrives without a throwable is turned
        // into an IllegalStateException naming the user eid.
        userRepository.getUser(
            networkEid,
            userEid,
            dateTimeProvider.getDefaultZoneId().id,
            { user ->
                userRepositoryRx.saveUser(user.toModel())
                // Example: active user eid u1 and fetched eid u1 give isCurrentUser true, while
                // fetched eid u2 gives false.
                listener.onSuccess(user, user.eid == getActiveUser()?.eid)
            },
            { listener.onFailure(it ?: IllegalStateException("user $userEid not loaded")) }
        )
    }

    /**
     * Single.create runs getUser anew for each subscriber, so two subscriptions make two fetches.
     */
    fun observeUser(networkEid: String?, userEid: String?): Single<UserResponse> =
        Single.create { emitter ->
            getUser(networkEid, userEid, object : Listener {
                override fun onSuccess(user: UserResponse, isCurrentUser: Boolean) {
                    emitter.onSuccess(user)
                }

                override fun onFailure(throwable: Throwable) {
                    // tryOnError drops the error when the subscriber has already disposed, instead
                    // of routing it to the global RxJava error handler.
                    emitter.tryOnError(throwable)
                }
            })
        }
}
