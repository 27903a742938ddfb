/*
 * Drives the news detail screen by turning posted actions and their results into a NewsItemState.
 * The screen's own actions and the actions raised by the message-action, HTML-body and attachment
 * delegates all go out through this view model's postAction. The delegates' interfaces are also
 * exposed directly through Kotlin delegation. The state starts out loading with no item. The
 * loading results move the isLoading, isRefreshing and isError flags, while the other results fill
 * single fields wrapped in OneShot. A result with no branch is reported to the logger and leaves
 * the state unchanged.
 */
package com.vallelix.feature.news.detail

import com.vallelix.module.data.model.domain.FileAttachmentModel
import com.vallelix.module.data.model.domain.HasStatusModel
import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.ui.models.mappers.TimelineUiMessageMappers
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.util.Logger
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.delegates.attachments.AttachmentsResult
import com.vallelix.viewmodel.delegates.attachments.AttachmentsViewModelDelegate
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyResult
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyViewModelDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result

class NewsDetailViewModel(
    interactor: NewsInteractor,
    private val uiMessageMapper: TimelineUiMessageMappers,
    private val logger: Logger,
    private val messageActionsViewModelDelegate: MessageActionsViewModelDelegate.Impl,
    private val htmlBodyViewModelDelegate: HtmlBodyViewModelDelegate.Impl,
    private val attachmentsViewModelDelegate: AttachmentsViewModelDelegate.Impl,
) : CoViewModel<Action, Result, NewsItemState>(interactor), MessageActionsViewModelDelegate by messageActionsViewModelDelegate, HtmlBodyViewModelDelegate by htmlBodyViewModelDelegate, AttachmentsViewModelDelegate by attachmentsViewModelDelegate {

    /**
     * Points each delegate's postAction at this view model's own, so actions the delegates raise
     * enter the same action stream as the screen's actions.
     */
    init {
        messageActionsViewModelDelegate.postAction =
            ::postAction
        htmlBodyViewModelDelegate.postAction = ::postAction
        attachmentsViewModelDelegate.postAction = ::postAction
    }

    /**
     * Initial state before any result: loading with no item, no error and an empty attachment map.
     * Every one-off field is empty, and both feature-dependent flags stay off until a successful
     * load sets them.
     */
    override fun getDefaultState(): NewsItemState =
        NewsItemState(
            isLoading = true,
            isRefreshing = false,
            isError = false,
            newsItem = null,
            attachmentNameToMimeTypeMap = emptyMap(),
            error = OneShot.empty(),
            toast = OneShot.empty(),
            navigateTo = OneShot.empty(),
            showSnackbar = OneShot.empty(),
            askForStoragePermission = OneShot.empty(),
            showDuplicationInProgress = OneShot.empty(),
            isSeparateCommentsAndReactionsEnabled = false,
            showAuthorContainer = false,
        )

    /**
     * Each branch copies prevState, so any field it does not name carries over. For example, a
     * failed load sets isError but keeps a newsItem that is already shown. LoadingStarted clears
     * isError and takes isRefreshing from the result, and an error result only sets the one-off
     * error.
     */
    override fun stateReducer() = { prevState: NewsItemState, result: Result ->
        when (result) {
            is NewsItemResult.LoadingFailed -> prevState.copy(
                isLoading = false,
                isRefreshing = false,
                isError = true,
            )

            is MessageDetailResult.Error -> prevState.copy(
                error = OneShot(result.error),
            )

            is NewsItemResult.LoadingStarted -> prevState.copy(
                isLoading = true,
                isRefreshing = result.isRefreshing,
                isError = false,
            )

            // LoadingFinished clears both loading flags but leaves isError as it was, so a failure
            // reported earlier stays visible.
            NewsItemResult.LoadingFinished -> prevState.copy(
                isLoading = false,
                isRefreshing = false,
            )

            is NewsItemResult.LoadingSucceed -> prevState.copy(
                newsItem = with(result) {
                    // The mapper gets the domain item together with the user, translation, feature
                    // toggle, network response and pronouns from the same result, so each
                    // successful load replaces the whole UI model.
                    uiMessageMapper.mapToNewsTileUiModel(
                        model = newsItem,
                        activeUserEid = activeUserEid,
                        translation = translation,
                        featureToggleModel = featureToggle,
                        networkResponse = networkResponse,
                        pronounsList = pronounsList,
                    )
                },
                attachmentNameToMimeTypeMap = result.newsItem.attachments
                    .filterIsInstance<FileAttachmentModel>()
                    .map {
                        // Only file attachments take part. If two files share a name, the later
                        // one's MIME type wins, because toMap keeps the last pair for a duplicate
                        // key. The author container is shown only when the item is PUBLISHED.
                        it.name to it.mimeType
                    }
                    .toMap(),
                showAuthorContainer = result.newsItem.status == HasStatusModel.Status.PUBLISHED,
                isSeparateCommentsAndReactionsEnabled = result.featureToggle.separateCommentsAndReaction,
            )

            is MessageDetailResult.Navigation -> prevState.copy(
                navigateTo = OneShot(result.navigateTo),
            )

            is MessageDetailResult.MessageDeleted -> prevState.copy(navigateTo = OneShot(CloseScreen))

            is HtmlBodyResult.RequestStoragePermission -> prevState.copy(
                askForStoragePermission = OneShot(Unit),
            )

            is MessageDetailResult.ShowSnackbar -> {
                with(result) {
                    // When no snackbar data is found for this option type and pin result,
                    // prevState is returned as it is and no snackbar is set.
                    getSnackbarDataForOptionType(optionType, pinResult)
                }?.let { snackbarData -> prevState.copy(showSnackbar = OneShot(snackbarData)) } ?: prevState
            }

            MessageDetailResult.MessageDuplicated -> {
                // Duplication only raises a one-off signal and changes no item data.
                prevState.copy(showDuplicationInProgress = OneShot(Unit))
            }

            AttachmentsResult.DownloadStarted -> {
                // Download start reuses the same showSnackbar field as the option results, with
                // downloadStartedText as the message.
                prevState.copy(showSnackbar = OneShot(SnackbarData(message = downloadStartedText)))
            }

            else -> {
                // Unknown results are logged rather than thrown, so a new result type without a
                // branch shows up only in the report.
                logger.report("Unhandled result: ${result::class.java.simpleName}")
                prevState.copy()
            }
        }
    }

    /**
     * Loads only on the first call unless isRefreshing is true. For example, calling init(id)
     * twice posts one load, while init(id, isRefreshing = true) posts a load every time. The view
     * model is marked as initialized before the action is posted.
     */
    fun init(newsEid: String, withTranslation: Boolean = false, isRefreshing: Boolean = false) {
        if (!isInitialized || isRefreshing) {
            markAsInitialized()
            loadNewsItem(newsEid, withTranslation, isRefreshing)
        }
    }

    private fun loadNewsItem(newsEid: String, withTranslation: Boolean = false, isRefreshing: Boolean = false) {
        // A single action carries the id and both flags unchanged.
        postAction(NewsItemAction.LoadDataAndRead(newsEid, withTranslation, isRefreshing))
    }

    /**
     * Posts a read acknowledgement for the given message id, as an action separate from
     * LoadDataAndRead.
     */
    fun acknowledgeRead(messageEid: String) {
        postAction(NewsItemAction.AcknowledgeRead(messageEid))
    }
}
