/*
 * Result of an update check. Both update cases keep the AppUpdateInfo that requestImmediateUpdate
 * needs, while NoUpdate carries nothing.
 */
package com.vallelix.feature.updating

import com.google.android.play.core.appupdate.AppUpdateInfo

sealed class UpdateCheckResult {
    data class UpdateAvailable(val appUpdateInfo: AppUpdateInfo) : UpdateCheckResult()
    data object NoUpdate : UpdateCheckResult()
    data class UpdateInProgress(val appUpdateInfo: AppUpdateInfo) : UpdateCheckResult()
}
