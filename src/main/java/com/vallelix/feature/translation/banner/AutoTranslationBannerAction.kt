/*
 * Declares the two actions the auto-translation banner posts: loading its data and dismissing it.
 */
package com.vallelix.feature.translation.banner

import com.vallelix.viewmodel.rx.Action

sealed class AutoTranslationBannerAction : Action {
    data object LoadBannerData : AutoTranslationBannerAction()
    data object DismissBanner : AutoTranslationBannerAction()
}
