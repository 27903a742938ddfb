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
     * The service's path needs a network eid: a null one fails with IllegalArgumentException, which
     * the caller reports as a content error.
     */
    suspend fun execute(networkEid: String?): ActivityControlStatementResponse =
        activityControlService.getActivityControlStatement(requireNotNull(networkEid))
}
