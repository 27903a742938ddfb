/*
 * Drives a user profile screen: it loads a user through GetUserUseCase, caches that user and its
 * network, and pushes names, images and action toggles to a bound UserView. setParameters must run
 * before initialize or any action, because every load, report and upload call reads the lateinit
 * ids. bind and unbind attach and clear the view, and callbacks check it again so late results
 * never reach a cleared screen. Image changes go from source selection through cropping to
 * onImageCropped, which starts the avatar or cover upload. Each upload or reset sends the returned
 * user back through onProfileLoaded, while isUploadingAvatar and imageUri carry pending work
 * across a rebind.
 */
package com.vallelix.feature.user.profile

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.module.data.model.domain.LocalAttachment
import com.vallelix.storage.repository.user.UserRepository
import com.vallelix.usecase.GetNetworkUseCase
import com.vallelix.usecase.GetUserUseCase
import com.vallelix.usecase.ReportUserUseCase
import com.vallelix.usecase.UpdateUserAvatarUseCase
import com.vallelix.usecase.UpdateUserCoverUseCase
import com.vallelix.util.DateTimeProvider
import com.vallelix.util.FileUtils

class UserPresenter(
    private val userUseCase: GetUserUseCase,
    private val avatarUseCase: UpdateUserAvatarUseCase,
    private val coverUseCase: UpdateUserCoverUseCase,
    private val userRepository: UserRepository,
    private val getNetworkUseCase: GetNetworkUseCase,
    private val fileUtils: FileUtils,
    private val dateTimeProvider: DateTimeProvider,
    private val reportUserUseCase: ReportUserUseCase
) {

    /**
     * Reading either id before setParameters throws UninitializedPropertyAccessException, so the
     * host must call setParameters before initialize.
     */
    private lateinit var userEid: String
    private lateinit var networkEid: String

    private var view: UserView? = null
    /**
     * Fetched at most once, on the first onProfileLoaded; while it is null the report and block
     * clicks do nothing.
     */
    private var network: NetworkResponse? = null
    /**
     * Null means no profile has been loaded yet, and loadProfile fetches only while it is null.
     */
    private var user: UserResponse? = null
    private var imageUri: String? = null
    private var isCurrentUser: Boolean = false
    private var isUploadingAvatar = false

    fun setParameters(networkEid: String, userEid: String) {
        this.networkEid = networkEid
        this.userEid = userEid
    }

    fun bind(view: UserView?) {
        this.view = view
    }

    fun unbind() {
        this.view = null
    }

    /**
     * The avatar spinner check comes after loadProfile because a cached current user is reloaded
     * synchronously, and onProfileLoaded switches the spinner off; the check then switches it back
     * on while an upload is still running.
     */
    fun initialize() {
        this.view?.let { view ->
            imageUri?.let {
                view.startImageCropper(it)
                imageUri = null
            }
            loadProfile()
            if (isUploadingAvatar) {
                view.toggleAvatarLoading(true)
            }
        }
    }

    /**
     * A fetch starts only when no user is cached and a view is bound. A cached current user is
     * reread from the repository synchronously. A cached other user leaves the view untouched.
     */
    private fun loadProfile() {
        if (user == null) {
            view?.let {
                it.toggleLoading(true)
                userUseCase.getUser(networkEid, userEid, object : GetUserUseCase.Listener {
                    override fun onSuccess(user: UserResponse, isCurrentUser: Boolean) {
                        if (view != null) {
                            // Clearing the flag here stops a later initialize from restoring the
                            // avatar spinner once fresh data has arrived.
                            isUploadingAvatar = false
                            onProfileLoaded(user, isCurrentUser)
                        }
                    }

                    override fun onFailure(throwable: Throwable) {
                        onError(throwable)
                    }
                })
            }
        } else if (isCurrentUser) {
            // If the repository returns null, onProfileLoaded stores null and skips the view, so
            // the next loadProfile falls back to a network fetch.
            user = userRepository.getCurrentUser()
            onProfileLoaded(user, isCurrentUser)
        }
    }

    fun onComposeUpdateClicked() {
        this.user?.let { user -> view?.openComposeUpdateScreen(user.eid) }
    }

    /**
     * The view is updated only when both the view and the user are non-null. Both spinners are
     * cleared at the end, so every caller that shows a spinner relies on this method to hide it.
     */
    private fun onProfileLoaded(user: UserResponse?, isCurrentUser: Boolean) {
        this.user = user
        this.isCurrentUser = isCurrentUser

        if (network == null) {
            network = getNetworkUseCase.getNetwork(networkEid)
        }
        view?.let {
            user?.let { user ->
                it.showUserName(user.fullName, user.pronouns)
                it.showJobTitle(user.jobTitle)
                updateHeaderImage(it, user)
                it.showAvatar(user.avatarThumbnailUrl, user.isExternalSafe)
                it.toggleProfileActions(this.isCurrentUser)
                it.updateUserProfile(user)

                it.toggleLoading(false)
                it.toggleAvatarLoading(false)
            }
        }
    }

    /**
     * Both URLs are passed on, and the view decides which one to show. The theme URL is null until
     * the network is cached.
     */
    private fun updateHeaderImage(view: UserView, user: UserResponse) {
        val userHeaderBackgroundUrl = user.headerBackgroundUrl
        val networkThemeHeaderBackgroundUrl = network?.theme?.userHeaderBackgroundUrl
        view.showHeaderImage(userHeaderBackgroundUrl, networkThemeHeaderBackgroundUrl)
    }

    fun onUpdateProfilePictureClicked() {
        view?.displayImageSourceSelection(UploadType.PROFILE)
    }

    fun onUpdateCoverPictureClicked() {
        view?.displayImageSourceSelection(UploadType.COVER)
    }

    fun onReportUserClicked() {
        network?.let {
            view?.displayReportUserConfirmationDialog()
        }
    }

    fun onReportUserConfirmed() {
        if (view != null) {
            reportUserUseCase.execute(networkEid, userEid,
                successListener = { view?.displayUserReportedDialog() },
                errorListener = { throwable -> view?.showError(throwable) })
        }
    }

    fun onBlockUserClicked() {
        network?.let {
            view?.displayBlockUserConfirmationDialog()
        }
    }

    fun onBlockUserConfirmed() {
        if (view != null) {
            reportUserUseCase.execute(networkEid, userEid,
                successListener = { view?.displayUserBlockedDialog() },
                errorListener = { throwable -> view?.showError(throwable) })
        }
    }

    fun onImageFromCameraSelected() {
        view?.startCamera()
    }

    fun onImageFromGallerySelected() {
        view?.startImagePicker()
    }

    fun onDeleteImageSelected() {
        view?.displayDeleteConfirmation()
    }

    fun onImageSelected(imageUri: String?) {
        if (view != null) {
            view!!.startImageCropper(imageUri)
        } else {
            // No view bound yet; the cropper is started on the next initialize()
            this.imageUri = imageUri
        }
    }

    /**
     * Only IllegalArgumentException is caught here; it is shown as an error and no upload starts.
     * uploadType must match the selection that opened the cropper.
     */
    fun onImageCropped(uriString: String, uploadType: UploadType) {
        val localAttachment: LocalAttachment = try {
            fileUtils.createLocalImageAttachment(uriString)!!
        } catch (e: IllegalArgumentException) {
            view?.showError(e)
            return
        }

        when (uploadType) {
            UploadType.PROFILE -> uploadProfileAvatar(localAttachment)
            UploadType.COVER -> uploadCoverImage(localAttachment)
        }
    }

    private fun uploadCoverImage(localAttachment: LocalAttachment) {
        coverUseCase.uploadAndUpdateUserCover(networkEid, localAttachment, object : UpdateUserCoverUseCase.Listener {
            override fun onSuccess(user: UserResponse) {
                view?.let {
                    // The listener returns only the user, so the stored isCurrentUser flag is
                    // reused.
                    onProfileLoaded(user, isCurrentUser)
                    it.refreshTimeline()
                }
            }

            override fun onFailure(throwable: Throwable) {
                onError(throwable)
            }
        })
    }

    private fun uploadProfileAvatar(localAttachment: LocalAttachment) {
        // The flag is always set so initialize can restore the spinner after the view rebinds.
        view?.toggleAvatarLoading(true)
        isUploadingAvatar = true
        avatarUseCase.updateUserAvatar(networkEid, localAttachment, object : UpdateUserAvatarUseCase.Listener {
            override fun onSuccess(user: UserResponse) {
                view?.let {
                    onProfileLoaded(user, isCurrentUser)
                    it.refreshTimeline()
                    isUploadingAvatar = false
                }
            }

            override fun onFailure(throwable: Throwable?) {
                onError(throwable)
            }
        })
    }

    /**
     * The upload flag and spinners are reset only when a view is bound; with no view, the flag
     * keeps its value.
     */
    private fun onError(t: Throwable?) {
        view?.let {
            isUploadingAvatar = false
            it.toggleLoading(false)
            it.toggleAvatarLoading(false)
            it.showError(t)
        }
    }

    fun deleteProfilePicture() {
        view?.let {
            it.toggleAvatarLoading(true)
            val zoneId = dateTimeProvider.getDefaultZoneId().id
            // This error path does not go through onError, so isUploadingAvatar and the general
            // loading spinner stay unchanged.
            userRepository.resetAvatar(
                networkEid,
                userEid,
                zoneId,
                success = { userResponse ->
                    onProfileLoaded(userResponse, isCurrentUser)
                    view?.refreshTimeline()
                },
                error = { throwable ->
                    view?.toggleAvatarLoading(false)
                    view?.showError(throwable)
                }
            )
        }
    }

    fun onUpdateProfileInfoClicked() {
        view?.showProfileInfoScreen(networkEid)
    }

    /**
     * Chosen when the image source dialog opens and passed back with the cropped image to select
     * the upload path.
     */
    enum class UploadType {
        COVER,
        PROFILE
    }
}
