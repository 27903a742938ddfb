/*
 * Sends the current push id to the backend through UpdateDeviceUseCase. This happens on login, on
 * access token or push token changes, and on app resume while an access token is stored. Every
 * trigger ends in registerDevice. That method reports blank ids to the failure tracker and
 * otherwise runs the update in the application coroutine scope, reporting success or failure to
 * the same tracker. The resume trigger only works after initialize has been called with a
 * lifecycle.
 */
package com.vallelix.controller.push

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.vallelix.dagger.ApplicationScope
import com.vallelix.usecase.UpdateDeviceUseCase
import com.vallelix.util.Logger
import com.vallelix.util.SharedStorageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PushRegistrar(
    private val updateDeviceUseCase: UpdateDeviceUseCase,
    private val sharedStorageUtils: SharedStorageUtils,
    private val pushProvider: PushProvider,
    private val logger: Logger,
    private val failureTracker: PushRegistrationFailureTracker,
    @ApplicationScope private val coroutineScope: CoroutineScope,
) {
    /**
     * Kept so registerLifecycleObserver adds an observer only once, however often initialize is
     * called.
     */
    private var lifecycleObserver: DefaultLifecycleObserver? = null

    init {
        logger.setTag(TAG)
    }

    private fun getPushId(): String? = pushProvider.getPushID()

    fun initialize(lifecycle: Lifecycle) {
        registerLifecycleObserver(lifecycle)
    }

    fun onLoggedIn() {
        logger.logBreadcrumbs("PushRegistrar.onLoggedIn()")
        registerDevice()
    }

    fun onPushIdUpdated(pushId: String) {
        logger.logBreadcrumbs("PushRegistrar.onPushIdUpdated()")
        // Registers the token passed in rather than reading the provider again. Unlike onLoggedIn
        // and onAccessTokenUpdated, this path requires a stored access token.
        if (sharedStorageUtils.isAccessTokenStored()) {
            registerDevice(pushId)
        } else {
            logger.logBreadcrumbs("PushRegistrar.onPushIdUpdated() Error: not logged in")
        }
    }

    fun onAccessTokenUpdated() {
        logger.logBreadcrumbs("PushRegistrar.onAccessTokenUpdated()")
        registerDevice()
    }

    private fun onAppResume() {
        logger.logBreadcrumbs("PushRegistrar.onAppResume()")
        if (sharedStorageUtils.isAccessTokenStored()) {
            registerDevice()
        }
    }

    private fun registerDeviceIfNeeded() {
        getPushId().let { pushId ->
            if (!isPushIdRegistered(pushId)) {
                logger.debug("pushId not registered: $pushId")
                registerDevice(pushId)
            }
        }
    }

    private fun isPushIdRegistered(pushId: String?): Boolean =
        updateDeviceUseCase.getLastRegisteredDeviceId()?.let { deviceId ->
            !deviceId.isBlank() && deviceId == pushId
        } ?: false

    private fun registerDevice() = registerDevice(getPushId())

    /**
     * A null or blank id never reaches the backend; it is reported as a null push id and the
     * method returns.
     */
    private fun registerDevice(pushId: String?) {
        logger.logBreadcrumbs("PushRegistrar.registerDevice() pushId=${pushId?.redacted()}")
        if (pushId.isNullOrBlank()) {
            failureTracker.reportPushIdNull()
            return
        }
        // The update runs asynchronously, so the provider's registerDevice below is called right
        // after launching, before the result is known.
        coroutineScope.launch {
            updateDeviceUseCase.updateDeviceId(pushId).apply {
                onSuccess { response ->
                    logger.logBreadcrumbs("PushRegistrar.registerDevice() success, deviceId=${response?.deviceId?.redacted()}")
                    failureTracker.onRegistrationSuccess()
                }
                onFailure { failureTracker.reportRegistrationFailed(it) }
            }
        }
        pushProvider.registerDevice()
    }

    /**
     * Masks an id for logs by keeping a quarter of its length at each end. A 20-character id keeps
     * 5 characters on each side, while any id of 8 characters or fewer becomes just '****'.
     */
    private fun String.redacted(): String {
        if (length <= 8) return "****"
        val keep = length / 4
        return "${take(keep)}****${takeLast(keep)}"
    }

    private fun registerLifecycleObserver(lifecycle: Lifecycle) {
        if (lifecycleObserver == null) {
            lifecycleObserver = object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    onAppResume()
                }
            }
            lifecycle.addObserver(lifecycleObserver!!)
        }
    }

    companion object {
        private val TAG = PushRegistrar::class.java.simpleName
    }
}
