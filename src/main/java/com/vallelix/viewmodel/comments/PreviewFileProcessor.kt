/*
 * Forwards a PreviewFile action to the interactor and re-emits each result into the receiver
 * collector until the flow completes.
 */
package com.vallelix.viewmodel.comments

import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class PreviewFileProcessor(
    private val interactor: CommentsListInteractor,
) {
    suspend operator fun FlowCollector<Result>.invoke(action: CommentsListAction.PreviewFile) {
        emitAll(interactor.previewFile(action))
    }
}
