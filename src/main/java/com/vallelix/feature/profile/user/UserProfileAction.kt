/*
 * Sealed family of Action types for a user profile: subscribing to data, loading it, and the
 * birthday, edit, report and block requests. Because it is sealed, a when over it can be
 * exhaustive.
 */
package com.vallelix.feature.profile.user

import com.vallelix.viewmodel.rx.Action

sealed class UserProfileAction : Action {

    data class SubscribeToData(val userEid: String) : UserProfileAction()

    /**
     * isRefresh tells a refresh apart from a first load, and equality covers both fields.
     */
    data class LoadData(
        val userEid: String,
        val isRefresh: Boolean
    ) : UserProfileAction()

    data class OnBirthdayClick(val userEid: String) : UserProfileAction()

    data object OnEditProfileClick : UserProfileAction()

    data class OnReportUserClick(val userEid: String) : UserProfileAction()

    data class OnBlockUserClick(val userEid: String) : UserProfileAction()
}
