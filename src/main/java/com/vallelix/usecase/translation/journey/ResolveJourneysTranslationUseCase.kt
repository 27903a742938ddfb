/*
 * Resolves the translated title and translation state for every journey in a filtered, ordered
 * list, and keys the results by journey eid. execute joins the journeys flow with all stored
 * translation records by eid and resolves each journey separately. Only the title matters here, so
 * auto translation needs just a translated title and a manual translation just a non-blank title.
 */
package com.vallelix.usecase.translation.journey

import com.vallelix.feature.journeys.JourneysRepository
import com.vallelix.feature.translation.TranslationResolver
import com.vallelix.module.data.model.domain.JourneyStatus
import com.vallelix.module.data.model.domain.JourneyTranslationModel
import com.vallelix.module.data.model.domain.JourneysModel
import com.vallelix.storage.repository.journey.JourneyTranslationRepository
import com.vallelix.ui.models.TranslationState
import com.vallelix.util.getLanguageNameByTag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ResolveJourneysTranslationUseCase(
    private val journeysRepository: JourneysRepository,
    private val journeyTranslationRepository: JourneyTranslationRepository,
) {
    /**
     * A new map is emitted whenever the journey list or the stored records change, once both flows
     * have emitted at least once.
     */
    fun execute(
        filter: JourneyStatus?,
        order: JourneysRepository.Order,
    ): Flow<Map<String, JourneyTranslationResult>> = combine(
        journeysRepository.getJourneysFlow(filter, order),
        journeyTranslationRepository.getAllJourneysTranslationFlow(),
    ) { journeys, results ->
        val resultsByEid = results.associateBy { it.eid }
        // Journeys without a stored record get a null toggle and no manual translation; if records
        // or journeys repeat an eid, the last one wins in each map.
        journeys.associate { model ->
            val result = resultsByEid[model.eid]
            model.eid to resolveTranslation(
                journey = model,
                toggleState = result?.state,
                manualTranslation = result?.translation,
            )
        }
    }

    private fun resolveTranslation(
        journey: JourneysModel,
        toggleState: TranslationState?,
        manualTranslation: JourneyTranslationModel?,
    ): JourneyTranslationResult {
        val isApiTranslated = !journey.translatedTitle.isNullOrBlank()

        val validatedManual = manualTranslation
            ?.takeIf { !it.title.isNullOrBlank() }

        val resolver = TranslationResolver(
            toggleState = toggleState,
            hasAutoTranslation = isApiTranslated,
            manualTranslation = validatedManual,
        )

        // Language names come from the journey's language tags and stay null when a tag is null.
        return JourneyTranslationResult(
            title = resolver.resolve(
                fromAuto = { journey.translatedTitle },
                fromManual = { it.title },
            ),
            translationState = resolver.translationState,
            shouldApplyAutoTranslation = isApiTranslated,
            originalLanguage = journey.originalLanguageCode?.getLanguageNameByTag(),
            translationLanguage = journey.translationLanguageCode?.getLanguageNameByTag(),
        )
    }
}
