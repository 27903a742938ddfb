/*
 * Carries the loaded banner settings as the only result that the banner's reducer turns into
 * state.
 */
package com.vallelix.feature.translation.banner

import com.vallelix.viewmodel.rx.Result

sealed class AutoTranslationBannerResult : Result {
    data class OnBannerDataLoaded(
        val isAutoTranslationEnabled: Boolean,
        val isDismissed: Boolean,
        val languageName: String,
        val hasAutoTranslatedItem: Boolean,
    ) : AutoTranslationBannerResult()
}
