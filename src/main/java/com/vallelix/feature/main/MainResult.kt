/*
 * Defines the closed set of results the main screen's interactor emits. Each result carries the
 * data for one state change: a loaded network or profile, badge counts, lockout, navigation
 * targets, tracking consent outcomes, chat connection status or an error.
 */
package com.vallelix.feature.main

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.usecase.ConsentPrompt
import com.vallelix.util.FeatureToggle
import com.vallelix.viewmodel.rx.Result

/**
 * Results of the main screen's interactor; the view model's reducer handles every one of them.
 */
sealed class MainResult : Result {
    data class NetworkLoaded(val network: NetworkResponse) : MainResult()
    data class UserProfileLoaded(val userModel: UserModel) : MainResult()

    data class BadgeCountUpdated(
        val alertsBadgeCount: Int,
        val messagesBadgeCount: Int,
        val menuBadgeCount: Int
    ) : MainResult()

    data class StreamChatBadgeCountUpdated(val count: Int) : MainResult()
    /**
     * True only when the lockout model reports the user as locked out and its push state is ACTIVE
     * or REDIRECT, as the lockout map collector computes it.
     */
    data class UserLockedOut(val isLockedOut: Boolean) : MainResult()

    data class NavigateToNewsListScreen(val filterType: String?) : MainResult()
    /**
     * Results without a payload are data objects, so every instance compares equal and prints as
     * its plain name.
     */
    data object NavigateToChatListScreen : MainResult()
    data class OnExternalNavigation(val navigateTo: NavigateTo) : MainResult()
    data object FailedToLoadPushNotificationMessage : MainResult()

    data class CheckTrackingConsentFailed(val throwable: Throwable) : MainResult()
    data class TrackingConsentChecked(val trackingToggle: FeatureToggle<ConsentPrompt>) : MainResult()
    data object AcceptTrackingConsentSuccess : MainResult()
    data class AcceptTrackingConsentFailure(val throwable: Throwable) : MainResult()

    data object StreamUserIsConnected : MainResult()
    data object StreamUserConnectionFailed : MainResult()

    data class Error(val throwable: Throwable) : MainResult()
}
