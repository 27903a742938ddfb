/*
 * Results emitted while handling profile detail actions: start and finish markers bracket loading,
 * which yields either a loaded user with organizations, group types, network data and feature
 * toggles, or an error; a birthday tap yields a request to open an external calendar.
 */
package com.vallelix.feature.profile.user.details

import com.vallelix.module.data.model.api.response.GroupTypeResponse
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.module.data.model.domain.UserProfileGroupModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.viewmodel.rx.Result

sealed class UserProfileDetailsResult : Result {
    /**
     * These markers are singletons, so every emission of one is the same instance.
     */
    object LoadingStarted : UserProfileDetailsResult()
    object LoadingFinished : UserProfileDetailsResult()
    data class UserLoaded(
        val user: UserModel,
        val organizations: List<UserProfileGroupModel>,
        val groupTypes: List<GroupTypeResponse>,
        val networkResponse: NetworkResponse,
        val featureToggleModel: FeatureToggleModel
    ) : UserProfileDetailsResult()
    data class Error(val throwable: Throwable) : UserProfileDetailsResult()
    data class OpenExternalCalendarForBirthdate(val user: UserModel, val featureToggleModel: FeatureToggleModel) : UserProfileDetailsResult()
}
