/*
 * Builds the loaded-page result from an already fetched page, its translation result and feature
 * toggles. For journey requests, it first initializes the journey's translation state from the
 * translation result. For all other requests, the pageTranslations toggle decides whether
 * translations are enabled.
 */
package com.vallelix.ui.activities.custompage

import com.vallelix.module.data.model.domain.PageModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.usecase.translation.page.PageTranslationResult

internal suspend fun combineLoadedPage(
    pageRequest: PageRequest,
    interactor: CustomPageInteractor,
    page: PageModel,
    translation: PageTranslationResult,
    featureToggle: FeatureToggleModel,
) = PageResult.PageLoaded(
    pageModel = page,
    isPageTranslationsEnabled = when (pageRequest) {
        is PageRequest.Journey -> {
            interactor.initializeJourneyTranslationStateUseCase.execute(
                pageRequest.journeyEid,
                translation.shouldApplyAutoTranslation,
                translation.translationState,
            )
            // Journey pages report translations as enabled whatever the toggle says.
            true
        }
        else -> featureToggle.pageTranslations
    },
    isAudienceEnabled = featureToggle.isAudienceEnabledInKnowledgeBase,
    translation = translation,
)
