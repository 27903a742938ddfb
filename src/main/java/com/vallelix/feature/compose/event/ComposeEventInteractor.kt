package com.vallelix.feature.compose.event

import com.vallelix.controller.adapter.delegates.renderers.events.EventDateTimeRenderer.EventDateTimeType
import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.extensions.toTypedFlow
import com.vallelix.feature.compose.event.ComposeEventActions.AllDayChanged
import com.vallelix.feature.compose.event.ComposeEventActions.CreateEvent
import com.vallelix.feature.compose.event.ComposeEventActions.DateTimeSelected
import com.vallelix.feature.compose.event.ComposeEventActions.DiscardChanges
import com.vallelix.feature.compose.event.ComposeEventActions.EditEvent
import com.vallelix.feature.compose.event.ComposeEventActions.InitEvent
import com.vallelix.feature.compose.event.ComposeEventActions.LoadDefaultRecipient
import com.vallelix.feature.compose.event.ComposeEventActions.LoadRecipient
import com.vallelix.feature.compose.event.ComposeEventActions.LoadUser
import com.vallelix.feature.compose.event.ComposeEventActions.OnBackClick
import com.vallelix.feature.compose.event.ComposeEventActions.RemoveRecipient
import com.vallelix.feature.compose.event.ComposeEventActions.SaveBody
import com.vallelix.feature.compose.event.ComposeEventActions.SaveCoverImage
import com.vallelix.feature.compose.event.ComposeEventActions.SaveLocation
import com.vallelix.feature.compose.event.ComposeEventActions.SaveTitle
import com.vallelix.feature.compose.event.ComposeEventActions.SubscribeToEvent
import com.vallelix.feature.compose.event.ComposeEventActions.ToggleCommentable
import com.vallelix.feature.compose.event.ComposeEventActions.ToggleReactable
import com.vallelix.feature.compose.event.ComposeEventResult.CloseScreen
import com.vallelix.feature.compose.event.ComposeEventResult.CreatingEvent
import com.vallelix.feature.compose.event.ComposeEventResult.EventCreated
import com.vallelix.feature.compose.event.ComposeEventResult.EventEdited
import com.vallelix.feature.compose.event.ComposeEventResult.EventLoaded
import com.vallelix.feature.compose.event.ComposeEventResult.LoadingStarted
import com.vallelix.feature.compose.event.ComposeEventResult.ShowCancelUnsavedChangesDialog
import com.vallelix.feature.compose.event.ComposeEventResult.SubscribedToEvent
import com.vallelix.feature.header.UploadCoverImageActions
import com.vallelix.feature.header.UploadCoverImageInteractorDelegate
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.event.ComposeEventRepository
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.usecase.CreateEventUsecase
import com.vallelix.usecase.EditEventUsecase
import com.vallelix.usecase.LoadDefaultRecipientUseCase
import com.vallelix.usecase.LoadRecipientUseCase
import com.vallelix.util.Logger
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest

class ComposeEventInteractor(
    private val userRepository: UserRepository,
    private val uploadCoverImageInteractorDelegate: UploadCoverImageInteractorDelegate,
    private val loadDefaultRecipientUseCase: LoadDefaultRecipientUseCase,
    private val loadRecipientUseCase: LoadRecipientUseCase,
    internal val composeEventRepository: ComposeEventRepository,
    private val createEventUsecase: CreateEventUsecase,
    private val editEventUsecase: EditEventUsecase,
    private val dbHandler: IDBHandler,
    private val logger: Logger,
    private val sharedStorageUtils: SharedStorageUtils,
    private val networkRepository: NetworkRepositoryCo,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoInteractor<Action, Result> {

    /**
     * Fails with a NullPointerException when no network is stored. The flows that use it and have
     * a catch swallow this.
     */
    private val networkEid: String
        get() = sharedStorageUtils.getNetworkEid()!!

    /**
     * Emits again whenever the draft, the active user or the active network changes. Nothing is
     * emitted until the draft exists, because null drafts are filtered out. Errors end the stream
     * silently.
     */
    internal fun subscribeToEvent(action: SubscribeToEvent) =
        combine(
            composeEventRepository.getFlow(eventEid = action.eventEid).filterNotNull(),
            userRepository.activeUserFlow.filterSome(),
            networkRepository.getActiveNetworkFlow(),
        ) { event, activeUser, activeNetwork ->
            SubscribedToEvent(
                event = event,
                isEventStoredLocaly = with(event) { title.isNotEmpty() || body.isNotEmpty() },
                maxHeaderImageSize = activeNetwork.header?.image?.maxWidth ?: MAX_IMAGE_SIZE_PIXELS,
                activeUser = activeUser
            ) as Result
        }
            .catch { }

    /**
     * The draft is fetched or created before LoadingStarted and EventLoaded are emitted, so
     * subscribers can read it right after EventLoaded.
     */
    internal fun loadEvent(action: InitEvent) =
        flowOf(action)
            .distinctUntilChanged()
            .transformLatest {
                composeEventRepository.getOrCreate(eventEid = action.eventEid, eventType = action.eventType)

                emitAll(
                    flowOf(LoadingStarted, EventLoaded),
                )
            }
            .catch { }
            .flowOn(ioDispatcher)

    internal fun loadDefaultRecipient(action: LoadDefaultRecipient) =
        loadDefaultRecipientUseCase.executeCo(
            networkEid = networkEid,
            type = MessageModel.Type.EVENT,
        )
            .flowOn(ioDispatcher)
            .map {
                // The default recipient replaces the whole recipient list with one entry. Its
                // small avatar URL is cleaned up for the database first.
                composeEventRepository.update(eventEid = action.eventEid) { event ->
                    event.spawnIfChanged(
                        recipients = listOf(
                            it.mapToDomain().let { recipient ->
                                recipient.copy(
                                    avatarUrlSmall = recipient.avatarUrlSmall?.cleanUpUrlForDB(
                                        networkEid,
                                        dbHandler,
                                    ),
                                )
                            },
                        ),
                    )
                }
            }
            .toTypedFlow<Result>()
            .catch {
                // Failures are reported and the stream ends without emitting a Result.
                logger.reportWithoutTrace(
                    "loading default recipient",
                    it,
                )
            }

    /**
     * Each action type runs in its own transformLatest. A new action of one type cancels that
     * type's unfinished work and leaves the other types running. Cover image upload actions go to
     * the delegate.
     */
    override fun actionProcessor(action: Flow<Action>): Flow<Result> =
        merge(
            action.filterIsInstance<InitEvent>().transformLatest {
                emitAll(loadEvent(it))
            },
            action.filterIsInstance<SubscribeToEvent>().transformLatest {
                emitAll(subscribeToEvent(it))
            },
            action.filterIsInstance<LoadDefaultRecipient>().transformLatest {
                emitAll(loadDefaultRecipient(it))
            },
            action.filterIsInstance<LoadRecipient>().transformLatest {
                emitAll(loadRecipient(it))
            },
            action.filterIsInstance<RemoveRecipient>().transformLatest {
                emitAll(removeRecipient(it))
            },
            action.filterIsInstance<CreateEvent>().transformLatest {
                emitAll(createEvent(it))
            },
            action.filterIsInstance<EditEvent>().transformLatest {
                emitAll(editEvent(it))
            },
            action.filterIsInstance<LoadUser>().transformLatest {
                emitAll(loadUser(it))
            },
            action.filterIsInstance<SaveTitle>().transformLatest {
                emitAll(saveTitle(it))
            },
            action.filterIsInstance<SaveBody>().transformLatest {
                emitAll(saveBody(it))
            },
            action.filterIsInstance<SaveLocation>().transformLatest {
                emitAll(saveLocation(it))
            },
            action.filterIsInstance<SaveCoverImage>().transformLatest {
                emitAll(saveCoverImage(it))
            },
            action.filterIsInstance<AllDayChanged>().transformLatest {
                emitAll(onAllDayChanged(it))
            },
            action.filterIsInstance<DateTimeSelected>().transformLatest {
                emitAll(dateTimeSelected(it))
            },
            action.filterIsInstance<ToggleCommentable>().transformLatest {
                emitAll(toggleCommentable(it))
            },
            action.filterIsInstance<ToggleReactable>().transformLatest {
                emitAll(toggleReactable(it))
            },
            action.filterIsInstance<OnBackClick>().transformLatest {
                emitAll(onBackClick(it))
            },
            action.filterIsInstance<ComposeEventActions.CancelUnsavedChangesDialog>().transformLatest {
                emitAll(cancelUnsavedChangesDialog())
            },
            action.filterIsInstance<DiscardChanges>().transformLatest {
                emitAll(discardChanges(it))
            },
            uploadCoverImageInteractorDelegate.actionProcessor(
                action.filterIsInstance<UploadCoverImageActions>(),
            ),
        )

    internal fun loadRecipient(action: LoadRecipient) =
        flow {
            // The draft is read once, before the lookup. The new list is built from that snapshot,
            // not from the value passed to update, so edits made while the lookup runs are lost.
            val savedEvent = composeEventRepository.get(action.eventEid)
            emitAll(
                loadRecipientUseCase
                    .executeCo(
                        networkEid = networkEid,
                        userId = action.recipientEid,
                        type = MessageModel.Type.EVENT,
                    )
                    .filterNotNull()
                    .map { recipient ->
                        composeEventRepository.update(eventEid = action.eventEid) {
                            // The existing recipients are cleared, so the loaded recipient becomes
                            // the only one.
                            val recipients =
                                savedEvent
                                    .clearRecipients()
                                    .addRecipients(
                                        recipients =
                                            listOf(
                                                recipient
                                                    .mapToDomain()
                                                    .let { recipient ->
                                                        recipient.copy(
                                                            avatarUrlSmall =
                                                                recipient
                                                                    .avatarUrlSmall
                                                                    ?.cleanUpUrlForDB(
                                                                        networkEid,
                                                                        dbHandler,
                                                                    ),
                                                        )
                                                    },
                                            ),
                                    )

                            // spawnIfChanged gets the recipient list only; the other fields come
                            // from the current value.
                            it.spawnIfChanged(recipients = recipients)
                        }
                    },
            )
        }
            .toTypedFlow<Result>()
            .catch { }
            .flowOn(ioDispatcher)

    internal fun removeRecipient(action: RemoveRecipient) =
        flow<Result> {
            // Clears every recipient, not just one matching the action.
            val savedEvent = composeEventRepository.get(action.eventEid)

            composeEventRepository.save(
                eventEid = action.eventEid,
                composeEvent =
                savedEvent.copy(
                    recipients = savedEvent.clearRecipients(),
                ),
            )
        }
            .flowOn(ioDispatcher)

    internal fun createEvent(action: CreateEvent) =
        flow<Result> {
            // CreatingEvent is emitted before the use case runs so the UI can show progress. If
            // execute throws, EventCreated is never emitted and the error is swallowed.
            emit(CreatingEvent)
            createEventUsecase.execute(
                networkEid = networkEid,
                eventEid = action.eventEid,
            )
            emit(EventCreated(action.eventEid))
        }
            .catch { }
            .flowOn(ioDispatcher)

    internal fun editEvent(action: EditEvent) =
        flow<Result> {
            // EventEdited is emitted only after the use case returns without throwing.
            editEventUsecase.execute(networkEid = networkEid, eventEid = action.eventEid)
            emit(EventEdited(action.eventEid))
        }
            .catch { }
            .flowOn(ioDispatcher)

    /**
     * Suspends until an active user is present.
     */
    private suspend fun fetchCurrentUser() = userRepository.activeUserFlow.filterSome().first()

    private suspend fun fetchUsersByEid(
        currentUser: UserModel,
        userEIds: List<String>,
    ): List<UserModel> =
        userEIds.mapNotNull { eid ->
            if (eid == currentUser.eid) {
                // The current user is reused as is, without a repository lookup.
                currentUser
            } else {
                userRepository.getUserByEidFlow(eid).filterSome().firstOrNull()
            }
        }

    internal fun loadUser(action: LoadUser) =
        flow<Result> {
            val currentUser = fetchCurrentUser()
            // A null or empty list falls back to the current user alone.
            val recipientUsersEids = action.userEIds
                .takeIf { !it.isNullOrEmpty() }?.let { fetchUsersByEid(currentUser, it) }
                ?: listOf(currentUser)

            // The sort is stable. The current user moves to the front and the others keep their
            // order.
            val sortedRecipientUsers = recipientUsersEids.sortedByDescending { it.eid == currentUser.eid }

            // This flow emits no Result. It only writes the draft. It has no flowOn, so it runs in
            // the collector's context.
            saveUserRecipient(action, recipientUsersEids = sortedRecipientUsers)
        }

    private fun saveUserRecipient(
        action: LoadUser,
        recipientUsersEids: List<UserModel>,
    ) {
        // Runs synchronously on the caller's thread.
        val savedEvent = composeEventRepository.get(action.eventEid)

        // Users are added to the existing recipients. Unlike loadRecipient, the list is not
        // cleared first.
        val recipients =
            savedEvent.addRecipients(
                recipients =
                recipientUsersEids.map { user ->
                    RecipientModel(
                        eid = user.eid,
                        fullName = user.name.fullName,
                        type = RecipientModel.Type.USER,
                        avatarUrlSmall = user.avatarUrlSmall,
                        userState = user.userState,
                    )
                },
            )

        composeEventRepository.save(
            eventEid = action.eventEid,
            composeEvent =
            savedEvent.copy(
                recipients = recipients,
            ),
        )
    }

    /**
     * Each field save reads the latest draft and copies one field, so the other fields stay as
     * stored.
     */
    internal fun saveTitle(action: SaveTitle) =
        flow<Result> {
            composeEventRepository.save(
                eventEid = action.eventEid,
                composeEvent = composeEventRepository.get(action.eventEid).copy(title = action.title),
            )
        }

    internal fun saveBody(action: SaveBody) =
        flow<Result> {
            composeEventRepository.save(
                eventEid = action.eventEid,
                composeEvent = composeEventRepository.get(action.eventEid).copy(body = action.body),
            )
        }

    internal fun saveLocation(action: SaveLocation) =
        flow<Result> {
            composeEventRepository.save(
                eventEid = action.eventEid,
                composeEvent = composeEventRepository.get(action.eventEid)
                    .copy(location = action.location.orEmpty()),
            )
        }

    internal fun saveCoverImage(action: SaveCoverImage) =
        flow<Result> {
            composeEventRepository.save(
                eventEid = action.eventEid,
                composeEvent = composeEventRepository.get(action.eventEid)
                    .copy(coverImageEid = action.coverImageEid),
            )
        }
            .flowOn(ioDispatcher)

    internal fun onAllDayChanged(action: AllDayChanged) =
        flow<Result> {
            val event = composeEventRepository.get(action.eventEid)
            // The end is corrected against the current start before allDay is written, whichever
            // way the flag is toggled.
            composeEventRepository.save(
                eventEid = action.eventEid,
                composeEvent =
                event.copy(
                    endDate = event.endDate.getEndDate(event.startDate),
                    allDay = action.isAllDay,
                ),
            )
        }

    /**
     * Moves an end that falls before the start onto the start's date. If the end's clock time is
     * also earlier than the start's, the end becomes one hour after the start. Example: start
     * 10:30 and end 09:00 give an end of 11:30 on the start day. An end at or after the start is
     * returned unchanged.
     */
    private fun LocalDateTime.getEndDate(startDate: LocalDateTime): LocalDateTime {
        if (this < startDate) {
            val endDateTime =
                if (toLocalTime() < startDate.toLocalTime()) {
                    // plusHours on a LocalTime wraps at midnight, so a 23:30 start gives 00:30 on
                    // the same date, which is still before the start.
                    startDate.toLocalTime().plusHours(1)
                } else {
                    toLocalTime()
                }

            // Only hour and minute are copied, so seconds and nanos come from the start date.
            return startDate.withHour(endDateTime.hour).withMinute(endDateTime.minute)
        }
        return this
    }

    internal fun dateTimeSelected(action: DateTimeSelected) =
        flow<Result> {
            val event = composeEventRepository.get(action.eventEid)
            when (action.eventDateTimeType) {
                // Changing the start also re-checks the end, so the stored end is never moved
                // earlier than the new start by this branch. Changing the end is stored exactly as
                // picked.
                EventDateTimeType.START_DATE, EventDateTimeType.START_TIME ->
                    composeEventRepository.save(
                        eventEid = action.eventEid,
                        composeEvent =
                        event.copy(
                            startDate = action.date,
                            endDate = event.endDate.getEndDate(action.date),
                        ),
                    )
                EventDateTimeType.END_DATE, EventDateTimeType.END_TIME ->
                    composeEventRepository.save(
                        eventEid = action.eventEid,
                        composeEvent = event.copy(endDate = action.date),
                    )
            }
        }

    internal fun toggleCommentable(action: ToggleCommentable) =
        flow<Result> {
            val event = composeEventRepository.get(action.eventEid)
            composeEventRepository.save(
                eventEid = action.eventEid,
                composeEvent = event.copy(commentable = action.isCommentable),
            )
        }

    internal fun toggleReactable(action: ToggleReactable) =
        flow<Result> {
            val event = composeEventRepository.get(action.eventEid)
            composeEventRepository.save(
                eventEid = action.eventEid,
                composeEvent = event.copy(reactable = action.isReactable),
            )
        }

    /**
     * Clears the stored composer state of the given event.
     */
    fun clearComposerState(eventEid: String) {
        composeEventRepository.deleteEvent(eventEid)
    }

    internal fun onBackClick(action: OnBackClick) =
        flow {
            val composeEvent = composeEventRepository.get(action.eventEid)
            // Closes at once when there are no unsaved changes. Otherwise it asks for
            // confirmation, and discarding later deletes the draft.
            if (composeEvent.hasUnsavedChanges) {
                emit(
                    ShowCancelUnsavedChangesDialog(
                        primaryMessageRes = R.string.text_event_quit_title,
                        primaryButtonLabelRes = R.string.action_event_quit,
                        secondaryButtonLabelRes = R.string.event_quit_discard,
                        eventEid = action.eventEid,
                    ),
                )
            } else {
                emit(CloseScreen)
            }
        }

    internal fun cancelUnsavedChangesDialog() =
        flow<Result> { emit(ComposeEventResult.CancelUnsavedChangesDialog) }

    internal fun discardChanges(action: DiscardChanges) =
        flow {
            // The draft is deleted before CloseScreen, so a reopened screen does not find stale
            // state.
            composeEventRepository.deleteEvent(action.eventEid)
            emit(CloseScreen)
        }
}
