/*
 * Holds the main screen's state as one immutable value: profile data, theme colors, badge counts
 * and flags, next to OneShot-wrapped values for navigation, errors, tracking consent, Stream
 * connection and snackbar events.
 */
package com.vallelix.feature.main

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.ui.compose.theme.ThemeColors
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.usecase.ConsentPrompt
import com.vallelix.util.FeatureToggle
import com.vallelix.viewmodel.rx.OneShot

/**
 * UiStateWithId is delegated, so each construction, including every copy(), builds a new
 * UiStateWithIdDelegate; its members are left out of the generated equals, hashCode and copy,
 * which use only these constructor properties.
 */
data class MainState(
    val userEid: String,
    val profileAvatarUrl: String?,
    val themeColors: ThemeColors,

    val networkLoaded: OneShot<Unit>,
    val navigateToNewsListScreen: OneShot<String>,
    val navigateToChatListScreen: OneShot<Unit>,
    val externalNavigation: OneShot<ExternalNavigation>,
    val failedToLoadPushNotificationMessage: OneShot<Unit>,
    val isPrivateMessagesEnabled: Boolean,
    val alertsBadgeCount: Int,
    val messagesBadgeCount: Int,
    val streamChatBadgeCount: Int,
    val menuBadgeCount: Int,

    val checkPreCondition: OneShot<NetworkResponse>,
    val onError: OneShot<Throwable>,
    val isLockedOut: OneShot<Boolean>,

    val onTrackingConsentChecked: OneShot<FeatureToggle<ConsentPrompt>>,
    val onTrackingConsentCheckedError: OneShot<Throwable>,
    val acceptTrackingConsentStatus: OneShot<AcceptTrackingConsentStatus>,

    val streamUserConnected: OneShot<Unit>,
    val networkEid: String?,
    val isStreamConnectionError: Boolean,
    val showSnackbar: OneShot<SnackbarData>

) : UiStateWithId by UiStateWithIdDelegate() {

    /**
     * Wraps a NavigateTo target so it can be sent through externalNavigation.
     */
    data class ExternalNavigation(val navigateTo: NavigateTo)

    /**
     * throwable defaults to null, so a result without an error needs only isAccept.
     */
    data class AcceptTrackingConsentStatus(
        val isAccept: Boolean,
        val throwable: Throwable? = null
    )
}
