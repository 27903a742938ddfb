/*
 * Conversation list as the API returns it, nested under "_embedded"; an absent list stays empty.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class ConversationsResponse(
    @SerializedName("_embedded")
    val embedded: Embedded,
) {
    data class Embedded(
        val conversations: List<ConversationResponse> = emptyList(),
    )
}
