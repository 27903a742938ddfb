/*
 * Defines the actions the custom page view model posts: subscribing to page data, loading a
 * dynamic page, translating, and toggling translation, each carrying the PageRequest it applies
 * to.
 */
package com.vallelix.ui.activities.custompage

import com.vallelix.ui.models.TranslationState
import com.vallelix.viewmodel.rx.Action

sealed class PageAction : Action {

    data class SubscribeToData(val pageRequest: PageRequest) : PageAction()
    data class LoadDynamicPage(val networkEid: String, val pageRequest: PageRequest) : PageAction()
    data class TranslatePage(val networkEid: String, val pageRequest: PageRequest) : Action
    data class ToggleTranslation(val pageRequest: PageRequest, val translationState: TranslationState) : PageAction()
}
