/*
 * Turns calls to load and dismiss into actions that are posted to the interactor, and folds each
 * loaded result into banner state. The default state keeps the banner hidden with no language name
 * until data arrives. Each load replaces the whole automatic-translation UI state and does not
 * merge it with the previous one.
 */
package com.vallelix.feature.translation.banner

import com.vallelix.ui.state.banners.BannerUiState
import com.vallelix.viewmodel.coroutines.CoViewModel

class AutoTranslationBannerViewModel(
    interactor: AutoTranslationBannerInteractor,
) : CoViewModel<AutoTranslationBannerAction, AutoTranslationBannerResult, AutoTranslationBannerState>(interactor) {

    fun load() {
        postAction(AutoTranslationBannerAction.LoadBannerData)
    }

    fun dismiss() {
        postAction(AutoTranslationBannerAction.DismissBanner)
    }

    override fun getDefaultState(): AutoTranslationBannerState =
        AutoTranslationBannerState(
            hasAutoTranslatedItem = false,
            automaticTranslationUiState = BannerUiState.AutomaticTranslationUiState(
                isVisible = false,
                languageName = "",
            ),
        )

    /**
     * Visibility needs auto-translation enabled and the banner not dismissed; for example, enabled
     * true with dismissed true gives isVisible false, whatever languageName holds.
     */
    override fun stateReducer() = { prevState: AutoTranslationBannerState, result: AutoTranslationBannerResult ->
        when (result) {
            is AutoTranslationBannerResult.OnBannerDataLoaded -> prevState.copy(
                hasAutoTranslatedItem = result.hasAutoTranslatedItem,
                automaticTranslationUiState = BannerUiState.AutomaticTranslationUiState(
                    isVisible = result.isAutoTranslationEnabled && !result.isDismissed,
                    languageName = result.languageName,
                ),
            )
        }
    }
}
