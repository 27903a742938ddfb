package com.vallelix.viewmodel.chatsettings

import com.vallelix.api.webservice.ChatService
import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.extensions.toTypedFlow
import com.vallelix.storage.repository.ChatRepository
import com.vallelix.storage.repository.PresenceDndRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.usecase.GetUserUseCaseCo
import com.vallelix.usecase.LoadChatDetailsUseCase
import com.vallelix.usecase.LoadUsersUseCase
import com.vallelix.usecase.UpdateChatTitleUseCase
import com.vallelix.usecase.UploadChatAvatarUseCase
import com.vallelix.util.combineLatestWithPair
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ChatSettingsInteractor(
    internal val loadUsersUseCaseRx: LoadUsersUseCase,
    private val getUserUseCase: GetUserUseCaseCo,
    private val usersRepository: UserRepository,
    private val loadChatDetailsUseCase: LoadChatDetailsUseCase,
    private val chatRepository: ChatRepository,
    private val presenceDndRepository: PresenceDndRepository,
    internal val chatApi: ChatService,
    private val updateChatTitleUseCase: UpdateChatTitleUseCase,
    private val uploadChatAvatarUseCase: UploadChatAvatarUseCase,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : CoInteractor<ChatSettingsAction, ChatSettingsResult> {

    /**
     * Each action type has its own flatMapLatest, so a new action of one type cancels only the
     * running work for that same type. LoadHeader and LoadParticipants each start two flows, a
     * one-shot load and a long-lived subscription.
     */
    override fun actionProcessor(action: Flow<ChatSettingsAction>): Flow<ChatSettingsResult> = merge(
        // A header request both loads the chat details and keeps listening to local changes
        action.filterIsInstance<ChatSettingsAction.LoadHeader>().flatMapLatest { loadHeader(it) },
        action.filterIsInstance<ChatSettingsAction.LoadHeader>().flatMapLatest { subscribeToHeader(it) },
        action.filterIsInstance<ChatSettingsAction.LoadParticipants>().flatMapLatest { loadParticipants(it) },
        action.filterIsInstance<ChatSettingsAction.LoadParticipants>().flatMapLatest { subscribeForParticipants(it) },
        action.filterIsInstance<ChatSettingsAction.NavigateToUser>().flatMapLatest { navigateToUser(it) },
        action.filterIsInstance<ChatSettingsAction.LoadAllParticipantsEids>().flatMapLatest { loadAddParticipantsEids(it) },
        action.filterIsInstance<ChatSettingsAction.AddParticipants>().flatMapLatest { addParticipants(it) },
        action.filterIsInstance<ChatSettingsAction.ClearNavigation>().map { ChatSettingsResult.NavigationCleared },
        action.filterIsInstance<ChatSettingsAction.ClearError>().map { ChatSettingsResult.ErrorCleared },
        action.filterIsInstance<ChatSettingsAction.UploadAvatar>().flatMapLatest { uploadAvatar(it) },
        action.filterIsInstance<ChatSettingsAction.UpdateTitle>().flatMapLatest { updateTitle(it) }
    )

    /**
     * onCompletion runs before catch, so Initialized is emitted on success and on failure alike.
     * On failure, Header.Error follows it. Keep this order if the view relies on Initialized to
     * end the loading state.
     */
    internal fun loadHeader(action: ChatSettingsAction.LoadHeader): Flow<ChatSettingsResult> =
        loadChatDetailsUseCase.execute(action.networkEid, action.chatEid)
            .toTypedFlow<ChatSettingsResult>()
            .onStart { emit(ChatSettingsResult.Header.Loading) }
            .onCompletion { emit(ChatSettingsResult.Initialized) }
            .catch { emit(ChatSettingsResult.Header.Error(it)) }

    /**
     * Nothing is emitted until both the chat and the active user are present, because filterSome
     * drops the empty values. After that, every local change to either one emits fresh header
     * content. This flow has no catch, so an error here ends the merged stream.
     */
    internal fun subscribeToHeader(action: ChatSettingsAction.LoadHeader): Flow<ChatSettingsResult> =
        combineLatestWithPair(
            chatRepository.getChatByEidFlow(action.chatEid).filterSome(),
            usersRepository.getActiveUserFlow().filterSome()
        ).map { (chat, currentUser) ->
            ChatSettingsResult.Header.Content(chat, currentUser)
        }

    /**
     * There is no catch here, so a failing load of participants propagates into the merged result
     * stream.
     */
    internal fun loadParticipants(action: ChatSettingsAction.LoadParticipants): Flow<ChatSettingsResult> =
        flow { emit(action) }
            .flatMapLatest { requestedAction ->
                loadUsersUseCaseRx.execute(requestedAction.networkEid, requestedAction.chatEid)
                    .map { ChatSettingsResult.ParticipantsLoaded(it) }
            }

    /**
     * Failures to fetch the user become NavigateToUserError instead of ending the stream.
     */
    internal fun navigateToUser(action: ChatSettingsAction.NavigateToUser): Flow<ChatSettingsResult> =
        getUserUseCase.getUserFlow(action.networkEid, action.userEid)
            .map { user -> user.toUserModel() }
            .map { ChatSettingsResult.UserToNavigateLoaded(it) }
            .catch<ChatSettingsResult> { emit(ChatSettingsResult.NavigateToUserError(it)) }
            .flowOn(dispatcher)

    /**
     * Failure here is not surfaced as an error: the catch below turns it into an empty list, so
     * callers cannot tell "no participants" from a failed request.
     */
    internal fun loadAddParticipantsEids(action: ChatSettingsAction.LoadAllParticipantsEids): Flow<ChatSettingsResult> = flow {
        val participants = chatApi.getAllParticipantsEids(action.networkEid, action.chatEid)
        emit(ChatSettingsResult.ParticipantEidsLoaded(participants.eids.map { it.eid }))
    }.catch {
        emit(ChatSettingsResult.ParticipantEidsLoaded(emptyList()))
    }.flowOn(dispatcher)

    /**
     * Emits again whenever the users or the presence statuses change, pairing the latest value of
     * each.
     */
    internal fun subscribeForParticipants(action: ChatSettingsAction.LoadParticipants): Flow<ChatSettingsResult> =
        flow { emit(action) }
            .flatMapLatest { requestedAction ->
                combineLatestWithPair(
                    usersRepository.getUsersFlow(requestedAction.networkEid, requestedAction.chatEid),
                    presenceDndRepository.getPresenceDndStatusesFlow(requestedAction.networkEid)
                ).map { (participants, statuses) ->
                    ChatSettingsResult.ParticipantsUpdated(participants, statuses)
                }
            }
            .flowOn(dispatcher)

    /**
     * The reload starts only after the server call returns. If the call throws, no reload happens
     * and AddParticipantsError is emitted. The catch also covers failures of the reload itself.
     */
    internal fun addParticipants(action: ChatSettingsAction.AddParticipants): Flow<ChatSettingsResult> =
        flow {
            chatApi.addParticipants(action.networkEid, action.chatEid, action.participantEids)
            emit(action)
        }.flatMapLatest { requestedAction ->
            loadUsersUseCaseRx.execute(requestedAction.networkEid, requestedAction.chatEid)
                .map { ChatSettingsResult.ParticipantsAdded(it) }
        }.catch<ChatSettingsResult> {
            emit(ChatSettingsResult.AddParticipantsError(it))
        }.flowOn(dispatcher)

    /**
     * Same ordering as loadHeader: Loading, then the use case results, then Initialized, with
     * UpdateTitle.Error after Initialized if the update fails.
     */
    internal fun updateTitle(action: ChatSettingsAction.UpdateTitle): Flow<ChatSettingsResult> =
        updateChatTitleUseCase.execute(action.networkEid, action.chatEid, action.title)
            .toTypedFlow<ChatSettingsResult>()
            .onStart { emit(ChatSettingsResult.UpdateTitle.Loading) }
            .onCompletion { emit(ChatSettingsResult.Initialized) }
            .catch { emit(ChatSettingsResult.UpdateTitle.Error(it)) }

    /**
     * Same ordering as loadHeader: Loading, then the use case results, then Initialized, with
     * UploadAvatar.Error after Initialized if the upload fails.
     */
    internal fun uploadAvatar(action: ChatSettingsAction.UploadAvatar): Flow<ChatSettingsResult> =
        uploadChatAvatarUseCase.execute(action.networkEid, action.chatEid, action.uri)
            .toTypedFlow<ChatSettingsResult>()
            .onStart { emit(ChatSettingsResult.UploadAvatar.Loading) }
            .onCompletion { emit(ChatSettingsResult.Initialized) }
            .catch { emit(ChatSettingsResult.UploadAvatar.Error(it)) }
}
