/*
 * Relays the interactor's remove-translation flow into this collector until that flow completes.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.emitRemoveTranslation(interactor: CommentsListInteractor, translation: CommentsListAction.RemoveTranslation) {
    emitAll(interactor.removeTranslation(translation))
}
