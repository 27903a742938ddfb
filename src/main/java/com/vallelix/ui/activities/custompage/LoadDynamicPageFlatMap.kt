/*
 * Relays each value of the interactor's loadDynamicPage flow for the given page, returning only
 * after that flow completes.
 */
package com.vallelix.ui.activities.custompage

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class LoadDynamicPageFlatMap(private val interactor: CustomPageInteractor) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, page: PageAction.LoadDynamicPage) {
        collector.emitAll(interactor.loadDynamicPage(page))
    }
}
