/*
 * Pushes user settings to the server for the active profile user, either as a Completable over an
 * enqueued Retrofit Call or as a suspend call through a separate service. Both look up the active
 * user's eid from dbHandler at call time and throw IllegalStateException when there is none,
 * before any request is made.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.VallelixService
import com.vallelix.api.webservice.VallelixServiceCo
import com.vallelix.dagger.IoScheduler
import com.vallelix.module.data.model.api.response.UserSettingsResponse
import com.vallelix.storage.IDBHandler
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Scheduler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class UpdateUserSettingsUseCase(
    private val api: VallelixService,
    private val apiCo: VallelixServiceCo,
    private val dbHandler: IDBHandler,
    @IoScheduler private val scheduler: Scheduler,
) {
    /**
     * An exception thrown inside Completable.create reaches subscribers as onError, so a missing
     * active user becomes an error signal. subscribeOn runs the lookup and the enqueue on
     * scheduler. observeOn delivers the completion on that scheduler, whatever thread Retrofit
     * calls back on.
     */
    fun execute(networkEid: String, settings: UserSettingsResponse): Completable =
        Completable.create { emitter ->
            api.updateSettings(
                networkEid,
                dbHandler.activeProfileUser?.eid ?: throw IllegalStateException("No user found"),
                settings
            )
                .enqueue(updateSettingsCallback(emitter))
        }
            .subscribeOn(scheduler)
            .observeOn(scheduler)

    /**
     * The value returned by apiCo.updateSettings is not used.
     */
    suspend fun executeCo(networkEid: String, settings: UserSettingsResponse) {
        apiCo.updateSettings(
            networkEid,
            dbHandler.activeProfileUser?.eid
                ?: throw IllegalStateException("No user found"),
            settings
        )
    }

    // Forwards the outcome of the settings call to the Completable emitter.
    private fun <T> updateSettingsCallback(emitter: CompletableEmitter): Callback<T> =
        object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // A non-successful HTTP status counts as failure and is wrapped in HttpException,
                // which keeps the response and status code available to the subscriber.
                if (response.isSuccessful) emitter.onComplete() else emitter.onError(HttpException(response))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // Covers failures where no HTTP response arrived, such as a network error or a
                // cancelled call.
                emitter.onError(t)
            }
        }
}
