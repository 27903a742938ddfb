/*
 * Search hit for a conversation: its EID plus its last message, read from the "_embedded" object.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class SearchConversationResponse(
    @SerializedName("EID") val eid: String,
    @SerializedName("_embedded") val embedded: Embedded,
) {
    data class Embedded(val lastMessage: MessageResponse)
}
