/*
 * Drives the main screen: each public method wraps its arguments in a MainAction and posts it, and
 * the interactor handed to the CoViewModel base yields MainResult values that stateReducer folds
 * into an immutable MainState. Persistent data such as badge counts, theme colors and the stream
 * error flag sit in plain fields. Events like navigation, errors and snackbars are wrapped in
 * OneShot so the screen reacts to each once. Temporary image cleanup bypasses the action flow and
 * runs straight on the IO dispatcher.
 */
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
     * Starts with an empty user eid, a null avatar, zero badge counts and empty OneShots, so no
     * event fires before the first result arrives.
     */
    override fun getDefaultState(): MainState = MainState(
        userEid = "",
        profileAvatarUrl = null,
        themeColors = ThemeColors.default(),
        networkLoaded = OneShot.empty(),
        navigateToNewsListScreen = OneShot.empty(),
        navigateToChatListScreen = OneShot.empty(),
        externalNavigation = OneShot.empty(),
        failedToLoadPushNotificationMessage = OneShot.empty(),
        isPrivateMessagesEnabled = false,
        alertsBadgeCount = 0,
        messagesBadgeCount = 0,
        streamChatBadgeCount = 0,
        menuBadgeCount = 0,
        checkPreCondition = OneShot.empty(),
        onError = OneShot.empty(),
        isLockedOut = OneShot.empty(),
        onTrackingConsentChecked = OneShot.empty(),
        onTrackingConsentCheckedError = OneShot.empty(),
        acceptTrackingConsentStatus = OneShot.empty(),
        streamUserConnected = OneShot.empty(),
        networkEid = null,
        isStreamConnectionError = false,
        showSnackbar = OneShot.empty()
    )

    /**
     * Each branch copies prevState and changes only the fields that result concerns. For
     * NetworkLoaded, a null features block reads as private messages disabled, and the menu badge
     * sums new journeys and tasks (2 journeys and 3 tasks give 5). An Error carrying a StreamError
     * becomes a formatted snackbar, and any other throwable goes to onError.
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
                networkLoaded = OneShot(Unit),
                networkEid = result.network.eid,
                isPrivateMessagesEnabled = result.network.features?.privateMessagesEnabled == true,
                alertsBadgeCount = result.network.endUserMetaData.numUnreadAlertsCoalesced,
                messagesBadgeCount = result.network.endUserMetaData.numUnreadConversations,
                menuBadgeCount = result.network.endUserMetaData.let { it.numNewJourneys + it.numNewTasks },
                checkPreCondition = OneShot(result.network)
            )
            is MainResult.UserProfileLoaded -> prevState.copy(
                userEid = result.userModel.eid,
                profileAvatarUrl = result.userModel.avatarUrlSmall
            )
            is MainResult.BadgeCountUpdated -> prevState.copy(
                alertsBadgeCount = result.alertsBadgeCount,
                messagesBadgeCount = result.messagesBadgeCount,
                menuBadgeCount = result.menuBadgeCount
            )
            is MainResult.StreamChatBadgeCountUpdated -> prevState.copy(
                streamChatBadgeCount = result.count
            )
            is MainResult.UserLockedOut -> prevState.copy(
                isLockedOut = OneShot(result.isLockedOut)
            )
            is MainResult.NavigateToNewsListScreen -> prevState.copy(
                navigateToNewsListScreen = OneShot(result.filterType.orEmpty())
            )
            // NavigateToChatListScreen and FailedToLoadPushNotificationMessage are matched without
            // "is", so each is a single object with no payload, and each only fires a Unit event.
            MainResult.NavigateToChatListScreen -> prevState.copy(
                navigateToChatListScreen = OneShot(Unit)
            )
            is MainResult.OnExternalNavigation -> prevState.copy(
                externalNavigation = OneShot(MainState.ExternalNavigation(result.navigateTo))
            )
            MainResult.FailedToLoadPushNotificationMessage -> prevState.copy(
                failedToLoadPushNotificationMessage = OneShot(Unit)
            )
            is MainResult.CheckTrackingConsentFailed -> prevState.copy(
                onTrackingConsentCheckedError = OneShot(result.throwable)
            )
            is MainResult.TrackingConsentChecked -> prevState.copy(
                onTrackingConsentChecked = OneShot(result.trackingToggle)
            )
            is MainResult.AcceptTrackingConsentSuccess -> prevState.copy(
                acceptTrackingConsentStatus = OneShot(MainState.AcceptTrackingConsentStatus(isAccept = true))
            )
            is MainResult.AcceptTrackingConsentFailure -> prevState.copy(
                acceptTrackingConsentStatus = OneShot(MainState.AcceptTrackingConsentStatus(isAccept = false, throwable = result.throwable))
            )
            is MainResult.StreamUserIsConnected -> prevState.copy(
                streamUserConnected = OneShot(Unit),
                isStreamConnectionError = false
            )
            is MainResult.StreamUserConnectionFailed -> prevState.copy(
                isStreamConnectionError = true
            )
            is MainResult.Error -> when (result.throwable) {
                is StreamError -> prevState.copy(
                    showSnackbar = OneShot(SnackbarData(message = streamErrorFormatter.format(result.throwable)))
                )
                else -> prevState.copy(onError = OneShot(result.throwable))
            }
        }
    }

    /**
     * pushNetworkEid stays null unless the caller passes a network eid taken from a push
     * notification.
     */
    fun init(pushNetworkEid: String? = null) {
        postAction(MainAction.Init(pushNetworkEid))
    }

    /**
     * A null filterType turns into an empty string in the reducer through orEmpty, so the
     * news-list event always carries a string.
     */
    fun deepLinkToNewsListScreen(filterType: String? = null) {
        postAction(MainAction.DeepLinkToNewsListScreen(filterType))
    }

    fun deepLinkToChatListScreen() {
        postAction(MainAction.DeepLinkToChatListScreen)
    }

    /**
     * The push extra is passed through unchanged. A failed load surfaces as
     * failedToLoadPushNotificationMessage, while a successful navigation sets externalNavigation.
     */
    fun handlePushNotification(pushMessageExtra: PushMessage.Extra) {
        postAction(MainAction.HandlePushNotification(pushMessageExtra))
    }

    fun setPushState(state: LockoutState.PushState) {
        postAction(MainAction.SetPushState(state))
    }

    fun handleNavigationFromUrl(appLinkUrl: String) {
        postAction(MainAction.OpenUrl(appLinkUrl))
    }

    /**
     * The resulting BadgeCountUpdated replaces the alerts, messages and menu counts, but it leaves
     * streamChatBadgeCount as it was. That count changes only through listenStreamBadgeCounts.
     */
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

    /**
     * The outcome arrives either as onTrackingConsentChecked with the toggle value or as
     * onTrackingConsentCheckedError with the throwable.
     */
    fun checkTrackingConsent() {
        postAction(MainAction.CheckTrackingConsent)
    }

    /**
     * Whatever isAccept was sent, the reducer reports success as isAccept = true. A failure is
     * reported as isAccept = false with the throwable attached.
     */
    fun acceptTrackingConsent(isAccept: Boolean) {
        postAction(MainAction.AcceptTrackingConsent(isAccept))
    }

    fun handleStreamChatNavigation(navigateTo: NavigateTo) {
        postAction(MainAction.HandleStreamChatNavigation(navigateTo))
    }

    /**
     * Updates reach the state only as StreamChatBadgeCountUpdated, which overwrites
     * streamChatBadgeCount alone.
     */
    fun listenStreamBadgeCounts() {
        postAction(MainAction.ListenStreamBadgeCounts)
    }

    /**
     * Launched in viewModelScope on the IO dispatcher, so disk work stays off the main thread and
     * is cancelled when the view model is cleared. Nothing about the outcome is written to state.
     */
    override fun deleteTempFileProviderImagesFromDisk() {
        viewModelScope.launch(ioDispatcher) {
            fileHelper.deleteTempFileProviderImagesFromDisk()
        }
    }

    /**
     * Uses the same fire-and-forget launch as the provider-image cleanup, so the two deletions may
     * run at the same time.
     */
    override fun deleteTempImageFilesFromDisk() {
        viewModelScope.launch(ioDispatcher) {
            fileHelper.deleteTempImageFilesFromDisk()
        }
    }

    /**
     * isStreamConnectionError, set by StreamUserConnectionFailed, stays true until a
     * StreamUserIsConnected result clears it and also fires streamUserConnected.
     */
    fun retryStreamConnection() {
        postAction(MainAction.RetryStreamConnection)
    }
}
