package com.vallelix.ui.models

/**
 * A page filed in a knowledge base category; null when it is in none.
 */
interface HasKnowledgeBaseCategory : Message {
    val category: KnowledgeBaseCategoryUIModel?
}
