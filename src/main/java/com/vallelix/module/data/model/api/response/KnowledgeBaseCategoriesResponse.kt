/*
 * Gson model of a list of knowledge base categories wrapped in a "_embedded" object. Each category
 * record renames several JSON keys, such as iconType to iconName and coverImageUrl to
 * headerBackgroundUrl.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

data class KnowledgeBaseCategoriesResponse(
    @SerializedName("_embedded")
    val embedded: Embedded?,
) {

    data class Embedded(
        @SerializedName("knowledge_base_categories")
        val knowledgeBaseCategories: List<KnowledgeBaseCategoryResponse>,
    ) {

        data class KnowledgeBaseCategoryResponse(
            @SerializedName("EID")
            val eid: String,
            @SerializedName("parentKnowledgeBaseCategoryEID")
            val parentCategoryEID: String?,
            val title: String,
            val description: String?,
            val iconColor: String,
            @SerializedName("iconType")
            val iconName: String,
            @SerializedName("coverImageUrl")
            val headerBackgroundUrl: String?,
            val numArticles: Int,
            val numSubcategories: Int,
            val numSubArticles: Int,
            val highlightedAt: ZonedDateTime?,
            @SerializedName("_embedded")
            val embedded: MessageResponse.Embedded?,
        )
    }
}
