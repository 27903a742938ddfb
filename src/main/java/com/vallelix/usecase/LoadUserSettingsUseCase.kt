/*
 * Loads the active user's settings for a network and saves them to the settings repository before
 * handing them back. It offers two forms: an RxJava Single built over a Retrofit callback and a
 * suspending call. Both look up the user eid in the database first and fail with
 * IllegalStateException if no profile user is active.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.VallelixService
import com.vallelix.api.webservice.VallelixServiceCo
import com.vallelix.dagger.IoScheduler
import com.vallelix.module.data.model.api.response.UserSettingsResponse
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.UserSettingsRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class LoadUserSettingsUseCase(
    private val api: VallelixService,
    private val apiCo: VallelixServiceCo,
    private val dbHandler: IDBHandler,
    private val userSettingsRepository: UserSettingsRepository,
    @IoScheduler private val scheduler: Scheduler
) {

    fun execute(networkEid: String): Single<UserSettingsResponse> {

        // The eid lookup runs on each subscription inside create, so a missing user throws here
        // and reaches the subscriber through onError.
        return Single.create<UserSettingsResponse> { emitter: SingleEmitter<UserSettingsResponse> ->
            val eid = dbHandler.activeProfileUser?.eid ?: throw IllegalStateException("No user found")

            api.getSettings(networkEid, eid).enqueue(object : Callback<UserSettingsResponse> {
                override fun onResponse(
                    call: Call<UserSettingsResponse>,
                    response: Response<UserSettingsResponse>
                ) {
                    val settings = response.body()
                    // A non-success status and an empty body both become HttpException. Settings
                    // are saved only on the success path, just before onSuccess.
                    if (response.isSuccessful && settings != null) {
                        userSettingsRepository.saveUserSettings(settings)
                        emitter.onSuccess(settings)
                    } else {
                        emitter.onError(HttpException(response))
                    }
                }

                override fun onFailure(call: Call<UserSettingsResponse>, t: Throwable) {
                    emitter.onError(t)
                }
            })
        }
            .subscribeOn(scheduler)
            .observeOn(scheduler)
    }

    suspend fun executeCo(networkEid: String): UserSettingsResponse {
        val eid = dbHandler.activeProfileUser?.eid ?: throw IllegalStateException("No user found")

        // Any exception from the suspending request reaches the caller directly, and
        // saveUserSettings runs only after a result is returned.
        return apiCo
            .getSettings(networkEid, eid)
            .also {
                userSettingsRepository.saveUserSettings(it)
            }
    }
}
