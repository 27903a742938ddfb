/*
 * Retrofit endpoints that load a network's custom page by id in two shapes and mark a page as
 * viewed. The knowledge base variant asks for everything the plain variant does. On top of that it
 * requests the categories and each category's parent, the creator and modifier names, and the
 * creation and modification times. Both variants cap embedded images, videos and files at 100
 * each.
 */
package com.vallelix.api.webservice

import com.vallelix.module.data.model.api.response.CustomPageResponse

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CustomPageService {

    @GET("networks/{networkEID}/pages/{pageEid}/?embed=knowledge_base_categories,images,videos,files,recipients,translations,language,knowledge_base_categories.parent_knowledge_base_category,creator,modifier&properties[self]=pageType,body,title,coverImageUrl,createdAt,modifiedAt&properties[knowledge_base_categories]=title,iconColor,iconType&properties[knowledge_base_categories.parent_knowledge_base_category]=title,iconColor,iconType&properties[images]=type,file,messageType&properties[videos]=type,file,messageType&properties[files]=type,file,messageType&properties[recipients]=type,name&properties[creator]=fullName&properties[modifier]=fullName&limit[images]=100&limit[videos]=100&limit[files]=100")
    suspend fun getKnowledgeBasePageByEid(
        @Path("networkEID") networkEid: String,
        @Path("pageEid") pageEid: String
    ): CustomPageResponse

    @GET("networks/{networkEID}/pages/{pageEid}/?embed=images,videos,files,recipients,translations,language&properties[self]=pageType,body,title,coverImageUrl&properties[images]=type,file,messageType&properties[videos]=type,file,messageType&properties[files]=type,file,messageType&properties[recipients]=type,name&limit[images]=100&limit[videos]=100&limit[files]=100")
    suspend fun getPageByEid(
        @Path("networkEID") networkEid: String,
        @Path("pageEid") pageEid: String
    ): CustomPageResponse

    /**
     * Unlike the Response<Unit> actions in the other services, markviewed parses its reply as a
     * CustomPageResponse.
     */
    @POST("networks/{networkEID}/pages/{pageEid}/markviewed")
    suspend fun markPageAsViewed(
        @Path("networkEID") networkEid: String,
        @Path("pageEid") pageEid: String
    ): CustomPageResponse
}
