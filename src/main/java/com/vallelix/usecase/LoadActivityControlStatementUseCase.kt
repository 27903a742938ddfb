package com.vallelix.usecase

import com.vallelix.api.webservice.ActivityControlService
import com.vallelix.module.data.model.api.response.ActivityControlStatementResponse

/**
 * Fetches the activity control statement from the service.
 */
class LoadActivityControlStatementUseCase(
    private val activityControlService: ActivityControlService,
) {

    /**
     * networkEid may be null and is passed through unchanged.
     */
    suspend fun execute(networkEid: String?): ActivityControlStatementResponse =
        activityControlService.getActivityControlStatement(requireNotNull(networkEid))
}
