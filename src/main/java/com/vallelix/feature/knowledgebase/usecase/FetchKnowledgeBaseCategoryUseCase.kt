/*
 * Fetches a single knowledge base category by network and category eid and returns it as a domain
 * model, without storing it.
 */
package com.vallelix.feature.knowledgebase.usecase

import com.vallelix.api.webservice.KnowledgeBaseService
import com.vallelix.module.data.model.domain.knowledgebase.KnowledgeBaseCategoryModel
import com.vallelix.module.data.model.domain.toModel

class FetchKnowledgeBaseCategoryUseCase(
    private val knowledgeBaseService: KnowledgeBaseService
) {

    suspend fun execute(
        networkEid: String,
        categoryEid: String
    ): KnowledgeBaseCategoryModel =
        knowledgeBaseService.getKnowledgeBaseCategory(networkEid, categoryEid).toModel()
}
