/*
 * Builds the more-menu screen state: public methods post actions through the base class, and the
 * reducer folds each result into the previous state by copying it. Profile, menu, badge and
 * one-shot events (error, navigation, permission prompt, external URL) each change only their own
 * fields. Badge counts are kept only once a menu result has turned badges on.
 */
package com.vallelix.feature.moremenu

import com.vallelix.dagger.ComputationScheduler
import com.vallelix.dagger.UiScheduler
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.models.mappers.MoreMenuUiMappers
import com.vallelix.usecase.StringProvider
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot
import io.reactivex.rxjava3.core.Scheduler

class MoreMenuViewModel(
    interactor: MoreMenuInteractor,
    private val moreMenuUiMappers: MoreMenuUiMappers,
    private val stringProvider: StringProvider,
    @UiScheduler val uiScheduler: Scheduler,
    @ComputationScheduler val computationScheduler: Scheduler
) : CoViewModel<MoreMenuAction, MoreMenuResult, MoreMenuState>(interactor) {

    /**
     * Starts loading, with a blank profile, optional items hidden, badges off and no pending
     * one-shot events; only a menu or error result clears loading.
     */
    override fun getDefaultState() = MoreMenuState(
        userProfile = UserProfileUiModel(
            headerBackgroundUrl = "",
            defaultHeaderBackgroundUrl = null,
            avatarUrl = "",
            fullName = "",
            pronouns = null,
            jobTitle = "",
            networkName = ""
        ),
        isOrganizationItemVisible = false,
        isFilesItemVisible = false,
        isEventsItemVisible = false,
        menuItems = emptyMap(),
        isLoading = true,
        error = OneShot.empty(),
        navigateTo = OneShot.empty(),
        askForStoragePermission = OneShot.empty(),
        badgeCountMap = emptyMap(),
        showBadges = false
    )

    /**
     * Each branch copies only the fields its result carries and leaves every other field as it
     * was.
     */
    override fun stateReducer() = { previousState: MoreMenuState, result: MoreMenuResult ->
        when (result) {
            is MoreMenuResult.UserProfileLoaded ->
                previousState.copy(
                    userProfile = result.userModel.toProfileUiModel(result.network),
                    isOrganizationItemVisible = result.canSeeOrganization,
                    isFilesItemVisible = result.canSeeFiles,
                    isEventsItemVisible = result.canSeeEvents
                )

            is MoreMenuResult.MenuLoaded ->
                previousState.copy(
                    menuItems = moreMenuUiMappers.mapToUiModel(result.menuItems),
                    isLoading = false,
                    showBadges = result.showBadges
                )

            is MoreMenuResult.BadgeUpdated ->
                if (previousState.showBadges) {
                    // Map plus merges by key, and the new count wins: {chat=1, files=2} +
                    // {files=5} gives {chat=1, files=5}.
                    previousState.copy(badgeCountMap = previousState.badgeCountMap + result.badgeCounts)
                } else {
                    // Badge updates that arrive while badges are off are dropped, not buffered, so
                    // a later menu result that enables badges starts from the old map.
                    previousState
                }

            is MoreMenuResult.Navigation ->
                previousState.copy(navigateTo = OneShot(result.navigateTo))

            is MoreMenuResult.Error ->
                previousState.copy(isLoading = false, error = OneShot(result.error))

            // Matched without "is" because it is an object carrying no data; the Unit OneShot only
            // signals that the prompt is due.
            MoreMenuResult.PermissionNeeded ->
                previousState.copy(askForStoragePermission = OneShot(Unit))

            is MoreMenuResult.OpenExternalUrl ->
                previousState.copy(openExternalUrl = OneShot(result.url))
        }
    }

    /**
     * These methods only post actions; any state change comes back later as a result through the
     * reducer.
     */
    fun subscribe(networkEid: String) =
        postAction(MoreMenuAction.Subscribe(networkEid))

    fun refreshMenu(networkEid: String) =
        postAction(MoreMenuAction.RefreshMenu(networkEid))

    fun openProfile() =
        postAction(MoreMenuAction.OpenProfileScreen)

    fun previewFile(networkEid: String, fileEid: String) =
        postAction(MoreMenuAction.PreviewFile(networkEid, fileEid))

    fun openDynamicApp(appEid: String) =
        postAction(MoreMenuAction.OpenDynamicApp(appEid))

}

/**
 * A missing header, avatar or job title becomes an empty string, while pronouns and the network
 * theme's default header keep their nullable types.
 */
private fun UserModel.toProfileUiModel(network: NetworkResponse) = UserProfileUiModel(
    headerBackgroundUrl = headerBackgroundUrl ?: "",
    defaultHeaderBackgroundUrl = network.theme.userHeaderBackgroundUrl,
    avatarUrl = avatarUrlSmall ?: "",
    fullName = name.fullName,
    pronouns = pronouns,
    jobTitle = jobTitle ?: "",
    networkName = network.name
)
