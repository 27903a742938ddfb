/*
 * Caches the Firebase messaging token as the push id. getPushID returns the cached value at once.
 * While that value is null, getPushID also starts an asynchronous token fetch that fills the cache
 * when it completes, so callers may see null until the fetch finishes or setNewPushId stores a
 * token.
 */
package com.vallelix.controller.push

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.vallelix.util.Logger

class FirebasePushProvider : PushProvider {

    /**
     * Null until a fetch succeeds or setNewPushId runs; deRegisterDevice clears it.
     */
    private var internalPushId: String? = null

    override fun registerDevice() {
        // no-op
    }

    override fun deRegisterDevice() {
        internalPushId = null
        FirebaseMessaging.getInstance().deleteToken()
    }

    override fun getPushID(): String? {
        if (internalPushId == null) {
            // Every call made while the cache is empty attaches a fresh set of listeners. Only the
            // complete listener stores the token; the others just leave breadcrumbs.
            val task = FirebaseMessaging.getInstance().token
            task.addOnCompleteListener { handleToken(it) }
            task.addOnCanceledListener {
                Logger.logBreadcrumbs(
                    message = "FirebaseMessaging: OnCanceledListener",
                )
            }
            task.addOnSuccessListener {
                Logger.logBreadcrumbs(
                    message = "FirebaseMessaging: OnSuccessListener",
                )
            }
            task.addOnFailureListener {
                Logger.logBreadcrumbs(
                    message = "FirebaseMessaging: OnFailureListener",
                )
            }
        }
        // Returns the value cached before this call, which the fetch just started cannot have
        // changed yet.
        return internalPushId
    }

    private fun handleToken(task: Task<String>) {
        if (!task.isSuccessful) {
            Logger.reportWarning(
                message = "FirebaseMessaging: Fetching token failed",
                throwable = task.exception,
            )
            return
        }

        try {
            // An exception from reading the result is reported, and the cached id stays as it was.
            internalPushId = task.result
        } catch (e: Exception) {
            Logger.reportWarning(
                message = "FirebaseMessaging: task.result threw an exception",
                throwable = e,
            )
        }
    }

    override fun setNewPushId(pushID: String) {
        internalPushId = pushID
    }
}
