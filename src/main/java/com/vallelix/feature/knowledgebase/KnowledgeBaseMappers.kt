/*
 * Turns knowledge base domain models into UI models, resolving plural strings, font icons and
 * formatted dates through the injected helpers. Category mapping is the shared piece: page tiles
 * and search results both pass their category and parent category through mapToCategoryUiModel.
 * That method in turn recurses into each category's own parent. Display text is assembled in two
 * places: the subcategory and article subtitle, and a page tile's "date • by author" line.
 */
package com.vallelix.feature.knowledgebase

import android.content.Context
import com.vallelix.feature.knowledgebase.search.KnowledgeBaseSearchUiModel
import com.vallelix.module.data.model.domain.PageModel
import com.vallelix.module.data.model.domain.knowledgebase.KnowledgeBaseCategoryModel
import com.vallelix.module.data.model.domain.knowledgebase.KnowledgeBaseSearchModel
import com.vallelix.ui.models.CustomPageTileUiModel
import com.vallelix.ui.models.KnowledgeBaseCategoryUIModel
import com.vallelix.ui.models.mappers.CommonMappers
import com.vallelix.usecase.StringProvider
import com.vallelix.util.DateUtil
import com.vallelix.util.FontAwesome
import com.vallelix.util.helper.stripBodyHtml
import java.time.ZoneId
import nl.vallelix.libema.R

class KnowledgeBaseMappers(
    private val context: Context,
    private val fontAwesome: FontAwesome,
    private val commonMappers: CommonMappers,
    private val dateUtil: DateUtil,
    private val stringProvider: StringProvider
) {

    /**
     * Recursion follows parentCategory until a category has none, so a chain of two ancestors
     * yields two nested UI models.
     */
    fun mapToCategoryUiModel(model: KnowledgeBaseCategoryModel): KnowledgeBaseCategoryUIModel = with(receiver = model) {
        val subtitle = formatSubcategoriesAndArticlesSubtitle(numSubCategories, numArticles, numSubArticles, context)
        KnowledgeBaseCategoryUIModel(
            eid = eid,
            parentCategoryEID = parentCategoryEID,
            title = title,
            description = description,
            iconColor = iconColor,
            fontIcon = fontAwesome.getKnowledgeBaseFontIconCode(iconName),
            headerBackgroundUrl = headerBackgroundUrl.orEmpty(),
            subtitle = subtitle,
            numSubCategories = numSubCategories,
            numArticles = numArticles,
            numSubArticles = numSubArticles,
            isHighlighted = highlightedAt != null,
            recipientsBadge = commonMappers.recipientsBadge(model),
            parentCategory = parentCategory?.let { mapToCategoryUiModel(it) }
        )
    }

    /**
     * Returns null when there are no subcategories and no articles at all. For example, 2
     * subcategories and 3 + 4 articles give both plural strings joined by " | ".
     */
    fun formatSubcategoriesAndArticlesSubtitle(
        numSubCategories: Int,
        numArticles: Int,
        numSubArticles: Int,
        context: Context
    ): String? {
        val subcategoriesText = numSubCategories.takeIf { it > 0 }?.let {
            context.resources.getQuantityString(R.plurals.SUBCATEGORY_COUNT, it, it)
        }
        // Direct and nested articles are counted together, so 0 + 5 still produces an article text
        // for 5.
        val articlesText = (numArticles + numSubArticles).takeIf { it > 0 }?.let {
            context.resources.getQuantityString(R.plurals.ARTICLE_COUNT, it, it)
        }

        // Either part may be missing; with only one present, no separator appears.
        return listOf(subcategoriesText, articlesText).filterNotNull()
            .takeIf { it.isNotEmpty() }
            ?.joinToString(separator = " | ")
    }

    fun mapToPageTileUiModel(model: PageModel): CustomPageTileUiModel {
        // Timestamps are shifted to the device's time zone before the calendar date is taken, so
        // the shown day follows local time.
        val createdDate = model.createdAt?.withZoneSameInstant(ZoneId.systemDefault())?.toLocalDate()?.let {
            dateUtil.formatDateLong(it)
        }.orEmpty()
        val createdBy = model.creator?.name?.fullName.orEmpty()

        val modifiedDate = model.modifiedAt?.withZoneSameInstant(ZoneId.systemDefault())?.toLocalDate()?.let {
            dateUtil.formatDateLong(it)
        }
        val modifiedBy = model.modifier?.name?.fullName

        // Date and author fall back separately, so a page with modifiedAt but no modifier shows
        // the modified date with the creator's name.
        val formattedDate = modifiedDate ?: createdDate
        val author = modifiedBy ?: createdBy
        val by = stringProvider.getStringById(R.string.BY_NAME, author)
        // If neither date is available, createdDate is empty and the subtitle begins with " • ".
        val formattedSubtitle = "$formattedDate • $by"

        // mentions is always empty here; title and coverImageUrl are passed by position as the
        // third and fourth constructor arguments.
        return CustomPageTileUiModel(
            eid = model.eid,
            body = model.stripBodyHtml(),
            model.title,
            model.coverImageUrl,
            mentions = listOf(),
            type = model.type,
            permissions = model.permissions,
            category = model.category?.let { mapToCategoryUiModel(it) },
            parentCategory = model.parentCategory?.let { mapToCategoryUiModel(it) },
            creatorEid = model.creator?.eid.orEmpty(),
            createdAt = createdDate,
            creatorName = createdBy,
            modifierEid = model.modifier?.eid,
            modifiedAt = modifiedDate,
            modifierName = modifiedBy,
            lastModifiedDetails = formattedSubtitle
        )
    }

    /**
     * Both category references go through the recursive category mapper, and either may be null.
     */
    fun mapToSearchUiModel(model: KnowledgeBaseSearchModel) = with(model) {
        KnowledgeBaseSearchUiModel(eid, title, parentCategory?.let { mapToCategoryUiModel(it) }, category?.let { mapToCategoryUiModel(it) })
    }
}
