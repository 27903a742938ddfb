/*
 * A suspend pass-through that fetches one custom page of a network by its eid from
 * CustomPageService and returns the response unchanged.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.CustomPageService
import com.vallelix.module.data.model.api.response.CustomPageResponse

class FetchCustomPageUseCase(
    private val customPageService: CustomPageService
) {
    suspend fun execute(networkEid: String, pageEid: String): CustomPageResponse {
        return customPageService.getPageByEid(
            networkEid = networkEid,
            pageEid = pageEid
        )
    }
}
