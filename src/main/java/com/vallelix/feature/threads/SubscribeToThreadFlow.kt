package com.vallelix.feature.threads

import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow for the comment thread subscription:
 *
 * 1. collect the upstream flow of source comment data + optional translation data,
 * 2. map each emission to the appropriate [CommentThreadResult] via [ThreadInteractor.subscribeToThreadMapComment],
 * 3. forward each mapped item to the downstream collector.
 */
internal class SubscribeToThreadFlow(
    private val upstream: Flow<Pair<MessageModel, TranslationModel?>>,
    private val action: CommentThreadAction.LoadData,
    private val user: UserModel,
    private val interactor: ThreadInteractor,
) : Flow<CommentThreadResult?> {
    /**
     * Cold: each call to collect starts a fresh collection of upstream with its own collector, so
     * nothing is shared between collectors.
     */
    override suspend fun collect(collector: FlowCollector<CommentThreadResult?>) {
        // Suspends until upstream completes; an exception from upstream or the mapping propagates
        // to the caller unless a catch operator such as translateCommentLegacyCatch is applied.
        upstream.collect(SubscribeToThreadCollector(collector, action, user, interactor))
    }
}
