package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.models.Message

/**
 * Request object for marking messages as delivered.
 *
 * @param latest_delivered_messages List of messages to mark as delivered.
 */
@JsonClass(generateAdapter = true)
internal data class MarkDeliveredRequest(
    val latest_delivered_messages: List<DeliveredMessageDto>,
) {
    companion object {
        /**
         * Creates a [MarkDeliveredRequest] from a list of [Message] objects.
         *
         * @param messages The list of messages to convert
         * @return A [MarkDeliveredRequest] containing the converted messages
         */
        fun create(messages: List<Message>): MarkDeliveredRequest {
            // Builds one entry per message in the same order. An empty list gives an empty array,
            // and duplicate messages are kept as separate entries.
            return MarkDeliveredRequest(
                latest_delivered_messages = messages.map { message ->
                    DeliveredMessageDto(
                        cid = message.cid,
                        id = message.id
                    )
                }
            )
        }
    }
}
