/*
 * Maps each user from the upstream flow to one author-navigation result, emitted in upstream
 * order.
 */
package com.vallelix.viewmodel.comments

import com.vallelix.module.data.model.domain.UserModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NavigateToAuthorMappedFlow(
    private val upstream: Flow<UserModel>
) : Flow<CommentsListResult> {
    override suspend fun collect(collector: FlowCollector<CommentsListResult>) {
        upstream.collect { user ->
            val mapped = if (user.userState == UserModel.UserState.ANONYMIZED) {
                CommentsListResult.BlockNavigateToAnonymizedAuthor
            } else {
                CommentsListResult.NavigateToAuthor(user.eid)
            }
            collector.emit(mapped)
        }
    }
}
