/*
 * Drives a user profile screen by folding results into a single UserProfileState: the interactor
 * and three option delegates post actions, and every result they produce passes through
 * stateReducer. The delegates get this view model's postAction in the init block, so their actions
 * join the same pipeline as the screen's own. init starts the data subscription and first load for
 * one user, and onCleared closes that user's presence channels. Navigation, snackbars, errors and
 * avatar cropping are handed to the UI as OneShot values, while dialogs and progress use plain
 * flags.
 */
package com.vallelix.feature.profile.user

import androidx.lifecycle.viewModelScope
import com.vallelix.feature.avatar.AvatarImageOptionsResult
import com.vallelix.feature.avatar.AvatarImageOptionsViewModelDelegate
import com.vallelix.feature.coverimage.CoverImageOptionsResult
import com.vallelix.feature.coverimage.CoverImageOptionsViewModelDelegate
import com.vallelix.feature.options.MessageOptionsUiMapperHelper
import com.vallelix.feature.profile.composables.topbar.ShowProfileOptions
import com.vallelix.feature.profile.options.ProfileOptionUiMappers
import com.vallelix.feature.profile.options.ProfileOptionsResult
import com.vallelix.feature.profile.options.ProfileOptionsViewModelDelegate
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.service.PresenceService
import com.vallelix.service.Status
import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.ui.models.mappers.UserProfileMappers
import com.vallelix.ui.navigation.NavigateToEditProfile
import com.vallelix.ui.navigation.NavigateToExternalCalendar
import com.vallelix.ui.navigation.NavigateToImagesScreen
import com.vallelix.usecase.StringProvider
import com.vallelix.util.Logger
import com.vallelix.util.SharedStorageUtils
import com.vallelix.util.deleteSafely
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result
import java.io.File
import kotlinx.coroutines.launch
import nl.vallelix.libema.R

/**
 * Through Kotlin interface delegation, the profile-options, cover-image and avatar delegates'
 * methods are exposed as this view model's own, so the UI calls them here directly.
 */
class UserProfileViewModel(
    interactor: UserProfileInteractor,
    private val userProfileMappers: UserProfileMappers,
    private val logger: Logger,
    private val presenceService: PresenceService,
    private val sharedStorageUtils: SharedStorageUtils,
    private val stringProvider: StringProvider,
    private val profileOptionUiMappers: ProfileOptionUiMappers,
    profileOptionsViewModelDelegate: ProfileOptionsViewModelDelegate.Impl,
    coverImageOptionsViewModelDelegate: CoverImageOptionsViewModelDelegate.Impl,
    avatarImageOptionsViewModelDelegate: AvatarImageOptionsViewModelDelegate.Impl
) : CoViewModel<Action, Result, UserProfileState>(interactor),
    ProfileOptionsViewModelDelegate by profileOptionsViewModelDelegate,
    CoverImageOptionsViewModelDelegate by coverImageOptionsViewModelDelegate,
    AvatarImageOptionsViewModelDelegate by avatarImageOptionsViewModelDelegate {

    /**
     * Set once by init and read only in onCleared; it stays null if init never ran, and then no
     * presence channel is disconnected.
     */
    private var userEid: String? = null

    init {
        logger.setTag(UserProfileViewModel::class.java.simpleName)

        // Without these assignments the delegates' actions would not reach this view model's
        // pipeline, and their results would never reach stateReducer.
        profileOptionsViewModelDelegate.postAction = this::postAction
        coverImageOptionsViewModelDelegate.postAction = this::postAction
        avatarImageOptionsViewModelDelegate.postAction = this::postAction
    }

    /**
     * The positional arguments start with no user, an empty options list, every boolean false,
     * every nullable field null and all four one-shot events empty.
     */
    override fun getDefaultState() = UserProfileState(
        null,
        emptyList(),
        false,
        false,
        false,
        false,
        false,
        null,
        null,
        null,
        OneShot.empty(),
        OneShot.empty(),
        OneShot.empty(),
        OneShot.empty()
    )

    /**
     * Each branch copies the previous state and changes only its own fields; a result no branch
     * matches falls to else and leaves the state unchanged. A few branches also log or delete a
     * file while reducing.
     */
    override fun stateReducer(): (state: UserProfileState, result: Result) -> UserProfileState = { prevState, result ->
        when (result) {
            is UserProfileResult.LoadingFinished -> prevState.copy(
                isLoading = false, // loading finished so dismiss the progress bar
                composeOptions = result.composeOptions
            )

            // isLoading is cleared again by LoadingFinished or by any error routed through
            // handleError.
            UserProfileResult.LoadingStarted -> prevState.copy(
                isLoading = true
            )

            is UserProfileResult.UserLoaded -> prevState.copy(
                user = userProfileMappers.mapToUserProfileUiModel(
                    user = result.user,
                    status = if (result.featureToggleModel.userOnlineStatus) {
                        // The real status is shown only when the userOnlineStatus toggle is on,
                        // otherwise Unknown. Below, the add-bio prompt requires an empty or null
                        // bio, the active user, and isProfileBioEnabled exactly true, so a null
                        // flag hides it.
                        result.status
                    } else {
                        Status.Unknown
                    },
                    organizations = result.organizations,
                    isDndEnabled = result.isDndEnabled,
                    networkResponse = result.networkResponse,
                    pronounsList = result.pronounsList,
                    featureToggleModel = result.featureToggleModel
                ),
                isShowAddBio = result.user.bio.isNullOrEmpty() &&
                    result.isActiveUser &&
                    result.networkResponse.isProfileBioEnabled == true
            )

            is AvatarImageOptionsResult.ShowAvatarOptions -> prevState.copy(isShowAvatarOptions = true)
            is AvatarImageOptionsResult.DismissAvatarOptions -> prevState.copy(isShowAvatarOptions = false)

            is AvatarImageOptionsResult.AvatarCaptureStarted -> {
                // The captured file is kept in state so it can be deleted once an upload of the
                // cropped image begins.
                prevState.copy(
                    lastCapturedAvatarEmptyFile = result.capturedImageFile
                )
            }

            is AvatarImageOptionsResult.OpenAvatarCropper -> prevState.copy(
                cropAvatar = OneShot(result.imageUri)
            )

            is AvatarImageOptionsResult.ImageResizeError -> {
                // Unlike handleError, this reports the error without touching isLoading.
                logger.report(throwable = result.throwable)
                prevState.copy(
                    error = OneShot(result.throwable)
                )
            }

            is AvatarImageOptionsResult.UploadAvatarInProgress -> {
                // Deletion runs asynchronously, and the reference is cleared in the same copy so a
                // later upload does not delete the same file again.
                deleteFile(prevState.lastCapturedAvatarEmptyFile)

                prevState.copy(
                    isUploadAvatarInProgress = true,
                    lastCapturedAvatarEmptyFile = null,
                    newAvatarUri = result.imageUri
                )
            }

            is AvatarImageOptionsResult.UploadAvatarFinished -> {
                // newAvatarUri is kept after the upload finishes and is cleared only by
                // ResetAvatarFinished.
                prevState.copy(isUploadAvatarInProgress = false)
            }

            is AvatarImageOptionsResult.UploadAvatarError -> {
                // Clearing the in-progress flag here lets the user try the upload again;
                // newAvatarUri keeps its value.
                logger.report(throwable = result.throwable)
                prevState.copy(
                    error = OneShot(result.throwable),
                    isUploadAvatarInProgress = false
                )
            }

            is AvatarImageOptionsResult.ResetAvatarFinished -> {
                // Dropping the locally chosen URI leaves the avatar from the loaded user model as
                // the only source.
                prevState.copy(
                    newAvatarUri = null
                )
            }

            is AvatarImageOptionsResult.OpenImage -> prevState.copy(
                navigateTo = OneShot(NavigateToImagesScreen(
                    imageUrls = listOf(result.imageUrl),
                    imageNames = listOf(""),
                    position = 0
                ))
            )

            // Wrapping the target in a OneShot makes the UI navigate once, even if the same state
            // is emitted again.
            UserProfileResult.OpenEditProfile -> prevState.copy(
                navigateTo = OneShot(NavigateToEditProfile)
            )

            // The same option type selects both the snackbar icon and its message, so the two stay
            // matched.
            UserProfileResult.ReportUserSuccess -> {
                val snackbarData = SnackbarData(
                    iconRes = MessageOptionsUiMapperHelper.getMessageOptionIcon(
                        OptionType.REPORT_USER
                    ),
                    message = stringProvider.getSnackbarStringForOptionType(OptionType.REPORT_USER)
                )

                prevState.copy(
                    showSnackbar = OneShot(snackbarData)
                )
            }

            // Built like the report snackbar, but keyed to BLOCK_USER.
            UserProfileResult.BlockUserSuccess -> {
                val snackbarData = SnackbarData(
                    iconRes = MessageOptionsUiMapperHelper.getMessageOptionIcon(
                        OptionType.BLOCK_USER
                    ),
                    message = stringProvider.getSnackbarStringForOptionType(OptionType.BLOCK_USER)
                )

                prevState.copy(
                    showSnackbar = OneShot(snackbarData)
                )
            }

            is UserProfileResult.OpenExternalCalendarForBirthdate -> {
                // If the mapper yields no birthdate, the previous state is returned unchanged and
                // nothing opens. Otherwise the event spans one day, for example a birthdate of 12
                // May ends on 13 May, and is marked all-day, repeating and busy.
                userProfileMappers.getBirthdateForCalendar(
                    user = result.user,
                    featureToggleModel = result.featureToggleModel
                )?.let { birthdate ->
                    prevState.copy(
                        navigateTo = OneShot(NavigateToExternalCalendar(
                            startDate = birthdate,
                            endDate = birthdate.plusDays(1),
                            title = stringProvider.getStringById(
                                R.string.USER_PROFILE_THEIR_BIRTHDAY,
                                result.user.name.fullName
                            ),
                            description = stringProvider.getStringById(R.string.PROFILE_EDIT_BIRTH_DATE),
                            isAllDay = true,
                            isRepeating = true,
                            shouldMarkBusy = true
                        ))
                    )
                } ?: prevState
            }

            is ProfileOptionsResult.ShowProfileOptions -> {
                // Each domain option is mapped to its UI model; a non-null showProfileOptions
                // means the options menu is open.
                prevState.copy(
                    showProfileOptions = ShowProfileOptions(result.profileOptions.map(profileOptionUiMappers::mapToUiModel))
                )
            }

            // Setting the field to null closes the menu; the click handlers below do this through
            // onDismissProfileOptions before acting.
            ProfileOptionsResult.DismissProfileOptions -> prevState.copy(
                showProfileOptions = null
            )

            is CoverImageOptionsResult.ShowCoverImageOptions -> prevState.copy(
                isShowCoverImageOptions = true
            )

            is CoverImageOptionsResult.OpenImage -> prevState.copy(
                navigateTo = OneShot(NavigateToImagesScreen(
                    imageUrls = listOf(result.imageUrl),
                    imageNames = listOf(""), // one empty caption per image
                    position = 0
                ))
            )

            // Only the dialog flag is reset; any navigation already emitted is unaffected.
            CoverImageOptionsResult.DismissCoverImageOptions -> prevState.copy(
                isShowCoverImageOptions = false
            )

            is UserProfileResult.Error -> handleError(result.throwable, prevState)
            is ProfileOptionsResult.Error -> handleError(result.throwable, prevState)
            is CoverImageOptionsResult.Error -> handleError(result.throwable, prevState)
            is AvatarImageOptionsResult.Error -> handleError(result.throwable, prevState)

            else -> prevState
        }
    }

    /**
     * isLoading is reset so a failed load does not leave the progress bar showing, and the error
     * is reported before the new state is returned.
     */
    private fun handleError(throwable: Throwable, prevState: UserProfileState) = prevState.copy(
        isLoading = false,
        error = OneShot(throwable)
    ).also { logger.report(throwable = throwable) }

    /**
     * The initialized guard makes every later call a no-op, even with a different userEid. The
     * subscription is posted before the first load.
     */
    @Suppress("unused")
    fun init(userEid: String) {
        if (isInitialized()) return
        markAsInitialized()

        this.userEid = userEid
        postAction(UserProfileAction.SubscribeToData(userEid))
        postAction(UserProfileAction.LoadData(userEid = userEid, isRefresh = false))
    }

    /**
     * Retry and refresh post the same LoadData action and differ only in isRefresh, false here.
     */
    fun onRetry(userEid: String) {
        postAction(UserProfileAction.LoadData(userEid, false))
    }

    /**
     * isRefresh is true here, so the interactor can tell a user refresh from the first load or a
     * retry.
     */
    fun onRefresh(userEid: String) {
        postAction(UserProfileAction.LoadData(userEid, true))
    }

    /**
     * The options menu is dismissed before the action is posted, so it is already gone when
     * navigation happens.
     */
    fun onEditProfileClick() {
        onDismissProfileOptions()
        postAction(UserProfileAction.OnEditProfileClick)
    }

    /**
     * Posts the report request; the success snackbar comes back as ReportUserSuccess.
     */
    fun onReportUserClick(userEid: String) {
        onDismissProfileOptions()
        postAction(UserProfileAction.OnReportUserClick(userEid))
    }

    /**
     * Posts the block request; BlockUserSuccess later shows its snackbar.
     */
    fun onBlockUserClick(userEid: String) {
        onDismissProfileOptions()
        postAction(UserProfileAction.OnBlockUserClick(userEid))
    }

    /**
     * The calendar event is built only when OpenExternalCalendarForBirthdate comes back, and only
     * if a birthdate can be derived.
     */
    fun onBirthdayClick(userEid: String) {
        postAction(UserProfileAction.OnBirthdayClick(userEid))
    }

    /**
     * A null file does nothing; the deletion runs in viewModelScope so the reducer that calls it
     * does not wait for file I/O.
     */
    private fun deleteFile(file: File?) {
        viewModelScope.launch {
            file?.deleteSafely()
        }
    }

    /**
     * Both the network channel and the per-user channel built from the network and user ids are
     * disconnected, but only when both ids are known.
     */
    override fun onCleared() {
        val networkEid = sharedStorageUtils.getNetworkEid()
        val userEid = this.userEid
        if (networkEid != null && userEid != null) {
            presenceService.disconnect(networkEid)
            presenceService.disconnect(PresenceService.createChannelEidForUser(networkEid, userEid))
        }
        super.onCleared()
    }
}
