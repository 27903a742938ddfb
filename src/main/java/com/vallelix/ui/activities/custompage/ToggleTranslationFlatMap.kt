/*
 * Forwards the interactor's toggleTranslation flow for this action into the collector, suspending
 * until that flow finishes or throws.
 */
package com.vallelix.ui.activities.custompage

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ToggleTranslationFlatMap(private val interactor: CustomPageInteractor) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, translation: PageAction.ToggleTranslation) {
        collector.emitAll(interactor.toggleTranslation(translation))
    }
}
