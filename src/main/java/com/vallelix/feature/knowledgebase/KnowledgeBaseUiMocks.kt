/*
 * Builds a fixed sample category UI model in which only eid and parentCategory vary. Passing one
 * result as another's parent yields nested sample chains. The counts are fixed at 2 subcategories
 * and no articles. The subtitle is a literal, not derived through
 * formatSubcategoriesAndArticlesSubtitle, so it does not match those counts.
 */
package com.vallelix.feature.knowledgebase

import com.vallelix.ui.models.FontIconCode
import com.vallelix.ui.models.KnowledgeBaseCategoryUIModel
import com.vallelix.util.FontAwesome

object KnowledgeBaseUiMocks {

    fun createKnowledgeBaseCategoryUiModel(
        eid: String = "eid",
        parentCategory: KnowledgeBaseCategoryUIModel? = null
    ): KnowledgeBaseCategoryUIModel = KnowledgeBaseCategoryUIModel(
        eid = eid,
        parentCategoryEID = null,
        title = "Category name",
        description = "Category description",
        iconColor = "#FF0000",
        fontIcon = FontIconCode("unicode", FontAwesome.Companion.IconFontRes.vallelix),
        headerBackgroundUrl = "headerBackgroundUrl",
        subtitle = "subtitle",
        numSubCategories = 2,
        numArticles = 0,
        numSubArticles = 0,
        isHighlighted = false,
        recipientsBadge = null,
        parentCategory = parentCategory
    )
}
