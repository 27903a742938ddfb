/*
 * Extends the category-bearing message model with an optional parent category, so both levels can
 * be read.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.domain.knowledgebase.KnowledgeBaseCategoryModel

interface HasKnowledgeBaseCategoryAndParentCategoryModel : HasKnowledgeBaseCategoryModel {
    val parentCategory: KnowledgeBaseCategoryModel?
}
