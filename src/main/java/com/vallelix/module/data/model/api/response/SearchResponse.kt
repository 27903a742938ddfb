/*
 * Splits a search answer into two parallel halves, per-type hit totals and per-type result lists,
 * keyed by the same wire names so each list can be paired with its total. NumberOfHits and
 * Embedded give every parameter a default, so Kotlin generates a no-argument constructor for them;
 * absent keys then keep 0 or an empty list. meta and embedded themselves have no defaults, so an
 * answer missing "_meta" or "_embedded" leaves them null despite their types.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

/**
 * Global search answer. Each result list sits in "_embedded" under the same key as its embed and
 * pagination parameter ("users", "messages:update", ...); "_meta" holds each type's hit total,
 * which may exceed the page size. Lists missing from the JSON are left empty.
 */
data class SearchResponse(
    @SerializedName("_meta")
    val meta: Meta,
    @SerializedName("_embedded")
    val embedded: Embedded,
) {
    data class Meta(
        val numberOfHits: NumberOfHits,
    ) {
        /**
         * Some names differ from their keys: privateMessages counts "conversations", and updates
         * counts "messages:update". For example, users = 120 with 20 entries in Embedded.users
         * means 100 more users lie on later pages.
         */
        data class NumberOfHits(
            @SerializedName("users") val users: Int = 0,
            @SerializedName("messages:update") val updates: Int = 0,
            @SerializedName("messages:poll") val polls: Int = 0,
            @SerializedName("messages:comment") val comments: Int = 0,
            @SerializedName("messages:news") val news: Int = 0,
            @SerializedName("conversations") val privateMessages: Int = 0,
            @SerializedName("messages:file:document") val documents: Int = 0,
            @SerializedName("messages:event") val events: Int = 0,
            @SerializedName("messages:file:image") val images: Int = 0,
            @SerializedName("messages:file:video") val videos: Int = 0,
            @SerializedName("groups:basic") val groups: Int = 0,
            @SerializedName("groups:business_unit") val businessUnits: Int = 0,
            @SerializedName("groups:any_department") val departments: Int = 0,
            @SerializedName("knowledge_base_articles") val knowledgeBaseArticles: Int = 0,
        )
    }

    /**
     * Message-like results all use MessageResponse, while users, conversations, groups, business
     * units, departments and articles have their own types. Keep every key identical to the
     * matching key in NumberOfHits.
     */
    data class Embedded(
        @SerializedName("users") val users: List<SearchUserResponse> = emptyList(),
        @SerializedName("messages:update") val updates: List<MessageResponse> = emptyList(),
        @SerializedName("messages:poll") val polls: List<MessageResponse> = emptyList(),
        @SerializedName("messages:comment") val comments: List<MessageResponse> = emptyList(),
        @SerializedName("messages:news") val news: List<MessageResponse> = emptyList(),
        @SerializedName("conversations") val conversations: List<SearchConversationResponse> = emptyList(),
        @SerializedName("messages:file:document") val documents: List<MessageResponse> = emptyList(),
        @SerializedName("messages:event") val events: List<MessageResponse> = emptyList(),
        @SerializedName("messages:file:image") val images: List<MessageResponse> = emptyList(),
        @SerializedName("messages:file:video") val videos: List<MessageResponse> = emptyList(),
        @SerializedName("groups:basic") val groups: List<SearchGroupResponse> = emptyList(),
        @SerializedName("groups:business_unit") val businessUnits: List<SearchBusinessUnitResponse> = emptyList(),
        @SerializedName("groups:any_department") val departments: List<SearchDepartmentResponse> = emptyList(),
        @SerializedName("knowledge_base_articles") val knowledgeBaseArticles: List<CustomPageResponse> = emptyList(),
    )
}
