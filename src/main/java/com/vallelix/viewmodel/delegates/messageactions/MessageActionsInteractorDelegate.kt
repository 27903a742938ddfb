/*
 * Turns a stream of message-detail actions into results for a message screen. actionProcessor
 * splits the incoming flow by action subtype, sends each subtype to its own handler and merges all
 * handler outputs into one result flow. Each handler wraps a use case, repository call or
 * navigation target in a flow and emits a snackbar, navigation, refresh, deletion or error result.
 * Most handlers catch failures and emit them as Error results, so a failed call completes its own
 * inner flow instead of failing the merged stream. Network-scoped calls read the current network
 * id from shared storage only when the handler's flow runs.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.feature.news.usecase.DuplicateNewsUseCase
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.message.MessageTranslationRepository
import com.vallelix.ui.models.TranslationState
import com.vallelix.ui.navigation.NavigateToEdit
import com.vallelix.ui.navigation.NavigateToEditHistory
import com.vallelix.ui.navigation.NavigateToFilePreview
import com.vallelix.usecase.AllowCommentsForMessageUseCase
import com.vallelix.usecase.AllowReactionsForMessageUseCase
import com.vallelix.usecase.DeleteMessageUseCaseRx
import com.vallelix.usecase.GetNavigationFromUrlAndDownloadFileUseCaseCo
import com.vallelix.ui.navigation.PermissionNeeded
import com.vallelix.usecase.LockMessageUseCaseRx
import com.vallelix.usecase.PinMessageUseCase
import com.vallelix.usecase.ReactMessageUseCase
import com.vallelix.usecase.ReportInappropriateContentUseCase
import com.vallelix.usecase.ReportUserUseCase
import com.vallelix.usecase.SubscribeToMessageUseCaseRx
import com.vallelix.usecase.TranslateMessageUseCase
import com.vallelix.usecase.UnpinMessageUseCase
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.rx.CoInteractorDelegate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.take

/**
 * Coroutine delegate that maps MessageDetailAction to MessageDetailResult; messageRepository and
 * featureToggleRepository are internal rather than private, and openRecipients passes the delegate
 * itself to OpenRecipientsNavigationFlow.
 */
class MessageActionsInteractorDelegate(
    internal val messageRepository: MessageRepository,
    private val pinMessageUseCase: PinMessageUseCase,
    private val unpinMessageUseCase: UnpinMessageUseCase,
    private val lockMessageUseCaseRx: LockMessageUseCaseRx,
    private val reactMessageUseCase: ReactMessageUseCase,
    private val allowCommentsForMessageUseCase: AllowCommentsForMessageUseCase,
    private val allowReactionsForMessageUseCase: AllowReactionsForMessageUseCase,
    private val subscribeToMessageUseCase: SubscribeToMessageUseCaseRx,
    private val deleteMessageUseCaseRx: DeleteMessageUseCaseRx,
    private val translateMessageUseCase: TranslateMessageUseCase,
    private val reportInappropriateContentUseCase: ReportInappropriateContentUseCase,
    private val reportUserUseCase: ReportUserUseCase,
    private val messageTranslationRepository: MessageTranslationRepository,
    private val getNavigationFromUrlAndDownloadFileUseCase: GetNavigationFromUrlAndDownloadFileUseCaseCo,
    private val analyticsWrapper: AnalyticsWrapper,
    private val duplicateNewsUseCase: DuplicateNewsUseCase,
    private val sharedStorageUtils: SharedStorageUtils,
    internal val featureToggleRepository: FeatureToggleRepositoryCo,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : CoInteractorDelegate<MessageDetailAction, MessageDetailResult> {

    /**
     * flatMapLatest works per subtype: a new action of one type cancels that type's handler if it
     * is still running, while other types keep running. For example, TranslateMessage for message
     * A followed quickly by one for B cancels A's call, and only B's can finish.
     */
    override fun actionProcessor(action: Flow<MessageDetailAction>): Flow<MessageDetailResult> = merge(
        action.filterIsInstance<MessageDetailAction.TranslateMessage>().flatMapLatest { translateMessage(it) },
        action.filterIsInstance<MessageDetailAction.OpenEditHistory>().flatMapLatest { openEditHistory(it) },
        action.filterIsInstance<MessageDetailAction.PreviewFile>().flatMapLatest { previewFile(it) },
        action.filterIsInstance<MessageDetailAction.HandleUrlClick>().flatMapLatest { handleUrlClick(it) },
        action.filterIsInstance<MessageDetailAction.RemoveTranslation>().flatMapLatest { removeTranslation(it) },
        action.filterIsInstance<MessageDetailAction.PinMessage>().flatMapLatest { pinMessage(it) },
        action.filterIsInstance<MessageDetailAction.UnpinMessage>().flatMapLatest { unPinMessage(it) },
        action.filterIsInstance<MessageDetailAction.Lock>().flatMapLatest { lockMessage(it) },
        action.filterIsInstance<MessageDetailAction.Delete>().flatMapLatest { deleteMessage(it) },
        action.filterIsInstance<MessageDetailAction.ChangeReaction>().flatMapLatest { changeReaction(it) },
        action.filterIsInstance<MessageDetailAction.OpenRecipients>().flatMapLatest { openRecipients(it) },
        action.filterIsInstance<MessageDetailAction.ChangeCommentable>().flatMapLatest { changeCommentable(it) },
        action.filterIsInstance<MessageDetailAction.ChangeReactable>().flatMapLatest { changeReactable(it) },
        action.filterIsInstance<MessageDetailAction.ChangeSubscribe>().flatMapLatest { changeSubscribe(it) },
        action.filterIsInstance<MessageDetailAction.DuplicateMessage>().flatMapLatest { duplicateMessage(it) },
        action.filterIsInstance<MessageDetailAction.OpenEditComposeMessage>().flatMapLatest { openEditComposeMessage(it) },
        action.filterIsInstance<MessageDetailAction.ReportMessage>().flatMapLatest { reportMessage(it) },
        action.filterIsInstance<MessageDetailAction.ReportUser>().flatMapLatest { reportUser(it) },
        action.filterIsInstance<MessageDetailAction.BlockMessage>().flatMapLatest { blockMessage(it) },
        action.filterIsInstance<MessageDetailAction.BlockUser>().flatMapLatest { blockUser(it) }
    )

    /**
     * The snackbar is emitted only after executeCo returns, so if the call throws, the screen gets
     * an Error and no snackbar; isSubscribe true gives NOTIFICATIONS_ON, false gives
     * NOTIFICATIONS_OFF.
     */
    internal fun changeSubscribe(action: MessageDetailAction.ChangeSubscribe): Flow<MessageDetailResult> = flow<MessageDetailResult> {
        // networkEid is evaluated inside the flow, so a missing network id throws from its !!
        // here, and catch turns that into an Error result.
        subscribeToMessageUseCase.executeCo(networkEid, action.messageEid, action.isSubscribe)
        if (action.isSubscribe) {
            emit(MessageDetailResult.ShowSnackbar(OptionType.NOTIFICATIONS_ON))
        } else {
            emit(MessageDetailResult.ShowSnackbar(OptionType.NOTIFICATIONS_OFF))
        }
    }.catch { emit(MessageDetailResult.Error(it)) }.flowOn(dispatcher)

    /**
     * Same pattern as changeSubscribe: the COMMENTABLE or NOT_COMMENTABLE snackbar follows a
     * successful call, and any throw becomes Error; flowOn runs the call on the IO dispatcher.
     */
    internal fun changeCommentable(action: MessageDetailAction.ChangeCommentable): Flow<MessageDetailResult> = flow<MessageDetailResult> {
        allowCommentsForMessageUseCase.execute(networkEid, action.messageEid, action.isCommentable)
        if (action.isCommentable) {
            emit(MessageDetailResult.ShowSnackbar(OptionType.COMMENTABLE))
        } else {
            emit(MessageDetailResult.ShowSnackbar(OptionType.NOT_COMMENTABLE))
        }
    }.catch { emit(MessageDetailResult.Error(it)) }.flowOn(dispatcher)

    /**
     * Reports REACTABLE or NOT_REACTABLE only after the use case succeeds, and runs on the IO
     * dispatcher.
     */
    internal fun changeReactable(action: MessageDetailAction.ChangeReactable): Flow<MessageDetailResult> = flow<MessageDetailResult> {
        allowReactionsForMessageUseCase.execute(networkEid, action.messageEid, action.isReactable)
        if (action.isReactable) {
            emit(MessageDetailResult.ShowSnackbar(OptionType.REACTABLE))
        } else {
            emit(MessageDetailResult.ShowSnackbar(OptionType.NOT_REACTABLE))
        }
    }.catch { emit(MessageDetailResult.Error(it)) }.flowOn(dispatcher)

    /**
     * Passes messageType along with the lock flag; shouldLock true gives the LOCK snackbar, false
     * gives UNLOCK.
     */
    internal fun lockMessage(action: MessageDetailAction.Lock): Flow<MessageDetailResult> = flow<MessageDetailResult> {
        lockMessageUseCaseRx.executeCo(networkEid, action.messageEid, action.messageType, action.shouldLock)
        if (action.shouldLock) {
            emit(MessageDetailResult.ShowSnackbar(OptionType.LOCK))
        } else {
            emit(MessageDetailResult.ShowSnackbar(OptionType.UNLOCK))
        }
    }.catch { emit(MessageDetailResult.Error(it)) }.flowOn(dispatcher)

    /**
     * The single Unit emitted after the delete call succeeds is mapped by flatMapLatest into one
     * MessageDeleted carrying the same messageEid; a failed delete yields only Error.
     */
    internal fun deleteMessage(action: MessageDetailAction.Delete): Flow<MessageDetailResult> = flow {
        deleteMessageUseCaseRx.execute(networkEid, action.messageEid, action.messageType)
        emit(Unit)
    }.flatMapLatest {
        flowOf<MessageDetailResult>(MessageDetailResult.MessageDeleted(action.messageEid))
    }.catch { emit(MessageDetailResult.Error(it)) }.flowOn(dispatcher)

    /**
     * Emits nothing on success, so this action produces a result only when the reaction call
     * throws.
     */
    internal fun changeReaction(action: MessageDetailAction.ChangeReaction): Flow<MessageDetailResult> = flow<MessageDetailResult> {
        reactMessageUseCase.execute(networkEid, action.messageEid, action.isReact, action.reactionType)
    }.catch { emit(MessageDetailResult.Error(it)) }.flowOn(dispatcher)

    /**
     * Like changeReaction, a successful translation emits no result here; only a failure reaches
     * the screen as Error.
     */
    internal fun translateMessage(action: MessageDetailAction.TranslateMessage): Flow<MessageDetailResult> = flow<MessageDetailResult> {
        translateMessageUseCase.execute(networkEid, action.messageEid)
    }.catch { emit(MessageDetailResult.Error(it)) }.flowOn(dispatcher)

    /**
     * Sets the message's translation state back to ORIGINAL in the repository and emits no result
     * unless that update throws.
     */
    internal fun removeTranslation(action: MessageDetailAction.RemoveTranslation): Flow<MessageDetailResult> = flow<MessageDetailResult> {
        messageTranslationRepository.updateState(action.messageEid, TranslationState.ORIGINAL)
    }.catch { emit(MessageDetailResult.Error(it)) }.flowOn(dispatcher)

    /**
     * Builds the edit navigation at once from the action's type and eid, with no network call and
     * no error handling.
     */
    internal fun openEditComposeMessage(action: MessageDetailAction.OpenEditComposeMessage): Flow<MessageDetailResult> =
        flowOf(MessageDetailResult.Navigation(NavigateToEdit(action.messageType, action.messageEid)))

    /**
     * Has no flowOn, so the report call runs in whatever context collects the merged flow; the
     * REPORT_MESSAGE snackbar follows only a successful call.
     */
    internal fun reportMessage(action: MessageDetailAction.ReportMessage): Flow<MessageDetailResult> = flow<MessageDetailResult> {
        reportInappropriateContentUseCase.execute(networkEid, action.messageEid)
        emit(MessageDetailResult.ShowSnackbar(OptionType.REPORT_MESSAGE))
    }.catch { emit(MessageDetailResult.Error(it)) }

    /**
     * Reports the user by userEid rather than messageEid; the snackbar follows a successful call,
     * and a throw becomes Error.
     */
    internal fun reportUser(action: MessageDetailAction.ReportUser): Flow<MessageDetailResult> = flow<MessageDetailResult> {
        reportUserUseCase.executeCo(networkEid, action.userEid)
        emit(MessageDetailResult.ShowSnackbar(OptionType.REPORT_USER))
    }.catch { emit(MessageDetailResult.Error(it)) }

    /**
     * Calls the same use case as reportMessage with the same arguments; only the snackbar type,
     * BLOCK_MESSAGE, differs.
     */
    internal fun blockMessage(action: MessageDetailAction.BlockMessage): Flow<MessageDetailResult> = flow<MessageDetailResult> {
        reportInappropriateContentUseCase.execute(networkEid, action.messageEid)
        emit(MessageDetailResult.ShowSnackbar(OptionType.BLOCK_MESSAGE))
    }.catch { emit(MessageDetailResult.Error(it)) }

    /**
     * Calls the same use case as reportUser; the only difference in the result is the BLOCK_USER
     * snackbar.
     */
    internal fun blockUser(action: MessageDetailAction.BlockUser): Flow<MessageDetailResult> = flow<MessageDetailResult> {
        reportUserUseCase.executeCo(networkEid, action.userEid)
        emit(MessageDetailResult.ShowSnackbar(OptionType.BLOCK_USER))
    }.catch { emit(MessageDetailResult.Error(it)) }

    /**
     * runCatching catches a failing duplicate call, including a missing network id, and emits it
     * as Error; a successful call emits MessageDuplicated. No flowOn is applied here.
     */
    internal fun duplicateMessage(action: MessageDetailAction.DuplicateMessage): Flow<MessageDetailResult> = flow<MessageDetailResult> {
        runCatching { duplicateNewsUseCase.execute(networkEid, action.messageEid) }
            .onSuccess {
                emit(MessageDetailResult.MessageDuplicated)
            }
            .onFailure { error ->
                emit(MessageDetailResult.Error(error))
            }
    }.catch { error ->
        emit(MessageDetailResult.Error(error))
    }

    /**
     * Arguments go message first, then network, then the chosen date. For each emission of the pin
     * flow, the message is read once from the repository, and only an item that passes filterSome
     * becomes a RefreshMessage with PIN; the message content itself is dropped.
     */
    internal fun pinMessage(action: MessageDetailAction.PinMessage): Flow<MessageDetailResult> =
        pinMessageUseCase.executeCo(action.messageEid, networkEid, action.chosenDate).flatMapLatest {
            messageRepository.getMessageByEidFlow(action.messageEid).take(1).filterSome()
        }.map<MessageModel, MessageDetailResult> { MessageDetailResult.RefreshMessage(action.messageEid, OptionType.PIN) }
        .catch { emit(MessageDetailResult.Error(it)) }

    /**
     * Each Unit emitted by the unpin flow becomes a RefreshMessage with UNPIN for the same
     * messageEid, so a flow that emits twice refreshes twice.
     */
    internal fun unPinMessage(action: MessageDetailAction.UnpinMessage): Flow<MessageDetailResult> =
        unpinMessageUseCase.executeCo(action.messageEid, networkEid).map<Unit, MessageDetailResult> {
            MessageDetailResult.RefreshMessage(action.messageEid, OptionType.UNPIN)
        }.catch { emit(MessageDetailResult.Error(it)) }

    /**
     * Each navigation that the use case produces for the URL becomes one result, and failures from
     * the use case become Error.
     */
    internal fun handleUrlClick(action: MessageDetailAction.HandleUrlClick): Flow<MessageDetailResult> =
        getNavigationFromUrlAndDownloadFileUseCase.execute(action.url)
            .map {
                // PermissionNeeded becomes RequestStoragePermission so the screen can ask for
                // storage access before the file step; every other navigation passes through
                // unchanged.
                when (it) {
                    PermissionNeeded -> {
                        MessageDetailResult.RequestStoragePermission
                    }
                    else -> {
                        MessageDetailResult.Navigation(it)
                    }
                }
            }
            .catch { emit(MessageDetailResult.Error(it)) }

    /**
     * A null or empty fileUrl is dropped by the filter, so the flow completes with no result, and
     * the later !! only ever sees a non-empty URL. For example, fileUrl "" emits nothing.
     */
    internal fun previewFile(action: MessageDetailAction.PreviewFile): Flow<MessageDetailResult> = flowOf(action)
        .filter { !it.fileUrl.isNullOrEmpty() }
        .map<MessageDetailAction.PreviewFile, MessageDetailResult> {
            MessageDetailResult.Navigation(NavigateToFilePreview(action.fileUrl!!, action.fileName, action.mimeType, networkEid))
        }.catch {
            emit(MessageDetailResult.Error(it))
        }

    /**
     * Emits exactly one edit-history navigation and has no catch.
     */
    internal fun openEditHistory(action: MessageDetailAction.OpenEditHistory): Flow<MessageDetailResult> = flow {
        emit(MessageDetailResult.Navigation(NavigateToEditHistory(action.messageEid)))
    }

    /**
     * Takes only the first repository emission for the message, keeps it only if it passes
     * filterSome, hands it to OpenRecipientsFilterFlow and then OpenRecipientsNavigationFlow along
     * with this delegate, and passes the outer output through filterSome again; there is no catch
     * on this chain.
     */
    internal fun openRecipients(action: MessageDetailAction.OpenRecipients): Flow<MessageDetailResult> =
        OpenRecipientsNavigationFlow(
            OpenRecipientsFilterFlow(
                messageRepository.getMessageByEidFlow(action.messageEid)
                    .take(1)
                    .filterSome()
            ),
            this
        ).filterSome()

    // The current network is expected to be set whenever message actions are available.
    private val networkEid: String
        get() = sharedStorageUtils.getNetworkEid()!!
}
