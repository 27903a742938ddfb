/*
 * Drives a message or comment compose screen. Public methods turn UI events into ComposeAction
 * objects sent through postAction to the interactor, and every Result that comes back is folded by
 * stateReducer into a new immutable ComposeState copy. Upload and composer-bar behaviour lives in
 * two delegates whose postAction is pointed back at this ViewModel, so their results reach the
 * same reducer. init or initNewComment must run first: it records messageEid and posts
 * SetScreenState, a load action and, for new messages, a recipient update. When the ViewModel is
 * cleared, the message stored under the last messageEid is deleted through composeRepository.
 */
package com.vallelix.feature.compose.message

import com.giphy.sdk.core.models.Media
import com.vallelix.dagger.ComputationScheduler
import com.vallelix.dagger.UiScheduler
import com.vallelix.feature.compose.composerbar.ComposerBarResult
import com.vallelix.feature.compose.composerbar.ComposerBarState
import com.vallelix.feature.compose.composerbar.ComposerBarViewModelDelegate
import com.vallelix.feature.compose.composerbar.TextFormatItemType
import com.vallelix.feature.groupselection.GroupSelectionActivity
import com.vallelix.feature.uploads.ShowResizeImageConfirmation
import com.vallelix.feature.uploads.UploadsResult
import com.vallelix.feature.uploads.UploadsViewModelDelegate
import com.vallelix.module.data.model.domain.ComposeMessageModel
import com.vallelix.module.data.model.domain.EmbedUrlModel
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.HasAttachmentsModel
import com.vallelix.module.data.model.domain.HasRecipientsModel
import com.vallelix.module.data.model.domain.MentionModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.UploadModel
import com.vallelix.storage.repository.ComposeRepository
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.UserUiModel
import com.vallelix.ui.models.mappers.AttachmentUiMappers
import com.vallelix.ui.models.mappers.CommonMappers
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateToImagesScreen
import com.vallelix.ui.navigation.NavigateToLocalVideoPlayer
import com.vallelix.ui.navigation.NavigateToVideoPlayer
import com.vallelix.usecase.StringProvider
import com.vallelix.util.Logger
import com.vallelix.util.NetworkUrlFactory
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result

import io.noties.markwon.Markwon
import io.reactivex.rxjava3.core.Scheduler

import java.time.LocalDateTime

import kotlinx.coroutines.runBlocking

/**
 * Kotlin interface delegation forwards every UploadsViewModelDelegate and
 * ComposerBarViewModelDelegate member that this class does not override to the injected Impl
 * instances, so those calls never pass through this class body.
 */
class ComposeMessageViewModel(
    interactor: ComposeMessageInteractor,
    @UiScheduler
    val uiScheduler: Scheduler,
    @ComputationScheduler
    val computationScheduler: Scheduler,
    private val commonMappers: CommonMappers,
    private val stringProvider: StringProvider,
    private val attachmentUiMappers: AttachmentUiMappers,
    private val markwon: Markwon,
    private val networkUrlFactory: NetworkUrlFactory,
    private val logger: Logger,
    private val uploadsViewModelDelegate: UploadsViewModelDelegate.Impl,
    private val composerBarViewModelDelegate: ComposerBarViewModelDelegate.Impl,
    private val composeRepository: ComposeRepository
) : CoViewModel<Action, Result, ComposeState>(interactor),
    UploadsViewModelDelegate by uploadsViewModelDelegate,
    ComposerBarViewModelDelegate by composerBarViewModelDelegate {

    /**
     * Eid of the last message set up by initNewMessage. init compares against it to skip repeated
     * setup, and onCleared uses it to delete the message; it stays null until the first init.
     */
    private var messageEid: String? = null

    /**
     * Set by init from shouldFindDefault and reset to false by initNewComment; initNewMessage
     * reads it when posting the recipient update.
     */
    private var findDefaultRecipient = false

    /**
     * The delegates have no action channel of their own until these assignments, so this must
     * happen before either of them posts anything.
     */
    init {
        uploadsViewModelDelegate.postAction = ::postAction
        composerBarViewModelDelegate.postAction = ::postAction
    }

    /**
     * Starting state: nothing loaded, UI hidden, CAN_NOT_SEND, every OneShot empty, publishAt set
     * to the creation time, and every TextFormatItemType mapped to false.
     */
    override fun getDefaultState() = ComposeState(
        message = OneShot.empty(),
        recipient = null,
        userSuggestions = null,
        embedUrl = null,
        showEmbedPlaceholder = false,
        files = emptyList(),
        images = emptyList(),
        videos = emptyList(),
        gifs = emptyList(),
        status = ComposeState.Status.CAN_NOT_SEND,
        isShowUI = false,
        receivedRealConversationEid = OneShot.empty(),
        sendingSucceed = OneShot.empty(),
        error = OneShot.empty(),
        uploadAttachmentFailed = OneShot.empty(),
        showImageResizeConfirmation = OneShot.empty(),
        openImages = OneShot.empty(),
        isResizingImage = false,
        isScheduled = false,
        publishAt = LocalDateTime.now(),
        isCommentable = true,
        isReactable = true,
        isSchedulable = false,
        profileAvatarUrl = null,
        composerBarState = ComposerBarState(
            isTextFormatActive = false,
            textFormatCheckState = TextFormatItemType.entries.associateWith { false }
        ),
        showUnsavedChangesDialog = false,
        navigateTo = OneShot.empty(),
        imageResizeConfirmation = null,
        showEditImagesBottomSheet = false,
        editCommentData = OneShot.empty(),
        editCommentCancelled = OneShot.empty()
    )

    /**
     * Each branch returns a copy of prevState with only the affected fields changed. OneShot
     * fields carry one-time events such as errors or navigation, while plain fields hold
     * persistent screen state.
     */
    override fun stateReducer() = { prevState: ComposeState, result: Result ->
        when (result) {
            is ComposeResult.UserProfileLoaded -> {
                // A null userModel clears the avatar URL instead of keeping the previous one.
                prevState.copy(profileAvatarUrl = result.userModel?.avatarUrlSmall)
            }

            is ComposeResult.MessageLoaded -> {
                // Regular load path: getMessageBody picks the plain or markdown body, and the
                // markdown one may be rebuilt on the fly.
                getMessageLoadedState(
                    prevState = prevState,
                    body = getMessageBody(result),
                    message = result.message,
                    isMarkdown = result.isMarkdown
                )
            }

            is ComposeResult.EditCommentLoaded -> {
                // Edit-comment load always treats the body as plain text. It also emits
                // editCommentData once so the view can fill the editor with the stored body and
                // mentions; editCommentConsumed then switches to a normal LoadData.
                getMessageLoadedState(
                    prevState = prevState,
                    body = result.message.body,
                    message = result.message,
                    isMarkdown = false
                ).copy(
                    editCommentData = OneShot(
                        ComposeState.EditCommentData(
                            body = result.message.body,
                            mentions = result.message.mentions
                        )
                    )
                )
            }

            is ComposeResult.UrlMetaLoadingStarted ->
                prevState.copy(
                    showEmbedPlaceholder = result.showEmbedPlaceholder && prevState.embedUrl == null,
                )

            is ComposeResult.UrlMetaFailed ->
                prevState.copy(
                    error = OneShot(result.error)
                )

            // Clears the placeholder that UrlMetaLoadingStarted shows only when the result asks
            // for it and no embed URL is displayed yet.
            ComposeResult.UrlMetaFinished ->
                prevState.copy(
                    showEmbedPlaceholder = false
                )

            is ComposeResult.SuggestionsLoaded ->
                prevState.copy(
                    userSuggestions = UserSuggestions(
                        start = result.start,
                        end = result.end,
                        suggestions = result.users.map {
                            // Users are mapped into light UI models with the full name and small
                            // avatar. start and end travel with the list so the view knows which
                            // text range the chosen mention replaces.
                            UserUiModel(
                                eid = it.eid,
                                name = it.name.fullName,
                                avatarUri = it.avatarUrlSmall,
                                userState = it.userState
                            )
                        }
                    )
                )

            // Null, not an empty list, is the hidden-suggestions state.
            ComposeResult.ClearSuggestions ->
                prevState.copy(
                    userSuggestions = null
                )

            // While the status is SENDING, status() keeps it even when further MessageLoaded
            // results arrive. Only SendFailed, which resets to CAN_SEND, or SendFinished move it
            // on.
            ComposeResult.SendStarted ->
                prevState.copy(
                    status = ComposeState.Status.SENDING
                )

            is ComposeResult.SendFailed ->
                prevState.copy(
                    error = OneShot(result.error),
                    status = ComposeState.Status.CAN_SEND
                )

            // Sets a terminal status and fires a one-shot success event for the view.
            ComposeResult.SendFinished ->
                prevState.copy(
                    status = ComposeState.Status.SENDING_SUCCEED,
                    sendingSucceed = OneShot(Unit)
                )

            is ComposeResult.ToggleIsScheduled ->
                prevState.copy(
                    isScheduled = result.isScheduled
                )

            is ComposeResult.SelectPublishingDate ->
                prevState.copy(
                    publishAt = result.publishAt
                )

            is ComposeResult.ToggleCommentable ->
                prevState.copy(
                    isCommentable = result.isCommentable
                )

            is ComposeResult.ToggleReactable ->
                prevState.copy(
                    isReactable = result.isReactable
                )

            is ComposeResult.ShowUIChanged ->
                prevState.copy(
                    isShowUI = result.isShow
                )

            is ComposeResult.ReceivedRealConversationEid ->
                prevState.copy(receivedRealConversationEid = OneShot(result.realConversationEid))

            is ComposerBarResult ->
                prevState.copy(
                    composerBarState = getComposerBarStateForResult(prevState.composerBarState, result)
                )

            // Persistent flag, so the dialog survives recomposition until a hide or CloseScreen
            // result.
            ComposeResult.ShowUnsavedChangesDialog ->
                prevState.copy(
                    showUnsavedChangesDialog = true
                )

            // Hides the dialog; CloseScreen also clears it.
            ComposeResult.HideUnsavedChangesDialog ->
                prevState.copy(
                    showUnsavedChangesDialog = false
                )

            // One-time event only; the reducer changes no other field here.
            ComposeResult.EditCommentCancelled ->
                prevState.copy(
                    editCommentCancelled = OneShot(Unit)
                )

            // Hides the unsaved-changes dialog in the same copy that emits the CloseScreen
            // navigation, so the dialog is not left showing.
            ComposeResult.CloseScreen ->
                prevState.copy(
                    showUnsavedChangesDialog = false,
                    navigateTo = OneShot(CloseScreen)
                )

            is ComposeResult.SetScreenState ->
                prevState.copy(
                    isSchedulable = result.isSchedulable
                )

            is UploadsResult.UploadFailed -> {
                // The failed upload is mapped to its UI model so the view can show which
                // attachment failed.
                prevState.copy(
                    uploadAttachmentFailed = OneShot(attachmentUiMappers.upload(result.upload))
                )
            }

            // Persistent flag for the edit-images bottom sheet.
            UploadsResult.ShowEditImagesSheet ->
                prevState.copy(
                    showEditImagesBottomSheet = true
                )

            // Counterpart of ShowEditImagesSheet.
            UploadsResult.HideEditImagesSheet ->
                prevState.copy(
                    showEditImagesBottomSheet = false
                )

            is UploadsResult.OpenImages ->
                prevState.copy(
                    openImages = OneShot(
                        ComposeState.OpenImages(
                            imageUrls = result.imageUrls,
                            imageNames = result.imageNames,
                            selectedItemPosition = result.selectedItemPosition
                        )
                    ),
                    navigateTo = OneShot(
                        NavigateToImagesScreen(
                            imageUrls = result.imageUrls,
                            imageNames = result.imageNames,
                            position = result.selectedItemPosition,
                            messageType = result.messageType
                        )
                    )
                )

            is UploadsResult.ImageResizeRequired -> {
                // The same confirmation object goes into a one-shot event and into a persistent
                // field. The persistent copy stays set until HideImageResizeConfirmation clears
                // it.
                val confirmation = ShowResizeImageConfirmation(
                    imageUris = result.imageUris,
                    invalidImagesCount = result.invalidImagesCount
                )
                prevState.copy(
                    showImageResizeConfirmation = OneShot(confirmation),
                    imageResizeConfirmation = confirmation
                )
            }

            // isResizingImage is cleared by ImageResizeFinished or by ImageResizeError.
            UploadsResult.ImageResizeStarted ->
                prevState.copy(
                    isResizingImage = true
                )

            UploadsResult.ImageResizeFinished ->
                prevState.copy(
                    isResizingImage = false
                )

            // Clears only the persistent copy; the one-shot was consumed when it was shown.
            UploadsResult.HideImageResizeConfirmation ->
                prevState.copy(
                    imageResizeConfirmation = null
                )

            is UploadsResult.NavigateToVideoPlayer ->
                prevState.copy(
                    navigateTo = OneShot(
                        NavigateToVideoPlayer(
                            url = result.url,
                            name = result.name,
                            hls = result.hls
                        )
                    )
                )

            is UploadsResult.NavigateToLocalVideoPlayer ->
                prevState.copy(
                    navigateTo = OneShot(
                        NavigateToLocalVideoPlayer(
                            localUri = result.localUri,
                            name = result.name
                        )
                    )
                )

            is UploadsResult.ImageResizeError ->
                prevState.copy(
                    error = OneShot(result.throwable),
                    isResizingImage = false
                )

            else -> {
                // Unknown results are reported through the logger and leave the state unchanged
                // instead of throwing.
                logger.report("Unhandled result: ${result.javaClass.simpleName}")
                prevState
            }
        }
    }

    /**
     * Builds the loaded state from a ComposeMessageModel. Stored attachments and in-flight uploads
     * are merged and split by type into files, images and videos, embedded attachments become
     * gifs, and only the first recipient is shown. Video and image buttons are mutually exclusive:
     * with one video, both image buttons and the video button are off; with one image and no
     * video, image buttons stay on and the video button is off.
     */
    private fun getMessageLoadedState(
        prevState: ComposeState,
        body: CharSequence?,
        message: ComposeMessageModel,
        isMarkdown: Boolean
    ): ComposeState {
        // Stored attachments come first, then uploads, and each typed list keeps this order.
        val attachments = attachmentUiMappers.fileAttachments(message.attachments) +
            attachmentUiMappers.uploads(message.uploads)
        val images = attachments.filter { it.type == ComposeAttachmentUiModel.AttachmentType.IMAGE }
        val videos = attachments.filter { it.type == ComposeAttachmentUiModel.AttachmentType.VIDEO }
        // A null body becomes an empty string, so the message event always carries text.
        return prevState.copy(
            message = OneShot(body ?: ""),
            recipient = message.recipients.firstOrNull()?.let { commonMappers.mapToRecipientUiModel(it) },
            embedUrl = embedUrl(message),
            files = attachments.filter { it.type == ComposeAttachmentUiModel.AttachmentType.FILE },
            images = images,
            videos = videos,
            gifs = attachmentUiMappers.embeddedAttachments(message.attachments),
            status = status(
                message = message,
                previousStatus = prevState.status,
                isMarkdown = isMarkdown
            ),
            composerBarState = prevState.composerBarState.copy(
                isImageButtonsEnabled = videos.isEmpty(),
                isVideoButtonEnabled = videos.isEmpty() && images.isEmpty()
            )
        )
    }

    /**
     * Decides whether the message can be sent. The checks run in order: an ongoing send wins, then
     * unfinished uploads, then a missing recipient, then empty content.
     */
    private fun status(
        message: ComposeMessageModel,
        previousStatus: ComposeState.Status,
        isMarkdown: Boolean
    ): ComposeState.Status {
        // Keeps SENDING so a reload during a send cannot re-enable the send button.
        if (previousStatus == ComposeState.Status.SENDING) return previousStatus

        // Evaluate UploadState of the uploading file
        if (message.uploads.any { it.state !is UploadModel.State.Finished }) {
            return ComposeState.Status.CAN_NOT_SEND
        }
        // Comments are the only message type that may have no recipient.
        if (message.recipients.isEmpty() && message.type != MessageModel.Type.COMMENT) {
            return ComposeState.Status.CAN_NOT_SEND
        }

        // Any stored attachment or upload counts as content, even with a blank body.
        val hasFiles = message.attachments.isNotEmpty() ||
            message.uploads.isNotEmpty()

        // The body checked matches the editing mode, so text typed in markdown mode is not judged
        // by the plain body.
        val bodyContainsText = if (isMarkdown) {
            message.markdownBody.isNotBlank()
        } else {
            message.body.isNotBlank()
        }

        // Example: body "   " with no attachments or uploads gives CAN_NOT_SEND; the same blank
        // body with one finished upload and a recipient gives CAN_SEND.
        return if (!bodyContainsText && !hasFiles) {
            ComposeState.Status.CAN_NOT_SEND
        } else {
            ComposeState.Status.CAN_SEND
        }
    }

    /**
     * Returns the first embedded URL that is not a Giphy item, mapped for display; embeds with a
     * giphyId are skipped, and null means no link preview.
     */
    private fun embedUrl(hasAttachmentsModel: HasAttachmentsModel): AttachmentUiModel.Url? {
        return hasAttachmentsModel.attachments
            .filterIsInstance<EmbedUrlModel>()
            .firstOrNull { it.giphyId == null }
            ?.let { commonMappers.embedUrl(it) }
    }

    /**
     * Chooses the body text for MessageLoaded based on the editing mode and on whether the user
     * already touched the markdown.
     */
    private fun getMessageBody(messageLoaded: ComposeResult.MessageLoaded) =
        if (messageLoaded.isMarkdown) {
            // Text the user changed is returned unchanged, even when it is empty, so clearing the
            // editor is not undone by regeneration.
            if (messageLoaded.hasUserModifiedMarkdown) {
                messageLoaded.message.markdownBody
            } else {
                // An untouched, empty markdown body is generated from the message with Markwon,
                // using the blocking getNetworkPath for user links.
                messageLoaded.message.markdownBody.ifEmpty {
                    commonMappers.createMarkdownBody(
                        markwon = markwon,
                        body = messageLoaded.message,
                        networkBaseUrl = getNetworkPath()
                    )
                }
            }
        } else {
            messageLoaded.message.body
        }

    /**
     * Maps the first recipient's type to icon text through stringProvider; returns null when there
     * is no recipient.
     */
    private fun recipientIconText(hasRecipientsModel: HasRecipientsModel): String? {
        return hasRecipientsModel.recipients.firstOrNull()?.type?.let { recipientType ->
            stringProvider.getRecipientIconText(recipientType)
        }
    }

    /**
     * Network recipients take a name from stringProvider; all other types keep their own name.
     */
    private fun recipientName(recipient: RecipientModel): String? {
        return when (recipient.type) {
            RecipientModel.Type.NETWORK -> stringProvider.getNetworkRecipientName()
            else -> recipient.name
        }
    }

    /**
     * Initializes the screen for the given message, unless it was already initialized for the same message.
     */
    @Suppress("LongParameterList")
    fun init(
        messageEid: String,
        messageType: MessageModel.Type,
        recipientEid: String? = null,
        recipientType: RecipientModel.Type? = null,
        otherUserEid: String? = null,
        isEditing: Boolean,
        shouldFindDefault: Boolean,
        isMarkdown: Boolean,
        parentCommentEid: String? = null
    ) {
        // Re-running with the same eid is a no-op, for example after a configuration change. A
        // different eid starts a full setup again.
        if (isInitialized() && this.messageEid == messageEid) return

        markAsInitialized()
        // Stored before initNewMessage, which reads it when posting the recipient update.
        findDefaultRecipient = shouldFindDefault
        initNewMessage(
            messageEid = messageEid,
            messageType = messageType,
            recipientEid = recipientEid,
            recipientType = recipientType,
            otherUserEid = otherUserEid,
            isEditing = isEditing,
            isMarkdown = isMarkdown,
            parentCommentEid = parentCommentEid
        )
    }

    /**
     * Starts a fresh comment draft on the parent message. Unlike init, this runs again for every
     * reset of the composer, so each new draft eid gets its own setup.
     */
    fun initNewComment(messageEid: String, parentEid: String?, parentCommentEid: String?, isEdit: Boolean) {
        // Unlike init, there is no guard here, so calling it with the same eid posts every setup
        // action again.
        markAsInitialized()
        findDefaultRecipient = false
        // The comment's recipient is the parent message, with recipient type MESSAGE, and markdown
        // is always off.
        initNewMessage(
            messageEid = messageEid,
            messageType = MessageModel.Type.COMMENT,
            recipientEid = parentEid,
            recipientType = RecipientModel.Type.MESSAGE,
            isEditing = isEdit,
            isMarkdown = false,
            parentCommentEid = parentCommentEid
        )
    }

    /**
     * Shared setup. It stores the eid, posts SetScreenState, posts one load action, and for new
     * messages posts a recipient update, in that order.
     */
    @Suppress("LongParameterList")
    private fun initNewMessage(
        messageEid: String,
        messageType: MessageModel.Type,
        recipientEid: String? = null,
        recipientType: RecipientModel.Type? = null,
        otherUserEid: String? = null,
        isEditing: Boolean,
        isMarkdown: Boolean,
        parentCommentEid: String? = null
    ) {
        // Assigned before any action is posted, so the init guard and onCleared see the new eid
        // even if a later step fails.
        this.messageEid = messageEid
        postAction(ComposeAction.SetScreenState)
        // Only comment edits use the edit-data path, whose result also fills the editor. Every
        // other case, including edits of non-comment messages, uses LoadData. recipientEid is not
        // part of either load action.
        if (isEditing && messageType == MessageModel.Type.COMMENT) {
            postAction(
                ComposeAction.LoadEditCommentData(
                    messageEid = messageEid,
                    messageType = messageType,
                    recipientType = recipientType,
                    otherUserEid = otherUserEid,
                    parentCommentEid = parentCommentEid
                )
            )
        } else {
            postAction(
                ComposeAction.LoadData(
                    messageEid = messageEid,
                    messageType = messageType,
                    recipientType = recipientType,
                    otherUserEid = otherUserEid,
                    isMarkdown = isMarkdown,
                    parentCommentEid = parentCommentEid
                )
            )
        }

        // A recipient is only set for a new message; an edited message keeps the recipients
        // already stored with it. shouldFindDefault follows what the caller passed to init; a new
        // comment never looks up a default.
        if (!isEditing) {
            // The name is left null; resolving it is left to the UpdateRecipient action.
            setRecipient(
                messageEid = messageEid,
                messageType = messageType,
                recipientEid = recipientEid,
                recipientType = recipientType,
                recipientName = null,
                shouldFindDefault = findDefaultRecipient
            )
        }
    }

    /**
     * Called after the view consumed editCommentData. It reloads through the regular LoadData path
     * as plain text with no other user, so later results arrive as MessageLoaded.
     */
    fun editCommentConsumed(
        messageEid: String,
        messageType: MessageModel.Type,
        recipientType: RecipientModel.Type? = null,
        parentCommentEid: String? = null
    ) {
        postAction(
            ComposeAction.LoadData(
                messageEid = messageEid,
                messageType = messageType,
                recipientType = recipientType,
                otherUserEid = null,
                isMarkdown = false,
                parentCommentEid = parentCommentEid
            )
        )
    }

    /**
     * Plain recipient update with no avatar or group type; only setGroupRecipient fills those.
     */
    fun setRecipient(
        messageEid: String,
        messageType: MessageModel.Type,
        recipientEid: String?,
        recipientType: RecipientModel.Type?,
        recipientName: String?,
        shouldFindDefault: Boolean
    ) {
        postAction(
            ComposeAction.UpdateRecipient(
                messageEid = messageEid,
                messageType = messageType,
                recipientEid = recipientEid,
                recipientType = recipientType,
                shouldFindDefault = shouldFindDefault,
                recipientName = recipientName,
                avatarUrl = null,
                groupType = null
            )
        )
    }

    /**
     * A NETWORK group becomes a NETWORK recipient and every other group type becomes GROUP. No
     * default lookup is done because the user picked the recipient explicitly.
     */
    fun setGroupRecipient(
        messageEid: String,
        selectedRecipient: GroupSelectionActivity.SelectedRecipientExtra.Group,
        messageType: MessageModel.Type
    ) {
        postAction(
            ComposeAction.UpdateRecipient(
                messageEid = messageEid,
                messageType = messageType,
                recipientEid = selectedRecipient.groupEid,
                recipientType = if (selectedRecipient.groupType == GroupType.NETWORK) {
                    RecipientModel.Type.NETWORK
                } else {
                    RecipientModel.Type.GROUP
                },
                shouldFindDefault = false,
                recipientName = selectedRecipient.groupName,
                avatarUrl = selectedRecipient.avatarUrl,
                groupType = selectedRecipient.groupType
            )
        )
    }

    /**
     * runBlocking blocks the calling thread until the suspend call returns. It is reached from
     * getMessageBody inside the reducer whenever an untouched, empty markdown body has to be
     * generated.
     */
    fun getNetworkPath(): String {
        return runBlocking {
            networkUrlFactory.getNetworkPath(to = NetworkUrlFactory.UrlTypes.USER)
        }
    }

    /**
     * Posts two actions in a fixed order: the body update first, then a URL check on the same text
     * for link previews.
     */
    fun bodyChanged(messageEid: String, text: CharSequence, messageType: MessageModel.Type, isMarkdown: Boolean = false, mentions: List<MentionModel> = emptyList()) {
        postAction(
            ComposeAction.BodyChanged(
                messageEid = messageEid,
                text = text,
                isMarkdown = isMarkdown,
                mentions = mentions
            )
        )
        postAction(
            ComposeAction.CheckUrl(
                messageEid = messageEid,
                text = text,
                messageType = messageType
            )
        )
    }

    /**
     * Forwards the text change position so the interactor can look for a mention being typed
     * there.
     */
    fun checkMentions(messageEid: String, text: CharSequence, start: Int, count: Int) {
        postAction(
            ComposeAction.CheckMentions(
                messageEid = messageEid,
                text = text,
                start = start,
                count = count
            )
        )
    }

    /**
     * Posts the same DiscardChanges action as confirmUnsavedChangesDialog.
     */
    fun discardChanges(messageEid: String, messageType: MessageModel.Type) {
        postAction(ComposeAction.DiscardChanges(messageEid = messageEid, messageType = messageType))
    }

    /**
     * Uploads that are not yet stored are removed through the uploads delegate. Stored attachments
     * are deleted by their id through an action.
     */
    fun deleteAttachment(messageEid: String, attachment: ComposeAttachmentUiModel) {
        if (attachment.isNewUpload) {
            deleteUpload(attachment)
        } else {
            postAction(
                ComposeAction.DeleteAttachment(
                    messageEid = messageEid,
                    attachmentEid = attachment.id
                )
            )
        }
    }

    /**
     * Removes a link preview by its meta eid.
     */
    fun deleteUrlMeta(messageEid: String, meta: AttachmentUiModel.Url) {
        postAction(
            ComposeAction.DeleteUrlMeta(
                messageEid = messageEid,
                metaEid = meta.eid
            )
        )
    }

    /**
     * Arguments are passed by position, so their order must match the Send constructor.
     */
    fun sendMessage(messageEid: String, text: CharSequence, isEdit: Boolean, isMarkdown: Boolean = false, mentions: List<MentionModel> = emptyList()) {
        postAction(ComposeAction.Send(messageEid, text, isEdit, isMarkdown, mentions))
    }

    fun clearUserSuggestions() {
        postAction(ComposeAction.ClearSuggestions)
    }

    /**
     * The interactor receives the status the view currently holds and decides whether to close the
     * screen or show the unsaved-changes dialog.
     */
    fun backClick(messageEid: String, status: ComposeState.Status) {
        postAction(ComposeAction.OnBackClick(messageEid, status))
    }

    /**
     * Confirming the dialog discards the draft through the same action as discardChanges.
     */
    fun confirmUnsavedChangesDialog(messageEid: String, messageType: MessageModel.Type) {
        postAction(ComposeAction.DiscardChanges(messageEid, messageType))
    }

    fun cancelUnsavedChangesDialog() {
        postAction(ComposeAction.CancelUnsavedChangesDialog)
    }

    fun cancelEditComment(messageEid: String) {
        postAction(ComposeAction.CancelEditComment(messageEid))
    }

    /**
     * Hands the chosen Giphy media to the interactor as an attachment for this message.
     */
    fun giphySelected(
        messageEid: String,
        media: Media,
        messageType: MessageModel.Type
    ) {
        postAction(
            ComposeAction.SelectGiphy(
                messageEid = messageEid,
                giphyMedia = media,
                messageType = messageType
            )
        )
    }

    /**
     * The interactor answers with ToggleIsScheduled, which the reducer stores in isScheduled.
     */
    fun toggleScheduledPublication(messageEid: String, isScheduled: Boolean) {
        postAction(ComposeAction.ToggleScheduledPublication(messageEid, isScheduled))
    }

    /**
     * Picked date and time come back as SelectPublishingDate and replace publishAt.
     */
    fun publishDateSelected(messageEid: String, publishAt: LocalDateTime) {
        postAction(ComposeAction.SelectPublishDate(messageEid, publishAt))
    }

    /**
     * Reflected back as ToggleCommentable in isCommentable.
     */
    fun toggleCommentable(messageEid: String, isCommentable: Boolean) {
        postAction(ComposeAction.ToggleCommentable(messageEid, isCommentable))
    }

    /**
     * Reflected back as ToggleReactable in isReactable.
     */
    fun toggleReactable(messageEid: String, isReactable: Boolean) {
        postAction(ComposeAction.ToggleReactable(messageEid, isReactable))
    }

    /**
     * Upload cleanup runs first, then the message stored under the last eid is deleted, then the
     * base class cleans up. If init never ran, messageEid is null and nothing is deleted.
     */
    override fun onCleared() {
        uploadsViewModelDelegate.onCleared()
        messageEid?.let {
            composeRepository.deleteMessage(it)
        }
        super.onCleared()
    }
}
