/*
 * Turns a flow of avatar UI actions into results for user and group avatars: picking or capturing
 * a photo, cropping, resetting, tapping an avatar and closing the options. actionProcessor splits
 * the incoming flow by action type and merges one handler flow per type. Image checks and
 * repository reads run on the injected IO dispatcher. Failures from image handling, upload and
 * reset become UploadAvatarError results, while failures from avatar taps are dropped. Upload and
 * reset first wait for the network eid stored in shared preferences, then pass it to handler
 * objects that are given this delegate.
 */
package com.vallelix.feature.avatar

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.storage.repository.GroupRepository
import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.usecase.ResetGroupAvatarUseCase
import com.vallelix.usecase.ResetUserAvatarUseCase
import com.vallelix.usecase.UpdateGroupAvatarUseCase
import com.vallelix.usecase.UpdateUserAvatarUseCase
import com.vallelix.util.FileHelper
import com.vallelix.util.FileUtils
import com.vallelix.util.ImageUtils
import com.vallelix.util.Logger
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.take

class AvatarImageOptionsInteractorDelegate(
    internal val userRepository: UserRepository,
    internal val groupRepository: GroupRepository,
    internal val updateUserAvatarUseCase: UpdateUserAvatarUseCase,
    internal val updateGroupAvatarUseCase: UpdateGroupAvatarUseCase,
    internal val resetUserAvatarUseCase: ResetUserAvatarUseCase,
    internal val resetGroupAvatarUseCase: ResetGroupAvatarUseCase,
    private val fileHelper: FileHelper,
    internal val fileUtils: FileUtils,
    private val logger: Logger,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CoInteractor<AvatarImageOptionsAction, AvatarImageOptionsResult> {

    /**
     * The tag is set once, at construction, so every report from this delegate carries the class's
     * simple name.
     */
    init {
        val tag = AvatarImageOptionsInteractorDelegate::class.java.simpleName
        logger.setTag(tag)
    }

    /**
     * The branches run side by side inside merge, so work for one action type is never cancelled
     * by another type. flatMapLatest cancels a branch's unfinished work when a newer action of the
     * same type arrives.
     */
    override fun actionProcessor(action: Flow<AvatarImageOptionsAction>): Flow<AvatarImageOptionsResult> {
        return merge(
            action.filterIsInstance<AvatarImageOptionsAction.OnAvatarClick>()
                .flatMapLatest { avatarClick(it) },
            action.filterIsInstance<AvatarImageOptionsAction.OnViewAvatarClick>()
                .flatMapLatest { viewAvatarClick(it) },
            action.filterIsInstance<AvatarImageOptionsAction.OnAvatarSelected>()
                .flatMapLatest { avatarSelected(it) },
            action.filterIsInstance<AvatarImageOptionsAction.OnAvatarCaptureStarted>()
                .flatMapLatest { avatarCaptureStarted(it) },
            action.filterIsInstance<AvatarImageOptionsAction.OnAvatarCaptureDone>()
                .flatMapLatest { avatarCaptureDone(it) },
            action.filterIsInstance<AvatarImageOptionsAction.OnAvatarCropDone>()
                .flatMapLatest { avatarCropDone(it) },
            action.filterIsInstance<AvatarImageOptionsAction.OnResetAvatar>()
                .flatMapLatest { resetAvatar(it) },
            action.filterIsInstance<AvatarImageOptionsAction.OnDismissAvatarOptions>()
                .flatMapLatest { dismissAvatarOptions() }
        )
    }

    /**
     * catch sits after flowOn, so errors thrown while reading or resizing on the IO dispatcher
     * reach it and become UploadAvatarError instead of ending the stream.
     */
    internal fun avatarSelected(action: AvatarImageOptionsAction.OnAvatarSelected): Flow<AvatarImageOptionsResult> =
        flow<AvatarImageOptionsResult> { emit(AvatarImageOptionsResult.OpenAvatarCropper(ensureValidImageResolution(action.imageUri))) }
            .flowOn(ioDispatcher)
            .catch { emit(AvatarImageOptionsResult.UploadAvatarError(it)) }

    /**
     * Nothing is done here except to echo back the file the camera will write into, so later steps
     * can find it.
     */
    internal fun avatarCaptureStarted(action: AvatarImageOptionsAction.OnAvatarCaptureStarted): Flow<AvatarImageOptionsResult> =
        flowOf(AvatarImageOptionsResult.AvatarCaptureStarted(action.capturedImageFile))

    internal fun avatarCaptureDone(action: AvatarImageOptionsAction.OnAvatarCaptureDone): Flow<AvatarImageOptionsResult> =
        flow<AvatarImageOptionsResult> {
            // The captured file is turned into a URI string so it goes through the same resolution
            // check as a picked image.
            val uri = action.capturedImageFile.toURI().toString()
            val imageUri = ensureValidImageResolution(uri)
            emit(AvatarImageOptionsResult.OpenAvatarCropper(imageUri))
        }
            .flowOn(ioDispatcher)
            .catch { emit(AvatarImageOptionsResult.UploadAvatarError(it)) }

    /**
     * The upload runs only once a network eid is present. An IllegalArgumentException is also
     * reported to the logger before it is emitted as an error, while other errors are only
     * emitted.
     */
    internal fun avatarCropDone(action: AvatarImageOptionsAction.OnAvatarCropDone): Flow<AvatarImageOptionsResult> =
        getNetworkEidFlow()
            .flatMapLatest<String, AvatarImageOptionsResult> { networkEid -> AvatarCropDoneUpload(action, this)(networkEid) }
            .flowOn(ioDispatcher)
            .catch { throwable ->
                if (throwable is IllegalArgumentException) {
                    logger.report("Failed to create local image attachment", throwable)
                }
                emit(AvatarImageOptionsResult.UploadAvatarError(throwable))
            }

    /**
     * Because the eid flow takes a single value, this yields at most one handler result, or one
     * error.
     */
    internal fun resetAvatar(action: AvatarImageOptionsAction.OnResetAvatar): Flow<AvatarImageOptionsResult> =
        getNetworkEidFlow()
            .mapLatest<String, AvatarImageOptionsResult> { networkEid -> ResetAvatarHandler(action, this)(networkEid) }
            .flowOn(ioDispatcher)
            .catch { emit(AvatarImageOptionsResult.UploadAvatarError(it)) }

    /**
     * The empty catch drops every failure, so a failed lookup simply produces no result.
     */
    internal fun avatarClick(action: AvatarImageOptionsAction.OnAvatarClick): Flow<AvatarImageOptionsResult> =
        flow<AvatarImageOptionsResult> {
            AvatarClickHandler(action, this@AvatarImageOptionsInteractorDelegate).collect(this)
        }
            .flowOn(ioDispatcher)
            .catch { }

    // The active user gets the avatar options, other users' avatars are opened unless the user is deleted
    internal suspend fun userAvatarClick(collector: FlowCollector<AvatarImageOptionsResult>, userEid: String) = with(collector) {
        // firstOrNull gives null if the flow ends without a present user, and then no eid matches.
        val activeUser = userRepository.getActiveUserFlow().filterSome().firstOrNull()
        if (activeUser?.eid == userEid) {
            emit(AvatarImageOptionsResult.ShowAvatarOptions)
            return@with
        }
        val user = userRepository.getUserByEidFlow(userEid).filterSome().firstOrNull()
        // The URL is chosen in order: avatarUrl, then avatarUrlBig, then avatarUrlSmall.
        val imageUrl = user?.avatarUrl ?: user?.avatarUrlBig ?: user?.avatarUrlSmall
        // Deleted users produce nothing even when they have a URL. A user who isn't found also
        // produces nothing, because imageUrl is then null.
        if (user?.userState?.isDeleted() == true) return@with
        imageUrl?.let { emit(AvatarImageOptionsResult.OpenImage(it)) }
    }

    // Group admins get the avatar options, everyone else sees the emblem
    internal suspend fun groupAvatarClick(collector: FlowCollector<AvatarImageOptionsResult>, groupEid: String) = with(collector) {
        // The role check comes before the URL check, so an admin gets the options even when the
        // group has no emblem.
        val group = groupRepository.getGroupFlow(groupEid).filterSome().firstOrNull()
        val imageUrl = group?.emblemUrl ?: group?.emblemUrlBig ?: group?.emblemUrlSmall
        if (group != null && group.endUserMetadata?.role == "admin") {
            emit(AvatarImageOptionsResult.ShowAvatarOptions)
            return@with
        }
        // Unlike the user branch, an empty emblem URL is skipped as well as a null one.
        if (imageUrl.isNullOrEmpty()) return@with
        emit(AvatarImageOptionsResult.OpenImage(imageUrl))
    }

    internal fun dismissAvatarOptions(): Flow<AvatarImageOptionsResult> =
        flowOf(AvatarImageOptionsResult.DismissAvatarOptions)

    internal fun viewAvatarClick(action: AvatarImageOptionsAction.OnViewAvatarClick): Flow<AvatarImageOptionsResult> =
        flow<AvatarImageOptionsResult> {
            // The handler writes its results straight into this collector, and any failure is
            // dropped by the catch below.
            ViewAvatarClickHandler(action, this@AvatarImageOptionsInteractorDelegate)(this)
        }
            .flowOn(ioDispatcher)
            .catch { }

    /**
     * Resizes the image when its resolution is not valid for an avatar.
     */
    private fun ensureValidImageResolution(imageUri: String): String {
        // Both callers run this on the IO dispatcher. A valid image returns its URI unchanged, and
        // an invalid one returns the URI produced by resizing.
        val (imageWidth, imageHeight) = fileHelper.getImageWidthAndHeightFromUri(imageUri)
        return if (!ImageUtils.isImageResolutionValid(imageWidth, imageHeight)) {
            fileHelper.resizeImageToValidResolution(imageUri)
        } else imageUri
    }

    /**
     * take(1) ends the flow after the first non-null value, so downstream work runs only once.
     * While the preference stays null, callers keep waiting.
     */
    private fun getNetworkEidFlow(): Flow<String> =
        sharedPreferenceRepository.getStringFlow("network_eid")
            .filterNotNull()
            .take(1)
}
