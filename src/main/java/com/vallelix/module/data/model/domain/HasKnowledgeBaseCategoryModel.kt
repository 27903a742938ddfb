/*
 * Adds an optional knowledge base category to a message model.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.domain.knowledgebase.KnowledgeBaseCategoryModel

interface HasKnowledgeBaseCategoryModel : MessageModel {
    val category: KnowledgeBaseCategoryModel?
}
