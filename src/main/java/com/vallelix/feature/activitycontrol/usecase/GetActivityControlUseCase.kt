/*
 * Asks the activity-control service for a network's conditions in the given timezone, reduces the
 * response to a locked-out flag and writes that flag to the lockout repository; if the call
 * throws, the stored flag is left unchanged.
 */
package com.vallelix.feature.activitycontrol.usecase

import com.vallelix.api.webservice.ActivityControlService
import com.vallelix.feature.activitycontrol.LockoutRepository
import com.vallelix.module.data.model.api.response.ActivityControlResponse

class GetActivityControlUseCase(
    private val activityControlService: ActivityControlService,
    private val lockoutRepository: LockoutRepository
) {

    suspend fun execute(
        networkEid: String?,
        timezone: String?
    ) {
        // Both arguments must be non-null; requireNotNull throws before any request is made.
        val result = activityControlService
            .getActivityControlConditions(requireNotNull(networkEid), requireNotNull(timezone))

        lockoutRepository.setDailyUsageExceed(
            isLockedOut(result)
        )
    }

    private fun isLockedOut(response: ActivityControlResponse): Boolean {
        val activityControl = response._embedded
            ?.networkProfile
            ?.activityControl
            ?: return false

        val duration = activityControl.durationSeconds
        val limit = activityControl.limitSeconds

        if (duration == null || limit == null) return false

        if (activityControl.exempt) {
            return false
        }

        // Example: 3600 seconds used against a 3600-second limit counts as locked out.
        return duration >= limit
    }
}
