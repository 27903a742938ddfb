/*
 * Holds one row of global search results for the UI: the id of the target, its kind, an optional
 * parent message type, a primary and a secondary line of text, an image and optional body text.
 * The image comes either from a URL or from a local drawable resource. The kind enum maps each of
 * its values back to a string key.
 */
package com.vallelix.feature.search.global

import androidx.annotation.DrawableRes
import com.vallelix.module.data.model.domain.MessageModel

data class SearchItemUiModel(
    val targetEid: String,
    val type: SearchItemType,
    val parentType: MessageModel.Type? = null,
    val primaryText: String,
    val secondaryText: String,
    val image: ImageSource,
    val body: CharSequence? = null
) : SearchUiModel() {

    /**
     * Because the class is sealed, a `when` over an image needs only the Api and Local cases to be
     * exhaustive.
     */
    sealed class ImageSource {
        data class Api(val url: String) : ImageSource()
        data class Local(@DrawableRes val iconId: Int) : ImageSource()
    }

    enum class SearchItemType {
        USER,
        UPDATE,
        COMMENT,
        NEWS,
        PRIVATE_MESSAGE,
        DOCUMENT,
        EVENT,
        IMAGE,
        VIDEO,
        GROUP,
        BUSINESS_UNIT,
        DEPARTMENT,
        POLL,
        KNOWLEDGE_BASE_ARTICLE,

        /**
         * This is just a fallback when we don't know how to handle an API type.
         */
        UNKNOWN;

        /**
         * The `when` has no else branch, so adding an enum value will not compile until it gets a
         * key here. UNKNOWN maps to "unknown".
         */
        fun toOriginalName(): String =
            when (this) {
                USER -> "users"
                UPDATE -> "messages:update"
                COMMENT -> "messages:comment"
                NEWS -> "messages:news"
                PRIVATE_MESSAGE -> "conversations"
                DOCUMENT -> "messages:file:document"
                EVENT -> "messages:event"
                IMAGE -> "messages:file:image"
                VIDEO -> "messages:file:video"
                GROUP -> "groups:basic"
                POLL -> "messages:poll"
                BUSINESS_UNIT -> "groups:business_unit"
                UNKNOWN -> "unknown"
                DEPARTMENT -> "groups:any_department"
                KNOWLEDGE_BASE_ARTICLE -> "knowledge_base_article"
            }
    }
}
