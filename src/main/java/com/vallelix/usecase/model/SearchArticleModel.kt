package com.vallelix.usecase.model

import com.vallelix.module.data.model.domain.HasBodyModel
import com.vallelix.module.data.model.domain.knowledgebase.KnowledgeBaseCategoryModel

/**
 * Search result for a Knowledge Base article
 *
 * @property eid for the Knowledge Base article
 * @property title of the Knowledge Base article
 * @property parentCategory of the Knowledge Base article
 * @property subCategory of the Knowledge Base article
 * @property hasBodyModel with body, mentions, permissions and type from the MessageModel
 */
data class SearchArticleModel(
    override val eid: String,
    val title: String,
    val parentCategory: KnowledgeBaseCategoryModel?,
    val subCategory: KnowledgeBaseCategoryModel?,
    val hasBodyModel: HasBodyModel
) : SearchModelData(), HasBodyModel by hasBodyModel
