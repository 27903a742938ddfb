package com.vallelix.feature.search.global.usecase

/**
 * Supplies the type, embed and property allow-list parameters for the global search request. Type
 * and embed vary only by whether stream chat is enabled.
 */
class GlobalSearchQueryProvider {
    /**
     * With stream chat enabled, "conversation>message" is included in the type list. Otherwise it
     * is left out.
     */
    fun provideType(streamChatEnabled: Boolean) =
        if (streamChatEnabled) {
            TYPE
        } else {
            TYPE_EXCLUDING_CONVERSATIONS
        }

    /**
     * The embed list must stay in step with the type list. Conversation embeds appear only when
     * the conversation type is requested.
     */
    fun provideEmbed(streamChatEnabled: Boolean) =
        if (streamChatEnabled) {
            EMBED
        } else {
            EMBED_EXCLUDING_CONVERSATIONS
        }

    /**
     * Returns the same map for every call, whatever the toggle state. Entries for conversations
     * and knowledge base articles are sent even when those are not embedded.
     */
    fun provideAllowList() = propertyAllowListMap
}

/**
 * Identical to TYPE except that "conversation>message" is missing. Edits to shared entries must be
 * made in both constants.
 */
private const val TYPE_EXCLUDING_CONVERSATIONS =
    "user," +
            "message:update," +
            "message:comment," +
            "message:news," +
            "message:file:document," +
            "message:event," +
            "message:file:image," +
            "message:file:video," +
            "group:basic," +
            "group:business_unit," +
            "group:any_department," +
            "message:poll"

private const val TYPE =
    "user," +
            "message:update," +
            "message:comment," +
            "conversation>message," +
            "message:news," +
            "message:file:document," +
            "message:event," +
            "message:file:image," +
            "message:file:video," +
            "group:basic," +
            "group:business_unit," +
            "group:any_department," +
            "message:poll"

/**
 * Identical to EMBED except that the two "conversations.lastMessage" entries are missing. Shared
 * entries must be edited in both.
 */
private const val EMBED_EXCLUDING_CONVERSATIONS =
    "users," +
            "messages:update," +
            "messages:update.author," +
            "messages:comment.author," +
            "messages:comment.parent," +
            "messages:news," +
            "messages:file:document," +
            "messages:event," +
            "messages:file:image," +
            "messages:file:video," +
            "groups:basic," +
            "groups:business_unit," +
            "groups:any_department," +
            "messages:poll," +
            "messages:poll.author"

private const val EMBED =
    "users," +
            "messages:update," +
            "messages:update.author," +
            "messages:comment.author," +
            "messages:comment.parent," +
            "conversations.lastMessage," +
            "conversations.lastMessage.author," +
            "messages:news," +
            "messages:file:document," +
            "messages:event," +
            "messages:file:image," +
            "messages:file:video," +
            "groups:basic," +
            "groups:business_unit," +
            "groups:any_department," +
            "messages:poll," +
            "messages:poll.author"

private const val USER_ALLOW_LIST = "fullName,jobTitle,avatarThumbnailUrl"

private const val UPDATE_ALLOW_LIST = "messageType,created,body"

private const val COMMENT_ALLOW_LIST = "messageType,created,body,parentEID"

private const val COMMENT_PARENT_ALLOW_LIST = "messageType"

private const val NEWS_ALLOW_LIST = "messageType,created,title,body"

private const val PRIVATE_MESSAGE_ALLOW_LIST = "messageType,created,body"

private const val FILE_ALLOW_LIST = "messageType,created,file"

private const val EVENT_ALLOW_LIST = "messageType,created,title"

private const val GROUP_ALLOW_LIST = "name,numMembers,emblemThumbnailUrl"

private const val POLL_ALLOW_LIST = "messageType,created,body"

private const val KB_ARTICLE_ALLOW_LIST = "title"

private const val KB_CATEGORY_ALLOW_LIST = "title,iconColor,iconType"

/**
 * Each key names an embed path in the "properties[...]" form, and each value is the
 * comma-separated fields to return for it. Several keys share one list, e.g. every author path
 * uses USER_ALLOW_LIST. That list is also used for knowledge base entries, which none of the embed
 * constants request.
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
