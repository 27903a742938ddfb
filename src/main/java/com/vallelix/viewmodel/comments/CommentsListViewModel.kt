/*
 * Runs a comment list screen: public methods turn UI events into actions posted to the interactor,
 * and the results it emits are folded by stateReducer into one CommentsListState. Navigation,
 * snackbars, errors and the storage permission request are one-shot fields, so each is consumed
 * once by the UI. The attachment and message-action delegates are wired in init to the same
 * postAction, so their actions and results go through this pipeline too. A local set of comment
 * eids marked for translation is updated by translate and removeTranslation and is read when
 * mapping comments that are not redesigned.
 */
package com.vallelix.viewmodel.comments

import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.CommentUiModel
import com.vallelix.ui.models.Message
import com.vallelix.ui.models.Reactable
import com.vallelix.ui.models.mappers.CommentUiMappers
import com.vallelix.usecase.StringProvider
import com.vallelix.util.Logger
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.delegates.attachments.AttachmentsResult
import com.vallelix.viewmodel.delegates.attachments.AttachmentsViewModelDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result

/**
 * Implements both delegate interfaces by forwarding to the concrete delegates, so their public
 * methods appear on this view model.
 */
class CommentsListViewModel(
    interactor: CommentsListInteractor,
    private val logger: Logger,
    private val commentUiMappers: CommentUiMappers,
    private val stringProvider: StringProvider,
    private val attachmentsViewModelDelegate: AttachmentsViewModelDelegate.Impl,
    private val messageActionsViewModelDelegate: MessageActionsViewModelDelegate.Impl
) : CoViewModel<Action, Result, CommentsListState>(interactor),
    AttachmentsViewModelDelegate by attachmentsViewModelDelegate,
    MessageActionsViewModelDelegate by messageActionsViewModelDelegate {

    // Eids of comments for which a translation was requested
    private val isTranslatingCommentSet = mutableSetOf<String>()

    /**
     * Starts in loading with comments disabled; commentsEnabled only becomes true once a
     * CommentsLoaded result arrives.
     */
    override fun getDefaultState(): CommentsListState =
        CommentsListState(
            loading = true,
            loadingFailed = false,
            commentsEnabled = false,
            error = OneShot.empty(),
            hasMore = false,
            comments = emptyList(),
            restrictionState = null,
            navigateToAuthor = OneShot.empty(),
            navigateToAnonymizedAuthor = OneShot.empty(),
            composeComment = OneShot.empty(),
            snackbar = OneShot.empty(),
            navigateTo = OneShot.empty(),
            requestStoragePermission = OneShot.empty()
        )

    /**
     * This reducer is the only place state changes; each branch returns a copy and leaves
     * unrelated fields untouched.
     */
    override fun stateReducer(): (CommentsListState, Result) -> CommentsListState = { prevState, result ->
        when (result) {
            // A new load clears an earlier failure flag, but LoadingFinished does not reset
            // loadingFailed itself.
            CommentsListResult.LoadingStarted -> prevState.copy(loading = true, loadingFailed = false)
            is CommentsListResult.LoadingFinished -> prevState.copy(loading = false, hasMore = result.hasMore)
            // Only the failure flag is set here; loading keeps its previous value.
            CommentsListResult.LoadingFailed -> prevState.copy(loadingFailed = true)
            is CommentsListResult.Error -> prevState.copy(error = OneShot(result.error))
            is CommentsListResult.CommentsLoaded -> {
                // The feature toggle picks which restriction flag gates comments. Comparing to
                // false makes a null restrictionState count as disabled, e.g. restrictionState
                // null gives commentsEnabled false on both paths.
                val commentsEnabled = if (result.featureToggleModel.separateCommentsAndReaction) {
                    result.restrictionState?.isCommentDisabled == false
                } else {
                    result.restrictionState?.isCommentsAndReactionDisabled == false
                }
                // When comments are disabled, mapCommentsToUiModel returns an empty list, so any
                // previously shown comments are cleared.
                prevState.copy(
                    commentsEnabled = commentsEnabled,
                    comments = mapCommentsToUiModel(isShowComments = commentsEnabled, result = result),
                    restrictionState = result.restrictionState
                )
            }
            is CommentsListResult.ComposeComment -> prevState.copy(
                composeComment = OneShot(
                    EditCommentData(
                        result.composeTitle,
                        commentEid = result.commentEid,
                        isMentioningEnabled = result.isMentioningEnabled
                    )
                )
            )
            is CommentsListResult.NavigateToAuthor -> prevState.copy(navigateToAuthor = OneShot(result.authorEid))
            is CommentsListResult.BlockNavigateToAnonymizedAuthor -> {
                // The event carries no payload; the UI only needs to know the navigation was
                // blocked.
                prevState.copy(navigateToAnonymizedAuthor = OneShot(Unit))
            }
            is MessageDetailResult.ShowSnackbar -> {
                // When no snackbar data is produced for the option type, the previous state is
                // returned unchanged.
                val snackbarData = getSnackbarDataForOptionType(result.optionType, result.pinResult)
                snackbarData?.let { prevState.copy(snackbar = OneShot(it)) } ?: prevState
            }
            is MessageDetailResult.Error -> prevState.copy(error = OneShot(result.error))
            is MessageDetailResult.Navigation -> prevState.copy(navigateTo = OneShot(result.navigateTo))
            is CommentsListResult.Navigation -> prevState.copy(navigateTo = OneShot(result.navigateTo))
            is CommentsListResult.RequestStoragePermission ->
                prevState.copy(requestStoragePermission = OneShot(Unit))
            is CommentsListResult.FileDownloadStarted ->
                prevState.copy(
                    snackbar = OneShot(SnackbarData(
                        message = stringProvider.fileDownloadStartedMessage
                    ))
                )
            // This download result comes from the attachments delegate and uses
            // downloadStartedText, while FileDownloadStarted above uses the string provider's
            // message.
            AttachmentsResult.DownloadStarted ->
                prevState.copy(snackbar = OneShot(SnackbarData(message = downloadStartedText)))
            is AttachmentsResult.Error -> prevState.copy(error = OneShot(result.throwable))
            else -> {
                // Unknown results are reported by class name and otherwise ignored; the copy keeps
                // every field.
                logger.report("Unhandled result: ${result::class.java.simpleName}")
                prevState.copy()
            }
        }
    }

    /**
     * Both delegates must be given postAction before any of their methods run, or their actions
     * would have no path to the interactor.
     */
    init {
        attachmentsViewModelDelegate.setPostAction { postAction(it) }
        messageActionsViewModelDelegate.setPostAction { postAction(it) }
    }

    /**
     * Repeated calls, such as after a configuration change, do nothing once initialized.
     */
    fun init(parentEid: String, parentCommentEid: String?, isRedesign: Boolean) {
        if (isInitialized()) return
        markAsInitialized()

        // The data subscription is posted before the first page request at offset 0, so loaded
        // data has a subscriber to reach.
        postAction(CommentsListAction.SubscribeForData(parentEid, parentCommentEid, isRedesign))
        loadMore(parentEid, parentCommentEid, 0)
    }

    /**
     * The caller supplies the offset; this method keeps no paging position of its own.
     */
    fun loadMore(parentEid: String, parentCommentEid: String?, offset: Int) {
        postAction(CommentsListAction.LoadData(parentEid, parentCommentEid, offset))
    }

    fun expandComment(comment: Message) {
        postAction(CommentsListAction.ExpandComment(comment.eid))
    }

    fun onAuthorClicked(networkEid: String, authorEid: String) =
        postAction(CommentsListAction.NavigateToAuthor(networkEid, authorEid))

    /**
     * Only the file's URL, name and MIME type are passed on to the preview action.
     */
    fun previewFile(model: AttachmentUiModel.File) {
        val fileName = model.fileName
        val fileUrl = model.fileUrl
        val mimeType = model.mimeType
        postAction(CommentsListAction.PreviewFile(fileUrl, fileName, mimeType))
    }

    fun deleteComment(networkEid: String, commentEid: String) {
        postAction(CommentsListAction.DeleteComment(networkEid, commentEid))
    }

    fun onEditComment(parentEid: String, commentEid: String) {
        postAction(CommentsListAction.OpenComposeComment(parentEid, commentEid))
    }

    /**
     * The eid is recorded before posting, so the CommentsLoaded result that follows already maps
     * this comment with its translation.
     */
    fun translate(parentEid: String, commentEid: String, parentCommentEid: String?, isRedesign: Boolean) {
        isTranslatingCommentSet.add(commentEid)
        postAction(CommentsListAction.TranslateComment(parentEid, commentEid, parentCommentEid, isRedesign))
    }

    /**
     * Removing the eid first means the next mapping drops the translation even if cached
     * translated data is still present.
     */
    fun removeTranslation(parentEid: String, commentEid: String) {
        isTranslatingCommentSet.remove(commentEid)
        postAction(CommentsListAction.RemoveTranslation(parentEid, commentEid))
    }

    /**
     * Only the reactable's eid is sent; isReact chooses between adding and removing the reaction.
     */
    fun changeReaction(reactable: Reactable, reactionType: ReactableModel.ReactionType, isReact: Boolean) {
        postAction(CommentsListAction.ChangeReaction(reactable.eid, isReact, reactionType))
    }

    private fun mapCommentsToUiModel(
        isShowComments: Boolean,
        result: CommentsListResult.CommentsLoaded
    ): List<CommentUiModel> =
        when {
            // Disabled comments produce an empty list, whatever data was loaded.
            !isShowComments -> emptyList()
            // The redesign path maps the whole list in one call, with replies and translation
            // states, and does not consult the local translation set.
            result.isRedesign -> {
                commentUiMappers.mapToUiModel(
                    comments = result.comments,
                    replies = result.replies,
                    parent = result.parent,
                    network = result.network,
                    expandedComments = result.expandedComments,
                    translations = result.translations,
                    translationStates = result.translationStates,
                    restrictionState = result.restrictionState,
                    featureToggleModel = result.featureToggleModel,
                    pronounsList = result.pronounsList,
                    isRedesign = true
                )
            }
            else -> {
                // The other path maps each comment on its own, checking expandedComments by eid.
                result.comments.map { comment ->
                    commentUiMappers.mapToUiModel(
                        model = comment,
                        parent = result.parent,
                        network = result.network,
                        expanded = comment.eid in result.expandedComments,
                        translationModel = if (isTranslatingCommentSet.contains(comment.eid)) {
                            // A translated reply is preferred over a translated comment with the
                            // same eid; if neither exists, the result is null.
                            result.translatedReplies[comment.eid] ?: result.translatedComments[comment.eid]
                        } else {
                            // Comments not in the set show no translation, even when translated
                            // data exists for them.
                            null
                        },
                        restrictionState = result.restrictionState,
                        featureToggleModel = result.featureToggleModel,
                        pronounsList = result.pronounsList,
                        isRedesign = false
                    )
                }
            }
        }

    /**
     * URL clicks are routed through this view model's action stream instead of the delegate's
     * handling.
     */
    override fun handleUrlClick(url: String) {
        postAction(CommentsListAction.HandleUrlClick(url))
    }
}
