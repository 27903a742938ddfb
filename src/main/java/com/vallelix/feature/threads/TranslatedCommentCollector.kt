/*
 * Turns pairs of a message and an optional translation into CommentThreadResult values. It passes
 * each pair through the interactor's mapComment and forwards the outcome to the wrapped collector.
 * The action and user are fixed at construction.
 */
package com.vallelix.feature.threads

import com.gojuno.koptional.Optional
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.module.data.model.domain.UserModel

import kotlinx.coroutines.flow.FlowCollector

internal class TranslatedCommentCollector(
    private val collector: FlowCollector<CommentThreadResult>,
    private val user: UserModel,
    private val interactor: ThreadInteractor,
    private val action: CommentThreadAction.LoadData
) : FlowCollector<Pair<MessageModel, Optional<TranslationModel>>> {

    /**
     * Emits exactly one result for each incoming pair, in arrival order.
     */
    override suspend fun emit(value: Pair<MessageModel, Optional<TranslationModel>>) {
        val comment = value.first
        // An empty Optional reaches mapComment as a null translation.
        val translation = value.second.toNullable()
        collector.emit(
            interactor.mapComment(
                action = action,
                comment = comment,
                translation = translation,
                userEid = user.eid
            )
        )
    }
}
