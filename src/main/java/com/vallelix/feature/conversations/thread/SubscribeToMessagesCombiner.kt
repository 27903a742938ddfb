/*
 * Builds a LoadSuccessful result from a user and a list of conversation messages, passing both
 * through unchanged.
 */
package com.vallelix.feature.conversations.thread

import com.vallelix.module.data.model.domain.ConversationMessageModel
import com.vallelix.module.data.model.domain.UserModel

internal class SubscribeToMessagesCombiner {
    suspend operator fun invoke(userModel: UserModel, messages: List<ConversationMessageModel>) =
        ConversationThreadResult.LoadSuccessful(userModel, messages)
}
