/*
 * Holds a search hit's eid and title with an optional category and parent category. As a plain
 * class, it defines value equality by hand over all four fields, with hashCode kept consistent.
 */
package com.vallelix.module.data.model.domain.knowledgebase

class KnowledgeBaseSearchModel(
    val eid: String,
    val title: String,
    val category: KnowledgeBaseCategoryModel?,
    val parentCategory: KnowledgeBaseCategoryModel?
) {
    /**
     * A null category adds 0; a non-null one uses KnowledgeBaseCategoryModel's own field-based
     * hashCode.
     */
    override fun hashCode(): Int {
        var result = eid.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (parentCategory?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is-check rejects null and lets the smart cast read the other instance's fields
        // below.
        if (other !is KnowledgeBaseSearchModel) return false
        if (other.eid != eid) return false
        if (other.title != title) return false
        if (other.category != category) return false
        return other.parentCategory == parentCategory
    }

}
