package com.vallelix.feature.conversations.list

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.FlowCollector

internal class UserProfileLoadedCollector<T>(
    private val downstream: FlowCollector<ConversationsListResult.UserProfileLoaded?>
) : FlowCollector<T> {

    /**
     * The cast assumes a Triple of profile, pronoun options and network response in that order.
     */
    override suspend fun emit(value: T) {
        val (userProfile, pronouns, networkDetails) =
            value as Triple<UserModel, List<PronounsResponse.Options>?, NetworkResponse?>
        // The constructor takes the network response before the pronouns, the reverse of the
        // Triple order.
        downstream.emit(ConversationsListResult.UserProfileLoaded(userProfile, networkDetails, pronouns))
    }

}
