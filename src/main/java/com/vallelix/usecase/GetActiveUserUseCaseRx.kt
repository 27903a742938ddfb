/*
 * Wraps the synchronous active-user lookup in a Single. The lookup runs on each subscription and
 * emits the converted user, or an error when there is none.
 */
package com.vallelix.usecase

import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.module.data.model.domain.toModel
import com.vallelix.util.tryOnSuccess
import io.reactivex.rxjava3.core.Single

class GetActiveUserUseCaseRx(
    private val getUserUseCase: GetUserUseCase
) {

    fun execute(): Single<UserModel> =
        Single.create { emitter ->
            val user = getUserUseCase.getActiveUser()?.toModel()
            if (user != null) {
                emitter.tryOnSuccess(user)
            } else {
                emitter.tryOnError(Throwable("no active user founded in userRepository"))
            }
        }
}
