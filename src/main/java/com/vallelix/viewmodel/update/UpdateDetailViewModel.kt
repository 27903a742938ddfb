/*
 * Holds the screen state for one update's detail view. Calling init or loadUpdate posts a LoadData
 * action, and stateReducer folds each returned Result into the previous UpdateState. The two
 * delegates handle message actions and attachments, and the class exposes their interfaces through
 * Kotlin delegation. They post through this view model's postAction, so their results pass through
 * the same reducer. A successful load carries either a message update or an app update, and each
 * is mapped to its own tile UI model.
 */
package com.vallelix.viewmodel.update

import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.ui.models.mappers.TimelineUiMessageMappers
import com.vallelix.util.Logger
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.delegates.attachments.AttachmentsResult
import com.vallelix.viewmodel.delegates.attachments.AttachmentsViewModelDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result

class UpdateDetailViewModel(
    interactor: UpdateInteractor,
    private val uiMessageMapper: TimelineUiMessageMappers,
    private val logger: Logger,
    private val messageActionsViewModelDelegate: MessageActionsViewModelDelegate.Impl,
    private val attachmentsViewModelDelegate: AttachmentsViewModelDelegate.Impl
) : CoViewModel<Action, Result, UpdateState>(interactor),
    MessageActionsViewModelDelegate by messageActionsViewModelDelegate,
    AttachmentsViewModelDelegate by attachmentsViewModelDelegate {

    init {
        // Both delegates are wired before any action can be posted, so their actions reach this
        // view model's pipeline.
        messageActionsViewModelDelegate.postAction = ::postAction
        attachmentsViewModelDelegate.postAction = ::postAction
    }

    /**
     * The first state is loading with no content, so the screen shows progress until a load result
     * arrives.
     */
    override fun getDefaultState(): UpdateState = UpdateState(
        isLoading = true,
        isError = false,
        isRefreshing = false,
        update = null,
        appUpdate = null,
        navigateTo = OneShot.empty(),
        error = OneShot.empty(),
        showSnackbar = OneShot.empty()
    )

    override fun stateReducer(): (UpdateState, Result) -> UpdateState = { prevState: UpdateState, result: Result ->
        when {
            result is UpdateResult.LoadingFailed -> prevState.copy(isLoading = false, isError = true, isRefreshing = false)

            result is MessageDetailResult.Error -> prevState.copy(isLoading = false, isRefreshing = false, error = OneShot(result.error))

            // isRefreshing is taken from the result, which lets a refresh load be told apart from
            // the first load.
            result is UpdateResult.LoadingStarted -> prevState.copy(isLoading = true, isError = false, isRefreshing = result.isRefreshing)

            result == UpdateResult.LoadingFinished -> prevState.copy(isLoading = false, isRefreshing = false)

            result is UpdateResult.LoadingSucceed -> {
                val update = result.update
                val appUpdate = result.appUpdate
                // If a success result has neither an update nor an app update, the reducer throws
                // instead of returning a state.
                when {
                    // When both are present, only the message update is mapped and the app update
                    // is ignored.
                    update != null -> {
                        prevState.copy(
                            update = uiMessageMapper.mapToUpdateTileUiModel(
                                update, result.translation, result.activeUserEid, false,
                                result.featureToggleModel, result.networkResponse, result.pronounsList
                            )
                        )
                    }
                    appUpdate != null -> prevState.copy(
                        appUpdate = uiMessageMapper.mapToAppUpdateTileUiModel(
                            appUpdate, result.translation, result.activeUserEid, false,
                            pronounsList = result.pronounsList
                        )
                    )
                    else -> throw RuntimeException("Unexpected UpdateResult")
                }
            }
            result is MessageDetailResult.Navigation -> prevState.copy(navigateTo = OneShot(result.navigateTo))

            result is MessageDetailResult.ShowSnackbar -> {
                // If no snackbar data exists for this option type, the previous state is returned
                // unchanged.
                getSnackbarDataForOptionType(result.optionType, result.pinResult)?.let { snackbarData ->
                    prevState.copy(showSnackbar = OneShot(snackbarData))
                } ?: prevState
            }
            result == AttachmentsResult.DownloadStarted -> prevState.copy(showSnackbar = OneShot(SnackbarData(message = downloadStartedText)))

            result is AttachmentsResult.Error -> prevState.copy(error = OneShot(result.throwable))

            else -> {
                // Results that no branch matches are reported, and the state is left as a copy of
                // the previous one.
                logger.report("Unhandled result: ${result.javaClass.simpleName}")
                prevState.copy()
            }
        }
    }

    /**
     * Explicitly routes translate to the message actions delegate.
     */
    override fun translate(messageEid: String) = messageActionsViewModelDelegate.translate(messageEid)

    /**
     * Loads only on the first call or when refreshing. For example, init("a") followed by
     * init("a") posts one action, while a later init("a", isRefreshing = true) posts another.
     */
    fun init(updateEid: String, withTranslation: Boolean = false, isRefreshing: Boolean = false) {
        if (!isInitialized() || isRefreshing) {
            markAsInitialized()
            loadUpdate(updateEid, withTranslation, isRefreshing)
        }
    }

    /**
     * Skips the initialized check, so every call posts a new load action.
     */
    fun loadUpdate(updateEid: String, withTranslation: Boolean = false, isRefreshing: Boolean = false) {
        postAction(UpdateAction.LoadData(updateEid, withTranslation, isRefreshing))
    }
}
