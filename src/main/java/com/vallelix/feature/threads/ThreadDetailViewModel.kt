/*
 * Drives a comment-thread detail screen: public methods post actions, and stateReducer folds each
 * incoming Result into an immutable CommentThreadState. Loading, translation and editing go
 * through CommentThreadAction values posted here, while message options and attachments come from
 * two delegates exposed through Kotlin interface delegation. Both delegates are handed this view
 * model's postAction, so their actions join the same stream. Transient events such as errors,
 * snackbars, navigation and permission requests are wrapped in OneShot so they are separate from
 * the persistent loading and content fields.
 */
package com.vallelix.feature.threads

import com.vallelix.feature.options.message.MessageOptionsFragment
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.ui.models.AttachmentUiModel
import com.vallelix.ui.models.Reactable
import com.vallelix.ui.models.mappers.CommentUiMappers
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.Logger
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.delegates.attachments.AttachmentsResult
import com.vallelix.viewmodel.delegates.attachments.AttachmentsViewModelDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.delegates.messageactions.PinResult
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result
import java.time.LocalDateTime

class ThreadDetailViewModel(
    interactor: ThreadInteractor,
    private val commentUiMapper: CommentUiMappers,
    private val logger: Logger,
    private val messageActionsViewModelDelegate: MessageActionsViewModelDelegate.Impl,
    private val attachmentsViewModelDelegate: AttachmentsViewModelDelegate.Impl
) : CoViewModel<Action, Result, CommentThreadState>(interactor), MessageActionsViewModelDelegate by messageActionsViewModelDelegate, AttachmentsViewModelDelegate by attachmentsViewModelDelegate {

    init {
        // Wiring the delegates to postAction here means actions they raise go into this view
        // model's stream instead of a separate one.
        messageActionsViewModelDelegate.setPostAction(::postAction)
        attachmentsViewModelDelegate.setPostAction(::postAction)
    }

    override fun getDefaultState(): CommentThreadState {
            // The screen starts in a loading state with no comment or parent and every event field
            // empty, so nothing fires before the first result.
            return CommentThreadState(
                isLoading = true,
                isRefreshing = false,
                isError = false,
                comment = null,
                parent = null,
                error = OneShot.empty(),
                snackbar = OneShot.empty(),
                navigateTo = OneShot.empty(),
                editComment = OneShot.empty(),
                requestStoragePermission = OneShot.empty()
            )
        }

    override fun stateReducer(): (CommentThreadState, Result) -> CommentThreadState {
        return { prevState, result ->
            when (result) {
                is CommentThreadResult.LoadingFailed -> prevState.copy(
                    isLoading = false,
                    isRefreshing = false,
                    isError = true
                )

                is MessageDetailResult.Error -> prevState.copy(error = OneShot(result.error))

                is CommentThreadResult.LoadingStarted -> prevState.copy(
                    isLoading = true,
                    isRefreshing = result.isRefreshing,
                    isError = false
                )

                // Clears both loading flags but leaves isError as it was.
                CommentThreadResult.LoadingFinished -> prevState.copy(isLoading = false, isRefreshing = false)

                is CommentThreadResult.LoadingSucceed -> prevState.copy(
                    comment = result.comment?.let {
                        // The mapper is called with fixed null and true arguments. A
                        // LoadingSucceed whose comment is null throws instead of keeping the
                        // previous comment.
                        commentUiMapper.mapToUiModel(
                            it,
                            null,
                            result.networkResponse,
                            true,
                            result.translation,
                            null,
                            result.featureToggleModel,
                            result.pronounsList,
                            result.isRedesign
                        )
                    } ?: throw RuntimeException("Unexpected ThreadResult")
                )

                is CommentThreadResult.ParentLoaded -> prevState.copy(parent = result.parent)

                is CommentThreadResult.EditComment -> {
                    // Editing is delivered as a one-shot event carrying the comment id, title and
                    // mentioning flag, so the edit screen opens once per result.
                    prevState.copy(
                        editComment = OneShot(
                            CommentThreadState.NavigateToEditCommentScreen(
                                commentEid = result.commentEid,
                                composeTitle = result.composeTitle,
                                isMentioningEnabled = result.isMentioningEnabled
                            )
                        )
                    )
                }

                is MessageDetailResult.Navigation -> prevState.copy(navigateTo = OneShot(result.navigateTo))
                is MessageDetailResult.ShowSnackbar -> {
                    // When no snackbar data is produced for this option type and pin result, the
                    // previous state object is returned unchanged.
                    getSnackbarDataForOptionType(
                        optionType = result.optionType,
                        pinResult = result.pinResult
                    )?.let { prevState.copy(snackbar = OneShot(it)) } ?: prevState
                }

                is MessageDetailResult.RequestStoragePermission -> prevState.copy(requestStoragePermission = OneShot(Unit))
                AttachmentsResult.DownloadStarted -> {
                    // A download start is shown as a snackbar, replacing any snackbar event not
                    // yet consumed.
                    prevState.copy(snackbar = OneShot(SnackbarData(message = downloadStartedText)))
                }

                is AttachmentsResult.Error -> {
                    prevState.copy(error = OneShot(result.throwable))
                }

                else -> {
                    // Results no branch matches are reported through the logger, and the state is
                    // returned as an unchanged copy.
                    logger.report("Unhandled result: ${result::class.java.simpleName}")
                    prevState.copy()
                }
            }
        }
    }

    // Reloads the thread with translation so the translated message is shown
    fun translateLegacy(messageEid: String) {
        // The translate action is posted first, then a full reload with translation, no parent id
        // and isRedesign false. This reload goes through loadThread, so it is not blocked by the
        // init guard.
        postAction(CommentThreadAction.TranslateCommentLegacy(messageEid))
        loadThread(messageEid, null, withTranslation = true, isRedesign = false)
    }

    fun removeTranslationLegacy(messageEid: String) {
        postAction(CommentThreadAction.RemoveTranslationLegacy(messageEid))
    }

    fun init(commentEid: String, parentEid: String?, withTranslation: Boolean = false, isRefreshing: Boolean = false, isRedesign: Boolean) {
        // Repeated calls are ignored after the first unless isRefreshing is true. For example,
        // init(id, null, isRedesign = true) twice loads once, while a later call with isRefreshing
        // = true loads again.
        if (isInitialized() && !isRefreshing) return

        // The flag is set before loading, so a second call made while the first load is still
        // running also returns early.
        markAsInitialized()

        loadThread(commentEid, parentEid, withTranslation, isRefreshing, isRedesign)
    }

    fun editComment(parentEid: String, commentEid: String) {
        postAction(CommentThreadAction.EditComment(parentEid, commentEid))
    }

    /**
     * Only posts a LoadData action.
     */
    private fun loadThread(commentEid: String, parentEid: String?, withTranslation: Boolean = false, isRefreshing: Boolean = false, isRedesign: Boolean) {
        postAction(CommentThreadAction.LoadData(commentEid, parentEid, withTranslation, isRefreshing, isRedesign))
    }
}
