/*
 * Fetches one knowledge base page by network and page id, returning the custom page service's
 * response as is, without storing it.
 */
package com.vallelix.usecase.knowledgebase

import com.vallelix.api.webservice.CustomPageService
import com.vallelix.module.data.model.api.response.CustomPageResponse

class FetchKnowledgeBasePageUseCase(private val customPageService: CustomPageService) {
    suspend fun execute(networkEid: String, pageEid: String): CustomPageResponse {
        return customPageService.getKnowledgeBasePageByEid(networkEid, pageEid)
    }
}
