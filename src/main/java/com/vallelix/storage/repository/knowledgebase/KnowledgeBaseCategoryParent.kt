/*
 * Identifies the parent a knowledge base category list belongs to, and gives each variant one
 * parentId string.
 */
package com.vallelix.storage.repository.knowledgebase

sealed class KnowledgeBaseCategoryParent(val parentId: String) {
    data object Highlighted : KnowledgeBaseCategoryParent("highlighted_categories")
    /**
     * parentId is the bare eid, so a Network and a Category with the same eid have the same
     * parentId.
     */
    data class Network(val networkEid: String) : KnowledgeBaseCategoryParent(networkEid)
    data class Category(val categoryEid: String) : KnowledgeBaseCategoryParent(categoryEid)
}
