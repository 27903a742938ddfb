/*
 * Turns compose-screen actions for one event draft into screen results. actionProcessor splits the
 * incoming action stream by type and sends each action to a handler that returns a Flow. Most
 * handlers read the draft from composeEventRepository by eventEid, copy it with one field changed
 * and save it back, emitting nothing themselves. subscribeToEvent combines the repository's draft
 * flow with the active user and network, and that stream carries the draft to the screen. Creating
 * or editing passes the stored draft's eid to a use case along with the network eid read from
 * shared storage, and cover-image upload actions go to a separate delegate whose results are
 * merged in.
 */
package com.vallelix.feature.compose.event

import com.vallelix.controller.adapter.delegates.renderers.events.EventDateTimeRenderer.EventDateTimeType
import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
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
import com.vallelix.feature.compose.event.ComposeEventResult.CreateEventError
import com.vallelix.feature.compose.event.ComposeEventResult.InitEventDone
import com.vallelix.feature.header.UploadCoverImageAction
import com.vallelix.feature.header.UploadCoverImageInteractorDelegate
import com.vallelix.module.data.model.domain.EventModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.module.data.model.domain.toRecipientModel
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
     * Read from storage on every access, and the !! throws if no network eid is stored. In
     * loadDefaultRecipient, loadRecipient, createEvent and editEvent that exception reaches their
     * catch and becomes an error result.
     */
    private val networkEid: String
        get() = sharedStorageUtils.getNetworkEid()!!

    /**
     * Emits again whenever the draft, the active user or the active network changes. Errors end
     * the stream with an Error result.
     */
    internal fun subscribeToEvent(action: SubscribeToEvent): Flow<ComposeEventResult> =
        combine(
            composeEventRepository.getFlow(eventEid = action.eventEid),
            userRepository.activeUserFlow.filterSome(),
            networkRepository.getActiveNetworkFlow(),
        ) { event, activeUser, activeNetwork ->
            loadEventSucceed(event, activeUser, activeNetwork)
        }
            .catch<ComposeEventResult> { subscribeToEventError(it) }

    /**
     * Tells the screen whether it edits an existing event; an edited event's stored message becomes
     * the draft, which arrives through subscribeToEvent.
     */
    internal fun loadEvent(action: InitEvent): Flow<ComposeEventResult> =
        flow<ComposeEventResult> {
            // A stored message overwrites the draft only when editing and only when the database
            // has it; a null from getEvent skips the save.
            if (action.isEditingEvent) dbHandler.getEvent(action.eventEid)?.let {
                composeEventRepository.save(action.eventEid, EventModel.fromLegacyMessage(it).toComposeEventModel())
            }
            // InitEventDone is emitted even when the edited event was not found, so the screen is
            // never left waiting.
            emit(InitEventDone(action.isEditingEvent))
        }
            .flowOn(ioDispatcher)

    /**
     * The default recipient replaces the whole recipient list with one entry. Failures are
     * emitted as an Error result.
     */
    internal fun loadDefaultRecipient(action: LoadDefaultRecipient): Flow<ComposeEventResult> =
        flow<ComposeEventResult> {
            // Only the first component of the first emitted value is used; when it is null the
            // flow ends without saving and without emitting anything.
            val recipient = loadDefaultRecipientUseCase.executeCo(
                networkEid = networkEid,
                composeMessageType = MessageModel.Type.EVENT,
            ).first().first ?: return@flow
            // The draft is read after the lookup has finished, so the copy starts from the draft
            // as it is at that moment.
            val savedEvent = composeEventRepository.get(action.eventEid)
            composeEventRepository.save(
                eventEid = action.eventEid,
                event = savedEvent.copy(recipients = savedEvent.addRecipients(listOf(recipient.toRecipientModel()))),
            )
        }
            .catch {
                logger.reportWithoutTrace("loading default recipient", it)
                // The failure is logged first and then turned into the error result, so the screen
                // and the log both see it.
                loadRecipientError(it)
            }
            .flowOn(ioDispatcher)

    /**
     * Each action type gets its own transformLatest, so a new action cancels a still-running
     * handler for an earlier action of the same type, while different types run side by side. For
     * example, a second CreateEvent arriving mid-request stops collection of the first one's flow,
     * but a SaveTitle does not.
     */
    override fun actionProcessor(action: Flow<Action>): Flow<Result> =
        merge<Result>(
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
            action.filterIsInstance<ComposeEventActions.UpdateStatus>().transformLatest {
                emitUpdateStatus(it)
            },
            action.filterIsInstance<ComposeEventActions.OpenDateTimePicker>().transformLatest {
                // Needs no repository access, so the requested picker type is emitted straight
                // back.
                emit(ComposeEventResult.OpenDateTimePicker(it.eventDateTimeType))
            },
            action.filterIsInstance<DiscardChanges>().transformLatest {
                emitAll(discardChanges(it))
            },
            uploadCoverImageInteractorDelegate.actionProcessor(
                action.filterIsInstance<UploadCoverImageAction>(),
            ),
        )

    internal fun loadRecipient(action: LoadRecipient): Flow<ComposeEventResult> =
        flow {
            // The draft is read once, before the lookup; the loaded recipient replaces the list.
            val savedEvent = composeEventRepository.get(action.eventEid)
            // filterNotNull drops null lookups, and each remaining recipient becomes a copy of the
            // snapshot taken above. That mapped flow, this interactor and the same snapshot are
            // handed to LoadRecipientMapFlow, and everything it emits is forwarded.
            emitAll(
                LoadRecipientMapFlow(
                    loadRecipientUseCase
                        .executeCo(
                            networkEid = networkEid,
                            recipientEid = action.recipientEid,
                            messageType = MessageModel.Type.EVENT,
                        )
                        .filterNotNull()
                        .map { recipient ->
                            savedEvent.copy(recipients = savedEvent.addRecipients(listOf(recipient.toRecipientModel())))
                        },
                    this@ComposeEventInteractor,
                    savedEvent,
                ),
            )
        }
            .catch { loadRecipientError(it) }
            .flowOn(ioDispatcher)

    /**
     * Emits no result and has no catch, so a repository failure propagates into the merged action
     * stream.
     */
    internal fun removeRecipient(action: RemoveRecipient) =
        flow<ComposeEventResult> {
            val savedEvent = composeEventRepository.get(action.eventEid)

            // clearRecipients on the snapshot produces the new list; every other field keeps the
            // value it had when it was read.
            composeEventRepository.save(
                eventEid = action.eventEid,
                event =
                savedEvent.copy(
                    recipients = savedEvent.clearRecipients(),
                ),
            )
        }
            .flowOn(ioDispatcher)

    internal fun createEvent(action: CreateEvent) =
        flow<ComposeEventResult> {
            // CreatingEvent goes out before the use case runs, so the screen can show progress
            // during the request.
            emit(CreatingEvent)
            // If this throws, EventCreated is never emitted and the catch below emits
            // CreateEventError instead. catch only sees upstream failures, so an error thrown by
            // the collector is not turned into CreateEventError.
            createEventUsecase.execute(
                networkEid = networkEid,
                eventEid = action.eventEid,
            )
            emit(EventCreated(action.eventEid))
        }
            .catch { emit(CreateEventError(it)) }
            .flowOn(ioDispatcher)

    internal fun editEvent(action: EditEvent) =
        flow<ComposeEventResult> {
            // Unlike createEvent, no progress result comes first, and a failure is reported with
            // the same CreateEventError result.
            editEventUsecase.execute(networkEid = networkEid, eventEid = action.eventEid)
            emit(EventEdited(action.eventEid))
        }
            .catch { emit(CreateEventError(it)) }
            .flowOn(ioDispatcher)

    /**
     * Suspends until the active-user flow yields a value that passes filterSome.
     */
    private suspend fun fetchCurrentUser() = userRepository.activeUserFlow.filterSome().first()

    /**
     * Eids are resolved one at a time, in list order. The current user is reused without a lookup.
     * An eid whose flow ends with no value passing filterSome gives null from firstOrNull, and
     * mapNotNull drops it.
     */
    private suspend fun fetchUsersByEid(
        currentUser: UserModel,
        userEIds: List<String>,
    ): List<UserModel> =
        userEIds.mapNotNull { eid ->
            if (eid == currentUser.eid) {
                currentUser
            } else {
                userRepository.getUserByEidFlow(eid).filterSome().firstOrNull()
            }
        }

    /**
     * Emits no result; its only effect is the recipient list saved by saveUserRecipient.
     */
    internal fun loadUser(action: LoadUser) =
        flow<ComposeEventResult> {
            val currentUser = fetchCurrentUser()
            // A null or empty list falls back to the current user alone. If every lookup fails,
            // though, the result is a non-null empty list, so the fallback does not apply and no
            // users are added.
            val recipientUsersEids = action.userEIds
                .takeIf { !it.isNullOrEmpty() }?.let { fetchUsersByEid(currentUser, it) }
                ?: listOf(currentUser)

            // true sorts before false, so the current user moves to the front and the others keep
            // their order. Example: eids [b, a] with current user a give [A, B].
            val sortedRecipientUsers = recipientUsersEids.sortedByDescending { it.eid == currentUser.eid }

            saveUserRecipient(action, recipientUsersEids = sortedRecipientUsers)
        }

    /**
     * Runs synchronously inside the calling flow, as one read-modify-write of the draft.
     */
    private fun saveUserRecipient(
        action: LoadUser,
        recipientUsersEids: List<UserModel>,
    ) {
        val savedEvent = composeEventRepository.get(action.eventEid)

        // Each user becomes a USER-type RecipientModel built from their eid, full name, small
        // avatar and state, and the list is handed to addRecipients on the stored draft.
        val recipients =
            savedEvent.addRecipients(
                eventRecipient =
                recipientUsersEids.map { user ->
                    RecipientModel(
                        eid = user.eid,
                        name = user.name.fullName,
                        type = RecipientModel.Type.USER,
                        thumbnailUrl = user.avatarUrlSmall,
                        userState = user.userState,
                    )
                },
            )

        composeEventRepository.save(
            eventEid = action.eventEid,
            event =
            savedEvent.copy(
                recipients = recipients,
            ),
        )
    }

    /**
     * Title, body, location, all-day and toggle saves have no flowOn, so they run in the
     * collector's context, while saveCoverImage below is moved to ioDispatcher.
     */
    internal fun saveTitle(action: SaveTitle) =
        flow<ComposeEventResult> {
            composeEventRepository.save(
                eventEid = action.eventEid,
                event = composeEventRepository.get(action.eventEid).copy(title = action.title),
            )
        }

    internal fun saveBody(action: SaveBody) =
        flow<ComposeEventResult> {
            composeEventRepository.save(
                eventEid = action.eventEid,
                event = composeEventRepository.get(action.eventEid).copy(body = action.body),
            )
        }

    internal fun saveLocation(action: SaveLocation) =
        flow<ComposeEventResult> {
            // A null location is stored as an empty string, so the draft's location is never null
            // from this path.
            composeEventRepository.save(
                eventEid = action.eventEid,
                event = composeEventRepository.get(action.eventEid)
                    .copy(location = action.location.orEmpty()),
            )
        }

    internal fun saveCoverImage(action: SaveCoverImage) =
        flow<ComposeEventResult> {
            // Stores only the attachment eid; the upload itself is handled by
            // uploadCoverImageInteractorDelegate.
            composeEventRepository.save(
                eventEid = action.eventEid,
                event = composeEventRepository.get(action.eventEid)
                    .copy(headerAttachmentEid = action.coverImageEid),
            )
        }
            .flowOn(ioDispatcher)

    internal fun onAllDayChanged(action: AllDayChanged) =
        flow<ComposeEventResult> {
            val event = composeEventRepository.get(action.eventEid)
            // The end date is checked against the start again before the flag is stored, so
            // switching all-day can move an end that lies before the start.
            composeEventRepository.save(
                eventEid = action.eventEid,
                event =
                event.copy(
                    endDate = event.endDate.getEndDate(event.startDate),
                    isAllDay = action.isAllDay,
                ),
            )
        }

    /**
     * Called on the current end date. An end at or after startDate is returned unchanged; an
     * earlier end is moved onto startDate's date.
     */
    private fun LocalDateTime.getEndDate(startDate: LocalDateTime): LocalDateTime {
        if (this < startDate) {
            val endDateTime =
                if (toLocalTime() < startDate.toLocalTime()) {
                    // The hour is added to the full date-time, so a 23:30 start gives 00:30 on
                    // the next day.
                    return startDate.plusHours(1)
                } else {
                    // Example: start 10:00 on the 5th, end 12:00 on the 4th. 12:00 is not before
                    // 10:00, so the end becomes 12:00 on the 5th. With an end of 09:00 on the 4th,
                    // the branch above gives 11:00 on the 5th instead.
                    toLocalTime()
                }

            // Only the hour and minute are replaced, so the new end keeps startDate's seconds and
            // nanoseconds.
            return startDate.withHour(endDateTime.hour).withMinute(endDateTime.minute)
        }
        return this
    }

    internal fun dateTimeSelected(action: DateTimeSelected) =
        flow<ComposeEventResult> {
            val event = composeEventRepository.get(action.eventEid)
            when (action.eventDateTimeType) {
                // Date and time picks share one path: the whole selected date-time becomes the
                // start, and the old end is corrected against it.
                EventDateTimeType.START_DATE, EventDateTimeType.START_TIME ->
                    composeEventRepository.save(
                        eventEid = action.eventEid,
                        event =
                        event.copy(
                            startDate = action.date,
                            endDate = event.endDate.getEndDate(action.date),
                        ),
                    )
                // An end pick is stored as given, with no check against the start, even if it
                // falls before the start.
                EventDateTimeType.END_DATE, EventDateTimeType.END_TIME ->
                    composeEventRepository.save(
                        eventEid = action.eventEid,
                        event = event.copy(endDate = action.date),
                    )
            }
        }

    internal fun toggleCommentable(action: ToggleCommentable) =
        flow<ComposeEventResult> {
            val event = composeEventRepository.get(action.eventEid)
            // Stores the value carried by the action rather than flipping the stored flag, so a
            // repeated action gives the same result.
            composeEventRepository.save(
                eventEid = action.eventEid,
                event = event.copy(isCommentable = action.isCommentable),
            )
        }

    internal fun toggleReactable(action: ToggleReactable) =
        flow<ComposeEventResult> {
            val event = composeEventRepository.get(action.eventEid)
            // Like toggleCommentable, the stored flag is set from the action and never negated.
            composeEventRepository.save(
                eventEid = action.eventEid,
                event = event.copy(isReactable = action.isReactable),
            )
        }

    /**
     * Clears the stored composer state of the given event.
     */
    fun clearComposerState(eventEid: String) {
        // Synchronous, not a Flow; it runs on the caller's thread and emits no result.
        composeEventRepository.deleteEvent(eventEid)
    }

    /**
     * Asks before leaving only when the event could be created; otherwise the draft is deleted and
     * the screen closes.
     */
    internal fun onBackClick(action: OnBackClick): Flow<ComposeEventResult> =
        flow { onBackClickFlow(action, this@ComposeEventInteractor) }

    /**
     * Touches no state: it emits one result and completes.
     */
    internal fun cancelUnsavedChangesDialog(): Flow<ComposeEventResult> =
        flowOf(ComposeEventResult.HideUnsavedChangesDialog)

    internal fun discardChanges(action: DiscardChanges): Flow<ComposeEventResult> =
        flow {
            // The draft is deleted before CloseScreen is emitted, so it is already gone by the
            // time the screen reacts.
            composeEventRepository.deleteEvent(action.eventEid)
            emit(CloseScreen)
        }
}
