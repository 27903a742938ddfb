/*
 * Reduces pairs of a translation and its state to a nullable translation that other flows can
 * combine with.
 */
package com.vallelix.feature.threads

import com.gojuno.koptional.Optional
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.ui.models.TranslationState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the translation only when its state is TRANSLATED, otherwise null.
 */
internal class TranslationStateCollector(
    private val collector: FlowCollector<TranslationModel?>
) : FlowCollector<Optional<Pair<TranslationModel, TranslationState>>> {

    /**
     * Every incoming value produces one emission, so downstream still sees an update when a
     * translation disappears or leaves TRANSLATED.
     */
    override suspend fun emit(value: Optional<Pair<TranslationModel, TranslationState>>) {
        val translationPair = value.toNullable()
        // An empty Optional gives a null pair, which falls to the else branch.
        val translation = when (translationPair?.second) {
            TranslationState.TRANSLATED -> translationPair?.first
            else -> null
        }
        collector.emit(translation)
    }
}
