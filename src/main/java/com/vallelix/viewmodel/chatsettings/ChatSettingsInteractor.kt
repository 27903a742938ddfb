package com.vallelix.viewmodel.chatsettings

import com.vallelix.api.webservice.ChatService
import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.extensions.toTypedFlow
import com.vallelix.storage.repository.ChatRepository
import com.vallelix.storage.repository.PresenceDndRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.usecase.BaseUsersUseCase
import com.vallelix.usecase.GetUserUseCaseCo
import com.vallelix.usecase.LoadChatDetailsUseCase
import com.vallelix.usecase.LoadUsersUseCase
import com.vallelix.usecase.UpdateChatTitleUseCase
import com.vallelix.usecase.UploadChatAvatarUseCase
import com.vallelix.util.combineLatestWithPair
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

@OptIn(ExperimentalCoroutinesApi::class)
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
        action.filterIsInstance<ChatSettingsAction.LoadHeader>().flatMapLatest { loadHeader(it) },
        action.filterIsInstance<ChatSettingsAction.LoadHeader>().flatMapLatest { subscribeToHeader(it) },
        action.filterIsInstance<ChatSettingsAction.LoadParticipants>().flatMapLatest { loadParticipants(it) },
        action.filterIsInstance<ChatSettingsAction.LoadParticipants>().flatMapLatest { subscribeForParticipants(it) },
        action.filterIsInstance<ChatSettingsAction.NavigateToUser>().flatMapLatest { navigateToUser(it) },
        action.filterIsInstance<ChatSettingsAction.LoadAllParticipantsEids>().flatMapLatest { loadAddParticipantsEids(it) },
        action.filterIsInstance<ChatSettingsAction.AddParticipants>().flatMapLatest { addParticipants(it) },
        action.filterIsInstance<ChatSettingsAction.StartEditMode>().map { ChatSettingsResult.EditModeChanges(true) },
        action.filterIsInstance<ChatSettingsAction.FinishEditMode>().map { ChatSettingsResult.EditModeChanges(false) },
        action.filterIsInstance<ChatSettingsAction.UploadAvatar>().flatMapLatest { uploadAvatar(it) },
        action.filterIsInstance<ChatSettingsAction.UpdateTitle>().flatMapLatest { updateTitle(it) }
    )

    /**
     * onCompletion runs before catch, so LoadingFinished is emitted (200 ms later) on success and
     * on failure alike; on failure Error and LoadingError follow it.
     */
    internal fun loadHeader(action: ChatSettingsAction.LoadHeader): Flow<ChatSettingsResult> =
        loadChatDetailsUseCase.execute(action.networkEid, action.chatEid)
            .toTypedFlow<ChatSettingsResult>()
            .onStart { emit(ChatSettingsResult.LoadingStarted) }
            .onCompletion {
                delay(200)
                emit(ChatSettingsResult.LoadingFinished)
            }
            .catch {
                emit(ChatSettingsResult.Error(it))
                emit(ChatSettingsResult.LoadingError)
            }

    /**
     * Nothing is emitted until both the chat and the active user are present, because filterSome
     * drops the empty values. After that, every local change to either one emits a fresh ChatLoaded.
     */
    internal fun subscribeToHeader(action: ChatSettingsAction.LoadHeader): Flow<ChatSettingsResult> =
        HeaderMappingFlow(
            combineLatestWithPair(
                chatRepository.getChatByEidFlow(action.chatEid).filterSome(),
                usersRepository.getActiveUserFlow().filterSome()
            )
        )

    /**
     * Loads one page of participants into the local collection and reports whether more pages
     * exist; a failure becomes one Error result.
     */
    internal fun loadParticipants(action: ChatSettingsAction.LoadParticipants): Flow<ChatSettingsResult> =
        flowOf(BaseUsersUseCase.Params.ChatParticipants(action.networkEid, action.chatEid, action.offset))
            .flatMapLatest { params ->
                LoadParticipantsHasMoreFlow(loadUsersUseCaseRx.execute(params))
                    .catch { emit(ChatSettingsResult.Error(it)) }
            }

    /**
     * Emits the current user and the other participants, each with its presence and DND, again
     * whenever the participants, the active user or a presence changes.
     */
    internal fun subscribeForParticipants(action: ChatSettingsAction.LoadParticipants): Flow<ChatSettingsResult> =
        combineLatestWithPair(
            usersRepository.getActiveUserFlow().filterSome(),
            usersRepository.getUsersFlow(action.networkEid, action.chatEid)
        ).flatMapLatest { (currentUser, users) ->
            val otherUsers = users.filter { it.eid != currentUser.eid }
            if (otherUsers.isEmpty()) {
                flowOf(ChatSettingsResult.ParticipantsLoaded(currentUser, emptyList()))
            } else {
                combine(otherUsers.map { user ->
                    ParticipantsMappingFlow(
                        presenceDndRepository.getPresenceDndByUserEidFlow(user.eid).map { it.presence to it.dnd },
                        user
                    )
                }) { ChatSettingsResult.ParticipantsLoaded(currentUser, it.toList()) }
            }
        }.flowOn(dispatcher)

    /**
     * An anonymized user blocks the navigation; failures to fetch the user become an Error result.
     */
    internal fun navigateToUser(action: ChatSettingsAction.NavigateToUser): Flow<ChatSettingsResult> =
        NavigateToUserResultFlow(NavigateToUserModelFlow(getUserUseCase.getUserFlow(action.networkEid, action.userEid)))
            .catch { emit(ChatSettingsResult.Error(it)) }
            .flowOn(dispatcher)

    internal fun loadAddParticipantsEids(action: ChatSettingsAction.LoadAllParticipantsEids): Flow<ChatSettingsResult> =
        flow<ChatSettingsResult> {
            val participants = chatApi.getAllParticipantsEids(action.networkEid, action.chatEid)
            emit(ChatSettingsResult.ParticipantEidsLoaded(participants.eids.map { it.eid }))
        }.catch {
            emit(ChatSettingsResult.Error(it))
        }.flowOn(dispatcher)

    /**
     * The reload of the first page starts only after the server call returns; the catch covers
     * failures of the call and of the reload.
     */
    internal fun addParticipants(action: ChatSettingsAction.AddParticipants): Flow<ChatSettingsResult> =
        flow { AddParticipantsLambda(action, this@ChatSettingsInteractor)(this) }
            .flatMapLatest { loadParticipants(it as ChatSettingsAction.LoadParticipants) }
            .catch { emit(ChatSettingsResult.Error(it)) }
            .flowOn(dispatcher)

    /**
     * LoadingStarted, then LoadingFinished on success and failure alike, with Error and
     * LoadingError after it if the update fails.
     */
    internal fun updateTitle(action: ChatSettingsAction.UpdateTitle): Flow<ChatSettingsResult> =
        updateChatTitleUseCase.execute(action.networkEid, action.chatEid, action.title)
            .toTypedFlow<ChatSettingsResult>()
            .onStart { emit(ChatSettingsResult.LoadingStarted) }
            .onCompletion { emit(ChatSettingsResult.LoadingFinished) }
            .catch {
                emit(ChatSettingsResult.Error(it))
                emit(ChatSettingsResult.LoadingError)
            }

    /**
     * Same ordering as updateTitle.
     */
    internal fun uploadAvatar(action: ChatSettingsAction.UploadAvatar): Flow<ChatSettingsResult> =
        uploadChatAvatarUseCase.execute(action.networkEid, action.chatEid, action.uri)
            .toTypedFlow<ChatSettingsResult>()
            .onStart { emit(ChatSettingsResult.LoadingStarted) }
            .onCompletion { emit(ChatSettingsResult.LoadingFinished) }
            .catch { uploadAvatarErrorHandler(this, it) }
}
