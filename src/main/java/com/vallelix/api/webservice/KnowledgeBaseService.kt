/*
 * Reads a network's knowledge base: paged article lists, paged category lists, a home view, a
 * single category and highlighted categories. The list calls build embed and properties selections
 * into the URL, so each article comes with its categories, their parent category and its creator
 * and modifier names, and each category comes with its parent. Dynamic paging, filter and sort
 * values are appended after those fixed parameters.
 */
package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.response.KnowledgeBaseCategoriesResponse
import com.vallelix.module.data.model.api.response.KnowledgeBaseHomeResponse
import com.vallelix.module.data.model.api.response.KnowledgeBasePagesResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface KnowledgeBaseService {

    /**
     * Only pageType, body, title, cover image and timestamps are requested for each article, so a
     * further article field needs an addition to the matching properties[...] string here.
     */
    @GET("networks/{eid}/knowledge-base/pages/" +
        "?embed=knowledge_base_page,knowledge_base_page.knowledge_base_categories,knowledge_base_page.knowledge_base_categories.parent_knowledge_base_category,knowledge_base_page.creator,knowledge_base_page.modifier" +
        "&properties[knowledge_base_page]=pageType,body,title,coverImageUrl,createdAt,modifiedAt" +
        "&properties[knowledge_base_page.knowledge_base_categories]=parentKnowledgeBaseCategoryEID,title,description,iconColor,iconType" +
        "&properties[knowledge_base_page.knowledge_base_categories.parent_knowledge_base_category]=title,description,iconColor,iconType" +
        "&properties[knowledge_base_page.creator]=fullName" +
        "&properties[knowledge_base_page.modifier]=fullName"
    )
    /**
     * A null categoryEid or an empty sortParams adds nothing to the query; sortParams keys are
     * sent as given.
     */
    suspend fun getKnowledgeBasePages(
        @Path("eid") networkEid: String,
        @Query("status") status: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("categoryEID") categoryEid: String? = null,
        @QueryMap sortParams: Map<String, String> = emptyMap(),
    ): KnowledgeBasePagesResponse

    @GET("networks/{eid}/knowledge-base/categories/" +
        "?embed=knowledge_base_categories,knowledge_base_categories.parent_knowledge_base_category" +
        "&properties[knowledge_base_categories]=title,iconColor,iconType,coverImageUrl,numArticles,numSubArticles,numSubcategories,highlightedAt" +
        "&properties[knowledge_base_categories.parent_knowledge_base_category]=title,iconColor,iconType,coverImageUrl,numArticles,numSubArticles,numSubcategories,highlightedAt")
    /**
     * categoryEid is sent as parentKnowledgeBaseCategoryEID, so a value lists that category's
     * subcategories, while null leaves the filter out.
     */
    suspend fun getKnowledgeBaseCategories(
        @Path("eid") networkEid: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("parentKnowledgeBaseCategoryEID") categoryEid: String? = null,
        @QueryMap sortParams: Map<String, String> = emptyMap(),
    ): KnowledgeBaseCategoriesResponse

    @GET("networks/{eid}/knowledge-base/home/")
    suspend fun getKnowledgeBaseHome(
        @Path("eid") networkEid: String
    ): KnowledgeBaseHomeResponse

    @GET("networks/{eid}/knowledge-base/categories/{categoryEid}" +
        "/?embed=groups,parent_knowledge_base_category")
    /**
     * Returns the same per-category type used in the list response's embedded section, and here
     * embeds the category's groups and its parent.
     */
    suspend fun getKnowledgeBaseCategory(
        @Path("eid") networkEid: String,
        @Path("categoryEid") categoryEid: String
    ): KnowledgeBaseCategoriesResponse.Embedded.KnowledgeBaseCategoryResponse

    @GET("networks/{eid}/knowledge-base/categories/" +
        "?highlighted=true&embed=knowledge_base_categories,knowledge_base_categories.parent_knowledge_base_category" +
        "&properties[knowledge_base_categories]=title,iconColor,iconType,coverImageUrl" +
        "&properties[knowledge_base_categories.parent_knowledge_base_category]=title,iconColor,iconType")
    /**
     * highlighted=true is fixed in the URL, and fewer properties are requested than in
     * getKnowledgeBaseCategories, so counts and highlightedAt are absent from these results.
     */
    suspend fun getHighlightedCategories(
        @Path("eid") networkEid: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): KnowledgeBaseCategoriesResponse
}
