package com.vallelix.feature.conversations.list

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.domain.ConversationModel
import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each profile, conversations and network triple into one UserProfileLoaded result.
 */
internal class UserProfileLoadedFlow(
    private val upstream: Flow<Triple<UserModel?, List<ConversationModel>, NetworkResponse>>
) : Flow<ConversationsListResult.UserProfileLoaded?> {

    override suspend fun collect(collector: FlowCollector<ConversationsListResult.UserProfileLoaded?>) {
        upstream.collect(
            UserProfileLoadedCollector(
                downstream = collector
            )
        )
    }

}
