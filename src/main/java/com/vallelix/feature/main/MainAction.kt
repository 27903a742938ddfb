/*
 * Lists every action the main feature can dispatch, as a sealed class implementing Action, so a
 * when over MainAction can be exhaustive without an else branch. Cases with no payload are data
 * objects, and cases that need input are data classes holding it.
 */
package com.vallelix.feature.main

import com.vallelix.controller.externalnavigation.PushMessage
import com.vallelix.feature.activitycontrol.LockoutState
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.usecase.SubmitStatusUseCase
import com.vallelix.viewmodel.rx.Action

sealed class MainAction : Action {

    // Deep Linking Events
    data object DeepLinkToChatListScreen : MainAction()
    /**
     * filterType defaults to null, so this deep link can be built without naming a filter.
     */
    data class DeepLinkToNewsListScreen(val filterType: String? = null) : MainAction()
    data class OpenUrl(val url: String) : MainAction()

    data class HandlePushNotification(val pushMessageExtra: PushMessage.Extra) : MainAction()
    data object CheckTrackingConsent : MainAction()
    data class AcceptTrackingConsent(val isAccept: Boolean) : MainAction()
    /**
     * pushNetworkEid is optional and defaults to null, so Init can be sent without a push
     * identifier.
     */
    data class Init(val pushNetworkEid: String? = null) : MainAction()
    data class SetUserStatus(val userStatus: SubmitStatusUseCase.UserStatus) : MainAction()
    data object ResetGroups : MainAction()
    data object FetchGroups : MainAction()
    data object RetryStreamConnection : MainAction()
    data class SetPushState(val state: LockoutState.PushState) : MainAction()
    data class HandleStreamChatNavigation(val navigateTo: NavigateTo) : MainAction()
    data object ListenStreamBadgeCounts : MainAction()
    data class UpdateBadgeCounts(val networkResponse: NetworkResponse) : MainAction()
}
