/*
 * Models a custom page read from JSON through Gson's SerializedName keys and turns it into a
 * MessageResponse so it can be handled as a message. toMessageResponse drives the conversion. It
 * calls toMessageEmbedded for the embedded block, which maps each PageRecipient in recipients and
 * groups to a MessageResponse.Recipient. It also calls toMessageAutoTranslation for each
 * translation that passes isSuccessful. Media lists, knowledge base categories and users pass
 * through unchanged.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime
import java.util.Date

/**
 * The caller supplies publishedAt as a Date. A missing createdAt or modifiedAt becomes
 * ZonedDateTime.now() at conversion time, so converting the same page twice can give different
 * timestamps.
 */
data class CustomPageResponse(
    @SerializedName("EID")
    override val eid: String,
    @SerializedName("pageType")
    override val type: String,
    val body: String,
    val title: String,
    @SerializedName("_embedded")
    val embedded: CustomPageEmbedded?,
    @SerializedName("coverImageUrl")
    val headerBackgroundUrl: String?,
    @SerializedName("language")
    val languageCode: String? = null,
    val translations: List<AutoTranslationResponse>? = null,
    val createdAt: ZonedDateTime? = null,
    val modifiedAt: ZonedDateTime? = null
) : IApiObject {

    // Pages are shown as messages, marked with a fake "page_fake" type
    fun toMessageResponse(date: Date) = MessageResponse(
        eid = eid,
        type = "page_fake",
        messageType = "page_fake",
        headerBackgroundUrl = headerBackgroundUrl,
        subtype = "page_fake",
        body = body,
        title = title,
        publishedAt = date,
        embedded = embedded?.toMessageEmbedded(),
        createdAt = createdAt ?: ZonedDateTime.now(),
        modifiedAt = modifiedAt ?: ZonedDateTime.now(),
        language = languageCode,
        translations = translations
            ?.filter { it.isSuccessful() }
            ?.map { it.toMessageAutoTranslation() }
    )

    /**
     * A null recipients or groups stays null after conversion rather than becoming an empty list,
     * while images, videos and files default to empty lists.
     */
    data class CustomPageEmbedded(
        val recipients: List<PageRecipient>? = null,
        val images: List<MessageResponse> = emptyList(),
        val videos: List<MessageResponse> = emptyList(),
        val files: List<MessageResponse> = emptyList(),
        @SerializedName("knowledge_base_categories")
        val knowledgeBaseCategory: KnowledgeBaseCategoriesResponse.Embedded.KnowledgeBaseCategoryResponse? = null,
        @SerializedName("parent_knowledge_base_category")
        val knowledgeBaseCategoryParent: List<KnowledgeBaseCategoriesResponse.Embedded.KnowledgeBaseCategoryResponse> = emptyList(),
        val groups: List<PageRecipient>? = null,
        val creator: UserResponse? = null,
        val modifier: UserResponse? = null
    )

    data class PageRecipient(
        @SerializedName("EID")
        override val eid: String,
        override val type: String,
        val name: String? = null
    ) : IApiObject {

        // Copies eid, type and name field for field, and a null name stays null.
        fun toMessageRecipient() = MessageResponse.Recipient(
            eid = eid,
            type = type,
            name = name
        )
    }

    data class AutoTranslationResponse(
        val status: String?,
        val source: String?,
        @SerializedName("fields")
        val translation: Translation? = null,
        val languageCode: String? = null,
        val label: String? = null,
        val errorMessage: String? = null,
        val errorCode: String? = null
    ) {
        /**
         * Only the exact lowercase status "success" counts, so a null status or any failure is
         * filtered out before conversion.
         */
        fun isSuccessful() = status == "success"
    }

    data class Translation(
        val title: String?,
        val body: String
    )

    /**
     * Declared inside the class, so it can only be called where a CustomPageResponse is in scope.
     */
    fun CustomPageEmbedded.toMessageEmbedded() = MessageResponse.Embedded(
        recipients = recipients?.map { it.toMessageRecipient() },
        images = images,
        videos = videos,
        files = files,
        knowledgeBaseCategory = knowledgeBaseCategory,
        knowledgeBaseCategoryParent = knowledgeBaseCategoryParent,
        groups = groups?.map { it.toMessageRecipient() },
        creator = creator,
        modifier = modifier
    )

    /**
     * Copies each field one to one and leaves out label, and a missing "fields" object gives a
     * null translation.
     */
    private fun AutoTranslationResponse.toMessageAutoTranslation() =
        MessageResponse.AutoTranslationResponse(
            status = status,
            source = source,
            languageCode = languageCode,
            translation = translation?.let {
                // Here title may be null but body is required by Translation.
                MessageResponse.TranslationResponse(
                    title = it.title,
                    body = it.body
                )
            },
            errorMessage = errorMessage,
            errorCode = errorCode
        )
}
