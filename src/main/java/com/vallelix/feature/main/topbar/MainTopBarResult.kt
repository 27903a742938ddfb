/*
 * Defines every outcome the top bar logic can report: a loaded user profile with optional network
 * and pronoun data, the available compose options, which icons a route shows, and a feature
 * announcement's toggle with its visibility. Because the parent is sealed, a `when` over these
 * results can be exhaustive.
 */
package com.vallelix.feature.main.topbar

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.usecase.ComposeOption
import com.vallelix.usecase.FeatureAnnouncementAvailability
import com.vallelix.util.FeatureToggle
import com.vallelix.viewmodel.rx.Result

sealed class MainTopBarResult : Result {
    data class UserProfileLoaded(
        val user: UserModel,
        val networkResponse: NetworkResponse?,
        val pronounsList: List<PronounsResponse.Options>?
    ) : MainTopBarResult()

    data class ComposeOptionsLoaded(
        val composeOptions: List<ComposeOption>
    ) : MainTopBarResult()

    /**
     * ShowAppBarIconsCollector builds this, so search is on only for the feed route.
     */
    data class ShowTopBar(
        val route: MainRoute,
        val isShowSearch: Boolean,
        val isShowScheduledPosts: Boolean
    ) : MainTopBarResult()

    data class FeatureAnnouncementLoaded(
        val featureToggle: FeatureToggle<FeatureAnnouncementAvailability>,
        val isVisible: Boolean
    ) : MainTopBarResult()
}
