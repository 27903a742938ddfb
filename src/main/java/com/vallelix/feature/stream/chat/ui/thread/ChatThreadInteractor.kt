/*
 * Turns chat thread actions into UI results: channel creation with one recovery retry, link-click
 * navigation, and composer visibility updates. actionProcessor splits the incoming action flow by
 * type, runs a handler flow for each type, and merges their results into one stream. Channel
 * creation emits Loading first, then either the new channel id or a classified error. A
 * user-related failure triggers a user sync and a single retry. Composer visibility is read from
 * the shared ChatComposerRepository, and the typing handler emits nothing of its own.
 */
package com.vallelix.feature.stream.chat.ui.thread

import com.vallelix.dagger.IoDispatcher
import com.vallelix.feature.stream.chat.usecase.StreamCreateChannelWithMembersUseCase
import com.vallelix.feature.stream.chat.usecase.StreamHandleCreateChannelFailureUseCase
import com.vallelix.feature.stream.chat.utils.error.StreamErrorLogger
import com.vallelix.feature.stream.chat.utils.error.StreamErrorParser
import com.vallelix.ui.navigation.FileDownload
import com.vallelix.ui.navigation.NavigateToBrowser
import com.vallelix.ui.navigation.NavigateToFilePreview
import com.vallelix.usecase.GetNavigationFromUrlAndDownloadFileUseCaseCo
import com.vallelix.viewmodel.rx.CoInteractor
import io.getstream.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge

@Suppress("TooManyFunctions")
class ChatThreadInteractor(
    private val createChannelUseCase: StreamCreateChannelWithMembersUseCase,
    private val handleFailureUseCase: StreamHandleCreateChannelFailureUseCase,
    private val getNavigationFromUrlAndDownloadFileUseCase: GetNavigationFromUrlAndDownloadFileUseCaseCo,
    internal val chatComposerRepository: ChatComposerRepository,
    internal val streamErrorLogger: StreamErrorLogger,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CoInteractor<ChatThreadAction, ChatThreadResult> {

    companion object {
        /**
         * 10_000L milliseconds, that is ten seconds.
         */
        const val COMPOSER_VISIBILITY_FALLBACK_TIMEOUT_MILLIS = 10_000L
    }

    /**
     * Loading goes out before the suspending create call, so the UI can show progress while it
     * runs. A Result.Failure is a returned value and goes through handleCreateFailure. Only thrown
     * exceptions reach the catch below, which logs them and emits Error with the raw throwable,
     * unclassified.
     */
    internal fun createChat(action: ChatThreadAction.CreateChannelWithUsers) = flow {
        emit(ChatThreadResult.Loading)
        when (val result = createChannelUseCase.execute(action.users, action.isGroupChat)) {
            is Result.Success -> {
                val channelId = result.value.cid
                emit(ChatThreadResult.ChannelCreated(channelId))
            }
            is Result.Failure -> {
                val error = result.value
                // The helper sits outside the flow builder's collector scope, so this emit is
                // passed in as a lambda. That keeps its results in this same flow, in order, after
                // Loading.
                handleCreateFailure(error, action) { emit(it) }
            }
        }
    }.catch { error ->
        streamErrorLogger.log(error)

        emit(ChatThreadResult.Error(error))
    }

    /**
     * There are three outcomes. If the error is user-related and names user ids, the helper emits
     * UserSyncStarted and then the result of one retry. If it is user-related but no ids can be
     * extracted, the error is classified as a user sync error. Any other error is classified as a
     * stream error. A failed retry is not retried again.
     */
    private suspend fun handleCreateFailure(
        error: io.getstream.result.Error,
        action: ChatThreadAction.CreateChannelWithUsers,
        emit: suspend (ChatThreadResult) -> Unit
    ) {
        // If this is a user-related error, attempt recovery
        if (handleFailureUseCase.shouldAttemptUserSync(error.message)) {
            val unsyncedUserIds = handleFailureUseCase.extractUnsyncedUserIds(error.message)

            if (unsyncedUserIds.isNotEmpty()) {
                // Inform UI that sync has started
                emit(ChatThreadResult.UserSyncStarted)

                // Sync the problematic users
                handleFailureUseCase.syncUsers(unsyncedUserIds)

                // Retry regular creation now that users are synced
                when (
                    val retryResult =
                        handleFailureUseCase.retryCreateChannel(action.users, action.isGroupChat)
                ) {
                    is Result.Success -> {
                        emit(ChatThreadResult.ChannelCreated(retryResult.value.cid))
                    }
                    is Result.Failure -> {
                        emit(ChatThreadResult.Error(StreamErrorParser.classifyStreamError(retryResult.value)))
                    }
                }
            } else {
                // Couldn't identify which user failed
                emit(ChatThreadResult.Error(StreamErrorParser.classifyUserSyncError(error)))
            }
        } else {
            // Not a user sync error, emit the classified error
            emit(ChatThreadResult.Error(StreamErrorParser.classifyStreamError(error)))
        }
    }

    /**
     * mapLatest drops an unfinished mapping if the use case emits again. Any exception while
     * resolving the URL falls back to opening the same URL in the browser, so that kind of failure
     * does not reach the UI as an error.
     */
    internal fun handleMessageLinkClick(action: ChatThreadAction.HandleMessageLinkClick) =
        getNavigationFromUrlAndDownloadFileUseCase
            .execute(action.url)
            .mapLatest { nav ->
                if (nav is FileDownload) {
                    handleFileDownload(nav, action.url)
                } else {
                    ChatThreadResult.Navigation(nav)
                }
            }.catch {
                // Fall back to opening the link in the browser
                emit(ChatThreadResult.Navigation(NavigateToBrowser(action.url)))
            }

    /**
     * A download whose file model has no fileUrl opens the originally clicked URL in the browser.
     * Otherwise the preview is built from the file model's URL, name and MIME type plus the
     * network id.
     */
    private fun handleFileDownload(
        navigateTo: FileDownload,
        url: String
    ): ChatThreadResult.Navigation = when (val fileUrl = navigateTo.fileModel.fileUrl) {
        null -> ChatThreadResult.Navigation(NavigateToBrowser(url))
        else ->
            ChatThreadResult.Navigation(
                NavigateToFilePreview(
                    fileUrl = fileUrl,
                    fileName = navigateTo.fileModel.filename,
                    mimeType = navigateTo.fileModel.mimeType,
                    networkEid = navigateTo.networkEid
                )
            )
    }

    /**
     * Because each type uses flatMapLatest, a newer action of the same type cancels the previous
     * handler still in progress. For example, a second CreateChannelWithUsers aborts an earlier
     * creation even during its user sync or retry. Actions of different types run concurrently,
     * and types not listed here produce no results.
     */
    override fun actionProcessor(action: Flow<ChatThreadAction>): Flow<ChatThreadResult> = merge(
        action
            .filterIsInstance<ChatThreadAction.CreateChannelWithUsers>()
            .flatMapLatest { createChat(it) },
        action
            .filterIsInstance<ChatThreadAction.HandleMessageLinkClick>()
            .flatMapLatest { handleMessageLinkClick(it) },
        action
            .filterIsInstance<ChatThreadAction.SubscribeToComposerVisibilityState>()
            .flatMapLatest { subscribeToComposerVisibilityState(it) },
        action
            .filterIsInstance<ChatThreadAction.UserSentMessage>()
            .flatMapLatest { onUserSentMessage(it) },
        action
            .filterIsInstance<ChatThreadAction.TypingUsersChanged>()
            .flatMapLatest { onTypingUsersChanged(it) }
    )

    /**
     * The action carries nothing that is used here; each repository state is mapped to a
     * visibility result as it arrives.
     */
    internal fun subscribeToComposerVisibilityState(
        action: ChatThreadAction.SubscribeToComposerVisibilityState
    ) = chatComposerRepository
        .composerVisibilityStateFlow
        .mapLatest { state -> state.toComposerVisibilityChanged() }

    /**
     * In bot channels the composer hides until the bot starts typing; see onUserSentMessageTimeout.
     */
    internal fun onUserSentMessage(
        action: ChatThreadAction.UserSentMessage
    ) = onUserSentMessageTimeout(action).flowOn(ioDispatcher)

    /**
     * The repository is updated and nothing is emitted here; the visibility reaches the UI through
     * the composer visibility subscription.
     */
    internal fun onTypingUsersChanged(
        action: ChatThreadAction.TypingUsersChanged
    ) = flow<ChatThreadResult> {
        // flowOn runs this repository update on the IO dispatcher, and the flow then completes
        // without emitting.
        updateComposerVisibilityForTyping(action)
    }.flowOn(ioDispatcher)
}
