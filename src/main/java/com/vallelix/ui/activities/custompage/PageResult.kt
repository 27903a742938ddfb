/*
 * Lists the outcomes of loading a custom page as Result values: start and finish markers, separate
 * failures for loading and for translation, and the loaded page.
 */
package com.vallelix.ui.activities.custompage

import com.vallelix.module.data.model.domain.PageModel
import com.vallelix.usecase.translation.page.PageTranslationResult
import com.vallelix.viewmodel.rx.Result

sealed class PageResult : Result {

    data object LoadingStarted : PageResult()

    data object LoadingFinished : PageResult()

    data class PageLoadingError(val error: Throwable) : PageResult()

    data class PageTranslationError(val error: Throwable) : PageResult()

    /**
     * Bundles the page with both feature flags and its translation outcome.
     */
    data class PageLoaded(
        val pageModel: PageModel,
        val isPageTranslationsEnabled: Boolean,
        val isAudienceEnabled: Boolean,
        val translation: PageTranslationResult
    ) : PageResult()
}
