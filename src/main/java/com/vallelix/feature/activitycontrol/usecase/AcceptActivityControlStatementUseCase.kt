/*
 * Accepts the statement through the service, then marks it accepted in the repository, so the
 * local flag is set only after the service call returns without throwing.
 */
package com.vallelix.feature.activitycontrol.usecase

import com.vallelix.api.webservice.ActivityControlService
import com.vallelix.feature.activitycontrol.LockoutRepository

class AcceptActivityControlStatementUseCase(
    private val activityControlService: ActivityControlService,
    private val lockoutRepository: LockoutRepository,
) {
    suspend fun execute(
        networkEid: String,
        userEid: String,
    ) {
        activityControlService.acceptActivityControlStatement(networkEid, userEid)
        lockoutRepository.setActivityStatementAccepted(true)
    }
}
