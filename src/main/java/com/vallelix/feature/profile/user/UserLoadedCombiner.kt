/*
 * Builds the loaded-profile result by unpacking four bundled inputs: the eid paired with the
 * viewed user, the groups, a status and DND pair, and a triple of survey options, network and
 * toggles. It then decides whether the profile is the user's own and picks status and DND from
 * that.
 */
package com.vallelix.feature.profile.user

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.module.data.model.domain.UserProfileGroupModel
import com.vallelix.service.Status
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel

internal fun combineUserLoaded(
    lastViewedIds: Pair<String, UserModel>,
    userGroups: List<UserProfileGroupModel>,
    userStatus: Pair<Status, Boolean>,
    featureToggles: Triple<List<PronounsResponse.Options>?, NetworkResponse, FeatureToggleModel>
): UserProfileResult.UserLoaded {
    val lastViewedUserEid = lastViewedIds.first
    val viewedUser = lastViewedIds.second
    val status = userStatus.first
    val dnd = userStatus.second
    val surveyGroup = featureToggles.first
    val network = featureToggles.second
    val toggles = featureToggles.third
    // This is the user's own profile only when the pair's first eid exactly equals the viewed
    // user's eid; any mismatch keeps the passed status and DND.
    val isMyUser = lastViewedUserEid == viewedUser.eid
    // On the user's own profile the status is always online and DND comes from the user model
    return UserProfileResult.UserLoaded(
        viewedUser,
        isMyUser,
        userGroups,
        if (isMyUser) Status.Online else status,
        if (isMyUser) viewedUser.isDndEnabled else dnd,
        network,
        surveyGroup,
        toggles
    )
}
