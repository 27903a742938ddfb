/*
 * Emits every value of the interactor's translatePage flow for the given page, returning only once
 * that flow completes.
 */
package com.vallelix.ui.activities.custompage

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class TranslatePageFlatMap(private val interactor: CustomPageInteractor) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, page: PageAction.TranslatePage) {
        collector.emitAll(interactor.translatePage(page))
    }
}
