/*
 * Loads the knowledge base home for a network from the web service, converts the response to its
 * domain model with toModel, and saves that model through the knowledge base repository.
 */
package com.vallelix.feature.knowledgebase.usecase

import com.vallelix.api.webservice.KnowledgeBaseService
import com.vallelix.module.data.model.domain.toModel
import com.vallelix.storage.repository.knowledgebase.KnowledgeBaseRepository

class LoadKnowledgeBaseHomeUseCase(
    private val knowledgeBaseService: KnowledgeBaseService,
    private val knowledgeBaseRepository: KnowledgeBaseRepository,
) {
    suspend fun execute(networkEid: String) {
        val response = knowledgeBaseService.getKnowledgeBaseHome(networkEid)

        knowledgeBaseRepository.saveHome(response.toModel())
    }
}
