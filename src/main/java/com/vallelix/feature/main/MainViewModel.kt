package com.vallelix.feature.main

import androidx.lifecycle.viewModelScope
import com.vallelix.controller.externalnavigation.PushMessage
import com.vallelix.dagger.IoDispatcher
import com.vallelix.feature.activitycontrol.LockoutState
import com.vallelix.feature.main.delegates.TemporaryFileCleanup
import com.vallelix.feature.stream.chat.utils.error.StreamError
import com.vallelix.feature.stream.chat.utils.error.StreamErrorFormatter
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.ui.compose.theme.ThemeColors
import com.vallelix.ui.models.mappers.ThemeMappers
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.usecase.SubmitStatusUseCase
import com.vallelix.util.FileHelper
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class MainViewModel(
    interactor: MainInteractor,
    private val fileHelper: FileHelper,
    private val themeMappers: ThemeMappers,
    private val streamErrorFormatter: StreamErrorFormatter,
    @IoDispatcher val ioDispatcher: CoroutineDispatcher
) : CoViewModel<MainAction, MainResult, MainState>(interactor), TemporaryFileCleanup {

    /**
     * The empty user eid and null network eid stand for "not loaded yet" until UserProfileLoaded
     * or NetworkLoaded arrives. All badge counts start at zero and all events start empty.
     */
    override fun getDefaultState(): MainState = MainState(
        userEid = "",
        userProfileImageUrl = null,
        themeColors = ThemeColors.default(),
        startRating = OneShot.empty(),
        selectStoryTab = OneShot.empty(),
        selectMessageTab = OneShot.empty(),
        onExternalActionNavigation = OneShot.empty(),
        onExternalActionNavigationFailure = OneShot.empty(),
        isPrivateMessageEnabled = false,
        unreadAlertsBadgeCount = 0,
        unreadMessageBadgeCount = 0,
        unreadStreamChatBadgeCount = 0,
        unreadMenuBadgeCount = 0,
        networkDeepLink = OneShot.empty(),
        error = OneShot.empty(),
        lockoutState = OneShot.empty(),
        trackingConsentChecked = OneShot.empty(),
        checkTrackingConsentFailed = OneShot.empty(),
        acceptTrackingConsentStatus = OneShot.empty(),
        streamUserConnected = OneShot.empty(),
        networkEid = null,
        showStreamUserConnectionError = false,
        snackbar = OneShot.empty()
    )

    /**
     * Every result copies the previous state, so fields a result does not touch keep their last
     * values. One-time events are wrapped in OneShot so that each is handled once even though the
     * state is emitted again.
     */
    override fun stateReducer(): (MainState, MainResult) -> MainState = { prevState, result ->
        when (result) {
            is MainResult.NetworkLoaded -> prevState.copy(
                // Falls back to the default theme when the network has no main colors
                themeColors = result.network.theme.properties?.mainColors?.let { mainColors ->
                    ThemeColors(
                        themeMappers.mapBrandPrimaryColors(mainColors),
                        themeMappers.mapSecondaryColor(mainColors),
                        themeMappers.mapTertiaryColor(mainColors)
                    )
                } ?: ThemeColors.default(),
                startRating = OneShot(Unit),
                networkEid = result.network.eid,
                isPrivateMessageEnabled = result.network.features?.privateMessagesEnabled == true,
                unreadAlertsBadgeCount = result.network.endUserMetaData.numUnreadAlertsCoalesced,
                unreadMessageBadgeCount = result.network.endUserMetaData.numUnreadConversations,
                unreadMenuBadgeCount = result.network.endUserMetaData.let { it.numNewJourneys + it.numNewTasks },
                networkDeepLink = OneShot(result.network)
            )
            is MainResult.UserProfileLoaded -> prevState.copy(
                userEid = result.userModel.eid,
                userProfileImageUrl = result.userModel.avatarUrlSmall
            )
            is MainResult.BadgeCountUpdated -> prevState.copy(
                unreadAlertsBadgeCount = result.alertsBadgeCount,
                unreadMessageBadgeCount = result.messagesBadgeCount,
                unreadMenuBadgeCount = result.menuBadgeCount
            )
            is MainResult.StreamChatBadgeCountUpdated -> prevState.copy(
                unreadStreamChatBadgeCount = result.count
            )
            is MainResult.UserLockedOut -> prevState.copy(
                lockoutState = OneShot(result.isLockedOut)
            )
            is MainResult.NavigateToNewsListScreen -> prevState.copy(
                selectStoryTab = OneShot(result.filterType)
            )
            // This result also has no payload. A fresh OneShot is made on each result, so repeated
            // requests to open the chat list each fire again.
            MainResult.NavigateToChatListScreen -> prevState.copy(
                selectMessageTab = OneShot(Unit)
            )
            is MainResult.OnExternalNavigation -> prevState.copy(
                onExternalActionNavigation = OneShot(MainState.ExternalNavigation(result.navigateTo))
            )
            // This result carries no data, so it is matched by identity rather than by type. The
            // Unit OneShot only signals that a push message could not be turned into a navigation
            // target.
            MainResult.FailedToLoadPushNotificationMessage -> prevState.copy(
                onExternalActionNavigationFailure = OneShot(Unit)
            )
            is MainResult.CheckTrackingConsentFailed -> prevState.copy(
                checkTrackingConsentFailed = OneShot(result.throwable)
            )
            is MainResult.TrackingConsentChecked -> prevState.copy(
                trackingConsentChecked = OneShot(result.trackingToggle)
            )
            is MainResult.AcceptTrackingConsentSuccess -> prevState.copy(
                acceptTrackingConsentStatus = OneShot(MainState.AcceptTrackingConsentStatus(isAccepted = true))
            )
            is MainResult.AcceptTrackingConsentFailure -> prevState.copy(
                acceptTrackingConsentStatus = OneShot(MainState.AcceptTrackingConsentStatus(isAccepted = false, throwable = result.throwable))
            )
            is MainResult.StreamUserIsConnected -> prevState.copy(
                streamUserConnected = OneShot(Unit),
                showStreamUserConnectionError = false
            )
            is MainResult.StreamUserConnectionFailed -> prevState.copy(
                showStreamUserConnectionError = true
            )
            is MainResult.Error -> when (result.throwable) {
                is StreamError -> prevState.copy(
                    snackbar = OneShot(SnackbarData(messageResStringId = streamErrorFormatter.format(result.throwable)))
                )
                else -> prevState.copy(error = OneShot(result.throwable))
            }
        }
    }

    /**
     * Posts the Init action with an optional network eid from a push notification; null is passed
     * when the screen is not opened from a push.
     */
    fun init(pushNetworkEid: String? = null) {
        postAction(MainAction.Init(pushNetworkEid))
    }

    fun deepLinkToNewsListScreen(filterType: String? = null) {
        postAction(MainAction.DeepLinkToNewsListScreen(filterType))
    }

    fun deepLinkToChatListScreen() {
        postAction(MainAction.DeepLinkToChatListScreen)
    }

    fun handlePushNotification(pushMessageExtra: PushMessage.Extra) {
        postAction(MainAction.HandlePushNotification(pushMessageExtra))
    }

    fun setPushState(state: LockoutState.PushState) {
        postAction(MainAction.SetPushState(state))
    }

    fun handleNavigationFromUrl(appLinkUrl: String) {
        postAction(MainAction.OpenUrl(appLinkUrl))
    }

    fun updateBadgeCounts(response: NetworkResponse) {
        postAction(MainAction.UpdateBadgeCounts(response))
    }

    fun setUserStatus(userStatus: SubmitStatusUseCase.UserStatus) {
        postAction(MainAction.SetUserStatus(userStatus))
    }

    fun fetchGroups() {
        postAction(MainAction.FetchGroups)
    }

    fun resetGroups() {
        postAction(MainAction.ResetGroups)
    }

    fun checkTrackingConsent() {
        postAction(MainAction.CheckTrackingConsent)
    }

    /**
     * This forwards the user's answer. The reducer reports success or failure through
     * acceptTrackingConsentStatus, and a failure carries the throwable.
     */
    fun acceptTrackingConsent(isAccept: Boolean) {
        postAction(MainAction.AcceptTrackingConsent(isAccept))
    }

    fun handleStreamChatNavigation(navigateTo: NavigateTo) {
        postAction(MainAction.HandleStreamChatNavigation(navigateTo))
    }

    fun listenStreamBadgeCounts() {
        postAction(MainAction.ListenStreamBadgeCounts)
    }

    /**
     * File deletion runs on the IO dispatcher inside viewModelScope, so it stays off the main
     * thread and is cancelled if the view model is cleared first.
     */
    override fun deleteTempFileProviderImagesFromDisk() {
        viewModelScope.launch(ioDispatcher) {
            fileHelper.deleteTempFileProviderImagesFromDisk()
        }
    }

    /**
     * This uses the same dispatching as the file provider cleanup above. The two run as separate
     * coroutines with no ordering between them.
     */
    override fun deleteTempImageFilesFromDisk() {
        viewModelScope.launch(ioDispatcher) {
            fileHelper.deleteTempImageFilesFromDisk()
        }
    }

    /**
     * This posts a new connection attempt. The error flag stays set until the interactor reports
     * that the connection succeeded.
     */
    fun retryStreamConnection() {
        postAction(MainAction.RetryStreamConnection)
    }
}
