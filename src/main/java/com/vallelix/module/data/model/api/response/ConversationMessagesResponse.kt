/*
 * Messages of a conversation, which the API nests under "_embedded"; an absent list stays empty
 * through the default.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class ConversationMessagesResponse(
    @SerializedName("_embedded")
    val embedded: Embedded,
) {
    data class Embedded(
        val messages: List<MessageResponse> = emptyList(),
    )
}
