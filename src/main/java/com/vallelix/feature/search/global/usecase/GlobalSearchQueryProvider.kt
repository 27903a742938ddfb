/*
 * Builds the parameter values that SearchService.search receives: the embed list, the result-type
 * filter, per-path property allow-lists and per-type pagination keys. Embed and type values exist
 * for a single SearchItemType, as GlobalSearchForAllResultsUseCase uses them, and as combined
 * strings covering several types. In the combined strings, isStreamChatEnabled removes the
 * conversation entries. The class holds no state, and the allow-list map is a top-level value
 * shared by every call.
 */
package com.vallelix.feature.search.global.usecase

import com.vallelix.usecase.model.SearchItemType

class GlobalSearchQueryProvider {
    /**
     * With isStreamChatEnabled false, the conversation segment sits between the comment and news
     * entries. It carries its own trailing comma, so the empty string used when the flag is true
     * still leaves a well-formed list. The combined list has no knowledge base entries.
     */
    fun provideEmbed(isStreamChatEnabled: Boolean): String {
        val privateMessageActivityType = if (isStreamChatEnabled) {
            ""
        } else {
            "conversations.lastMessage,conversations.lastMessage.author,"
        }

        return "users," +
            "messages:update,messages:update.author," +
            "messages:comment.author,messages:comment.parent," +
            privateMessageActivityType +
            "messages:news,messages:file:document,messages:event," +
            "messages:file:image,messages:file:video,groups:basic," +
            "groups:business_unit,groups:any_department,messages:poll,messages:poll.author"
    }

    /**
     * Embed paths for one type; many reappear inside the properties[...] keys of
     * propertyAllowListMap, such as messages:update.author. UNKNOWN gives an empty string.
     */
    fun provideEmbed(type: SearchItemType) = when (type) {
        SearchItemType.USER -> "users"
        SearchItemType.UPDATE -> "messages:update,messages:update.author"
        SearchItemType.COMMENT -> "messages:comment.author,messages:comment.parent"
        SearchItemType.NEWS -> "messages:news"
        SearchItemType.PRIVATE_MESSAGE -> "conversations.lastMessage,conversations.lastMessage.author"
        SearchItemType.DOCUMENT -> "messages:file:document"
        SearchItemType.EVENT -> "messages:event"
        SearchItemType.IMAGE -> "messages:file:image"
        SearchItemType.VIDEO -> "messages:file:video"
        SearchItemType.GROUP -> "groups:basic"
        SearchItemType.BUSINESS_UNIT -> "groups:business_unit"
        SearchItemType.DEPARTMENT -> "groups:any_department"
        SearchItemType.POLL -> "messages:poll,messages:poll.author"
        SearchItemType.KNOWLEDGE_BASE_ARTICLE -> "knowledge_base_articles,knowledge_base_articles.knowledge_base_categories,knowledge_base_articles.knowledge_base_categories.parent_knowledge_base_category"
        SearchItemType.UNKNOWN -> ""
    }

    /**
     * Returns the whole map whatever the type, so a single-type search still sends allow-lists for
     * every listed path.
     */
    fun provideAllowList() = propertyAllowListMap

    /**
     * Example: NEWS with offset 40 and limit 20 gives offset[messages:news] to 40 and
     * limit[messages:news] to 20. For UNKNOWN the bracket part is empty, so the keys are plain
     * offset and limit.
     */
    fun providePaginationTypeEmbed(type: SearchItemType, offset: Int, limit: Int) = mapOf(
        "offset" + providePaginationEmbeddedType(type) to offset,
        "limit" + providePaginationEmbeddedType(type) to limit
    )

    /**
     * The conversation>message entry keeps its trailing comma, so dropping it when
     * isStreamChatEnabled is true still leaves a valid comma-separated list.
     * knowledge_base_article is not included here.
     */
    fun provideType(isStreamChatEnabled: Boolean): String {
        val privateMessageActivityType = if (isStreamChatEnabled) {
            ""
        } else {
            "conversation>message,"
        }

        return "user,message:update,message:comment," +
            privateMessageActivityType +
            "message:news,message:file:document,message:event," +
            "message:file:image,message:file:video,group:basic," +
            "group:business_unit,group:any_department,message:poll"
    }

    /**
     * PRIVATE_MESSAGE filters on conversation>message, while its embed and pagination paths are
     * built on conversations.
     */
    fun provideType(type: SearchItemType) = when (type) {
        SearchItemType.USER -> "user"
        SearchItemType.UPDATE -> "message:update"
        SearchItemType.COMMENT -> "message:comment"
        SearchItemType.NEWS -> "message:news"
        SearchItemType.PRIVATE_MESSAGE -> "conversation>message"
        SearchItemType.DOCUMENT -> "message:file:document"
        SearchItemType.EVENT -> "message:event"
        SearchItemType.IMAGE -> "message:file:image"
        SearchItemType.VIDEO -> "message:file:video"
        SearchItemType.GROUP -> "group:basic"
        SearchItemType.BUSINESS_UNIT -> "group:business_unit"
        SearchItemType.DEPARTMENT -> "group:any_department"
        SearchItemType.POLL -> "message:poll"
        SearchItemType.KNOWLEDGE_BASE_ARTICLE -> "knowledge_base_article"
        SearchItemType.UNKNOWN -> ""
    }

    /**
     * Supplies the bracketed suffix for the offset and limit keys. It names only the top-level
     * embedded collection, such as [conversations] rather than conversations.lastMessage, and
     * [messages:poll] without .author.
     */
    private fun providePaginationEmbeddedType(searchItemType: SearchItemType) =
        when (searchItemType) {
            SearchItemType.USER -> "[users]"
            SearchItemType.UPDATE -> "[messages:update]"
            SearchItemType.COMMENT -> "[messages:comment]"
            SearchItemType.NEWS -> "[messages:news]"
            SearchItemType.PRIVATE_MESSAGE -> "[conversations]"
            SearchItemType.DOCUMENT -> "[messages:file:document]"
            SearchItemType.EVENT -> "[messages:event]"
            SearchItemType.IMAGE -> "[messages:file:image]"
            SearchItemType.VIDEO -> "[messages:file:video]"
            SearchItemType.GROUP -> "[groups:basic]"
            SearchItemType.BUSINESS_UNIT -> "[groups:business_unit]"
            SearchItemType.DEPARTMENT -> "[groups:any_department]"
            SearchItemType.POLL -> "[messages:poll]"
            SearchItemType.KNOWLEDGE_BASE_ARTICLE -> "[knowledge_base_articles]"
            SearchItemType.UNKNOWN -> ""
        }
}

/**
 * Used for user results and for the authors of updates, comments, polls and conversation last
 * messages.
 */
private const val USER_ALLOW_LIST = "fullName,jobTitle,avatarThumbnailUrl"

private const val UPDATE_ALLOW_LIST = "messageType,created,body"

private const val COMMENT_ALLOW_LIST = "messageType,created,body,parentEID"

/**
 * Only the message type is requested for a comment's parent.
 */
private const val COMMENT_PARENT_ALLOW_LIST = "messageType"

private const val NEWS_ALLOW_LIST = "messageType,created,title,body"

private const val PRIVATE_MESSAGE_ALLOW_LIST = "messageType,created,body"

/**
 * Shared by documents, images and videos.
 */
private const val FILE_ALLOW_LIST = "messageType,created,file"

private const val EVENT_ALLOW_LIST = "messageType,created,title"

/**
 * Shared by groups, business units and departments; these are the fields the mapper's group-like
 * conversions read.
 */
private const val GROUP_ALLOW_LIST = "name,numMembers,emblemThumbnailUrl"

private const val POLL_ALLOW_LIST = "messageType,created,body"

private const val KB_ARTICLE_ALLOW_LIST = "title"

/**
 * Used for a knowledge base article's categories and for their parent category alike.
 */
private const val KB_CATEGORY_ALLOW_LIST = "title,iconColor,iconType"

/**
 * Each key is properties[path] for an embed path, and each value is the comma-separated field
 * names to return for objects at that path.
 */
internal val propertyAllowListMap =
    mapOf(
        "properties[users]" to USER_ALLOW_LIST,
        "properties[messages:update.author]" to USER_ALLOW_LIST,
        "properties[messages:comment.author]" to USER_ALLOW_LIST,
        "properties[messages:comment.parent]" to COMMENT_PARENT_ALLOW_LIST,
        "properties[conversations.lastMessage.author]" to USER_ALLOW_LIST,
        "properties[messages:file:document]" to FILE_ALLOW_LIST,
        "properties[messages:event]" to EVENT_ALLOW_LIST,
        "properties[messages:file:image]" to FILE_ALLOW_LIST,
        "properties[messages:file:video]" to FILE_ALLOW_LIST,
        "properties[groups:basic]" to GROUP_ALLOW_LIST,
        "properties[groups:business_unit]" to GROUP_ALLOW_LIST,
        "properties[groups:any_department]" to GROUP_ALLOW_LIST,
        "properties[messages:poll.author]" to USER_ALLOW_LIST,
        "properties[messages:update]" to UPDATE_ALLOW_LIST,
        "properties[messages:news]" to NEWS_ALLOW_LIST,
        "properties[messages:comment]" to COMMENT_ALLOW_LIST,
        "properties[conversations.lastMessage]" to PRIVATE_MESSAGE_ALLOW_LIST,
        "properties[messages:poll]" to POLL_ALLOW_LIST,
        "properties[knowledge_base_articles]" to KB_ARTICLE_ALLOW_LIST,
        "properties[knowledge_base_articles.knowledge_base_categories]" to KB_CATEGORY_ALLOW_LIST,
        "properties[knowledge_base_articles.knowledge_base_categories.parent_knowledge_base_category]" to KB_CATEGORY_ALLOW_LIST,
    )
