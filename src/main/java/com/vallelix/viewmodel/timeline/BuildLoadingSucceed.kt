/*
 * Turns one set of already loaded timeline inputs into a single TimelineResult.LoadingSucceed by
 * unpacking the timeline triple and the translations pair and unwrapping both Optionals into
 * nullable values.
 */
package com.vallelix.viewmodel.timeline

import com.gojuno.koptional.Optional
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.module.data.model.domain.feed.FeedSorting
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel

internal fun buildLoadingSucceed(
    action: TimelineAction.LoadData,
    featureToggle: FeatureToggleModel,
    pronounsList: List<PronounsResponse.Options>,
    result: Triple<FeedSorting, List<AnnouncementEntity>, List<MessageEntity>>,
    translations: Pair<Map<String, String>, Map<String, String>>,
    optional: Optional<UserModel>,
    permissions: Optional<GroupModel>,
    networkResponse: NetworkResponse
): TimelineResult.LoadingSucceed {
    val (feedSorting, announcements, posts) = result
    // The first map holds post translations and the second holds comment translations, so callers
    // must build the Pair in that order.
    val (postsTranslations, commentsTranslations) = translations
    // An empty user Optional gives a null currentUserEid, and an empty permissions Optional gives
    // null permissions.
    return TimelineResult.LoadingSucceed(
        feedFilter = action.feedFilter,
        feedSorting = feedSorting,
        announcements = announcements,
        posts = posts,
        postsTranslations = postsTranslations,
        commentsTranslations = commentsTranslations,
        currentUserEid = optional.toNullable()?.eid,
        permissions = permissions.toNullable(),
        featureToggle = featureToggle,
        networkResponse = networkResponse,
        pronounsList = pronounsList
    )
}
