package com.vallelix.ui.models

/**
 * A page with its knowledge base category and that category's parent.
 */
interface HasCategoryAndParentCategory : HasKnowledgeBaseCategory {
    val parentCategory: KnowledgeBaseCategoryUIModel?
}
