/*
 * Defines the closed set of user profile outcomes as Result values: a full load bundling the user,
 * groups, status, pronouns and feature toggles, an error wrapping its throwable, completed block
 * and report actions, requests to open editing or an external calendar, and loading start and
 * finish markers.
 */
package com.vallelix.feature.profile.user

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.module.data.model.domain.UserProfileGroupModel
import com.vallelix.service.Status
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.usecase.ComposeOption
import com.vallelix.viewmodel.rx.Result

sealed class UserProfileResult : Result {
    /**
     * Only status and pronounsList are nullable, so consumers must handle their absence; every
     * other field is always present.
     */
    data class UserLoaded(
        val user: UserModel,
        val isActiveUser: Boolean,
        val organizations: List<UserProfileGroupModel>,
        val status: Status?,
        val isDndEnabled: Boolean,
        val networkResponse: NetworkResponse,
        val pronounsList: List<PronounsResponse.Options>?,
        val featureToggleModel: FeatureToggleModel
    ) : UserProfileResult()

    data class Error(val throwable: Throwable) : UserProfileResult()
    data object BlockUserSuccess : UserProfileResult()
    data object ReportUserSuccess : UserProfileResult()
    data object OpenEditProfile : UserProfileResult()
    object LoadingStarted : UserProfileResult()
    data class LoadingFinished(val composeOptions: List<ComposeOption>) : UserProfileResult()
    /**
     * Pairs the user with the toggle model so the birthdate calendar request carries both
     * together.
     */
    data class OpenExternalCalendarForBirthdate(val user: UserModel, val featureToggleModel: FeatureToggleModel) :
        UserProfileResult()
}
