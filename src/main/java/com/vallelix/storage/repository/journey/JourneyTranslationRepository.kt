/*
 * Holds per-journey translation states and models in two StateFlows of maps and combines them into
 * JourneyTranslationResult values for observers. A journey's full translation must be saved before
 * single question or page translations can be added to it.
 */
package com.vallelix.storage.repository.journey

import com.vallelix.module.data.model.domain.JourneyPageTranslationModel
import com.vallelix.module.data.model.domain.JourneyQuestionTranslationModel
import com.vallelix.module.data.model.domain.JourneyTranslationModel
import com.vallelix.ui.models.TranslationState
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

class JourneyTranslationRepository {

    /**
     * Counts a translation as present only when both a state and a model are recorded.
     */
    private data class JourneyTranslationResultImpl(
        override val eid: String,
        override val state: TranslationState?,
        override val translation: JourneyTranslationModel?,
    ) : JourneyTranslationResult {
        override fun isTranslationExist(): Boolean {
            return state != null && translation != null
        }
    }

    /**
     * Writers build a copied map instead of mutating the held one, so a content change gives an
     * unequal value that the StateFlow emits.
     */
    private val journeyTranslationsFlow =
        MutableStateFlow(ConcurrentHashMap<String, JourneyTranslationModel>())
    private val journeysTranslationStateFlow =
        MutableStateFlow(ConcurrentHashMap<String, TranslationState>())

    /**
     * Keys are the union of both maps, so each journey appears once even with only a state or only
     * a model, the other field then being null.
     */
    fun getAllJourneysTranslationFlow(): Flow<List<JourneyTranslationResult>> {
        return combine(
            journeysTranslationStateFlow.asStateFlow(),
            journeyTranslationsFlow.asStateFlow(),
        ) { states, journeys ->
            states.keys.plus(journeys.keys).map { journeyEid ->
                JourneyTranslationResultImpl(
                    eid = journeyEid,
                    state = states[journeyEid],
                    translation = journeys[journeyEid],
                )
            }
        }.distinctUntilChanged()
    }

    fun getJourneyTranslationFlow(journeyEid: String): Flow<JourneyTranslationResult?> {
        return combine(
            journeysTranslationStateFlow.asStateFlow(),
            journeyTranslationsFlow.asStateFlow(),
        ) { states, journeys ->
            val state = states[journeyEid]
            val translation = journeys[journeyEid]

            // Null means nothing is known for this journey yet. A state alone or a model alone
            // still yields a result.
            if (state == null && translation == null) {
                null
            } else {
                JourneyTranslationResultImpl(
                    eid = journeyEid,
                    state = state,
                    translation = translation,
                )
            }
        }.distinctUntilChanged()
    }

    fun getState(journeyEid: String): TranslationState? {
        return journeysTranslationStateFlow.value[journeyEid]
    }

    fun saveState(journeyEid: String, state: TranslationState) {
        // update retries the copy-and-put if another writer replaced the map meanwhile, so
        // parallel saves are not lost.
        journeysTranslationStateFlow.update { current ->
            ConcurrentHashMap(current).apply {
                this[journeyEid] = state
            }
        }
    }

    private fun updateJourney(
        journeyEid: String,
        requireExisting: Boolean = true,
        updateBlock: (JourneyTranslationModel?) -> JourneyTranslationModel,
    ) {
        journeyTranslationsFlow.update { current ->
            val newMap = ConcurrentHashMap(current)
            // With requireExisting true, a missing entry makes check throw IllegalStateException
            // before updateBlock runs, and the StateFlow keeps its old map.
            newMap.compute(journeyEid) { _, existing ->
                check(!requireExisting || existing != null) {
                    "Journey translation must exist before updating. " +
                        "Call TranslateJourneyUseCase first for journeyEid: $journeyEid"
                }
                updateBlock(existing)
            }
            newMap
        }
    }

    fun saveJourneyTranslation(journeyEid: String, model: JourneyTranslationModel) {
        updateJourney(journeyEid, requireExisting = false) {
            if (it == null) {
                model
            } else {
                // Other fields come from the new model, while page and question maps are unioned
                // with new entries winning on a shared step key. For example, old {a, b} plus new
                // {b', c} gives {a, b', c}.
                model.copy(
                    pageTranslations = it.pageTranslations + model.pageTranslations,
                    questionTranslations = it.questionTranslations + model.questionTranslations,
                )
            }
        }
    }

    fun saveQuestionTranslation(
        journeyEid: String,
        stepEid: String,
        model: JourneyQuestionTranslationModel,
    ) {
        updateJourney(journeyEid) {
            // The entry is non-null here because updateJourney requires it by default.
            it!!.copy(
                questionTranslations = it.questionTranslations + (stepEid to model),
            )
        }
    }

    fun savePageTranslation(
        journeyEid: String,
        stepEid: String,
        model: JourneyPageTranslationModel,
    ) {
        updateJourney(journeyEid) {
            it!!.copy(
                pageTranslations = it.pageTranslations + (stepEid to model),
            )
        }
    }

    /**
     * The two maps reset one after the other, so an observer may briefly see states cleared while
     * translations remain.
     */
    fun clearAll() {
        journeyTranslationsFlow.tryEmit(ConcurrentHashMap())
        journeysTranslationStateFlow.tryEmit(ConcurrentHashMap())
    }
}
