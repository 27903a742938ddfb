/*
 * Pushes every value from the interactor's HTML body delegate processor into the given collector,
 * suspending until that processor flow ends; the processor receives the whole actionFlow held at
 * construction.
 */
package com.vallelix.ui.activities.custompage

import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class HtmlBodyActionFlatMap(
    private val interactor: CustomPageInteractor,
    private val actionFlow: Flow<HtmlBodyAction>
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, action: HtmlBodyAction) {
        collector.emitAll(interactor.htmlBodyInteractorDelegate.actionProcessor(actionFlow))
    }
}
