/*
 * Wraps the Play in-app update API so that callers first check whether an immediate update applies
 * and then launch it. checkForUpdate tests Play Services, awaits the update info and maps it to an
 * UpdateCheckResult. The AppUpdateInfo carried by UpdateAvailable or UpdateInProgress is what
 * requestImmediateUpdate needs to start the flow through an activity result launcher. Errors are
 * reported and come back as a failed Result or false instead of being thrown.
 */
package com.vallelix.feature.updating

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.vallelix.feature.updating.UpdateCheckResult.NoUpdate
import com.vallelix.feature.updating.UpdateCheckResult.UpdateAvailable
import com.vallelix.feature.updating.UpdateCheckResult.UpdateInProgress
import com.vallelix.util.Logger
import kotlinx.coroutines.tasks.await

class AppUpdateHelper(
    private val appUpdateManager: AppUpdateManager,
    private val playServicesChecker: PlayServicesAvailabilityChecker,
    private val logger: Logger
) {

    init {
        // The tag is set at construction, before any method here logs.
        logger.setTag(TAG)
    }

    /**
     * Missing Play Services gives a failure holding IllegalStateException; an exception from the
     * query is reported and wrapped. Neither case throws to the caller.
     */
    suspend fun checkForUpdate(): Result<UpdateCheckResult> {
        return try {
            if (!playServicesChecker.isAvailable()) {
                logger.logBreadcrumbs("Google Play Services are not available")
                return Result.failure(IllegalStateException("Google Play Services are not available"))
            }
            logger.logBreadcrumbs("Checking for updates")
            // await suspends until the Play task completes; a failed task throws, so control goes
            // to the catch block.
            val appUpdateInfo = appUpdateManager.appUpdateInfo.await()
            logger.logBreadcrumbs("Checking for updates -> Success")
            Result.success(resolveUpdateCheckResult(appUpdateInfo))
        } catch (e: Exception) {
            logger.logBreadcrumbs("Checking for updates -> Failure: ${e.message ?: "Unknown error"}")
            logger.report("Exception while checking for app updates", e)
            Result.failure(e)
        }
    }

    /**
     * Only the IMMEDIATE type is considered. For example, UPDATE_AVAILABLE where immediate updates
     * are not allowed maps to NoUpdate, the same as UPDATE_NOT_AVAILABLE.
     */
    private fun resolveUpdateCheckResult(appUpdateInfo: AppUpdateInfo): UpdateCheckResult =
        when (val updateAvailability = appUpdateInfo.updateAvailability()) {
            UpdateAvailability.UPDATE_AVAILABLE -> {
                val isAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                logger.logBreadcrumbs("UPDATE_AVAILABLE, updateType=${AppUpdateType.IMMEDIATE}, isUpdateTypeAllowed=$isAllowed")
                if (isAllowed) UpdateAvailable(appUpdateInfo) else NoUpdate
            }
            // An update already under way is returned as UpdateInProgress with its info, which can
            // be passed to requestImmediateUpdate to resume it.
            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                val isAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                logger.logBreadcrumbs(
                    "DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, updateType=${AppUpdateType.IMMEDIATE}, isUpdateTypeAllowed=$isAllowed"
                )
                if (isAllowed) UpdateInProgress(appUpdateInfo) else NoUpdate
            }
            else -> {
                logger.logBreadcrumbs(
                    "updateAvailability=$updateAvailability, " +
                        "updateType=${AppUpdateType.IMMEDIATE}"
                )
                NoUpdate
            }
        }

    /**
     * Returns true only if the update manager reports that the flow started; the user's choice
     * arrives later through resultLauncher.
     */
    fun requestImmediateUpdate(
        appUpdateInfo: AppUpdateInfo,
        resultLauncher: ActivityResultLauncher<IntentSenderRequest>
    ): Boolean {
        return runCatching {
            // The options name IMMEDIATE, the same type that resolveUpdateCheckResult checks with
            // isUpdateTypeAllowed.
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                resultLauncher,
                AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
            )
        }.getOrElse { e ->
            // Any failure is reported instead of thrown; false tells the caller
            // that the update flow was not started.
            logger.report("Failed to start immediate update", e)
            false
        }
    }

    companion object {

        private val TAG = AppUpdateHelper::class.java.name
    }
}
