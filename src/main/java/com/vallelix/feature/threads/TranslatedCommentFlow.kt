/*
 * Wraps a flow of message and translation pairs as a cold flow of CommentThreadResult. Nothing
 * upstream runs until collect is called.
 */
package com.vallelix.feature.threads

import com.gojuno.koptional.Optional
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.module.data.model.domain.UserModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TranslatedCommentFlow(
    private val flow: Flow<Pair<MessageModel, Optional<TranslationModel>>>,
    private val user: UserModel,
    private val interactor: ThreadInteractor,
    private val action: CommentThreadAction.LoadData
) : Flow<CommentThreadResult> {

    /**
     * Each collect builds a new TranslatedCommentCollector and subscribes to the source again, so
     * every collector gets its own upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<CommentThreadResult>) {
        flow.collect(TranslatedCommentCollector(collector, user, interactor, action))
    }
}
