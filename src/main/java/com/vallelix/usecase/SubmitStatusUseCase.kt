/*
 * Publishes the user's presence as a JSON "presence" event on the emitter socket, built from the
 * active user, the stored access token and the socket's connection id. execute returns early when
 * the access token is invalid or the socket has no connection id. When the token is the reason, it
 * registers a preferences listener that calls execute again once the encrypted access token
 * changes and is valid. The user lookup runs on the IO scheduler, and failures are only logged.
 */
package com.vallelix.usecase

import android.content.SharedPreferences
import com.vallelix.controller.push.PushProvider
import com.vallelix.dagger.IoScheduler
import com.vallelix.service.emitter.EmitterSocket
import com.vallelix.util.Logger
import com.vallelix.util.SharedStorageUtils
import io.reactivex.rxjava3.core.Scheduler
import org.json.JSONObject

class SubmitStatusUseCase(
    @IoScheduler private val ioScheduler: Scheduler,
    private val emitterSocket: EmitterSocket,
    private val sharedStorageUtils: SharedStorageUtils,
    private val getUserUseCase: GetActiveUserUseCaseRx,
    private val pushProvider: PushProvider,
) {
    fun execute(userStatus: UserStatus) {
        // Each call first removes the listener, so it is registered again only when the token
        // check below fails.
        sharedStorageUtils.unregisterOnSharedPreferenceChangeListener(tokenListener)
        if (!sharedStorageUtils.isAccessTokenValid() || emitterSocket.connectionId == null) {
            // retry once a valid access token is stored
            if (!sharedStorageUtils.isAccessTokenValid()) {
                // A missing connection id with a valid token schedules no retry; the call is
                // dropped.
                sharedStorageUtils.registerOnSharedPreferenceChangeListener(tokenListener)
            }
            return
        }
        getUserUseCase.execute()
            .subscribeOn(ioScheduler)
            .map { user ->
                val presence = JSONObject()
                    .put("accessToken", sharedStorageUtils.getValidAccessToken())
                    .put("connectionId", emitterSocket.connectionId)
                    .put("deviceType", "phone")
                    .put("network", userStatus.network ?: sharedStorageUtils.getNetworkEid())
                    .put("status", userStatus.status)
                    .put("user", user.eid)

                // deviceId is added only when the push provider returns a non-null id.
                pushProvider.getPushID()?.let {
                    presence.put("deviceId", it)
                }

                emitterSocket.emit("presence", presence)
                Logger.debug(tag, presence.toString())
            }
            .onErrorReturn { throwable: Throwable ->
                Logger.debug(tag, throwable.message ?: "unable to get user")
            }
            .subscribe()
    }

    private val tokenListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if ("access_token_encrypted" == key &&
            sharedStorageUtils.isAccessTokenValid()
        ) {
            // The retry always sends Online with no network, so the caller's original status and
            // network are not kept.
            execute(UserStatus.Online())
        }
    }

    /**
     * A null network makes the payload fall back to the stored network eid.
     */
    sealed class UserStatus(val status: String, open val network: String?) {
        data class Online(override val network: String? = null) : UserStatus("online", network)
        data class Offline(override val network: String? = null) : UserStatus("offline", network)
    }

    companion object {
        @JvmStatic
        var tag: String = SubmitStatusUseCase::class.java.name
    }
}
