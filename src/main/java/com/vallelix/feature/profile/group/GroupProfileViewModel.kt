/*
 * Runs a group profile screen as a one-way loop: its public methods and three delegates post
 * actions to the interactor, and stateReducer folds each Result into a new immutable
 * GroupProfileState. The profile-options, cover-image and avatar delegates are given this view
 * model's postAction in init, so their actions join the same stream and their results reach the
 * same reducer. Navigation, snackbars, errors and crop requests are wrapped in OneShot, while
 * flags such as isLoading are plain fields. In the avatar flow, the capture file is kept in state
 * and deleted once an upload starts.
 */
package com.vallelix.feature.profile.group

import androidx.lifecycle.viewModelScope
import com.vallelix.feature.avatar.AvatarImageOptionsResult
import com.vallelix.feature.avatar.AvatarImageOptionsViewModelDelegate
import com.vallelix.feature.avatar.AvatarParentType
import com.vallelix.feature.coverimage.CoverImageOptionsResult
import com.vallelix.feature.coverimage.CoverImageOptionsViewModelDelegate
import com.vallelix.feature.coverimage.CoverImageParentType
import com.vallelix.feature.profile.composables.topbar.ShowProfileOptions
import com.vallelix.feature.profile.options.ProfileOptionUiMappers
import com.vallelix.feature.profile.options.ProfileOptionsResult
import com.vallelix.feature.profile.options.ProfileOptionsViewModelDelegate
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateToImagesScreen
import com.vallelix.util.Logger
import com.vallelix.util.deleteSafely
import com.vallelix.util.mapper.GroupUiMappers
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result
import java.io.File
import kotlinx.coroutines.launch

/**
 * Implements all three delegate interfaces by forwarding each call to the matching Impl, so the
 * screen only needs this one object.
 */
class GroupProfileViewModel(
    interactor: GroupProfileInteractor,
    private val groupUiMappers: GroupUiMappers,
    private val profileOptionUiMappers: ProfileOptionUiMappers,
    private val logger: Logger,
    private val profileOptionsViewModelDelegate: ProfileOptionsViewModelDelegate.Impl,
    private val coverImageOptionsViewModelDelegate: CoverImageOptionsViewModelDelegate.Impl,
    private val avatarImageOptionsViewModelDelegate: AvatarImageOptionsViewModelDelegate.Impl
) : CoViewModel<Action, Result, GroupProfileState>(interactor),
    ProfileOptionsViewModelDelegate,
    CoverImageOptionsViewModelDelegate,
    AvatarImageOptionsViewModelDelegate {

    init {
        logger.setTag(GroupProfileViewModel::class.java.simpleName)

        // Routes every delegate's actions into this view model's action stream, so their results
        // are reduced here alongside the group results.
        profileOptionsViewModelDelegate.postAction = ::postAction
        coverImageOptionsViewModelDelegate.postAction = ::postAction
        avatarImageOptionsViewModelDelegate.postAction = ::postAction
    }

    /**
     * Starts with isLoading true and group null, so the screen shows loading until LoadingFinished
     * and GroupLoaded results arrive.
     */
    override fun getDefaultState(): GroupProfileState =
        GroupProfileState(
            isLoading = true,
            isRefreshing = false,
            isShowCoverImageOptions = false,
            isShowAvatarOptions = false,
            isUploadAvatarInProgress = false,
            error = OneShot.empty(),
            lastCapturedAvatarEmptyFile = null,
            navigateTo = OneShot.empty(),
            composeOptions = emptyList(),
            showProfileOptions = null,
            showSnackbar = OneShot.empty(),
            cropAvatar = OneShot.empty(),
            newAvatarUri = null,
            group = null
        )

    /**
     * Any Result with no branch returns prevState unchanged through the else branch.
     * LoadingStarted with isRefreshing true gives isLoading false and isRefreshing true, so a
     * pull-to-refresh keeps the loaded content; with false it gives isLoading true and
     * isRefreshing false. ShowSnackbar keeps prevState when the mapper returns null for that
     * option type. Both OpenImage branches build an images screen with one URL, one empty name and
     * position 0. LeaveGroupSuccessful closes the screen only when shouldCloseScreen is set.
     */
    override fun stateReducer(): (GroupProfileState, Result) -> GroupProfileState =
        { prevState, result ->
            when (result) {
                is GroupProfileResult.LoadingStarted -> prevState.copy(
                    isLoading = !result.isRefreshing,
                    isRefreshing = result.isRefreshing
                )
                is GroupProfileResult.LoadingFinished -> prevState.copy(
                    isLoading = false,
                    isRefreshing = false,
                    composeOptions = result.composeOptions
                )
                is GroupProfileResult.GroupLoaded -> prevState.copy(
                    group = groupUiMappers.mapToGroupProfileUiModel(result.group, result.groupTypes)
                )
                is GroupProfileResult.LeaveGroupSuccessful -> prevState.copy(
                    navigateTo = if (result.shouldCloseScreen) OneShot(CloseScreen) else OneShot.empty()
                )
                is GroupProfileResult.ShowSnackbar -> profileOptionUiMappers.getSnackbarDataForOptionType(
                    result.profileOptionType
                )?.let { snackbar ->
                    prevState.copy(
                        showSnackbar = OneShot(snackbar)
                    )
                } ?: prevState

                is ProfileOptionsResult.ShowProfileOptions -> prevState.copy(
                    showProfileOptions = ShowProfileOptions(
                        profileOptions = result.profileOptions.map { profileOption ->
                            profileOptionUiMappers.mapToUiModel(profileOption, result.groupType, result.groupTypes)
                        }
                    )
                )

                is ProfileOptionsResult.DismissProfileOptions -> prevState.copy(
                    showProfileOptions = null,
                )

                is CoverImageOptionsResult.ShowCoverImageOptions -> prevState.copy(
                    isShowCoverImageOptions = true,
                )

                is CoverImageOptionsResult.OpenImage -> prevState.copy(
                    navigateTo = OneShot(
                        NavigateToImagesScreen(
                            imageUrls = listOf(result.imageUrl),
                            imageNames = listOf(""),
                            position = 0
                        )
                    )
                )

                // This branch matches by equality, not by a type check. In the avatar branches
                // below, UploadAvatarInProgress deletes the file held in
                // lastCapturedAvatarEmptyFile, clears that field and sets newAvatarUri.
                // UploadAvatarError clears both isUploadAvatarInProgress and newAvatarUri.
                // ResetAvatarFinished also clears newAvatarUri. ImageResizeError and
                // UploadAvatarError report the throwable and set error. The deletion runs inside
                // the reducer, so it happens each time this result is reduced.
                CoverImageOptionsResult.DismissCoverImageOptions -> prevState.copy(
                    isShowCoverImageOptions = false,
                )

                is AvatarImageOptionsResult.OpenImage -> prevState.copy(
                    navigateTo = OneShot(
                        NavigateToImagesScreen(
                            imageUrls = listOf(result.imageUrl),
                            imageNames = listOf(""),
                            position = 0
                        )
                    )
                )

                is AvatarImageOptionsResult.ShowAvatarOptions -> prevState.copy(
                    isShowAvatarOptions = true,
                )

                is AvatarImageOptionsResult.DismissAvatarOptions -> prevState.copy(
                    isShowAvatarOptions = false,
                )

                is AvatarImageOptionsResult.AvatarCaptureStarted -> prevState.copy(
                    lastCapturedAvatarEmptyFile = result.capturedImageFile
                )

                is AvatarImageOptionsResult.OpenAvatarCropper -> prevState.copy(
                    cropAvatar = OneShot(result.imageUri)
                )

                is AvatarImageOptionsResult.ImageResizeError -> prevState
                    .apply { logger.report(throwable = result.throwable) }
                    .copy(
                        error = OneShot(result.throwable)
                    )

                is AvatarImageOptionsResult.UploadAvatarInProgress -> prevState
                    .also { deleteFile(it.lastCapturedAvatarEmptyFile) }
                    .copy(
                        isUploadAvatarInProgress = true,
                        lastCapturedAvatarEmptyFile = null,
                        newAvatarUri = result.imageUri
                    )

                is AvatarImageOptionsResult.UploadAvatarFinished -> prevState.copy(
                    isUploadAvatarInProgress = false
                )

                is AvatarImageOptionsResult.UploadAvatarError -> prevState
                    .apply { logger.report(throwable = result.throwable) }
                    .copy(
                        isUploadAvatarInProgress = false,
                        newAvatarUri = null,
                        error = OneShot(result.throwable)
                    )

                is AvatarImageOptionsResult.ResetAvatarFinished -> prevState.copy(
                    newAvatarUri = null,
                )

                is ProfileOptionsResult.Error ->
                    handleError(result.throwable, prevState)

                is GroupProfileResult.Error ->
                    handleError(result.throwable, prevState)

                is CoverImageOptionsResult.Error ->
                    handleError(result.throwable, prevState)

                is AvatarImageOptionsResult.Error ->
                    handleError(result.throwable, prevState)

                else -> prevState
            }
        }

    /**
     * Shared by the four Error result types. The apply block only reports to the logger and
     * returns prevState, and copy then clears both loading flags so no spinner stays visible.
     */
    private fun handleError(
        throwable: Throwable,
        prevState: GroupProfileState
    ) = prevState
        .apply { logger.report(throwable = throwable) }
        .copy(
            isLoading = false,
            isRefreshing = false,
            error = OneShot(throwable)
        )

    /**
     * Calls after the first return without posting, so the subscription is never doubled.
     * SubscribeToData is posted before the first LoadData.
     */
    fun init(groupEid: String) {
        if (isInitialized) return
        markAsInitialized()
        postAction(GroupProfileAction.SubscribeToData(groupEid))
        postAction(GroupProfileAction.LoadData(groupEid, isRefreshing = false))
    }

    /**
     * Uses isRefreshing false, so the reducer shows the full loading state rather than the refresh
     * indicator.
     */
    fun onRetry(groupEid: String) {
        postAction(GroupProfileAction.LoadData(groupEid, isRefreshing = false))
    }

    /**
     * Uses isRefreshing true, so LoadingStarted sets isRefreshing and leaves isLoading false.
     */
    fun onRefresh(groupEid: String) {
        postAction(GroupProfileAction.LoadData(groupEid, isRefreshing = true))
    }

    /**
     * Dismisses the options sheet before posting LeaveGroup. isPendingMembership defaults to false
     * when the caller does not pass it.
     */
    fun onLeaveGroupClick(groupEid: String, isPendingMembership: Boolean = false) {
        onDismissProfileOptions()
        postAction(GroupProfileAction.LeaveGroup(groupEid, isPendingMembership))
    }

    /**
     * Like turnOffNotifications, this closes the options sheet first; the two differ only in the
     * isEnabled flag.
     */
    fun turnOnNotifications(groupEid: String) {
        onDismissProfileOptions()
        postAction(GroupProfileAction.ToggleNotifications(groupEid, isEnabled = true))
    }

    fun turnOffNotifications(groupEid: String) {
        onDismissProfileOptions()
        postAction(GroupProfileAction.ToggleNotifications(groupEid, isEnabled = false))
    }

    /**
     * Unlike leave and the notification toggles, this does not dismiss the profile options first.
     */
    fun onJoinGroupClick(groupEid: String) {
        postAction(GroupProfileAction.JoinGroup(groupEid))
    }

    /**
     * The deletion runs in a viewModelScope coroutine instead of inside the reducer call. A null
     * file does nothing.
     */
    private fun deleteFile(file: File?) {
        viewModelScope.launch {
            file?.deleteSafely()
        }
    }

    // ProfileOptionsViewModelDelegate implementation

    override fun onDismissProfileOptions() =
        profileOptionsViewModelDelegate.onDismissProfileOptions()

    /**
     * Either eid may be null; both are passed through unchanged.
     */
    override fun onProfileOptionsClick(userEid: String?, groupEid: String?) =
        profileOptionsViewModelDelegate.onProfileOptionsClick(userEid, groupEid)

    // CoverImageOptionsViewModelDelegate implementation

    override fun onCoverImageClick(
        parentEid: String,
        coverImageUrl: String?,
        parentType: CoverImageParentType
    ) = coverImageOptionsViewModelDelegate.onCoverImageClick(parentEid, coverImageUrl, parentType)

    /**
     * The reducer sets isShowCoverImageOptions false when the DismissCoverImageOptions result
     * arrives.
     */
    override fun onDismissCoverImageOptions() =
        coverImageOptionsViewModelDelegate.onDismissCoverImageOptions()

    /**
     * A cover OpenImage result is turned by the reducer into navigation to the images screen for
     * this single URL.
     */
    override fun onViewCoverImageClick(coverImageUrl: String) =
        coverImageOptionsViewModelDelegate.onViewCoverImageClick(coverImageUrl)

    /**
     * Pure forwarding; any failure reaches the reducer as CoverImageOptionsResult.Error and goes
     * through handleError.
     */
    override fun updateCoverImage(
        parentEid: String,
        coverImageEid: String,
        parentType: CoverImageParentType
    ) = coverImageOptionsViewModelDelegate.updateCoverImage(parentEid, coverImageEid, parentType)

    /**
     * Forwards unchanged; no cover-image field in this state is cleared directly here.
     */
    override fun resetCoverImage(parentEid: String, parentType: CoverImageParentType) =
        coverImageOptionsViewModelDelegate.resetCoverImage(parentEid, parentType)

    // AvatarImageOptionsViewModelDelegate implementation

    override fun onAvatarClick(parentEid: String, parentType: AvatarParentType) =
        avatarImageOptionsViewModelDelegate.onAvatarClick(parentEid, parentType)

    /**
     * The reducer clears isShowAvatarOptions when DismissAvatarOptions arrives.
     */
    override fun onDismissAvatarOptions() =
        avatarImageOptionsViewModelDelegate.onDismissAvatarOptions()

    /**
     * An avatar OpenImage result is reduced the same way as the cover one, into a single-image
     * images screen.
     */
    override fun onViewAvatarClick(avatarUrl: String, parentEid: String, parentType: AvatarParentType) =
        avatarImageOptionsViewModelDelegate.onViewAvatarClick(avatarUrl, parentEid, parentType)

    /**
     * The reducer stores the file from an AvatarCaptureStarted result as
     * lastCapturedAvatarEmptyFile, replacing any earlier one without deleting it.
     */
    override fun onAvatarCaptureStarted(capturedImageFile: File?) =
        avatarImageOptionsViewModelDelegate.onAvatarCaptureStarted(capturedImageFile)

    /**
     * The file may be null and is forwarded as is.
     */
    override fun onAvatarCaptured(capturedImageFile: File?) =
        avatarImageOptionsViewModelDelegate.onAvatarCaptured(capturedImageFile)

    /**
     * An OpenAvatarCropper result puts its image URI into cropAvatar for the screen to act on.
     */
    override fun onAvatarSelected(imageUri: String) =
        avatarImageOptionsViewModelDelegate.onAvatarSelected(imageUri)

    /**
     * newAvatarUri is set when UploadAvatarInProgress is reduced and stays until UploadAvatarError
     * or ResetAvatarFinished clears it.
     */
    override fun onAvatarCropDone(imageUri: String, parentEid: String, parentType: AvatarParentType) =
        avatarImageOptionsViewModelDelegate.onAvatarCropDone(imageUri, parentEid, parentType)

    /**
     * A ResetAvatarFinished result clears newAvatarUri in the reducer.
     */
    override fun resetAvatar(parentEid: String, parentType: AvatarParentType) =
        avatarImageOptionsViewModelDelegate.resetAvatar(parentEid, parentType)

}
