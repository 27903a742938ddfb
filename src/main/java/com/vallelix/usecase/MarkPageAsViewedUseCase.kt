/*
 * Marks a custom page viewed on the server, suspending until the call returns; its errors reach
 * the caller.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.CustomPageService

class MarkPageAsViewedUseCase(
    private val customPageService: CustomPageService
) {
    suspend fun execute(networkEid: String, pageEid: String) {
        customPageService.markPageAsViewed(networkEid, pageEid)
    }
}
