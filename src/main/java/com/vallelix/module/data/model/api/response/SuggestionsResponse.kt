/*
 * Suggestions parsed by Gson, each with an EID-keyed id and optional text, description and kind.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class SuggestionsResponse(
    val suggestions: List<Suggestion>,
) {
    data class Suggestion(
        @SerializedName("EID")
        val eid: String,
        val text: String?,
        val description: String?,
        val type: SuggestionType?,
    ) {
        /**
         * Gson maps the lowercase JSON strings here; an unlisted string yields null, which type,
         * being nullable, accepts.
         */
        enum class SuggestionType {
            @SerializedName("news_item")
            NEWS_ITEM,

            @SerializedName("group")
            GROUP,

            @SerializedName("user")
            USER,

            @SerializedName("event")
            EVENT,

            @SerializedName("poll")
            POLL,
        }
    }
}
