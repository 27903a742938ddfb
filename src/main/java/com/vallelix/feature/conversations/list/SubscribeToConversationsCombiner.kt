/*
 * Builds the LoadSuccessful result from the active user, the conversation list and the presence
 * map; it is the combine transform for the conversations subscription.
 */
package com.vallelix.feature.conversations.list

import com.vallelix.module.data.model.domain.ConversationModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.service.Status

internal fun subscribeToConversationsCombiner(
    activeUser: UserModel,
    conversations: List<ConversationModel>,
    channelPresenceMap: Map<String, Pair<Status, Boolean>>
): ConversationsListResult.LoadSuccessful =
    ConversationsListResult.LoadSuccessful(activeUser, conversations, channelPresenceMap)
