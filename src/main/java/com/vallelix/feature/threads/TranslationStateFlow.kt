/*
 * Exposes a flow of translations tagged with their state as plain nullable translations.
 */
package com.vallelix.feature.threads

import com.gojuno.koptional.Optional
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.ui.models.TranslationState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TranslationStateFlow(
    private val flow: Flow<Optional<Pair<TranslationModel, TranslationState>>>
) : Flow<TranslationModel?> {

    /**
     * Null then stands both for a missing translation and for one not yet translated.
     */
    override suspend fun collect(collector: FlowCollector<TranslationModel?>) {
        flow.collect(TranslationStateCollector(collector))
    }
}
