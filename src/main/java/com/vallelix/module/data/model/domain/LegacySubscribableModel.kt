/*
 * Reports the user as subscribed only when end-user metadata is present and its flag is true.
 */
package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.MessageResponse

internal class LegacySubscribableModel(message: MessageResponse) : SubscribableModel,
    MessageModel by LegacyMessageModel(message) {
    override val isSubscribed: Boolean = message.endUserMetadata?.isSubscribed == true
}
