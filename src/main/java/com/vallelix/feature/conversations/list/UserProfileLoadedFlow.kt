/*
 * Adapts a flow of profile triples to the conversations-list result type. Collection goes through
 * a UserProfileLoadedCollector, which reorders the pronouns and network response to fit the
 * result's constructor. Each triple yields one result, in upstream order, and every collect call
 * collects the upstream again.
 */
package com.vallelix.feature.conversations.list

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each profile, pronoun options and network triple into one UserProfileLoaded result.
 */
internal class UserProfileLoadedFlow(
    private val upstream: Flow<Triple<UserModel, List<PronounsResponse.Options>?, NetworkResponse?>>
) : Flow<ConversationsListResult.UserProfileLoaded?> {

    override suspend fun collect(collector: FlowCollector<ConversationsListResult.UserProfileLoaded?>) {
        upstream.collect(
            UserProfileLoadedCollector(
                downstream = collector
            )
        )
    }

}
