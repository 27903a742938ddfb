/*
 * Adapts a MessageResponse into a model holding a knowledge base category and its parent, with
 * shared message fields delegated to LegacyMessageModel.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.knowledgebase.KnowledgeBaseCategoryModel

internal class LegacyHasKnowledgeBaseParentCategoryModel(message: MessageResponse) :
    HasKnowledgeBaseCategoryAndParentCategoryModel,
    MessageModel by LegacyMessageModel(message) {
    override val category: KnowledgeBaseCategoryModel? =
        message.embedded?.knowledgeBaseCategory?.toModel()
    /**
     * Only the first embedded parent is used; an empty or absent parent list, or no category,
     * gives null.
     */
    override val parentCategory: KnowledgeBaseCategoryModel? =
        message.embedded?.knowledgeBaseCategory?.embedded?.knowledgeBaseCategoryParent?.firstOrNull()
            ?.toModel()
}
