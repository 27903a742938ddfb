/*
 * Maps each upstream message and optional-translation pair through the interactor into a thread
 * result and passes it on to the wrapped downstream collector, one emission at a time.
 */
package com.vallelix.feature.threads

import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.FlowCollector

/** Collector for [SubscribeToThreadFlow]. */
internal class SubscribeToThreadCollector(
    private val collector: FlowCollector<CommentThreadResult?>,
    private val action: CommentThreadAction.LoadData,
    private val user: UserModel,
    private val interactor: ThreadInteractor,
) : FlowCollector<Pair<MessageModel, TranslationModel?>> {
    /**
     * Called once per upstream pair; the action and user are fixed per collector instance, so
     * every mapped comment uses them.
     */
    override suspend fun emit(value: Pair<MessageModel, TranslationModel?>) {
        val (messageModel, translation) = value
        // The translation is only passed on for the redesign.
        val result = interactor.mapComment(action, messageModel, translation.takeIf { action.isRedesign }, user.eid)
        // Suspends until downstream handles the result before the next upstream pair.
        collector.emit(result)
    }
}
